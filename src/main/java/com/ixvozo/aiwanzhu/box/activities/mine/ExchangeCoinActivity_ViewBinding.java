/*
 * Finds ExchangeCoinActivity's five view fields by id at bind time and sets them back to null on
 * unbind. Unbind can run only once for each binding.
 */
package com.ixvozo.aiwanzhu.box.activities.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvozo.aiwanzhu.box.R;

public class ExchangeCoinActivity_ViewBinding implements Unbinder {
    private ExchangeCoinActivity target;

    public ExchangeCoinActivity_ViewBinding(ExchangeCoinActivity target) {
        // The window's decor view serves as the root for lookups, so the activity's layout must be
        // set before binding.
        this(target, target.getWindow().getDecorView());
    }

    public ExchangeCoinActivity_ViewBinding(ExchangeCoinActivity target, View source) {
        this.target = target;

        target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
        target.tvCoin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'tvCoin'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        // The field edExchangeMoney is bound to the view with id ed_exchange_num.
        target.edExchangeMoney = Utils.findRequiredViewAsType(source, R.id.ed_exchange_num, "field 'edExchangeMoney'", EditText.class);
        target.tvExchangeBtn = Utils.findRequiredViewAsType(source, R.id.tv_exchange_btn, "field 'tvExchangeBtn'", TextView.class);
    }

    @Override
    public void unbind() {
        ExchangeCoinActivity target = this.target;
        // A second unbind throws here rather than clear the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgBack = null;
        target.tvCoin = null;
        target.tvMoney = null;
        target.edExchangeMoney = null;
        target.tvExchangeBtn = null;
    }
}

/*
 * Connects each bound field of TradeListFragment to its view in the inflated layout and clears
 * them again on unbind. The constructor looks up every id in source and casts the view to the
 * field's type. unbind nulls the same twelve fields, and each binding can be unbound once.
 */
package com.ixvozo.aiwanzhu.box.views.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.views.common.MXRecyclerView;

public class TradeListFragment_ViewBinding implements Unbinder {
    private TradeListFragment target;

    /**
     * The "field '...'" strings only label the error that Butterknife raises when a required id is
     * missing from source or has another type.
     */
    public TradeListFragment_ViewBinding(TradeListFragment target, View source) {
        this.target = target;

        target.rlOrder = Utils.findRequiredViewAsType(source, R.id.rl_order, "field 'rlOrder'", RelativeLayout.class);
        target.tvOptionOrder = Utils.findRequiredViewAsType(source, R.id.tv_option_order, "field 'tvOptionOrder'", TextView.class);
        target.imgDownOrder = Utils.findRequiredViewAsType(source, R.id.img_down_order, "field 'imgDownOrder'", ImageView.class);
        target.rlOS = Utils.findRequiredViewAsType(source, R.id.rl_os, "field 'rlOS'", RelativeLayout.class);
        target.tvOptionOS = Utils.findRequiredViewAsType(source, R.id.tv_option_os, "field 'tvOptionOS'", TextView.class);
        target.imgDownOS = Utils.findRequiredViewAsType(source, R.id.img_down_os, "field 'imgDownOS'", ImageView.class);
        target.tvAppSelect = Utils.findRequiredViewAsType(source, R.id.tv_app_select, "field 'tvAppSelect'", TextView.class);
        target.tvAppSelected = Utils.findRequiredViewAsType(source, R.id.tv_app_selected, "field 'tvAppSelected'", TextView.class);
        // tvDropLine is declared as a plain View, so it is looked up without a cast.
        target.tvDropLine = Utils.findRequiredView(source, R.id.tv_drop_line, "field 'tvDropLine'");
        target.mrvTradeList = Utils.findRequiredViewAsType(source, R.id.mrv_trade_list, "field 'mrvTradeList'", MXRecyclerView.class);
        target.llPopup = Utils.findRequiredViewAsType(source, R.id.ll_popup, "field 'llPopup'", LinearLayout.class);
        target.lvPopup = Utils.findRequiredViewAsType(source, R.id.lv_popup, "field 'lvPopup'", ListView.class);
    }

    @Override
    public void unbind() {
        TradeListFragment target = this.target;
        // target is cleared before the fields, so a second unbind sees null here and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the fragment's view fields are all null and must not be used until bound
        // again.
        target.rlOrder = null;
        target.tvOptionOrder = null;
        target.imgDownOrder = null;
        target.rlOS = null;
        target.tvOptionOS = null;
        target.imgDownOS = null;
        target.tvAppSelect = null;
        target.tvAppSelected = null;
        target.tvDropLine = null;
        target.mrvTradeList = null;
        target.llPopup = null;
        target.lvPopup = null;
    }
}

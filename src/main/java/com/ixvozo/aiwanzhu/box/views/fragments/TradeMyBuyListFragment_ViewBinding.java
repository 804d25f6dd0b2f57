/*
 * Binds the fragment's single list field to R.id.mrv_trade_my_list as an MXRecyclerView, and
 * unbind clears it again, allowed once per binding.
 */
package com.ixvozo.aiwanzhu.box.views.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.views.common.MXRecyclerView;

public class TradeMyBuyListFragment_ViewBinding implements Unbinder {
    private TradeMyBuyListFragment target;

    public TradeMyBuyListFragment_ViewBinding(TradeMyBuyListFragment target, View source) {
        this.target = target;

        target.mrvTradeMyList = Utils.findRequiredViewAsType(source, R.id.mrv_trade_my_list, "field 'mrvTradeMyList'", MXRecyclerView.class);
    }

    @Override
    public void unbind() {
        TradeMyBuyListFragment target = this.target;
        // target is cleared first, so a repeated unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mrvTradeMyList = null;
    }
}

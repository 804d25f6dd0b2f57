/*
 * Connects GameFragmentMain's bound fields to views in its inflated layout: the constructor looks
 * each one up by id and assigns it, and unbind clears them again. The two calls pair up, one
 * unbind per binding.
 */
package com.ixvozo.aiwanzhu.box.views.tabbar;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.views.common.MDownLoadButton;
import com.ixvozo.aiwanzhu.box.views.common.ViewPagerCompat;

public class GameFragmentMain_ViewBinding implements Unbinder {
    private GameFragmentMain target;

    public GameFragmentMain_ViewBinding(GameFragmentMain target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the field if the id is missing from source,
        // so every one of these ids must exist in the layout.
        target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_tabs, "field 'vpContent'", ViewPagerCompat.class);
        target.vwColor = Utils.findRequiredView(source, R.id.vw_color, "field 'vwColor'");
        target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
        target.llCollection = Utils.findRequiredViewAsType(source, R.id.ll_collection, "field 'llCollection'", LinearLayout.class);
        target.imgCollection = Utils.findRequiredViewAsType(source, R.id.img_collection, "field 'imgCollection'", ImageView.class);
        target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
        target.llDownload = Utils.findRequiredViewAsType(source, R.id.ll_download, "field 'llDownload'", MDownLoadButton.class);
        target.rvTabs = Utils.findRequiredViewAsType(source, R.id.rv_tabs, "field 'rvTabs'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        GameFragmentMain target = this.target;
        // target is cleared first, so a second unbind throws instead of repeating; after it the
        // fragment's view fields are null and must not be touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vpContent = null;
        target.vwColor = null;
        target.llTop = null;
        target.llCollection = null;
        target.imgCollection = null;
        target.rlSearch = null;
        target.llDownload = null;
        target.rvTabs = null;
    }
}

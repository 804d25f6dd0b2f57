/*
 * Connects a RankingFragment to a root view supplied by the caller. The indicator and pager are
 * looked up by id into the fragment's fields, and the search image is wired to onViewClicked()
 * through a debounced click listener. unbind clears these and throws if it is called a second
 * time.
 */
package com.ixvozo.aiwanzhu.box.views.tabbar;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.views.common.ViewPagerCompat;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class RankingFragment_ViewBinding implements Unbinder {
    private RankingFragment target;

    private View viewImgBtnSearch;

    public RankingFragment_ViewBinding(final RankingFragment target, View source) {
        this.target = target;

        View view;
        target.magic = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magic'", MagicIndicator.class);
        target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPagerCompat.class);
        view = Utils.findRequiredView(source, R.id.img_btn_search, "method 'onViewClicked'");
        viewImgBtnSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        RankingFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before the rest is what makes a repeated unbind fail; removing the
        // listener drops its hold on the fragment.
        this.target = null;

        target.magic = null;
        target.vpContent = null;

        viewImgBtnSearch.setOnClickListener(null);
        viewImgBtnSearch = null;
    }
}

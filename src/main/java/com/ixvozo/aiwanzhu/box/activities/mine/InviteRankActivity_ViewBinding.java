/*
 * Connects an InviteRankActivity to its layout. The constructor looks up the name text, head image
 * and content list by id and stores them in the activity's fields. It also wires the back and
 * intro images to the activity's onViewClicked. unbind reverses all of this and may run only once
 * per binding.
 */
package com.ixvozo.aiwanzhu.box.activities.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.views.common.CircleOutSideImageView;
import com.ixvozo.aiwanzhu.box.views.common.MXRecyclerView;

public class InviteRankActivity_ViewBinding implements Unbinder {
    private InviteRankActivity target;

    private View viewImgBack;

    private View viewImgIntro;

    public InviteRankActivity_ViewBinding(InviteRankActivity target) {
        // With no explicit root, views are searched from the window's decor view, so the
        // activity's content must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public InviteRankActivity_ViewBinding(final InviteRankActivity target, View source) {
        this.target = target;

        View view;
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", CircleOutSideImageView.class);
        target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", MXRecyclerView.class);
        // Both image buttons route to the same onViewClicked(View), which has to tell them apart
        // by the view passed in; the debouncing listener drops rapid repeated taps.
        view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
        viewImgBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_intro, "method 'onViewClicked'");
        viewImgIntro = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        InviteRankActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind throw above; the listeners are removed
        // because their anonymous classes hold the activity.
        this.target = null;

        target.tvName = null;
        target.imgHead = null;
        target.rvContent = null;

        viewImgBack.setOnClickListener(null);
        viewImgBack = null;
        viewImgIntro.setOnClickListener(null);
        viewImgIntro = null;
    }
}

/*
 * Connects RebateActivity's five annotated view fields to views in a source view, using the
 * activity's decor view when none is given. Each lookup requires its id to exist with the given
 * type. unbind nulls all five fields and throws if the bindings were already cleared.
 */
package com.ixvozo.aiwanzhu.box.activities.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.views.common.MXRecyclerView;

public class RebateActivity_ViewBinding implements Unbinder
{
    private RebateActivity target;

    public RebateActivity_ViewBinding(RebateActivity target)
    {
        // Falls back to the whole window's decor view as the lookup root.
        this(target, target.getWindow().getDecorView());
    }

    public RebateActivity_ViewBinding(RebateActivity target, View source)
    {
        this.target = target;

            target.rlNotice = Utils.findRequiredViewAsType(source, R.id.rl_notice, "field 'rlNotice'", RelativeLayout.class);
            target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
            target.imgClose = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'imgClose'", ImageView.class);
            target.noticeLine = Utils.findRequiredView(source, R.id.notice_line, "field 'noticeLine'");
            target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", MXRecyclerView.class);
    }

    @Override
    public void unbind()
    {
        RebateActivity target = this.target;
        // A second call finds target already null and throws, so unbinding happens at most once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

            target.rlNotice = null;
            target.tvNotice = null;
            target.imgClose = null;
            target.noticeLine = null;
            target.rvContent = null;
    }
}

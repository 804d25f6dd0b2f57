/*
 * Connects RebateApplyActivity's rvContent field to the required view with that id, looking in the
 * activity's decor view when no source is given. unbind nulls it once and throws on a second call.
 */
package com.ixvozo.aiwanzhu.box.activities.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvozo.aiwanzhu.box.R;

public class RebateApplyActivity_ViewBinding implements Unbinder
{
    private RebateApplyActivity target;

    public RebateApplyActivity_ViewBinding(RebateApplyActivity target)
    {
        this(target, target.getWindow().getDecorView());
    }

    public RebateApplyActivity_ViewBinding(RebateApplyActivity target, View source)
    {
        this.target = target;

            target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    }

    @Override
    public void unbind()
    {
        RebateApplyActivity target = this.target;
        // Refuses a repeated unbind, so the field is cleared only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

            target.rvContent = null;
    }
}

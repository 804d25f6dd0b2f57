/*
 * Connects TaskListActivity's five bound fields to views found under the given root with
 * ButterKnife, and clears them again in unbind. The one-argument constructor searches the window's
 * decor view, so the content view has to be set before it is created. Each lookup is required and
 * fails if its id is absent or has another view type.
 */
package com.ixvozo.aiwanzhu.box.activities.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvozo.aiwanzhu.box.R;

public class TaskListActivity_ViewBinding implements Unbinder {
    private TaskListActivity target;

    public TaskListActivity_ViewBinding(TaskListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TaskListActivity_ViewBinding(TaskListActivity target, View source) {
        this.target = target;

        target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvCateTitle = Utils.findRequiredViewAsType(source, R.id.tv_cate_title, "field 'tvCateTitle'", TextView.class);
        target.tvCateContent = Utils.findRequiredViewAsType(source, R.id.tv_cate_content, "field 'tvCateContent'", TextView.class);
        target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        TaskListActivity target = this.target;
        // unbind may run only once; a second call throws because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgBack = null;
        target.tvTitle = null;
        target.tvCateTitle = null;
        target.tvCateContent = null;
        target.rvContent = null;
    }
}

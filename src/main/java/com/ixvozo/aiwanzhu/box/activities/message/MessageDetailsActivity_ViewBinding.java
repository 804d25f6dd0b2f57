/*
 * Binds MessageDetailsActivity's four view fields by id and clears them again. The one-argument
 * constructor searches the window's decor view. Each findRequiredViewAsType call throws an
 * exception naming the field when the id is missing or the view has the wrong type.
 */
package com.ixvozo.aiwanzhu.box.activities.message;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.views.common.GameIconView;
import com.ixvozo.aiwanzhu.box.views.common.X5WebView;

/**
 * @des 详情
 */
public class MessageDetailsActivity_ViewBinding implements Unbinder {
    private MessageDetailsActivity target;

    public MessageDetailsActivity_ViewBinding(MessageDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MessageDetailsActivity_ViewBinding(MessageDetailsActivity target, View source) {
        this.target = target;
        target.appIcon = Utils.findRequiredViewAsType(source, R.id.img_app_icon,
            "field 'appIcon'", GameIconView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'",
            TextView.class);
        target.tvAppName = Utils.findRequiredViewAsType(source, R.id.tv_app_name, "field 'tvAppName'",
            TextView.class);
        target.mX5WebView = Utils.findRequiredViewAsType(source, R.id.xwv_content, "field 'mX5WebView'",
            X5WebView.class);
    }

    @Override
    public void unbind() {
        // Copying target to a local and nulling the field first makes a second unbind throw
        // instead of silently succeeding.
        MessageDetailsActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.appIcon = null;
        target.tvTitle = null;
        target.tvAppName = null;
        target.mX5WebView = null;
    }
}

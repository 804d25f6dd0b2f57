/*
 * Finds the X5WebView by id and assigns it to WebDataActivity's field, using the window decor view
 * as the default root. unbind clears that field and throws if it is called a second time.
 */
package com.ixvozo.aiwanzhu.box.activities.login;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.views.common.X5WebView;

public class WebDataActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    private WebDataActivity target;

    public WebDataActivity_ViewBinding(WebDataActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WebDataActivity_ViewBinding(WebDataActivity target, View source) {
        this.target = target;

        target.mX5WebView = Utils.findRequiredViewAsType(source, R.id.xwv_content, "field 'mX5WebView'", X5WebView.class);
    }

    @Override
    public void unbind() {
        WebDataActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mX5WebView = null;
    }
}

/*
 * Connects the notice bar, notice text, close icon, divider and list fields of
 * ServerOpenRemindActivity to their views by id, and clears those fields again on unbind.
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

public class ServerOpenRemindActivity_ViewBinding implements Unbinder {
    private ServerOpenRemindActivity target;

    public ServerOpenRemindActivity_ViewBinding(ServerOpenRemindActivity target) {
        // Looks the views up under the window's decor view, so the activity's layout must already
        // be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public ServerOpenRemindActivity_ViewBinding(ServerOpenRemindActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is the wrong type, naming the field
        // in the message.
        target.noticeLayout = Utils.findRequiredViewAsType(source, R.id.rl_notice, "field 'noticeLayout'", RelativeLayout.class);
        target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
        target.imgClose = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'imgClose'", ImageView.class);
        target.noticeLine = Utils.findRequiredView(source, R.id.notice_line, "field 'noticeLine'");
        target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", MXRecyclerView.class);
    }

    @Override
    public void unbind() {
        ServerOpenRemindActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.noticeLayout = null;
        target.tvNotice = null;
        target.imgClose = null;
        target.noticeLine = null;
        target.rvContent = null;
    }
}

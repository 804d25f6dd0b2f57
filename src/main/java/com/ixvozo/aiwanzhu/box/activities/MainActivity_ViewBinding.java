/*
 * Binds MainActivity's @BindView fields for ButterKnife. The constructor looks up each id in a
 * root view and checks its type before assigning the field. unbind nulls the same fields and
 * clears the target, so a second call throws instead of running silently.
 */
package com.ixvozo.aiwanzhu.box.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvozo.aiwanzhu.box.R;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    public MainActivity_ViewBinding(MainActivity target) {
        // The window's decor view is used as the search root, so this works only once the
        // activity's layout has been set.
        this(target, target.getWindow().getDecorView());
    }

    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        target.mainBottomTabs = Utils.findRequiredViewAsType(source, R.id.main_bottom_tabs, "field 'mainBottomTabs'", RadioGroup.class);
        target.imgBottom1 = Utils.findRequiredViewAsType(source, R.id.img_bottom_1, "field 'imgBottom1'", ImageView.class);
        target.imgBottom2 = Utils.findRequiredViewAsType(source, R.id.img_bottom_2, "field 'imgBottom2'", ImageView.class);
        target.imgBottom3 = Utils.findRequiredViewAsType(source, R.id.img_bottom_3, "field 'imgBottom3'", ImageView.class);
        target.imgBottom4 = Utils.findRequiredViewAsType(source, R.id.img_bottom_4, "field 'imgBottom4'", ImageView.class);
        target.imgBottom5 = Utils.findRequiredViewAsType(source, R.id.img_bottom_5, "field 'imgBottom5'", ImageView.class);
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        // The target is cleared on the first unbind, so a null target here means the bindings were
        // already released.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mainBottomTabs = null;
        target.imgBottom1 = null;
        target.imgBottom2 = null;
        target.imgBottom3 = null;
        target.imgBottom4 = null;
        target.imgBottom5 = null;
    }
}

/*
 * Connects SignInActivity to its views with ButterKnife: the constructors look up rv_content into
 * rvContent and route clicks on img_back to onViewClicked through a debouncing listener, and
 * unbind undoes both.
 */
package com.ixvozo.aiwanzhu.box.activities.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvozo.aiwanzhu.box.R;

public class SignInActivity_ViewBinding implements Unbinder {
    private SignInActivity target;

    private View view2131230988;

    public SignInActivity_ViewBinding(SignInActivity target) {
        // Uses the window's decor view as the search root, so the activity's content must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    public SignInActivity_ViewBinding(final SignInActivity target, View source) {
        this.target = target;

        View view;
        target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
        view2131230988 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SignInActivity target = this.target;
        // A second unbind throws; after the first, the target reference is dropped so the activity
        // is no longer held here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvContent = null;

        view2131230988.setOnClickListener(null);
        view2131230988 = null;
    }
}

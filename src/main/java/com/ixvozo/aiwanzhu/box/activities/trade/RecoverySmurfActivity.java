/*
 * Hosts RecoverySingleFragment in the fl_content container. Its back image finishes the activity.
 */
package com.ixvozo.aiwanzhu.box.activities.trade;

import android.widget.ImageView;

import butterknife.BindView;

import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.common.base.BaseActivity;
import com.ixvozo.aiwanzhu.box.views.tabbar.RecoverySingleFragment;

/**
 * 小号回收。页面本身在 RecoverySingleFragment，这里只加一个返回键承载它。
 */
public class RecoverySmurfActivity extends BaseActivity {

    @BindView(R.id.img_back)
    ImageView imgBack;

    @Override
    protected void setContentView() {
        setContentView(R.layout.aty_recovery_smurf);
    }

    @Override
    protected void initUI() {
        // replace, not add, keeps a single fragment in fl_content even if the container already
        // holds one.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_content, new RecoverySingleFragment())
                .commit();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initEvent() {
        // The back image only closes this screen; the fragment is removed along with the activity.
        imgBack.setOnClickListener(view -> finish());
    }

    @Override
    protected void startFunction() {

    }
}

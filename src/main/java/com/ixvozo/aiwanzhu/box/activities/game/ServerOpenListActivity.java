/*
 * Shows the open-server list screen by setting the back button and title, then adding one
 * ServerOpenListFragment with "type" set to "1" into fl_content. initData, initEvent and
 * startFunction are left empty, so this activity sends no requests of its own.
 */
package com.ixvozo.aiwanzhu.box.activities.game;

import android.os.Bundle;

import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.common.base.BaseActivity;
import com.ixvozo.aiwanzhu.box.views.fragments.ServerOpenListFragment;

/**
 * 开服列表
 * Hosts one ServerOpenListFragment, which sends its "type" argument with every list request.
 */
public class ServerOpenListActivity extends BaseActivity {

    @Override
    protected void setContentView() {
        setContentView(R.layout.aty_server_open_list);
    }

    @Override
    protected void initUI() {
        showTitleBack();
        setTitleText("开服列表");

        // The arguments are set before the fragment is added, so the fragment can read "type" when
        // it starts.
        Bundle bundle = new Bundle();
        bundle.putString("type", "1");
        ServerOpenListFragment fragment = new ServerOpenListFragment();
        fragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().add(R.id.fl_content, fragment).commit();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void startFunction() {

    }
}

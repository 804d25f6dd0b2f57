/*
 * Shows the H5 game list by placing an H5GamesFragment in fl_content. The activity itself only
 * sets the title and back arrow and leaves loading to the fragment.
 */
package com.ixvozo.aiwanzhu.box.activities.game;

import android.os.Bundle;

import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.common.base.BaseActivity;
import com.ixvozo.aiwanzhu.box.views.fragments.H5GamesFragment;

/**
 * H5游戏列表，内容为 H5GamesFragment（接口 Game/getH5GamesList）
 */
public class H5GamesActivity extends BaseActivity {

    @Override
    protected void setContentView() {
        setContentView(R.layout.aty_h5_games);
    }

    @Override
    protected void initUI() {
        showTitleBack();
        setTitleText("H5游戏");
    }

    @Override
    protected void initData() {
        H5GamesFragment fragment = new H5GamesFragment();
        Bundle bundle = new Bundle();
        // The fragment receives the list action name in its arguments under the key act.
        bundle.putString("act", "getH5GamesList");
        fragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, fragment).commit();
    }

    @Override
    protected void initEvent() {
    }

    @Override
    protected void startFunction() {
    }
}

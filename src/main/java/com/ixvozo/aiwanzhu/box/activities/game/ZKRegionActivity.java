/*
 * Shows the discount zone screen by setting the back button and title and adding a new
 * GameFragmentDiscount into fl_content, with the other BaseActivity hooks left empty.
 */
package com.ixvozo.aiwanzhu.box.activities.game;

import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.common.base.BaseActivity;
import com.ixvozo.aiwanzhu.box.views.tabbar.GameFragmentDiscount;

/**
 * 折扣专区
 * Hosts the discount page (GameFragmentDiscount, Game/getZkGameIndex), which loads itself.
 */
public class ZKRegionActivity extends BaseActivity {

    @Override
    protected void setContentView() {
        setContentView(R.layout.aty_zk_region);
    }

    @Override
    protected void initUI() {
        showTitleBack();
        setTitleText("折扣专区");

        getSupportFragmentManager().beginTransaction().add(R.id.fl_content, new GameFragmentDiscount()).commit();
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

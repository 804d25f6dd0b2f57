/*
 * Fragment that overrides every BaseFragment hook with an empty body, so it sets no layout and
 * loads no data.
 */
package com.ixvozo.aiwanzhu.box.views.tabbar;

import com.ixvozo.aiwanzhu.box.common.base.BaseFragment;

public class GameFragmentWeb extends BaseFragment {
    @Override
    protected void setContentView() {

    }

    @Override
    protected void initUI() {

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

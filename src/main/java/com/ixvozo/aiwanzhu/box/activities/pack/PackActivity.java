package com.ixvozo.aiwanzhu.box.activities.pack;

import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.common.base.BaseActivity;
import com.ixvozo.aiwanzhu.box.views.fragments.PackMineFragment;

/**
 * 我的礼包。The list itself (paged Game/giftMyList, open a pack, copy its code) is
 * PackMineFragment; this screen adds the title bar around it.
 */
public class PackActivity extends BaseActivity {

    @Override
    protected void setContentView() {
        setContentView(R.layout.aty_pack);
    }

    @Override
    protected void initUI() {
        showTitleBack();
        setTitleText("我的礼包");
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_content, new PackMineFragment())
                .commit();
    }

    @Override
    protected void startFunction() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {

    }
}

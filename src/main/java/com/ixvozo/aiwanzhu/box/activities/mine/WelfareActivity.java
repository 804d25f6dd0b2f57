/*
 * Hosts WelfareFragment inside the aty_welfare layout by replacing whatever is in fl_content, and
 * adds a back image that finishes the activity. The hooks inherited from BaseActivity split the
 * work: the layout in setContentView, the fragment in initUI and the click handling in initEvent,
 * while initData and startFunction do nothing.
 */
package com.ixvozo.aiwanzhu.box.activities.mine;

import android.widget.ImageView;

import butterknife.BindView;

import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.common.base.BaseActivity;
import com.ixvozo.aiwanzhu.box.views.tabbar.WelfareFragment;

/**
 * 描    述：福利中心。页面本身在 WelfareFragment（首页福利标签），这里只加一个返回键承载它。
 */
public class WelfareActivity extends BaseActivity
{
    @BindView(R.id.img_back)
    ImageView imgBack;

    @Override
    protected void setContentView()
    {
        setContentView(R.layout.aty_welfare);
    }

    @Override
    protected void initUI()
    {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_content, new WelfareFragment())
                .commit();
    }

    @Override
    protected void initData()
    {

    }

    @Override
    protected void initEvent()
    {
        imgBack.setOnClickListener(v -> finish());
    }

    @Override
    protected void startFunction()
    {

    }
}

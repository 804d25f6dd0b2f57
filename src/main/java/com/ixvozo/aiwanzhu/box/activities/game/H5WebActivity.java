package com.ixvozo.aiwanzhu.box.activities.game;

import com.ixvozo.aiwanzhu.box.common.base.BaseWebActivity;

/**
 * H5游戏页面：extras content 为游戏网址，fromPage 为标题。
 * 关闭时返回 101，H5GamesFragment 据此刷新列表。
 */
public class H5WebActivity extends BaseWebActivity {

    @Override
    public void finish() {
        setResult(101);
        super.finish();
    }
}

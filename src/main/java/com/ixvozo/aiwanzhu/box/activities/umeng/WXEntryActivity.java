/*
 * Inherits all behavior from Umeng's WXCallbackActivity without adding anything.
 */
package com.ixvozo.aiwanzhu.box.activities.umeng;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}

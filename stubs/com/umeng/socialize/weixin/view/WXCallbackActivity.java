// Stand-in for the Umeng SDK (com.umeng), which no registry serves: only the members this app calls. It logs what it is asked.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

/** The WeChat callback screen: logs the intent WeChat delivered and closes. */
public class WXCallbackActivity extends Activity {
    private static final String TAG = "WXCallbackActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "callback " + getIntent());
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        Log.d(TAG, "callback " + intent);
        finish();
    }
}

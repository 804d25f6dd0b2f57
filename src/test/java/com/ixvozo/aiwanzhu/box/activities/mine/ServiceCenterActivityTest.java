package com.ixvozo.aiwanzhu.box.activities.mine;

import static com.ixvozo.aiwanzhu.box.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import org.robolectric.RuntimeEnvironment;

import com.ixvozo.aiwanzhu.box.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import standin.server.StandInServer;
/** Customer service: without WeChat the SDK reports API level 0, and the code then does nothing. */
@RunWith(RobolectricTestRunner.class)
public class ServiceCenterActivityTest {

    @Test
    public void weChatMissingDoesNothing() {
        // No request here, but the click is a debounced ButterKnife one: re-arm it.
        resetDebounce();
        ServiceCenterActivity a = Robolectric.buildActivity(ServiceCenterActivity.class).setup().get();
        assertEquals("客服中心", ((TextView) a.findViewById(R.id.app_title)).getText().toString());
        a.findViewById(R.id.tv_contact_wechat).performClick();
        settle();
        assertNull(ShadowToast.getLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
        assertFalse(a.isFinishing());
    }
}

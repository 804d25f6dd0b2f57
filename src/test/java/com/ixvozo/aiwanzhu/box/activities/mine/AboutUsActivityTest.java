/*
 * Opens AboutUsActivity and polls until data from the server fills it: the service QQ field must
 * contain 800012345, and the content text must start with 爱玩猪盒子.
 */
package com.ixvozo.aiwanzhu.box.activities.mine;

import static com.ixvozo.aiwanzhu.box.AppTestSupport.*;
import static org.junit.Assert.*;

import android.widget.TextView;

import com.ixvozo.aiwanzhu.box.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutUsActivityTest {

    @Test
    public void showsData() {
        server();
        AboutUsActivity a = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        TextView qq = a.findViewById(R.id.tv_service_qq);
        // The QQ text is polled because it is filled only after the answer comes back.
        waitUntil("QQ shown", () -> qq.getText().toString().contains("800012345"));
        assertTrue(((TextView) a.findViewById(R.id.tv_content)).getText().toString().startsWith("爱玩猪盒子"));
    }
}

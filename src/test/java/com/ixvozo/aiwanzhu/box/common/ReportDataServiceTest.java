/*
 * Starts ReportDataService under Robolectric and checks the foreground notification it posts: its
 * id and channel, that the channel is registered with the notification manager, and that a tap
 * opens MainActivity through an immutable activity PendingIntent.
 */
package com.ixvozo.aiwanzhu.box.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.ixvozo.aiwanzhu.box.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ReportDataServiceTest {

    @Test
    public void startingItPostsTheNotificationThatOpensMain() {
        // create() then startCommand(0, 1) runs onCreate and onStartCommand with no flags and
        // start id 1; get() hands back the running service.
        ReportDataService service = Robolectric.buildService(ReportDataService.class).create().startCommand(0, 1).get();

        Notification n = shadowOf(service).getLastForegroundNotification();
        assertNotNull(n);
        assertEquals(1, shadowOf(service).getLastForegroundNotificationId());
        assertEquals("service_channel", n.getChannelId());
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(nm.getNotificationChannel("service_channel"));
        // The manager holds exactly one notification, so nothing besides the foreground one was
        // posted.
        assertEquals(1, shadowOf(nm).size());

        // getSavedIntent gives the Intent the PendingIntent was built from, so its component shows
        // which screen a tap opens.
        Intent open = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(true, shadowOf(n.contentIntent).isActivity());
        // API 31+ refuses a PendingIntent without a mutability flag (Robolectric does not check).
        assertEquals(PendingIntent.FLAG_IMMUTABLE, shadowOf(n.contentIntent).getFlags() & PendingIntent.FLAG_IMMUTABLE);
    }
}

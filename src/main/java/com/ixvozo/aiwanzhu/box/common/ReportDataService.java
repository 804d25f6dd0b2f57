/*
 * Runs a foreground service whose visible effect is a persistent notification that opens
 * MainActivity when tapped. onCreate registers a silent, non-vibrating high-importance channel on
 * API 26+ before calling startForeground, because on those versions a notification with no
 * matching channel is not shown. onStartCommand and onDestroy only log, and onBind returns null,
 * so the service can be started but not bound. MRunnable holds its own service reference and, when
 * run, waits three seconds and then stops that service if its isAppStart flag is set.
 */
package com.ixvozo.aiwanzhu.box.common;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.activities.MainActivity;
import com.ixvozo.aiwanzhu.box.common.utils.LogUtil;

import java.util.concurrent.ExecutorService;

public class ReportDataService extends Service {

    private static final String TAG = "ReportDataService";
    private static final int WAKE_INTERVAL = 10000;
    private static String serviceID = "service_channel";

    private static ExecutorService executorService;
    private boolean isAppStart = false;
    private MRunnable runnable = null;

    @Override
    public void onCreate() {
        LogUtil.e(TAG, "onCreate");
        super.onCreate();
        // Channel classes exist only from API 26, so older devices skip this block and post the
        // notification without a channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //创建NotificationChannel
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            NotificationChannel mChannel = new NotificationChannel(serviceID, getString(R.string
                    .app_name),
                    NotificationManager.IMPORTANCE_HIGH);
            // A null sound with null attributes makes the channel silent, so the ongoing
            // notification does not chime each time the service is created.
            mChannel.setSound(null, null);
            mChannel.enableVibration(false);      //是否自动震动
            notificationManager.createNotificationChannel(mChannel);
        }
        // startForeground needs a non-zero id. Calling it in onCreate puts the service in the
        // foreground as soon as it exists.
        startForeground(1, getNotification());
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.e(TAG, "onDestroy");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtil.e(TAG, "onStartCommand");
        // Returns Service's default start mode. The intent and flags are not read here.
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Builds the foreground notification with the app name as title and text and a tap action that
     * opens MainActivity. On API 26+ it is tied to the channel made in onCreate.
     */
    private Notification getNotification() {
        Intent intent = new Intent(ReportDataService.this, MainActivity.class);
        // NEW_TASK is needed because the activity is started from a service context, not from an
        // activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Request code 108 with FLAG_UPDATE_CURRENT means each build reuses and updates the same
        // PendingIntent instead of adding another. API 31+ requires FLAG_IMMUTABLE or FLAG_MUTABLE.
        PendingIntent pendingIntent = PendingIntent.getActivity(ReportDataService.this, 108, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        Notification.Builder mBuilder = new Notification.Builder(ReportDataService.this.getApplicationContext())
                .setContentTitle(getString(R.string.app_name))
                .setContentText("进入" + getString(R.string.app_name))
                .setTicker("一大波福利免费发放中")
                .setSmallIcon(R.mipmap.ic_logo)
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        // setChannelId exists only from API 26. The id must match the channel registered in
        // onCreate, or the notification is not shown there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mBuilder.setChannelId(serviceID);
        }
        return mBuilder.build();
    }

    /**
     * Acts on the service passed to its constructor, not on the enclosing instance.
     */
    public class MRunnable implements Runnable {
        private ReportDataService service;

        public MRunnable(ReportDataService service) {
            this.service = service;
        }

        @Override
        public void run() {
            try {
                LogUtil.e(TAG, "time:" + System.currentTimeMillis());
                // Fixed three-second wait before the flag is checked. An interrupt lands in the
                // catch below, and the stop is skipped.
                Thread.sleep(3000);
                // The notification is removed and the service stopped only when isAppStart is
                // true. Otherwise the runnable just returns.
                if (service.isAppStart) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // stopForeground(true) also removes the notification, before stopSelf ends
                        // the service.
                        service.stopForeground(true);
                    }
                    service.stopSelf();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


}

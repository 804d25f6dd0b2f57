/*
 * Wraps the database helper in a process-wide singleton and drains its queue of stored events to
 * GameReportHelper. startReport starts a Timer that, every 30 seconds, takes the oldest row,
 * reports it as a register or purchase event and deletes it. Once the table is empty the timer
 * stops itself, so a later startReport call can start a new one.
 */
package com.ixvozo.aiwanzhu.box.common.base;

import android.content.Context;

import com.bytedance.applog.game.GameReportHelper;
import com.ixvozo.aiwanzhu.box.bean.AiwanzhuDBBean;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class AiwanzhuDBDao {
    private static AiwanzhuDBDao instance;
    private Context context;
    private Timer timer;
    private TimerTask task;
    private AiwanzhuDBHelper dbHelper;

    /**
     * Double-checked locking. The context from the first call is the one kept; later arguments are
     * ignored.
     */
    public static AiwanzhuDBDao getInstance(Context context) {
        if (instance == null) {
            synchronized (AiwanzhuDBDao.class) {
                if (instance == null) {
                    instance = new AiwanzhuDBDao(context);
                }
            }
        }
        return instance;
    }

    public AiwanzhuDBDao(Context context) {
        this.context = context;
        dbHelper = new AiwanzhuDBHelper(context);
    }

    public int getCount() {
        return dbHelper.getCount();
    }

    public List<AiwanzhuDBBean> getList(int count) {
        return dbHelper.getList(count);
    }

    public void addData(AiwanzhuDBBean dbBean) {
        dbHelper.addData(dbBean);
    }

    public void deleteData(AiwanzhuDBBean dbBean) {
        dbHelper.deleteData(dbBean);
    }

    /**
     * Does nothing unless the coop ID is "66", the ad type is 2, isBdInited() is true and at least
     * one row is queued.
     */
    public void startReport() {
        MApplication mApplication = MApplication.getInstance();
        if (mApplication.getCoopID().equals("66")) {
            if (mApplication.getBdAdType() != 2) {
                return;
            }
            if (!mApplication.isBdInited()) {
                return;
            }
            if (getCount() <= 0) {
                return;
            }
            // Both being null means no timer is running, so repeated calls while one runs do not
            // stack timers.
            if (timer == null && task == null) {
                timer = new Timer();
                task = new TimerTask() {
                    @Override
                    public void run() {
                        // getList also returns an empty list on a database error, which stops the
                        // timer as well.
                        List<AiwanzhuDBBean> list = getList(1);
                        if (list.size() > 0) {
                            AiwanzhuDBBean dbBean = list.get(0);
                            // Event type 1 is reported as a register. Any other type becomes a
                            // purchase only when money is above zero, so a row with 0 money is
                            // deleted unreported.
                            if (dbBean.getEvent_type() == 1) {
                                GameReportHelper.onEventRegister("douyin", true);
                            } else {
                                if (dbBean.getMoney() > 0) {
                                    // 上报字节充值
                                    GameReportHelper.onEventPurchase("游戏内充值",
                                            "游戏内充值", "0004", 1, "sdkPay",
                                            "¥", true, dbBean.getMoney());
                                }
                            }
                            // 不论是否上传成功，都要删除，不然一直重复
                            deleteData(dbBean);
                        } else {
                            stopTimer();
                        }
                    }
                };
                // The first run comes after 100 ms, then one every 30000 ms, each handling one
                // row: 5 queued rows take about two minutes to drain.
                timer.schedule(task, 100, 30000);
            }
        }
    }

    /**
     * Cancels and nulls both the task and the timer, which re-arms the null check in startReport.
     */
    private void stopTimer() {
        if (task != null) {
            task.cancel();
            task = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}

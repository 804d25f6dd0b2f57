/*
 * A progress button for one game entry that both shows and drives that game's download or play
 * state. A setGameInfo overload stores the game bean and its numeric gameID, then calls
 * setButtonInfo. For native games (type 1), setButtonInfo maps the TaskManager task status to a
 * state code and label; for H5 games (type 2), it shows a fixed play label. While attached to a
 * window, the button is registered with TaskManager, so onRefresh redraws it when tasks change. A
 * click on a native game pauses, resumes, installs, opens or (re)creates its download after a
 * storage-permission check; a click on an H5 game requires login, then fetches the game URL before
 * opening a web page; remindOpenService replaces the click behaviour with a reminder toggle.
 */
package com.ixvozo.aiwanzhu.box.views.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.google.gson.Gson;
import com.ixvozo.aiwanzhu.box.activities.game.H5WebActivity;
import com.ixvozo.aiwanzhu.box.activities.login.LoginActivity;
import com.ixvozo.aiwanzhu.box.bean.BaseDataBean;
import com.ixvozo.aiwanzhu.box.bean.CollectionInfoBean;
import com.ixvozo.aiwanzhu.box.bean.GameDataBean;
import com.ixvozo.aiwanzhu.box.common.base.BaseDialog;
import com.ixvozo.aiwanzhu.box.common.base.MApplication;
import com.ixvozo.aiwanzhu.box.common.net.AllCallback;
import com.ixvozo.aiwanzhu.box.common.net.HttpUtils;
import com.ixvozo.aiwanzhu.box.common.utils.SharedPreferencesUtil;
import com.ixvozo.aiwanzhu.box.download.ITaskRefresh;
import com.ixvozo.aiwanzhu.box.download.MyTask;
import com.ixvozo.aiwanzhu.box.download.TaskManager;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class NorProgressButton extends ProgressButton implements ITaskRefresh {
    //原生
    private static final int GAME_TYPE_ANDROID = 1;
    //H5
    private static final int GAME_TYPE_H5 = 2;

    /**
     * Null until a setGameInfo call. setButtonInfo and doClick guard only on gameID and then
     * dereference this bean, so a positive gameID must not exist without it.
     */
    private CollectionInfoBean gameData;
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    /**
     * Both permissions are checked and requested together under REQUEST_EXTERNAL_STORAGE. The
     * grant result goes to the hosting Activity, not to this view.
     */
    private static String[] PERMISSIONS_STORAGE = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"};

    /**
     * The other two constructors chain here, so init runs exactly once whichever constructor is
     * used.
     */
    public NorProgressButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public NorProgressButton(Context context) {
        this(context, null);
    }

    public NorProgressButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init() {
        // This default click handler stays in place until remindOpenService installs a different
        // one.
        setOnClickListener(v -> {
            doClick();
        });
    }


    @Override
    protected void onAttachedToWindow() {
        // Registration is paired with removal in onDetachedFromWindow, so TaskManager only
        // refreshes buttons that are currently on screen.
        TaskManager.getInstance().addRefreshBtn(this);
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        TaskManager.getInstance().removeRefreshBtn(this);
        super.onDetachedFromWindow();
    }

    @Override
    public int getGameID() {
        // Any negative ID is reported as 0, the same value as "no game set".
        return gameID <= 0 ? 0 : gameID;
    }

    @Override
    public void onRefresh(String path, int status) {
        // The path and status arguments are ignored; the current task is re-read from TaskManager
        // by gameID.
        setButtonInfo();
    }

    private String remindId = "";
    private String openId = "";

    private String openEd = "";


    public void setGameInfo(CollectionInfoBean data
            , String remindId
            , String openId
            , String openEd) {
        // The caller's bean is stored as is, not copied. Integer.parseInt throws
        // NumberFormatException if the id is not numeric.
        gameData = data;
        gameID = Integer.parseInt(data.getId());
        this.remindId = remindId;
        this.openId = openId;
        this.openEd = openEd;
        setButtonInfo();//界面控制单元
    }

    public void setGameInfo(GameDataBean data
            , int from
            , String remindId
            , String openId
            , String openEd) {
        // A fresh bean is built field by field. Its type comes from the from argument rather than
        // from data, so the caller decides between native (1) and H5 (2). The download count is
        // stored as the user count.
        gameData = new CollectionInfoBean();
        gameData.setId(data.getId());
        gameData.setType(from);
        gameData.setName(data.getName());
        gameData.setSub_name(data.getSub_name());
        gameData.setFirst_type(data.getFirst_type());
        gameData.setSecond_type(data.getSecond_type());
        gameData.setTags(data.getTags());
        gameData.setIcon(data.getIcon());
        gameData.setSize(data.getSize());
        gameData.setDown_url(data.getDown_url());
        gameData.setDown_url2(data.getDown_url2());
        gameData.setBase_url(data.getBase_url());
        gameData.setUser_count(data.getDownload_count());
        gameID = Integer.parseInt(data.getId());
        this.remindId = remindId;
        this.openId = openId;
        this.openEd = openEd;
        setButtonInfo();//界面控制单元
    }

    public void setButtonInfo() {
        // This returns early until a game has been set. A type other than 1 or 2 skips both
        // branches and only redraws.
        if (gameID <= 0) return;
        if (gameData.getType() == GAME_TYPE_ANDROID) {
            setHandGameTxt();
        } else if (gameData.getType() == GAME_TYPE_H5) {
            setState(4);
            setCurrentText("开始玩");
        }
        invalidate();
    }

    private void setHandGameTxt() {
        // Status mapping: 0 and 1 show waiting (state 1), 2 shows progress (state 2), 3 shows
        // continue, 4 shows install, 6 shows open as state 5, and 5 shows retry as state 0. Any
        // other status leaves the button unchanged.
        MyTask taskInfo = TaskManager.getInstance().getTaskInfo(gameID);
        if (taskInfo != null) {
            if (taskInfo.getStatus() == 0) {
                setState(1);
                setCurrentText("等待");
            } else if (taskInfo.getStatus() == 1) {
                setState(1);
                setCurrentText("等待");
            } else if (taskInfo.getStatus() == 2) {
                setState(2);
                float progress;
                // Example: 30 of 120 bytes gives 30 / 120 * 100 = 25.0. A total of 0 or less gives
                // 0 instead of dividing by zero, and anything above 100 is clamped to 100.
                float downloadSize = Float.parseFloat(String.valueOf(taskInfo.getCurrentBytes()));
                float totalSize = Float.parseFloat(String.valueOf(taskInfo.getTotalBytes()));
                if (taskInfo.getTotalBytes() > 0) {
                    progress = downloadSize / totalSize * 100;
                } else {
                    progress = 0;
                }
                setProgressText("", progress >= 100 ? 100 : progress);
            } else if (taskInfo.getStatus() == 3) {
                setState(3);
                setCurrentText("继续");
            } else if (taskInfo.getStatus() == 4) {
                setState(4);
                setCurrentText("安装");
            } else if (taskInfo.getStatus() == 6) {
                setState(5);
                setCurrentText("打开");
            } else if (taskInfo.getStatus() == 5) {
                setState(0);
                setCurrentText("重试");
            }
        } else {
            // With no task, mState is assigned directly instead of calling setState, and the label
            // invites a fresh download.
            mState = 0;
            setCurrentText("下载");
        }

    }

    private void doClick() {
        if (gameID <= 0) return;
        if (gameData.getType() == GAME_TYPE_ANDROID) {
            setHandGameClick();
        } else if (gameData.getType() == GAME_TYPE_H5) {
            // A user who is not logged in is sent to LoginActivity and no request is made; the
            // user has to click again after logging in.
            if (!MApplication.getInstance().getUserIsLogin()) {
                Intent intent = new Intent(context, LoginActivity.class);
                context.startActivity(intent);
                return;
            } else {
                Map<String, String> params = new HashMap<>();
                params.put("appid", gameData.getId());
                getGameUrl(params, gameData.getName());
            }
        }
    }

    private void setHandGameClick() {
        TaskManager instance = TaskManager.getInstance();
        // Statuses 0 and 1 (waiting) ignore the click. Every other status calls TaskManager and
        // then redraws; status 5 deletes the failed task and queues it again.
        MyTask task = instance.getTaskInfo(gameID);
        if (task != null) {
            if (task.getStatus() == 0) {
            } else if (task.getStatus() == 1) {

            } else if (task.getStatus() == 2) {
                instance.pauseDownload(gameID);
                setButtonInfo();
            } else if (task.getStatus() == 3) {
                instance.startDownload(gameID);
                setButtonInfo();
            } else if (task.getStatus() == 4) {
                instance.install(gameID);
                setButtonInfo();
            } else if (task.getStatus() == 5) {
                instance.deleteTaskByGameId(gameID);
                addDownLoadTask();
            } else if (task.getStatus() == 6) {
                instance.openApk(gameID);
                setButtonInfo();
            }

        } else {
            addDownLoadTask();
        }
    }

    private void addDownLoadTask() {
        // A missing bean or an empty download URL only shows a toast, and no task is created.
        if (gameData == null || TextUtils.isEmpty(gameData.getDown_url())) {
            ToastMessage("下载游戏失败，请稍后重试");
            return;
        }
        // The permission check runs only on API levels above LOLLIPOP, that is 22 and up. Lower
        // levels queue the task directly.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            int deniedCount = 0;
            for (String permission : PERMISSIONS_STORAGE) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    deniedCount++;
                }
            }
            // With any permission denied, a dialog is shown and the method returns without
            // queueing, so the user must click again once permission is granted. Callback value 1
            // starts the request; 0 does nothing.
            if (deniedCount > 0) {
                BaseDialog.createAlertDialogWhite(context, "温馨提示", "下载游戏需要获取您的存储权限，\n请确定或取消申请", "确定", "取消", which -> {
                    switch (which) {
                        case 0:
                            break;
                        case 1:
                            // The flag defaults to true and is only read here. The loop stops at
                            // the first permission with no rationale to show. Then a first attempt
                            // requests the permissions again, and a later one opens this app's
                            // system settings page. If every permission has a rationale, they are
                            // requested directly. The casts require the view's context to be an
                            // Activity.
                            boolean permissionsFirst = (boolean) SharedPreferencesUtil.getParam("permissions_first", true);
                            boolean isPermission = true;
                            for (String permission : PERMISSIONS_STORAGE) {
                                isPermission = ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, permission);
                                if (!isPermission) {
                                    isPermission = false;
                                    break;
                                }
                            }
                            if (!isPermission) {
                                if (permissionsFirst) {
                                    ActivityCompat.requestPermissions((Activity) context, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
                                } else {
                                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    Uri uri = Uri.fromParts("package", context.getPackageName(), null);
                                    intent.setData(uri);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    context.startActivity(intent);
                                }
                            } else {
                                ActivityCompat.requestPermissions((Activity) context, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
                            }
                            break;
                    }
                });
                return;
            }
        }
        // The whole bean is serialized with Gson so the task carries the game details along with
        // its URL.
        TaskManager.getInstance()
                .addDownLoadTask(gameID, gameData.getName(), new Gson().toJson(gameData), gameData.getDown_url(), 0);
        setButtonInfo();
    }


    /**
     * 获取H5游戏URL
     */
    private void getGameUrl(Map<String, String> params, String gameName) {
        // Posts the app id. Only a code-200 response with non-empty data opens H5WebActivity,
        // which receives that data as "content" and the game name as "fromPage". Any other
        // response shows a toast.
        HttpUtils.getInstance().post(params, "Game/appH5DoPlayed", new AllCallback<BaseDataBean>(BaseDataBean.class) {
            @Override
            public void onError(Call call, Exception e) {

            }

            @Override
            public void onResponse(BaseDataBean response) {
                if (response != null) {
                    if (200 == response.getCode()) {
                        if (!TextUtils.isEmpty(response.getData())) {
                            Intent intent = new Intent(context, H5WebActivity.class);
                            intent.putExtra("content", response.getData());
                            intent.putExtra("fromPage", gameData.getName());
                            context.startActivity(intent);
                        } else {
                            ToastMessage("没有游戏内容");
                        }
                    } else {
                        ToastMessage("打开游戏失败，请稍后重试");
                    }
                } else {
                    ToastMessage("打开游戏失败，请稍后重试");
                }
            }
        });
    }

    /**
     * Uses the application instance as the Toast context instead of the view's context.
     */
    protected void ToastMessage(String str) {
        Toast.makeText(MApplication.getInstance(), str, Toast.LENGTH_SHORT).show();

    }

    /**
     * Static, so it holds whichever listener was passed most recently, across all buttons. Each
     * click handler uses the listener passed in its own call.
     */
    private static RemindOpenServiceOnItemClickListener listener;

    public interface RemindOpenServiceOnItemClickListener {
        void remind(String name);

        void cancelRemind(String name);
    }

    public void remindOpenService(RemindOpenServiceOnItemClickListener listener) {
        NorProgressButton.listener = listener;
        // 开服提醒模式: a remind_id other than "" / "0" means the reminder is set, so the button
        // cancels it (remind_id); otherwise it sets one (open_id).
        boolean reminded = !TextUtils.isEmpty(remindId) && !"0".equals(remindId);
        // reminded is fixed when this method is called, so call it after setGameInfo has set
        // remindId. A later setButtonInfo, for example from onRefresh with a positive gameID,
        // overwrites this state and label but not the click handler.
        setState(reminded ? 1 : 0);
        setCurrentText(reminded ? "取消提醒" : "提醒我");
        // Replaces the download/play handler from init, so afterwards a click on this button only
        // toggles the reminder.
        setOnClickListener(v -> {
            if (reminded) {
                listener.cancelRemind(remindId);
            } else {
                listener.remind(openId);
            }
        });
    }
}

/*
 * Holds process-wide state reached through getInstance: the logged-in user, the channel id, a
 * cached home recommendation and a permission description table. onCreate stores the instance,
 * reads the channel id and pre-initialises Umeng; initPlugin then sets up Umeng, WeChat sharing,
 * the X5 web core and the downloader once, and initAppLog adds AppLog only when the channel id is
 * "66" and the ad type is 2. Since that ad type can arrive after initPlugin, setBdAdType retries
 * initAppLog.
 */
package com.ixvozo.aiwanzhu.box.common.base;

import android.app.Application;
import android.text.TextUtils;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.InitConfig;
import com.bytedance.applog.util.UriConstants;
import com.google.gson.Gson;
import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.bean.GameFragmentDataBean;
import com.ixvozo.aiwanzhu.box.bean.LoginDataBean;
import com.ixvozo.aiwanzhu.box.common.utils.LogUtil;
import com.ixvozo.aiwanzhu.box.common.utils.SharedPreferencesUtil;
import com.liulishuo.filedownloader.FileDownloader;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * Application：登录用户、渠道（coop id）、插件初始化
 */
public class MApplication extends Application {

    private static final String TAG = "MApplication";

    /**
     * 退出登录广播
     */
    public static final String BC_LOGOUT = "com.ixvozo.aiwanzhu.box.BC_LOGOUT";

    /**
     * 审核模式：底部第五个标签只显示简化的回收页
     */
    public static boolean IS_BD_EXAMINE = false;

    /**
     * 第三方平台的 key（占位）
     */
    private static final String UMENG_APP_KEY = "YOUR_UMENG_APP_KEY";
    private static final String WX_APP_ID = "YOUR_WX_APP_ID";
    private static final String WX_APP_SECRET = "YOUR_WX_APP_SECRET";
    private static final String APPLOG_APP_ID = "YOUR_APPLOG_APP_ID";

    /**
     * Preference key under which the user bean is stored as JSON.
     */
    private static final String KEY_USER = "login_user_info";

    /**
     * Null until onCreate runs; callers such as BaseFragment.ToastMessage check for that.
     */
    private static MApplication instance;

    private LoginDataBean userBean;

    /**
     * 渠道号，默认取字符串资源 coop_id；"66" 为抖音渠道
     */
    private String coopID;

    /**
     * 抖音广告类型（首页接口下发），2 时上报注册与充值
     */
    private int bdAdType;

    /**
     * Set after AppLog.init returns, so later initAppLog calls skip it.
     */
    private boolean bdInited;

    /**
     * Set before any SDK setup starts, so a second initPlugin call returns even if the first one
     * threw partway.
     */
    private boolean pluginInited;

    /**
     * Kept in memory only; it is lost when the process ends.
     */
    private GameFragmentDataBean gameTabRecommendData;

    private Map<String, String[]> permissionMap;

    public static MApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Read here so both the Umeng pre-init below and later initAppLog checks see the resource
        // value unless setCoopID changes it.
        coopID = getString(R.string.coop_id);
        // 友盟预初始化不采集信息，同意隐私政策后在 initPlugin 中正式初始化
        UMConfigure.preInit(this, UMENG_APP_KEY, coopID);
    }

    /**
     * 同意隐私政策后初始化各插件（启动页调用）
     */
    public void initPlugin() {
        if (pluginInited) {
            return;
        }
        pluginInited = true;
        // 友盟统计与分享
        UMConfigure.init(this, UMENG_APP_KEY, coopID, UMConfigure.DEVICE_TYPE_PHONE, "");
        PlatformConfig.setWeixin(WX_APP_ID, WX_APP_SECRET);
        PlatformConfig.setWXFileProvider(getPackageName() + ".fileprovider");
        // 微信
        IWXAPI wxApi = WXAPIFactory.createWXAPI(this, WX_APP_ID, true);
        wxApi.registerApp(WX_APP_ID);
        // X5 内核
        QbSdk.initX5Environment(this, new QbSdk.PreInitCallback() {
            @Override
            public void onCoreInitFinished() {
            }

            @Override
            public void onViewInitFinished(boolean isX5) {
                LogUtil.e(TAG, "x5 onViewInitFinished:" + isX5);
            }
        });
        // 下载
        FileDownloader.setup(this);
        // Returns at once unless setBdAdType(2) was already called before initPlugin.
        initAppLog();
    }

    /**
     * 抖音渠道且广告类型为 2 时初始化巨量引擎 AppLog
     */
    private void initAppLog() {
        // All four must hold: plugins set up, AppLog not yet started, channel "66" and ad type 2.
        // With coopID "66": setBdAdType(2) before initPlugin returns here and initPlugin later
        // passes; with the order reversed, initPlugin returns here and setBdAdType(2) passes.
        if (!pluginInited || bdInited || !"66".equals(coopID) || bdAdType != 2) {
            return;
        }
        InitConfig config = new InitConfig(APPLOG_APP_ID, "douyin");
        config.setUriConfig(UriConstants.DEFAULT);
        config.setAutoStart(true);
        config.setEnablePlay(true);
        AppLog.setEncryptAndCompress(true);
        AppLog.init(this, config);
        bdInited = true;
    }

    public String getCoopID() {
        return coopID;
    }

    /**
     * Changing the channel does not retry initAppLog and does not update what Umeng was given, so
     * it only affects the AppLog check on a later setBdAdType call.
     */
    public void setCoopID(String coopID) {
        this.coopID = coopID;
    }

    public int getBdAdType() {
        return bdAdType;
    }

    /**
     * 广告类型在插件初始化之后才由首页接口返回，所以在这里补做 AppLog 初始化
     */
    public void setBdAdType(int bdAdType) {
        this.bdAdType = bdAdType;
        initAppLog();
    }

    public boolean isBdInited() {
        return bdInited;
    }

    public GameFragmentDataBean getGameTabRecommendData() {
        return gameTabRecommendData;
    }

    public void setGameTabRecommendData(GameFragmentDataBean gameTabRecommendData) {
        this.gameTabRecommendData = gameTabRecommendData;
    }

    /**
     * 登录用户，保存在 SharedPreferences（JSON）
     */
    public LoginDataBean getUserBean() {
        // Loaded lazily from preferences; when nothing is stored the field stays null and the
        // preference is read again on the next call.
        if (userBean == null) {
            String json = (String) SharedPreferencesUtil.getParam(KEY_USER, "");
            if (!TextUtils.isEmpty(json)) {
                userBean = new Gson().fromJson(json, LoginDataBean.class);
            }
        }
        return userBean;
    }

    public void saveUserBean(LoginDataBean bean) {
        userBean = bean;
        // Memory and preference are updated together so a later process start reads the same user.
        SharedPreferencesUtil.setParam(KEY_USER, new Gson().toJson(bean));
    }

    public void removeUserBean() {
        userBean = null;
        // An empty string, not a removed key, marks logout; getUserBean treats it as no user.
        SharedPreferencesUtil.setParam(KEY_USER, "");
    }

    /**
     * 有用户信息且有登录 token 即为已登录
     */
    public boolean getUserIsLogin() {
        String token = (String) SharedPreferencesUtil.getParam("login_api_token", "");
        // Both are required: a stored user whose token was cleared counts as logged out, and a
        // token without a user does too.
        return getUserBean() != null && !TextUtils.isEmpty(token);
    }

    /**
     * 游戏权限说明：权限名 → {名称, 用途}
     */
    public Map getPermissionMap() {
        // Built once on first call; a permission name not in the table makes get return null, so
        // callers need a fallback.
        if (permissionMap == null) {
            permissionMap = new HashMap<>();
            permissionMap.put("android.permission.INTERNET", new String[]{"访问网络", "允许应用联网，用于登录、加载游戏内容"});
            permissionMap.put("android.permission.ACCESS_NETWORK_STATE", new String[]{"查看网络状态", "允许应用获取网络连接信息"});
            permissionMap.put("android.permission.ACCESS_WIFI_STATE", new String[]{"查看WLAN状态", "允许应用获取WLAN连接信息"});
            permissionMap.put("android.permission.CHANGE_WIFI_STATE", new String[]{"更改WLAN状态", "允许应用连接或断开WLAN"});
            permissionMap.put("android.permission.READ_PHONE_STATE", new String[]{"读取设备信息", "允许应用读取设备识别码，用于账号安全和数据统计"});
            permissionMap.put("android.permission.READ_EXTERNAL_STORAGE", new String[]{"读取存储空间", "允许应用读取设备存储中的文件"});
            permissionMap.put("android.permission.WRITE_EXTERNAL_STORAGE", new String[]{"写入存储空间", "允许应用在设备存储中保存文件"});
            permissionMap.put("android.permission.CAMERA", new String[]{"拍照和录像", "允许应用使用摄像头"});
            permissionMap.put("android.permission.RECORD_AUDIO", new String[]{"录音", "允许应用使用麦克风录音，用于语音聊天"});
            permissionMap.put("android.permission.ACCESS_FINE_LOCATION", new String[]{"精确位置", "允许应用通过GPS获取精确位置"});
            permissionMap.put("android.permission.ACCESS_COARSE_LOCATION", new String[]{"大致位置", "允许应用通过网络获取大致位置"});
            permissionMap.put("android.permission.VIBRATE", new String[]{"控制振动", "允许应用使用振动器"});
            permissionMap.put("android.permission.WAKE_LOCK", new String[]{"防止休眠", "允许应用阻止设备进入休眠状态"});
            permissionMap.put("android.permission.REQUEST_INSTALL_PACKAGES", new String[]{"安装应用", "允许应用安装更新包"});
            permissionMap.put("android.permission.SYSTEM_ALERT_WINDOW", new String[]{"悬浮窗", "允许应用显示在其他应用上层"});
            permissionMap.put("android.permission.GET_TASKS", new String[]{"获取运行中的应用", "允许应用获取正在运行的任务信息"});
            permissionMap.put("android.permission.READ_CONTACTS", new String[]{"读取通讯录", "允许应用读取联系人信息"});
            permissionMap.put("android.permission.FOREGROUND_SERVICE", new String[]{"前台服务", "允许应用运行前台服务"});
        }
        return permissionMap;
    }
}

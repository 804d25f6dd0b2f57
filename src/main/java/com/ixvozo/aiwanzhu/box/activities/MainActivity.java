/*
 * Hosts the app's five bottom tabs and exits on a double back press. setContentView binds the
 * views and builds two parallel lists, the fragments and their indicator images, in the same
 * order. FragmentTabAdapter uses those lists to switch fragments when the RadioGroup changes, and
 * a listener shows only the matching indicator. initData refreshes the cached launch-screen ad: it
 * clears three SharedPreferences keys and refills them once the ad image exists on disk.
 */
package com.ixvozo.aiwanzhu.box.activities;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bytedance.applog.AppLog;
import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.bean.FlashADBean;
import com.ixvozo.aiwanzhu.box.common.AppManager;
import com.ixvozo.aiwanzhu.box.common.adapter.FragmentTabAdapter;
import com.ixvozo.aiwanzhu.box.common.base.AiwanzhuDBDao;
import com.ixvozo.aiwanzhu.box.common.base.BaseActivity;
import com.ixvozo.aiwanzhu.box.common.base.MApplication;
import com.ixvozo.aiwanzhu.box.common.net.AllCallback;
import com.ixvozo.aiwanzhu.box.common.net.HttpUtils;
import com.ixvozo.aiwanzhu.box.common.utils.FileUtils;
import com.ixvozo.aiwanzhu.box.common.utils.ImageSaveUtils;
import com.ixvozo.aiwanzhu.box.common.utils.LogUtil;
import com.ixvozo.aiwanzhu.box.common.utils.SharedPreferencesUtil;
import com.ixvozo.aiwanzhu.box.views.tabbar.CategoryFragment;
import com.ixvozo.aiwanzhu.box.views.tabbar.GameFragmentMain;
import com.ixvozo.aiwanzhu.box.views.tabbar.MineFragment;
import com.ixvozo.aiwanzhu.box.views.tabbar.OnSwitchBottomCateListener;
import com.ixvozo.aiwanzhu.box.views.tabbar.RecoveryFragment;
import com.ixvozo.aiwanzhu.box.views.tabbar.RecoverySingleFragment;
import com.ixvozo.aiwanzhu.box.views.tabbar.WelfareFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class MainActivity extends BaseActivity implements OnSwitchBottomCateListener {

    @BindView(R.id.main_bottom_tabs)
    RadioGroup mainBottomTabs;
    @BindView(R.id.img_bottom_1)
    ImageView imgBottom1;
    @BindView(R.id.img_bottom_2)
    ImageView imgBottom2;
    @BindView(R.id.img_bottom_3)
    ImageView imgBottom3;
    @BindView(R.id.img_bottom_4)
    ImageView imgBottom4;
    @BindView(R.id.img_bottom_5)
    ImageView imgBottom5;
    private GameFragmentMain fragmentMain;
    private CategoryFragment fragmentCate;
    private List<Fragment> fragments;
    private FragmentTabAdapter tabAdapter;
    private List<ImageView> imgsList;
    private long exitTime = 0;

    @Override
    protected void setContentView() {
        // ButterKnife.bind must run after the layout is set and before imgsList is filled, or the
        // list would hold null views.
        setContentView(R.layout.aty_main);
        ButterKnife.bind(this);
        imgsList = new ArrayList<>();
        imgsList.add(imgBottom1);
        imgsList.add(imgBottom2);
        imgsList.add(imgBottom3);
        imgsList.add(imgBottom4);
        imgsList.add(imgBottom5);
        fragmentMain = new GameFragmentMain();
        fragmentCate = new CategoryFragment();
        fragments = new ArrayList<>();
        fragments.add(fragmentMain);
        fragments.add(fragmentCate);
        fragments.add(new MineFragment());
        fragments.add(new WelfareFragment());
        // Tab index 4 holds one of two recovery fragments depending on MApplication.IS_BD_EXAMINE.
        // Both sit in the same position, so the tab indices do not change.
        if (MApplication.IS_BD_EXAMINE) {
            fragments.add(new RecoverySingleFragment());
        } else {
            fragments.add(new RecoveryFragment());
        }
        tabAdapter = new FragmentTabAdapter(this, fragments, R.id.main_content, mainBottomTabs);
        tabAdapter.setOnRgsExtraCheckedChangedListener(new FragmentTabAdapter.OnRgsExtraCheckedChangedListener() {
            @Override
            public void OnRgsExtraCheckedChanged(RadioGroup radioGroup, int checkedId, int index) {
                super.OnRgsExtraCheckedChanged(radioGroup, checkedId, index);
                // Every indicator is hidden, then only the one at the selected index is shown. For
                // example, index 2 shows imgBottom3. This relies on imgsList, fragments and the
                // radio buttons sharing one order.
                for (int i = 0; i < imgsList.size(); i++) {
                    imgsList.get(i).setVisibility(View.INVISIBLE);
                    if (i == index) {
                        imgsList.get(i).setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    @Override
    protected void initUI() {
    }

    @Override
    protected void initData() {
        getLogoAd();
    }

    @Override
    protected void initEvent() {
    }

    @Override
    protected void startFunction() {
        LogUtil.e(TAG, "did:" + AppLog.getDid());
        // Reporting from AiwanzhuDBDao starts only when the coop ID is exactly "66".
        if (MApplication.getInstance().getCoopID().equals("66")) {
            AiwanzhuDBDao.getInstance(this).startReport();
        }
    }

    @Override
    public void onSwitchBottomCategory(String tab, String categoryId) {
        // Index 1 is the category fragment, added second in setContentView. It is selected first
        // so the tab switch lands in the fragment now on screen.
        tabAdapter.setCurrentTab(1);
        fragmentCate.switchTab(tab, categoryId);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back presses are sent to exit and never reach super.onKeyDown, so the default handling
        // does not finish the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 退出运用程序
     */
    public void exit() {
        // A press more than 2000 ms after the previous one shows the toast and starts a new
        // window. A press inside the window finishes every activity through AppManager and ends
        // the process. Presses at 0 ms and 1500 ms exit; presses at 0 ms and 2500 ms show the
        // toast twice.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            ToastMessage("再按一次退出爱玩猪");
            exitTime = System.currentTimeMillis();
        } else {
            AppManager.getInstance().finishAllActivity();
            System.exit(0);
        }
    }

    private void getLogoAd() {
        // Clearing the keys first means a failed request, or an ad with no icon, leaves no old ad
        // entry behind.
        SharedPreferencesUtil.setParam("splash_game_type", "");
        SharedPreferencesUtil.setParam("splash_game_id", "");
        SharedPreferencesUtil.setParam("splash_game_icon", "");
        HttpUtils.getInstance().post(null, "Index/getStartPageAD", new AllCallback<FlashADBean>(FlashADBean.class) {
            @Override
            public void onResponse(FlashADBean data) {
                if (data != null && data.getCode() == 200) {
                    if (data.getData() != null && !TextUtils.isEmpty(data.getData().getIcon())) {
                        // The cache file name is the last path segment of the icon URL, so
                        // ".../ad/start.gif" becomes "<cache dir>/start.gif".
                        String[] imgUrls = data.getData().getIcon().split("/");
                        String path = FileUtils.getDiskCacheDir(getActivity()) + "/" + imgUrls[imgUrls.length - 1];
                        File gifImgFile = new File(path);
                        // The three keys are written right away when the file is already cached.
                        // Otherwise they are written from the download listener, so the stored
                        // icon path points to a file that has been saved.
                        if (gifImgFile.exists()) {
                            SharedPreferencesUtil.setParam("splash_game_type", data.getData().getGame_type());
                            SharedPreferencesUtil.setParam("splash_game_id", data.getData().getGame_id());
                            SharedPreferencesUtil.setParam("splash_game_icon", path);
                        } else {
                            ImageSaveUtils imageSaveUtil = new ImageSaveUtils();
                            imageSaveUtil.download(data.getData().getIcon(), path);
                            // 下载完成后保存启动页信息
                            imageSaveUtil.setOnDownloadListener(savePath -> {
                                SharedPreferencesUtil.setParam("splash_game_type", data.getData().getGame_type());
                                SharedPreferencesUtil.setParam("splash_game_id", data.getData().getGame_id());
                                SharedPreferencesUtil.setParam("splash_game_icon", path);
                            });
                        }
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e) {
            }
        });
    }
}

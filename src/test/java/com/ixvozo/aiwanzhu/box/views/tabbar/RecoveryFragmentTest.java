/*
 * Hosts a RecoveryFragment in a bare FragmentActivity while signed in. It walks the market list,
 * its game filter and paging, a listing's detail page, and the sell form with its checks and
 * upload. commitNow attaches the tab at once, so its views and child fragments exist before the
 * first click. Assertions read the params recorded by the server that server() returns.
 * assertFailedLoadMoreAskedAgain and assertOvertakenLoadMoreDropped check paging against that same
 * recording. tearDown signs out after each test so the sign-in state does not carry over.
 */
package com.ixvozo.aiwanzhu.box.views.tabbar;

import static com.ixvozo.aiwanzhu.box.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.activities.trade.TradeDetailActivity;
import com.ixvozo.aiwanzhu.box.views.fragments.TradeListFragment;
import com.yancy.gallerypick.config.GalleryPick;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;

/** 交易 tab: the market with its details and buying, the sell form, and the ways out of the tab. */
@RunWith(RobolectricTestRunner.class)
public class RecoveryFragmentTest {

    @After
    public void tearDown() {
        signOut();
    }

    @Test
    public void marketRowOpensDetailsAndBuyingOpensTheCashier() throws Exception {
        StandInServer server = server();
        signIn("0", "1");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RecoveryFragment tab = new RecoveryFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        View root = host.getWindow().getDecorView();

        // Each entry starts an activity and is checked right away, so one started activity is not
        // taken for the other's.
        clickText(root, "我的交易");
        assertEquals("com.ixvozo.aiwanzhu.box.activities.trade.TradeMyActivity", nextStartedClass());
        clickText(root, "小号回收");
        assertEquals("com.ixvozo.aiwanzhu.box.activities.trade.RecoverySmurfActivity", nextStartedClass());

        waitForRequests("Smurf/getSmurfSellList", 1);
        waitForText(root, "星辰传说 V4");
        // The first market request sorts by add_time.
        assertEquals("add_time", server.requests("Smurf/getSmurfSellList").get(0).params.get("order"));
        clickText(root, "星辰传说 V4");
        Intent detail = nextStarted();
        assertEquals(TradeDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("304", detail.getStringExtra("trade_id"));

        // The game filter (TradeAppDialog) and paging.
        host.findViewById(R.id.tv_app_select).performClick();
        // The latest dialog here is the game filter opened by the click just before.
        android.app.Dialog apps = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // A pull with nothing typed asks for nothing and ends at once.
        com.jcodecraeer.xrecyclerview.XRecyclerView appList = apps.findViewById(R.id.rv_content);
        // With nothing typed in the search box, a pull-to-refresh must not leave the header
        // refreshing.
        appList.refresh();
        assertNotEquals(com.jcodecraeer.xrecyclerview.ArrowRefreshHeader.STATE_REFRESHING,
                appList.getDefaultRefreshHeaderView().getState());
        ((android.widget.EditText) apps.findViewById(R.id.ed_search)).setText("龙城");
        View appsRoot = apps.getWindow().getDecorView();
        waitForText(appsRoot, "龙城霸业");
        clickText(appsRoot, "龙城霸业");
        // Picking a game sends a second list request filtered by that game's appid. waitUntil
        // polls until the server has recorded it.
        waitUntil("filtered", () -> server.requests("Smurf/getSmurfSellList").size() == 2);
        assertEquals("102", server.requests("Smurf/getSmurfSellList").get(1).params.get("appid"));
        TradeListFragment market = (TradeListFragment) tab.getChildFragmentManager().getFragments().get(0);
        // The next page is requested, so the third recorded request carries page_curr 2.
        market.onLoadMore();
        waitUntil("page 2", () -> server.requests("Smurf/getSmurfSellList").size() == 3);
        assertEquals("2", server.requests("Smurf/getSmurfSellList").get(2).params.get("page_curr"));
        // Both shared checks run on the same market and request name. The first covers a failed
        // page being asked for again; the second covers a page answer that arrives after a refresh
        // being kept out of dataList.
        assertFailedLoadMoreAskedAgain(market, market::onLoadMore, "Smurf/getSmurfSellList");
        assertOvertakenLoadMoreDropped(market, "dataList", market::onLoadMore, market::onRefresh, "Smurf/getSmurfSellList");

        // A listing on sale (308) shows the buy button, which opens the cashier for it.
        Intent open = new Intent(host, TradeDetailActivity.class).putExtra("trade_id", "308");
        // The detail activity is built straight from an Intent for listing 308, outside the tab.
        TradeDetailActivity details = Robolectric.buildActivity(TradeDetailActivity.class, open).setup().get();
        View detailRoot = details.getWindow().getDecorView();
        waitForText(detailRoot, "立即购买");
        assertNotNull(findText(detailRoot, "双线8区"));
        // Buying hands the same trade_id on to the pay activity.
        clickText(detailRoot, "立即购买");
        Intent pay = nextStarted();
        assertEquals("com.ixvozo.aiwanzhu.box.activities.trade.TradePayActivity", pay.getComponent().getClassName());
        assertEquals("308", pay.getStringExtra("trade_id"));
    }

    @Test
    public void sellFormRefusesMissingFieldsAndGetsThePermissionResult() throws Exception {
        StandInServer server = server();
        signIn("0", "1");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RecoveryFragment tab = new RecoveryFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        View root = host.getWindow().getDecorView();

        clickText(root, "我要卖号");
        // The empty form is refused with its first missing item, the account.
        host.findViewById(R.id.tv_submit_btn).performClick();
        assertEquals("请选择游戏中的小号！", toast());

        // The result of the permission request reaches the sell page through the tab: the picker opens.
        GalleryPick.getInstance().setGalleryConfig(null);
        // This delivers request code 1 with CAMERA granted; the tab hands it to the sell page,
        // which opens the picker.
        tab.onRequestPermissionsResult(1, new String[]{"android.permission.CAMERA"},
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertNotNull(GalleryPick.getInstance().getGalleryConfig());

        // A full form: account, platform, fields, then 3 screenshots from the picker.
        host.findViewById(R.id.tv_choose_smurf).performClick();
        View smurfs = latestDialogView();
        waitForText(smurfs, "小号3");
        com.ixvozo.aiwanzhu.box.dialogs.TradeSmurfDialog smurfList =
                (com.ixvozo.aiwanzhu.box.dialogs.TradeSmurfDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // This is the same paging check as the market's, run on the account dialog's list.
        assertFailedLoadMoreAskedAgain(smurfList, smurfList::onLoadMore, "Smurf/getSmurfList");
        server = server();
        clickText(smurfs, "小号3");
        host.findViewById(R.id.tv_choose_os).performClick();
        latestDialogView().findViewById(R.id.tv_android).performClick();
        ((android.widget.EditText) host.findViewById(R.id.ed_server_name)).setText("双线1区");
        ((android.widget.EditText) host.findViewById(R.id.ed_amount)).setText(".");
        host.findViewById(R.id.tv_submit_btn).performClick();
        assertEquals("售卖价格最低6元！", toast());
        ((android.widget.EditText) host.findViewById(R.id.ed_amount)).setText("30");
        ((android.widget.EditText) host.findViewById(R.id.ed_title)).setText("满级号出售");
        host.findViewById(R.id.tv_submit_btn).performClick();
        assertEquals("请上传至少3张游戏内截图！", toast());

        // Three small temporary files serve as the screenshots and are handed to the picker's
        // callback as if they had been chosen.
        java.util.List<String> shots = new java.util.ArrayList<>();
        for (int i = 0; i < 3; i++) {
            java.io.File f = java.io.File.createTempFile("shot", ".png");
            java.nio.file.Files.write(f.toPath(), new byte[]{1, 2, 3});
            shots.add(f.getPath());
        }
        GalleryPick.getInstance().getGalleryConfig().getIHandlerCallBack().onSuccess(shots);
        host.findViewById(R.id.tv_submit_btn).performClick();
        waitForRequests("Smurf/smurfSellSubmit", 1);
        java.util.Map<String, String> sent = server.requests("Smurf/smurfSellSubmit").get(0).params;
        // All three images go up in a single Index/fileUpload request, and the submit carries them
        // joined by "|".
        assertEquals(1, server.requests("Index/fileUpload").size());
        // 503 is the suid of the account picked as 小号3, and os_type comes from the Android choice.
        assertEquals("503", sent.get("suid"));
        assertEquals("android", sent.get("os_type"));
        assertEquals(3, sent.get("images").split("\\|").length);
    }
}

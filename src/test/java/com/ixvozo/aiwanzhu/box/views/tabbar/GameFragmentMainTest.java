/*
 * Drives the first tab of MainActivity under Robolectric and checks the top bar, the three pages
 * in the tab's pager and a coupon claim. open() calls server() first, builds MainActivity, takes
 * the game fragment from the activity's private "fragments" list and lays out the window. page(i)
 * then moves the pager and returns that page's view. Each test waits for the named request before
 * checking text, because the pages fill only after their answers arrive. Tests that swap a
 * response with serverWith restore it in finally, so later tests see the default data.
 */
package com.ixvozo.aiwanzhu.box.views.tabbar;

import static com.ixvozo.aiwanzhu.box.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.activities.MainActivity;
import com.ixvozo.aiwanzhu.box.activities.login.LoginActivity;
import com.ixvozo.aiwanzhu.box.views.common.ViewPagerCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import standin.server.StandInServer;

/** The game tab: its top bar, and the new-games, recommend and rank pages under it. */
@RunWith(RobolectricTestRunner.class)
public class GameFragmentMainTest {

    private MainActivity main;
    private GameFragmentMain game;

    /**
     * server() runs before the activity is built because the tab starts requesting during setup.
     * The layout pass gives views real sizes, so later text lookups and clicks can find them.
     */
    private void open() {
        server();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        List<Fragment> tabs = field(main, "fragments");
        game = (GameFragmentMain) tabs.get(0);
        layout(main.getWindow().getDecorView());
    }

    /**
     * Index i follows the pager: 0 is new games, 1 is recommend and 2 is rank, as the tests below
     * use it. The item is selected before tabsFragments is read so that the page has been created
     * and laid out.
     */
    private View page(int i) {
        ViewPagerCompat pager = field(game, "vpContent");
        pager.setCurrentItem(i);
        layout(main.getWindow().getDecorView());
        List<Fragment> pages = field(game, "tabsFragments");
        return pages.get(i).getView();
    }

    @Test
    public void topBarFavouritesLoggedOutAsksToLogIn() {
        signOut();
        open();
        main.findViewById(R.id.ll_collection).performClick();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void topBarStyleFollowsThePage() {
        open();
        View color = main.findViewById(R.id.vw_color);
        // As asserted here, style 1 paints vw_color white and style 2 paints it yellow at the
        // given alpha. Calling style 1 with alpha 0 still leaves the view fully opaque.
        game.onSwitchTopStyle(1, 1);
        assertEquals(main.getResources().getColor(R.color.white), ((ColorDrawable) color.getBackground()).getColor());
        game.onSwitchTopStyle(2, 0.5f);
        assertEquals(main.getResources().getColor(R.color.yellow_fca453), ((ColorDrawable) color.getBackground()).getColor());
        assertEquals(0.5f, color.getAlpha(), 0.001f);
        game.onSwitchTopStyle(1, 0);
        assertEquals(1f, color.getAlpha(), 0.001f);
        game.onSwitchRecommend(2);
        assertEquals(2, ((ViewPagerCompat) field(game, "vpContent")).getCurrentItem());
    }

    @Test
    public void newGamesPageShowsItsList() {
        open();
        View fresh = page(0);
        waitForRequests("Game/getNewGame", 1);
        layout(main.getWindow().getDecorView());
        // This passes when at least one view under the page shows a title from the new-games
        // response.
        assertFalse(texts(fresh, "龙城觉醒").isEmpty());
    }

    @Test
    public void recommendShowsTheIndexAndACategoryOpensTheCategoryTab() {
        open();
        // The index is requested when the tab opens, before page 1 is selected, so the wait comes
        // first.
        waitForRequests("Game/getIndex200924", 1);
        View recommend = page(1);
        // This fails only when 本周 and 星辰传说 are both missing; either one is enough.
        assertFalse(texts(recommend, "本周").isEmpty() && texts(recommend, "星辰传说").isEmpty());
        assertFalse(texts(recommend, "H5游戏").isEmpty());
        // A category click switches MainActivity to its second tab (fragments index 1) and asks
        // for the game list with tag "1".
        clickText(recommend, "角色扮演");
        settle();
        List<Fragment> tabs = field(main, "fragments");
        assertTrue(tabs.get(1).isVisible());
        waitForRequests("Game/getGamesList", 1);
        assertEquals("1", StandInServer.current().requests("Game/getGamesList").get(0).params.get("tag"));
    }

    @Test
    public void rankPageShowsTopThreeAndTheRest() {
        open();
        View rank = page(2);
        waitForRequests("Game/getRankGamesList220614", 1);
        layout(main.getWindow().getDecorView());
        assertFalse(texts(rank, "三国霸业").isEmpty());
        List<Fragment> pages = field(game, "tabsFragments");
        // The rank answer is split: the top games go to one list and the remaining five rows go to
        // the fragment's listElse.
        assertEquals(5, listSize(pages.get(2), "listElse"));
    }

    /** A coupon claimed, its popup closed before the answer: the claim still lands. */
    @Test
    public void couponClaimAnsweredAfterThePopupClosed() throws Exception {
        // This reads the default index response from stubs/data and changes coupon_type from 0 to
        // 4 so the recommend page opens a CouponPopupDialog. That text is then served instead of
        // the default.
        String index = new String(java.nio.file.Files.readAllBytes(
                new java.io.File("stubs/data/Game_getIndex200924.json").toPath()), "UTF-8");
        serverWith("Game_getIndex200924.json", index.replace("\"coupon_type\": \"0\"", "\"coupon_type\": \"4\""));
        try {
            signIn("0", null);
            open();
            waitForRequests("Game/getIndex200924", 1);
            android.app.Dialog coupon = org.robolectric.shadows.ShadowDialog.getShownDialogs().stream()
                    .filter(d -> d instanceof com.ixvozo.aiwanzhu.box.dialogs.CouponPopupDialog).findFirst().get();
            // Receive, then close at once: the claim is still in flight when the dialog goes, and
            // its toast must still appear afterwards.
            coupon.findViewById(R.id.img_receive).performClick();
            coupon.findViewById(R.id.img_close).performClick();
            waitForRequests("Coupon/getCouponNorm", 1);
            assertEquals("领取成功", toast());
        } finally {
            restoreServer();
            signOut();
        }
    }

    @Test
    public void rankPageWithFewerThanThreeGames() throws Exception {
        // A rank answer with a single game is too short for the top list, so listTop stays empty.
        serverWith("Game_getRankGamesList220614.json",
                "{\"code\":200,\"message\":\"ok\",\"data\":[{\"id\":\"101\",\"type\":1,\"name\":\"星辰传说\"}]}");
        try {
            open();
            page(2);
            waitForRequests("Game/getRankGamesList220614", 1);
            List<Fragment> pages = field(game, "tabsFragments");
            assertEquals(0, listSize(pages.get(2), "listTop"));
            // The short list must not finish the activity.
            assertFalse(main.isFinishing());
        } finally {
            restoreServer();
        }
    }
}

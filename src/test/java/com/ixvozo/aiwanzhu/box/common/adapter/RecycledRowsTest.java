/*
 * Checks that the app's list adapters reset every view they touch when a holder is rebound. Most
 * cases parse two rows, A and B, from shared JSON into each adapter's own bean type, bind one
 * holder to A and then to B through rebound, and assert on the views left behind. A few adapters
 * are driven by hand instead: GameSectionListAdapter through a row assembled in code, the two
 * image-grid adapters through cells altered before binding, and GamePermissionListAdapter through
 * convertView reuse. The countdown case binds timestamps an hour ahead and waits two seconds, and
 * the last case reads BaseAdapter's view types with a null list.
 */
package com.ixvozo.aiwanzhu.box.common.adapter;

import static com.ixvozo.aiwanzhu.box.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dueeeke.videocontroller.component.PrepareView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.bean.CollectionInfoBean;
import com.ixvozo.aiwanzhu.box.bean.Game648InfoBean;
import com.ixvozo.aiwanzhu.box.bean.GameDetailsRandInfoBean;
import com.ixvozo.aiwanzhu.box.bean.GameFreeInfoBean;
import com.ixvozo.aiwanzhu.box.bean.GameFragmentTagListBean;
import com.ixvozo.aiwanzhu.box.bean.InviteRankListItemBean;
import com.ixvozo.aiwanzhu.box.bean.LuckDrawInfoBean;
import com.ixvozo.aiwanzhu.box.bean.MessageListDataBean;
import com.ixvozo.aiwanzhu.box.bean.PackDetailsRelatedInfoBean;
import com.ixvozo.aiwanzhu.box.bean.PackInfoBean;
import com.ixvozo.aiwanzhu.box.bean.PackMineInfoBean;
import com.ixvozo.aiwanzhu.box.bean.RebateInfoBean;
import com.ixvozo.aiwanzhu.box.bean.ReductionCouponInfoBean;
import com.ixvozo.aiwanzhu.box.bean.TabGameMultipleDataBean;
import com.ixvozo.aiwanzhu.box.bean.TaskBean;
import com.ixvozo.aiwanzhu.box.bean.ValuableSmurfInfoBean;
import com.ixvozo.aiwanzhu.box.common.base.BaseAdapter;
import com.ixvozo.aiwanzhu.box.common.base.BaseViewHolder;
import com.ixvozo.aiwanzhu.box.common.base.GameTagListViewHolder;
import com.ixvozo.aiwanzhu.box.common.tag.TagFlowLayout;
import com.ixvozo.aiwanzhu.box.download.MyTask;
import com.ixvozo.aiwanzhu.box.views.common.GameIconView;
import com.ixvozo.aiwanzhu.box.views.common.MDottedIndicator;
import com.ixvozo.aiwanzhu.box.views.common.MRecyclerView;
import com.ixvozo.aiwanzhu.box.views.common.NorProgressButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Recycled rows: a holder bound to one row and then to another shows only the second row — what
 * the first hid shows again, its tags, media, texts and countdown do not linger — and BaseAdapter
 * answers view types for a null data list.
 */
@RunWith(RobolectricTestRunner.class)
public class RecycledRowsTest {
    /** Row A hides the icon, label and size and has a tag; row B has them all and no tags. */
    private static final String GAME_A = "{'id':'1','zk_percent':'10','name':'A','show_type':'video','tags':['t']}";
    /**
     * Same id and discount as GAME_A, so only the fields that differ between the rows can explain
     * what a rebound holder shows.
     */
    private static final String GAME_B = "{'id':'1','zk_percent':'10','icon':'i','sub_name':'s','size':'1M','show_type':'image'}";
    private static final String GAMES = "[" + GAME_A + "," + GAME_B + "]";
    /**
     * Gift rows wrap the two games in app_data; the first has a use text and the second an empty
     * list, so a pack-use text still showing after the rebind can only have come from row A.
     */
    private static final String GIFTS = "[{'app_data':" + GAME_A + ",'pack_use':['u']},{'app_data':" + GAME_B + ",'pack_use':[]}]";

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * JUnit makes a new instance for each test, so each test parses its own beans and no bean
     * changed by one test reaches another.
     */
    private final List<CollectionInfoBean> games = list(CollectionInfoBean.class, GAMES);

    // Game rows: the icon, label, size, avatar or activity that row A hid shows again; A's tags are gone
    @Test
    public void gameRowsShowWhatAnEarlierRowHidAndNoneOfItsTags() {
        // A separate list, so setting open_time on it leaves the shared games list untouched for
        // the other adapters.
        List<CollectionInfoBean> opened = list(CollectionInfoBean.class, GAMES);
        opened.forEach(g -> g.setOpen_time("0"));
        // Every adapter gets row A at position 0 and row B at position 1 in the bean type it
        // takes; where a row carries only one field, as in SearchHotAdapter's pair, the first row
        // is empty and the second holds it.
        List<RecyclerView.Adapter<?>> adapters = Arrays.asList(
                new Game648Adapter(app, R.layout.item_game_648, list(Game648InfoBean.class, GIFTS)),
                new GameCategoryListAdapter(app, R.layout.item_search_result, games),
                new GameFreshAdapter(app, R.layout.item_game_fresh, games),
                new GameFreshListAdapter(app, R.layout.item_game_fresh, games),
                new GameSectionLinearItemAdapter(app, R.layout.item_game_section_linear_cell, games),
                new H5GamesAdapter(app, R.layout.item_h5_games, games),
                new CollectionListAdapter(app, R.layout.item_search_result, games),
                new SearchResultAdapter(app, R.layout.item_search_result, games),
                new ReductionAdapter(app, R.layout.item_reduction, list(ReductionCouponInfoBean.class, GAMES)),
                new ServerOpenListAdapter(app, R.layout.item_server_open, opened, null),
                new ServerOpenRemindAdapter(app, R.layout.item_server_open, games, null),
                new TabGameMultipleAdapter(app, list(TabGameMultipleDataBean.class,
                        "[{'type':'game','data':" + GAME_A + "},{'type':'game','data':" + GAME_B + "}]")),
                new SearchHotAdapter(app, R.layout.item_search_hot, list(GameDetailsRandInfoBean.class, "[{},{'icon':'i'}]")),
                new InviteRankListAdapter(app, R.layout.item_invite_rank,
                        list(InviteRankListItemBean.class, "[{},{'user_header':'h'}]")),
                new RebateAdapter(app, R.layout.item_rebate_list, list(RebateInfoBean.class,
                        "[{'op_status':'0'},{'op_status':'0','app_icon':'i','sub_name':'s','news_name':'n'}]")),
                new GameDiscountAdapter(app, R.layout.item_game_discount, games),
                new GameFreeAdapter(app, R.layout.item_game_free, list(GameFreeInfoBean.class, GAMES)),
                new GameNewTop3Adapter(app, R.layout.item_game_top3, games),
                new RankAdapter(app, R.layout.item_rank_list, games),
                new MessageDetailsAdapter(app, R.layout.item_search_result, games),
                new ValuableSmurfAdapter(app, R.layout.item_valuable_smurf, list(ValuableSmurfInfoBean.class, GAMES)),
                new MyDownloadCompletedAdapter(app, R.layout.item_search_result, tasks()),
                new MyDownloadingAdapter(app, R.layout.item_my_download, tasks()));
        // Views that must be VISIBLE after binding row B; a layout without one of these ids is
        // skipped by the null check, so one list serves every adapter's layout.
        int[] shown = {R.id.img_app_icon, R.id.img_header, R.id.tv_class, R.id.tv_size, R.id.tv_sub, R.id.tv_news_name};
        for (RecyclerView.Adapter<?> adapter : adapters) {
            // Binds one holder to position 0 and then 1, the way a recycled holder moves from row
            // A to row B.
            View row = rebound(adapter);
            String name = adapter.getClass().getSimpleName();
            for (int id : shown) {
                if (row.findViewById(id) != null) {
                    // The message joins the adapter's class name and the view's resource entry
                    // name, so a failure points at the exact adapter and view.
                    assertEquals(name + " " + app.getResources().getResourceEntryName(id),
                            View.VISIBLE, row.findViewById(id).getVisibility());
                }
            }
            if (row.findViewById(R.id.tag) != null) {
                // Row B has no tags, so any child left in the tag layout was added for row A.
                assertEquals(name + " tags", 0, row.<ViewGroup>findViewById(R.id.tag).getChildCount());
            }
        }

        // Pack rows: the icon or text that row A hid shows again
        assertEquals(View.VISIBLE, rebound(new PackAllAdapter(app, R.layout.item_pack_all,
                list(PackInfoBean.class, "[{},{'game_icon':'i'}]"))).findViewById(R.id.img_app_icon).getVisibility());
        // Each pack adapter gets an empty first row and a second row holding the field, so only a
        // view shown again for the second row passes.
        assertEquals(View.VISIBLE, rebound(new PackMineAdapter(app, R.layout.item_pack_mine,
                list(PackMineInfoBean.class, "[{},{'game_icon':'i'}]"))).findViewById(R.id.img_app_icon).getVisibility());
        assertEquals(View.VISIBLE, rebound(new PackAboutAdapter(app, R.layout.item_pack_about,
                list(PackDetailsRelatedInfoBean.class, "[{},{'content':'c'}]"))).findViewById(R.id.tv_content).getVisibility());
        assertEquals(View.VISIBLE, rebound(new PackUseIntroAdapter(app, R.layout.item_pack_intro,
                Arrays.asList("", "c"))).findViewById(R.id.tv_content).getVisibility());
    }

    // Media and add cells: each shows only its own image, video or add view
    @Test
    public void mediaAndAddCellsShowOnlyTheirOwnView() {
        for (RecyclerView.Adapter<?> adapter : Arrays.<RecyclerView.Adapter<?>>asList(
                new GameFreshAdapter(app, R.layout.item_game_fresh, games),
                new GameFreshListAdapter(app, R.layout.item_game_fresh, games))) {
            // GAME_A is a video row and GAME_B an image row: ending on B must hide the video
            // player, and ending on A (order 1 then 0) must hide the still image.
            assertEquals(View.GONE, rebound(adapter, 0, 1).findViewById(R.id.dvp_video).getVisibility());
            assertEquals(View.GONE, rebound(adapter, 1, 0).findViewById(R.id.img_video).getVisibility());
        }

        // No layout holds GameSectionListAdapter's views, so its row is put together here.
        LinearLayout row = new LinearLayout(app);
        // parts and ids are parallel arrays: the view at each index takes the id at the same
        // index, so their order and length must match.
        View[] parts = {new TextView(app), new TextView(app), new TextView(app), new TextView(app), new TextView(app),
                new TextView(app), new LinearLayout(app), new LinearLayout(app), new View(app), new ImageView(app),
                new PrepareView(app), new GameIconView(app), new RelativeLayout(app), new TagFlowLayout(app),
                new NorProgressButton(app), new MRecyclerView(app), new MDottedIndicator(app)};
        int[] ids = {R.id.tv_section_name, R.id.tv_discount, R.id.tv_name, R.id.tv_class, R.id.tv_size,
                R.id.tv_down_num, R.id.ll_video, R.id.ll_app, R.id.vw_divider, R.id.img_video,
                R.id.dvp_video, R.id.img_app_icon, R.id.rl_discount, R.id.tag,
                R.id.tv_download, R.id.rv_section_games, R.id.ll_indicators};
        for (int i = 0; i < ids.length; i++) {
            parts[i].setId(ids[i]);
            row.addView(parts[i]);
        }
        // Layout id 0 is passed because the adapter inflates nothing here; the holder below is
        // built straight from the assembled row.
        GameSectionListAdapter sections = new GameSectionListAdapter(app, 0, list(GameFragmentTagListBean.class,
                "[{'show_style':'grid','list':[" + GAME_A + "]},{'show_style':'grid','list':[" + GAME_B + "]}]"));
        GameTagListViewHolder holder = new GameTagListViewHolder(row, BaseAdapter.VIEW_LAYOUT);
        // Bound to section 0 and then section 1, the holder must show only what section 1's game
        // (GAME_B) calls for: the class text, no tags and no video player.
        sections.onBindViewHolder(holder, 0);
        sections.onBindViewHolder(holder, 1);
        assertEquals(View.VISIBLE, holder.tvClass.getVisibility());
        assertEquals(0, holder.tlTag.getChildCount());
        assertEquals(View.GONE, holder.dvpVideo.getVisibility());
        // Binding back to section 0, whose game is a video row, must hide the still image.
        sections.onBindViewHolder(holder, 0);
        assertEquals(View.GONE, holder.imgVideo.getVisibility());

        // gif-drawable has no native library on the JVM, so each add cell starts as a GIF cell leaves it.
        TradeEditImgAdapter trade = new TradeEditImgAdapter(app, new ArrayList<>(), R.mipmap.icon_img_add,
                (action, position) -> { });
        // createViewHolder with view type 0 inflates the cell into a throwaway FrameLayout parent.
        TradeEditImgAdapter.ViewHolder tradeCell = trade.createViewHolder(new FrameLayout(app), 0);
        PostImgAdapter post = new PostImgAdapter(app, new ArrayList<>(), R.mipmap.icon_img_add, position -> { });
        PostImgAdapter.ViewHolder postCell = post.createViewHolder(new FrameLayout(app), 0);
        View[] cells = {tradeCell.itemView, postCell.itemView};
        for (View cell : cells) {
            cell.findViewById(R.id.item_grid_image).setVisibility(View.GONE);
        }
        // Each list is empty, so position 0 is the add cell; binding it must show the still image
        // again and keep the GIF view hidden.
        trade.bindViewHolder(tradeCell, 0);
        post.bindViewHolder(postCell, 0);
        for (View cell : cells) {
            assertEquals(View.VISIBLE, cell.findViewById(R.id.item_grid_image).getVisibility());
            assertEquals(View.GONE, cell.findViewById(R.id.item_grid_image_gif).getVisibility());
        }
    }

    // Dividers, option buttons, texts and decorations: each rebind sets them for its own row
    @Test
    public void dividersOptionButtonsTextsAndDecorationsFollowTheLastRow() {
        TaskListAdapter tasks = new TaskListAdapter(app, R.layout.item_task_list, list(TaskBean.class, "[{},{}]"));
        // Binding row 1 and then row 0 must leave row 0's divider shown, whatever row 1 did to it.
        assertEquals(View.VISIBLE, rebound(tasks, 1, 0).findViewById(R.id.task_line).getVisibility());

        MessageListAdapter messages = new MessageListAdapter(app, R.layout.item_message, list(MessageListDataBean.class,
                "[{'op_type':0},{'op_type':1},{'op_type':2},{'op_type':3}]"));
        // Type 0 is bound first each time, so the option button must come back for each of types
        // 1, 2 and 3.
        for (int opType = 1; opType <= 3; opType++) {
            assertEquals("op_type " + opType, View.VISIBLE,
                    rebound(messages, 0, opType).findViewById(R.id.tv_option).getVisibility());
        }

        GamePermissionListAdapter permissions = new GamePermissionListAdapter(app,
                Arrays.asList("android.permission.CAMERA", "android.permission.UNKNOWN"));
        FrameLayout parent = new FrameLayout(app);
        // The view made for position 0 is passed back as convertView for position 1, the ListView
        // form of recycling.
        View permission = permissions.getView(1, permissions.getView(0, null, parent), parent);
        // Both texts must be empty for the second permission, so nothing from the CAMERA row may
        // linger.
        assertEquals("", permission.<TextView>findViewById(R.id.tv_title).getText().toString());
        assertEquals("", permission.<TextView>findViewById(R.id.tv_content).getText().toString());

        View gift = rebound(new Game648Adapter(app, R.layout.item_game_648, list(Game648InfoBean.class, GIFTS)));
        // GAME_B has no name, so after the rebind tv_name must be empty rather than row A's "A";
        // its pack_use list is empty too, so tv_pack_use must be blank.
        assertEquals("", gift.<TextView>findViewById(R.id.tv_name).getText().toString());
        assertEquals("", gift.<TextView>findViewById(R.id.tv_pack_use).getText().toString());
        View collected = rebound(new CollectionListAdapter(app, R.layout.item_search_result, games));
        assertEquals("", collected.<TextView>findViewById(R.id.tv_name).getText().toString());

        View page = rebound(new GameSectionLinearAdapter(app, R.layout.item_game_section_linear, Arrays.asList(games, games)));
        // Each page holds a nested RecyclerView; after two binds it must carry one item
        // decoration, not one per bind.
        assertEquals(1, page.<RecyclerView>findViewById(R.id.rv_game_linear).getItemDecorationCount());
    }

    // Countdowns: each shown row counts down on its own, and a row without an open time stops the old one
    @Test
    public void countdownsRunPerRowAndStopForARowWithoutOne() {
        // Seconds since the epoch, one hour ahead, used as the validity and open time below.
        String inAnHour = String.valueOf(System.currentTimeMillis() / 1000 + 3600);
        LuckDrawDetailsAdapter draws = new LuckDrawDetailsAdapter(app, R.layout.item_luck_draw_details,
                list(LuckDrawInfoBean.class, "[{'validity':'" + inAnHour + "'},{'validity':'" + inAnHour + "'}]"));
        // Two separate holders, each bound to one row, so each row owns its countdown.
        View first = rebound(draws, 0);
        View second = rebound(draws, 1);
        // After two seconds both rows must still show validity text starting with the expected
        // prefix, so neither countdown was stopped by the other.
        idleFor(2000);
        for (View row : new View[]{first, second}) {
            String text = row.<TextView>findViewById(R.id.tv_validity).getText().toString();
            assertTrue("validity: " + text, text.startsWith("有效期"));
        }

        List<CollectionInfoBean> servers = list(CollectionInfoBean.class, GAMES);
        // Only row A gets an open time; rebound binds A and then B, which has none.
        servers.get(0).setOpen_time(inAnHour);
        TextView remaining = rebound(new ServerOpenRemindAdapter(app, R.layout.item_server_open, servers, null))
                .findViewById(R.id.tv_remaining_time);
        // The text is recorded right after binding row B; if row A's countdown were still running,
        // it would change the text during the two seconds that follow.
        String shown = remaining.getText().toString();
        idleFor(2000);
        assertEquals(shown, remaining.getText().toString());
    }

    // BaseAdapter: a null data list with a header, an empty view and a footer
    @Test
    public void nullDataListStillAnswersItsViewTypes() {
        // Layout 0 and a null data list; convert is empty because no data row is ever bound.
        BaseAdapter<String, BaseViewHolder> adapter = new BaseAdapter<String, BaseViewHolder>(app, 0, null) {
            @Override
            protected void convert(BaseViewHolder holder, String data, int position) {
            }
        };
        adapter.addHeaderView(new View(app));
        adapter.addEmptyView(new View(app));
        adapter.addFooterView(new View(app));
        // Header at 0, empty view at 1 and footer at 2: a null list counts as zero rows and the
        // empty view fills their place.
        assertEquals(BaseAdapter.VIEW_HEAD, adapter.getItemViewType(0));
        assertEquals(BaseAdapter.VIEW_EMPTY, adapter.getItemViewType(1));
        assertEquals(BaseAdapter.VIEW_FOOT, adapter.getItemViewType(2));
        assertTrue(adapter.isFoot(2));
    }

    /** One holder bound to these positions in turn (0 then 1 if none are given); its row. */
    private <VH extends RecyclerView.ViewHolder> View rebound(RecyclerView.Adapter<VH> adapter, int... positions) {
        int[] order = positions.length == 0 ? new int[]{0, 1} : positions;
        // The view type comes from the first position only, so one holder of that type takes every
        // later bind.
        VH holder = adapter.createViewHolder(new FrameLayout(app), adapter.getItemViewType(order[0]));
        for (int position : order) {
            adapter.bindViewHolder(holder, position);
        }
        return holder.itemView;
    }

    /** Two download tasks holding GAME_A's and GAME_B's game info. */
    private static List<MyTask> tasks() {
        return Arrays.asList(new MyTask(1, "A", GAME_A, "u", "p", 0), new MyTask(2, "B", GAME_B, "u", "p", 0));
    }

    private static <T> List<T> list(Class<T> type, String json) {
        // getParameterized builds List of the given class at run time, so Gson makes beans of that
        // class from the single-quoted JSON used in this file.
        return new Gson().fromJson(json, TypeToken.getParameterized(List.class, type).getType());
    }
}

/*
 * Shows a native game's detail page for the "gameId" extra. A single Game/gameDetail request fills
 * the header, discount, notice, screenshots, description, intro tabs, coupons, servers,
 * activities, gift packs and a grid of other games. initUI binds each RecyclerView to an adapter
 * over a field list that is never reassigned, so later responses refill those lists in place and
 * only call notifyDataSetChanged. setDetailsData copies a response into the lists and shows or
 * hides each section by whether its list is empty. detailsData keeps the last response for the
 * permission and privacy buttons. Claiming a gift reloads the whole page, while collecting and
 * "换一批" update only the button or the other-games grid.
 */
package com.ixvozo.aiwanzhu.box.activities.game;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dueeeke.videoplayer.player.VideoView;
import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.activities.PhotoViewActivity;
import com.ixvozo.aiwanzhu.box.activities.download.MyDownloadActivity;
import com.ixvozo.aiwanzhu.box.activities.login.LoginActivity;
import com.ixvozo.aiwanzhu.box.activities.mine.RebateApplyActivity;
import com.ixvozo.aiwanzhu.box.activities.pack.PackActivity;
import com.ixvozo.aiwanzhu.box.bean.BaseDataBean;
import com.ixvozo.aiwanzhu.box.bean.GameDataBean;
import com.ixvozo.aiwanzhu.box.bean.GameDetailsActivityListBean;
import com.ixvozo.aiwanzhu.box.bean.GameDetailsBean;
import com.ixvozo.aiwanzhu.box.bean.GameDetailsCouponInfoBean;
import com.ixvozo.aiwanzhu.box.bean.GameDetailsDataBean;
import com.ixvozo.aiwanzhu.box.bean.GameDetailsIntroInfoBean;
import com.ixvozo.aiwanzhu.box.bean.GameDetailsPkgInfoBean;
import com.ixvozo.aiwanzhu.box.bean.GameDetailsRandInfoBean;
import com.ixvozo.aiwanzhu.box.bean.GameDetailsSevInfoBean;
import com.ixvozo.aiwanzhu.box.bean.GameExchangeRefreshBean;
import com.ixvozo.aiwanzhu.box.bean.GameInfoBean;
import com.ixvozo.aiwanzhu.box.bean.PackReceiveBean;
import com.ixvozo.aiwanzhu.box.common.adapter.GameActivityAdapter;
import com.ixvozo.aiwanzhu.box.common.adapter.GameDetailsImgAdapter;
import com.ixvozo.aiwanzhu.box.common.adapter.GameDetailsIntroAdapter;
import com.ixvozo.aiwanzhu.box.common.adapter.GameDetailsPackAdapter;
import com.ixvozo.aiwanzhu.box.common.adapter.GameDetailsServerAdapter;
import com.ixvozo.aiwanzhu.box.common.adapter.GameTagAdapter;
import com.ixvozo.aiwanzhu.box.common.adapter.SearchHotAdapter;
import com.ixvozo.aiwanzhu.box.common.adapter.ViewPageAdapter;
import com.ixvozo.aiwanzhu.box.common.base.BaseActivity;
import com.ixvozo.aiwanzhu.box.common.base.MApplication;
import com.ixvozo.aiwanzhu.box.common.net.AllCallback;
import com.ixvozo.aiwanzhu.box.common.net.HttpUtils;
import com.ixvozo.aiwanzhu.box.common.tag.Attribute;
import com.ixvozo.aiwanzhu.box.common.tag.TagFlowLayout;
import com.ixvozo.aiwanzhu.box.dialogs.CouponReductionDialog;
import com.ixvozo.aiwanzhu.box.dialogs.GamePermissionDialog;
import com.ixvozo.aiwanzhu.box.views.common.GameIconView;
import com.ixvozo.aiwanzhu.box.views.common.MDownLoadButton;
import com.ixvozo.aiwanzhu.box.views.common.MLinePagerIndicator;
import com.ixvozo.aiwanzhu.box.views.common.MPagerTitleView;
import com.ixvozo.aiwanzhu.box.views.common.MScrollView;
import com.ixvozo.aiwanzhu.box.views.common.MViewpager;
import com.ixvozo.aiwanzhu.box.views.common.NorProgressButton;
import com.ixvozo.aiwanzhu.box.views.common.RatingBarView;
import com.ixvozo.aiwanzhu.box.views.fragments.GameDetailsIntroFragment;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import okhttp3.Call;

/**
 * 游戏详情（原生游戏），extras gameId
 */
public class GameDetailsActivity extends BaseActivity {

    @BindView(R.id.ll_title)
    RelativeLayout rlTitle;
    @BindView(R.id.vw_color)
    View vwColor;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.ll_download)
    MDownLoadButton llDownload;
    @BindView(R.id.divide_line)
    View vLine;
    @BindView(R.id.sv_content)
    MScrollView svContent;
    @BindView(R.id.ll_video)
    LinearLayout llVideo;
    @BindView(R.id.dvp_video)
    VideoView dvpVideo;
    @BindView(R.id.img_app_icon)
    GameIconView imgAppIcon;
    @BindView(R.id.rl_discount)
    RelativeLayout rlDiscount;
    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_class)
    TextView tvClass;
    @BindView(R.id.tag)
    TagFlowLayout tag;
    @BindView(R.id.tv_size)
    TextView tvSize;
    @BindView(R.id.tv_down_num)
    TextView tvDownNum;
    @BindView(R.id.ll_quality)
    LinearLayout llReduction;
    @BindView(R.id.tv_amount_num)
    TextView tvAmountNum;
    @BindView(R.id.rb_stars)
    RatingBarView rbStars;
    @BindView(R.id.tv_like_num)
    TextView tvLikeNum;
    @BindView(R.id.rl_notice)
    RelativeLayout noticeLayout;
    @BindView(R.id.tv_notice)
    TextView tvNotice;
    @BindView(R.id.img_banner)
    RecyclerView imgBanner;
    @BindView(R.id.rv_sev)
    RecyclerView rvSev;
    @BindView(R.id.ll_intro)
    LinearLayout vpLayout;
    @BindView(R.id.rv_intro)
    RecyclerView rvIntro;
    @BindView(R.id.magic_indicator)
    MagicIndicator magic;
    @BindView(R.id.vp_intro)
    MViewpager vpIntro;
    @BindView(R.id.rv_act)
    RecyclerView rvAct;
    @BindView(R.id.rv_pack)
    RecyclerView rvPack;
    @BindView(R.id.rv_other)
    RecyclerView rvOther;
    @BindView(R.id.ll_service_notice)
    LinearLayout llServiceNotice;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.ll_pack)
    LinearLayout llPack;
    @BindView(R.id.ll_act)
    LinearLayout llAct;
    @BindView(R.id.ll_other)
    LinearLayout llOther;
    @BindView(R.id.tv_game_version)
    TextView tvGameVersion;
    @BindView(R.id.tv_game_permission)
    TextView tvGamePermission;
    @BindView(R.id.tv_game_manufacturer)
    TextView tvGameManufacturer;
    @BindView(R.id.tv_game_policy)
    TextView tvGamePolicy;
    @BindView(R.id.tv_game_policy_detail)
    TextView tvGamePolicyDetail;
    @BindView(R.id.btn_collection)
    CheckedTextView btnCollection;
    @BindView(R.id.btn_download)
    NorProgressButton btnDownload;

    /**
     * Stays empty when the extra is missing, so the requests then send an empty appid or game_id.
     */
    private String gameId = "";
    /**
     * Null until the first successful detail response; the permission and privacy handlers check
     * it before use.
     */
    private GameDetailsDataBean detailsData;

    /**
     * The lists below are never replaced. resetList clears and refills each one in place because
     * its adapter was built around that exact instance; assigning a new list to a field would
     * detach it from its adapter.
     */
    private List<String> imgList = new ArrayList<>();
    private List<String> descList = new ArrayList<>();
    private List<GameDetailsSevInfoBean> sevList = new ArrayList<>();
    private List<GameDetailsActivityListBean> actList = new ArrayList<>();
    private List<GameDetailsPkgInfoBean> packList = new ArrayList<>();
    private List<GameDetailsRandInfoBean> otherList = new ArrayList<>();
    /**
     * Has no adapter. Its size drives the coupon row, and the list itself is handed to
     * CouponReductionDialog.
     */
    private List<GameDetailsCouponInfoBean> couponList = new ArrayList<>();

    private GameDetailsImgAdapter imgAdapter;
    private GameDetailsIntroAdapter introAdapter;
    private GameDetailsServerAdapter sevAdapter;
    private GameActivityAdapter actAdapter;
    private GameDetailsPackAdapter packAdapter;
    private SearchHotAdapter otherAdapter;

    @Override
    protected void setContentView() {
        setContentView(R.layout.aty_game_details);
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        // Only a non-null "gameId" string replaces the empty default.
        if (bundle != null && bundle.getString("gameId") != null) {
            gameId = bundle.getString("gameId");
        }
    }

    @Override
    protected void initUI() {
        // Screenshots scroll sideways. The vertical lists below turn off nested scrolling so the
        // whole page scrolls as one inside MScrollView.
        imgBanner.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        imgAdapter = new GameDetailsImgAdapter(this, R.layout.item_game_details_img, imgList);
        imgBanner.setAdapter(imgAdapter);

        rvIntro.setLayoutManager(new LinearLayoutManager(this));
        rvIntro.setNestedScrollingEnabled(false);
        introAdapter = new GameDetailsIntroAdapter(this, R.layout.item_game_details_intro, descList);
        rvIntro.setAdapter(introAdapter);

        rvSev.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        sevAdapter = new GameDetailsServerAdapter(this, R.layout.item_game_details_server, sevList);
        rvSev.setAdapter(sevAdapter);

        rvAct.setLayoutManager(new LinearLayoutManager(this));
        rvAct.setNestedScrollingEnabled(false);
        actAdapter = new GameActivityAdapter(this, R.layout.item_game_activity, actList);
        rvAct.setAdapter(actAdapter);

        rvPack.setLayoutManager(new LinearLayoutManager(this));
        rvPack.setNestedScrollingEnabled(false);
        // Each pack item calls receiveAGift with its pack id through this method reference.
        packAdapter = new GameDetailsPackAdapter(this, R.layout.item_game_details_pack, packList, this::receiveAGift);
        rvPack.setAdapter(packAdapter);

        // Other games are laid out in a 4-column grid.
        rvOther.setLayoutManager(new GridLayoutManager(this, 4));
        rvOther.setNestedScrollingEnabled(false);
        otherAdapter = new SearchHotAdapter(this, R.layout.item_search_hot, otherList);
        rvOther.setAdapter(otherAdapter);
    }

    @Override
    protected void initEvent() {
        // 截图：点击查看大图
        imgAdapter.setOnItemClickListener(position -> {
            // The list is copied into a new ArrayList because putStringArrayListExtra needs an
            // ArrayList. The viewer opens at the tapped position.
            Intent intent = new Intent(getActivity(), PhotoViewActivity.class);
            intent.putExtra("onlyImg", false);
            intent.putExtra("currentPosition", position);
            intent.putStringArrayListExtra("imgList", new ArrayList<>(imgList));
            startActivity(intent);
        });
        // 其他游戏：按类型进入详情
        otherAdapter.setOnItemClickListener(position -> {
            GameDetailsRandInfoBean bean = otherList.get(position);
            Bundle bundle = new Bundle();
            bundle.putString("gameId", bean.getId());
            // Games of type 2 open the H5 detail page; every other type opens this activity again
            // with the other game's id.
            if (bean.getType() == 2) {
                myStartActivity(H5GameDetailsActivity.class, bundle);
            } else {
                myStartActivity(GameDetailsActivity.class, bundle);
            }
        });
    }

    @Override
    protected void startFunction() {
        // setDetailsData notifies the adapters created in initUI, so a detail response must not be
        // handled before initUI has run.
        getGameDetails();
    }

    public void onViewClicked(View view) {
        // Each login-gated case sends a signed-out user to LoginActivity instead of doing its
        // action.
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.ll_download:
                myStartActivity(MyDownloadActivity.class);
                break;
            case R.id.ll_quality:
                //代金券
                if (couponList.size() > 0) {
                    new CouponReductionDialog(this, couponList).show();
                }
                break;
            case R.id.tv_game_permission:
                //权限
                if (detailsData != null && detailsData.getGame_data() != null && detailsData.getGame_info() != null) {
                    new GamePermissionDialog(this, detailsData.getGame_data(), detailsData.getGame_info()).show();
                }
                break;
            case R.id.tv_game_policy_detail:
                //隐私政策
                if (detailsData != null && detailsData.getGame_info() != null
                        && !TextUtils.isEmpty(detailsData.getGame_info().getPrivacy_url())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("content", detailsData.getGame_info().getPrivacy_url());
                    bundle.putString("fromPage", "隐私政策");
                    myStartActivity(H5WebActivity.class, bundle);
                } else {
                    ToastMessage("暂无隐私政策");
                }
                break;
            case R.id.btn_collection:
                //收藏
                if (!MApplication.getInstance().getUserIsLogin()) {
                    myStartActivity(LoginActivity.class);
                } else {
                    // Asks for the opposite of the current checked state. The button itself
                    // changes only after the server confirms, inside gameCollect.
                    gameCollect(!btnCollection.isChecked());
                }
                break;
            case R.id.tv_rebate_apply:
                //返利申请
                if (!MApplication.getInstance().getUserIsLogin()) {
                    myStartActivity(LoginActivity.class);
                } else {
                    myStartActivity(RebateApplyActivity.class);
                }
                break;
            case R.id.img_close:
                // Hides the notice only on screen. Any later setDetailsData call, such as the
                // reload after a gift claim, shows it again if the notice text is non-empty.
                noticeLayout.setVisibility(View.GONE);
                break;
            case R.id.tv_to_pack:
                //我的礼包
                if (!MApplication.getInstance().getUserIsLogin()) {
                    myStartActivity(LoginActivity.class);
                } else {
                    myStartActivity(PackActivity.class);
                }
                break;
            case R.id.tv_refresh:
                //换一批
                getOtherGames();
                break;
            case R.id.img_feedback:
                //反馈
                Bundle bundle = new Bundle();
                bundle.putString("gameId", gameId);
                myStartActivity(GameFeedbackActivity.class, bundle);
                break;
        }
    }

    /**
     * 获取游戏详情
     */
    private void getGameDetails() {
        // Also re-run after every successful gift claim, so all sections are rebuilt from the
        // fresh response.
        Map<String, String> map = new HashMap<>();
        map.put("appid", gameId);
        HttpUtils.getInstance().post(map, "Game/gameDetail", new AllCallback<GameDetailsBean>(GameDetailsBean.class) {
            @Override
            public void onError(Call call, Exception e) {
                ToastMessage("获取游戏详情失败，请稍后重试");
            }

            @Override
            public void onResponse(GameDetailsBean response) {
                // Errors and non-200 codes only show a toast and leave the previously shown data
                // in place.
                if (response != null) {
                    if (200 == response.getCode() && response.getData() != null) {
                        setDetailsData(response.getData());
                    } else {
                        ToastMessage(response.getMessage());
                    }
                } else {
                    ToastMessage("获取游戏详情失败，请稍后重试");
                }
            }
        });
    }

    /**
     * For game_data and game_info, a null section leaves its views as they were. The list sections
     * are reset on every call, so a missing list empties its adapter and hides that section.
     */
    private void setDetailsData(GameDetailsDataBean data) {
        detailsData = data;
        GameDataBean game = data.getGame_data();
        GameInfoBean info = data.getGame_info();
        if (game != null) {
            tvTitle.setText(game.getName());
            tvName.setText(game.getName());
            imgAppIcon.load(game.getIcon());
            if (!TextUtils.isEmpty(game.getSub_name())) {
                // The sub-name is set only when present and is wrapped in brackets, so "X" shows
                // as "【X】".
                tvClass.setText("【" + game.getSub_name() + "】");
            }
            if (game.getTags() != null && game.getTags().size() > 0) {
                // GameTagAdapter receives two separate copies of the same tags, one for each alias
                // list.
                Attribute attribute = new Attribute();
                attribute.setAliasName(new ArrayList<>(game.getTags()));
                attribute.setFailureAliasName(new ArrayList<>(game.getTags()));
                tag.setAdapter(new GameTagAdapter(attribute, this));
            }
            // An empty size shows "0M". A download count of "1200" shows "1200人在玩", and an empty
            // count shows "0人在玩".
            tvSize.setText(TextUtils.isEmpty(game.getSize()) ? "0M" : game.getSize());
            tvDownNum.setText((TextUtils.isEmpty(game.getDownload_count()) ? "0" : game.getDownload_count()) + "人在玩");
            tvGameVersion.setText("版本：" + (TextUtils.isEmpty(game.getVersion()) ? "" : game.getVersion()));
            btnDownload.setGameInfo(game, 1, "", "", "");
        }
        // 折扣："10"为不打折
        if (!TextUtils.isEmpty(data.getZk_percent()) && !"10".equals(data.getZk_percent())) {
            // For example, "8.5" shows "8.5折". An empty value hides the badge the same way "10"
            // does.
            rlDiscount.setVisibility(View.VISIBLE);
            tvDiscount.setText(data.getZk_percent() + "折");
        } else {
            rlDiscount.setVisibility(View.GONE);
        }
        // 公告
        if (!TextUtils.isEmpty(data.getNotice())) {
            noticeLayout.setVisibility(View.VISIBLE);
            tvNotice.setText(data.getNotice());
        } else {
            noticeLayout.setVisibility(View.GONE);
        }
        // Only the exact string "1" counts as collected; any other value, null included, shows the
        // uncollected state.
        btnCollection.setChecked("1".equals(data.getIs_fav()));
        btnCollection.setText(btnCollection.isChecked() ? "已收藏" : "收藏");

        if (info != null) {
            if (!TextUtils.isEmpty(info.getStar())) {
                // Float.parseFloat throws on a non-numeric string, so star must be a number such
                // as "4.5", which gives 4.5 stars and "4.5分".
                rbStars.setStar(Float.parseFloat(info.getStar()));
                tvLikeNum.setText(info.getStar() + "分");
            }
            tvGameManufacturer.setText("开发商：" + (TextUtils.isEmpty(info.getDeveloper()) ? "" : info.getDeveloper()));
            // With no URL the line is left blank instead of showing a bare label.
            tvGamePolicy.setText(TextUtils.isEmpty(info.getPrivacy_url()) ? "" : "隐私政策：" + info.getPrivacy_url());
            resetList(imgList, info.getImg_list());
            imgAdapter.notifyDataSetChanged();
            resetList(descList, info.getDesc());
            introAdapter.notifyDataSetChanged();
            // The tabs are built only from the first non-empty intro list; later calls keep them
            // as they are.
            initIntroPages(info.getIntro_list());
        }

        resetList(couponList, data.getCoupon_list());
        llReduction.setVisibility(couponList.size() > 0 ? View.VISIBLE : View.GONE);
        // For example, 3 coupons show "3张" and 0 coupons hide the row.
        tvAmountNum.setText(couponList.size() + "张");

        resetList(sevList, data.getSev_list());
        sevAdapter.notifyDataSetChanged();
        // Either servers or a service notice is enough to show this section.
        llServiceNotice.setVisibility(sevList.size() > 0 || !TextUtils.isEmpty(data.getService_notice()) ? View.VISIBLE : View.GONE);
        tvContent.setText(TextUtils.isEmpty(data.getService_notice()) ? "" : data.getService_notice());

        resetList(actList, data.getMsg_list());
        actAdapter.notifyDataSetChanged();
        llAct.setVisibility(actList.size() > 0 ? View.VISIBLE : View.GONE);

        resetList(packList, data.getPkg_list());
        packAdapter.notifyDataSetChanged();
        llPack.setVisibility(packList.size() > 0 ? View.VISIBLE : View.GONE);

        resetList(otherList, data.getRand_list());
        otherAdapter.notifyDataSetChanged();
        llOther.setVisibility(otherList.size() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Clears and refills the list in place so any adapter holding it sees the new items. A null
     * source leaves the list empty.
     */
    private <T> void resetList(List<T> list, List<T> data) {
        list.clear();
        if (data != null) {
            list.addAll(data);
        }
    }

    /**
     * 介绍分页（只建一次）
     */
    private void initIntroPages(List<GameDetailsIntroInfoBean> introList) {
        // Returns early in two cases: when there are no intro entries, where it also hides the
        // section, or when the pager already has an adapter. In that second case the tabs built
        // earlier are kept and the section's visibility is not touched.
        if (introList == null || introList.size() == 0 || vpIntro.getAdapter() != null) {
            if (introList == null || introList.size() == 0) vpLayout.setVisibility(View.GONE);
            return;
        }
        vpLayout.setVisibility(View.VISIBLE);
        List<Fragment> frags = new ArrayList<>();
        List<String> titleList = new ArrayList<>();
        for (int i = 0; i < introList.size(); i++) {
            GameDetailsIntroInfoBean bean = introList.get(i);
            titleList.add(bean.getTitle());
            // A null content list becomes an empty list, so each fragment always receives a
            // non-null list.
            List<String> content = bean.getContent() == null ? new ArrayList<>() : bean.getContent();
            // Each fragment is given the pager and its own index i, matching position i of
            // titleList.
            frags.add(new GameDetailsIntroFragment(content, bean.getTitle(), vpIntro, i));
        }
        vpIntro.setAdapter(new ViewPageAdapter(getSupportFragmentManager(), frags));
        // Passes each newly selected position to vpIntro.resetHeight.
        vpIntro.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                vpIntro.resetHeight(position);
            }
        });
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Titles are in the same order as the fragments, so tab index i selects page i.
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                MPagerTitleView titleView = new MPagerTitleView(context);
                titleView.setNormalColor(getResources().getColor(R.color.text_gray_c1));
                titleView.setSelectedColor(getResources().getColor(R.color.text_red));
                titleView.setSelectedSize(16);
                titleView.setText(titleList.get(index));
                titleView.setOnClickListener(v -> vpIntro.setCurrentItem(index));
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                MLinePagerIndicator indicator = new MLinePagerIndicator(context);
                // MODE_EXACTLY keeps the line at the fixed 20dp width set below, not the width of
                // the tab. It is 4dp tall with 3dp rounded corners.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 4));
                indicator.setLineWidth(UIUtil.dip2px(context, 20));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                return indicator;
            }
        });
        magic.setNavigator(commonNavigator);
        // Binding keeps the indicator in step with swipes on the pager.
        ViewPagerHelper.bind(magic, vpIntro);
    }

    /**
     * 领取礼包
     */
    private void receiveAGift(String packId) {
        // A signed-out user is sent to log in, and no request is made.
        if (!MApplication.getInstance().getUserIsLogin()) {
            myStartActivity(LoginActivity.class);
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("packid", packId);
        HttpUtils.getInstance().post(map, "Game/giftGet", new AllCallback<PackReceiveBean>(PackReceiveBean.class) {
            @Override
            public void onError(Call call, Exception e) {
            }

            @Override
            public void onResponse(PackReceiveBean response) {
                if (response != null) {
                    if (200 == response.getCode()) {
                        // A non-empty gift code is copied to the clipboard under the label
                        // "Label", and the toast says so. A success without a code only shows the
                        // server message.
                        if (response.getData() != null && !TextUtils.isEmpty(response.getData().getCode())) {
                            ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                            cmb.setPrimaryClip(ClipData.newPlainText("Label", response.getData().getCode()));
                            ToastMessage(response.getMessage() + "，并已复制到粘贴板！");
                        } else {
                            ToastMessage(response.getMessage());
                        }
                        // After any 200 claim the full detail request runs again, which resets
                        // every list and section.
                        getGameDetails();
                    } else {
                        ToastMessage(response.getMessage());
                    }
                } else {
                    ToastMessage("领取礼包失败，请稍后重试");
                }
            }
        });
    }

    /**
     * 收藏 / 取消收藏
     *
     * @param collect true 收藏，false 取消
     */
    private void gameCollect(boolean collect) {
        Map<String, String> map = new HashMap<>();
        map.put("game_id", gameId);
        // The checked state and label change only on a 200 response. A non-200 code or a network
        // error leaves the button as it was.
        HttpUtils.getInstance().post(map, collect ? "Game/gameAddFav" : "Game/gameDelFav", new AllCallback<BaseDataBean>(BaseDataBean.class) {
            @Override
            public void onError(Call call, Exception e) {
            }

            @Override
            public void onResponse(BaseDataBean response) {
                if (response != null) {
                    if (200 == response.getCode()) {
                        btnCollection.setChecked(collect);
                        btnCollection.setText(collect ? "已收藏" : "收藏");
                    }
                    ToastMessage(response.getMessage());
                } else {
                    ToastMessage(collect ? "收藏失败，请稍后重试" : "取消收藏失败，请稍后重试");
                }
            }
        });
    }

    /**
     * 换一批其他游戏
     */
    private void getOtherGames() {
        Map<String, String> map = new HashMap<>();
        // Uses the current gameId as appid. On success only the other-games list and its
        // visibility change; any failure leaves the grid as it is.
        map.put("appid", gameId);
        HttpUtils.getInstance().post(map, "Game/gameRandList", new AllCallback<GameExchangeRefreshBean>(GameExchangeRefreshBean.class) {
            @Override
            public void onError(Call call, Exception e) {
            }

            @Override
            public void onResponse(GameExchangeRefreshBean response) {
                if (response != null && 200 == response.getCode() && response.getData() != null) {
                    resetList(otherList, response.getData());
                    otherAdapter.notifyDataSetChanged();
                    llOther.setVisibility(otherList.size() > 0 ? View.VISIBLE : View.GONE);
                }
            }
        });
    }
}

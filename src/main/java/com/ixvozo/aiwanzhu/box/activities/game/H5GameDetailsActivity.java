/*
 * Shows one H5 game's detail page. initData reads the game id from the launching intent, and
 * initUI wires the screenshot strip and the description list to adapters over imgList and
 * descList. startFunction posts the id to Game/gameDetail. The response fills the header views and
 * the download button from game_data and refills both lists in place from game_info, so the
 * adapters created in initUI keep seeing the same list objects. Tapping a screenshot opens the
 * photo viewer at that position with a copy of the current image list.
 */
package com.ixvozo.aiwanzhu.box.activities.game;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.activities.PhotoViewActivity;
import com.ixvozo.aiwanzhu.box.bean.GameDataBean;
import com.ixvozo.aiwanzhu.box.bean.GameDetailsBean;
import com.ixvozo.aiwanzhu.box.bean.GameInfoBean;
import com.ixvozo.aiwanzhu.box.common.adapter.GameDetailsImgAdapter;
import com.ixvozo.aiwanzhu.box.common.adapter.GameDetailsIntroAdapter;
import com.ixvozo.aiwanzhu.box.common.adapter.GameTagAdapter;
import com.ixvozo.aiwanzhu.box.common.base.BaseActivity;
import com.ixvozo.aiwanzhu.box.common.net.AllCallback;
import com.ixvozo.aiwanzhu.box.common.net.HttpUtils;
import com.ixvozo.aiwanzhu.box.common.tag.Attribute;
import com.ixvozo.aiwanzhu.box.common.tag.TagFlowLayout;
import com.ixvozo.aiwanzhu.box.views.common.GameIconView;
import com.ixvozo.aiwanzhu.box.views.common.NorProgressButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;
import okhttp3.Call;

/**
 * H5游戏详情，extras gameId；按钮"开始玩"（Game/appH5DoPlayed → H5WebActivity）
 */
public class H5GameDetailsActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_app_icon)
    GameIconView imgAppIcon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_class)
    TextView tvClass;
    @BindView(R.id.tag)
    TagFlowLayout tag;
    @BindView(R.id.tv_down_num)
    TextView tvDownNum;
    @BindView(R.id.img_banner)
    RecyclerView imgBanner;
    @BindView(R.id.rv_intro)
    RecyclerView rvIntro;
    @BindView(R.id.btn_download)
    NorProgressButton btnDownload;

    private String gameId = "";
    private List<String> imgList = new ArrayList<>();
    private List<String> descList = new ArrayList<>();
    private GameDetailsImgAdapter imgAdapter;
    private GameDetailsIntroAdapter introAdapter;

    @Override
    protected void setContentView() {
        setContentView(R.layout.aty_h5_game_details);
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        // Only a non-null string replaces the default; without a bundle or key gameId stays empty,
        // and the detail request is still sent with an empty appid.
        if (bundle != null && bundle.getString("gameId") != null) {
            gameId = bundle.getString("gameId");
        }
    }

    @Override
    protected void initUI() {
        // Screenshots scroll sideways, while the description list below uses the default vertical
        // layout.
        imgBanner.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        imgAdapter = new GameDetailsImgAdapter(this, R.layout.item_game_details_img, imgList);
        imgBanner.setAdapter(imgAdapter);
        rvIntro.setLayoutManager(new LinearLayoutManager(this));
        introAdapter = new GameDetailsIntroAdapter(this, R.layout.item_game_details_intro, descList);
        rvIntro.setAdapter(introAdapter);
    }

    @Override
    protected void initEvent() {
        // imgAdapter must already exist, so this depends on initUI having run before initEvent.
        imgAdapter.setOnItemClickListener(position -> {
            Intent intent = new Intent(getActivity(), PhotoViewActivity.class);
            intent.putExtra("onlyImg", false);
            intent.putExtra("currentPosition", position);
            // Passes a fresh ArrayList copy, so a later detail refresh does not change the list
            // handed to the viewer.
            intent.putStringArrayListExtra("imgList", new ArrayList<>(imgList));
            startActivity(intent);
        });
    }

    @Override
    protected void startFunction() {
        getGameDetails();
    }

    @OnClick({R.id.img_back})
    public void onViewClicked(View view) {
        // Only the back button is bound to this handler, so any other id is ignored.
        if (view.getId() == R.id.img_back) {
            finish();
        }
    }

    /**
     * 获取游戏详情
     */
    private void getGameDetails() {
        Map<String, String> map = new HashMap<>();
        // The server expects the id under the key appid.
        map.put("appid", gameId);
        HttpUtils.getInstance().post(map, "Game/gameDetail", new AllCallback<GameDetailsBean>(GameDetailsBean.class) {
            @Override
            public void onError(Call call, Exception e) {
                // A network failure only shows a toast, and the views keep their layout defaults.
                ToastMessage("获取游戏详情失败，请稍后重试");
            }

            @Override
            public void onResponse(GameDetailsBean response) {
                if (response != null) {
                    // A non-200 code and a 200 response without a data object both fall to the
                    // else branch, which shows the server's message.
                    if (200 == response.getCode() && response.getData() != null) {
                        GameDataBean game = response.getData().getGame_data();
                        GameInfoBean info = response.getData().getGame_info();
                        if (game != null) {
                            tvTitle.setText(game.getName());
                            tvName.setText(game.getName());
                            imgAppIcon.load(game.getIcon());
                            // An empty or null sub_name leaves tvClass with its layout text;
                            // otherwise the name is wrapped in brackets.
                            if (!TextUtils.isEmpty(game.getSub_name())) {
                                tvClass.setText("【" + game.getSub_name() + "】");
                            }
                            if (game.getTags() != null && game.getTags().size() > 0) {
                                // Tags are shown only when the list is non-empty, and each alias
                                // list gets its own copy of the tags.
                                Attribute attribute = new Attribute();
                                attribute.setAliasName(new ArrayList<>(game.getTags()));
                                attribute.setFailureAliasName(new ArrayList<>(game.getTags()));
                                tag.setAdapter(new GameTagAdapter(attribute, getActivity()));
                            }
                            // An empty or null download count is shown as 0, so the text never
                            // starts with null.
                            tvDownNum.setText((TextUtils.isEmpty(game.getDownload_count()) ? "0" : game.getDownload_count()) + "人在玩");
                            // 类型 2：点击为开始玩
                            btnDownload.setGameInfo(game, 2, "", "", "");
                        }
                        if (info != null) {
                            // Clearing before adding makes a repeated response replace the
                            // screenshots instead of appending to them; a null img_list leaves the
                            // strip empty.
                            imgList.clear();
                            if (info.getImg_list() != null) imgList.addAll(info.getImg_list());
                            imgAdapter.notifyDataSetChanged();
                            // The description lines are replaced in place in the same way.
                            descList.clear();
                            if (info.getDesc() != null) descList.addAll(info.getDesc());
                            introAdapter.notifyDataSetChanged();
                        }
                    } else {
                        ToastMessage(response.getMessage());
                    }
                } else {
                    // A null response gets the same generic failure toast as a network error.
                    ToastMessage("获取游戏详情失败，请稍后重试");
                }
            }
        });
    }
}

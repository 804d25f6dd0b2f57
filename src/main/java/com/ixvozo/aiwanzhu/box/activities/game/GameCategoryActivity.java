/*
 * Shows a game category screen: a vertical list of categories beside a paged area holding one
 * GameCategoryFragment per category, plus two buttons that switch the sort between "hot" and
 * "new". initData reads the optional "sort" and "tag" extras, then requests the category list. On
 * success, showCategory fills cateList, marks one entry selected and builds the fragment pager.
 * Category clicks and sort clicks both keep catePosition, the list's selection flags and the
 * pager's current page in step, and pass cateSort to the fragment at catePosition through setSort.
 * Swiping the pager is turned off, so pages change only through list clicks.
 */
package com.ixvozo.aiwanzhu.box.activities.game;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.activities.download.MyDownloadActivity;
import com.ixvozo.aiwanzhu.box.bean.GameCategoryInfoBean;
import com.ixvozo.aiwanzhu.box.bean.GameCategoryListBean;
import com.ixvozo.aiwanzhu.box.common.adapter.GameCategoryAdapter;
import com.ixvozo.aiwanzhu.box.common.adapter.ViewPageAdapter;
import com.ixvozo.aiwanzhu.box.common.base.BaseActivity;
import com.ixvozo.aiwanzhu.box.common.net.AllCallback;
import com.ixvozo.aiwanzhu.box.common.net.HttpUtils;
import com.ixvozo.aiwanzhu.box.views.common.ViewPagerVertical;
import com.ixvozo.aiwanzhu.box.views.fragments.GameCategoryFragment;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class GameCategoryActivity extends BaseActivity {

    @BindView(R.id.rv_category)
    RecyclerView rvCategory;

    @BindView(R.id.tv_hot_btn)
    TextView tvHot;

    @BindView(R.id.tv_newest_btn)
    TextView tvNewest;

    @BindView(R.id.vp_content)
    ViewPagerVertical vpContent;

    /**
     * Built in initUI over cateList itself, so changes made to cateList show after
     * notifyDataSetChanged.
     */
    private GameCategoryAdapter cateAdapter;

    private ViewPageAdapter pageAdapter;

    /**
     * Backing list shared with cateAdapter; showCategory replaces its contents and the item click
     * handler toggles the selection flags of its entries.
     */
    private List<GameCategoryInfoBean> cateList = new ArrayList<>();

    /**
     * Holds one fragment per category in the same order as cateList, so an index into one is the
     * matching index into the other.
     */
    private List<Fragment> fragList = new ArrayList<>();

    /**
     * Current sort key, "hot" or "new"; it is given to each new fragment as its "sort" argument
     * and later pushed through setSort.
     */
    private String cateSort = "hot";

    /**
     * Id of the category to preselect; "0" means the first category is selected.
     */
    private String cateTag = "0";

    /**
     * Index of the selected category in cateList, which is also the page shown in the pager.
     */
    private int catePosition = 0;

    @Override
    protected void setContentView() {
        setContentView(R.layout.aty_game_category);
    }

    @Override
    protected void initUI() {
        cateAdapter = new GameCategoryAdapter(getActivity(), R.layout.item_game_category, cateList);
        rvCategory.setAdapter(cateAdapter);

        rvCategory.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }

    @Override
    protected void initData() {
        //穿过来的数据
        if(getIntent().getExtras().getString("sort") != null){
            cateSort = getIntent().getExtras().getString("sort");
            //切换当前分类的选择状态
            switchSort();
        }
        if(getIntent().getExtras().getString("tag") != null){
            cateTag = getIntent().getExtras().getString("tag");
        }
        // The list is fetched only after cateTag is read, because showCategory uses cateTag to
        // pick the preselected entry.
        getGameCategoryData();
    }

    @Override
    protected void initEvent() {
        cateAdapter.setOnItemClickListener(position -> {
            //点击了其他分类
            if(catePosition != position){
                cateList.get(catePosition).setSelected(false);
                catePosition = position;
                cateList.get(catePosition).setSelected(true);
                cateAdapter.notifyDataSetChanged();

                vpContent.setCurrentItem(catePosition);

                ((GameCategoryFragment)fragList.get(catePosition)).setSort(cateSort);
            }
        });
    }

    @OnClick({R.id.ll_back, R.id.tv_hot_btn, R.id.tv_newest_btn})
    public void onViewClicked(View view) {
        // The sort buttons act only when the sort actually changes. They restyle both buttons and
        // tell only the fragment on screen; other fragments receive the sort when they are
        // selected through the list.
        if (view.getId() == R.id.ll_back) {
            //返回上一页
            goBack();
        } else if (view.getId() == R.id.rl_search) {
            //跳转到搜索界面
            myStartActivity(SearchActivity.class);
        } else if (view.getId() == R.id.ll_download) {
            //点击 "我的下载" 按钮
            myStartActivity(MyDownloadActivity.class);
        } else if (view.getId() == R.id.tv_hot_btn) {
            //按照人气排序
            if(!cateSort.equals("hot")){
                //刷新数据
                cateSort = "hot";
                //切换当前分类的选择状态
                switchSort();
                //传递选择值
                ((GameCategoryFragment)fragList.get(catePosition)).setSort(cateSort);
            }
        } else if (view.getId() == R.id.tv_newest_btn) {
            //按照最新排序
            if(!cateSort.equals("new")){
                //刷新数据
                cateSort = "new";
                //切换当前分类的选择状态
                switchSort();
                //传递选择值
                ((GameCategoryFragment)fragList.get(catePosition)).setSort(cateSort);
            }
        }
    }

    /**
     * 切换当前分类的选择状态
     */
    private void switchSort() {
        // Any value other than "hot" gets the "new" styling. The active button gets the gradient
        // background and white text, and the other gets a white-pink background and red text.
        if(cateSort.equals("hot")){
            tvHot.setBackground(getResources().getDrawable(R.drawable.shape_gradient_orange_yellow_left));
            tvHot.setTextColor(getResources().getColor(R.color.white));

            tvNewest.setBackground(getResources().getDrawable(R.drawable.shape_white_pink_right));
            tvNewest.setTextColor(getResources().getColor(R.color.text_red));
        } else{
            tvHot.setBackground(getResources().getDrawable(R.drawable.shape_white_pink_left));
            tvHot.setTextColor(getResources().getColor(R.color.text_red));

            tvNewest.setBackground(getResources().getDrawable(R.drawable.shape_gradient_orange_yellow_right));
            tvNewest.setTextColor(getResources().getColor(R.color.white));
        }
    }

    /**
     * 展示分类数据
     * @param list
     */
    private void showCategory(List<GameCategoryInfoBean> list){
        cateList.clear();
        cateList.addAll(list);
        /**
         * 默认选中分类
         * 如果cateTag != "0" 定位到该分类position上
         * 如果cateTag = "0" 默认选中第一个
         */
        if(!cateTag.equals("0")){
            //需要重新定位
            for(int i=0; i< cateList.size(); i++){
                GameCategoryInfoBean infoBean = cateList.get(i);
                if(infoBean.getId().equals(cateTag)){
                    //选中
                    infoBean.setSelected(true);
                    // If several entries share the id in cateTag, all of them are flagged but
                    // catePosition ends on the last one. If none matches, every flag is cleared
                    // and catePosition keeps its previous value.
                    catePosition = i;
                } else{
                    infoBean.setSelected(false);
                }
            }
        } else{
            //默认选中第一个
            cateList.get(0).setSelected(true);
            catePosition = 0;
        }


        cateAdapter.notifyDataSetChanged();

        //将每个fragment添加到集合中 通过Bundle传入相关参数
        for(int i = 0; i< cateList.size(); i++){
            // Each fragment receives its category id and the sort in effect when the pager is
            // built.
            Bundle bundle = new Bundle();
            bundle.putString("id",cateList.get(i).getId());
            bundle.putString("sort",cateSort);
            GameCategoryFragment fragment = new GameCategoryFragment();
            fragment.setArguments(bundle);
            fragList.add(fragment);
        }
        // The adapter is created only after fragList is filled, and the pager is then moved to
        // catePosition. For example, when cateTag matches the third entry, catePosition is 2 and
        // page 2 is shown.
        pageAdapter = new ViewPageAdapter(getSupportFragmentManager(), fragList);
        vpContent.setAdapter(pageAdapter);
        //禁止滑动viewpager
        vpContent.setCanScroll(false);
        vpContent.setCurrentItem(catePosition);
    }

    /**
     * 获取分类数据
     */
    private void getGameCategoryData() {
        // Posts with no parameters. showCategory runs only for code 200 with a non-empty list; an
        // empty list leaves the screen unchanged without a message, while other codes, a null
        // result or a network error show a toast.
        HttpUtils.getInstance().post(null, "Game/getGamesTagList",
                new AllCallback<GameCategoryListBean>(GameCategoryListBean.class) {
                    @Override
                    public void onError(Call call, Exception e) {
                        ToastMessage("出错啦，请稍候重试");
                    }

                    @Override
                    public void onResponse(GameCategoryListBean result) {
                        if (result != null) {
                            if (200 == result.getCode()) {
                                if (result.getData() != null) {
                                    if (result.getData() != null && result.getData() != null
                                            && result.getData().size() > 0) {
                                        showCategory(result.getData());
                                    }
                                }
                            } else {
                                ToastMessage("数据获取失败，请稍后重试");
                            }
                        } else {
                            ToastMessage("获取数据失败，请稍后重试");
                        }
                    }
                });
    }

    @Override
    protected void startFunction() {

    }
    
}

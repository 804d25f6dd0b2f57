/*
 * Runs the game search screen, which switches between a default panel, holding saved history and
 * hot searches, and a paged result list. Every way of searching goes through search: the keyboard
 * action, the search button, a history row and a hot tag. search trims the word, moves it to the
 * front of the history, saves the history as JSON in shared preferences and requests the first
 * result page for that keyword. keyword and page are the state that refresh, load-more and the
 * result callback share. Hot searches are loaded once at start, and tapping a hot game or a result
 * opens its detail screen according to its type.
 */
package com.ixvozo.aiwanzhu.box.activities.game;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.bean.CollectionInfoBean;
import com.ixvozo.aiwanzhu.box.bean.CollectionPageListBean;
import com.ixvozo.aiwanzhu.box.bean.GameDetailsRandInfoBean;
import com.ixvozo.aiwanzhu.box.bean.GameSearchBean;
import com.ixvozo.aiwanzhu.box.common.adapter.SearchHistoryAdapter;
import com.ixvozo.aiwanzhu.box.common.adapter.SearchHotAdapter;
import com.ixvozo.aiwanzhu.box.common.adapter.SearchResultAdapter;
import com.ixvozo.aiwanzhu.box.common.adapter.SearchTagAdapter;
import com.ixvozo.aiwanzhu.box.common.base.BaseActivity;
import com.ixvozo.aiwanzhu.box.common.net.AllCallback;
import com.ixvozo.aiwanzhu.box.common.net.HttpUtils;
import com.ixvozo.aiwanzhu.box.common.tag.Attribute;
import com.ixvozo.aiwanzhu.box.common.tag.TagFlowLayout;
import com.ixvozo.aiwanzhu.box.common.utils.KeywordsUtils;
import com.ixvozo.aiwanzhu.box.common.utils.SharedPreferencesUtil;
import com.ixvozo.aiwanzhu.box.views.common.EmptyDataView;
import com.ixvozo.aiwanzhu.box.views.common.MXRecyclerView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;
import okhttp3.Call;

/**
 * 游戏搜索：搜索历史（本机保存）、热门搜索、搜索结果
 */
public class SearchActivity extends BaseActivity implements XRecyclerView.LoadingListener {

    /**
     * 搜索历史保存的 key 与条数上限
     */
    public static final String HISTORY_KEY = "search_history";
    /**
     * Caps the list that addHistory returns, and so the number of saved entries.
     */
    public static final int HISTORY_MAX = 10;

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.ll_default)
    LinearLayout llDefault;
    @BindView(R.id.ll_history)
    LinearLayout llHistory;
    @BindView(R.id.rv_history)
    RecyclerView rvHistory;
    @BindView(R.id.tag_hot)
    TagFlowLayout tagHot;
    @BindView(R.id.rv_hot)
    RecyclerView rvHot;
    @BindView(R.id.rv_result)
    MXRecyclerView rvResult;

    /**
     * Backs historyAdapter. It is always refilled in place rather than replaced, so the adapter
     * keeps working on the same list.
     */
    private List<String> historyList = new ArrayList<>();
    /**
     * Hot keyword strings; child i of tagHot is matched to entry i.
     */
    private List<String> hotKeyList = new ArrayList<>();
    private List<GameDetailsRandInfoBean> hotList = new ArrayList<>();
    private List<CollectionInfoBean> resultList = new ArrayList<>();

    private SearchHistoryAdapter historyAdapter;
    private SearchHotAdapter hotAdapter;
    private SearchResultAdapter resultAdapter;

    /**
     * The last keyword submitted through search, not the live text of the edit box; refresh and
     * load-more reuse it.
     */
    private String keyword = "";
    private int page = 1;

    @Override
    protected void setContentView() {
        setContentView(R.layout.aty_search);
    }

    @Override
    protected void initUI() {
        rvHistory.setLayoutManager(new LinearLayoutManager(this));
        historyAdapter = new SearchHistoryAdapter(this, R.layout.item_search_history, historyList);
        rvHistory.setAdapter(historyAdapter);

        // Hot games are laid out four per row.
        rvHot.setLayoutManager(new GridLayoutManager(this, 4));
        hotAdapter = new SearchHotAdapter(this, R.layout.item_search_hot, hotList);
        rvHot.setAdapter(hotAdapter);

        EmptyDataView emptyView = new EmptyDataView(getActivity());
        emptyView.setIcon(R.mipmap.img_no_data);
        emptyView.setMsg("没有找到相关游戏");
        resultAdapter = new SearchResultAdapter(this, R.layout.item_search_result, resultList);
        resultAdapter.addEmptyView(emptyView);
        rvResult.setLayoutManager(new LinearLayoutManager(this));
        rvResult.setAdapter(resultAdapter);
        rvResult.setLoadingListener(this);
        rvResult.setPullRefreshEnabled(true);
        rvResult.setLoadingMoreEnabled(true);
        // Results stay hidden until the first search makes them visible.
        rvResult.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        // Restores the history saved by earlier searches before the default panel is first shown.
        historyList.clear();
        historyList.addAll(readHistory());
        showHistory();
    }

    @Override
    protected void initEvent() {
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search(etSearch.getText().toString());
                // Returning true consumes the search key so the editor does not handle it further.
                return true;
            }
            return false;
        });
        // 清空输入时回到历史与热门
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only an empty or all-space box switches back; typing new text leaves the result
                // list shown until the next search.
                if (TextUtils.isEmpty(s.toString().trim())) {
                    rvResult.setVisibility(View.GONE);
                    llDefault.setVisibility(View.VISIBLE);
                }
            }
        });
        // Clicking a history row reruns that word, which also moves it to the front of the
        // history.
        historyAdapter.setOnItemClickListener(position -> search(historyList.get(position)));
        hotAdapter.setOnItemClickListener(position -> {
            GameDetailsRandInfoBean bean = hotList.get(position);
            openDetails(bean.getId(), bean.getType());
        });
        resultAdapter.setOnItemClickListener(position -> {
            CollectionInfoBean bean = resultList.get(position);
            openDetails(bean.getId(), bean.getType());
        });
    }

    @Override
    protected void startFunction() {
        // Only hot searches are fetched at start; no result request is made until a search.
        getSearchHot();
    }

    @OnClick({R.id.ll_back, R.id.tv_search, R.id.img_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_search:
                search(etSearch.getText().toString());
                break;
            case R.id.img_clear:
                //清空搜索历史
                historyList.clear();
                // Stores an empty string, which readHistory treats as no history.
                SharedPreferencesUtil.setParam(HISTORY_KEY, "");
                showHistory();
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Uses the stored keyword, not the current text of the box.
        page = 1;
        getSearchResult();
    }

    @Override
    public void onLoadMore() {
        page++;
        getSearchResult();
    }

    /**
     * 搜索：空关键字不发送
     */
    private void search(String word) {
        // A null or whitespace-only word is rejected with a toast and changes nothing else.
        String content = word == null ? "" : word.trim();
        if (TextUtils.isEmpty(content)) {
            ToastMessage("请输入搜索关键字");
            return;
        }
        // Copies the word into the box when it came from history or a hot tag, or when trimming
        // removed spaces, and moves the cursor to the end.
        if (!content.equals(etSearch.getText().toString())) {
            etSearch.setText(content);
            etSearch.setSelection(etSearch.length());
        }
        KeywordsUtils.closeKeyboard(etSearch, this);
        // addHistory builds a new list, which is then copied into historyList so that
        // historyAdapter's list object is kept.
        List<String> history = addHistory(historyList, content);
        historyList.clear();
        historyList.addAll(history);
        // Saves the whole list as a JSON array after every search, in the format readHistory
        // parses.
        SharedPreferencesUtil.setParam(HISTORY_KEY, new Gson().toJson(historyList));
        showHistory();

        keyword = content;
        // A new search always starts again from page 1.
        page = 1;
        llDefault.setVisibility(View.GONE);
        rvResult.setVisibility(View.VISIBLE);
        getSearchResult();
    }

    /**
     * 新词放最前，重复的词移到最前，最多保留 HISTORY_MAX 条
     */
    public static List<String> addHistory(List<String> history, String word) {
        // Example: history [a, b, c] with word b gives [b, a, c]. With ten saved words and a new
        // one, the new word and the first nine old ones are kept, and the tenth is dropped.
        List<String> list = new ArrayList<>();
        list.add(word);
        for (String s : history) {
            // Skipping equal entries removes the old copy of a repeated word, so each word appears
            // once.
            if (!s.equals(word) && list.size() < HISTORY_MAX) {
                list.add(s);
            }
        }
        return list;
    }

    private List<String> readHistory() {
        String json = (String) SharedPreferencesUtil.getParam(HISTORY_KEY, "");
        // If nothing has been stored yet, or the history was cleared, the result is an empty list.
        if (TextUtils.isEmpty(json)) {
            return new ArrayList<>();
        }
        List<String> list = new Gson().fromJson(json, new TypeToken<List<String>>() {
        }.getType());
        // fromJson yields null for a stored JSON null, and that case also becomes an empty list.
        return list == null ? new ArrayList<>() : list;
    }

    private void showHistory() {
        // Hides the history section when there is nothing to show.
        llHistory.setVisibility(historyList.size() > 0 ? View.VISIBLE : View.GONE);
        historyAdapter.notifyDataSetChanged();
    }

    private void openDetails(String gameId, int type) {
        Bundle bundle = new Bundle();
        bundle.putString("gameId", gameId);
        // Type 2 opens the H5 detail screen; every other type, including unknown ones, opens the
        // native screen.
        if (type == 2) {
            myStartActivity(H5GameDetailsActivity.class, bundle);
        } else {
            myStartActivity(GameDetailsActivity.class, bundle);
        }
    }

    /**
     * 热门搜索
     */
    private void getSearchHot() {
        // Sent without parameters. A failure is ignored, and the hot section keeps what it had.
        HttpUtils.getInstance().post(null, "Game/getSearchHot", new AllCallback<GameSearchBean>(GameSearchBean.class) {
            @Override
            public void onError(Call call, Exception e) {
            }

            @Override
            public void onResponse(GameSearchBean response) {
                // A null response, a non-200 code or missing data leaves the hot section
                // untouched.
                if (response != null && 200 == response.getCode() && response.getData() != null) {
                    hotKeyList.clear();
                    if (response.getData().getHot_keys() != null) {
                        hotKeyList.addAll(response.getData().getHot_keys());
                    }
                    Attribute attribute = new Attribute();
                    attribute.setAliasName(hotKeyList);
                    attribute.setFailureAliasName(hotKeyList);
                    tagHot.setAdapter(new SearchTagAdapter(attribute, getActivity()));
                    // Each tag child gets a listener that searches its own word; if setAdapter has
                    // added no children, the loop runs zero times.
                    for (int i = 0; i < tagHot.getChildCount(); i++) {
                        // Copying into a final local gives each lambda the word for its own index.
                        final String word = hotKeyList.get(i);
                        tagHot.getChildAt(i).setOnClickListener(v -> search(word));
                    }
                    hotList.clear();
                    if (response.getData().getHot_list() != null) {
                        hotList.addAll(response.getData().getHot_list());
                    }
                    hotAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * 搜索结果
     */
    private void getSearchResult() {
        Map<String, String> map = new HashMap<>();
        map.put("keyword", keyword);
        // page is read when the request is built, so a load-more asks for the page that was
        // already incremented.
        map.put("page_curr", page + "");
        HttpUtils.getInstance().post(map, "Game/gameSearch", new AllCallback<CollectionPageListBean>(CollectionPageListBean.class) {
            @Override
            public void onError(Call call, Exception e) {
                // Both indicators stop on failure, whichever gesture started the request.
                rvResult.loadMoreComplete();
                rvResult.refreshComplete();
                // A failed load-more gives its page back, so the next one asks for it again.
                if (page > 1) {
                    page--;
                }
            }

            @Override
            public void onResponse(CollectionPageListBean response) {
                rvResult.loadMoreComplete();
                rvResult.refreshComplete();
                if (response != null) {
                    if (200 == response.getCode()) {
                        if (response.getData() != null) {
                            // A page-1 response replaces the previous results, including those
                            // from an earlier keyword.
                            if (page == 1) {
                                resultList.clear();
                            }
                            // On a load-more past page_total, nothing is added and only a toast is
                            // shown; page 1 is never refused this way.
                            if (page > response.getData().getPage_total() && page > 1) {
                                ToastMessage("没有更多数据");
                                return;
                            }
                            // A null info list adds nothing, but the adapter is still refreshed
                            // after a page-1 clear.
                            if (response.getData().getInfo() != null) {
                                resultList.addAll(response.getData().getInfo());
                            }
                            resultAdapter.notifyDataSetChanged();
                        }
                    } else {
                        // A non-200 code shows the server's message and keeps the current results.
                        ToastMessage(response.getMessage());
                    }
                }
            }
        });
    }
}

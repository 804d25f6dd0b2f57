/*
 * Lists the download tasks that TaskManager reports as complete. The list is rebuilt on every
 * resume, and paging and refresh are turned off. Tapping a row opens GameDetailsActivity with a
 * game id. That id comes from the JSON game info stored on the task, or from the task's own game
 * id when there is no info. Long-pressing a row opens a dialog whose confirm action deletes the
 * task by its game id and shows a toast with the result.
 */
package com.ixvozo.aiwanzhu.box.views.fragments;

import android.os.Bundle;

import butterknife.BindView;

import com.google.gson.Gson;
import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.activities.game.GameDetailsActivity;
import com.ixvozo.aiwanzhu.box.bean.GameDataBean;
import com.ixvozo.aiwanzhu.box.common.adapter.MyDownloadCompletedAdapter;
import com.ixvozo.aiwanzhu.box.common.base.BaseFragment;
import com.ixvozo.aiwanzhu.box.common.utils.DialogUtils;
import com.ixvozo.aiwanzhu.box.download.MyTask;
import com.ixvozo.aiwanzhu.box.download.TaskManager;
import com.ixvozo.aiwanzhu.box.views.common.EmptyDataView;
import com.ixvozo.aiwanzhu.box.views.common.MXRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 已完成
 */
public class MyDownloadedFragment extends BaseFragment {
    @BindView(R.id.rv_content)
    MXRecyclerView rvContent;

    private MyDownloadCompletedAdapter adapter;
    /**
     * The list instance the adapter renders; onResume refills it in place.
     */
    private List<MyTask> list = new ArrayList<>();

    @Override
    protected void setContentView() {
        setContentView(R.layout.frag_refresh_list);
    }

    @Override
    protected void initUI() {
        EmptyDataView emptyDataView = new EmptyDataView(getActivity());
        emptyDataView.setMsg("没有已完成的游戏~");
        emptyDataView.setIcon(R.mipmap.img_no_data);
        adapter = new MyDownloadCompletedAdapter(getContext(), R.layout.item_search_result, list);
        adapter.addEmptyView(emptyDataView);
        rvContent.setAdapter(adapter);
        // Both gestures are disabled, so onResume is the only place the list is loaded.
        rvContent.setLoadingMoreEnabled(false);
        rvContent.setPullRefreshEnabled(false);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initEvent() {
        adapter.setOnItemClickListener(position -> {
            // Missing game info is replaced with empty text before Gson parsing; Gson gives null
            // for that, and the task's own game id is used then.
            String gameInfo = list.get(position).getGameInfo() == null ? "" : list.get(position).getGameInfo();
            GameDataBean gameDataBean = new Gson().fromJson(gameInfo, GameDataBean.class);
            Bundle bundle = new Bundle();
            // With parsed info, the bean's id is used; otherwise the task's numeric game id is
            // turned into a string.
            bundle.putString("gameId", gameDataBean == null ? String.valueOf(list.get(position).getGameId()) : gameDataBean.getId());
            myStartActivity(GameDetailsActivity.class, bundle);
        });
        adapter.setOnItemLongClickListener(position -> DialogUtils.showDialog("删除任务", "", getActivity(),
				view -> {
					// Only the task record is deleted here. The visible rows change the next time
					// onResume reloads from TaskManager.
					if (true == TaskManager.getInstance().deleteTaskByGameId(list.get(position).getGameId())) {
						ToastMessage("删除成功");
					} else {
						ToastMessage("删除失败，请稍后重试");
					}
				}));
    }

    @Override
    protected void startFunction() {
    }

    @Override
    public void onResume() {
        super.onResume();
        List<MyTask> allCompleteTask = TaskManager.getInstance().getAllCompleteTaskList();
        // Clearing and then refilling the same instance keeps the adapter's reference valid.
        list.clear();
        list.addAll(allCompleteTask);
        adapter.notifyDataSetChanged();
    }
}

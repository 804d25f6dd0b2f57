/*
 * Lists the download tasks that TaskManager reports as in progress. The list is refilled on every
 * resume, and paging and refresh are turned off. Tapping a row opens GameDetailsActivity with an
 * id taken from the task's JSON game info, or from its game id when there is no info.
 * Long-pressing a row opens a delete dialog. On confirm, it first calls delDownload and then
 * deleteTaskByGameId for that game id, and a toast shows whether the delete worked.
 */
package com.ixvozo.aiwanzhu.box.views.fragments;

import android.os.Bundle;

import butterknife.BindView;

import com.google.gson.Gson;
import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.activities.game.GameDetailsActivity;
import com.ixvozo.aiwanzhu.box.bean.GameDataBean;
import com.ixvozo.aiwanzhu.box.common.adapter.MyDownloadingAdapter;
import com.ixvozo.aiwanzhu.box.common.base.BaseFragment;
import com.ixvozo.aiwanzhu.box.common.utils.DialogUtils;
import com.ixvozo.aiwanzhu.box.download.MyTask;
import com.ixvozo.aiwanzhu.box.download.TaskManager;
import com.ixvozo.aiwanzhu.box.views.common.EmptyDataView;
import com.ixvozo.aiwanzhu.box.views.common.MXRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 下载中
 */
public class MyDownloadingFragment extends BaseFragment {
	@BindView(R.id.rv_content)
	MXRecyclerView rvContent;

	private MyDownloadingAdapter adapter;

	/**
	 * Shared with the adapter; onResume clears and refills this same instance.
	 */
	private List<MyTask> list = new ArrayList<>();

	@Override
	protected void setContentView() {
		setContentView(R.layout.frag_refresh_list);
	}

	@Override
	protected void initUI() {
		EmptyDataView emptyDataView = new EmptyDataView(getActivity());
		emptyDataView.setMsg("没有正在下载的游戏~");
		emptyDataView.setIcon(R.mipmap.img_no_data);
		adapter = new MyDownloadingAdapter(getContext(), R.layout.item_my_download, list);
		adapter.addEmptyView(emptyDataView);
		rvContent.setAdapter(adapter);
		rvContent.setLoadingMoreEnabled(false);
		// With both gestures off, nothing reloads the list except onResume.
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
			// When Gson yields null, the task's game id is turned into a string as the fallback.
			bundle.putString("gameId", gameDataBean == null ? String.valueOf(list.get(position).getGameId()) : gameDataBean.getId());
			myStartActivity(GameDetailsActivity.class, bundle);
		});
		adapter.setOnItemLongClickListener(position -> DialogUtils.showDialog("删除任务", "", getActivity(),
				view -> {
					// The confirm action does nothing on an empty list.
					if (list.size() > 0) {
						// delDownload runs before the task record is deleted. The toast depends
						// only on the result of deleteTaskByGameId.
						TaskManager.getInstance().delDownload(list.get(position).getGameId());
						if (true == TaskManager.getInstance().deleteTaskByGameId(list.get(position).getGameId())) {
							ToastMessage("删除成功");
						} else {
							ToastMessage("删除失败，请稍后重试");
						}
					}
				}));
	}

	@Override
	protected void startFunction() {
	}

	@Override
	public void onResume() {
		super.onResume();

		// Fetched fresh on each resume, so tasks that finished or were removed elsewhere are
		// reflected.
		List<MyTask> downLoadTask = TaskManager.getInstance().getAllDownLoadingTask();
		list.clear();
		list.addAll(downLoadTask);
		adapter.notifyDataSetChanged();
	}
}

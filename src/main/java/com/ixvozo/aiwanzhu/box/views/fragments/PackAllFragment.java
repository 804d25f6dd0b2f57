/*
 * Shows a paged list of gift packs from "Game/giftAllList", with pull-to-refresh and load-more.
 * The page field is shared by onRefresh, onLoadMore, the claim callback and onActivityResult, and
 * each of them resets or advances it before reloading. Tapping a row opens PackDetailActivity with
 * request code 101. Tapping a row's child view claims the pack through "Game/giftGet". A
 * successful claim reloads page 1, copies the returned code to the clipboard and shows the server
 * message. A returning activity with result code 101 triggers onRefresh.
 */
package com.ixvozo.aiwanzhu.box.views.fragments;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.activities.pack.PackDetailActivity;
import com.ixvozo.aiwanzhu.box.bean.PackInfoBean;
import com.ixvozo.aiwanzhu.box.bean.PackPageListBean;
import com.ixvozo.aiwanzhu.box.bean.PackReceiveBean;
import com.ixvozo.aiwanzhu.box.common.adapter.PackAllAdapter;
import com.ixvozo.aiwanzhu.box.common.base.BaseFragment;
import com.ixvozo.aiwanzhu.box.common.net.AllCallback;
import com.ixvozo.aiwanzhu.box.common.net.HttpUtils;
import com.ixvozo.aiwanzhu.box.views.common.EmptyDataView;
import com.ixvozo.aiwanzhu.box.views.common.MXRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 全部礼包
 */
public class PackAllFragment extends BaseFragment implements XRecyclerView.LoadingListener {
	/**
	 * Bound by PackAllFragment_ViewBinding when the view is created.
	 */
	@BindView(R.id.rv_content)
	MXRecyclerView rvContent;

	private PackAllAdapter adapter;
	private List<PackInfoBean> list = new ArrayList<>();
	/**
	 * 1-based page number sent as page_curr. Set to 1 for a reload, raised for load-more, and
	 * given back after a failed load-more.
	 */
	private int page = 1;

	@Override
	protected void setContentView() {
		setContentView(R.layout.frag_refresh_list);
	}

	@Override
	protected void initUI() {
		EmptyDataView emptyDataView = new EmptyDataView(getActivity());
		emptyDataView.setIcon(R.mipmap.img_no_data);
		emptyDataView.setMsg("暂时没有数据哦");
		adapter = new PackAllAdapter(getContext(), R.layout.item_pack_all, list);
		adapter.addEmptyView(emptyDataView);
		rvContent.setAdapter(adapter);
		rvContent.setLoadingListener(this);
		rvContent.setLoadingMoreEnabled(true);
		rvContent.setPullRefreshEnabled(true);
	}

	@Override
	protected void initData() {
		// The first page is loaded once here, not on every resume; later reloads come from
		// gestures, claims or the activity result.
		getPackAllListData();
	}

	@Override
	protected void initEvent() {
		adapter.setOnItemClickListener(position -> {
			Intent intent = new Intent(getActivity(), PackDetailActivity.class);
			intent.putExtra("giftPackageId", list.get(position).getId());
			// The pack id is passed as giftPackageId.
			startActivityForResult(intent, 101);
		});
		adapter.setOnItemChildClickListener((view, position) -> {
			PackInfoBean packInfoBean = list.get(position);
			// A package_get of "0" makes the tap do nothing; any other value sends a claim for
			// that pack id.
			if (!packInfoBean.getPackage_get().equals("0")) {
				Map<String, String> map = new HashMap<>();
				map.put("packid", packInfoBean.getId());
				packReceive(map);
			}
		});
	}

	@Override
	protected void startFunction() {
	}

	@Override
	public void onRefresh() {
		page = 1;
		getPackAllListData();
	}

	@Override
	public void onLoadMore() {
		page++;
		getPackAllListData();
	}

	/**
	 * 获取全部礼包列表
	 */
	private void getPackAllListData() {
		Map<String, String> map = new HashMap<>();
		map.put("page_curr", "" + page);
		// The same request serves refresh and load-more; the current page value decides whether
		// the list is replaced or extended.
		HttpUtils.getInstance().post(map, "Game/giftAllList", new AllCallback<PackPageListBean>(PackPageListBean.class) {
			@Override
			public void onError(Call call, Exception e) {
				rvContent.loadMoreComplete();
				rvContent.refreshComplete();
				// A failed load-more gives its page back, so the next one asks for it again.
				if (page > 1) {
					page--;
				}
			}

			@Override
			public void onResponse(PackPageListBean data) {
				rvContent.loadMoreComplete();
				rvContent.refreshComplete();
				// A non-200 response shows the server's message as a toast, and the list is left
				// unchanged.
				if (data != null) {
					if (200 == data.getCode()) {
						if (data.getData() != null) {
							// Page 1 replaces the contents; later pages append.
							if (page == 1)
								list.clear();
							// Example: page_total 2 and a load-more that reaches page 3 gives 3 >
							// 2 and 3 > 1, so a toast is shown and nothing is added.
							if (page > data.getData().getPage_total() && page > 1) {
								ToastMessage("没有更多数据");
								return;
							}
							list.addAll(data.getData().getInfo());
							adapter.notifyDataSetChanged();
						}
					} else
						ToastMessage(data.getMessage());
				}
			}
		});
	}

	/**
	 * 礼包领取
	 */
	private void packReceive(Map<String, String> params) {
		HttpUtils.getInstance().post(params, "Game/giftGet", new AllCallback<PackReceiveBean>(PackReceiveBean.class) {
			@Override
			public void onError(Call call, Exception e) {
			}

			@Override
			public void onResponse(PackReceiveBean data) {
				// A null body counts as a failed claim and shows a toast.
				if (data == null) {
					ToastMessage("领取礼包失败，请稍后重试");
				} else {
					if (data.getCode() == 200) {
						// After a successful claim the list is fetched again from page 1.
						page = 1;
						getPackAllListData();
						//获取剪贴板管理器：
						ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
						// 创建普通字符型ClipData
						ClipData mClipData = ClipData.newPlainText("Label", data.getData().getCode());
						// 将ClipData内容放到系统剪贴板里。
						cm.setPrimaryClip(mClipData);
						ToastMessage(data.getMessage() + "，并已复制到粘贴板！");
					} else {
						// A claim refused by the server shows its message, and the list is not
						// reloaded.
						ToastMessage(data.getMessage());
					}
				}
			}
		});
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only the result code is checked. A value of 101 resets page to 1 through onRefresh.
		if (101 == resultCode) {
			onRefresh();
		}
	}
}

/*
 * Shows one category of tasks, chosen by the taskType extra, with the category's title, content
 * text and a vertical list of task items. The type decides the screen title and is sent as the
 * type parameter to Personal/taskListByType on every onResume. setTaskData then writes the
 * category text, refills the shared taskList in place and notifies the adapter.
 */
package com.ixvozo.aiwanzhu.box.activities.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.bean.TaskBean;
import com.ixvozo.aiwanzhu.box.bean.TaskCateBean;
import com.ixvozo.aiwanzhu.box.bean.TaskListBean;
import com.ixvozo.aiwanzhu.box.common.adapter.TaskListAdapter;
import com.ixvozo.aiwanzhu.box.common.base.BaseActivity;
import com.ixvozo.aiwanzhu.box.common.net.AllCallback;
import com.ixvozo.aiwanzhu.box.common.net.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 任务列表
 */
public class TaskListActivity extends BaseActivity {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_cate_title)
    TextView tvCateTitle;
    @BindView(R.id.tv_cate_content)
    TextView tvCateContent;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;

    // 1 新手任务，其他为日常任务
    private String taskType = "1";
    /**
     * Passed to adapter in initUI and refilled by setTaskData without being reassigned.
     */
    private List<TaskBean> taskList = new ArrayList<>();
    private TaskListAdapter adapter;

    @Override
    protected void setContentView() {
        setContentView(R.layout.aty_task_list);
    }

    @Override
    protected void initUI() {
        // A missing extra keeps the default 1. For example, an extra of 2 gives the title 日常任务 and
        // sends type 2.
        if (getIntent().getExtras().getString("taskType") != null) {
            taskType = getIntent().getExtras().getString("taskType");
        }

        if (taskType.equals("1")) {
            tvTitle.setText("新手任务");
        } else {
            tvTitle.setText("日常任务");
        }

        adapter = new TaskListAdapter(this, R.layout.item_task_list, taskList);
        rvContent.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvContent.setAdapter(adapter);
    }

    /**
     * Left empty because onResume loads the list, including on first display.
     */
    @Override
    protected void initData() {
    }

    @Override
    protected void initEvent() {
        imgBack.setOnClickListener(view -> finish());
    }

    @Override
    protected void startFunction() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so the list is fetched again each time.
        getTaskListData();
    }

    private void setTaskData(TaskCateBean response) {
        tvCateTitle.setText(response.getTitle());
        tvCateContent.setText(response.getContent());
        taskList.clear();
        // Items are replaced wholesale, not merged, and rvContent is made visible only once data
        // has arrived.
        taskList.addAll(response.getList());
        adapter.notifyDataSetChanged();
        rvContent.setVisibility(View.VISIBLE);
    }

    private void getTaskListData() {
        Map<String, String> params = new HashMap<>();
        // 任务类型
        params.put("type", taskType);

        HttpUtils.getInstance().post(params, "Personal/taskListByType",
                new AllCallback<TaskListBean>(TaskListBean.class) {
                    @Override
                    public void onResponse(TaskListBean response) {
                        // A null response does nothing and onError is empty, so a failed request
                        // leaves the old list in place.
                        if (response != null) {
                            if (200 == response.getCode()) {
                                setTaskData(response.getData());
                            } else {
                                ToastMessage(response.getMessage());
                            }
                        }

                    }

                    @Override
                    public void onError(Call call, Exception e) {
                    }
                });
    }
}

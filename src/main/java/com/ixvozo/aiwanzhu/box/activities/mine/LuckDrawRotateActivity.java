/*
 * Runs the coin lottery wheel screen: initData fetches the prize items and the recent win log, and
 * setData loads the items into both itemList and the wheel, in the same order, and the log into a
 * scrolling marquee. The wheel's go button posts a draw request, and the returned prize name is
 * matched against itemList to pick the slot to spin to. When the spin ends the result message is
 * shown, and for a non-zero slot refreshData fetches the log again. The marquee flips only between
 * onStart and onStop.
 */
package com.ixvozo.aiwanzhu.box.activities.mine;

import android.view.View;

import butterknife.BindView;

import com.stx.xmarqueeview.XMarqueeView;
import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.bean.LuckDrawResultBean;
import com.ixvozo.aiwanzhu.box.bean.LuckDrawRotateBean;
import com.ixvozo.aiwanzhu.box.bean.LuckDrawRotateDataBean;
import com.ixvozo.aiwanzhu.box.bean.LuckRotateItemBean;
import com.ixvozo.aiwanzhu.box.common.adapter.LuckDrawRecordAdapter;
import com.ixvozo.aiwanzhu.box.common.base.BaseActivity;
import com.ixvozo.aiwanzhu.box.common.net.AllCallback;
import com.ixvozo.aiwanzhu.box.common.net.HttpUtils;
import com.ixvozo.aiwanzhu.box.views.common.TurntableLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 介   绍：流星抽奖
 */
public class LuckDrawRotateActivity extends BaseActivity {

    @BindView(R.id.record_queue)
    XMarqueeView recordQueue;
    @BindView(R.id.tl_rotate)
    TurntableLayout tlRotate;

    /**
     * Log lines for the marquee, cleared and refilled in place on each load rather than replaced.
     */
    private List<String> recordList = new ArrayList<>();
    /**
     * Mirrors the items given to the wheel, so a position here is also the wheel's slot index.
     */
    private List<LuckRotateItemBean> itemList = new ArrayList<>();
    private LuckDrawRecordAdapter recordAdapter;

    @Override
    protected void setContentView() {
        setContentView(R.layout.aty_luck_draw_rotate);
    }

    @Override
    protected void initUI() {
        showTitleBack();

        setTitleText("金币抽奖");
        setTitleRightText("中奖记录", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myStartActivity(LuckDrawDetailsActivity.class);
            }
        });
    }

    @Override
    protected void startFunction() {

    }

    @Override
    protected void initData() {
        // Posts with no parameters; a non-200 code shows the server message, while a null body or
        // a network error leaves the wheel without items.
        HttpUtils.getInstance().post(null, "Personal/meteorLottery",  new AllCallback<LuckDrawRotateBean>(LuckDrawRotateBean.class) {
            @Override
            public void onResponse(LuckDrawRotateBean response) {
                if (response != null){
                    if (200 == response.getCode()){
                        if (response.getData() != null){
                            setData(response.getData());
                        }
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

    @Override
    protected void initEvent() {
        tlRotate.setOnEventListener(new TurntableLayout.OnEventListener() {
            @Override
            public void onClickBtnGo() {
                HttpUtils.getInstance().post(null, "Personal/meteorLotteryDraw",  new AllCallback<LuckDrawResultBean>(LuckDrawResultBean.class) {
                    @Override
                    public void onResponse(LuckDrawResultBean response) {
                        if (response != null){
                            if (200 == response.getCode()){
                                // Linear search by name: for items [A, B, C] and a drawn item B
                                // the wheel spins to index 1; if no name matches, nothing spins
                                // and no message appears.
                                for (int i = 0; i < itemList.size(); i++) {
                                    if (itemList.get(i).getName().equals(response.getData().getItem())){
                                        tlRotate.rotate(i, response.getData().getMessage());
                                        return;
                                    }
                                }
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

            @Override
            public void onAnimationEnd(int index, String msg) {
                ToastMessage(msg);
                // Slot 0 only shows the message; any other slot also reloads the win log.
                if (index > 0){
                    refreshData();
                }
            }
        });

    }

    @Override
    public void onStart() {
        super.onStart();
        // Flipping follows the visible lifetime: started here and stopped in onStop.
        recordQueue.startFlipping();
    }
    @Override
    public void onStop() {
        super.onStop();
        recordQueue.stopFlipping();
    }

    private void setData(LuckDrawRotateDataBean data) {
        recordList.clear();
        recordList.addAll(data.getLog());
        // The marquee adapter is created once, on the first load; later loads only refill
        // recordList.
        if (recordAdapter == null){
            recordAdapter = new LuckDrawRecordAdapter(recordList);
            recordQueue.setAdapter(recordAdapter);
        }
        itemList.clear();
        itemList.addAll(data.getItem());
        // Takes the same source list as itemList, so the two stay index-aligned.
        tlRotate.setDatas(data.getItem());
    }

    private void refreshData(){
        // Requests the same data as initData but updates only the log; the wheel items stay as
        // they are.
        HttpUtils.getInstance().post(null, "Personal/meteorLottery",  new AllCallback<LuckDrawRotateBean>(LuckDrawRotateBean.class) {
            @Override
            public void onResponse(LuckDrawRotateBean response) {
                if (response != null){
                    if (200 == response.getCode()) {
                        if (response.getData() != null) {
                            recordList.clear();
                            recordList.addAll(response.getData().getLog());
                            // Flipping is stopped around setData so the marquee restarts on the
                            // new lines; this path expects setData to have created recordAdapter
                            // already.
                            recordQueue.stopFlipping();
                            recordAdapter.setData(recordList);
                            recordQueue.startFlipping();
                        }
                    } else {
                        ToastMessage(response.getMessage());
                    }
                } else {
                    ToastMessage("数据获取失败，请稍后重试");
                }
            }

            @Override
            public void onError(Call call, Exception e) {

            }
        });
    }
}

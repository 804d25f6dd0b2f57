/*
 * Runs the skin lottery wheel for activity id 1, using its own back icon, record link and title
 * from the layout instead of the shared title bar. initData and refreshData post actid to the
 * lottery endpoint, and setData fills the title, the marquee log and the wheel, keeping itemList
 * in the wheel's order. The go button posts actid to the draw endpoint, and the drawn prize name
 * is matched against itemList to choose the slot to spin to. After a spin to a non-zero slot the
 * log is fetched again. The marquee adapter is only created once a non-empty log arrives.
 */
package com.ixvozo.aiwanzhu.box.activities.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.stx.xmarqueeview.XMarqueeView;
import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.bean.LuckDrawResultBean;
import com.ixvozo.aiwanzhu.box.bean.LuckRotateItemBean;
import com.ixvozo.aiwanzhu.box.bean.LuckSkinRotateBean;
import com.ixvozo.aiwanzhu.box.bean.LuckSkinRotateDataBean;
import com.ixvozo.aiwanzhu.box.common.adapter.LuckDrawRecordAdapter;
import com.ixvozo.aiwanzhu.box.common.base.BaseActivity;
import com.ixvozo.aiwanzhu.box.common.net.AllCallback;
import com.ixvozo.aiwanzhu.box.common.net.HttpUtils;
import com.ixvozo.aiwanzhu.box.views.common.TurntableLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 介   绍：皮肤抽奖
 */
public class LuckSkinRotateActivity extends BaseActivity {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_record)
    TextView tvRecord;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.record_queue)
    XMarqueeView recordQueue;
    @BindView(R.id.tl_rotate)
    TurntableLayout tlRotate;

    private List<String> recordList = new ArrayList<>();
    private List<LuckRotateItemBean> itemList = new ArrayList<>();
    /**
     * Stays null until a response carries at least one log line; setData and refreshData both
     * create it lazily.
     */
    private LuckDrawRecordAdapter recordAdapter;

    @Override
    protected void setContentView() {
        setContentView(R.layout.aty_luck_skin_rotate);
    }

    /**
     * Empty because this screen's header views come from the layout bindings and are wired in
     * initEvent.
     */
    @Override
    protected void initUI() {
    }

    @Override
    protected void startFunction() {

    }

    @Override
    protected void initData() {
        Map<String, String> params = new HashMap<>();
        // Fixed activity id; refreshData and the draw request send the same value.
        params.put("actid", "1");
        HttpUtils.getInstance().post(params, "Personal/actLottery",  new AllCallback<LuckSkinRotateBean>(LuckSkinRotateBean.class) {
            @Override
            public void onResponse(LuckSkinRotateBean response) {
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
        imgBack.setOnClickListener(view -> {
            goBack();
        });
        tvRecord.setOnClickListener(view -> {
            myStartActivity(LuckDrawDetailsActivity.class);
        });
        tlRotate.setOnEventListener(new TurntableLayout.OnEventListener() {
            @Override
            public void onClickBtnGo() {
                Map<String, String> params = new HashMap<>();
                params.put("actid", "1");
                HttpUtils.getInstance().post(params, "Personal/actLotteryDraw",  new AllCallback<LuckDrawResultBean>(LuckDrawResultBean.class) {
                    @Override
                    public void onResponse(LuckDrawResultBean response) {
                        if (response != null){
                            if (200 == response.getCode()){
                                // Example: items [A, B, C] and a drawn item C spin the wheel to
                                // index 2; an unmatched name leaves the wheel still and shows no
                                // message.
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
                // Slot 0 only shows the message; any other slot also reloads the log.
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

    private void setData(LuckSkinRotateDataBean data) {
        tvTitle.setText(data.getTitle());

        recordList.clear();
        recordList.addAll(data.getLog());
        // An empty log leaves the marquee without an adapter until a later non-empty refresh
        // creates one.
        if (recordList.size() > 0){
            if (recordAdapter == null){
                recordAdapter = new LuckDrawRecordAdapter(recordList);
                recordQueue.setAdapter(recordAdapter);
            }
        }
        itemList.clear();
        itemList.addAll(data.getItem());
        // Fed from the same list as itemList, so the two share indexes.
        tlRotate.setDatas(data.getItem());
    }

    private void refreshData(){
        Map<String, String> params = new HashMap<>();
        params.put("actid", "1");
        // Reloads the same activity data but updates only the log; the title and wheel stay as
        // they were.
        HttpUtils.getInstance().post(params, "Personal/actLottery",  new AllCallback<LuckSkinRotateBean>(LuckSkinRotateBean.class) {
            @Override
            public void onResponse(LuckSkinRotateBean response) {
                if (response != null){
                    if (200 == response.getCode()) {
                        if (response.getData() != null) {
                            recordList.clear();
                            recordList.addAll(response.getData().getLog());
                            // An empty refreshed log skips this block, so the adapter is not given
                            // the empty list.
                            if (recordList.size() > 0){
                                if (recordAdapter == null) {
                                    recordAdapter = new LuckDrawRecordAdapter(recordList);
                                    recordQueue.setAdapter(recordAdapter);
                                }
                                // Flipping is stopped around the data swap and restarted so the
                                // marquee runs on the new lines.
                                recordQueue.stopFlipping();
                                recordAdapter.setData(recordList);
                                recordQueue.startFlipping();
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
}

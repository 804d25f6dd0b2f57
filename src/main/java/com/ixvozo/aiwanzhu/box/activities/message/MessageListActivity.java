/*
 * Lists rebate messages for one game recharge order and lets the user submit the manual ones.
 * initData reads the order from the intent extras, fills the header and requests messages for that
 * appid and order date. The reply replaces the list shared with the adapter and recounts op_type 2
 * entries into manualSubmitCount, which both colors the submit button and gates the submit
 * request. Item taps open MessageDetailsActivity, while child taps branch on op_type. A successful
 * submit opens the rebate log and closes this screen.
 */
package com.ixvozo.aiwanzhu.box.activities.message;

import android.content.Intent;
import android.text.Html;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.activities.mine.RebateActivity;
import com.ixvozo.aiwanzhu.box.bean.BaseBean;
import com.ixvozo.aiwanzhu.box.bean.MessageListBean;
import com.ixvozo.aiwanzhu.box.bean.MessageListDataBean;
import com.ixvozo.aiwanzhu.box.common.adapter.MessageListAdapter;
import com.ixvozo.aiwanzhu.box.common.base.BaseActivity;
import com.ixvozo.aiwanzhu.box.common.base.MApplication;
import com.ixvozo.aiwanzhu.box.common.net.AllCallback;
import com.ixvozo.aiwanzhu.box.common.net.HttpUtils;
import com.ixvozo.aiwanzhu.box.views.common.EmptyDataView;
import com.ixvozo.aiwanzhu.box.views.common.GameIconView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * <p>消息列表</p>
 */
public class MessageListActivity extends BaseActivity {
    @BindView(R.id.img_app_icon)
    GameIconView imgAppIcon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_class)
    TextView tvClass;
    @BindView(R.id.tv_game_recharge_time)
    TextView tvRechargeTime;
    @BindView(R.id.tv_game_recharge_amount)
    TextView tvRechargeAmount;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_submit_btn)
    TextView tvSubmit;
    private MessageListAdapter adapter;
    /**
     * The adapter is built on this same list instance, so the response handler changes it in place
     * and calls notifyDataSetChanged rather than replacing it.
     */
    private List<MessageListDataBean> list = new ArrayList<>();
    private String appid;
    private String appIcon;
    private String appName;
    private String subName;
    private String orderAmount;
    private String orderDate;
    private String serverName;
    private String roleID;
    private String roleName;
    /**
     * Number of loaded messages with op_type 2; it stays 0 until a successful list reply, so the
     * submit button refuses before then.
     */
    private int manualSubmitCount =0;

    @Override
    protected void setContentView() {
        setContentView(R.layout.aty_message_list);

    }

    @Override
    protected void initUI() {
        showTitleBack();
        setTitleText("返利活动");
        // The title-bar action opens the rebate log without finishing this screen, unlike gotoLog.
        setTitleRightText("申请记录", view -> startActivity(new Intent(this, RebateActivity.class)));
        EmptyDataView emptyDataView = new EmptyDataView(this);
        emptyDataView.setIcon(R.mipmap.img_no_data);
        emptyDataView.setMsg("暂时没有返利活动");
        adapter = new MessageListAdapter(this, R.layout.item_message, list);
        adapter.addEmptyView(emptyDataView);
        rvList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvList.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // All these values come from the launching intent, which must carry extras; appid and
        // orderDate are reused by both requests, serverName, roleID and roleName only by the
        // submit request, and the rest only fill the header.
        appid = getIntent().getExtras().getString("appid");
        appIcon = getIntent().getExtras().getString("app_icon");
        appName = getIntent().getExtras().getString("app_name");
        subName = getIntent().getExtras().getString("sub_name");
        orderAmount = getIntent().getExtras().getString("order_amount");
        orderDate = getIntent().getExtras().getString("order_date");
        serverName = getIntent().getExtras().getString("server_name");
        roleID = getIntent().getExtras().getString("role_id");
        roleName = getIntent().getExtras().getString("role_name");
        imgAppIcon.load( appIcon);
        tvName.setText(appName);
        tvClass.setText("【" + subName + "】");
        tvRechargeTime.setText("充值日期：" + orderDate);
        // The amount is placed inside a colored font tag and parsed with Html.fromHtml, so only
        // the amount is tinted.
        tvRechargeAmount.setText(Html.fromHtml("未提交金额：<font color='#EB4F4D'>" + orderAmount + "</font>"));
        getMessageListData();
    }

    @Override
    protected void initEvent() {
        adapter.setOnItemClickListener(position -> {
            Intent intent = new Intent(getActivity(), MessageDetailsActivity.class);
            // Any row opens its detail page, whatever its op_type.
            intent.putExtra("messageId", list.get(position).getId());
            startActivity(intent);
        });
        adapter.setOnItemChildClickListener((view, position) -> {
            // op_type 3 opens a WeChat customer service chat, op_type 2 opens the detail page like
            // a row tap, and any other op_type ignores the child click.
            if (list.get(position).getOp_type() == 3) {
                IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
                // 需要微信支持客服会话功能
                if (api.getWXAppSupportAPI() >= Build.SUPPORT_OPEN_CUSTOMER_SERVICE_CHAT) {
                    WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
                    req.corpId = "YOUR_CORP_ID";// 企业ID
                    req.url = "https://work.weixin.qq.com/kfid/YOUR_KF_ID"; // 客服URL
                    api.sendReq(req);
                }

            } else if (list.get(position).getOp_type() == 2) {
                Intent intent = new Intent(getActivity(), MessageDetailsActivity.class);
                intent.putExtra("messageId", list.get(position).getId());
                startActivity(intent);
            }
        });
        tvSubmit.setOnClickListener(view -> {
            // An empty list and a list without op_type 2 entries get different toasts; only a
            // positive manualSubmitCount sends the request. Example: op_types 1, 2, 2 give a count
            // of 2, so the tap submits.
            if (list.size() <= 0) {
                ToastMessage("没有可以提交的返利");
                return;
            }
            if(manualSubmitCount >0) {
                rebateSubmit();
            }else {
                ToastMessage("没有需要手动提交的返利");
            }

        });
    }

    private void gotoLog() {
        startActivity(new Intent(this, RebateActivity.class));
        // Finishing here keeps this screen off the back stack once a submit has succeeded.
        finish();
    }

    /**
     * 返利消息
     */
    private void getMessageListData() {
        // Without a login no request is made, so the list stays empty and manualSubmitCount stays
        // 0.
        if (!MApplication.getInstance().getUserIsLogin()) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("appid", appid);
        // The order date is sent as pay_time here but as order_date in rebateSubmit.
        map.put("pay_time", orderDate);
        HttpUtils.getInstance().post(map, "Personal/myRebateAppNewsList", new AllCallback<MessageListBean>(MessageListBean.class) {
            @Override
            public void onResponse(MessageListBean bean) {
                if (bean != null && bean.getCode() == 200) {
                    list.clear();
                    list.addAll(bean.getData());
                    adapter.notifyDataSetChanged();
                    // The count is reset before recounting, so each reply reflects only the
                    // messages just loaded.
                    manualSubmitCount =0;
                    for (MessageListDataBean message:list){
                        if(message.getOp_type() ==2){
                            manualSubmitCount++;
                        }
                    }
                    // The orange background marks that a manual submit is possible; gray means it
                    // is not. The click handler decides from manualSubmitCount, not from the background.
                    if(manualSubmitCount >0){
                        tvSubmit.setBackground(getResources().getDrawable(R.drawable.shape_gradient_orange_yellow_30));
                    }else {
                        tvSubmit.setBackground(getResources().getDrawable(R.drawable.shape_gray_666666_30));
                    }

                }
            }

            @Override
            public void onError(Call call, Exception e) {

            }
        });
    }

    /**
     * 提交
     */
    private void rebateSubmit() {
        Map<String, String> map = new HashMap<>();
        map.put("appid", appid);
        map.put("order_date", orderDate);
        map.put("server_name", serverName);
        map.put("role_id", roleID);
        map.put("role_name", roleName);
        HttpUtils.getInstance().post(map, "Personal/myRebateApplySubmit211229", new AllCallback<BaseBean>(BaseBean.class) {
            @Override
            public void onResponse(BaseBean baseBean) {
                // The server message is shown for every non-null reply; only code 200 moves on to
                // the log, and network errors are ignored.
                if (baseBean != null) {
                    ToastMessage(baseBean.getMessage());
                    if (baseBean.getCode() ==200){
                        gotoLog();
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e) {

            }
        });
    }

    @Override
    protected void startFunction() {

    }

}

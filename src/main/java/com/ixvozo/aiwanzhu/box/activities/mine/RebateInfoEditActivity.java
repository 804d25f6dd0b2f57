/*
 * Edits one rebate application. initData reads the id and fetches the detail, and showRebateInfo
 * fills the read-only labels and prefills the editable fields, so an unchanged submit sends the
 * current values back. submitRebateInfo validates the edits and posts them with the same id. The
 * view fields are assigned by the ButterKnife binding class.
 */
package com.ixvozo.aiwanzhu.box.activities.mine;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.bean.BaseBean;
import com.ixvozo.aiwanzhu.box.bean.RebateDetailBean;
import com.ixvozo.aiwanzhu.box.bean.RebateInfoBean;
import com.ixvozo.aiwanzhu.box.common.base.BaseActivity;
import com.ixvozo.aiwanzhu.box.common.net.AllCallback;
import com.ixvozo.aiwanzhu.box.common.net.HttpUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 修改返利信息
 * Loads one rebate application (extra "rebateID") and saves the game fields the user can correct:
 * server, account, role name, role id and WeChat. A successful save returns result code 101.
 */
public class RebateInfoEditActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_news_name)
    TextView tvNewsName;
    @BindView(R.id.tv_game_recharge_amount)
    TextView tvGameRechargeAmount;
    @BindView(R.id.tv_game_recharge_time)
    TextView tvGameRechargeTime;
    @BindView(R.id.ed_game_server)
    EditText edGameServer;
    @BindView(R.id.ed_game_account)
    EditText edGameAccount;
    @BindView(R.id.ed_game_role_account)
    EditText edGameRoleAccount;
    @BindView(R.id.ed_game_role_id)
    EditText edGameRoleId;
    @BindView(R.id.ed_game_wx)
    EditText edGameWx;
    @BindView(R.id.tv_submit_btn)
    TextView tvSubmitBtn;

    /**
     * Set from the intent extras in initData, and both requests send it as "rebate_id".
     */
    private String rebateID = "";

    @Override
    protected void setContentView() {
        setContentView(R.layout.aty_rebate_info_edit);
    }

    @Override
    protected void initUI() {
        showTitleBack();
        setTitleText("修改返利信息");
        tvSubmitBtn.setText("提交修改");
    }

    @Override
    protected void initData() {
        // Precondition: the starting intent carries extras containing "rebateID". getExtras()
        // returns null when no extras were supplied, and this line then throws.
        rebateID = getIntent().getExtras().getString("rebateID");
        getRebateDetail();
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void startFunction() {

    }

    @OnClick(R.id.tv_submit_btn)
    public void onViewClicked(View view) {
        // Only the submit button is bound to this handler, and the id check keeps other views from
        // submitting.
        if (view.getId() == R.id.tv_submit_btn) {
            submitRebateInfo();
        }
    }

    /**
     * 展示返利信息
     */
    private void showRebateInfo(RebateInfoBean data) {
        //游戏标题
        if (!TextUtils.isEmpty(data.getSub_name())) {
            tvTitle.setText(data.getApp_name() + "【" + data.getSub_name() + "】");
        } else {
            tvTitle.setText(data.getApp_name());
        }
        //返利来源
        tvNewsName.setText(data.getNews_name());
        //充值金额
        tvGameRechargeAmount.setText(data.getAmount());
        //充值时间
        tvGameRechargeTime.setText(data.getPay_time());
        //游戏区服
        edGameServer.setText(data.getServer_name());
        //游戏账号
        edGameAccount.setText(data.getUsername());
        //角色名
        edGameRoleAccount.setText(data.getRole_name());
        //角色ID
        edGameRoleId.setText(data.getRoleid());
        //微信
        edGameWx.setText(data.getContact());
    }

    /**
     * 获取返利详情
     */
    private void getRebateDetail() {
        Map<String, String> map = new HashMap<>();
        map.put("rebate_id", rebateID);
        // Network errors and non-200 codes only toast. Only code 200 with data fills the screen.
        HttpUtils.getInstance().post(map, "Personal/myRebateDetail", new AllCallback<RebateDetailBean>(RebateDetailBean.class) {
            @Override
            public void onError(Call call, Exception e) {
                ToastMessage("出错啦，请稍候重试");
            }

            @Override
            public void onResponse(RebateDetailBean response) {
                if (response != null) {
                    if (200 == response.getCode() && response.getData() != null) {
                        showRebateInfo(response.getData());
                    } else {
                        ToastMessage(response.getMessage());
                    }
                } else {
                    ToastMessage("获取数据失败，请稍后重试");
                }
            }
        });
    }

    /**
     * 提交修改
     */
    private void submitRebateInfo() {
        // All five values are trimmed, and the first empty required field is reported. WeChat is
        // optional and is sent even when empty.
        String serverName = edGameServer.getText().toString().trim();
        String username = edGameAccount.getText().toString().trim();
        String roleName = edGameRoleAccount.getText().toString().trim();
        String roleID = edGameRoleId.getText().toString().trim();
        String contact = edGameWx.getText().toString().trim();
        if (TextUtils.isEmpty(serverName)) {
            ToastMessage("请输入游戏区服");
            return;
        }
        if (TextUtils.isEmpty(username)) {
            ToastMessage("请输入游戏账号");
            return;
        }
        if (TextUtils.isEmpty(roleName)) {
            ToastMessage("请输入角色名");
            return;
        }
        if (TextUtils.isEmpty(roleID)) {
            ToastMessage("请输入角色ID");
            return;
        }
        // The keys match the detail field names the server returned, such as "roleid" for the role
        // id.
        Map<String, String> map = new HashMap<>();
        map.put("rebate_id", rebateID);
        map.put("server_name", serverName);
        map.put("username", username);
        map.put("role_name", roleName);
        map.put("roleid", roleID);
        map.put("contact", contact);
        HttpUtils.getInstance().post(map, "Personal/myRebateEdit", new AllCallback<BaseBean>(BaseBean.class) {
            @Override
            public void onError(Call call, Exception e) {
                ToastMessage("出错啦，请稍候重试");
            }

            @Override
            public void onResponse(BaseBean response) {
                // The server message is toasted for any code. Only 200 sets the result and closes
                // the screen, and other codes leave the form open for correction.
                if (response != null) {
                    ToastMessage(response.getMessage());
                    if (200 == response.getCode()) {
                        // The list screen reloads on result code 101.
                        setResult(101);
                        finish();
                    }
                } else {
                    ToastMessage("提交失败，请稍后重试");
                }
            }
        });
    }
}

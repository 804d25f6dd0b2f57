/*
 * Fills a bottom-anchored dialog from one rebate record and wires its three buttons. After the
 * dialog is built, each view is looked up once and filled from the bean. The icon, status and
 * subtitle rows are hidden when their value is empty. The operation status decides whether the
 * edit row is shown or the intro text is replaced. The edit button hands its click to the caller's
 * listener and then closes the dialog, while the news button opens the message details screen.
 */
package com.ixvozo.aiwanzhu.box.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.activities.message.MessageDetailsActivity;
import com.ixvozo.aiwanzhu.box.bean.RebateInfoBean;
import com.ixvozo.aiwanzhu.box.common.base.BaseDialog;
import com.ixvozo.aiwanzhu.box.common.utils.GlideImageLoadUtils;
import com.ixvozo.aiwanzhu.box.views.common.DrawableCenterTextView;

public class RebateInfoDialog {

    /**
     * Expects non-null data whose op_status and newsid are non-null, since equals is called on
     * them directly. The listener is only used when the edit button is tapped.
     */
    public static void show(Context context, RebateInfoBean data, View.OnClickListener listener) {
        // Every id below is looked up in this dialog's content and then used without a null check,
        // so each one has to exist in dia_rebate_detail.
        AlertDialog dialog = BaseDialog.createDialog(context, R.layout.dia_rebate_detail, Gravity.BOTTOM);

        ImageView btnClose = dialog.findViewById(R.id.btn_close);
        ImageView gameImg = dialog.findViewById(R.id.game_img);
        TextView tvTitle = dialog.findViewById(R.id.tv_title);
        TextView tvSub = dialog.findViewById(R.id.tv_sub);
        TextView tvNewsName = dialog.findViewById(R.id.tv_news_name);
        TextView tvNewsBtn = dialog.findViewById(R.id.tv_news_btn);
        TextView tvStatus = dialog.findViewById(R.id.tv_status);
        TextView tvGameServer = dialog.findViewById(R.id.tv_game_server);
        TextView tvGameAccount = dialog.findViewById(R.id.tv_game_account);
        TextView tvGameRoleAccount = dialog.findViewById(R.id.tv_game_role_account);
        TextView tvGameRoleId = dialog.findViewById(R.id.tv_game_role_id);
        TextView tvGameRechargeAmount = dialog.findViewById(R.id.tv_game_recharge_amount);
        TextView tvGameRechargeTime = dialog.findViewById(R.id.tv_game_recharge_time);
        TextView tvGameWx = dialog.findViewById(R.id.tv_game_wx);
        DrawableCenterTextView tvIntroduce = dialog.findViewById(R.id.tv_introduce);
        LinearLayout llEdit = dialog.findViewById(R.id.ll_edit);
        TextView tvEditBtn = dialog.findViewById(R.id.tv_edit_btn);

        //初始化数据
        //游戏icon
        if (TextUtils.isEmpty(data.getApp_icon())) {
            gameImg.setVisibility(View.GONE);
        } else {
            GlideImageLoadUtils.showImageView(context, 0, data.getApp_icon(), gameImg);
        }
        //处理结果
        if (TextUtils.isEmpty(data.getResult())) {
            tvStatus.setVisibility(View.GONE);
        } else {
            tvStatus.setText(data.getResult());
        }
        //游戏标题
        tvTitle.setText(data.getApp_name());
        //副标题
        if (!TextUtils.isEmpty(data.getSub_name())) {
            // The subtitle is wrapped in full-width brackets, so a sub_name of "S1" shows as
            // "【S1】".
            tvSub.setText("【" + data.getSub_name() + "】");
        } else {
            tvSub.setVisibility(View.GONE);
        }
        //返利来源
        tvNewsName.setText(data.getNews_name());
        //游戏区服
        tvGameServer.setText(data.getServer_name());
        //游戏账号
        tvGameAccount.setText(data.getUsername());
        //角色名
        tvGameRoleAccount.setText(data.getRole_name());
        //角色ID
        tvGameRoleId.setText(data.getRoleid());
        //充值金额
        tvGameRechargeAmount.setText(data.getAmount());
        //充值时间
        tvGameRechargeTime.setText(data.getPay_time());
        //微信
        tvGameWx.setText(data.getContact());
        //操作按钮
        if (data.getOp_status().equals("0") || data.getOp_status().equals("3")) {
            // Status "0" or "3" reveals the edit row. Any other status leaves the row as the
            // layout declares it.
            llEdit.setVisibility(View.VISIBLE);
        } else if (data.getOp_status().equals("2")) {
            // Only status "2" swaps in the finished-rebate text. Other values keep the layout's
            // default intro.
            tvIntroduce.setText("返利已处理完毕，祝您游戏愉快！");
        }
        //跳转按钮
        tvNewsBtn.setOnClickListener((v) -> {
            // A newsid of "" or "0" makes the tap do nothing. Otherwise the id goes to the details
            // screen as the string extra "messageId".
            if (!data.getNewsid().equals("") && !data.getNewsid().equals("0")) {
                Intent intent = new Intent(context, MessageDetailsActivity.class);
                intent.putExtra("messageId", data.getNewsid());
                context.startActivity(intent);
            }
        });
        //关闭按钮
        btnClose.setOnClickListener((v) -> {
            dialog.dismiss();
        });
        tvEditBtn.setOnClickListener((v) -> {
            // The caller's listener runs while the dialog is still showing, and the dialog is
            // dismissed only after it returns.
            listener.onClick(v);
            dialog.dismiss();
        });
    }
}

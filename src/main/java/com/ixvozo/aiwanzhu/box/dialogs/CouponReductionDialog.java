/*
 * Shows a full-width coupon list anchored to the bottom of the screen and lets the user claim
 * coupons one at a time. Tapping a child view in a row sends a logged-out user to LoginActivity.
 * For a logged-in user it posts that row's normid to "Coupon/getCouponApp". On a 200 reply the
 * matching entry in the caller's list is set to "1" in place and the adapter redraws, so the
 * caller's list reflects each claim. A help button opens a second, centred dialog with fixed text.
 */
package com.ixvozo.aiwanzhu.box.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.activities.login.LoginActivity;
import com.ixvozo.aiwanzhu.box.bean.GameDetailsCouponInfoBean;
import com.ixvozo.aiwanzhu.box.bean.GetCouponAppBean;
import com.ixvozo.aiwanzhu.box.common.adapter.ReductionCouponAdapter;
import com.ixvozo.aiwanzhu.box.common.base.BaseDialog;
import com.ixvozo.aiwanzhu.box.common.base.MApplication;
import com.ixvozo.aiwanzhu.box.common.net.AllCallback;
import com.ixvozo.aiwanzhu.box.common.net.HttpUtils;
import com.ixvozo.aiwanzhu.box.common.utils.ShowToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 优惠券页面领取dialog
 */

public class CouponReductionDialog extends AlertDialog {


    /**
     * The caller's list, shared with the adapter; getCouponApp reads entries from it by position
     * and updates them by normid.
     */
    private List<GameDetailsCouponInfoBean> dataList;
    /**
     * Kept as a field so the network callback can redraw the list after a successful claim.
     */
    private ReductionCouponAdapter adapter;

    public CouponReductionDialog(Context context,List<GameDetailsCouponInfoBean> dataList) {
        super(context, R.style.ActionSheetDialogStyle);
        this.dataList=dataList;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(true);
        Window window = this.getWindow();
        // AlertDialog may set FLAG_ALT_FOCUSABLE_IM for custom content; clearing it keeps the
        // window from blocking the soft keyboard.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // The layout is set on the window after super.onCreate, so the views below come from
        // dia_reduction.
        window.setContentView(R.layout.dia_reduction);
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        // Full width together with bottom gravity makes the dialog sit as a sheet along the bottom
        // edge.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);

        ImageView btnClose = findViewById(R.id.btn_close);
        TextView btnHelp=(TextView)findViewById(R.id.tv_help);
        RecyclerView rvContent=(RecyclerView)findViewById(R.id.rv_content);

        adapter=new ReductionCouponAdapter(getContext(),R.layout.item_reduction_coupon,dataList);
        // The position indexes straight into dataList, because the adapter was built from that
        // same list.
        adapter.setOnItemChildClickListener((view, position) -> {
            // A logged-out tap opens the login screen, sends no request and leaves this dialog
            // open.
            if(!MApplication.getInstance().getUserIsLogin()){
                Intent intent=new Intent(getContext(), LoginActivity.class);
                getContext().startActivity(intent);
            }else {
                getCouponApp(position);
            }
        });
        rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        rvContent.setAdapter(adapter);

        btnHelp.setOnClickListener(v -> showHelp());
        btnClose.setOnClickListener(v -> dismiss());
    }

    private void showHelp() {
        // The help dialog is separate and has its own close button, so closing it leaves the
        // coupon list showing.
        final AlertDialog dialog = BaseDialog.createDialog(getContext(), R.layout.dia_help_and_intro, Gravity.CENTER);
        TextView tvContent=(TextView) dialog.findViewById(R.id.tv_content);
        TextView tvBtn=(TextView) dialog.findViewById(R.id.tv_btn);

        tvContent.setText("1.用户充值时，可在充值选项里面选择红包抵扣。\n2.在用户中心，我的红包里面可查看已领取的红包。");
        tvBtn.setOnClickListener(v -> dialog.dismiss());
    }

    /**
     * Only an entry whose get_status is "0" sends a request; a tap on any other status does
     * nothing.
     */
    private void getCouponApp(int i) {
        GameDetailsCouponInfoBean bean=dataList.get(i);
        if(bean.getGet_status().equals("0")) {//没领取
            Map<String,String> map=new HashMap<>();
            map.put("normid",bean.getNormid());
            HttpUtils.getInstance().post(map, "Coupon/getCouponApp", new AllCallback<GetCouponAppBean>(GetCouponAppBean.class) {
                @Override
                public void onResponse(GetCouponAppBean data) {
                    if(data!=null){
                        if(200==data.getCode()){
                            ShowToast.showShortToast(getContext(),data.getMessage());
                            // The normid in the reply, not the tapped position, chooses the entry
                            // to mark, and the loop stops at the first match.
                            for (GameDetailsCouponInfoBean bean:dataList
                            ) {
                                if(bean.getNormid().equals(data.getData().getNormid())){
                                    bean.setGet_status("1");
                                    break;
                                }
                            }
                            // The whole list is redrawn, so a claimed row picks up its new status.
                            adapter.notifyDataSetChanged();
                        }else {
                            // On a non-200 code the server's message is shown and the list stays
                            // as it was.
                            ShowToast.showShortToast(getContext(),data.getMessage());
                        }
                    }else {
                        // A null parse result gets a fixed retry message.
                        ShowToast.showShortToast(getContext(),"领取失败，请稍候重试");
                    }
                }

                @Override
                public void onError(Call call, Exception e) {

                }
            });
        }
    }
}

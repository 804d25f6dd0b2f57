/*
 * Shows a centered, full-width coupon claim dialog whose title image, value image and caption
 * depend on the type and normid passed in. onCreate picks the images once. The receive and close
 * taps are forwarded to the listener, and touching outside also dismisses the dialog.
 */
package com.ixvozo.aiwanzhu.box.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvozo.aiwanzhu.box.R;

/**
 * @describe 优惠券领取弹框
 */

public class CouponPopupDialog extends AlertDialog {

    /**
     * Selects the artwork: 1 and 4 have their own branches, and every other value falls to the
     * default.
     */
    private int type;
    /**
     * Read only when type is 4, to pick the value image.
     */
    private int normid;
    private OnClickListener listener;
    private ImageView imgTitle;
    private ImageView imgSub;
    private TextView tvDesc;
    private ImageView btnReceive;
    private ImageView btnClose;

    public CouponPopupDialog(Context context, int type, int normid,
                             OnClickListener listener) {
        super(context, R.style.ActionSheetDialogStyle);
        this.type = type;
        this.normid = normid;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(true);//触摸弹框外部可dismiss
        Window dialogWindow = getWindow();
        dialogWindow.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialogWindow.setContentView(R.layout.dia_coupon_popup);
        dialogWindow.setGravity(Gravity.CENTER);
        //设置弹窗的宽度为和屏幕一样宽，这样就能保证全屏
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.width = ViewGroup.LayoutParams.MATCH_PARENT;
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(p);
        //获取控件并初始化
        imgTitle = findViewById(R.id.img_title);
        imgSub = findViewById(R.id.img_sub);
        tvDesc = findViewById(R.id.tv_desc);
        btnReceive = findViewById(R.id.img_receive);
        btnClose = findViewById(R.id.img_close);
        // Type 1 and the default share the same title image but differ in sub image and caption.
        if (type == 1) {
            imgTitle.setImageResource(R.mipmap.icon_coupon_popup_new);
            imgSub.setImageResource(R.mipmap.icon_coupon_popup_new_recharge);
            tvDesc.setText("- 游戏中充值直接抵扣 -");
        } else if (type == 4) {
            imgTitle.setImageResource(R.mipmap.icon_coupon_popup_login);
            // normid values 4, 6, 7 and 8 each map to their own value image. Any other normid
            // leaves the sub image as the layout defines it.
            if (normid == 4) {
                imgSub.setImageResource(R.mipmap.icon_coupon_popup_val_2);
            } else if (normid == 6) {
                imgSub.setImageResource(R.mipmap.icon_coupon_popup_val_4);
            } else if (normid == 7) {
                imgSub.setImageResource(R.mipmap.icon_coupon_popup_val_6);
            } else if (normid == 8) {
                imgSub.setImageResource(R.mipmap.icon_coupon_popup_val_8);
            }
            tvDesc.setText("- 每日登录都可领取 -");
        } else {
            imgTitle.setImageResource(R.mipmap.icon_coupon_popup_new);
            imgSub.setImageResource(R.mipmap.icon_coupon_popup_val_8);
            tvDesc.setText("- 节日期间每日都可领取 -");
        }
        // Neither button dismisses the dialog here. The listener decides what happens after each
        // tap.
        btnReceive.setOnClickListener(v -> listener.onReceiveClickListener());
        btnClose.setOnClickListener(v -> listener.onCloseClickListener());

    }

    /**
     * Tap callbacks for the receive and close images, supplied through the constructor.
     */
    public interface OnClickListener {
        void onReceiveClickListener();
        void onCloseClickListener();
    }

}

/*
 * Shows a centered, full-width dialog that lists coupon items in a vertical RecyclerView and
 * forwards the receive and close taps to the caller's OnClickListener. Touching outside dismisses
 * the dialog, but the two image buttons only notify the listener, which decides what happens next.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.bean.GameFragmentCouponItemBean;
import com.ixvozo.aiwanzhu.box.common.adapter.CouponNoviceListAdapter;

import java.util.List;

/**
 * @describe 优惠券弹框
 */

public class CouponNoviceDialog extends AlertDialog {

    private List<GameFragmentCouponItemBean> data;
    private Context context;
    /**
     * Receives both button taps. The dialog does not dismiss itself on either tap, so closing is
     * up to the listener.
     */
    private OnClickListener listener;
    private RecyclerView rvContent;
    private ImageView btnReceive;
    private ImageView btnClose;

    private CouponNoviceListAdapter listAdapter;

    public CouponNoviceDialog(Context context, List<GameFragmentCouponItemBean> data,
                              OnClickListener listener) {
        super(context, R.style.ActionSheetDialogStyle);
        this.context = context;
        this.data = data;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unlike the update dialog, this one may be closed by an outside touch, without either
        // listener method being called.
        setCanceledOnTouchOutside(true);//触摸弹框外部可dismiss
        Window dialogWindow = getWindow();
        dialogWindow.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialogWindow.setContentView(R.layout.dia_coupon_novice);
        dialogWindow.setGravity(Gravity.CENTER);
        //设置弹窗的宽度为和屏幕一样宽，这样就能保证全屏
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.width = ViewGroup.LayoutParams.MATCH_PARENT;
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(p);
        //获取控件并初始化
        rvContent = findViewById(R.id.rv_content);
        btnReceive = findViewById(R.id.img_receive);
        btnClose = findViewById(R.id.img_close);
        btnReceive.setOnClickListener(v -> listener.onReceiveClickListener());
        btnClose.setOnClickListener(v -> listener.onCloseClickListener());
        // The list goes to the adapter with item_coupon_novice as each row's layout, and the
        // linear layout manager stacks the rows vertically.
        listAdapter = new CouponNoviceListAdapter(context, R.layout.item_coupon_novice, data);
        rvContent.setAdapter(listAdapter);
        rvContent.setLayoutManager(new LinearLayoutManager(context));
    }

    /**
     * Callbacks for the two image buttons, called once per tap.
     */
    public interface OnClickListener {
        void onReceiveClickListener();
        void onCloseClickListener();
    }

}

/*
 * Builds a bottom dialog with BaseDialog.createDialog that lists a game's gift codes under the
 * app's icon and name. No state is kept; each call to show makes a new dialog. Tapping a child
 * view in a row passes that row's code string to OnCopyListener, which does the copying.
 */
package com.ixvozo.aiwanzhu.box.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.bean.RebateInfoBean;
import com.ixvozo.aiwanzhu.box.common.adapter.RebateCodeAdapter;
import com.ixvozo.aiwanzhu.box.common.base.BaseDialog;
import com.ixvozo.aiwanzhu.box.common.utils.GlideImageLoadUtils;

public class RebateCodeDialog {

    /**
     * Receives the raw code string of the tapped row.
     */
    public interface OnCopyListener {
        void onCopy(String code);
    }

    public static void show(Context context, RebateInfoBean rebateInfoBean, OnCopyListener listener) {
        final AlertDialog dialog = BaseDialog.createDialog(context, R.layout.dia_rebate_code, Gravity.BOTTOM);

        ImageView btnClose = dialog.findViewById(R.id.btn_close);
        ImageView gameImg = dialog.findViewById(R.id.game_img);
        TextView gameTitle = dialog.findViewById(R.id.game_title);
        RecyclerView rvContent = dialog.findViewById(R.id.rv_content);

        // The same gift-code list is indexed in the click handler, so a position maps directly to
        // its code.
        RebateCodeAdapter adapter = new RebateCodeAdapter(dialog.getContext(), R.layout.item_rebate_code, rebateInfoBean.getGift_code());
        adapter.setOnItemChildClickListener((view, position) -> {
            listener.onCopy(rebateInfoBean.getGift_code().get(position));
        });
        // TextUtils.isEmpty is true for null or empty, so the icon is hidden when either holds.
        if(TextUtils.isEmpty(rebateInfoBean.getApp_icon())){
            gameImg.setVisibility(View.GONE);
        }else {
            GlideImageLoadUtils.showImageView(context,0,rebateInfoBean.getApp_icon(),gameImg);
        }
        gameTitle.setText(rebateInfoBean.getApp_name());
        rvContent.setLayoutManager(new LinearLayoutManager(context));
        rvContent.setAdapter(adapter);

        btnClose.setOnClickListener(v -> dialog.dismiss());
    }
}

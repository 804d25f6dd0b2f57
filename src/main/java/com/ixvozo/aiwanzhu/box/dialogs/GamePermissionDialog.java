/*
 * Shows a centred dialog with an app's icon, name, sub name and version, a list of its permissions
 * and an optional privacy-policy link. gameData supplies the header fields. gameInfo supplies the
 * privacy URL and the permission list handed to GamePermissionListAdapter. Both are read in
 * onCreate without null checks, so the caller must supply both.
 */
package com.ixvozo.aiwanzhu.box.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.activities.game.H5WebActivity;
import com.ixvozo.aiwanzhu.box.bean.GameDataBean;
import com.ixvozo.aiwanzhu.box.bean.GameInfoBean;
import com.ixvozo.aiwanzhu.box.common.adapter.GamePermissionListAdapter;
import com.ixvozo.aiwanzhu.box.views.common.GameIconView;

public class GamePermissionDialog extends AlertDialog {
    /**
     * Source of the privacy URL and the permission list.
     */
    private GameInfoBean gameInfo;
    /**
     * Source of the icon, name, sub name and version shown in the header.
     */
    private GameDataBean gameData;

    public GamePermissionDialog(Context context, GameDataBean gameData, GameInfoBean gameInfo) {
        super(context, R.style.ActionSheetDialogStyle);
        this.gameData=gameData;
        this.gameInfo=gameInfo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        Window window = this.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setContentView(R.layout.dia_game_permission);
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = (this.getWindow()).getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        this.getWindow().setAttributes(lp);

        GameIconView imgIcon=(GameIconView)findViewById(R.id.img_app_icon);
        ImageView imgClose=(ImageView)findViewById(R.id.img_close);
        TextView tvName=(TextView)findViewById(R.id.tv_name);
        TextView tvClass=(TextView)findViewById(R.id.tv_class);
        TextView  tvVersion=(TextView)findViewById(R.id.tv_version);
        TextView  tvPolicy=(TextView)findViewById(R.id.tv_policy);
        ListView  lvPermission=(ListView)findViewById(R.id.lv_permission);

        // With no privacy URL the link is hidden; the click handler checks again before it opens
        // anything.
        if(TextUtils.isEmpty(gameInfo.getPrivacy_url())){
            tvPolicy.setVisibility(View.GONE);
        }

        // Opens H5WebActivity with the URL under "content" and a title under "fromPage".
        tvPolicy.setOnClickListener(v -> {
            if(!TextUtils.isEmpty(gameInfo.getPrivacy_url())) {
                Intent intent = new Intent();
                intent.setClass(getContext(), H5WebActivity.class);
                Bundle bundle=new Bundle();
                bundle.putString("content",gameInfo.getPrivacy_url());
                bundle.putString("fromPage","隐私政策");
                intent.putExtras(bundle);
                getContext().startActivity(intent);
            }
        });
        imgClose.setOnClickListener(v -> dismiss());

        imgIcon.load(gameData.getIcon());
        tvName.setText(gameData.getName());
        // The sub name is wrapped in corner brackets, so a sub name "RPG" shows as "【RPG】".
        tvClass.setText("【"+gameData.getSub_name()+"】");
        tvVersion.setText("版本号："+gameData.getVersion());

        // The adapter is built once from the permission list as it is when the dialog is created.
        GamePermissionListAdapter adapter=new GamePermissionListAdapter(getContext(),gameInfo.getPermission());
        lvPermission.setAdapter(adapter);
    }


}

/*
 * Shows a download icon with a badge counting the tasks that TaskManager reports as downloading.
 * While attached, it registers itself with TaskManager as a refresh target and recounts on every
 * onRefresh, whatever path or status arrives. On detach it unregisters. switchIcon swaps between a
 * white icon and the default one along with matching badge colors, without touching the count.
 */
package com.ixvozo.aiwanzhu.box.views.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.download.ITaskRefresh;
import com.ixvozo.aiwanzhu.box.download.MyTask;
import com.ixvozo.aiwanzhu.box.download.TaskManager;

import java.util.List;

public class MDownLoadButton extends LinearLayout implements ITaskRefresh {

    private ImageView imgDownloadIcon;
    private TextView tvDownloadNum;

    public MDownLoadButton(Context context) {
        this(context,null);
    }

    public MDownLoadButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_download,this,true);
        imgDownloadIcon = findViewById(R.id.img_download_icon);
        tvDownloadNum = findViewById(R.id.tv_download_num);
    }

    @Override
    public int getGameID() {
        // Not tied to one game; the badge is computed from all downloading tasks, whatever id is
        // reported here.
        return -1;
    }

    @Override
    protected void onAttachedToWindow() {
        // The badge is counted before registering, so it is correct even if no refresh event ever
        // arrives.
        setButtonInfo();
        TaskManager.getInstance().addRefreshBtn(this);
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        TaskManager.getInstance().removeRefreshBtn(this);
        super.onDetachedFromWindow();
    }

    @Override
    public void onRefresh(String path, int status) {
        setButtonInfo();
    }

    /**
     * True selects the white icon with a white badge and red digits; false selects the default
     * icon with a gradient badge and white digits.
     */
    public void switchIcon(boolean isWhite){
        if (isWhite){
            imgDownloadIcon.setImageResource(R.mipmap.icon_title_download_white);
            tvDownloadNum.setBackgroundResource(R.drawable.shape_white_circle_15);
            tvDownloadNum.setTextColor(getResources().getColor(R.color.text_red));
        }else {
            imgDownloadIcon.setImageResource(R.mipmap.icon_title_download);
            tvDownloadNum.setBackgroundResource(R.drawable.shape_gradient_orange_yellow);
            tvDownloadNum.setTextColor(getResources().getColor(R.color.white));
        }
    }

    public void setButtonInfo(){
        List<MyTask> taskList = TaskManager.getInstance().getAllDownLoadingTask();
        // A null task list counts as zero, which hides the badge.
        int size = taskList == null ? 0 : taskList.size();
        if (size <= 0) {
            tvDownloadNum.setVisibility(GONE);
            tvDownloadNum.setText("0");
        } else {
            tvDownloadNum.setVisibility(VISIBLE);
            tvDownloadNum.setText(String.valueOf(size));
        }
    }
}

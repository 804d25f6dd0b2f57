/*
 * Fills each row of the completed-downloads list from a saved download task. The task's stored
 * game info JSON is parsed with Gson into a CollectionInfoBean, or a minimal bean is built from
 * the task's own id and name. That bean then drives the download button, icon, name, subtitle,
 * tags and size, while the download count views are hidden. A null task leaves the row as it was.
 */
package com.ixvozo.aiwanzhu.box.common.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.bean.CollectionInfoBean;
import com.ixvozo.aiwanzhu.box.common.base.BaseAdapter;
import com.ixvozo.aiwanzhu.box.common.base.BaseViewHolder;
import com.ixvozo.aiwanzhu.box.common.tag.TagFlowLayout;
import com.ixvozo.aiwanzhu.box.download.MyTask;
import com.ixvozo.aiwanzhu.box.views.common.GameIconView;
import com.ixvozo.aiwanzhu.box.views.common.NorProgressButton;

import java.util.List;

/**
 * 我的下载->已完成
 */
public class MyDownloadCompletedAdapter extends BaseAdapter<MyTask, BaseViewHolder> {

    public MyDownloadCompletedAdapter(Context context, int layoutResId, List<MyTask> data) {
        super(context, layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MyTask task, int position) {
        if(task != null){
            GameIconView img_app_icon = holder.findViewById(R.id.img_app_icon);
            TextView tv_name = holder.findViewById(R.id.tv_name);
            TextView tv_class = holder.findViewById(R.id.tv_class);
            TagFlowLayout tflayout = holder.findViewById(R.id.tag);
            TextView tv_size = holder.findViewById(R.id.tv_size);
            TextView tv_down_num = holder.findViewById(R.id.tv_down_num);
            TextView tv_down_txt = holder.findViewById(R.id.tv_down_txt);
            NorProgressButton tv_download = holder.findViewById(R.id.tv_download);


            tflayout.setClickable(false);

            // A null info string is replaced by "" before parsing; a string that is not valid JSON
            // makes Gson throw instead of returning null.
            CollectionInfoBean infoBean= new Gson().fromJson(task.getGameInfo()==null?"":task.getGameInfo(),CollectionInfoBean.class);
            if (infoBean == null) { // saved without its game's info (fromJson gives null for ""): show the task's own
                infoBean = new CollectionInfoBean();
                infoBean.setId(String.valueOf(task.getGameId()));
                // The fallback bean gets type 1 and the task's game id as a string, so a game id
                // of 42 becomes "42".
                infoBean.setType(1);
                infoBean.setName(task.getName());
            }
            // The button gets the parsed or fallback bean, with empty strings for its three other
            // arguments.
            tv_download.setGameInfo(infoBean, "","","");
            if(!TextUtils.isEmpty(infoBean.getIcon())){
                img_app_icon.load(infoBean.getIcon());
                img_app_icon.setVisibility(View.VISIBLE);
            }else{
                img_app_icon.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(infoBean.getName())) {
                // An empty name leaves tv_name's current text in place.
                tv_name.setText(infoBean.getName());
            }
            if (!TextUtils.isEmpty(infoBean.getSub_name())) {
                // A subtitle such as "X" shows as "【X】"; an empty one hides tv_class.
                tv_class.setText("【"+infoBean.getSub_name()+"】");
                tv_class.setVisibility(View.VISIBLE);
            } else {
                tv_class.setVisibility(View.GONE);
            }
            if(infoBean.getTags() != null && infoBean.getTags().size() > 0){
                gameTag(infoBean.getTags(),tflayout);
            } else {
                // Clearing the layout when there are no tags stops a reused row from keeping an
                // earlier task's tags.
                tflayout.removeAllViews();
            }
            if (!TextUtils.isEmpty(infoBean.getSize())) {
                tv_size.setText(infoBean.getSize());
            } else {
                // A missing size shows as "0M".
                tv_size.setText("0M");
            }


            // The count and its label are hidden for every completed task.
            tv_down_num.setVisibility(View.GONE);
            tv_down_txt.setVisibility(View.GONE);

        }

    }
}

/*
 * Lists permission strings in a ListView, showing for each one a title and description looked up
 * in the application-wide permission map held by MApplication. Rows are reused through convertView
 * and a ViewHolder stored as the view's tag, so each getView call only rebinds two TextViews.
 */
package com.ixvozo.aiwanzhu.box.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.common.base.MApplication;

import java.util.ArrayList;
import java.util.List;

public class GamePermissionListAdapter extends BaseAdapter {

    private Context mContext;
    private List<String> mData;

    public GamePermissionListAdapter(Context mContext, List<String> mData) {
        this.mContext = mContext;
        // A null list is replaced by an empty one, so getCount and getView never see null.
        this.mData = mData == null ? new ArrayList<>() : mData;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the position itself, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View view;
        if (convertView == null) {
            // Inflated without a parent, so the root layout params of item_game_permission are not
            // applied.
            view = LayoutInflater.from(mContext).inflate(R.layout.item_game_permission, null);
            holder = new ViewHolder();
            holder.tvTitle = view.findViewById(R.id.tv_title);
            holder.tvContent = view.findViewById(R.id.tv_content);
            view.setTag(holder);
        } else {
            view = convertView;
            // A reused row already carries the holder set as its tag when it was first inflated.
            holder = (ViewHolder) convertView.getTag();
        }
        MApplication mApplication = MApplication.getInstance();
        String permission = mData.get(position);
        // Map values are read as a two-element array: index 0 is the title and index 1 is the
        // description. A permission not in the map shows empty texts.
        String[] permissionInfo = (String[]) mApplication.getPermissionMap().get(permission);
        if (null != permissionInfo) {
            holder.tvTitle.setText(permissionInfo[0]);
            holder.tvContent.setText(permissionInfo[1]);
        } else {
            holder.tvTitle.setText("");
            holder.tvContent.setText("");
        }
        return view;
    }

    private class ViewHolder {
        TextView tvTitle;
        TextView tvContent;
    }
}

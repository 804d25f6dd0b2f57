/*
 * Backs a spinner's popup list with option beans, one text row per option, and colours each row
 * whose value matches the current text. Callers set that text with setCurrTxt, and getView reads
 * it for every row it binds. Rows are reused through a ViewHolder kept in the view's tag.
 */
package com.ixvozo.aiwanzhu.box.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.bean.TradeSpinnerDataBean;

import java.util.List;

public class TradeSpinnerAdapter extends BaseAdapter {
    private Context mContext;
    private List<TradeSpinnerDataBean> mData;
    /**
     * Compared with each option's value in getView. Every option with an equal value is
     * highlighted, so duplicate values all light up.
     */
    private String currTxt;

    public  TradeSpinnerAdapter(Context mContext, List<TradeSpinnerDataBean> tradeSpinnerDataBeans) {
        this.mContext = mContext;
        this.mData = tradeSpinnerDataBeans;
        this.currTxt = "";
    }

    /**
     * Only rows bound after this call show the new highlight. Rows already on screen keep their
     * colour until the list redraws them.
     */
    public void setCurrTxt(String currTxt) {
        this.currTxt = currTxt;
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A null convertView means there is no row to reuse, so one is inflated and its TextView
        // is cached in the tag. Later binds then skip findViewById.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_spinner_popup, null);
            holder.tvOption = convertView.findViewById(R.id.tv_option);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvOption.setText(mData.get(position).getValue());
        // 如果当前选项和默认值相同,设置点亮
        if (mData.get(position).getValue().equals(currTxt)) {
            holder.tvOption.setTextColor(mContext.getResources().getColor(R.color.yellow_fca453));
        } else { // 否则设置黑色
            holder.tvOption.setTextColor(mContext.getResources().getColor(R.color.black));
        }

        return convertView;
    }

    private class ViewHolder {
        TextView tvOption;
    }

}

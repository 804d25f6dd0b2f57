/*
 * Builds its content in code as a vertical, centred LinearLayout holding an image above a text
 * line, with 60dp of padding above and below. setMsg and setIcon only change those two children,
 * so one instance can show different empty states.
 */
package com.ixvozo.aiwanzhu.box.views.common;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvozo.aiwanzhu.box.R;

/**
 * Shown by a list without rows: an icon above a message, centred.
 */
public class EmptyDataView extends LinearLayout {

    private ImageView imgIcon;
    private TextView tvMsg;

    public EmptyDataView(Context context) {
        this(context, null);
    }

    public EmptyDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // The view sets its own params, full width and wrapped height. Params passed to addView by
        // a parent replace these.
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, getResources().getDisplayMetrics());
        setPadding(0, padding, 0, padding);

        imgIcon = new ImageView(context);
        imgIcon.setImageResource(R.mipmap.img_no_data);
        addView(imgIcon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        tvMsg = new TextView(context);
        tvMsg.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvMsg.setTextColor(getResources().getColor(R.color.gray_999999));
        tvMsg.setGravity(Gravity.CENTER);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The message sits a quarter of the vertical padding below the icon, about 15dp, after
        // both values are truncated to whole pixels.
        params.topMargin = padding / 4;
        addView(tvMsg, params);
    }

    public void setMsg(String msg) {
        tvMsg.setText(msg);
    }

    public void setIcon(int resId) {
        imgIcon.setImageResource(resId);
    }
}

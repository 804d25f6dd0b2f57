/*
 * Stacks two children in a FrameLayout: a RectImageView filling the view with centre-crop scaling,
 * and a small single-line white label pinned to the top-end corner above it. load hands the URL
 * and the logo resource to GlideImageLoadUtils for the icon. setDesc sets the label text and shows
 * the label only when that text is non-empty.
 */
package com.ixvozo.aiwanzhu.box.views.common;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.common.utils.GlideImageLoadUtils;

/**
 * Game icon with rounded corners and a small label in its top right corner (e.g. the first
 * release time). The label is hidden while its text is empty.
 */
public class GameIconView extends FrameLayout {

    private RectImageView imgIcon;
    private TextView tvDesc;

    public GameIconView(Context context) {
        this(context, null);
    }

    public GameIconView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GameIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        imgIcon = new RectImageView(context);
        imgIcon.setScaleType(RectImageView.ScaleType.CENTER_CROP);
        addView(imgIcon, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics());
        tvDesc = new TextView(context);
        tvDesc.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
        tvDesc.setTextColor(getResources().getColor(R.color.white));
        tvDesc.setBackgroundResource(R.drawable.shape_gradient_orange_yellow);
        tvDesc.setPadding(padding, 0, padding, 0);
        tvDesc.setSingleLine(true);
        // The label starts hidden because the constructor gives it no text.
        tvDesc.setVisibility(GONE);
        addView(tvDesc, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    public void load(String url) {
        GlideImageLoadUtils.showImageView(getContext(), R.mipmap.ic_logo, url, imgIcon);
    }

    public void setDesc(String desc) {
        tvDesc.setText(desc);
        // Both null and "" hide the label, since TextUtils.isEmpty treats both as empty.
        tvDesc.setVisibility(TextUtils.isEmpty(desc) ? GONE : VISIBLE);
    }
}

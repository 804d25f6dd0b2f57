/*
 * Binds each SignInDescInfoBean to an item that shows an image, a title and content text, choosing
 * the image by the item's position in the list.
 */
package com.ixvozo.aiwanzhu.box.common.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.bean.SignInDescInfoBean;
import com.ixvozo.aiwanzhu.box.common.base.BaseAdapter;
import com.ixvozo.aiwanzhu.box.common.base.BaseViewHolder;

import java.util.List;

/**
 * The images are chosen by position, so they depend on the order of the datas list, not on the
 * bean contents.
 */
public class SignInIntroAdapter extends BaseAdapter<SignInDescInfoBean, BaseViewHolder> {

    public SignInIntroAdapter(Context context, int layoutId, List<SignInDescInfoBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(BaseViewHolder holder, SignInDescInfoBean info, int position) {

        ImageView iv_content = holder.findViewById(R.id.img);
        TextView tv_title = holder.findViewById(R.id.tv_title);
        TextView tv_content = holder.findViewById(R.id.tv_content);

        // Only positions 0 to 3 set an image. From position 4 on, the image view keeps whatever
        // drawable it already had.
        if (position == 0) {
            iv_content.setImageResource(R.mipmap.icon_sign_intro_1);
        } else if (1 == position) {
            iv_content.setImageResource(R.mipmap.icon_sign_intro_2);
        } else if (2 == position) {
            iv_content.setImageResource(R.mipmap.icon_sign_intro_3);
        } else if (3 == position) {
            iv_content.setImageResource(R.mipmap.icon_sign_intro_4);
        }
        // The title and content are set only when they are non-empty, otherwise the earlier text
        // stays.
        if (!TextUtils.isEmpty(info.getTitle())){
            tv_title.setText(info.getTitle());
        }
        if (!TextUtils.isEmpty(info.getContent())){
            tv_content.setText(info.getContent());
        }
    }

}

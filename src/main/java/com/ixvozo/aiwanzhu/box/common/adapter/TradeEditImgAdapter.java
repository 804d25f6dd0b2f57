/*
 * Drives an image-picking grid that shows each chosen file path as a thumbnail with a delete
 * button. While fewer than nine images are chosen, it adds one trailing cell that shows the add
 * image. GIF paths are decoded from file with GifDrawable into a GifImageView, and other paths go
 * through Glide into a plain ImageView; each cell shows only one of the two. Taps are forwarded to
 * the caller's OnClickListener with an action code and position, and the caller changes the list
 * and refreshes the grid.
 */
package com.ixvozo.aiwanzhu.box.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.common.utils.GlideImageLoadUtils;

import java.io.File;
import java.io.IOException;
import java.util.List;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class TradeEditImgAdapter extends RecyclerView.Adapter<TradeEditImgAdapter.ViewHolder> {
    private Context context;
    /**
     * 用于UI的绘制
     */
    private List<String> dataList;
    private LayoutInflater mLayoutInflater;
    private OnClickListener listener;
    /**
     * Drawable resource drawn in the trailing add cell.
     */
    private int imageID;

    public TradeEditImgAdapter(Context context, List<String> list, int imageID,
                               OnClickListener listener) {
        mLayoutInflater = LayoutInflater.from(context);
        this.context = context;
        dataList = list;
        this.imageID = imageID;
        this.listener = listener;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgDef;
        GifImageView imgGif;
        ImageButton delete;

        public ViewHolder(View view) {
            super(view);
            imgDef = view.findViewById(R.id.item_grid_image);
            imgGif = view.findViewById(R.id.item_grid_image_gif);
            delete = view.findViewById(R.id.btn_icon_close);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mLayoutInflater.inflate(
                R.layout.item_post_img, null));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The add cell sits at index dataList.size(), one past the last image. It hides the delete
        // button and the GIF view and shows imageID on white.
        if (isShowAddItem(position)) {
            holder.imgDef.setImageResource(imageID);
            holder.imgDef.setBackgroundResource(R.color.white);
            holder.imgDef.setVisibility(View.VISIBLE);
            holder.imgGif.setVisibility(View.GONE);
            holder.delete.setVisibility(View.GONE);
        } else {
            holder.delete.setVisibility(View.VISIBLE);
            // Chooses the view by file suffix only: a path ending in ".gif" (case-sensitive) goes
            // to the GIF view.
            if(dataList.get(position).endsWith(".gif")){
                holder.imgDef.setVisibility(View.GONE);
                holder.imgGif.setVisibility(View.VISIBLE);
                GifDrawable gifDrawable = null;
                try {
                    // If the file can't be decoded, the exception is printed and the GIF view
                    // receives a null drawable.
                    gifDrawable = new GifDrawable(new File(dataList.get(position)));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                holder.imgGif.setImageDrawable(gifDrawable);
            }else{
                holder.imgDef.setVisibility(View.VISIBLE);
                holder.imgGif.setVisibility(View.GONE);
                GlideImageLoadUtils.showImageView(context, R.mipmap.icon_img_add, dataList.get(position), holder.imgDef);
            }

        }
        //删除按钮回调
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both callbacks report the position captured at bind time. For the add cell that
                // position equals dataList.size(), which lets the caller tell it apart from an
                // image tap.
                listener.onClick(OnClickListener.ACTION_DELETE, position);
            }
        });
        //主item点击回调
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(OnClickListener.ACTION_CLICK, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count is the number of images plus one add cell, capped at nine. For example, 0
        // images give 1, 4 give 5 and 8 give 9. Nine or more images give 9 with no add cell,
        // because position 9 is never bound.
        if (dataList == null) {
            return 1;
        } else if (dataList == null || dataList.size() < 9) {
            return dataList.size() + 1;
        } else {
            return 9;
        }
    }

    // 当浏览图片时最后一张是否属于添加图片
    private boolean isShowAddItem(int position) {
        // A null list counts as empty, so position 0 becomes the add cell.
        int size = dataList == null ? 0 : dataList.size();
        return position == size;
    }

    /**
     * The action is ACTION_CLICK (1) for a tap on the cell itself and ACTION_DELETE (2) for the
     * delete button.
     */
    public interface OnClickListener {

        int ACTION_CLICK = 1;
        int ACTION_DELETE = 2;
        void onClick(int action, int position);
    }
}

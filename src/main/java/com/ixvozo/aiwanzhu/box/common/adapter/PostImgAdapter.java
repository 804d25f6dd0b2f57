/*
 * Shows a grid of images picked for a post, followed by an "add" tile, with at most nine cells.
 * The add tile sits at the index equal to the list size. An entry ending in ".gif" is decoded from
 * a local file, and any other entry is loaded through Glide. A delete button removes its entry
 * from the shared list and refreshes the whole grid, and a tap on any cell reports its position to
 * the listener.
 */
package com.ixvozo.aiwanzhu.box.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.common.utils.GlideImageLoadUtils;

import java.io.File;
import java.io.IOException;
import java.util.List;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class PostImgAdapter extends RecyclerView.Adapter<PostImgAdapter.ViewHolder> {
    private LayoutInflater mLayoutInflater;
    private List<String> result;
    /**
     * The drawable resource shown on the add tile.
     */
    private int imageID;

    private ImgOnItemOnClickListener listener;

    private Context context;


    public PostImgAdapter(Context context, List<String> result,int imageID,ImgOnItemOnClickListener listener) {
        mLayoutInflater = LayoutInflater.from(context);
        this.context = context;
        this.result = result;
        this.imageID = imageID;
        this.listener = listener;
    }



    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mLayoutInflater.inflate(R.layout.item_post_img, null));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // The add tile hides the delete button, so only real images can be removed.
        if(isShowAddItem(position)){
            holder.img.setImageResource(imageID);
            holder.img.setBackgroundResource(R.color.white);
            holder.img.setVisibility(View.VISIBLE);
            holder.imgGif.setVisibility(View.GONE);
            holder.delete.setVisibility(View.GONE);
        }else {
            holder.delete.setVisibility(View.VISIBLE);

            if(result.get(position).endsWith(".gif")){
                holder.img.setVisibility(View.GONE);
                holder.imgGif.setVisibility(View.VISIBLE);
                GifDrawable gifDrawable = null;
                try {
                    // GIF entries are read as local file paths; if decoding fails, the error is
                    // printed and a null drawable is set.
                    gifDrawable = new GifDrawable(new File(result.get(position)));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                holder.imgGif.setImageDrawable(gifDrawable);

            }else {
                holder.img.setVisibility(View.VISIBLE);
                holder.imgGif.setVisibility(View.GONE);
                // Non-GIF entries go to Glide, with R.mipmap.icon_img_add as the second argument.
                GlideImageLoadUtils.showImageView(context,  R.mipmap.icon_img_add, result.get(position), holder.img);
            }




        }






        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This removes the entry from the same list object the constructor received, so
                // the caller's list changes too. notifyDataSetChanged then rebinds every cell, so
                // the positions captured by the listeners are refreshed.
                result.remove(position);
                notifyDataSetChanged();
                Toast.makeText(context,"删除成功!",Toast.LENGTH_LONG).show();
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For the add tile the position equals the list size, for example 3 when there are
                // three images, so the listener can tell it apart from an image.
                listener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {

        if(result==null){
           return 1;
        }else {
            // The count is size + 1 for up to eight images; three images give four cells with the
            // add tile last. From nine images on the count stays at 9, so no add tile is shown.
            return result !=null && result.size() >=9?9:result.size()+1;
        }

    }

    private boolean isShowAddItem(int position) {
        // A null list counts as empty, which makes position 0 the add tile.
        int size = result == null ? 0 : result.size();
        return position == size;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img;
        GifImageView imgGif;
        ImageButton delete;

        public ViewHolder(View view) {
            super(view);
            img = view.findViewById(R.id.item_grid_image);
            imgGif = view.findViewById(R.id.item_grid_image_gif);
            delete = view.findViewById(R.id.btn_icon_close);
        }
    }

    public interface ImgOnItemOnClickListener {
        void onItemClick(int position);
    }
}

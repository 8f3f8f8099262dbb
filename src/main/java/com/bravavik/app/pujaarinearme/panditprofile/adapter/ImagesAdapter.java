/*
 * Shows a RecyclerView of pictures taken from wallpaper DataBean items, loaded through Picasso.
 * The holder looks up its single ImageView with findViewById rather than ButterKnife, so no
 * separate binding class is involved.
 */
package com.bravavik.app.pujaarinearme.panditprofile.adapter;

import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bravavik.app.pujaarinearme.R;
import com.bravavik.app.pujaarinearme.wallpaper.model.ModelForWallpaper;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Shows images_list rows, one picture each from image_path.
 */
public class ImagesAdapter extends  RecyclerView.Adapter {

    private final FragmentActivity activity;
    private final List<ModelForWallpaper.MemberBean.DataBean> images;

    public ImagesAdapter(FragmentActivity activity, List<ModelForWallpaper.MemberBean.DataBean> images) {
        this.activity=activity;
        this.images=images;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.images_list, parent, false);

        return new ItemViewHolder(itemView);
    }

    /**
     * The cast to ItemViewHolder holds since onCreateViewHolder creates no other holder type.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ItemViewHolder) holder).bind(position);
    }

    @Override
    public int getItemCount() {
        return images.size();
    }
    public class ItemViewHolder extends RecyclerView.ViewHolder  {

        ImageView image;

        public ItemViewHolder(View v) {
            super(v);
            // Returns null if images_list has no view with id image, and bind would then fail when
            // Picasso targets it.
            image = v.findViewById(R.id.image);
        }


        public void bind(int position) {
            // Each bind starts a new Picasso load, which replaces any load still pending for this
            // recycled ImageView.
            Picasso.get().load(images.get(position).getImage_path()).into(image);
        }
    }
}

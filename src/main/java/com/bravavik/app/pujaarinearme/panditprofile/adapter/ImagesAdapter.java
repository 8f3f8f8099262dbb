package com.bravavik.app.pujaarinearme.panditprofile.adapter;

import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bravavik.app.pujaarinearme.R;

/**
 * Shows images_list rows with no data bound to them.
 */
public class ImagesAdapter extends  RecyclerView.Adapter {

    private final FragmentActivity activity;

    public ImagesAdapter(FragmentActivity activity) {
        this.activity=activity;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.images_list, parent, false);

        return new ItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemHolder = (ItemViewHolder) holder;
        itemHolder.bind(position);
    }

    @Override
    public int getItemCount() {
        // The row count is fixed at 5 and does not depend on any list.
        return 5;
    }
    public class ItemViewHolder extends RecyclerView.ViewHolder  {



        public ItemViewHolder(View v) {
            super(v);
        }


        public void bind(int position) {



        }
    }
}

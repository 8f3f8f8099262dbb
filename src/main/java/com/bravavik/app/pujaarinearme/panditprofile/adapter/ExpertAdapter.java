/*
 * Lists the pooja types from a profile, one row per PoojaTypeBean with its icon and name. Rows
 * come from experties_list, views are bound through ButterKnife, and icons load from the bean's
 * icon value via Picasso.
 */
package com.bravavik.app.pujaarinearme.panditprofile.adapter;

import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.bravavik.app.pujaarinearme.R;
import com.bravavik.app.pujaarinearme.panditprofile.model.ModelForProfileAbout;

import java.util.List;

public class ExpertAdapter extends RecyclerView.Adapter {
    private final FragmentActivity activity;
    private final List<ModelForProfileAbout.MemberBean.PoojaTypeBean> poojaTypes;

    public ExpertAdapter(FragmentActivity activity, List<ModelForProfileAbout.MemberBean.PoojaTypeBean> poojaTypes) {
        this.activity = activity;
        this.poojaTypes = poojaTypes;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.experties_list, parent, false);

        return new ItemViewHolder(itemView);
    }

    /**
     * Every holder comes from onCreateViewHolder, so the cast to ItemViewHolder holds.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ItemViewHolder) holder).bind(position);
    }

    @Override
    public int getItemCount() {
        // Reads the list passed to the constructor directly, so it must not be null.
        return poojaTypes.size();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder  {


        @BindView(R.id.exper_image)
        ImageView experImage;
        @BindView(R.id.exper_name)
        TextView experName;

        public ItemViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);

        }


        public void bind(int position) {
            ModelForProfileAbout.MemberBean.PoojaTypeBean typeBean=poojaTypes.get(position);
            // Picasso loads the icon asynchronously and sets it when ready; a new load into the
            // same ImageView cancels one still pending, so a recycled row does not end up with the
            // previous icon.
            Picasso.get().load(typeBean.getPooja_icon()).into(experImage);
            experName.setText(typeBean.getPooja_type());
        }
    }
}

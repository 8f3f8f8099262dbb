/*
 * Shows a list of puja entries in a RecyclerView and sends row taps to a detail screen or a pujari
 * screen. onCreateViewHolder inflates one row layout per holder, and ItemViewHolder fills its
 * views through ButterKnife. bind then fills them from the entry at the position and attaches two
 * click listeners that read that entry. Each listener builds a fragment with a Bundle of the
 * entry's fields and hands it, with the host activity, to a helper that shows it.
 * notifyDataChanged swaps in a fresh copy of the list and redraws all rows.
 */
package com.bravavik.app.pujaarinearme.pujas.adapter;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;
import com.bravavik.app.pujaarinearme.R;
import com.bravavik.app.pujaarinearme.fav.FavouriteFragment;
import com.bravavik.app.pujaarinearme.main.HomeFragmnetActivity;
import com.bravavik.app.pujaarinearme.pujas.detail.PujaDetailFragment;
import com.bravavik.app.pujaarinearme.pujas.model.ModelForPuja;
import com.bravavik.app.pujaarinearme.utility.FragmentCallActivity;

import java.util.ArrayList;
import java.util.List;

public class PujasListAdapter extends RecyclerView.Adapter {
    private final FragmentActivity activity;
    /**
     * Backing list read by getItemCount and bind; the constructor keeps the caller's list as
     * given, while notifyDataChanged replaces it with its own copy.
     */
    private List<ModelForPuja.MemberBean.DataBean> data;


    public PujasListAdapter(FragmentActivity activity, List<ModelForPuja.MemberBean.DataBean> data) {
        this.activity=activity;
        this.data=data;

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is still passed
        // so the row root's layout params are resolved against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pujas_list, parent, false);
        return new PujasListAdapter.ItemViewHolder(view);
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates ItemViewHolder instances.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ItemViewHolder) holder).bind(position);

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * An inner class rather than a static one, so the constructor and bind can read the adapter's
     * activity and data.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image)
        RoundedImageView image;
        @BindView(R.id.txtname)
        TextView txtname;
        @BindView(R.id.txt_description)
        TextView txtDescription;
        @BindView(R.id.txttotalpujari)
        TextView txttotalpujari;
        @BindView(R.id.knowmore)
        LinearLayout knowmore;
        @BindView(R.id.viewPujari)
        LinearLayout viewPujari;

        public ItemViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields through PujasListAdapter$ItemViewHolder_ViewBinding;
            // before this call they are null.
            ButterKnife.bind(this, itemView);

            Typeface faceBold = Typeface.createFromAsset(activity.getAssets(), "fonts/Comfortaa_Bold.ttf");


        }

        public void bind(final int position) {
            // dataBean is final so both click listeners capture this row's entry; the listeners
            // are reattached on every bind, so a recycled holder acts on its current entry.
            final ModelForPuja.MemberBean.DataBean dataBean= data.get(position);
            Picasso.get().load(dataBean.getPujaa_photo()).fit().into(image);
            txtname.setText(dataBean.getName());
            txtDescription.setText(dataBean.getPuja_desc());
            txttotalpujari.setText(dataBean.getNo_of_pandits());

            // Opens the detail screen with detail_status false, so PujaDetailFragment takes its
            // title, description and cover photo from these arguments instead of the stored
            // banner.
            knowmore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    PujaDetailFragment fragment= new PujaDetailFragment();
                    Bundle bundle= new Bundle();
                    bundle.putBoolean("detail_status",false);
                    bundle.putString("typeofpooja_photo",dataBean.getPujaa_photo_cover());
                    bundle.putString("typeofpooja_des",dataBean.getPuja_desc());
                    bundle.putString("typeofpooja_name",dataBean.getName());


                    fragment.setArguments(bundle);
                    FragmentCallActivity.instansiate(fragment,activity,PujaDetailFragment.TAG);


                }
            });
            // Opens FavouriteFragment with this puja's id under typeofpooja_id, passing the string
            // "Pujaari" as the helper's fourth argument.
            viewPujari.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    FavouriteFragment fragment= new FavouriteFragment();
                    Bundle bundle= new Bundle();
                    bundle.putBoolean("fabourite_status",false);
                    bundle.putString("typeofpooja_id",dataBean.getPujaa_id());

                    fragment.setArguments(bundle);

                    HomeFragmnetActivity.instansiate(fragment,activity, FavouriteFragment.TAG,"Pujaari");

                }
            });


        }
    }

    /**
     * Copies the incoming list into a new ArrayList, so later changes to the caller's list don't
     * reach the rows until the next call; a null argument makes addAll throw.
     */
    public void notifyDataChanged(List<ModelForPuja.MemberBean.DataBean> data) {
        this.data= new ArrayList<>();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

}

/*
 * Lists pujaris as cards, one per entry in data. Each row shows a rating, name, tagline, education
 * and pooja names, address, photo and a like toggle, plus a nested horizontal expertise list built
 * with ExpertHomeAdapter. Tapping the card opens PanditProfileFragment through
 * FragmentCallActivity with the pujari's id, name and photo. Like taps are not handled here: they
 * go to one of two static listeners, chosen by the status flag given at construction. Because
 * those listeners are static, one registration serves every adapter instance, and the last one set
 * wins.
 */
package com.bravavik.app.pujaarinearme.main.adapter;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;
import com.bravavik.app.pujaarinearme.R;
import com.bravavik.app.pujaarinearme.main.fragments.model.ModelForHome;
import com.bravavik.app.pujaarinearme.main.fragments.model.ModelForHome.MemberBean.DataBean;
import com.bravavik.app.pujaarinearme.main.fragments.model.ModelForHome.MemberBean.DataBean.EducationBean.EducationListBean;
import com.bravavik.app.pujaarinearme.main.fragments.model.ModelForHome.MemberBean.DataBean.ExpertiseBeanX.ExpertiseBean;
import com.bravavik.app.pujaarinearme.main.fragments.model.ModelForHome.MemberBean.DataBean.PoojaTypesBean.PoojaNamesBean;
import com.bravavik.app.pujaarinearme.panditprofile.fragment.PanditProfileFragment;
import com.bravavik.app.pujaarinearme.utility.FragmentCallActivity;

import java.util.ArrayList;
import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class HomeListAdapter extends RecyclerView.Adapter {

    private final FragmentActivity activity;
    private final List<ModelForHome.MemberBean.DataBean> data;
    /**
     * When false, like taps go to mListener (OnUpdateListener); when true, they go to mFavListener
     * (OnFavUpdateListener).
     */
    private final boolean status;
    /**
     * Static, so it is shared by every instance and outlives any single adapter until it is
     * replaced.
     */
    private static OnUpdateListener mListener;
    private static OnFavUpdateListener mFavListener;

    public HomeListAdapter(FragmentActivity activity, List<ModelForHome.MemberBean.DataBean> data, boolean status) {
        this.activity = activity;
        this.data = data;
        this.status = status;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.home_list, viewGroup, false);
        return new ItemViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {

        ((ItemViewHolder) viewHolder).bind(i);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.pujariImage)
        RoundedImageView pujariImage;
        @BindView(R.id.like)
        ImageView like;
        @BindView(R.id.unlike)
        ImageView unlike;
        @BindView(R.id.ratingbar)
        MaterialRatingBar ratingbar;
        @BindView(R.id.txname)
        TextView txname;
        @BindView(R.id.txtExperience)
        TextView txtExperience;
        @BindView(R.id.educationtxt)
        TextView educationtxt;
        @BindView(R.id.txtaddress)
        TextView txtaddress;
        @BindView(R.id.txtkm)
        TextView txtkm;
        @BindView(R.id.txtlike)
        TextView txtlike;
        @BindView(R.id.pujaritxt)
        TextView pujaritxt;
        @BindView(R.id.layout)
        LinearLayout layout;
        @BindView(R.id.pujaType)
        RecyclerView pujaType;

        /**
         * Per-holder buffers, cleared and reused on each bind to build the comma-joined text.
         */
        List<String> education = new ArrayList<>();
        List<String> pooja = new ArrayList<>();

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(int position) {
            final DataBean dataBean = data.get(position);
            // current_rating is a string, parsed here for the bar and shown unchanged in txtlike;
            // parseFloat throws NumberFormatException on a non-numeric value.
            ratingbar.setRating(Float.parseFloat(dataBean.getCurrent_rating()));

            txtExperience.setText(dataBean.getTagline());
            txname.setText(dataBean.getName());
            // "0" shows the unlike icon and "1" shows the like icon. Any other value leaves both
            // as they were set for the previous row bound to this holder.
            if (dataBean.getIs_liked().equalsIgnoreCase("0")){
                like.setVisibility(View.GONE);
                unlike.setVisibility(View.VISIBLE);
            } else if (dataBean.getIs_liked().equalsIgnoreCase("1")) {
                like.setVisibility(View.VISIBLE);
                unlike.setVisibility(View.GONE);
            }
            // The wrapper objects for pooja types, education and expertise must be present; only
            // the inner lists are checked for null below.
            List<PoojaNamesBean> pooja_names = dataBean.getPooja_types().getPooja_names();
            List<EducationListBean> education_list = dataBean.getEducation().getEducation_list();
            List<ExpertiseBean> expertise = dataBean.getExpertise().getExpertise();

            // When education_list is null, neither the buffer nor educationtxt is touched.
            if (education_list != null) {
                // the holder is recycled, so drop entries left from a previous row
                education.clear();
                for (EducationListBean item : education_list) {
                    String degree = item.getEducation();
                    education.add(degree);
                }
                // List.toString gives "[a, b]", and stripping the brackets leaves "a, b"; for
                // example, ["BA", "MA"] becomes "BA, MA".
                educationtxt.setText("" + education.toString().replace("[", "").replace("]", ""));
            }

            if (pooja_names != null) {
                pooja.clear();
                for (PoojaNamesBean item : pooja_names) {
                    String pujaname = item.getPooja_type();
                    pooja.add(pujaname);
                }
                pujaritxt.setText("" + pooja.toString().replace("[", "").replace("]", ""));
            }

            txtaddress.setText(dataBean.getAddress());
            // The distance field is always blanked.
            txtkm.setText("");
            txtlike.setText(dataBean.getCurrent_rating());

            // fit() scales the image to the view's measured size, so Picasso defers the load until
            // the view has been laid out.
            Picasso.get().load(dataBean.getPujaari_photo()).fit().into(pujariImage);

            // The listener captures this row's dataBean, and each bind replaces it, so a recycled
            // holder opens the pujari of its current row.
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PanditProfileFragment fragment = new PanditProfileFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("pujari_id", dataBean.getPujaari_id());
                    bundle.putString("pujari_name", dataBean.getName());
                    bundle.putString("pujari_photo", dataBean.getPujaari_photo());
                    fragment.setArguments(bundle);
                    FragmentCallActivity.instansiate(fragment, activity, PanditProfileFragment.TAG);
                }
            });
            // The like icon's image follows is_liked: menu_fav for "1", un_fav otherwise.
            if (dataBean.getIs_liked().equalsIgnoreCase("1")) {
                Picasso.get().load(R.drawable.menu_fav).into(like);
            } else {
                Picasso.get().load(R.drawable.un_fav).into(like);
            }
            // A new ExpertHomeAdapter and layout manager are made on every bind, so the nested
            // list always shows this row's expertise.
            ExpertHomeAdapter itemListAdapter = new ExpertHomeAdapter(activity,expertise);
            LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
            pujaType.setLayoutManager(layoutManager);
            pujaType.setAdapter(itemListAdapter);

            like.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A tap on the like icon requests liked = false, and the unlike icon below
                    // requests true; both pass the pujari id to whichever listener status selects.
                    if (!status) {
                        mListener.onUpdate(false, dataBean.getPujaari_id());
                    } else {
                        mFavListener.onUpdate(false, dataBean.getPujaari_id());
                    }
                }
            });
            unlike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!status) {
                        mListener.onUpdate(true, dataBean.getPujaari_id());
                    } else {
                        mFavListener.onUpdate(true, dataBean.getPujaari_id());
                    }
                }
            });
        }
    }

    /**
     * favStatus is the liked state requested for the pujari with id pujaari_id.
     */
    public interface OnUpdateListener {
        public void onUpdate(boolean favStatus, String pujaari_id);
    }

    /**
     * Same signature as OnUpdateListener; it receives the taps when status is true.
     */
    public interface OnFavUpdateListener {
        public void onUpdate(boolean favStatus, String pujaari_id);
    }

    /**
     * Replaces the single static listener; it must be set before a like tap reaches the click
     * code.
     */
    public static void setOnUpdateListener(OnUpdateListener listener) {
        mListener = listener;
    }

    public static void setOnFavUpdateListener(OnFavUpdateListener listener) {
        mFavListener = listener;
    }
}

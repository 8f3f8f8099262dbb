/*
 * Shows the About tab of a pandit profile by rebuilding the profile from JSON saved in shared
 * preferences under "pujari_profile", rather than loading it itself. onCreateView fills the first
 * review, the about text, the address and two lists: pooja types in a grid and timings in a
 * vertical list. The location code is kept in a field so that the direction click can open a map.
 * Views are bound in onCreateView and released in onDestroyView.
 */
package com.bravavik.app.pujaarinearme.panditprofile.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import at.blogc.android.views.ExpandableTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bravavik.app.pujaarinearme.R;
import com.bravavik.app.pujaarinearme.app.AppController;
import com.bravavik.app.pujaarinearme.panditprofile.adapter.ExpertAdapter;
import com.bravavik.app.pujaarinearme.panditprofile.adapter.PujaTimingAdapter;
import com.bravavik.app.pujaarinearme.panditprofile.model.ModelForProfileAbout;
import com.bravavik.app.pujaarinearme.reviews.model.ModelForReviews;

import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class PanditAboutFragment extends Fragment {
    @BindView(R.id.ratingbar)
    MaterialRatingBar ratingbar;
    @BindView(R.id.txtAbout)
    ExpandableTextView txtAbout;
    @BindView(R.id.txtRead)
    TextView txtRead;
    @BindView(R.id.experties)
    RecyclerView experties;
    @BindView(R.id.txtAddress)
    TextView txtAddress;
    @BindView(R.id.txtGetDirection)
    TextView txtGetDirection;
    @BindView(R.id.timing)
    RecyclerView timing;
    @BindView(R.id.review)
    TextView review;
    @BindView(R.id.review_profile)
    ImageView reviewProfile;
    @BindView(R.id.review_name)
    TextView reviewName;
    /**
     * Returned by ButterKnife.bind in onCreateView; onDestroyView calls unbind on it once to clear
     * the bound view fields.
     */
    Unbinder unbinder;
    /**
     * Copied from the first data entry in onCreateView and read only when txtGetDirection is
     * clicked.
     */
    private String current_location;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_pandit_about, container, false);
        unbinder = ButterKnife.bind(this, root);



        // PanditProfileFragment.panditProfilSuccess commits this key before it attaches the pager,
        // so when this tab builds its view the stored JSON is the latest successful response.
        ModelForProfileAbout profileAbout = AppController.getInstance().getGson().
                fromJson(AppController.getInstance().getPreference().
                        getString("pujari_profile","")
                        , ModelForProfileAbout.class);

        ModelForProfileAbout.MemberBean memberBean=profileAbout.getMember();


        memberBean.getEducation();
        List<ModelForProfileAbout.MemberBean.PoojaTypeBean> experies= memberBean.getPooja_type();
        List<ModelForProfileAbout.MemberBean.PujariTimingBean> timings=memberBean.getPujari_timing();

        // Only the first review is shown; an empty list clears the texts and sets the bar to 0. A
        // rating string that is not a number makes Float.parseFloat throw NumberFormatException.
        if(memberBean.getReviews().size()!=0) {
            ModelForReviews.MemberBean.ReviewsBean reviewsBean = memberBean.getReviews().get(0);
            review.setText(reviewsBean.getRemarks());
            reviewName.setText(reviewsBean.getName());
            ratingbar.setRating(Float.parseFloat(reviewsBean.getRating()));
        }
        else {
            review.setText("");
            reviewName.setText("");
            ratingbar.setRating(0.0f);
        }



        // The data list must hold at least one entry, or get(0) throws IndexOutOfBoundsException.
        ModelForProfileAbout.MemberBean.DataBean dataBean=memberBean.getData().get(0);

        txtAbout.setText(dataBean.getAbout());
        txtAddress.setText(dataBean.getAddress());
        current_location=dataBean.getCurrent_location_code();

        ExpertAdapter expertAdapter = new ExpertAdapter(getActivity(), experies);
        // Pooja types are laid out four per row, so 9 types fill three rows (4, 4, 1).
        experties.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        experties.setAdapter(expertAdapter);

        PujaTimingAdapter timingAdapter = new PujaTimingAdapter(getActivity(), timings);
        timing.setLayoutManager(new LinearLayoutManager(getActivity()));
        timing.setAdapter(timingAdapter);



        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    /**
     * Toggles the about text between expanded and collapsed and sets the link label to match the
     * new state.
     */
    @OnClick({R.id.txtRead, R.id.txtGetDirection})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txtRead:
                if (txtAbout.isExpanded()){
                    txtAbout.collapse();
                    txtRead.setText("Read More");
                }else {
                    txtAbout.expand();
                    txtRead.setText("Less read");

                }
                break;
            case R.id.txtGetDirection:
                Log.e("this","geo:"+current_location);
                // The location code is appended verbatim; a code of 12.97,77.59 gives
                // geo:12.97,77.59, which map apps read as latitude,longitude.
                Uri gmmIntentUri = Uri.parse("geo:"+current_location);
                Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                // Restricts the intent to the Maps app package; if that app is missing,
                // resolveActivity returns null and the click does nothing.
                mapIntent.setPackage("com.google.android.apps.maps");
                if (mapIntent.resolveActivity(getActivity().getPackageManager()) != null) {
                    startActivity(mapIntent);
                }
                break;
        }
    }
}

/*
 * Shows a list of reviews in one of two modes, chosen by the "review_status" argument. In member
 * mode it reads the member id from the stored login JSON and asks ReviewPersenterCompl for
 * reviews, and getReviewSuccess fills the list. Otherwise it reads the pujaari profile JSON saved
 * in preferences and shows its reviews with no network call. Both paths run in onResume, so the
 * list is rebuilt on every resume. Each path either shows the RecyclerView with a CommentsAdapter
 * or the not-found text, never both.
 */
package com.bravavik.app.pujaarinearme.reviews;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bravavik.app.pujaarinearme.R;
import com.bravavik.app.pujaarinearme.app.AppController;
import com.bravavik.app.pujaarinearme.login.model.ModelForLogin;
import com.bravavik.app.pujaarinearme.panditprofile.adapter.CommentsAdapter;
import com.bravavik.app.pujaarinearme.panditprofile.model.ModelForProfileAbout;
import com.bravavik.app.pujaarinearme.reviews.model.ModelForReviews;
import com.bravavik.app.pujaarinearme.reviews.persenter.ReviewPersenterCompl;
import com.bravavik.app.pujaarinearme.reviews.view.ReviewView;
import com.bravavik.app.pujaarinearme.utility.DialogUtils;

import java.util.List;

public class ReviewsFragment extends Fragment implements ReviewView {
    public static final String TAG = ReviewsFragment.class.getSimpleName();
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.notfound)
    TextView notfound;
    private boolean status;
    private String member_id;
    /**
     * Picks the mode: true fetches the member's own reviews from the server, false uses the stored
     * pujaari profile.
     */
    private boolean reviewStatus;
    /**
     * Stays null in profile mode, which the check in onDestroyView relies on.
     */
    private ReviewPersenterCompl reviewPersenterCompl;

    public ReviewsFragment() {
        // Required empty public constructor
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Log.d(TAG, "onAttach");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Log.d(TAG, "onDetach");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call onCreateOptionsMenu would not run for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_search, menu);
        // The search menu is inflated, but its search item is hidden on this screen.
        menu.findItem(R.id.action_search).setVisible(false);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_reviews, container, false);
        unbinder = ButterKnife.bind(this, view);
        Bundle bundle = getArguments();
        // A missing key gives false, which selects profile mode. A null arguments Bundle throws
        // here.
        reviewStatus = bundle.getBoolean("review_status");
        return view;
    }


    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so coming back to the fragment repeats the request in member mode.
        if (reviewStatus) {
            String loginjsonpref = AppController.getInstance().getPreference().getString("login_json_data", "");
            ModelForLogin modelForLogin = AppController.getInstance().getGson().fromJson(loginjsonpref, ModelForLogin.class);
            // Requires stored login JSON with at least one data entry; an empty preference makes
            // Gson return null and the chain throws.
            ModelForLogin.ApplicantBean.DataBean data = modelForLogin.getApplicant().getData().get(0);
            member_id = data.getMember_id();
            reviewPersenterCompl = new ReviewPersenterCompl(this);
            // Shows the progress dialog, which getReviewSuccess or getReviewServerError hides.
            reviewPersenterCompl.setProgressBarVisiblity(View.VISIBLE);
            reviewPersenterCompl.getReview(member_id);
        } else {
            // "pujari_profile" must already hold a saved profile; an empty value parses to null
            // and the next line throws.
            String jsonprofile = AppController.getInstance().getPreference().getString("pujari_profile", "");
            ModelForProfileAbout modelForProfileAbout = AppController.getInstance().getGson().fromJson(jsonprofile, ModelForProfileAbout.class);
            List<ModelForReviews.MemberBean.ReviewsBean> reviews = modelForProfileAbout.getMember().getReviews();
            // An empty review list shows the not-found text instead of an empty RecyclerView.
            if (!reviews.isEmpty()) {
                recyclerview.setVisibility(View.VISIBLE);
                notfound.setVisibility(View.GONE);
                CommentsAdapter commentsAdapter = new CommentsAdapter(getActivity(), reviews);
                // A new adapter and layout manager are set on each resume, which replaces the
                // previous ones.
                recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
                recyclerview.setAdapter(commentsAdapter);
            } else {
                recyclerview.setVisibility(View.GONE);
                notfound.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Only member mode has a presenter.
        if (reviewPersenterCompl != null) {
            reviewPersenterCompl.unsubscribe();
        }
    }

    @Override
    public void onSetProgressBarVisibility(int visibility) {
        // Shows the shared progress dialog, which both review callbacks hide first.
        AppController.getInstance().showProgressDialog(getActivity());
    }

    @Override
    public void getReviewServerError(String message) {
        AppController.getInstance().hideProgressDialog();
        DialogUtils.showDialog(getActivity(), message).show();
    }

    @Override
    public void getReviewSuccess(ModelForReviews modelForReviews) {
        AppController.getInstance().hideProgressDialog();
        // Only the status string decides which view is shown; the match ignores case, so "TRUE"
        // also counts as success.
        if (modelForReviews.getStatus().equalsIgnoreCase("true")) {
            recyclerview.setVisibility(View.VISIBLE);
            notfound.setVisibility(View.GONE);
            List<ModelForReviews.MemberBean.ReviewsBean> reviews = modelForReviews.getMember().getReviews();
            CommentsAdapter commentsAdapter = new CommentsAdapter(getActivity(), reviews);
            recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerview.setAdapter(commentsAdapter);
        } else {
            recyclerview.setVisibility(View.GONE);
            notfound.setVisibility(View.VISIBLE);
        }
    }

}

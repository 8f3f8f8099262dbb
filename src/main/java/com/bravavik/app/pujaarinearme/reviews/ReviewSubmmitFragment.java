/*
 * Lets the signed-in member rate and write a review for one pujaari, then submits it through
 * ReviewSubmitPersenterCompl. onCreateView binds the views, reads the pujaari's id, photo and name
 * from the arguments, and takes the member id from the first data entry of the login JSON stored
 * in preferences. The rating bar listener keeps the latest rating in a field, and the submit click
 * turns it into a string and sends it with the text. reviewSuccess and reviewServerError both hide
 * the progress dialog, and the success path also resets the form. onDestroyView unbinds the views
 * and unsubscribes the presenter.
 */
package com.bravavik.app.pujaarinearme.reviews;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;
import com.bravavik.app.pujaarinearme.R;
import com.bravavik.app.pujaarinearme.app.AppController;
import com.bravavik.app.pujaarinearme.login.model.ModelForLogin;
import com.bravavik.app.pujaarinearme.reviews.model.ModelForReviewSubmit;
import com.bravavik.app.pujaarinearme.reviews.persenter.ReviewSubmitPersenterCompl;
import com.bravavik.app.pujaarinearme.reviews.view.ReviewSubmitView;
import com.bravavik.app.pujaarinearme.utility.DialogUtils;

public class ReviewSubmmitFragment extends Fragment implements ReviewSubmitView {
    public static final String TAG = ReviewSubmmitFragment.class.getSimpleName();
    @BindView(R.id.backpress)
    ImageView backpress;
    @BindView(R.id.profile)
    RoundedImageView profile;
    @BindView(R.id.txtname)
    TextView txtname;
    @BindView(R.id.ratingbar)
    RatingBar ratingbar;
    @BindView(R.id.edtissue)
    EditText edtissue;
    @BindView(R.id.btnSupport)
    Button btnSupport;
    Unbinder unbinder;
    private String pujaari_pk;
    private String pujaari_photo;
    private String pujaari_name;
    private ReviewSubmitPersenterCompl reviewSubmitPersenterCompl;
    private String member_pk;
    /**
     * Starts at 0, so submitting without touching the bar sends String.valueOf(0.0f), which is
     * "0.0".
     */
    private float rating;
    /**
     * Holds the string form of rating that was last sent; a success resets it to "0.0".
     */
    private String rating_value = "0.0";
    private String review;
    @BindView(R.id.title)
    TextView title;
    private String photo;
    private String name;

    public ReviewSubmmitFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_review_submmit, container, false);
        unbinder = ButterKnife.bind(this, view);
        ratingbar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean b) {
                // Reads the bar itself, which holds the same value as the listener's rating
                // parameter.
                ReviewSubmmitFragment.this.rating = ratingBar.getRating();

            }
        });
        // The fragment must be created with an arguments Bundle, or the next line throws a
        // NullPointerException; a missing key yields "".
        Bundle bundle = getArguments();
        pujaari_pk = bundle.getString("pujari_id", "");
        pujaari_photo = bundle.getString("pujari_photo", "");
        pujaari_name = bundle.getString("pujari_name", "");
        String loginjsonpref = AppController.getInstance().getPreference().getString("login_json_data", "");
        // Gson returns null for an empty string, so the member must have logged in and stored
        // login_json_data before this screen opens.
        ModelForLogin modelForLogin = AppController.getInstance().getGson().fromJson(loginjsonpref, ModelForLogin.class);
        // Only the first data entry is used, so the list must hold at least one.
        ModelForLogin.ApplicantBean.DataBean data = modelForLogin.getApplicant().getData().get(0);
        member_pk = data.getMember_id();
        txtname.setText(pujaari_name);
        Picasso.get().load(pujaari_photo).into(profile);
        // Created last; onDestroyView calls unsubscribe on it without a null check.
        reviewSubmitPersenterCompl = new ReviewSubmitPersenterCompl(this);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields before the presenter is dropped; a late callback that touches
        // ratingbar or edtissue after this would find null.
        unbinder.unbind();
        reviewSubmitPersenterCompl.unsubscribe();
    }

    @Override
    public void onSetProgressBarVisibility(int visibility) {
        // Shows the shared progress dialog, which reviewServerError or reviewSuccess hides.
        AppController.getInstance().showProgressDialog(getActivity());
    }

    @Override
    public void reviewServerError(String message) {
        AppController.getInstance().hideProgressDialog();
        DialogUtils.showDialog(getActivity(), message).show();
    }

    @Override
    public void reviewSuccess(ModelForReviewSubmit modelForReviewSubmit) {
        AppController.getInstance().hideProgressDialog();
        DialogUtils.showDialog(getActivity(), modelForReviewSubmit.getMessage()).show();
        // Clears the form so the next review starts fresh. review is not reset here, because the
        // next click overwrites it.
        rating_value = "0.0";
        ratingbar.setRating(0.0f);
        edtissue.setText("");
    }

    @OnClick({R.id.backpress, R.id.btnSupport})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backpress:
                // Finishes the whole hosting activity instead of popping only this fragment.
                getActivity().finish();
                break;
            case R.id.btnSupport:
                review = edtissue.getText().toString();
                // For example, a bar at 4.0 gives "4.0". The rating is not validated, so 0 is
                // accepted.
                rating_value = String.valueOf(rating);
                // Only an empty string is rejected; text of spaces alone passes this check.
                if (TextUtils.isEmpty(review)) {
                    edtissue.setError(getResources().getString(R.string.error_mandatory));
                    return;
                }
                // Progress is shown before the request so the dialog is up before any callback can
                // hide it.
                reviewSubmitPersenterCompl.setProgressBarVisiblity(View.VISIBLE);
                reviewSubmitPersenterCompl.reviewSubmit(member_pk, pujaari_pk, rating_value, review);
                break;
        }
    }

}

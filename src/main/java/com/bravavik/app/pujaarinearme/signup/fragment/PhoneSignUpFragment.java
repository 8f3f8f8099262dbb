/*
 * Collects the mobile number for a sign-up whose name, email and password arrive in the fragment's
 * arguments, then asks the presenter to register all four. onCreateView binds the views, creates
 * the presenter with this fragment as its view, reads the arguments and tracks the chosen country
 * spinner entry. A send-OTP click validates the number and starts registration with the progress
 * dialog shown. The presenter replies through registrationSuccess or registrationServerError,
 * which hide the dialog held by AppController. On success the OTP screen opens in a new host and
 * this activity finishes. onDestroyView clears the bindings and unsubscribes the presenter.
 */
package com.bravavik.app.pujaarinearme.signup.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bravavik.app.pujaarinearme.R;
import com.bravavik.app.pujaarinearme.app.AppController;
import com.bravavik.app.pujaarinearme.otp.OTPFragment;
import com.bravavik.app.pujaarinearme.signup.fragment.model.ModelForSignUp;
import com.bravavik.app.pujaarinearme.signup.fragment.persenter.SignUpPersenterCompl;
import com.bravavik.app.pujaarinearme.signup.fragment.view.SignUpView;
import com.bravavik.app.pujaarinearme.utility.DialogUtils;
import com.bravavik.app.pujaarinearme.utility.FragmentCallActivity;

public class PhoneSignUpFragment extends Fragment implements SignUpView  {
    public static final String TAG = "PhoneSignUpFragment";

    @BindView(R.id.spinner_Country)
    Spinner spinnerCountry;
    @BindView(R.id.edMobile)
    EditText edMobile;
    @BindView(R.id.btnsendotp)
    Button btnsendotp;
    @BindView(R.id.my_frame)
    FrameLayout myFrame;
    @BindView(R.id.content_main)
    ScrollView contentMain;
    @BindView(R.id.privacyPolicy)
    TextView privacyPolicy;

    private Unbinder unbinder;
    private String name;
    private String email;
    private String password;
    /**
     * Captured at click time and reused in registrationSuccess, so the OTP screen gets the number
     * that was submitted, not whatever the field holds later.
     */
    private String mobileNo;
    /**
     * Text of the selected country spinner entry, as given by the entry's toString.
     */
    private String code_value;

    private SignUpPersenterCompl signUpPersenterCompl;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_phone, container, false);
        unbinder = ButterKnife.bind(this, view);

        // The presenter receives this fragment as its SignUpView; the three interface methods at
        // the end of the class are its callbacks.
        signUpPersenterCompl=new SignUpPersenterCompl(this);


        // The keys must match the ones SignUpFragment puts in its bundle; Bundle.getString returns
        // null for a missing key.
        Bundle bundle = getArguments();
        name = bundle.getString("customer_name");
        email = bundle.getString("customer_email");
        password = bundle.getString("customer_password");
        // Seeds the value from the first entry so it is set before the listener ever fires.
        code_value = spinnerCountry.getItemAtPosition(0).toString();
        Log.e("this", "Item ::" + code_value);

        spinnerCountry.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                code_value = adapterView.getItemAtPosition(position).toString();
                Log.e("this", "Item ::" + code_value);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }


        });


        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields and removes the click listeners, so no bound view may be
        // touched after this.
        unbinder.unbind();
        signUpPersenterCompl.unsubscribe();
    }

    @OnClick({R.id.btnsendotp, R.id.privacyPolicy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnsendotp:
                // TextUtils.isEmpty only checks for null or zero length: "" is rejected, but "   "
                // passes on to registration.
                mobileNo = edMobile.getText().toString();
                //check for mandatory fields
                if (TextUtils.isEmpty(mobileNo)) {
                    edMobile.setError(getResources().getString(R.string.error_mandatory));
                    return;

                } else {
                    Log.e("this", "Mobile  NO ::" + mobileNo);
                    // The dialog is raised before the request so it covers the wait; both result
                    // callbacks hide it again.
                    signUpPersenterCompl.setProgressBarVisiblity(View.VISIBLE);
                    signUpPersenterCompl.registration(name, email, password, mobileNo);
                    return;
                }
            case R.id.privacyPolicy:
                // Hands the policy address to whichever app handles ACTION_VIEW for it; this
                // fragment does nothing further.
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://signup-portal.example/privacy-policy/"));
                startActivity(intent);
                break;
        }
    }

    @Override
    public void registrationServerError(String errorMsg) {
        AppController.getInstance().hideProgressDialog();
        DialogUtils.showDialog(getActivity(),errorMsg);

    }

    @Override
    public void registrationSuccess(ModelForSignUp modelForSignUp) {
        AppController.getInstance().hideProgressDialog();
        // Case-insensitive match, so "true", "True" and "TRUE" all count as success; any other
        // status shows the server message.
        if (modelForSignUp.getStatus().equalsIgnoreCase("TRUE")) {

            OTPFragment otpFragment = new OTPFragment();
            Bundle otpBundle = new Bundle();
            // The OTP from the response travels with the number and email; otp_status starts as
            // false for the new screen.
            otpBundle.putString("otp", modelForSignUp.getOtp());
            otpBundle.putString("mobile_no",mobileNo);
            otpBundle.putString("customer_email",email);
            otpBundle.putBoolean("otp_status",false);
            otpFragment.setArguments(otpBundle);

            // The OTP fragment opens in a new host, and finishing this activity keeps Back from
            // returning to the number entry.
            FragmentCallActivity.instansiate(otpFragment, getActivity(), OTPFragment.TAG);
            getActivity().finish();
        }else {
            AppController.getInstance().hideProgressDialog();
            DialogUtils.showDialog(getActivity(),modelForSignUp.getMessage());
        }


    }

    @Override
    public void onSetProgressBarVisibility(int visibility) {

        // Any visibility value shows the shared dialog; hiding happens only in the result
        // callbacks.
        AppController.getInstance().showProgressDialog(getActivity());

    }
}

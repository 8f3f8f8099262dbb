/*
 * One-time-code screen that works in one of two modes, chosen by the boolean argument
 * "otp_status". In forgot-password mode the expected code and member id arrive as arguments, the
 * resend row is hidden, and the code is checked on the device. A match opens ResetPasswordFragment
 * and closes this activity. In the other mode the mobile number and email are read. Verify sends
 * the code to OtpPersenterCompl, and a TRUE status opens SignUpActivity. Resend asks the presenter
 * again with the email. Each request first shows the progress dialog, and the result callbacks
 * hide it. onDestroyView unbinds the views and cancels pending requests.
 */
package com.bravavik.app.pujaarinearme.otp;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alahammad.otp_view.OtpView;
import com.bravavik.app.pujaarinearme.R;
import com.bravavik.app.pujaarinearme.app.AppController;
import com.bravavik.app.pujaarinearme.login.model.ModelForForgotPassword;
import com.bravavik.app.pujaarinearme.otp.model.ModelForOTP;
import com.bravavik.app.pujaarinearme.otp.persenter.OtpPersenterCompl;
import com.bravavik.app.pujaarinearme.otp.view.OtpCallView;
import com.bravavik.app.pujaarinearme.profile.fragment.ResetPasswordFragment;
import com.bravavik.app.pujaarinearme.signup.SignUpActivity;
import com.bravavik.app.pujaarinearme.utility.DialogUtils;
import com.bravavik.app.pujaarinearme.utility.FragmentCallActivity;

public class OTPFragment extends Fragment implements OtpCallView {
    public static final String TAG = OTPFragment.class.getSimpleName();
    @BindView(R.id.otp)
    OtpView otp;
    @BindView(R.id.resendOTP)
    TextView resendOTP;
    @BindView(R.id.btnverify)
    Button btnverify;
    @BindView(R.id.my_frame)
    FrameLayout myFrame;
    @BindView(R.id.privacyPolicy)
    TextView privacyPolicy;
    @BindView(R.id.content_main)
    ScrollView contentMain;
    @BindView(R.id.resendLayout)
    LinearLayout resendLayout;
    /**
     * Set in onCreateView and used once in onDestroyView.
     */
    private Unbinder unbinder;
    private AlertDialog alert11;
    private OtpPersenterCompl otpPersenterCompl;
    private boolean forgotPasswordFlow;
    /**
     * Expected code, set only in forgot-password mode.
     */
    private String otp_get_value;
    private String otp_member_id;
    /**
     * mobile_no and email are set only outside forgot-password mode, so they stay null there.
     */
    private String mobile_no;
    private String email;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_otp, container, false);
        unbinder = ButterKnife.bind(this, view);

        Bundle bundle = getArguments();
        // getBoolean returns false for a missing key, so arguments without "otp_status" select the
        // sign-up path. Arguments must not be null, or this throws.
        forgotPasswordFlow = bundle.getBoolean("otp_status");

        if (forgotPasswordFlow) {
            otp_get_value = bundle.getString("otp");
            otp_member_id = bundle.getString("otp_member_id");
            resendLayout.setVisibility(View.GONE);
        } else {
            mobile_no = bundle.getString("mobile_no");
            email = bundle.getString("customer_email");
        }


        // Created on each onCreateView, after the views are bound, and released again in
        // onDestroyView.
        otpPersenterCompl = new OtpPersenterCompl(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Drops pending responses so no callback reaches this fragment after its view is gone.
        otpPersenterCompl.unsubscribe();
    }


    //OnError in OTP Verify
    @Override
    public void otpVerifyServerError(String message) {
        // The dialog is hidden first so the error dialog does not sit under the progress dialog.
        AppController.getInstance().hideProgressDialog();
        DialogUtils.showDialog(getActivity(), message);
    }

    //Sucess Otp Verify

    @Override
    public void otpVerifySuccess(ModelForOTP modelForOTP) {
        AppController.getInstance().hideProgressDialog();
        // Case-insensitive, so "true" and "TRUE" both open sign-up; any other status shows a retry
        // toast. A null status throws.
        if (modelForOTP.getStatus().equalsIgnoreCase("TRUE")) {
            startActivity(new Intent(getActivity(), SignUpActivity.class));
            // Finishing removes this screen from the back stack.
            getActivity().finish();
        } else {
            Toast.makeText(getActivity(), "Please Try Again!!!", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onSetProgressBarVisibility(int visibility) {
        // The visibility argument is not read. Hiding is done by hideProgressDialog in the result
        // callbacks.
        AppController.getInstance().showProgressDialog(getActivity());
    }

    //Forgot Password Ok Call
    @Override
    public void forgotPasswordSuccess(ModelForForgotPassword modelForgotPassword) {
        AppController.getInstance().hideProgressDialog();
        Toast.makeText(getActivity(), modelForgotPassword.getMessage(), Toast.LENGTH_LONG).show();
    }

    //Resend OTP Method
    private void retryOTP() {
        otpPersenterCompl.setProgressBarVisiblity(View.VISIBLE);
        // In forgot-password mode email was never read, so null is sent.
        otpPersenterCompl.retryOtp(email);
    }

    @OnClick({R.id.resendOTP, R.id.btnverify, R.id.privacyPolicy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.resendOTP:
                retryOTP();
                break;
            case R.id.btnverify:
                if (forgotPasswordFlow) {
                    final String enteredOtp = otp.getOTP();
                    if (TextUtils.isEmpty(enteredOtp)) {
                        Toast.makeText(getActivity(), "Please Enter OTP", Toast.LENGTH_LONG).show();
                    } else {
                        // Compared case-insensitively with the code from the arguments. For
                        // example, expected "4821" and entered "4821" open the reset screen. A
                        // null expected code makes every entry "Wrong Otp".
                        if (enteredOtp.equalsIgnoreCase(otp_get_value)) {
                            ResetPasswordFragment resetPasswordFragment = new ResetPasswordFragment();
                            Bundle bundle = new Bundle();
                            // The reset screen receives false under "password_status" along with
                            // the member id.
                            bundle.putBoolean("password_status", false);
                            bundle.putString("otp_member_id", otp_member_id);
                            resetPasswordFragment.setArguments(bundle);
                            FragmentCallActivity.instansiate(resetPasswordFragment, getActivity(), ResetPasswordFragment.TAG);
                            // The host is finished after the reset screen is started, so back does
                            // not return here.
                            getActivity().finish();
                        } else {
                            Toast.makeText(getActivity(), "Wrong Otp", Toast.LENGTH_LONG).show();
                        }
                    }
                } else {
                    String enteredOtp = otp.getOTP();
                    if (TextUtils.isEmpty(enteredOtp)) {
                        Toast.makeText(getActivity(), "Please Enter OTP", Toast.LENGTH_LONG).show();
                    } else {
                        // Progress is shown before the request; otpVerifySuccess or
                        // otpVerifyServerError hides it.
                        otpPersenterCompl.setProgressBarVisiblity(View.VISIBLE);
                        otpPersenterCompl.otpVerify(enteredOtp);
                    }
                }
                break;
            case R.id.privacyPolicy:
                // ACTION_VIEW hands the link to whichever app handles it. If none does,
                // startActivity throws ActivityNotFoundException.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://app-host.example/privacy-policy/"));
                startActivity(intent);
                break;
        }
    }
}

/*
 * Runs a password screen in two modes chosen by the boolean argument "password_status". When it is
 * true, the signed-in member read from the stored login JSON enters the current password and the
 * new one twice, and the request goes to resetPassword. When it is false or absent, the
 * current-password area is hidden and only a new password is sent through changePassword, with the
 * "otp_member_id" argument. ResetPasswordPersenterCompl reports back through the ResetPasswordView
 * callbacks, which close the progress dialog and, on success, clear the stored login JSON and open
 * SignUpActivity. onDestroyView releases the bound views and the presenter subscription.
 */
package com.bravavik.app.pujaarinearme.profile.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bravavik.app.pujaarinearme.R;
import com.bravavik.app.pujaarinearme.app.AppController;
import com.bravavik.app.pujaarinearme.login.model.ModelForLogin;
import com.bravavik.app.pujaarinearme.profile.fragment.model.ModelForResetPassword;
import com.bravavik.app.pujaarinearme.profile.fragment.persenter.ResetPasswordPersenterCompl;
import com.bravavik.app.pujaarinearme.profile.fragment.view.ResetPasswordView;
import com.bravavik.app.pujaarinearme.signup.SignUpActivity;
import com.bravavik.app.pujaarinearme.utility.DialogUtils;

public class ResetPasswordFragment extends Fragment implements ResetPasswordView{


    public static final String TAG = "ResetPasswordFragment";
    @BindView(R.id.backpress)
    ImageView backpress;
    @BindView(R.id.submit)
    ImageView submit;
    @BindView(R.id.currentPass)
    EditText currentPass;
    @BindView(R.id.newPass)
    EditText newPass;
    @BindView(R.id.retypePass)
    EditText retypePass;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.layoutView)
    LinearLayout layoutView;
    Unbinder unbinder;
    /**
     * Defaults to false, so a fragment created without arguments runs the OTP-style flow.
     */
    private boolean passwordStatus;
    /**
     * Filled from the fields only at submit time, so they hold whatever was typed at the last
     * submit.
     */
    private String current_pas, new_password, retype_password;
    private ResetPasswordPersenterCompl resetPasswordPersenterCompl;
    /**
     * member_id is set only in the signed-in mode and member_pk only in the other, so each
     * instance uses one of the two.
     */
    private String member_id, member_pk;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_reset_password, container, false);
        unbinder = ButterKnife.bind(this, view);

        // The input type carries only the no-suggestions flag; the transformation method set after
        // it is what masks the typed characters, here and for the other two fields.
        currentPass.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        currentPass.setTransformationMethod(PasswordTransformationMethod.getInstance());

        newPass.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        newPass.setTransformationMethod(PasswordTransformationMethod.getInstance());

        retypePass.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        retypePass.setTransformationMethod(PasswordTransformationMethod.getInstance());

        resetPasswordPersenterCompl = new ResetPasswordPersenterCompl(this);
        Bundle bundle = getArguments();
        if(bundle != null) {
            // Bundle.getBoolean returns false when the key is missing.
            passwordStatus = bundle.getBoolean("password_status");
        }
        if (passwordStatus){
            // Same stored-login parse as the edit screen; the member id comes from the first
            // applicant entry.
            ModelForLogin login = AppController.getInstance().getGson().fromJson(AppController.getInstance().getPreference().getString("login_json_data", ""), ModelForLogin.class);
            member_id = login.getApplicant().getData().get(0).getMember_id();
            // text and layoutView are visible only in this mode; in the other they are GONE and
            // take no space.
            text.setVisibility(View.VISIBLE);
            layoutView.setVisibility(View.VISIBLE);
        }else {
            text.setVisibility(View.GONE);
            layoutView.setVisibility(View.GONE);
            if (bundle != null) {
                // With no arguments member_pk stays null and is later passed to changePassword as
                // it is.
                member_pk = bundle.getString("otp_member_id");
            }
        }
        return view;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        resetPasswordPersenterCompl.unsubscribe();
    }
    @OnClick({R.id.backpress, R.id.submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backpress:
                getActivity().finish();
                break;
            case R.id.submit:
                // Signed-in mode: the current and new passwords must be non-empty, then the
                // retyped value must equal the new one; new "abc1" with retype "abc" only puts the
                // mismatch error on retypePass and sends nothing.
                if (passwordStatus) {
                    current_pas = currentPass.getText().toString();
                    new_password = newPass.getText().toString();
                    retype_password = retypePass.getText().toString();

                    if (TextUtils.isEmpty(current_pas)) {
                        currentPass.setError(getResources().getString(R.string.error_mandatory));
                        return;
                    }
                    if (TextUtils.isEmpty(new_password)) {
                        newPass.setError(getResources().getString(R.string.error_mandatory));
                        return;
                    }
                    // String.equals is exact and case-sensitive; since new_password is already
                    // known to be non-empty, an empty retype always fails here.
                    if (retype_password.equals(new_password)) {
                        resetPasswordPersenterCompl.setProgressBarVisiblity(View.VISIBLE);
                        resetPasswordPersenterCompl.resetPassword(member_id, current_pas, new_password);
                    }
                    else {
                        retypePass.setError(getResources().getString(R.string.passnotmatch));
                    }
                }
                else {
                    // This mode never reads currentPass, which sits in the hidden layout.
                    new_password = newPass.getText().toString();
                    retype_password = retypePass.getText().toString();

                    if (TextUtils.isEmpty(new_password)) {
                        newPass.setError(getResources().getString(R.string.error_mandatory));
                        return;
                    }
                    if (retype_password.equals(new_password)) {
                        resetPasswordPersenterCompl.setProgressBarVisiblity(View.VISIBLE);
                        // The OTP member id is sent here, not member_id, which stays null in this
                        // mode.
                        resetPasswordPersenterCompl.changePassword(member_pk, new_password);
                    }
                    else {
                        retypePass.setError(getResources().getString(R.string.passnotmatch));
                    }

                }
                break;
        }
    }
    @Override
    public void onSetProgressBarVisibility(int visibility) {
        // The visibility argument is ignored; resetPasswordServerError and resetPasswordSuccess
        // close the dialog.
        AppController.getInstance().showProgressDialog(getActivity());
    }
    @Override
    public void resetPasswordServerError(String message) {
        AppController.getInstance().hideProgressDialog();
        DialogUtils.showDialog(getActivity(), message).show();
    }

    @Override
    public void resetPasswordSuccess(ModelForResetPassword response) {
        AppController.getInstance().hideProgressDialog();
        Toast.makeText(getActivity(), response.getMessage(), Toast.LENGTH_LONG).show();
        // The stored login JSON is emptied and "login_status" is set to true, each written with a
        // synchronous commit before SignUpActivity starts and the current activity finishes.
        AppController.getInstance().getPreferenceEditor().putString("login_json_data", "").commit();
        AppController.getInstance().getPreferenceEditor().putBoolean("login_status", true).commit();
        startActivity(new Intent(getActivity(), SignUpActivity.class));
        getActivity().finish();
    }
}

/*
 * First sign-up step: reads name, email, password and the repeated password, checks them, and
 * passes the first three to PhoneSignUpFragment as arguments. The password field is masked when
 * the view is created. On a valid submit the phone step opens through FragmentCallActivity and
 * this activity finishes, so the entered values travel only in the new fragment's bundle. Views
 * are bound in onCreateView and released in onDestroyView.
 */
package com.bravavik.app.pujaarinearme.signup.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bravavik.app.pujaarinearme.R;
import com.bravavik.app.pujaarinearme.app.AppController;
import com.bravavik.app.pujaarinearme.utility.FragmentCallActivity;

public class SignUpFragment extends Fragment {
    public static final String TAG = "SignUpFragment";

    @BindView(R.id.edName)
    EditText edName;
    @BindView(R.id.edEmail)
    EditText edEmail;
    @BindView(R.id.edPassword)
    EditText edPassword;
    @BindView(R.id.edReTypePassword)
    EditText edReTypePassword;
    @BindView(R.id.create_account)
    Button createAccount;
    @BindView(R.id.my_frame)
    FrameLayout myFrame;

    Unbinder unbinder;
    String text="<font color=#858689>  By creating an account you agree to our </font> <font color=#e89328> terms of services</font>  of <font color=#e89328>privacy policy</font>";
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sign_up, container, false);
        unbinder = ButterKnife.bind(this, view);

        // The input type here carries only the no-suggestions flag; masking comes from the
        // transformation method set on the next line.
        edPassword.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        edPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.create_account)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.create_account:
                // Checks run in a fixed order (name, email, password present, password rule,
                // matching repeat); the first failure marks its field and returns, so a form with
                // empty name and empty email flags only the name.
                String name = edName.getText().toString();
                String emailId = edEmail.getText().toString();
                String password = edPassword.getText().toString();
                String retypepassword = edReTypePassword.getText().toString();

                //check for mandatory fields
                if (TextUtils.isEmpty(name)) {
                    edName.setError(getResources().getString(R.string.error_mandatory));
                    return;

                } else if (TextUtils.isEmpty(emailId)) {
                    edEmail.setError(getResources().getString(R.string.error_mandatory));
                    return;

                } else if (TextUtils.isEmpty(password)) {
                    edPassword.setError(getResources().getString(R.string.error_mandatory));
                    return;

                } else if (!AppController.getInstance().passwordValidator(password)) {
                    edPassword.setError(getResources().getString(R.string.validatePassword));
                    return;
                } else if (!retypepassword.equals(password)) {

                    edReTypePassword.setError(getResources().getString(R.string.passnotmatch));
                    return;
                } else {

                    PhoneSignUpFragment phoneSignUpFragment = new PhoneSignUpFragment();
                    Bundle bundle = new Bundle();
                    // These keys are the ones PhoneSignUpFragment reads in onCreateView.
                    bundle.putString("customer_name", name);
                    bundle.putString("customer_email", emailId);
                    bundle.putString("customer_password",  password);
                    phoneSignUpFragment.setArguments(bundle);
                    FragmentCallActivity.instansiate( phoneSignUpFragment, getActivity(), PhoneSignUpFragment. TAG);
                    // Finishing after the new host starts keeps Back from returning to this form.
                    getActivity().finish();

                }
                break;

        }


    }
}

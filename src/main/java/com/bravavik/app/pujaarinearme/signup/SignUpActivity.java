/*
 * Takes the email and password fields, checks them and calls LoginPersenterCompl, whose answers
 * come back through the LoginView callbacks here. A progress dialog is shown before each request,
 * and every callback hides it first. A successful login stores the whole answer as JSON in
 * preferences and moves to MainActivity. A successful forgot-password request opens OTPFragment
 * with the code and member id. Opening sign-up or OTP starts a new screen and closes this one.
 */
package com.bravavik.app.pujaarinearme.signup;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.bravavik.app.pujaarinearme.R;
import com.bravavik.app.pujaarinearme.app.AppController;
import com.bravavik.app.pujaarinearme.login.model.ModelForForgotPassword;
import com.bravavik.app.pujaarinearme.login.model.ModelForLogin;
import com.bravavik.app.pujaarinearme.login.persenter.LoginPersenterCompl;
import com.bravavik.app.pujaarinearme.login.view.LoginView;
import com.bravavik.app.pujaarinearme.main.MainActivity;
import com.bravavik.app.pujaarinearme.otp.OTPFragment;
import com.bravavik.app.pujaarinearme.signup.fragment.SignUpFragment;
import com.bravavik.app.pujaarinearme.utility.DialogUtils;
import com.bravavik.app.pujaarinearme.utility.FragmentCallActivity;

/**
 * The screen of a logged-out member: log in, forgot password, or create an account.
 */
public class SignUpActivity extends AppCompatActivity implements LoginView, View.OnClickListener {

    /**
     * Read on every click, since both login and forgot password need the email.
     */
    private EditText loginEmail;
    private EditText loginPassword;
    /**
     * Created once in onCreate; onDestroy relies on it being set to cancel pending requests.
     */
    private LoginPersenterCompl loginPersenterCompl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);

        // Views are found after setContentView, since before it they are not there and
        // findViewById returns null.
        loginEmail = findViewById(R.id.loginEmail);
        loginPassword = findViewById(R.id.loginPassword);
        Button btnLogin = findViewById(R.id.btnLogin);
        TextView forgotPassword = findViewById(R.id.forgotPassword);
        TextView createAccount = findViewById(R.id.openSignUp);
        btnLogin.setOnClickListener(this);
        forgotPassword.setOnClickListener(this);
        createAccount.setOnClickListener(this);

        // Passes this activity as the LoginView, so answers are delivered to the callbacks below.
        loginPersenterCompl = new LoginPersenterCompl(this);
    }

    @Override
    public void onClick(View view) {
        // Read before the switch, so the sign-up branch reads the email too but never uses it.
        String email = loginEmail.getText().toString();
        switch (view.getId()) {
            case R.id.btnLogin:
                String password = loginPassword.getText().toString();
                // Checks run in field order and stop at the first empty one. Example: email "a@b"
                // and password "" marks only the password field and sends nothing.
                if (TextUtils.isEmpty(email)) {
                    loginEmail.setError(getResources().getString(R.string.error_mandatory));
                    return;
                }
                if (TextUtils.isEmpty(password)) {
                    loginPassword.setError(getResources().getString(R.string.error_mandatory));
                    return;
                }
                // The progress dialog is shown before the request starts, so an answer arriving
                // early still finds a dialog to hide.
                loginPersenterCompl.setProgressBarVisiblity(View.VISIBLE);
                loginPersenterCompl.login(email, password);
                break;
            // Needs only the email; the password field is ignored here even if it is filled.
            case R.id.forgotPassword:
                if (TextUtils.isEmpty(email)) {
                    loginEmail.setError(getResources().getString(R.string.error_mandatory));
                    return;
                }
                loginPersenterCompl.setProgressBarVisiblity(View.VISIBLE);
                loginPersenterCompl.forgotPassword(email);
                break;
            case R.id.openSignUp:
                // Sign-up ends by opening a new log-in screen, so this one closes.
                FragmentCallActivity.instansiate(new SignUpFragment(), this, SignUpFragment.TAG);
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops login and forgot-password answers still in flight, so none reaches this finished
        // screen.
        loginPersenterCompl.unsubscribe();
    }

    @Override
    public void onSetProgressBarVisibility(int visibility) {
        // The visibility argument is ignored: each call shows the dialog, and only the result
        // callbacks hide it.
        AppController.getInstance().showProgressDialog(this);
    }

    @Override
    public void loginServerError(String message) {
        AppController.getInstance().hideProgressDialog();
        DialogUtils.showDialog(this, message);
    }

    @Override
    public void loginSuccess(ModelForLogin modelForLogin) {
        AppController.getInstance().hideProgressDialog();
        // The status is compared case-insensitively, so "True" also passes; a null status fails
        // the test and goes to the else branch.
        if ("true".equalsIgnoreCase(modelForLogin.getStatus())) {
            // The whole answer is saved as JSON under login_json_data; WallPaperFragment reads it
            // back to find the member id, so this key and the model's shape must stay in step.
            // commit writes at once, before the next screen starts.
            AppController.getInstance().getPreferenceEditor()
                    .putString("login_json_data", AppController.getInstance().getGson().toJson(modelForLogin)).commit();
            // Stored separately from the JSON under its own key; this screen never reads it back.
            AppController.getInstance().getPreferenceEditor().putBoolean("login_status", false).commit();
            startActivity(new Intent(this, MainActivity.class));
            finish();
        } else {
            // Server-side refusals show the server's own message; transport errors come through
            // loginServerError instead.
            DialogUtils.showDialog(this, modelForLogin.getMessage());
        }
    }

    @Override
    public void forgotPasswordSuccess(ModelForForgotPassword modelForForgotPassword) {
        AppController.getInstance().hideProgressDialog();
        // Same test as login: "true" in any case continues, anything else, including null, shows
        // the message.
        if ("true".equalsIgnoreCase(modelForForgotPassword.getStatus())) {
            OTPFragment otpFragment = new OTPFragment();
            Bundle bundle = new Bundle();
            // The three keys are what OTPFragment is given; renaming one here without changing the
            // reader breaks the reset.
            bundle.putBoolean("otp_status", true);
            bundle.putString("otp", modelForForgotPassword.getOtp());
            bundle.putString("otp_member_id", modelForForgotPassword.getMember_id());
            otpFragment.setArguments(bundle);
            // The reset ends by opening a new log-in screen, so this one closes.
            FragmentCallActivity.instansiate(otpFragment, this, OTPFragment.TAG);
            finish();
        } else {
            // The server's message is shown as is and may be null.
            DialogUtils.showDialog(this, modelForForgotPassword.getMessage());
        }
    }
}

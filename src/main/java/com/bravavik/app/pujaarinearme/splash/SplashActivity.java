/*
 * Acts as the first screen: it asks the server for the current gateway and, on a good answer,
 * routes the user onward. onCreate opens the database through AppController, builds the presenter
 * and starts the request at once. onDestroy cancels the request, so no answer reaches a destroyed
 * activity. When the answer's status is true, its message becomes Constants.BASE_URL. The
 * first-launch flag and the stored login_status flag then choose the intro, main or sign-up
 * screen, and this activity finishes. A false status leaves the user here, and an error shows its
 * message in a dialog.
 */
package com.bravavik.app.pujaarinearme.splash;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.bravavik.app.pujaarinearme.R;
import com.bravavik.app.pujaarinearme.app.AppController;
import com.bravavik.app.pujaarinearme.main.MainActivity;
import com.bravavik.app.pujaarinearme.signup.SignUpActivity;
import com.bravavik.app.pujaarinearme.splash.model.ModelForCurrentGateWay;
import com.bravavik.app.pujaarinearme.splash.persenter.SplashPersenterCompl;
import com.bravavik.app.pujaarinearme.splash.view.SplashView;
import com.bravavik.app.pujaarinearme.utility.Constants;
import com.bravavik.app.pujaarinearme.utility.DialogUtils;
import com.bravavik.app.pujaarinearme.utility.Utility;

public class SplashActivity extends AppCompatActivity implements SplashView {

    private SplashPersenterCompl splashPersenterCompl;
    private SQLiteDatabase sqLiteDatabase;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        ButterKnife.bind(this);

        sqLiteDatabase = AppController.getInstance().dbHelper(this);
        splashPersenterCompl = new SplashPersenterCompl(this);
        splashPersenterCompl.currentGateWay();


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the pending gateway request so neither callback runs on a destroyed activity.
        splashPersenterCompl.unsubscribe();

    }

    @Override
    public void currentGateWayServerError(String message) {

        AppController.getInstance().hideProgressDialog();
        DialogUtils.showDialog(SplashActivity.this, message).show();

    }

    @Override
    public void currentGateWaySuccess(ModelForCurrentGateWay response) {
        AppController.getInstance().hideProgressDialog();
        if (response.isStatus()) {
            // Overwrites the static Constants.BASE_URL with the server's message text before the
            // next screen is started.
            Constants.BASE_URL = response.getMessage();
            if (!Utility.isFirstLaunch(SplashActivity.this)) {
                // not the first launch, pick the screen by the stored login status


                if (!AppController.getInstance().getPreference().getBoolean("login_status", true)) {
                    // Reached only when login_status is stored as false; a missing value counts as
                    // true and falls to the sign-up branch.
                    startActivity(new Intent(this, MainActivity.class));
                    finish();
                } else {
                    startActivity(new Intent(this, SignUpActivity.class));
                    finish();
                }

            } else {
                // its first time, display introduction activity
                startActivity(new Intent(this, SplashIntroActivity.class));
                finish();

            }
        }


    }

    @Override
    public void onSetProgressBarVisibility(int visibility) {
        // The visibility argument is not read: every call shows the dialog, and both gateway
        // callbacks hide it again.
        AppController.getInstance().showProgressDialog(SplashActivity.this);
    }
}

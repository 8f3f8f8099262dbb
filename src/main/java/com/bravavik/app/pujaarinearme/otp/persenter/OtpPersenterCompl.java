/*
 * Runs the OTP verify and resend requests through the Retrofit services held by AppController and
 * reports each answer to the OtpCallView given at construction. Each request's subscription goes
 * into one CompositeSubscription, so unsubscribe() can cancel all pending ones together. Results
 * and errors arrive on the Android main thread.
 */
package com.bravavik.app.pujaarinearme.otp.persenter;

import android.util.Log;

import com.bravavik.app.pujaarinearme.app.AppController;
import com.bravavik.app.pujaarinearme.login.model.ModelForForgotPassword;
import com.bravavik.app.pujaarinearme.otp.model.ModelForOTP;
import com.bravavik.app.pujaarinearme.otp.view.OtpCallView;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

public class OtpPersenterCompl implements OtpPersenter {

    /**
     * Receives every success and error callback; it is stored as given and not checked for null.
     */
    private final OtpCallView otpCallView;
    /**
     * Holds every request started, until unsubscribe().
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    public OtpPersenterCompl(OtpCallView otpCallView) {
        this.otpCallView = otpCallView;
    }


    @Override
    public void otpVerify(String otpCode) {
        // The network call runs on AppController's default subscribe scheduler, while onNext and
        // onError are delivered on the main thread so the view can update its widgets directly.
        subscriptions.add(AppController.getInstance().getRetrofitServices().otpVerify(otpCode).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AppController.getInstance().defaultSubscribeScheduler())
                .subscribe(new Subscriber<ModelForOTP>() {
                    // Nothing is done on completion; the view hears only through onNext or
                    // onError.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("this", "signIn Error:" + e.getMessage());

                        // Only the exception message is passed on, and Throwable.getMessage can
                        // return null for some exceptions.
                        otpCallView.otpVerifyServerError(e.getMessage());
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ModelForOTP modelForOTP) {

                        otpCallView.otpVerifySuccess(modelForOTP);
                    }
                }));
    }

    @Override
    public void setProgressBarVisiblity(int visibility) {
        // Forwards straight to the view; this class never changes the progress bar itself around
        // its requests.
        otpCallView.onSetProgressBarVisibility(visibility);
    }

    @Override
    public void retryOtp(String email) {
        // Resending the OTP goes through the forgotPassword call, which sends the value under the
        // key email. Failures use the same view error callback as verification.
        subscriptions.add(AppController.getInstance().getRetrofitServices().forgotPassword(email).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AppController.getInstance().defaultSubscribeScheduler())
                .subscribe(new Subscriber<ModelForForgotPassword>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("this", "signIn Error:" + e.getMessage());

                        otpCallView.otpVerifyServerError(e.getMessage());
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ModelForForgotPassword modelForForgotPassword) {

                        otpCallView.forgotPasswordSuccess(modelForForgotPassword);
                    }
                }));
    }

    /**
     * Drops the answers of the requests still running, so that none reaches a view that is gone.
     */
    @Override
    public void unsubscribe() {
        // clear() ends the running subscriptions but leaves the composite open, so later otpVerify
        // or retryOtp calls still get added and run.
        subscriptions.clear();
    }
}

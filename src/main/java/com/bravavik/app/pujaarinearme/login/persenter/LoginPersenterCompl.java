/*
 * Sends each call through the Retrofit services on the io scheduler and passes every result or
 * error to LoginView. Both requests share one CompositeSubscription, so unsubscribe drops them
 * together.
 */
package com.bravavik.app.pujaarinearme.login.persenter;

import android.util.Log;

import com.bravavik.app.pujaarinearme.app.AppController;
import com.bravavik.app.pujaarinearme.login.model.ModelForForgotPassword;
import com.bravavik.app.pujaarinearme.login.model.ModelForLogin;
import com.bravavik.app.pujaarinearme.login.view.LoginView;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Runs the log-in and forgot-password calls and reports their results to the view on the main
 * thread.
 */
public class LoginPersenterCompl implements LoginPersenter {
    private final LoginView loginView;
    /**
     * Collects the log-in and forgot-password subscriptions so that clearing it stops both.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    public LoginPersenterCompl(LoginView loginView) {
        this.loginView = loginView;
    }

    @Override
    public void setProgressBarVisiblity(int visibility) {
        loginView.onSetProgressBarVisibility(visibility);
    }

    @Override
    public void login(String email, String password) {
        // observeOn puts the callbacks on the main thread, and subscribeOn keeps the network work
        // on io.
        subscriptions.add(AppController.getInstance().getRetrofitServices().login(email, password)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AppController.getInstance().defaultSubscribeScheduler())
                .subscribe(new Subscriber<ModelForLogin>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("this", "signIn Error:" + e.getMessage());
                        // Network and parse errors reach the view as their message, which can be
                        // null.
                        loginView.loginServerError(e.getMessage());
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ModelForLogin modelForLogin) {
                        // The raw response is handed over. The view decides what its status means.
                        loginView.loginSuccess(modelForLogin);
                    }
                }));
    }

    @Override
    public void forgotPassword(String email) {
        subscriptions.add(AppController.getInstance().getRetrofitServices().forgotPassword(email)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AppController.getInstance().defaultSubscribeScheduler())
                .subscribe(new Subscriber<ModelForForgotPassword>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Forgot-password failures go through the same error callback and log
                        // label as log-in failures.
                        Log.e("this", "signIn Error:" + e.getMessage());
                        loginView.loginServerError(e.getMessage());
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ModelForForgotPassword modelForForgotPassword) {
                        // The response, with its status, message, otp and member_id, goes to the
                        // view unchanged.
                        loginView.forgotPasswordSuccess(modelForForgotPassword);
                    }
                }));
    }

    /**
     * Drops the answers of the requests still running, so that none reaches a view that is gone.
     */
    @Override
    public void unsubscribe() {
        // clear rather than unsubscribe, so the presenter can still take new requests afterwards.
        subscriptions.clear();
    }
}

/*
 * Sends a sign-up request through AppController's shared Retrofit service and hands the answer
 * back to a SignUpView. registration runs the call on AppController's default subscribe scheduler
 * and delivers onNext and onError on the Android main thread, so the view callbacks can update
 * widgets directly. Each running call is kept in one CompositeSubscription, which unsubscribe
 * empties when the view goes away. The progress display is not started by registration; the view
 * asks for it through setProgressBarVisiblity before calling it.
 */
package com.bravavik.app.pujaarinearme.signup.fragment.persenter;

import android.util.Log;

import com.bravavik.app.pujaarinearme.app.AppController;
import com.bravavik.app.pujaarinearme.signup.fragment.model.ModelForSignUp;
import com.bravavik.app.pujaarinearme.signup.fragment.view.SignUpView;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

/*
 * This class is used for Presenter to call web api from presenter class.
 *
 */


public class SignUpPersenterCompl implements SignUpPersenter {
    private final SignUpView signUpView;
    /**
     * Holds every subscription that registration adds; unsubscribe clears it.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    public SignUpPersenterCompl(SignUpView signUpView) {
        this.signUpView = signUpView;
    }


    /*
          * This method is used for progressbar
          *
          * */
    @Override
    public void setProgressBarVisiblity(int visibility) {
        signUpView.onSetProgressBarVisibility(visibility);
    }


    @Override
    public void registration(String fullName, String email, String password, String phone) {
        // The caller supplies only the first four arguments; "Manual" and "Android" are fixed and
        // sent with every request.
        subscriptions.add(AppController.getInstance()
                .getRetrofitServices()
                .registration(fullName, email, password, phone, "Manual", "Android")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AppController.getInstance().defaultSubscribeScheduler())
                .subscribe(new Subscriber<ModelForSignUp>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Throwable.getMessage() can return null, so the view may receive null as
                        // its message.
                        Log.e("this", "signIn Error:" + e.getMessage());
                        signUpView.registrationServerError(e.getMessage());
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ModelForSignUp response) {
                        signUpView.registrationSuccess(response);
                    }
                }));
    }

    /**
     * Drops the answers of the requests still running, so that none reaches a view that is gone.
     */
    @Override
    public void unsubscribe() {
        // clear, unlike unsubscribe on the composite itself, leaves it usable, so registration can
        // still add a new request afterwards.
        subscriptions.clear();
    }
}

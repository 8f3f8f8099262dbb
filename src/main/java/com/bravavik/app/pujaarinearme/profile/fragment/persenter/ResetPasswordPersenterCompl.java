/*
 * Sends the two password requests for one view and sends each outcome back to it. resetPassword
 * sends the member id with the old and new passwords, and changePassword sends only the member key
 * and the new password. Both run on the app's default subscribe scheduler and deliver on the main
 * thread. They report to the same two view callbacks, so the view cannot tell which request
 * produced a result. Every subscription sits in one CompositeSubscription that unsubscribe clears.
 */
package com.bravavik.app.pujaarinearme.profile.fragment.persenter;

import android.util.Log;

import com.bravavik.app.pujaarinearme.app.AppController;
import com.bravavik.app.pujaarinearme.profile.fragment.model.ModelForResetPassword;
import com.bravavik.app.pujaarinearme.profile.fragment.view.ResetPasswordView;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

public class ResetPasswordPersenterCompl implements ResetPasswordPersenter {
    private final ResetPasswordView resetPasswordView;
    /**
     * Both request methods share this container, so one unsubscribe call drops pending results
     * from either.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();


    public ResetPasswordPersenterCompl(ResetPasswordView resetPasswordView) {
        this.resetPasswordView = resetPasswordView;
    }

    @Override
    public void setProgressBarVisiblity(int visibility) {
        resetPasswordView.onSetProgressBarVisibility(visibility);
    }

    @Override
    public void resetPassword(String memberId, String oldpassword, String password) {
        // Each call adds a new subscription: calling twice before the first answer sends two
        // requests and can give the view two results.
        subscriptions.add(AppController.getInstance().getRetrofitServices().resetPassword(memberId, oldpassword, password)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AppController.getInstance().defaultSubscribeScheduler())
                .subscribe(new Subscriber<ModelForResetPassword>() {
                    // Completion needs no action; the view hears only through onNext or onError.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("this", "signIn Error:" + e.getMessage());
                        // Only the message reaches the view; the stack trace goes to the log on
                        // the next line.
                        resetPasswordView.resetPasswordServerError(e.getMessage());
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ModelForResetPassword modelForResetPassword) {
                        resetPasswordView.resetPasswordSuccess(modelForResetPassword);
                    }
                }));
    }

    @Override
    public void changePassword(String memberPk,String newPassword) {
        // Same flow as resetPassword but without the old password.
        subscriptions.add(AppController.getInstance().getRetrofitServices().changePassword(memberPk, newPassword)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AppController.getInstance().defaultSubscribeScheduler())
                .subscribe(new Subscriber<ModelForResetPassword>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("this", "signIn Error:" + e.getMessage());
                        // Failures here also land in resetPasswordServerError, the same callback
                        // resetPassword uses.
                        resetPasswordView.resetPasswordServerError(e.getMessage());
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ModelForResetPassword modelForResetPassword) {
                        // A change result reaches the same success callback as a reset result,
                        // with the same model type.
                        resetPasswordView.resetPasswordSuccess(modelForResetPassword);
                    }
                }));
    }

    /**
     * Drops the answers of the requests still running, so that none reaches a view that is gone.
     */
    @Override
    public void unsubscribe() {
        subscriptions.clear();
    }
}

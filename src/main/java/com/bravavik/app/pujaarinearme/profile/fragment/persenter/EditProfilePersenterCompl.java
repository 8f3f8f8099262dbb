/*
 * Runs the edit-profile request for one view and sends its outcome back to that view. editProfile
 * gets an RxJava observable from the app-wide service. The call runs on the app's default
 * subscribe scheduler and results arrive on the Android main thread, so the view callbacks run on
 * the UI thread. Each request joins one CompositeSubscription, which unsubscribe empties; the host
 * calls it when its view is torn down.
 */
package com.bravavik.app.pujaarinearme.profile.fragment.persenter;

import android.util.Log;

import com.bravavik.app.pujaarinearme.app.AppController;
import com.bravavik.app.pujaarinearme.profile.fragment.model.ModelForEditProfile;
import com.bravavik.app.pujaarinearme.profile.fragment.view.EditProfileView;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

public class EditProfilePersenterCompl implements EditProfilePersenter {
    private final EditProfileView editProfileView;
    /**
     * Holds every request this presenter starts; clear() unsubscribes them all but leaves the
     * container usable for later requests.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();


    public EditProfilePersenterCompl(EditProfileView editProfileView) {
        this.editProfileView = editProfileView;
    }

    @Override
    public void setProgressBarVisiblity(int visibility) {
        editProfileView.onSetProgressBarVisibility(visibility);
    }

    @Override
    public void editProfile(String memberId, String name) {
        // The order of observeOn and subscribeOn does not matter: subscribeOn picks where the
        // request runs, observeOn where the callbacks below run.
        subscriptions.add(AppController.getInstance().getRetrofitServices().editProfile(memberId, name)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AppController.getInstance().defaultSubscribeScheduler())
                .subscribe(new Subscriber<ModelForEditProfile>() {
                    // The view is told only through onNext or onError, so completion needs no
                    // action.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("this", "signIn Error:" + e.getMessage());
                        // The view gets only the message text, which is null for exceptions built
                        // without one.
                        editProfileView.editProfileServerError(e.getMessage());
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ModelForEditProfile modelForEditProfile) {
                        editProfileView.editProfileSuccess(modelForEditProfile);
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

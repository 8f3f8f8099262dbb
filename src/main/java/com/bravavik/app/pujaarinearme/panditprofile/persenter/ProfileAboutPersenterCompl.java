/*
 * Fetches a profile through the app's shared Retrofit service, runs the request on the app's
 * default scheduler and delivers the result on the main thread to the view's success or error
 * callback. Each request's subscription goes into one CompositeSubscription, which unsubscribe
 * clears, so pending answers are cancelled together.
 */
package com.bravavik.app.pujaarinearme.panditprofile.persenter;

import android.util.Log;

import com.bravavik.app.pujaarinearme.app.AppController;
import com.bravavik.app.pujaarinearme.panditprofile.model.ModelForProfileAbout;
import com.bravavik.app.pujaarinearme.panditprofile.view.ProfileAboutView;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

public class ProfileAboutPersenterCompl implements ProfileAboutPersenter {
    private final ProfileAboutView profileAboutView;
    /**
     * Holds every running request; the shown code only ever clears it and never unsubscribes it.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    public ProfileAboutPersenterCompl(ProfileAboutView profileAboutView) {
        this.profileAboutView = profileAboutView;
    }

    @Override
    public void setProgressBarVisiblity(int visibility) {
        profileAboutView.onSetProgressBarVisibility(visibility);
    }

    @Override
    public void getPanditProfile(String pujari_id) {
        subscriptions.add(AppController.getInstance().getRetrofitServices().getPanditProfile(pujari_id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AppController.getInstance().defaultSubscribeScheduler())
                .subscribe(new Subscriber<ModelForProfileAbout>() {
                    @Override
                    public void onCompleted() {

                    }

                    // Passes e.getMessage(), which can be null for some exceptions; neither
                    // callback changes progress visibility, so the view handles that.
                    @Override
                    public void onError(Throwable e) {
                        Log.e("this", "getPanditProfile Error:" + e.getMessage());
                        profileAboutView.panditProfilServerError(e.getMessage());
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ModelForProfileAbout modelForProfileAbout) {
                        profileAboutView.panditProfilSuccess(modelForProfileAbout);
                    }
                }));
    }

    /**
     * Drops the answers of the requests still running, so that none reaches a view that is gone.
     */
    @Override
    public void unsubscribe() {
        // clear, unlike CompositeSubscription.unsubscribe, leaves the container usable, so
        // getPanditProfile still works after this call.
        subscriptions.clear();
    }
}

/*
 * Sends the member's coordinates and place name to the save endpoint and reports the answer to the
 * view. Each request's subscription goes into one CompositeSubscription, which unsubscribe clears
 * when the view is destroyed.
 */
package com.bravavik.app.pujaarinearme.location.persenter;

import android.util.Log;

import com.bravavik.app.pujaarinearme.app.AppController;
import com.bravavik.app.pujaarinearme.location.model.ModelForNearBy;
import com.bravavik.app.pujaarinearme.location.view.NearByView;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

public class NearByPersenterCompl implements NearByPersenter {
    private final NearByView nearByView;
    /**
     * Holds every running request so that all of them can be dropped together.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    public NearByPersenterCompl(NearByView nearByView) {
        this.nearByView = nearByView;
    }

    @Override
    public void setProgressBarVisiblity(int visibility) {
        nearByView.onSetProgressBarVisibility(visibility);
    }

    @Override
    public void locationSave(String member_pk, String lat, String lon, String currentLocation) {
        // The request runs on the io scheduler and the callbacks run on the main thread, so the
        // view can touch its widgets directly.
        subscriptions.add(AppController.getInstance().getRetrofitServices().locationSave(member_pk, lat, lon, currentLocation)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AppController.getInstance().defaultSubscribeScheduler())
                .subscribe(new Subscriber<ModelForNearBy>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("this", "locationSave Error:" + e.getMessage());
                        // The message is passed as-is. For some throwables getMessage is null.
                        nearByView.locationSaveServerError(e.getMessage());
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ModelForNearBy modelForNearBy) {
                        // The whole response is passed on. The fragment checks its status.
                        nearByView.locationSaveSuccess(modelForNearBy);
                    }
                }));
    }

    /**
     * Drops the answers of the requests still running, so that none reaches a view that is gone.
     */
    @Override
    public void unsubscribe() {
        // clear, unlike unsubscribe on the composite, leaves it able to take later requests.
        subscriptions.clear();
    }
}

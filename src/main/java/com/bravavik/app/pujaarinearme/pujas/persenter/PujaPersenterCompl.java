/*
 * Fetches the puja-type list for a location and member, and hands either the parsed model or the
 * error message to the PujaView. The request comes from AppController's Retrofit services and runs
 * on the app's default subscribe scheduler, while results are delivered on the Android main
 * thread. Every request's subscription goes into one CompositeSubscription, which unsubscribe()
 * empties when the view goes away.
 */
package com.bravavik.app.pujaarinearme.pujas.persenter;

import android.util.Log;

import com.bravavik.app.pujaarinearme.app.AppController;
import com.bravavik.app.pujaarinearme.pujas.model.ModelForPuja;
import com.bravavik.app.pujaarinearme.pujas.view.PujaView;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

public class PujaPersenterCompl implements PujaPersenter {
    private final PujaView pujaView;
    /**
     * Shared by all requests this presenter starts. clear() unsubscribes them but leaves the
     * composite usable, so later typeOfPujaList calls can still add to it.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    public PujaPersenterCompl(PujaView pujaView) {
        this.pujaView = pujaView;
    }

    @Override
    public void setProgressBarVisiblity(int visibility) {
        // Only forwards the value; showing and hiding is up to the view.
        pujaView.onSetProgressBarVisibility(visibility);
    }

    @Override
    public void typeOfPujaList(String lat, String lon, String member_id) {
        // observeOn makes onNext and onError run on the main thread, so the view can touch widgets
        // directly. subscribeOn sets where the HTTP call runs, whatever its place in the chain.
        subscriptions.add(AppController.getInstance().getRetrofitServices().typeOfPujaList(lat, lon, member_id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AppController.getInstance().defaultSubscribeScheduler())
                .subscribe(new Subscriber<ModelForPuja>() {
                    // Nothing happens on completion, so the view has to end its progress display
                    // in its success and error callbacks.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // e.getMessage() can be null, and it is passed to the view unchanged.
                        Log.e("this", "signIn Error:" + e.getMessage());
                        pujaView.typeOfPujaListServerError(e.getMessage());
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ModelForPuja modelForPuja) {
                        pujaView.typeOfPujaListSuccess(modelForPuja);
                    }
                }));
    }

    /**
     * Drops the answers of the requests still running, so that none reaches a view that is gone.
     */
    @Override
    public void unsubscribe() {
        // Uses clear() rather than unsubscribe(), so this presenter can still start requests
        // afterwards.
        subscriptions.clear();
    }
}

/*
 * Runs the favourites screen's network requests through the app's Retrofit services and reports
 * each result back to a FavouriteView. Each request is subscribed on the app's default subscribe
 * scheduler and observed on the Android main thread, so the view callbacks run on the UI thread.
 * Every subscription is added to one CompositeSubscription, which unsubscribe() clears when the
 * view goes away. A failure of any request goes to favouritesServerError with the exception's
 * message, while each success goes to the view method for that request.
 */
package com.bravavik.app.pujaarinearme.fav.persenter;

import android.util.Log;

import com.bravavik.app.pujaarinearme.app.AppController;
import com.bravavik.app.pujaarinearme.fav.view.FavouriteView;
import com.bravavik.app.pujaarinearme.main.fragments.model.ModelForFavUnFav;
import com.bravavik.app.pujaarinearme.main.fragments.model.ModelForHome;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

public class FavouritePersenterCompl implements FavouritePersenter{

    /**
     * The screen that receives every result; it is set once in the constructor.
     */
    private final FavouriteView favouriteView;
    /**
     * Holds every request started, until unsubscribe().
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    public FavouritePersenterCompl(FavouriteView favouriteView) {
        this.favouriteView = favouriteView;
    }

    @Override
    public void setProgressBarVisiblity(int visibility) {
        // Passes the value straight to the view, which decides how progress is shown.
        this.favouriteView.onSetProgressBarVisibility(visibility);
    }

    @Override
    public void favourites(String member_id) {
        // Loads the member's favourite pujaaris; the answer goes to favouritesListSuccess.
        subscriptions.add(AppController.getInstance().getRetrofitServices()
                .favourites(member_id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AppController.getInstance().defaultSubscribeScheduler())
                .subscribe(new Subscriber<ModelForHome>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                /*
                 * server error
                 */
                Log.e("this","signIn Error:"+e.getMessage());
                // Only the exception's message reaches the view; after onError the subscriber
                // receives nothing more.
                favouriteView.favouritesServerError(e.getMessage());
                e.printStackTrace();
            }

            @Override
            public void onNext(ModelForHome homeListData) {
                favouriteView.favouritesListSuccess(homeListData);
            }
        }));
    }

    @Override
    public void fetchpujaari(String lat, String lng, String idPooja) {

        // Loads pujaaris of a pooja type near lat and lng, both passed as strings. The answer goes
        // to fetchpujaariSuccess rather than favouritesListSuccess, so the view can show its own
        // not-found text.
        subscriptions.add(AppController.getInstance().getRetrofitServices()
                .fetchPoojaWisepujaari(lat,lng,idPooja)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AppController.getInstance().defaultSubscribeScheduler())
                .subscribe(new Subscriber<ModelForHome>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        /*
                         * server error
                         */
                        favouriteView.favouritesServerError(e.getMessage());
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ModelForHome homeListData) {
                        favouriteView.fetchpujaariSuccess(homeListData);

                    }
                }));
    }

    @Override
    public void fav(String pujaari_id, String member_id) {
        // Marks the pujaari as a favourite of the member; favSuccess receives the server's status
        // and message.
        subscriptions.add(AppController.getInstance().getRetrofitServices()
                .fav(pujaari_id,member_id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AppController.getInstance().defaultSubscribeScheduler())
                .subscribe(new Subscriber<ModelForFavUnFav>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        /*
                         * server error
                         */
                        favouriteView.favouritesServerError(e.getMessage());
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ModelForFavUnFav fav) {
                        favouriteView.favSuccess(fav);

                    }
                }));
    }

    @Override
    public void unfav(String pujaari_id, String member_id) {
        // Removes the pujaari from the member's favourites; the answer goes to unfavSuccess.
        subscriptions.add(AppController.getInstance().getRetrofitServices()
                .unFav(pujaari_id,member_id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AppController.getInstance().defaultSubscribeScheduler())
                .subscribe(new Subscriber<ModelForFavUnFav>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        /*
                         * server error
                         */
                        favouriteView.favouritesServerError(e.getMessage());
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ModelForFavUnFav unFav) {
                        favouriteView.unfavSuccess(unFav);

                    }
                }));
    }

    /**
     * Drops the answers of the requests still running, so that none reaches a view that is gone.
     */
    @Override
    public void unsubscribe() {
        // clear() unsubscribes every held subscription but, unlike
        // CompositeSubscription.unsubscribe(), leaves the composite open, so requests made after
        // this are still accepted.
        subscriptions.clear();
    }
}

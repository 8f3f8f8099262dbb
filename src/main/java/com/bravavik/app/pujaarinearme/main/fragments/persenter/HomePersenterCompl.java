/*
 * Sends the home screen's network requests through the app's Retrofit services and passes each
 * answer to a HomeView. Every request method builds the same chain: the call runs on
 * AppController's default subscribe scheduler, its result is moved to the Android main thread, and
 * a Subscriber forwards it to one view callback. Each subscription joins a shared
 * CompositeSubscription, which unsubscribe() empties when the view goes away. Failures of all five
 * requests reach the view through the single pujariServerError callback.
 */
package com.bravavik.app.pujaarinearme.main.fragments.persenter;

import android.util.Log;

import com.bravavik.app.pujaarinearme.app.AppController;
import com.bravavik.app.pujaarinearme.main.fragments.model.ModelForBanner;
import com.bravavik.app.pujaarinearme.main.fragments.model.ModelForFavUnFav;
import com.bravavik.app.pujaarinearme.main.fragments.model.ModelForHome;
import com.bravavik.app.pujaarinearme.main.fragments.view.HomeView;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

public class HomePersenterCompl implements HomePersenter {

    /**
     * Receives every result and error; it is set once in the constructor and never replaced.
     */
    private final HomeView homeView;
    /**
     * Holds every request started, until unsubscribe(). Until then each keeps running and reports
     * to the view.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    public HomePersenterCompl(HomeView homeView) {
        this.homeView = homeView;
    }


    /*
     * To set the progress bar visible.
     */
    @Override
    public void setProgressBarVisiblity(int visibility) {
        // Only forwards the value; none of the request methods here calls it, so the caller
        // decides when progress is shown.
        homeView.onSetProgressBarVisibility(visibility);
    }

    @Override
    public void fetchpujaari(String latitude, String longitude, String member_id) {
        // Added to subscriptions so unsubscribe() can cancel it; several requests may run at once,
        // and their answers reach the view in the order they arrive, not the order they were sent.
        subscriptions.add(AppController.getInstance().getRetrofitServices()
                .fetchpujaari(latitude, longitude, member_id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AppController.getInstance().defaultSubscribeScheduler())
                .subscribe(new Subscriber<ModelForHome>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("this", "signIn Error:" + e.getMessage());
                        // Passes only the message text, which is null when the exception carries
                        // none.
                        homeView.pujariServerError(e.getMessage());
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ModelForHome modelForPujari) {
                        // Because of observeOn above, this runs on the main thread, so the view
                        // may update its widgets here.
                        homeView.pujariListSuccess(modelForPujari);
                    }
                }));
    }

    @Override
    public void getBanner() {
        // Takes no arguments; the result goes to bannerSuccess, while a failure shares
        // pujariServerError with the list requests, so that callback alone does not tell the view
        // which request failed.
        subscriptions.add(AppController.getInstance().getRetrofitServices()
                .getBanner()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AppController.getInstance().defaultSubscribeScheduler())
                .subscribe(new Subscriber<ModelForBanner>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        homeView.pujariServerError(e.getMessage());
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ModelForBanner modelForBanner) {
                        homeView.bannerSuccess(modelForBanner);
                    }
                }));
    }

    @Override
    public void fav(String pujaari_id, String member_id) {
        // Marks a pujaari as a favourite of the member; the answer goes to favSuccess.
        subscriptions.add(AppController.getInstance().getRetrofitServices()
                .fav(pujaari_id, member_id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AppController.getInstance().defaultSubscribeScheduler())
                .subscribe(new Subscriber<ModelForFavUnFav>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        homeView.pujariServerError(e.getMessage());
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ModelForFavUnFav modeFav) {
                        homeView.favSuccess(modeFav);
                    }
                }));
    }

    @Override
    public void unfav(String pujaari_id, String member_id) {
        // Mirrors fav() but calls the service's unFav and reports to unfavSuccess, so the view can
        // tell the two answers apart although both use ModelForFavUnFav.
        subscriptions.add(AppController.getInstance().getRetrofitServices()
                .unFav(pujaari_id, member_id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AppController.getInstance().defaultSubscribeScheduler())
                .subscribe(new Subscriber<ModelForFavUnFav>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        homeView.pujariServerError(e.getMessage());
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ModelForFavUnFav modelUnfav) {
                        homeView.unfavSuccess(modelUnfav);
                    }
                }));
    }

    @Override
    public void fetchpujaaribyname(String latitude, String longitude, String member_id, String name) {
        // Same as fetchpujaari but also sends a name; its result goes to the same
        // pujariListSuccess callback, so the view receives both kinds of list through one method.
        subscriptions.add(AppController.getInstance().getRetrofitServices()
                .fetchpujaaribyname(latitude, longitude, member_id, name)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AppController.getInstance().defaultSubscribeScheduler())
                .subscribe(new Subscriber<ModelForHome>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("this", "signIn Error:" + e.getMessage());
                        homeView.pujariServerError(e.getMessage());
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ModelForHome modelForPujari) {
                        homeView.pujariListSuccess(modelForPujari);
                    }
                }));
    }

    /**
     * Drops the answers of the requests still running, so that none reaches a view that is gone.
     */
    @Override
    public void unsubscribe() {
        // clear() unsubscribes and forgets the current requests but leaves the composite usable,
        // so requests started after this still run and report normally.
        subscriptions.clear();
    }
}

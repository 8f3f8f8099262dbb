/*
 * Fetches the current gateway from AppController's splash Retrofit service and hands the answer to
 * a SplashView. currentGateWay runs the call on AppController's default subscribe scheduler and
 * delivers onNext and onError on the Android main thread, so the view can change widgets and start
 * activities from them. The subscription is kept in a CompositeSubscription, and unsubscribe
 * clears it once the view is being destroyed.
 */
package com.bravavik.app.pujaarinearme.splash.persenter;

import com.bravavik.app.pujaarinearme.app.AppController;
import com.bravavik.app.pujaarinearme.splash.model.ModelForCurrentGateWay;
import com.bravavik.app.pujaarinearme.splash.view.SplashView;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

/*
 * This class is used for Presenter to call web api from presenter class.
 *
 */


public class SplashPersenterCompl implements SplashPersenter {
    private final SplashView splashView;
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    public SplashPersenterCompl(SplashView splashView) {
        this.splashView = splashView;

    }


    /*
    * This method is used for progressbar
    *
    * */
    @Override
    public void setProgressBarVisiblity(int visibility) {
        splashView.onSetProgressBarVisibility(visibility);
    }

    @Override
    public void currentGateWay() {
        // Both request arguments are fixed strings, so every call sends the same request.
        subscriptions.add(AppController.getInstance()
                .getRetrofitSplashServices()
                .currentGateWay("india", "cust")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AppController.getInstance().defaultSubscribeScheduler())
                .subscribe(new Subscriber<ModelForCurrentGateWay>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // getMessage() may be null when the throwable carries no message.
                        splashView.currentGateWayServerError(e.getMessage());
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ModelForCurrentGateWay response) {
                        splashView.currentGateWaySuccess(response);
                    }
                }));
    }

    /**
     * Drops the answers of the requests still running, so that none reaches a view that is gone.
     */
    @Override
    public void unsubscribe() {
        // clear leaves the composite usable, so currentGateWay could still be called again
        // afterwards.
        subscriptions.clear();
    }
}

package com.bravavik.app.pujaarinearme.splash.persenter;

public interface SplashPersenter {
    /*
    * This method is used for progressbar
    *
    * */
    void setProgressBarVisiblity(int visibility);

    /**
     * Requests the current gateway; the result comes back through SplashView.
     */
    void currentGateWay();

    void unsubscribe();
}

package com.bravavik.app.pujaarinearme.splash.view;

import com.bravavik.app.pujaarinearme.splash.model.ModelForCurrentGateWay;

/**
 * Callbacks that SplashPersenterCompl calls on the main thread after the gateway request.
 */
public interface SplashView {
    /*
    * This method is used for progressbar
    *
    * */
    void onSetProgressBarVisibility(int visibility);

    /*
    * This method is used for Server Error
    *
    * @param message..
    * */
    void currentGateWayServerError(String message);

    /*
    * This method is used for currentGateWaySuccess
    *
    * */


    void currentGateWaySuccess(ModelForCurrentGateWay response);

}

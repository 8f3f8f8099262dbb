package com.bravavik.app.pujaarinearme.login.persenter;

/**
 * Presenter contract for the log-in screen; results come back through LoginView.
 */
public interface LoginPersenter {
    /*
    * This method is used for progressbar
    *
    * */
    void setProgressBarVisiblity(int visibility);

    void login(String email, String password);

    void forgotPassword(String email);

    void unsubscribe();
}

/*
 * Lets the login screen show or hide its progress bar and receive a login result, a
 * forgot-password result, or a server error message.
 */
package com.bravavik.app.pujaarinearme.login.view;

import com.bravavik.app.pujaarinearme.login.model.ModelForForgotPassword;
import com.bravavik.app.pujaarinearme.login.model.ModelForLogin;

/**
 * Callbacks that LoginPersenterCompl calls on the main thread.
 */
public interface LoginView {
    void onSetProgressBarVisibility(int visibility);

    void loginServerError(String message);

    void loginSuccess(ModelForLogin modelForLogin);

    void forgotPasswordSuccess(ModelForForgotPassword modelForForgotPassword);
}

package com.bravavik.app.pujaarinearme.signup.fragment.view;

import com.bravavik.app.pujaarinearme.signup.fragment.model.ModelForSignUp;

/**
 * Callbacks that SignUpPersenterCompl calls on the main thread with the result of registration.
 */
public interface SignUpView {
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
    void registrationServerError(String message);

    /*
    * This method is used for registrationSuccess
    *
    * */


    void registrationSuccess(ModelForSignUp modelForsignUpRegister);
}

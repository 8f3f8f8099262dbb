/*
 * Callbacks the password presenter drives for both reset and change requests: progress visibility,
 * a result, or an error message.
 */
package com.bravavik.app.pujaarinearme.profile.fragment.view;

import com.bravavik.app.pujaarinearme.profile.fragment.model.ModelForResetPassword;

public interface ResetPasswordView {
    void onSetProgressBarVisibility(int visibility);

    void resetPasswordSuccess(ModelForResetPassword modelForResetPassword);

    void resetPasswordServerError(String message);

}

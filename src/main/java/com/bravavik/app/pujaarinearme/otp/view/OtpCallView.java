/*
 * Callbacks the OTP presenter uses to hand results, error messages and progress bar visibility
 * back to the screen.
 */
package com.bravavik.app.pujaarinearme.otp.view;

import com.bravavik.app.pujaarinearme.login.model.ModelForForgotPassword;
import com.bravavik.app.pujaarinearme.otp.model.ModelForOTP;

public interface OtpCallView {

    void otpVerifySuccess(ModelForOTP info);

    void otpVerifyServerError(String message);

    void onSetProgressBarVisibility(int visibility);

    void forgotPasswordSuccess(ModelForForgotPassword modelForForgotPassword);
}

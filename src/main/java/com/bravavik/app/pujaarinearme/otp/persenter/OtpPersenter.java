/*
 * Presenter contract: verify an OTP, resend it, show progress, cancel requests.
 */
package com.bravavik.app.pujaarinearme.otp.persenter;

public interface OtpPersenter {
    void otpVerify(String otpCode);

    void retryOtp(String email);

    public void setProgressBarVisiblity(int visibility);

    void unsubscribe();
}

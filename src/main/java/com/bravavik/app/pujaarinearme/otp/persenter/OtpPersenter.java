package com.bravavik.app.pujaarinearme.otp.persenter;

/**
 * Presenter contract for the OTP screen; results come back through OtpCallView.
 */
public interface OtpPersenter {
    void otpVerify(String hashedOtp);

    void retryOtp(String mobile);

    public void setProgressBarVisiblity(int visiblity);

    void unsubscribe();
}

package com.bravavik.app.pujaarinearme.profile.fragment.persenter;

/**
 * Presenter contract for password changes, with and without an explicit member id.
 */
public interface ResetPasswordPersenter {

    void setProgressBarVisiblity(int value);

    void resetPassword(String memberId, String oldpassword, String password);

    void changePassword(String oldpassword, String password);

    void unsubscribe();
}

package com.bravavik.app.pujaarinearme.profile.fragment.persenter;

/**
 * Presenter contract for password changes, with and without the old password.
 */
public interface ResetPasswordPersenter {

    void setProgressBarVisiblity(int visibility);

    void resetPassword(String memberId, String oldpassword, String password);

    void changePassword(String memberPk, String newPassword);

    void unsubscribe();
}

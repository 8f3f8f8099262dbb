package com.bravavik.app.pujaarinearme.signup.fragment.persenter;

public interface SignUpPersenter {
    /*
    * This method is used for progressbar
    *
    * */
    void setProgressBarVisiblity(int visibility);

    /**
     * Sends the four user fields for registration; the outcome arrives later through SignUpView,
     * not as a return value.
     */
    void registration(String fullName, String email, String password, String phone);

    void unsubscribe();
}

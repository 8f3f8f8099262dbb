/*
 * The edit-profile screen uses this contract to toggle progress, submit a member's new name, and
 * drop pending results.
 */
package com.bravavik.app.pujaarinearme.profile.fragment.persenter;

public interface EditProfilePersenter {
    void setProgressBarVisiblity(int visibility);

    void editProfile(String memberId, String name);

    void unsubscribe();
}

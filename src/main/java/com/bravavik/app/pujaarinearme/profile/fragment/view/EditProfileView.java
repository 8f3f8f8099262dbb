/*
 * Callbacks the edit-profile presenter drives: progress visibility, then either a success result
 * or a server error message.
 */
package com.bravavik.app.pujaarinearme.profile.fragment.view;

import com.bravavik.app.pujaarinearme.profile.fragment.model.ModelForEditProfile;

public interface EditProfileView {
    void onSetProgressBarVisibility(int visibility);

    void editProfileSuccess(ModelForEditProfile modelForEditProfile);

    void editProfileServerError(String message);
}

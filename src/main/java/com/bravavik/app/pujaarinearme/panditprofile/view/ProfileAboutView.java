/*
 * Receives progress visibility changes, a parsed profile on success, or an error message on
 * failure.
 */
package com.bravavik.app.pujaarinearme.panditprofile.view;

import com.bravavik.app.pujaarinearme.panditprofile.model.ModelForProfileAbout;

public interface ProfileAboutView {
    void onSetProgressBarVisibility(int visibility);

    void panditProfilSuccess(ModelForProfileAbout modelForProfileAbout);

    void panditProfilServerError(String message);
}

/*
 * Callbacks the location presenter uses to reach the screen, all called on the main thread.
 */
package com.bravavik.app.pujaarinearme.location.view;

import com.bravavik.app.pujaarinearme.location.model.ModelForNearBy;

public interface NearByView {
    void onSetProgressBarVisibility(int visibility);

    void locationSaveSuccess(ModelForNearBy modelForNearBy);

    void locationSaveServerError(String message);
}

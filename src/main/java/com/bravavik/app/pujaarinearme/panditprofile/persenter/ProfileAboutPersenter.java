/*
 * Fetches a profile by id, shows progress, and cancels pending requests.
 */
package com.bravavik.app.pujaarinearme.panditprofile.persenter;

public interface ProfileAboutPersenter {
    void setProgressBarVisiblity(int visibility);

    void getPanditProfile(String pujari_id);

    void unsubscribe();
}

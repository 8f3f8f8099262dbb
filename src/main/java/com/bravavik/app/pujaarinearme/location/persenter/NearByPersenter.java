/*
 * Presenter contract for the location screen. Results return through NearByView.
 */
package com.bravavik.app.pujaarinearme.location.persenter;

public interface NearByPersenter {
    void setProgressBarVisiblity(int visibility);

    void locationSave(String member_pk, String lat, String lon, String currentLocation);

    void unsubscribe();
}

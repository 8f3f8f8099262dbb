/*
 * Presenter contract: show progress, request puja types by location and member, and cancel pending
 * requests.
 */
package com.bravavik.app.pujaarinearme.pujas.persenter;

public interface PujaPersenter {
    void setProgressBarVisiblity(int visibility);

    void typeOfPujaList(String lat, String lon, String member_id);

    void unsubscribe();
}

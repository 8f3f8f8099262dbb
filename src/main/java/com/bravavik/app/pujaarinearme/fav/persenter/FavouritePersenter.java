/*
 * Operations the favourites screen asks of its presenter: show progress, load lists, toggle a
 * favourite, drop pending requests.
 */
package com.bravavik.app.pujaarinearme.fav.persenter;

public interface FavouritePersenter {
    void setProgressBarVisiblity(int visibility);

    void favourites(String member_id);

    void fetchpujaari(String lat, String lng, String idPooja);

    void fav(String pujaari_id, String member_id);

    void unfav(String pujaari_id, String member_id);

    void unsubscribe();
}

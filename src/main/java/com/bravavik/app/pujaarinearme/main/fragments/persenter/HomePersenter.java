/*
 * Declares what a home screen may ask for: a pujaari list by location or by name, banners, marking
 * and unmarking favourites, and dropping answers still pending.
 */
package com.bravavik.app.pujaarinearme.main.fragments.persenter;

public interface HomePersenter {

    // set the progress bar visible
    void setProgressBarVisiblity(int visibility);

    void fetchpujaari(String latitude, String longitude, String member_id);

    void getBanner();

    void fav(String pujaari_id,String member_id);

    void unfav(String pujaari_id,String member_id);
    void fetchpujaaribyname(String latitude, String longitude, String member_id, String name);

    void unsubscribe();
}

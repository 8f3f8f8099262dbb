package com.bravavik.app.pujaarinearme.main.fragments.persenter;

/**
 * Home screen requests; every result or failure is reported back through HomeView.
 */
public interface HomePersenter {

    // set the progress bar visible
    void setProgressBarVisiblity(int visibility);

    void fetchpujaari(String id, String latitude, String longitude);

    void getBanner();

    void fav(String member_id,String pujaari_id);

    void unfav(String member_id,String pujaari_id);
    void fetchpujaaribyname(String memberPk, String s, String latitude, String longitude);

    void unsubscribe();
}

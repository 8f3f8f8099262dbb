package com.bravavik.app.pujaarinearme.location.persenter;

public interface NearByPersenter {
    void setProgressBarVisiblity(int value);

    void locationSave(String member_pk, String lat, String lon, String name);

    void unsubscribe();
}

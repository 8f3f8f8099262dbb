package com.bravavik.app.pujaarinearme.wallpaper.persenter;

/**
 * Presenter side of the downloads and gallery screen.
 */
public interface WallpaperPersenter {
    void setProgressBarVisiblity(int visibility);

    void getWallpaperList(String member_id, String gallery_type);

    void unsubscribe();
}

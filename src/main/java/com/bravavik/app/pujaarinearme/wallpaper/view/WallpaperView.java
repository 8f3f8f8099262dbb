package com.bravavik.app.pujaarinearme.wallpaper.view;

import com.bravavik.app.pujaarinearme.wallpaper.model.ModelForWallpaper;

/**
 * Callbacks the wallpaper presenter delivers on the main thread.
 */
public interface WallpaperView {
    void onSetProgressBarVisibility(int visibility);

    void wallpaperListSuccess(ModelForWallpaper modelForWallpaper);

    void wallpaperServerError(String message);
}

package com.bravavik.app.pujaarinearme.wallpaper.persenter;

import android.util.Log;

import com.bravavik.app.pujaarinearme.app.AppController;
import com.bravavik.app.pujaarinearme.wallpaper.model.ModelForWallpaper;
import com.bravavik.app.pujaarinearme.wallpaper.view.WallpaperView;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Asks for the pictures of a member (downloads) or of a pujaari (gallery) and hands the answer to
 * the view on the main thread.
 */
public class WallpaperPersenterCompl implements WallpaperPersenter {
    private final WallpaperView wallpaperView;
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    public WallpaperPersenterCompl(WallpaperView wallpaperView) {
        this.wallpaperView = wallpaperView;
    }

    @Override
    public void setProgressBarVisiblity(int visibility) {
        wallpaperView.onSetProgressBarVisibility(visibility);
    }

    @Override
    public void getWallpaperList(String member_id, String gallery_type) {
        subscriptions.add(AppController.getInstance().getRetrofitServices().getWallpaperList(member_id, gallery_type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AppController.getInstance().defaultSubscribeScheduler())
                .subscribe(new Subscriber<ModelForWallpaper>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("this", "wallpaper Error:" + e.getMessage());
                        wallpaperView.wallpaperServerError(e.getMessage());
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ModelForWallpaper modelForWallpaper) {
                        wallpaperView.wallpaperListSuccess(modelForWallpaper);
                    }
                }));
    }

    /**
     * Drops the answers of the requests still running, so that none reaches a view that is gone.
     */
    @Override
    public void unsubscribe() {
        subscriptions.clear();
    }
}

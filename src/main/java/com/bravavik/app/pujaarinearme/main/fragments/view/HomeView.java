/*
 * Callbacks a home screen implements to receive the results of HomePersenterCompl's requests on
 * the main thread.
 */
package com.bravavik.app.pujaarinearme.main.fragments.view;

import com.bravavik.app.pujaarinearme.main.fragments.model.ModelForBanner;
import com.bravavik.app.pujaarinearme.main.fragments.model.ModelForFavUnFav;
import com.bravavik.app.pujaarinearme.main.fragments.model.ModelForHome;

public interface HomeView {

    void onSetProgressBarVisibility(int visibility);

    void pujariListSuccess(ModelForHome modelForHome);

    /**
     * Called when any home request fails, including the banner and favourite calls, with a message
     * that may be null.
     */
    void pujariServerError(String message);

    void bannerSuccess(ModelForBanner modelForBanner);

    void favSuccess(ModelForFavUnFav modelForFavUnFav);

    void unfavSuccess(ModelForFavUnFav modelForFavUnFav);
}

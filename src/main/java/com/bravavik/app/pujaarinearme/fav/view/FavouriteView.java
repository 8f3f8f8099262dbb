/*
 * Callbacks the presenter uses to report progress and results to the favourites screen: one per
 * kind of request, with every failure sharing favouritesServerError.
 */
package com.bravavik.app.pujaarinearme.fav.view;

import com.bravavik.app.pujaarinearme.main.fragments.model.ModelForFavUnFav;
import com.bravavik.app.pujaarinearme.main.fragments.model.ModelForHome;

public interface FavouriteView {

    void onSetProgressBarVisibility(int visibility);

    void favouritesListSuccess(ModelForHome homeListData);

    void favouritesServerError(String errMessage);

    void fetchpujaariSuccess(ModelForHome modelForHome);

    void favSuccess(ModelForFavUnFav fav);

    void unfavSuccess(ModelForFavUnFav unFav);
}

/*
 * Callbacks through which the puja presenter reports progress, the puja-type list, or a server
 * error message.
 */
package com.bravavik.app.pujaarinearme.pujas.view;

import com.bravavik.app.pujaarinearme.pujas.model.ModelForPuja;

public interface PujaView {
    void onSetProgressBarVisibility(int visibility);

    void typeOfPujaListServerError(String message);

    void typeOfPujaListSuccess(ModelForPuja modelForPuja);

}

/*
 * Callbacks a support screen implements: progress display, the server's answer, and an error
 * message.
 */
package com.bravavik.app.pujaarinearme.support.view;

import com.bravavik.app.pujaarinearme.support.model.ModelForSupport;

public interface SupportView {
    void onSetProgressBarVisibility(int visibility);

    void supportSuccess(ModelForSupport modelForSupport);

    void supportServerError(String message);
}

/*
 * Callbacks a review-sending screen implements: progress display, the server's answer, and a
 * transport error message.
 */
package com.bravavik.app.pujaarinearme.reviews.view;

import com.bravavik.app.pujaarinearme.reviews.model.ModelForReviewSubmit;

public interface ReviewSubmitView {
    void onSetProgressBarVisibility(int visibility);

    void reviewSuccess(ModelForReviewSubmit modelForReviewSubmit);

    void reviewServerError(String message);
}

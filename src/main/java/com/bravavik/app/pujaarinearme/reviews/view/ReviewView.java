/*
 * Callbacks a reviews-list screen implements: progress display, the fetched reviews, and an error
 * message.
 */
package com.bravavik.app.pujaarinearme.reviews.view;

import com.bravavik.app.pujaarinearme.reviews.model.ModelForReviews;

public interface ReviewView {
    void onSetProgressBarVisibility(int visibility);

    void getReviewSuccess(ModelForReviews modelForReviews);

    void getReviewServerError(String message);
}

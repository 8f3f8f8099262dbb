/*
 * Contract for a reviews presenter: show progress, fetch one member's reviews, and cancel pending
 * fetches.
 */
package com.bravavik.app.pujaarinearme.reviews.persenter;

public interface ReviewPersenter {
    void setProgressBarVisiblity(int visibility);

    void getReview(String member_id);

    void unsubscribe();
}

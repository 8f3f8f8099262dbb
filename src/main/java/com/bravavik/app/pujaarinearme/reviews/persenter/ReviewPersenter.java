package com.bravavik.app.pujaarinearme.reviews.persenter;

public interface ReviewPersenter {
    void setProgressBarVisiblity(int value);

    void getReview(String member_id);

    void unsubscribe();
}

package com.bravavik.app.pujaarinearme.reviews.persenter;

import android.util.Log;

import com.bravavik.app.pujaarinearme.app.AppController;
import com.bravavik.app.pujaarinearme.reviews.model.ModelForReviews;
import com.bravavik.app.pujaarinearme.reviews.view.ReviewView;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class ReviewPersenterCompl implements ReviewPersenter {
    private final ReviewView reviewView;
    private Subscription subscription;

    public ReviewPersenterCompl(ReviewView reviewView) {
        this.reviewView = reviewView;
    }

    @Override
    public void setProgressBarVisiblity(int value) {
        reviewView.onSetProgressBarVisibility(value);
    }

    @Override
    public void getReview(String member_id) {
        subscription = AppController.getInstance().getRetrofitServices().getReview(member_id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AppController.getInstance().defaultSubscribeScheduler())
                .subscribe(new Subscriber<ModelForReviews>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("this", "getReview Error:" + e.getMessage());
                        reviewView.getReviewServerError(e.getMessage());
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ModelForReviews modelForReviews) {
                        reviewView.getReviewSuccess(modelForReviews);
                    }
                });
    }
}

/*
 * Fetches one member's reviews through the service object AppController supplies and passes the
 * answer to a ReviewView. getReview builds an Rx chain: the request runs on AppController's
 * default scheduler, and the result or error comes back on the Android main thread, so the view
 * may touch widgets. Each subscription is kept in one CompositeSubscription. unsubscribe clears
 * that composite but leaves it usable, so getReview can be called again afterwards.
 */
package com.bravavik.app.pujaarinearme.reviews.persenter;

import android.util.Log;

import com.bravavik.app.pujaarinearme.app.AppController;
import com.bravavik.app.pujaarinearme.reviews.model.ModelForReviews;
import com.bravavik.app.pujaarinearme.reviews.view.ReviewView;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

public class ReviewPersenterCompl implements ReviewPersenter {
    private final ReviewView reviewView;
    /**
     * Collects every pending fetch; calling getReview twice adds two subscriptions, and both
     * answers reach the view unless cleared first.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    public ReviewPersenterCompl(ReviewView reviewView) {
        this.reviewView = reviewView;
    }

    @Override
    public void setProgressBarVisiblity(int visibility) {
        reviewView.onSetProgressBarVisibility(visibility);
    }

    @Override
    public void getReview(String member_id) {
        // subscribeOn picks the worker for the request wherever it sits in the chain; observeOn
        // moves only the callbacks below it onto the main thread.
        subscriptions.add(AppController.getInstance().getRetrofitServices().getReview(member_id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AppController.getInstance().defaultSubscribeScheduler())
                .subscribe(new Subscriber<ModelForReviews>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the exception's message reaches the view, and it may be null, so
                        // the view must cope with a null text.
                        Log.e("this", "getReview Error:" + e.getMessage());
                        reviewView.getReviewServerError(e.getMessage());
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ModelForReviews modelForReviews) {
                        // The answer is handed over as received; the view decides what its status
                        // and list mean.
                        reviewView.getReviewSuccess(modelForReviews);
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

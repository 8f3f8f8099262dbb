/*
 * Sends one review through the service object from AppController and reports the answer to a
 * ReviewSubmitView. reviewSubmit runs the request on AppController's default scheduler and
 * delivers the result or error on the Android main thread. Each subscription is stored in one
 * CompositeSubscription, so unsubscribe can drop pending answers. The rating and remarks are
 * passed on untouched, so any check on them has to happen before this call.
 */
package com.bravavik.app.pujaarinearme.reviews.persenter;

import android.util.Log;

import com.bravavik.app.pujaarinearme.app.AppController;
import com.bravavik.app.pujaarinearme.reviews.model.ModelForReviewSubmit;
import com.bravavik.app.pujaarinearme.reviews.view.ReviewSubmitView;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

public class ReviewSubmitPersenterCompl implements ReviewSubmitPersenter {
    private final ReviewSubmitView reviewSubmitView;
    /**
     * Holds every pending send; a second reviewSubmit before the first answers adds a second
     * request rather than replacing the first.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    public ReviewSubmitPersenterCompl(ReviewSubmitView reviewSubmitView) {
        this.reviewSubmitView = reviewSubmitView;
    }

    @Override
    public void setProgressBarVisiblity(int visibility) {
        reviewSubmitView.onSetProgressBarVisibility(visibility);
    }

    @Override
    public void reviewSubmit(String member_pk, String pujaari_pk, String rating, String remarks) {
        // The four arguments go to the service in this order: member, pujaari, rating, remarks.
        // Swapping the two keys would send a valid-looking but wrong review.
        subscriptions.add(AppController.getInstance().getRetrofitServices().reviewSubmit(member_pk, pujaari_pk, rating, remarks)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AppController.getInstance().defaultSubscribeScheduler())
                .subscribe(new Subscriber<ModelForReviewSubmit>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("this", "reviewSubmit Error:" + e.getMessage());
                        // The view receives only the message, possibly null; the full trace goes
                        // to the log.
                        reviewSubmitView.reviewServerError(e.getMessage());
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ModelForReviewSubmit modelForReviewSubmit) {
                        // No status check happens here; a "false" status still arrives through
                        // reviewSuccess, and the view must test it.
                        reviewSubmitView.reviewSuccess(modelForReviewSubmit);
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

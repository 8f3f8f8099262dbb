/*
 * Sends one support issue through the service object from AppController and passes the answer to a
 * SupportView. support runs the request on AppController's default scheduler and delivers the
 * result or error on the Android main thread. Each subscription is kept in one
 * CompositeSubscription for unsubscribe to clear. The four strings go to the service unchanged, so
 * empty fields must be caught by the caller.
 */
package com.bravavik.app.pujaarinearme.support.persenter;

import android.util.Log;

import com.bravavik.app.pujaarinearme.app.AppController;
import com.bravavik.app.pujaarinearme.support.model.ModelForSupport;
import com.bravavik.app.pujaarinearme.support.view.SupportView;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

public class SupportPersenterCompl implements SupportPersenter {
    private final SupportView supportView;
    /**
     * Holds every pending request; several support calls before any answer each add their own
     * subscription.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    public SupportPersenterCompl(SupportView supportView) {
        this.supportView = supportView;
    }

    @Override
    public void setProgressBarVisiblity(int visibility) {
        supportView.onSetProgressBarVisibility(visibility);
    }

    @Override
    public void support(String member_pk, String issue_title, String message, String issue_code) {
        // The argument order is member, title, message, code. Mixing up message and issue_code
        // would still compile, since all four are strings.
        subscriptions.add(AppController.getInstance().getRetrofitServices().support(member_pk, issue_title, message, issue_code)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AppController.getInstance().defaultSubscribeScheduler())
                .subscribe(new Subscriber<ModelForSupport>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("this", "support Error:" + e.getMessage());
                        // The view gets only the exception message, which may be null; the trace
                        // goes to the log.
                        supportView.supportServerError(e.getMessage());
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ModelForSupport modelForSupport) {
                        // The status is not checked here; a refused request still arrives through
                        // supportSuccess, and the view must test it.
                        supportView.supportSuccess(modelForSupport);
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

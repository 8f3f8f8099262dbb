package com.bravavik.app.pujaarinearme.support.persenter;

import android.util.Log;

import com.bravavik.app.pujaarinearme.app.AppController;
import com.bravavik.app.pujaarinearme.support.model.ModelForSupport;
import com.bravavik.app.pujaarinearme.support.view.SupportView;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class SupportPersenterCompl implements SupportPersenter {
    private final SupportView supportView;
    private Subscription subscription;

    public SupportPersenterCompl(SupportView supportView) {
        this.supportView = supportView;
    }

    @Override
    public void setProgressBarVisiblity(int value) {
        supportView.onSetProgressBarVisibility(value);
    }

    @Override
    public void support(String member_pk, String issue_title, String message, String issue_code) {
        subscription = AppController.getInstance().getRetrofitServices().support(member_pk, issue_title, message, issue_code)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AppController.getInstance().defaultSubscribeScheduler())
                .subscribe(new Subscriber<ModelForSupport>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("this", "support Error:" + e.getMessage());
                        supportView.supportServerError(e.getMessage());
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ModelForSupport modelForSupport) {
                        supportView.supportSuccess(modelForSupport);
                    }
                });
    }
}

/*
 * Runs the message screen's two network calls and hands each outcome to the MessageView. Each call
 * takes an Observable from AppController's Retrofit services and subscribes on the app's default
 * scheduler. It delivers on the Android main thread and adds the subscription to one shared
 * CompositeSubscription. unsubscribe clears that shared set. Responses go to messageListSuccess or
 * messageSendSuccess, and failures go to messageServerError with the throwable's message. Progress
 * visibility is forwarded unchanged.
 */
package com.bravavik.app.pujaarinearme.meassage.persenter;

import android.util.Log;

import com.bravavik.app.pujaarinearme.app.AppController;
import com.bravavik.app.pujaarinearme.meassage.model.ModelForMessage;
import com.bravavik.app.pujaarinearme.meassage.model.ModelForMessageSend;
import com.bravavik.app.pujaarinearme.meassage.view.MessageView;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

public class MessagePersenterCompl implements MessagePersenter {
    private final MessageView messageView;
    /**
     * Shared by both calls, so one clear cancels every pending request.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    public MessagePersenterCompl(MessageView messageView) {
        this.messageView = messageView;

    }

    @Override
    public void setProgressBarVisiblity(int visibility) {
        // Runs on the caller's thread, unlike the network results.
        messageView.onSetProgressBarVisibility(visibility);
    }

    @Override
    public void getMessageList(String member_pk, String pujaari_pk) {
        // observeOn moves callbacks to the main thread so the view can touch widgets. subscribeOn
        // keeps the request itself off that thread.
        subscriptions.add(AppController.getInstance().getRetrofitServices().getMessageList(member_pk, pujaari_pk)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AppController.getInstance().defaultSubscribeScheduler())
                .subscribe(new Subscriber<ModelForMessage>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("this", "signIn Error:" + e.getMessage());
                        // getMessage can be null, and the view then receives null.
                        messageView.messageServerError(e.getMessage());
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ModelForMessage modelForMessage) {
                        messageView.messageListSuccess(modelForMessage);

                    }


                }));

    }

    @Override
    public void sendMessage(String member_pk, String pujaari_pk, String rparent_message_pk, String message) {
        // The reply parent key and the text are passed to the service unchanged; no empty-message
        // check happens here.
        subscriptions.add(AppController.getInstance().getRetrofitServices().sendMessage(member_pk, pujaari_pk, rparent_message_pk, message)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AppController.getInstance().defaultSubscribeScheduler())
                .subscribe(new Subscriber<ModelForMessageSend>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("this", "signIn Error:" + e.getMessage());
                        messageView.messageServerError(e.getMessage());
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ModelForMessageSend modelForMessageSend) {
                        messageView.messageSendSuccess(modelForMessageSend);

                    }


                }));
    }

    /**
     * Drops the answers of the requests still running, so that none reaches a view that is gone.
     */
    @Override
    public void unsubscribe() {
        // clear, unlike unsubscribe on the composite, leaves it reusable, so calls made afterwards
        // are still tracked.
        subscriptions.clear();
    }
}

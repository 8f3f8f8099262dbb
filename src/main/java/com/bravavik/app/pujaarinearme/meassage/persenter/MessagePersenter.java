/*
 * Actions the message screen asks of its presenter: load a conversation, send a message, show
 * progress and drop pending requests.
 */
package com.bravavik.app.pujaarinearme.meassage.persenter;

public interface MessagePersenter {
    void getMessageList(String member_pk,String pujaari_pk);
    void sendMessage(String member_pk, String pujaari_pk, String rparent_message_pk, String message) ;
    void setProgressBarVisiblity(int visibility);

    void unsubscribe();
}

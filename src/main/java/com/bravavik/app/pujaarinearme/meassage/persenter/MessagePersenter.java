package com.bravavik.app.pujaarinearme.meassage.persenter;

public interface MessagePersenter {
    void getMessageList(String pujari_pk,String member_pk);
    void sendMessage(String pujari_pk, String member_pk, String message, String sender_type) ;
    void setProgressBarVisiblity(int i);

    void unsubscribe();
}

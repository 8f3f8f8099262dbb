/*
 * Callbacks the presenter makes on the message screen: progress display, error text, the send
 * result and the loaded conversation.
 */
package com.bravavik.app.pujaarinearme.meassage.view;

import com.bravavik.app.pujaarinearme.meassage.model.ModelForMessage;
import com.bravavik.app.pujaarinearme.meassage.model.ModelForMessageSend;

public interface MessageView {

    void onSetProgressBarVisibility(int visibility);
    void messageServerError(String message);
    void messageSendSuccess(ModelForMessageSend modelForMessageSend);
    void messageListSuccess(ModelForMessage modelForMessage);

}

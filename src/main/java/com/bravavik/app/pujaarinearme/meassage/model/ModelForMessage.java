/*
 * Plain holder for a message-list response: a status string and a member whose communication list
 * carries the messages. Every value, keys and the sent time included, is a String. Accessors read
 * and write fields with no checks, so any value never set stays null.
 */
package com.bravavik.app.pujaarinearme.meassage.model;

import java.util.List;

public class ModelForMessage {

    private String status;
    private MemberBean member;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public MemberBean getMember() {
        return member;
    }

    public void setMember(MemberBean member) {
        this.member = member;
    }

    /**
     * Holds the conversation. communication is null until it is set, and ChatDetailsListAdapter
     * calls size() on it.
     */
    public static class MemberBean {
        private List<CommunicationBean> communication;

        public List<CommunicationBean> getCommunication() {
            return communication;
        }

        public void setCommunication(List<CommunicationBean> communication) {
            this.communication = communication;
        }

        /**
         * One message. The adapter compares receiver_pk against the member key to choose its side,
         * and it shows sent_on as given.
         */
        public static class CommunicationBean {

            private String message_pk;
            private String message;
            private String message_sender_pk;
            private String sender_type;
            private String sent_on;
            private String receiver_pk;

            public String getMessage_pk() {
                return message_pk;
            }

            public void setMessage_pk(String message_pk) {
                this.message_pk = message_pk;
            }

            public String getMessage() {
                return message;
            }

            public void setMessage(String message) {
                this.message = message;
            }

            public String getMessage_sender_pk() {
                return message_sender_pk;
            }

            public void setMessage_sender_pk(String message_sender_pk) {
                this.message_sender_pk = message_sender_pk;
            }

            public String getSender_type() {
                return sender_type;
            }

            public void setSender_type(String sender_type) {
                this.sender_type = sender_type;
            }

            public String getSent_on() {
                return sent_on;
            }

            public void setSent_on(String sent_on) {
                this.sent_on = sent_on;
            }

            public String getReceiver_pk() {
                return receiver_pk;
            }

            public void setReceiver_pk(String receiver_pk) {
                this.receiver_pk = receiver_pk;
            }
        }
    }
}

/*
 * Contract for a presenter that sends one support issue (member, title, message, code) and can
 * cancel pending sends.
 */
package com.bravavik.app.pujaarinearme.support.persenter;

public interface SupportPersenter {
    void setProgressBarVisiblity(int visibility);

    void support(String member_pk, String issue_title, String message, String issue_code);

    void unsubscribe();
}

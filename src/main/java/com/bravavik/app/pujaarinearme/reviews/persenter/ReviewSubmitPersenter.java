/*
 * Contract for a presenter that sends one review (member, pujaari, rating, remarks) and can cancel
 * pending sends.
 */
package com.bravavik.app.pujaarinearme.reviews.persenter;

public interface ReviewSubmitPersenter {
    void setProgressBarVisiblity(int visibility);

    void reviewSubmit(String member_pk, String pujaari_pk, String rating, String remarks);

    void unsubscribe();
}

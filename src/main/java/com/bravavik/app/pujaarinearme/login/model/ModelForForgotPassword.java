/*
 * Gson target for the forgot-password response. Unlike ModelForNearBy, status is kept as text. The
 * otp and member_id fields carry whatever the server returns with it.
 */
package com.bravavik.app.pujaarinearme.login.model;

public class ModelForForgotPassword {

    private String status;
    private String message;
    private String otp;
    private String member_id;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getOtp() {
        return otp;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public String getMember_id() {
        return member_id;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }
}

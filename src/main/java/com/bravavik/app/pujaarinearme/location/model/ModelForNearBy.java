/*
 * Gson target for the location-save response: a status flag and a message. NearByFragment saves
 * locally only when the flag is true.
 */
package com.bravavik.app.pujaarinearme.location.model;

public class ModelForNearBy {

    private boolean status;
    private String message;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}

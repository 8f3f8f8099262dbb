/*
 * Holds a boolean status and a message; status is false and message null until their setters run.
 */
package com.bravavik.app.pujaarinearme.main.fragments.model;

public class ModelForFavUnFav {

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

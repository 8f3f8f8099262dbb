/*
 * Empty result type for the edit-profile request; it holds no fields.
 */
package com.bravavik.app.pujaarinearme.profile.fragment.model;

public class ModelForEditProfile {
}

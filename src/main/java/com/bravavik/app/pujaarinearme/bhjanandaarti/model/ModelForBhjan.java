/*
 * Declares an empty model type with no fields or methods.
 */
package com.bravavik.app.pujaarinearme.bhjanandaarti.model;

public class ModelForBhjan {
}

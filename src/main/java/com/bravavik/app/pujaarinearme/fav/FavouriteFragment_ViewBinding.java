/*
 * Puts the fragment's RecyclerView and not-found TextView into its fields when bound, and sets
 * them back to null on unbind. The instance keeps the fragment only until unbind.
 */
package com.bravavik.app.pujaarinearme.fav;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravavik.app.pujaarinearme.R;

/**
 * Finds the fragment's bound views in the inflated layout and clears them on unbind.
 */
public class FavouriteFragment_ViewBinding implements Unbinder {
  private FavouriteFragment target;

  @UiThread
  public FavouriteFragment_ViewBinding(FavouriteFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or has another type. The quoted text names
    // the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recylerview, "field 'recyclerView'", RecyclerView.class);
    target.notfound = Utils.findRequiredViewAsType(source, R.id.notfound, "field 'notfound'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FavouriteFragment target = this.target;
    // A second unbind fails here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.notfound = null;
  }
}

/*
 * Binds the fragment's recyclerview and notfound fields to views found by id in the inflated
 * layout, and nulls them again on unbind. Both lookups are required, so a missing or wrongly typed
 * view fails during binding.
 */
package com.bravavik.app.pujaarinearme.pujas;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravavik.app.pujaarinearme.R;

public class PujasFragment_ViewBinding implements Unbinder {
  private PujasFragment target;

  @UiThread
  public PujasFragment_ViewBinding(PujasFragment target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.notfound = Utils.findRequiredViewAsType(source, R.id.notfound, "field 'notfound'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PujasFragment target = this.target;
    // A second unbind throws, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.notfound = null;
  }
}

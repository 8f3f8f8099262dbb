/*
 * Fills the expertName and view fields of an ExpertHomeAdapter row holder from the row's layout
 * and nulls them on unbind. Each lookup throws if its id is absent, and a second unbind throws
 * IllegalStateException.
 */
package com.bravavik.app.pujaarinearme.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravavik.app.pujaarinearme.R;

public class ExpertHomeAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private ExpertHomeAdapter.ItemViewHolder target;

  @UiThread
  public ExpertHomeAdapter$ItemViewHolder_ViewBinding(ExpertHomeAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.expertName = Utils.findRequiredViewAsType(source, R.id.expertName, "field 'expertName'", TextView.class);
    // Bound as a plain View, with no type cast.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpertHomeAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.expertName = null;
    target.view = null;
  }
}

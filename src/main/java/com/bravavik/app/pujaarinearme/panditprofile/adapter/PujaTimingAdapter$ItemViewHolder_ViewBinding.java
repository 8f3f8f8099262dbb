/*
 * Binds the day and time text views of a timing row to a PujaTimingAdapter.ItemViewHolder and
 * clears them on unbind.
 */
package com.bravavik.app.pujaarinearme.panditprofile.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravavik.app.pujaarinearme.R;

public class PujaTimingAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private PujaTimingAdapter.ItemViewHolder target;

  @UiThread
  public PujaTimingAdapter$ItemViewHolder_ViewBinding(PujaTimingAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Both lookups throw if timing_list lacks the id or the view has another type.
    target.day = Utils.findRequiredViewAsType(source, R.id.day, "field 'day'", TextView.class);
    target.timing = Utils.findRequiredViewAsType(source, R.id.timing, "field 'timing'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PujaTimingAdapter.ItemViewHolder target = this.target;
    // Guards against unbinding twice, since the target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.day = null;
    target.timing = null;
  }
}

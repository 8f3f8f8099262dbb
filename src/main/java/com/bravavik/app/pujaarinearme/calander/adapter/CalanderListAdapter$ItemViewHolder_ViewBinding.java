/*
 * Binds the adapter item holder's five fields to the views of one calander_list row and clears
 * them again in unbind. Each lookup is required, so a row layout missing any of these ids throws
 * IllegalStateException when the holder is built. Calling unbind twice throws.
 */
package com.bravavik.app.pujaarinearme.calander.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravavik.app.pujaarinearme.R;

public class CalanderListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private CalanderListAdapter.ItemViewHolder target;

  @UiThread
  public CalanderListAdapter$ItemViewHolder_ViewBinding(CalanderListAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.txtdate = Utils.findRequiredViewAsType(source, R.id.txtdate, "field 'txtdate'", TextView.class);
    target.txtday = Utils.findRequiredViewAsType(source, R.id.txtday, "field 'txtday'", TextView.class);
    target.texttitle = Utils.findRequiredViewAsType(source, R.id.texttitle, "field 'texttitle'", TextView.class);
    target.textsubtitle = Utils.findRequiredViewAsType(source, R.id.textsubtitle, "field 'textsubtitle'", TextView.class);
    // Kept as a plain View with no cast, so any view type with this id is accepted.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CalanderListAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtdate = null;
    target.txtday = null;
    target.texttitle = null;
    target.textsubtitle = null;
    target.view = null;
  }
}

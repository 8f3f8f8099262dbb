/*
 * Attaches the six views of one puja list row to an ItemViewHolder's fields and clears them again.
 * The constructor looks up each id in the given row view and casts it to the field's type. It
 * fails at once if a view is missing or has the wrong class. unbind nulls the target and every
 * field so the holder stops holding the row's views, and it works only once per binding.
 */
package com.bravavik.app.pujaarinearme.pujas.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.bravavik.app.pujaarinearme.R;

public class PujasListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets this to null, which marks the binding as cleared.
   */
  private PujasListAdapter.ItemViewHolder target;

  @UiThread
  public PujasListAdapter$ItemViewHolder_ViewBinding(PujasListAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is not a RoundedImageView,
    // and the quoted field name goes into that error message.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", RoundedImageView.class);
    target.txtname = Utils.findRequiredViewAsType(source, R.id.txtname, "field 'txtname'", TextView.class);
    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txt_description, "field 'txtDescription'", TextView.class);
    target.txttotalpujari = Utils.findRequiredViewAsType(source, R.id.txttotalpujari, "field 'txttotalpujari'", TextView.class);
    target.knowmore = Utils.findRequiredViewAsType(source, R.id.knowmore, "field 'knowmore'", LinearLayout.class);
    target.viewPujari = Utils.findRequiredViewAsType(source, R.id.viewPujari, "field 'viewPujari'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PujasListAdapter.ItemViewHolder target = this.target;
    // A second unbind call lands here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.txtname = null;
    target.txtDescription = null;
    target.txttotalpujari = null;
    target.knowmore = null;
    target.viewPujari = null;
  }
}

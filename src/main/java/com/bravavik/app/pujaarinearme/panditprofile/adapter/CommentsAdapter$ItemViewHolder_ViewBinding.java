/*
 * Binds the three views of a review row to the fields of a CommentsAdapter.ItemViewHolder and
 * clears them again on unbind.
 */
package com.bravavik.app.pujaarinearme.panditprofile.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravavik.app.pujaarinearme.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class CommentsAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private CommentsAdapter.ItemViewHolder target;

  @UiThread
  public CommentsAdapter$ItemViewHolder_ViewBinding(CommentsAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row layout or the view has another type, so
    // the layout must keep these three ids.
    target.review = Utils.findRequiredViewAsType(source, R.id.review, "field 'review'", TextView.class);
    target.reviewName = Utils.findRequiredViewAsType(source, R.id.review_name, "field 'reviewName'", TextView.class);
    target.ratingbar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'ratingbar'", MaterialRatingBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentsAdapter.ItemViewHolder target = this.target;
    // A second unbind fails here, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.review = null;
    target.reviewName = null;
    target.ratingbar = null;
  }
}

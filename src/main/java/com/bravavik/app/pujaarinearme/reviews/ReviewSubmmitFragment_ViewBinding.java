/*
 * Binds ReviewSubmmitFragment's view fields to views in the inflated layout and routes clicks on
 * the submit button and the back arrow to onViewClicked. Each required lookup throws if its id is
 * missing or the view has another type. unbind nulls the fields and removes both click listeners
 * so the destroyed views no longer reference the fragment, and a second call throws.
 */
package com.bravavik.app.pujaarinearme.reviews;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.bravavik.app.pujaarinearme.R;

public class ReviewSubmmitFragment_ViewBinding implements Unbinder {
  private ReviewSubmmitFragment target;

  /**
   * Kept only so unbind can remove the listeners it set.
   */
  private View btnSupportView;
  private View backpressView;

  @UiThread
  public ReviewSubmmitFragment_ViewBinding(final ReviewSubmmitFragment target, View source) {
    this.target = target;

    View view;
    target.profile = Utils.findRequiredViewAsType(source, R.id.profile, "field 'profile'", RoundedImageView.class);
    target.txtname = Utils.findRequiredViewAsType(source, R.id.txtname, "field 'txtname'", TextView.class);
    target.ratingbar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'ratingbar'", RatingBar.class);
    target.edtissue = Utils.findRequiredViewAsType(source, R.id.edtissue, "field 'edtissue'", EditText.class);
    // The descriptive string names the field and method, and it appears in the exception thrown
    // when the id is absent.
    view = Utils.findRequiredView(source, R.id.btnSupport, "field 'btnSupport' and method 'onViewClicked'");
    target.btnSupport = Utils.castView(view, R.id.btnSupport, "field 'btnSupport'", Button.class);
    btnSupportView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been let
    // through on the main thread, so a quick double tap does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.backpress, "field 'backpress' and method 'onViewClicked'");
    target.backpress = Utils.castView(view, R.id.backpress, "field 'backpress'", ImageView.class);
    backpressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local variable so the field can be nulled first, which makes any further unbind
    // call hit the check below.
    ReviewSubmmitFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profile = null;
    target.txtname = null;
    target.ratingbar = null;
    target.edtissue = null;
    target.btnSupport = null;
    target.backpress = null;
    target.title = null;

    // Removes the listener before the reference is dropped, so the button no longer calls back
    // into the fragment.
    btnSupportView.setOnClickListener(null);
    btnSupportView = null;
    backpressView.setOnClickListener(null);
    backpressView = null;
  }
}

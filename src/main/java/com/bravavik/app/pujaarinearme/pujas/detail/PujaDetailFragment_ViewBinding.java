/*
 * Connects PujaDetailFragment's annotated fields to views in its layout and sends four views'
 * clicks to its onViewClicked. The constructor finds each view by id and casts it to the field's
 * type. For the back icon and the three share buttons, it also keeps the view and attaches a
 * DebouncingOnClickListener. unbind nulls the fields, removes those listeners and drops the kept
 * views; a second call throws.
 */
package com.bravavik.app.pujaarinearme.pujas.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.bravavik.app.pujaarinearme.R;

public class PujaDetailFragment_ViewBinding implements Unbinder {
  private PujaDetailFragment target;

  /**
   * These references exist only so unbind can detach the listener from each clickable view.
   */
  private View backpressClickView;
  private View facebookClickView;
  private View whatsappClickView;
  private View gmailClickView;

  @UiThread
  public PujaDetailFragment_ViewBinding(final PujaDetailFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing; the description names both the field and the
    // click method for that message.
    view = Utils.findRequiredView(source, R.id.backpress, "field 'backpress' and method 'onViewClicked'");
    target.backpress = Utils.castView(view, R.id.backpress, "field 'backpress'", ImageView.class);
    backpressClickView = view;
    // The debouncing listener suppresses rapid repeat clicks before handing the view to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view; onViewClicked tells the buttons apart by its id.
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.pujadetail = Utils.findRequiredViewAsType(source, R.id.pujadetail, "field 'pujadetail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.facebook, "field 'facebook' and method 'onViewClicked'");
    target.facebook = Utils.castView(view, R.id.facebook, "field 'facebook'", LinearLayout.class);
    facebookClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.whatsapp, "field 'whatsapp' and method 'onViewClicked'");
    target.whatsapp = Utils.castView(view, R.id.whatsapp, "field 'whatsapp'", LinearLayout.class);
    whatsappClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gmail, "field 'gmail' and method 'onViewClicked'");
    target.gmail = Utils.castView(view, R.id.gmail, "field 'gmail'", LinearLayout.class);
    gmailClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", RoundedImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PujaDetailFragment target = this.target;
    // Guards against a second unbind, which would find target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backpress = null;
    target.title = null;
    target.pujadetail = null;
    target.facebook = null;
    target.whatsapp = null;
    target.gmail = null;
    target.image = null;

    // Removing the listeners drops their reference to the fragment, so these views no longer keep
    // it reachable.
    backpressClickView.setOnClickListener(null);
    backpressClickView = null;
    facebookClickView.setOnClickListener(null);
    facebookClickView = null;
    whatsappClickView.setOnClickListener(null);
    whatsappClickView = null;
    gmailClickView.setOnClickListener(null);
    gmailClickView = null;
  }
}

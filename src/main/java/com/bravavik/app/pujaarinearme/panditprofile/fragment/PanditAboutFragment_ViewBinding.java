/*
 * Connects PanditAboutFragment to its layout. The constructor looks up each required view by id,
 * casts it to its field's type and assigns it to the target. It gives txtRead and txtGetDirection
 * a listener that forwards to onViewClicked, and keeps those two views so that unbind can detach
 * the listeners. unbind nulls every field it set and may run only once per binding.
 */
package com.bravavik.app.pujaarinearme.panditprofile.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import at.blogc.android.views.ExpandableTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravavik.app.pujaarinearme.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class PanditAboutFragment_ViewBinding implements Unbinder {
  private PanditAboutFragment target;

  /**
   * Holds the txtRead view so that unbind can remove its click listener after the target's field
   * is cleared.
   */
  private View view2131296681;

  /**
   * Holds the txtGetDirection view for the same reason as view2131296681.
   */
  private View view2131296679;

  @UiThread
  public PanditAboutFragment_ViewBinding(final PanditAboutFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type makes the lookup throw, with the quoted field
    // description in the message.
    target.ratingbar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'ratingbar'", MaterialRatingBar.class);
    target.txtAbout = Utils.findRequiredViewAsType(source, R.id.txtAbout, "field 'txtAbout'", ExpandableTextView.class);
    view = Utils.findRequiredView(source, R.id.txtRead, "field 'txtRead' and method 'onViewClicked'");
    target.txtRead = Utils.castView(view, R.id.txtRead, "field 'txtRead'", TextView.class);
    view2131296681 = view;
    // ButterKnife's debouncing listener drops a second click that arrives before the first has
    // been handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.experties = Utils.findRequiredViewAsType(source, R.id.experties, "field 'experties'", RecyclerView.class);
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txtAddress, "field 'txtAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txtGetDirection, "field 'txtGetDirection' and method 'onViewClicked'");
    target.txtGetDirection = Utils.castView(view, R.id.txtGetDirection, "field 'txtGetDirection'", TextView.class);
    view2131296679 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.timing = Utils.findRequiredViewAsType(source, R.id.timing, "field 'timing'", RecyclerView.class);
    target.review = Utils.findRequiredViewAsType(source, R.id.review, "field 'review'", TextView.class);
    target.reviewProfile = Utils.findRequiredViewAsType(source, R.id.review_profile, "field 'reviewProfile'", ImageView.class);
    target.reviewName = Utils.findRequiredViewAsType(source, R.id.review_name, "field 'reviewName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PanditAboutFragment target = this.target;
    // Clearing target first makes a second unbind fail fast instead of nulling fields of a
    // fragment that may have bound new views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ratingbar = null;
    target.txtAbout = null;
    target.txtRead = null;
    target.experties = null;
    target.txtAddress = null;
    target.txtGetDirection = null;
    target.timing = null;
    target.review = null;
    target.reviewProfile = null;
    target.reviewName = null;

    // Removing the listeners drops the anonymous classes that reference the fragment, so the views
    // no longer keep it reachable.
    view2131296681.setOnClickListener(null);
    view2131296681 = null;
    view2131296679.setOnClickListener(null);
    view2131296679 = null;
  }
}

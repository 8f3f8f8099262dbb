/*
 * Connects CalanderFragment's annotated view fields and its onViewClicked handler to the views of
 * the fragment's inflated layout, and undoes this in unbind. The constructor looks up each id in
 * source and casts it to the field's type. It puts a debouncing click listener on previous and
 * next that forwards to onViewClicked. unbind nulls the fields, removes both listeners and throws
 * if it is called a second time.
 */
package com.bravavik.app.pujaarinearme.calander;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravavik.app.pujaarinearme.R;

public class CalanderFragment_ViewBinding implements Unbinder {
  private CalanderFragment target;

  /**
   * Keeps the view found for R.id.previous so unbind can remove its click listener.
   */
  private View view2131296544;

  /**
   * Keeps the view found for R.id.next so unbind can remove its click listener.
   */
  private View view2131296515;

  @UiThread
  public CalanderFragment_ViewBinding(final CalanderFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups throw IllegalStateException if the id is absent from the layout or the view
    // has a different type.
    target.caldatarecyclerview = Utils.findRequiredViewAsType(source, R.id.caldatarecyclerview, "field 'caldatarecyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.previous, "field 'previous' and method 'onViewClicked'");
    target.previous = Utils.castView(view, R.id.previous, "field 'previous'", ImageView.class);
    view2131296544 = view;
    // DebouncingOnClickListener ignores quick repeat clicks, so a double tap moves the month only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.month = Utils.findRequiredViewAsType(source, R.id.month, "field 'month'", TextView.class);
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onViewClicked'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", ImageView.class);
    view2131296515 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.notfound = Utils.findRequiredViewAsType(source, R.id.notfound, "field 'notfound'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CalanderFragment target = this.target;
    // A second unbind throws instead of acting on cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.caldatarecyclerview = null;
    target.previous = null;
    target.month = null;
    target.next = null;
    target.notfound = null;

    // Removing the listeners stops the view from holding a reference back to the fragment.
    view2131296544.setOnClickListener(null);
    view2131296544 = null;
    view2131296515.setOnClickListener(null);
    view2131296515 = null;
  }
}

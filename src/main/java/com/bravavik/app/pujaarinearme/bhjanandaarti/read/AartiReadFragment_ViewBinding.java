/*
 * Binds AartiReadFragment's annotated views and routes clicks on the back button to onViewClicked.
 * unbind releases the views and detaches that listener.
 */
package com.bravavik.app.pujaarinearme.bhjanandaarti.read;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravavik.app.pujaarinearme.R;

public class AartiReadFragment_ViewBinding implements Unbinder {
  private AartiReadFragment target;

  /**
   * Holds the back button view so that unbind can remove its click listener.
   */
  private View view2131296296;

  @UiThread
  public AartiReadFragment_ViewBinding(final AartiReadFragment target, View source) {
    this.target = target;

    View view;
    target.imageDis = Utils.findRequiredViewAsType(source, R.id.imageDis, "field 'imageDis'", ImageView.class);
    target.txtdis = Utils.findRequiredViewAsType(source, R.id.txtdis, "field 'txtdis'", TextView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
    // Looked up untyped first, because the same view serves both the backpress field and the click
    // handler. It is then cast for the field.
    view = Utils.findRequiredView(source, R.id.backpress, "field 'backpress' and method 'onViewClicked'");
    target.backpress = Utils.castView(view, R.id.backpress, "field 'backpress'", ImageView.class);
    view2131296296 = view;
    // The debouncing listener drops a further click that arrives before the previous one has been
    // handled, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AartiReadFragment target = this.target;
    // A second unbind call throws, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageDis = null;
    target.txtdis = null;
    target.txtName = null;
    target.backpress = null;
    target.title = null;

    // Removing the listener stops the back view from keeping a reference to the fragment after
    // unbinding.
    view2131296296.setOnClickListener(null);
    view2131296296 = null;
  }
}

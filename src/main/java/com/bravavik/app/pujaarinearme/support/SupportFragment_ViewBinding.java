/*
 * Binds SupportFragment's views for ButterKnife. The constructor finds the spinner, button, edit
 * text and back image in the inflated layout and stores them in the fragment's fields. It wires
 * both clickable views to onViewClicked through DebouncingOnClickListener, which drops rapid
 * repeat clicks. The two clickable views are also kept in fields so unbind can detach their
 * listeners. unbind nulls the fragment's fields and may run only once; a second call throws.
 */
package com.bravavik.app.pujaarinearme.support;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravavik.app.pujaarinearme.R;

public class SupportFragment_ViewBinding implements Unbinder {
  private SupportFragment target;

  private View view2131296317;

  private View view2131296296;

  @UiThread
  public SupportFragment_ViewBinding(final SupportFragment target, View source) {
    this.target = target;

    View view;
    // findRequired... throws with the quoted field name when an id is missing from the layout, so
    // a layout change fails at bind time rather than later.
    target.spinnerIssues = Utils.findRequiredViewAsType(source, R.id.spinner_issues, "field 'spinnerIssues'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.btnSupport, "field 'btnSupporrt' and method 'onViewClicked'");
    target.btnSupporrt = Utils.castView(view, R.id.btnSupport, "field 'btnSupporrt'", Button.class);
    view2131296317 = view;
    // Both listeners call the same method; onViewClicked tells the two views apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.edtissue = Utils.findRequiredViewAsType(source, R.id.edtissue, "field 'edtissue'", EditText.class);
    view = Utils.findRequiredView(source, R.id.backpress, "field 'backpress' and method 'onViewClicked'");
    target.backpress = Utils.castView(view, R.id.backpress, "field 'backpress'", ImageView.class);
    view2131296296 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SupportFragment target = this.target;
    // A null target means unbind already ran, because the next line clears it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinnerIssues = null;
    target.btnSupporrt = null;
    target.edtissue = null;
    target.backpress = null;

    // Removing the listeners stops later clicks from calling into a fragment whose fields are now
    // null.
    view2131296317.setOnClickListener(null);
    view2131296317 = null;
    view2131296296.setOnClickListener(null);
    view2131296296 = null;
  }
}

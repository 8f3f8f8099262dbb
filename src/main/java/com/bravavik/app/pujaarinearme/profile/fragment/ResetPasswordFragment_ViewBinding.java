/*
 * Connects ResetPasswordFragment's ButterKnife fields to a view tree. Each required id is looked
 * up and cast into its field, and clicks on the back and submit buttons go to onViewClicked.
 * unbind undoes this once, clearing all seven bound fields and both click listeners, so after
 * onDestroyView the fragment holds no views.
 */
package com.bravavik.app.pujaarinearme.profile.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravavik.app.pujaarinearme.R;

public class ResetPasswordFragment_ViewBinding implements Unbinder {
  private ResetPasswordFragment target;

  /**
   * References to the two clickable views, kept only so unbind can detach their listeners.
   */
  private View view2131296296;

  private View view2131296632;

  @UiThread
  public ResetPasswordFragment_ViewBinding(final ResetPasswordFragment target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView throw, with this description naming the field and
    // method.
    view = Utils.findRequiredView(source, R.id.backpress, "field 'backpress' and method 'onViewClicked'");
    target.backpress = Utils.castView(view, R.id.backpress, "field 'backpress'", ImageView.class);
    view2131296296 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", ImageView.class);
    view2131296632 = view;
    // Debouncing means a quick double tap on submit reaches onViewClicked once, so only one reset
    // or change request starts from it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The five views that take no clicks use findRequiredViewAsType, which finds and casts in one
    // call and keeps no extra reference.
    target.currentPass = Utils.findRequiredViewAsType(source, R.id.currentPass, "field 'currentPass'", EditText.class);
    target.newPass = Utils.findRequiredViewAsType(source, R.id.newPass, "field 'newPass'", EditText.class);
    target.retypePass = Utils.findRequiredViewAsType(source, R.id.retypePass, "field 'retypePass'", EditText.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.layoutView = Utils.findRequiredViewAsType(source, R.id.layoutView, "field 'layoutView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetPasswordFragment target = this.target;
    // target is null only after an earlier unbind, so calling it twice throws instead of running
    // the cleanup again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backpress = null;
    target.submit = null;
    target.currentPass = null;
    target.newPass = null;
    target.retypePass = null;
    target.text = null;
    target.layoutView = null;

    // Each listener is removed before its reference is dropped, so neither button keeps a path
    // back to the fragment.
    view2131296296.setOnClickListener(null);
    view2131296296 = null;
    view2131296632.setOnClickListener(null);
    view2131296632 = null;
  }
}

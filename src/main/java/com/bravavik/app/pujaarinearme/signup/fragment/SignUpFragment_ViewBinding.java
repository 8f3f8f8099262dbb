/*
 * Connects SignUpFragment's annotated fields to views in its layout and routes create_account
 * clicks to onViewClicked through ButterKnife's debouncing listener, which drops rapid repeat
 * clicks. The constructor fails when a required view is missing or of the wrong type. unbind nulls
 * every field and removes the listener, and may run only once.
 */
package com.bravavik.app.pujaarinearme.signup.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravavik.app.pujaarinearme.R;

public class SignUpFragment_ViewBinding implements Unbinder {
  private SignUpFragment target;

  /**
   * Kept so unbind can remove the listener from the view that received it.
   */
  private View createAccountView;

  @UiThread
  public SignUpFragment_ViewBinding(final SignUpFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.create_account, "field 'createAccount' and method 'onViewClicked'");
    target.createAccount = Utils.castView(view, R.id.create_account, "field 'createAccount'", Button.class);
    createAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edName = Utils.findRequiredViewAsType(source, R.id.edName, "field 'edName'", EditText.class);
    target.edEmail = Utils.findRequiredViewAsType(source, R.id.edEmail, "field 'edEmail'", EditText.class);
    target.edPassword = Utils.findRequiredViewAsType(source, R.id.edPassword, "field 'edPassword'", EditText.class);
    target.edReTypePassword = Utils.findRequiredViewAsType(source, R.id.edReTypePassword, "field 'edReTypePassword'", EditText.class);
    target.myFrame = Utils.findRequiredViewAsType(source, R.id.my_frame, "field 'myFrame'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignUpFragment target = this.target;
    // A second unbind throws, because the target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.createAccount = null;
    target.edName = null;
    target.edEmail = null;
    target.edPassword = null;
    target.edReTypePassword = null;
    target.myFrame = null;

    // Removing the listener drops its hold on the fragment, which the anonymous class captures.
    createAccountView.setOnClickListener(null);
    createAccountView = null;
  }
}

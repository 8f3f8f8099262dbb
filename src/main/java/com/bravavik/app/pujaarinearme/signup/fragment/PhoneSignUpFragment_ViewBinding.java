/*
 * Connects PhoneSignUpFragment's annotated fields to views in its inflated layout and routes
 * clicks on the send button and the privacy text to the fragment's onViewClicked. The constructor
 * looks up each id in the source view and fails when a view is missing or of the wrong type. Both
 * click paths use ButterKnife's debouncing listener, which drops rapid repeat clicks. unbind
 * reverses every step and may run only once.
 */
package com.bravavik.app.pujaarinearme.signup.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravavik.app.pujaarinearme.R;

public class PhoneSignUpFragment_ViewBinding implements Unbinder {
  private PhoneSignUpFragment target;

  /**
   * Kept so unbind can remove the listeners from exactly the views that received them.
   */
  private View btnsendotpView;
  private View privacyPolicyView;

  @UiThread
  public PhoneSignUpFragment_ViewBinding(final PhoneSignUpFragment target, View source) {
    this.target = target;

    View view;
    target.spinnerCountry = Utils.findRequiredViewAsType(source, R.id.spinner_Country, "field 'spinnerCountry'", Spinner.class);
    target.edMobile = Utils.findRequiredViewAsType(source, R.id.edMobile, "field 'edMobile'", EditText.class);
    // One lookup serves both the field and the listener, so the failure message names both.
    view = Utils.findRequiredView(source, R.id.btnsendotp, "field 'btnsendotp' and method 'onViewClicked'");
    target.btnsendotp = Utils.castView(view, R.id.btnsendotp, "field 'btnsendotp'", Button.class);
    btnsendotpView = view;
    // Both listeners call the same method; the fragment tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myFrame = Utils.findRequiredViewAsType(source, R.id.my_frame, "field 'myFrame'", FrameLayout.class);
    target.contentMain = Utils.findRequiredViewAsType(source, R.id.content_main, "field 'contentMain'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.privacyPolicy, "field 'privacyPolicy' and method 'onViewClicked'");
    target.privacyPolicy = Utils.castView(view, R.id.privacyPolicy, "field 'privacyPolicy'", TextView.class);
    privacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneSignUpFragment target = this.target;
    // A second unbind throws, because the target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinnerCountry = null;
    target.edMobile = null;
    target.btnsendotp = null;
    target.myFrame = null;
    target.contentMain = null;
    target.privacyPolicy = null;

    // Removing the listeners drops their hold on the fragment, which the anonymous classes
    // capture.
    btnsendotpView.setOnClickListener(null);
    btnsendotpView = null;
    privacyPolicyView.setOnClickListener(null);
    privacyPolicyView = null;
  }
}

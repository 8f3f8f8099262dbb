/*
 * Connects OTPFragment's seven view fields to views in its layout and routes clicks on the resend,
 * verify and privacy views to onViewClicked. The constructor finds each view by id. A missing id
 * or a view of the wrong type throws at once. The three clickable views are also kept in fields of
 * this class so that unbind can remove their listeners. Each listener is a
 * DebouncingOnClickListener, which filters rapid repeat clicks before calling the fragment. unbind
 * nulls the fields and listeners and can run only once.
 */
package com.bravavik.app.pujaarinearme.otp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alahammad.otp_view.OtpView;
import com.bravavik.app.pujaarinearme.R;

public class OTPFragment_ViewBinding implements Unbinder {
  private OTPFragment target;

  /**
   * Held only so unbind can detach this view's listener after the fragment's own field is nulled.
   */
  private View resendOTPView;

  private View btnverifyView;

  private View privacyPolicyView;

  @UiThread
  public OTPFragment_ViewBinding(final OTPFragment target, View source) {
    this.target = target;

    View view;
    target.otp = Utils.findRequiredViewAsType(source, R.id.otp, "field 'otp'", OtpView.class);
    // One lookup serves both the field and the listener; castView then checks the type for the
    // field.
    view = Utils.findRequiredView(source, R.id.resendOTP, "field 'resendOTP' and method 'onViewClicked'");
    target.resendOTP = Utils.castView(view, R.id.resendOTP, "field 'resendOTP'", TextView.class);
    resendOTPView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed on so onViewClicked can switch on its id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnverify, "field 'btnverify' and method 'onViewClicked'");
    target.btnverify = Utils.castView(view, R.id.btnverify, "field 'btnverify'", Button.class);
    btnverifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.myFrame = Utils.findRequiredViewAsType(source, R.id.my_frame, "field 'myFrame'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.privacyPolicy, "field 'privacyPolicy' and method 'onViewClicked'");
    target.privacyPolicy = Utils.castView(view, R.id.privacyPolicy, "field 'privacyPolicy'", TextView.class);
    privacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.contentMain = Utils.findRequiredViewAsType(source, R.id.content_main, "field 'contentMain'", ScrollView.class);
    target.resendLayout = Utils.findRequiredViewAsType(source, R.id.resendLayout, "field 'resendLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OTPFragment target = this.target;
    // target is cleared right after this check, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.otp = null;
    target.resendOTP = null;
    target.btnverify = null;
    target.myFrame = null;
    target.privacyPolicy = null;
    target.contentMain = null;
    target.resendLayout = null;

    // Removing the listeners drops their references to the fragment held by the anonymous classes.
    resendOTPView.setOnClickListener(null);
    resendOTPView = null;
    btnverifyView.setOnClickListener(null);
    btnverifyView = null;
    privacyPolicyView.setOnClickListener(null);
    privacyPolicyView = null;
  }
}

/*
 * Ties the fragment's layout to its fields in one pass: the constructor finds each view by id
 * under source and stores it on the target. For each clickable view it also keeps the view here
 * and attaches a listener that forwards to target.onViewClicked. unbind reverses this and may run
 * once: it nulls the target's fields, then uses the views kept here to remove those listeners.
 * Construct it with the root of the already inflated layout.
 */
package com.bravavik.app.pujaarinearme.panditprofile.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.bravavik.app.pujaarinearme.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/**
 * Binds PanditProfileFragment's views and sends clicks on its ten clickable views to
 * onViewClicked. unbind reverses all of it.
 */
public class PanditProfileFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null and checks it first, so it
   * doubles as the already-unbound marker.
   */
  private PanditProfileFragment target;

  /**
   * This and the nine fields below keep the clickable views apart from the target's fields,
   * because unbind nulls those before it removes the listeners.
   */
  private View likeView;

  private View fbView;

  private View ldView;

  private View twtrView;

  private View twView;

  private View callView;

  private View emailView;

  private View messageView;

  private View backpressView;

  private View reviewView;

  @UiThread
  public PanditProfileFragment_ViewBinding(final PanditProfileFragment target, View source) {
    this.target = target;

    // Reused for every clickable view: it holds the untyped view long enough to cast it, keep it
    // and give it a listener.
    View view;
    target.collapseToolbar = Utils.findRequiredViewAsType(source, R.id.collapse_toolbar, "field 'collapseToolbar'", CollapsingToolbarLayout.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", RoundedImageView.class);
    target.txname = Utils.findRequiredViewAsType(source, R.id.txname, "field 'txname'", TextView.class);
    target.txtaddress = Utils.findRequiredViewAsType(source, R.id.txtaddress, "field 'txtaddress'", TextView.class);
    target.ratingbar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'ratingbar'", MaterialRatingBar.class);
    // Clickable views are found untyped and cast in a second step, since the plain View is also
    // what gets stored and given the listener.
    view = Utils.findRequiredView(source, R.id.like, "field 'like' and method 'onViewClicked'");
    target.like = Utils.castView(view, R.id.like, "field 'like'", ImageView.class);
    likeView = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the main thread has
    // finished with an earlier debounced click, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All ten listeners call the same method with the tapped view, so onViewClicked has to
        // tell them apart, for example by the view's id.
        target.onViewClicked(p0);
      }
    });
    target.txtlike = Utils.findRequiredViewAsType(source, R.id.txtlike, "field 'txtlike'", TextView.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.fb, "field 'fb' and method 'onViewClicked'");
    target.fb = Utils.castView(view, R.id.fb, "field 'fb'", ImageView.class);
    fbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ld, "field 'ld' and method 'onViewClicked'");
    target.ld = Utils.castView(view, R.id.ld, "field 'ld'", ImageView.class);
    ldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // skype is bound like the others but gets no listener, so taps on it never reach
    // onViewClicked.
    target.skype = Utils.findRequiredViewAsType(source, R.id.skype, "field 'skype'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.twtr, "field 'twtr' and method 'onViewClicked'");
    target.twtr = Utils.castView(view, R.id.twtr, "field 'twtr'", ImageView.class);
    twtrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tw, "field 'tw' and method 'onViewClicked'");
    target.tw = Utils.castView(view, R.id.tw, "field 'tw'", ImageView.class);
    twView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myFrame = Utils.findRequiredViewAsType(source, R.id.my_frame, "field 'myFrame'", FrameLayout.class);
    target.contentMain = Utils.findRequiredViewAsType(source, R.id.content_main, "field 'contentMain'", CoordinatorLayout.class);
    view = Utils.findRequiredView(source, R.id.call, "field 'call' and method 'onViewClicked'");
    // call, message and review are bound as TextView; the other clickable views are ImageView, and
    // castView fails if the layout's type differs.
    target.call = Utils.castView(view, R.id.call, "field 'call'", TextView.class);
    callView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.email, "field 'email' and method 'onViewClicked'");
    target.email = Utils.castView(view, R.id.email, "field 'email'", ImageView.class);
    emailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.message, "field 'message' and method 'onViewClicked'");
    target.message = Utils.castView(view, R.id.message, "field 'message'", TextView.class);
    messageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.backpress, "field 'backpress' and method 'onViewClicked'");
    target.backpress = Utils.castView(view, R.id.backpress, "field 'backpress'", ImageView.class);
    backpressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.review, "field 'review' and method 'onViewClicked'");
    target.review = Utils.castView(view, R.id.review, "field 'review'", TextView.class);
    reviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // banner is looked up last; the order only decides which missing id is reported first.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PanditProfileFragment target = this.target;
    // A second unbind throws instead of running again on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared right after the check and before any other work, so the guard trips on every later
    // call.
    this.target = null;

    // Dropping the target's view fields lets the fragment outlive its layout without holding those
    // views.
    target.collapseToolbar = null;
    target.image = null;
    target.txname = null;
    target.txtaddress = null;
    target.ratingbar = null;
    target.like = null;
    target.txtlike = null;
    target.tabs = null;
    target.viewpager = null;
    target.fb = null;
    target.ld = null;
    target.skype = null;
    target.twtr = null;
    target.tw = null;
    target.myFrame = null;
    target.contentMain = null;
    target.call = null;
    target.email = null;
    target.message = null;
    target.backpress = null;
    target.review = null;
    target.banner = null;

    // Listeners come off through the views kept here, since target.like and the rest are null by
    // now; removing them also drops each anonymous listener's hold on target.
    likeView.setOnClickListener(null);
    likeView = null;
    fbView.setOnClickListener(null);
    fbView = null;
    ldView.setOnClickListener(null);
    ldView = null;
    twtrView.setOnClickListener(null);
    twtrView = null;
    twView.setOnClickListener(null);
    twView = null;
    callView.setOnClickListener(null);
    callView = null;
    emailView.setOnClickListener(null);
    emailView = null;
    messageView.setOnClickListener(null);
    messageView = null;
    backpressView.setOnClickListener(null);
    backpressView = null;
    reviewView.setOnClickListener(null);
    reviewView = null;
  }
}

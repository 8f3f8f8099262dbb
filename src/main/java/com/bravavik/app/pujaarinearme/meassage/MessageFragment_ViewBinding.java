/*
 * Connects MessageFragment's view fields to the widgets of its layout and routes clicks on send,
 * back and refresh to onViewClicked; unbind() undoes all of it. ButterKnife.bind returns this
 * object, which the fragment keeps and unbinds in onDestroyView.
 */
package com.bravavik.app.pujaarinearme.meassage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.bravavik.app.pujaarinearme.R;

public class MessageFragment_ViewBinding implements Unbinder {
  private MessageFragment target;

  /**
   * The three clickable views are kept so unbind() can remove their listeners again.
   */
  private View btnSendView;
  private View backpressView;
  private View refershView;

  @UiThread
  public MessageFragment_ViewBinding(MessageFragment target, View source) {
    this.target = target;

    // Throws if source has no view with the id or the view is of another type, so a layout change
    // shows up at bind time.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'recyclerview'", RecyclerView.class);
    target.empty = Utils.findRequiredViewAsType(source, android.R.id.empty, "field 'empty'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onViewClicked'");
    target.btnSend = Utils.castView(view, R.id.btn_send, "field 'btnSend'", ImageView.class);
    btnSendView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so two taps delivered together trigger onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.inputBar = Utils.findRequiredViewAsType(source, R.id.input_bar, "field 'inputBar'", FrameLayout.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.backpress, "field 'backpress' and method 'onViewClicked'");
    target.backpress = Utils.castView(view, R.id.backpress, "field 'backpress'", ImageView.class);
    backpressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.edtMessage = Utils.findRequiredViewAsType(source, R.id.edtMessage, "field 'edtMessage'", EditText.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", RoundedImageView.class);
    view = Utils.findRequiredView(source, R.id.refersh, "field 'refersh' and method 'onViewClicked'");
    target.refersh = Utils.castView(view, R.id.refersh, "field 'refersh'", ImageView.class);
    refershView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageFragment target = this.target;
    // A second unbind() throws, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first so the check above catches any later call.
    this.target = null;

    target.recyclerview = null;
    target.empty = null;
    target.btnSend = null;
    target.inputBar = null;
    target.rootView = null;
    target.backpress = null;
    target.edtMessage = null;
    target.title = null;
    target.icon = null;
    target.refersh = null;

    // Removing the listeners, which hold the fragment, stops a click on a retained view from
    // reaching the fragment after its views are gone.
    btnSendView.setOnClickListener(null);
    btnSendView = null;
    backpressView.setOnClickListener(null);
    backpressView = null;
    refershView.setOnClickListener(null);
    refershView = null;
  }
}

/*
 * Connects the four views of one chat row to an ItemViewHolder's fields and later releases them.
 * The constructor looks up each view by id in the row's root view, and ButterKnife's required
 * lookup throws if an id is absent or has another type. unbind nulls the fields, and it works once
 * per binding.
 */
package com.bravavik.app.pujaarinearme.meassage.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravavik.app.pujaarinearme.R;

public class ChatDetailsListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private ChatDetailsListAdapter.ItemViewHolder target;

  @UiThread
  public ChatDetailsListAdapter$ItemViewHolder_ViewBinding(ChatDetailsListAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.textContent = Utils.findRequiredViewAsType(source, R.id.text_content, "field 'textContent'", TextView.class);
    target.lyt_thread = Utils.findRequiredViewAsType(source, R.id.lyt_thread, "field 'lyt_thread'", CardView.class);
    target.textTime = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'textTime'", TextView.class);
    target.lyt_parent = Utils.findRequiredViewAsType(source, R.id.lyt_parent, "field 'lyt_parent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatDetailsListAdapter.ItemViewHolder target = this.target;
    // target is cleared just after this check, so a second unbind throws here instead of nulling
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textContent = null;
    target.lyt_thread = null;
    target.textTime = null;
    target.lyt_parent = null;
  }
}

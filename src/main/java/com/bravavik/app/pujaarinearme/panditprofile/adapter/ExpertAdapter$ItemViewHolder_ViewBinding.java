/*
 * Binds the icon and name views of a pooja type row to an ExpertAdapter.ItemViewHolder and
 * releases them on unbind.
 */
package com.bravavik.app.pujaarinearme.panditprofile.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravavik.app.pujaarinearme.R;

public class ExpertAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private ExpertAdapter.ItemViewHolder target;

  @UiThread
  public ExpertAdapter$ItemViewHolder_ViewBinding(ExpertAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Both lookups throw if experties_list lacks the id or the view is of another type.
    target.experImage = Utils.findRequiredViewAsType(source, R.id.exper_image, "field 'experImage'", ImageView.class);
    target.experName = Utils.findRequiredViewAsType(source, R.id.exper_name, "field 'experName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpertAdapter.ItemViewHolder target = this.target;
    // Unbinding twice is refused; the first call already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.experImage = null;
    target.experName = null;
  }
}

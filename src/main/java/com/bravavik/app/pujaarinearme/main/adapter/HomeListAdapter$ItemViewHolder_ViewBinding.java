/*
 * Connects the thirteen annotated fields of a HomeListAdapter row holder to views in the row
 * layout, and sets each of them back to null on unbind. A second unbind throws
 * IllegalStateException.
 */
package com.bravavik.app.pujaarinearme.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.bravavik.app.pujaarinearme.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class HomeListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private HomeListAdapter.ItemViewHolder target;

  @UiThread
  public HomeListAdapter$ItemViewHolder_ViewBinding(HomeListAdapter.ItemViewHolder target,
      View source) {
    // Each lookup throws if its id is missing or its view is not of the requested class, so the
    // row layout must contain all thirteen ids with these types.
    this.target = target;

    // A RoundedImageView, into which HomeListAdapter loads the pujari photo with Picasso.
    target.pujariImage = Utils.findRequiredViewAsType(source, R.id.pujariImage, "field 'pujariImage'", RoundedImageView.class);
    target.like = Utils.findRequiredViewAsType(source, R.id.like, "field 'like'", ImageView.class);
    target.unlike = Utils.findRequiredViewAsType(source, R.id.unlike, "field 'unlike'", ImageView.class);
    target.ratingbar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'ratingbar'", MaterialRatingBar.class);
    target.txname = Utils.findRequiredViewAsType(source, R.id.txname, "field 'txname'", TextView.class);
    target.txtExperience = Utils.findRequiredViewAsType(source, R.id.txtExperience, "field 'txtExperience'", TextView.class);
    target.educationtxt = Utils.findRequiredViewAsType(source, R.id.educationtxt, "field 'educationtxt'", TextView.class);
    target.txtaddress = Utils.findRequiredViewAsType(source, R.id.txtaddress, "field 'txtaddress'", TextView.class);
    target.txtkm = Utils.findRequiredViewAsType(source, R.id.txtkm, "field 'txtkm'", TextView.class);
    target.txtlike = Utils.findRequiredViewAsType(source, R.id.txtlike, "field 'txtlike'", TextView.class);
    target.pujaritxt = Utils.findRequiredViewAsType(source, R.id.pujaritxt, "field 'pujaritxt'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    // pujaType is the nested horizontal list that HomeListAdapter fills with each row's expertise
    // names.
    target.pujaType = Utils.findRequiredViewAsType(source, R.id.pujaType, "field 'pujaType'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeListAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pujariImage = null;
    target.like = null;
    target.unlike = null;
    target.ratingbar = null;
    target.txname = null;
    target.txtExperience = null;
    target.educationtxt = null;
    target.txtaddress = null;
    target.txtkm = null;
    target.txtlike = null;
    target.pujaritxt = null;
    target.layout = null;
    target.pujaType = null;
  }
}

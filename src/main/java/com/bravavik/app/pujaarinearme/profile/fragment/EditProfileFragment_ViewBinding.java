/*
 * Connects EditProfileFragment's ButterKnife fields to a view tree. The constructor looks up each
 * required view by id, casts it into the fragment's field, and sends clicks on the back and edit
 * buttons to onViewClicked. unbind reverses all of this and may run only once per binding.
 */
package com.bravavik.app.pujaarinearme.profile.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravavik.app.pujaarinearme.R;

public class EditProfileFragment_ViewBinding implements Unbinder {
  private EditProfileFragment target;

  /**
   * The two clickable views are kept here only so unbind can detach their listeners.
   */
  private View view2131296296;

  private View view2131296392;

  @UiThread
  public EditProfileFragment_ViewBinding(final EditProfileFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, and the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.backpress, "field 'backpress' and method 'onViewClicked'");
    target.backpress = Utils.castView(view, R.id.backpress, "field 'backpress'", ImageView.class);
    view2131296296 = view;
    // ButterKnife's debouncing listener ignores further clicks until its re-enable has been posted
    // on the main thread, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edtName, "field 'edtName'", EditText.class);
    target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edt_Email, "field 'edtEmail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.edit_profile, "field 'editProfile' and method 'onViewClicked'");
    target.editProfile = Utils.castView(view, R.id.edit_profile, "field 'editProfile'", ImageView.class);
    view2131296392 = view;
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
    EditProfileFragment target = this.target;
    // target is nulled on the first call, so a second unbind fails here instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backpress = null;
    target.edtName = null;
    target.edtEmail = null;
    target.editProfile = null;

    // Listeners are removed before the references are dropped, so the views no longer point back
    // to the fragment.
    view2131296296.setOnClickListener(null);
    view2131296296 = null;
    view2131296392.setOnClickListener(null);
    view2131296392 = null;
  }
}

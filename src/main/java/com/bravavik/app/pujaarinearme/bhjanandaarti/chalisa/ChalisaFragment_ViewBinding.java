/*
 * Binds ChalisaFragment's annotated view fields to views found in the inflated layout, and clears
 * them again on unbind.
 */
package com.bravavik.app.pujaarinearme.bhjanandaarti.chalisa;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravavik.app.pujaarinearme.R;

public class ChalisaFragment_ViewBinding implements Unbinder {
  private ChalisaFragment target;

  @UiThread
  public ChalisaFragment_ViewBinding(ChalisaFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has a different type. A
    // layout change therefore fails at bind time instead of later.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.recyclerviewRecentview = Utils.findRequiredViewAsType(source, R.id.recyclerviewRecentview, "field 'recyclerviewRecentview'", RecyclerView.class);
    target.recent = Utils.findRequiredViewAsType(source, R.id.recent, "field 'recent'", LinearLayout.class);
    target.laycal = Utils.findRequiredViewAsType(source, R.id.laycal, "field 'laycal'", LinearLayout.class);
    target.lay = Utils.findRequiredViewAsType(source, R.id.lay, "field 'lay'", LinearLayout.class);
    target.notfound = Utils.findRequiredViewAsType(source, R.id.notfound, "field 'notfound'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChalisaFragment target = this.target;
    // A second unbind call throws, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a later call hits the check above, and this binding no longer
    // references the fragment.
    this.target = null;

    target.recyclerview = null;
    target.recyclerviewRecentview = null;
    target.recent = null;
    target.laycal = null;
    target.lay = null;
    target.notfound = null;
  }
}

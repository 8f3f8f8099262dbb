/*
 * Binds MainActivity's annotated fields to views found by id under a source view. It also puts a
 * debounced click listener on the location view that calls onViewClicked. unbind nulls those
 * fields and removes the listener; it works once, and a second call throws IllegalStateException.
 */
package com.bravavik.app.pujaarinearme.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravavik.app.pujaarinearme.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Kept so unbind can remove the click listener from the location view.
   */
  private View view2131296471;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the root, so every id is searched for in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the string
    // names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navigationView'", NavigationView.class);
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer'", DrawerLayout.class);
    target.navigation = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'navigation'", BottomNavigationView.class);
    // Looked up once and used both for the location field and for the click handler.
    view = Utils.findRequiredView(source, R.id.location, "field 'location' and method 'onViewClicked'");
    target.location = Utils.castView(view, R.id.location, "field 'location'", TextView.class);
    view2131296471 = view;
    // The debouncing listener ignores a rapid repeat tap, so a quick double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.contentMain = Utils.findRequiredViewAsType(source, R.id.content_main, "field 'contentMain'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.navigationView = null;
    target.drawer = null;
    target.navigation = null;
    target.location = null;
    target.contentMain = null;

    view2131296471.setOnClickListener(null);
    view2131296471 = null;
  }
}

/*
 * Binds HomeFragment's annotated fields to views in the inflated layout and routes clicks on the
 * four tiles and the banner image to onViewClicked. The constructor looks up each required view
 * and writes it into the fragment's field. For the five clickable views it also keeps its own
 * reference and sets a debouncing click listener. unbind sets those fields to null and removes the
 * listeners, and it may run only once.
 */
package com.bravavik.app.pujaarinearme.main.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravavik.app.pujaarinearme.R;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind. A null value marks the bindings as already cleared.
   */
  private HomeFragment target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the fragment's
   * fields have been set to null.
   */
  private View laypujaView;
  private View laypachangView;
  private View layaartiView;
  private View layWallpaperView;
  private View bannerImageView;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // Throws when the id is missing or the view has a different type. The error message names the
    // field given here.
    target.collapseToolbar = Utils.findRequiredViewAsType(source, R.id.collapse_toolbar, "field 'collapseToolbar'", CollapsingToolbarLayout.class);
    View view;
    // One lookup serves both the field and the click binding, so the message names both.
    view = Utils.findRequiredView(source, R.id.laypuja, "field 'laypuja' and method 'onViewClicked'");
    target.laypuja = Utils.castView(view, R.id.laypuja, "field 'laypuja'", LinearLayout.class);
    laypujaView = view;
    // DebouncingOnClickListener collapses rapid repeat clicks into one call of doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.laypachang, "field 'laypachang' and method 'onViewClicked'");
    target.laypachang = Utils.castView(view, R.id.laypachang, "field 'laypachang'", LinearLayout.class);
    laypachangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layaarti, "field 'layaarti' and method 'onViewClicked'");
    target.layaarti = Utils.castView(view, R.id.layaarti, "field 'layaarti'", LinearLayout.class);
    layaartiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layWallpaper, "field 'layWallpaper' and method 'onViewClicked'");
    target.layWallpaper = Utils.castView(view, R.id.layWallpaper, "field 'layWallpaper'", LinearLayout.class);
    layWallpaperView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recylerview, "field 'recyclerView'", RecyclerView.class);
    target.contentMain = Utils.findRequiredViewAsType(source, R.id.content_main, "field 'contentMain'", CoordinatorLayout.class);
    view = Utils.findRequiredView(source, R.id.banner_image, "field 'bannerImage' and method 'onViewClicked'");
    target.bannerImage = Utils.castView(view, R.id.banner_image, "field 'bannerImage'", ImageView.class);
    bannerImageView = view;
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
    HomeFragment target = this.target;
    // A second call fails with this exception instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a later call hits the check above.
    this.target = null;

    target.collapseToolbar = null;
    target.laypuja = null;
    target.laypachang = null;
    target.layaarti = null;
    target.layWallpaper = null;
    target.recyclerView = null;
    target.contentMain = null;
    target.bannerImage = null;

    // Removing the listeners stops the views, which may outlive this binding, from holding a
    // reference to the fragment.
    laypujaView.setOnClickListener(null);
    laypujaView = null;
    laypachangView.setOnClickListener(null);
    laypachangView = null;
    layaartiView.setOnClickListener(null);
    layaartiView = null;
    layWallpaperView.setOnClickListener(null);
    layWallpaperView = null;
    bannerImageView.setOnClickListener(null);
    bannerImageView = null;
  }
}

/*
 * Binds the brandshop_fragment_list layout to typed view fields. inflate builds the view tree
 * unattached, optionally adds it to the parent, then hands it to bind. bind looks up each required
 * child by ID and passes all of them to the private constructor. The root itself must be a
 * LockDrawerLayout and is exposed both through getRoot and as drawerLayout. Every field is final
 * and set once, so a binding is only ever produced whole: if any child is absent, bind throws
 * instead of returning a partial object.
 */
package com.telvilia.mobile.domain.brandshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.layout.LockDrawerLayout;
import com.telvilia.mobile.domain.brandshop.R;
import com.telvilia.mobile.domain.brandshop.redesign.view.BrandShopFloatingFilterView;
import com.google.android.material.appbar.AppBarLayout;

public final class BrandshopFragmentListBinding implements ViewBinding {
  /**
   * Same instance as drawerLayout, because bind passes the cast root for both arguments.
   */
  @NonNull
  private final LockDrawerLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LockDrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout drawerContainer;

  @NonNull
  public final LinearLayout dummyHeaderView;

  @NonNull
  public final BrandShopFloatingFilterView floatingShortcut;

  @NonNull
  public final LinearLayout footerView;

  @NonNull
  public final LinearLayout headerView;

  @NonNull
  public final CoordinatorLayout mainLayout;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final LinearLayout topButtonLayout;

  @NonNull
  public final ImageView topButton;

  /**
   * Takes topButton before topButtonLayout, which is the reverse of the field order. Swapping
   * those two arguments at a call site fails to compile, since their types differ.
   */
  private BrandshopFragmentListBinding(@NonNull LockDrawerLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull LockDrawerLayout drawerLayout,
      @NonNull FrameLayout drawerContainer, @NonNull LinearLayout dummyHeaderView,
      @NonNull BrandShopFloatingFilterView floatingShortcut, @NonNull LinearLayout footerView,
      @NonNull LinearLayout headerView, @NonNull CoordinatorLayout mainLayout,
      @NonNull RecyclerView listView, @NonNull ImageView topButton,
      @NonNull LinearLayout topButtonLayout) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.drawerLayout = drawerLayout;
    this.drawerContainer = drawerContainer;
    this.dummyHeaderView = dummyHeaderView;
    this.floatingShortcut = floatingShortcut;
    this.footerView = footerView;
    this.headerView = headerView;
    this.mainLayout = mainLayout;
    this.listView = listView;
    this.topButtonLayout = topButtonLayout;
    this.topButton = topButton;
  }

  @Override
  @NonNull
  public LockDrawerLayout getRoot() {
    return rootView;
  }

  /**
   * parent may be null only when attachToParent is false. With true and a null parent,
   * parent.addView throws NullPointerException.
   */
  @NonNull
  public static BrandshopFragmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind runs on the new root itself. Passing parent still lets
    // the inflater build layout params from it, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.brandshop_fragment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrandshopFragmentListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // Any failed lookup breaks out of this labeled block with id still holding the ID being
    // sought, so the code after the block knows which view was missing.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // The root becomes the drawer layout without a lookup. A root of another type throws
      // ClassCastException here, but only once app_bar_layout was found, because a missing app bar
      // exits the block first.
      LockDrawerLayout drawerLayout = (LockDrawerLayout) rootView;

      id = R.id.layout_drawer;
      FrameLayout drawerContainer = ViewBindings.findChildViewById(rootView, id);
      if (drawerContainer == null) {
        break missingId;
      }

      id = R.id.layout_dummy_header_view;
      LinearLayout dummyHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (dummyHeaderView == null) {
        break missingId;
      }

      id = R.id.layout_floating_shortcut;
      BrandShopFloatingFilterView floatingShortcut = ViewBindings.findChildViewById(rootView, id);
      if (floatingShortcut == null) {
        break missingId;
      }

      id = R.id.layout_footer_view;
      LinearLayout footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      id = R.id.layout_header_view;
      LinearLayout headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.layout_main;
      CoordinatorLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.listview;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.top_button;
      ImageView topButton = ViewBindings.findChildViewById(rootView, id);
      if (topButton == null) {
        break missingId;
      }

      id = R.id.top_button_layout;
      LinearLayout topButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (topButtonLayout == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded.
      return new BrandshopFragmentListBinding((LockDrawerLayout) rootView, appBarLayout,
          drawerLayout, drawerContainer, dummyHeaderView, floatingShortcut, footerView, headerView,
          mainLayout, listView, topButton, topButtonLayout);
    }
    // Example: if layout_footer_view is absent, the first five lookups succeed and id stays at
    // R.id.layout_footer_view. The message then ends with that ID's full resource name rather than
    // the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

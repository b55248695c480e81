/*
 * Binds the wish-list cart fragment. Its root is a LockDrawerLayout holding an app bar, a FillTab,
 * header, footer and list containers, a RecyclerView, a filter drawer, a discount banner, a snack
 * bar host and a top button. inflate creates the layout detached, hands its root to bind, and adds
 * it to parent only on request. bind resolves fourteen children by id and reuses the root as
 * drawerLayout, failing on the first missing child, so a returned binding has every field set. The
 * root is reachable both from getRoot and from drawerLayout.
 */
package com.telvilia.mobile.domain.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.filter.widget.DrawerFilterView;
import com.telvilia.mobile.commonui.widget.layout.LockDrawerLayout;
import com.telvilia.mobile.domain.cart.R;
import com.telvilia.mobile.domain.cart.business.wish.presentation.view.widget.CartNewlyDiscountedWishItemBannerView;
import com.telvilia.mobile.domain.cart.common.widget.DetailCartAnimationView;
import com.telvilia.mobile.rds.units.FillTab;
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentCartWishBinding implements ViewBinding {
  /**
   * Same object as drawerLayout; bind passes the cast root for both.
   */
  @NonNull
  private final LockDrawerLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LinearLayout bottomLayoutContainer;

  @NonNull
  public final DetailCartAnimationView cartView;

  @NonNull
  public final DrawerFilterView drawerFilterView;

  /**
   * Not looked up by id: it is the root view itself cast to LockDrawerLayout.
   */
  @NonNull
  public final LockDrawerLayout drawerLayout;

  @NonNull
  public final FillTab fillTab;

  @NonNull
  public final LinearLayout layoutDummyHeaderView;

  @NonNull
  public final LinearLayout layoutFooterView;

  @NonNull
  public final LinearLayout layoutHeaderView;

  @NonNull
  public final RelativeLayout layoutListView;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final CartNewlyDiscountedWishItemBannerView newlyDiscountedWishItemBanner;

  @NonNull
  public final CoordinatorLayout snackBarContainer;

  @NonNull
  public final ImageView topButton;

  @NonNull
  public final LinearLayout topButtonLayout;

  /**
   * Private so that only bind creates bindings, after every argument has been checked non-null.
   */
  private FragmentCartWishBinding(@NonNull LockDrawerLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull LinearLayout bottomLayoutContainer,
      @NonNull DetailCartAnimationView cartView, @NonNull DrawerFilterView drawerFilterView,
      @NonNull LockDrawerLayout drawerLayout, @NonNull FillTab fillTab,
      @NonNull LinearLayout layoutDummyHeaderView, @NonNull LinearLayout layoutFooterView,
      @NonNull LinearLayout layoutHeaderView, @NonNull RelativeLayout layoutListView,
      @NonNull RecyclerView listView,
      @NonNull CartNewlyDiscountedWishItemBannerView newlyDiscountedWishItemBanner,
      @NonNull CoordinatorLayout snackBarContainer, @NonNull ImageView topButton,
      @NonNull LinearLayout topButtonLayout) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bottomLayoutContainer = bottomLayoutContainer;
    this.cartView = cartView;
    this.drawerFilterView = drawerFilterView;
    this.drawerLayout = drawerLayout;
    this.fillTab = fillTab;
    this.layoutDummyHeaderView = layoutDummyHeaderView;
    this.layoutFooterView = layoutFooterView;
    this.layoutHeaderView = layoutHeaderView;
    this.layoutListView = layoutListView;
    this.listView = listView;
    this.newlyDiscountedWishItemBanner = newlyDiscountedWishItemBanner;
    this.snackBarContainer = snackBarContainer;
    this.topButton = topButton;
    this.topButtonLayout = topButtonLayout;
  }

  @Override
  @NonNull
  public LockDrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCartWishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only provides layout params; adding happens below and only
    // when attachToParent is true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.fragment_cart_wish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated root itself, not parent, so getRoot returns the LockDrawerLayout
    // whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static FragmentCartWishBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow the constructor's parameter order, and each sets id first, so a break carries
    // the id of the missing view to the throw below. For instance, with app_bar_layout through
    // cart_view found but drawer_filter_view absent, the exception names drawer_filter_view and no
    // later views are searched.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bottom_layout_container;
      LinearLayout bottomLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayoutContainer == null) {
        break missingId;
      }

      id = R.id.cart_view;
      DetailCartAnimationView cartView = ViewBindings.findChildViewById(rootView, id);
      if (cartView == null) {
        break missingId;
      }

      id = R.id.drawer_filter_view;
      DrawerFilterView drawerFilterView = ViewBindings.findChildViewById(rootView, id);
      if (drawerFilterView == null) {
        break missingId;
      }

      // The drawer is the root, so it is cast instead of looked up; a root of any other type
      // throws ClassCastException here, after four successful lookups.
      LockDrawerLayout drawerLayout = (LockDrawerLayout) rootView;

      id = R.id.fill_tab;
      FillTab fillTab = ViewBindings.findChildViewById(rootView, id);
      if (fillTab == null) {
        break missingId;
      }

      id = R.id.layout_dummy_header_view;
      LinearLayout layoutDummyHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (layoutDummyHeaderView == null) {
        break missingId;
      }

      id = R.id.layout_footer_view;
      LinearLayout layoutFooterView = ViewBindings.findChildViewById(rootView, id);
      if (layoutFooterView == null) {
        break missingId;
      }

      id = R.id.layout_header_view;
      LinearLayout layoutHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeaderView == null) {
        break missingId;
      }

      id = R.id.layout_listview;
      RelativeLayout layoutListView = ViewBindings.findChildViewById(rootView, id);
      if (layoutListView == null) {
        break missingId;
      }

      id = R.id.list_view;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // The generic lookup takes its type from the variable it is assigned to, so a view with this
      // id but of another class fails with ClassCastException rather than returning null.
      id = R.id.newly_discounted_wish_item_banner;
      CartNewlyDiscountedWishItemBannerView newlyDiscountedWishItemBanner = ViewBindings.findChildViewById(rootView, id);
      if (newlyDiscountedWishItemBanner == null) {
        break missingId;
      }

      id = R.id.snack_bar_container;
      CoordinatorLayout snackBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (snackBarContainer == null) {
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

      // drawerLayout is passed twice, first as rootView and then as the drawerLayout field.
      return new FragmentCartWishBinding(drawerLayout, appBarLayout,
          bottomLayoutContainer, cartView, drawerFilterView, drawerLayout, fillTab,
          layoutDummyHeaderView, layoutFooterView, layoutHeaderView, layoutListView, listView,
          newlyDiscountedWishItemBanner, snackBarContainer, topButton, topButtonLayout);
    }
    // Only reached through a break; the message carries the resource name of the last id tried,
    // which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

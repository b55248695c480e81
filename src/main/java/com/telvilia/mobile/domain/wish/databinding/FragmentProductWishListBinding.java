/*
 * Binds the fragment_product_wish_list layout to typed fields. The root must be a
 * LockDrawerLayout, and seventeen child views are looked up by ID. inflate creates the layout
 * detached, optionally adds it to the parent, then delegates to bind. bind looks up each child in
 * a fixed order and stops at the first one missing, throwing with its resource name. It constructs
 * the binding only when every view is present. The root doubles as drawerLayout, so the drawer and
 * the root are one object.
 */
package com.telvilia.mobile.domain.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.filter.widget.DrawerFilterView;
import com.telvilia.mobile.commonui.widget.layout.LockDrawerLayout;
import com.telvilia.mobile.domain.wish.R;
import com.telvilia.mobile.domain.wish.view.NewlyDiscountedWishItemBannerView;
import com.telvilia.mobile.domain.wish.widget.ProductWishBottomButtonView;
import com.telvilia.mobile.domain.wish.widget.ProductWishShareHeaderView;
import com.telvilia.mobile.rds.units.FillTab;
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentProductWishListBinding implements ViewBinding {
  /**
   * The private root returned by getRoot, typed as LockDrawerLayout so callers receive it without
   * casting.
   */
  private final LockDrawerLayout rootView;

  public final AppBarLayout appBarLayout;

  public final ProductWishBottomButtonView bottomButton;

  public final LinearLayout bottomLayoutContainer;

  public final DrawerFilterView drawerFilterView;

  /**
   * This is the same object as rootView, because bind assigns it by casting the root rather than
   * by a child lookup.
   */
  public final LockDrawerLayout drawerLayout;

  public final FillTab fillTab;

  public final LinearLayout fixedBottomLayout;

  public final LinearLayout layoutDummyHeaderView;

  public final LinearLayout layoutFooterView;

  public final LinearLayout layoutHeaderView;

  public final RelativeLayout layoutListview;

  public final RecyclerView listView;

  public final NewlyDiscountedWishItemBannerView newlyDiscountedWishItemBanner;

  public final LinearLayout scrollableTopLayout;

  public final CoordinatorLayout snackBarContainer;

  public final ImageView topButton;

  public final LinearLayout topButtonLayout;

  public final ProductWishShareHeaderView wishShareHeader;

  /**
   * Private, so bindings come only from bind, which has already checked that every argument is
   * non-null.
   */
  private FragmentProductWishListBinding(LockDrawerLayout rootView,
      AppBarLayout appBarLayout, ProductWishBottomButtonView bottomButton,
      LinearLayout bottomLayoutContainer, DrawerFilterView drawerFilterView,
      LockDrawerLayout drawerLayout, FillTab fillTab,
      LinearLayout fixedBottomLayout, LinearLayout layoutDummyHeaderView,
      LinearLayout layoutFooterView, LinearLayout layoutHeaderView,
      RelativeLayout layoutListview, RecyclerView listView,
      NewlyDiscountedWishItemBannerView newlyDiscountedWishItemBanner,
      LinearLayout scrollableTopLayout, CoordinatorLayout snackBarContainer,
      ImageView topButton, LinearLayout topButtonLayout,
      ProductWishShareHeaderView wishShareHeader) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bottomButton = bottomButton;
    this.bottomLayoutContainer = bottomLayoutContainer;
    this.drawerFilterView = drawerFilterView;
    this.drawerLayout = drawerLayout;
    this.fillTab = fillTab;
    this.fixedBottomLayout = fixedBottomLayout;
    this.layoutDummyHeaderView = layoutDummyHeaderView;
    this.layoutFooterView = layoutFooterView;
    this.layoutHeaderView = layoutHeaderView;
    this.layoutListview = layoutListview;
    this.listView = listView;
    this.newlyDiscountedWishItemBanner = newlyDiscountedWishItemBanner;
    this.scrollableTopLayout = scrollableTopLayout;
    this.snackBarContainer = snackBarContainer;
    this.topButton = topButton;
    this.topButtonLayout = topButtonLayout;
    this.wishShareHeader = wishShareHeader;
  }

  @Override
  public LockDrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Returns a binding whose root is the newly inflated layout. With attachToParent true, the view
   * is also added at the end of parent, which must then be non-null.
   */
  public static FragmentProductWishListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root, which bind
    // needs in order to cast it to LockDrawerLayout.
    View root = inflater.inflate(R.layout.fragment_product_wish_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree that is already inflated, as long as its root is a LockDrawerLayout and
   * all seventeen IDs exist among its children.
   */
  public static FragmentProductWishListBinding bind(View rootView) {
    int id;
    // Each step sets id before its lookup, so after a break id names the missing view. Lookups run
    // in this order and stop at the first failure. For example, with fill_tab and list_view both
    // absent, the error reports fill_tab.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bottom_button;
      ProductWishBottomButtonView bottomButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
        break missingId;
      }

      id = R.id.bottom_layout_container;
      LinearLayout bottomLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayoutContainer == null) {
        break missingId;
      }

      id = R.id.drawer_filter_view;
      DrawerFilterView drawerFilterView = ViewBindings.findChildViewById(rootView, id);
      if (drawerFilterView == null) {
        break missingId;
      }

      // The root needs no lookup or null check and leaves id unchanged. The cast runs before the
      // remaining lookups, so a root of another type fails with ClassCastException even if later
      // views are also missing.
      LockDrawerLayout drawerLayout = (LockDrawerLayout) rootView;

      id = R.id.fill_tab;
      FillTab fillTab = ViewBindings.findChildViewById(rootView, id);
      if (fillTab == null) {
        break missingId;
      }

      id = R.id.fixed_bottom_layout;
      LinearLayout fixedBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (fixedBottomLayout == null) {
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
      RelativeLayout layoutListview = ViewBindings.findChildViewById(rootView, id);
      if (layoutListview == null) {
        break missingId;
      }

      id = R.id.list_view;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.newly_discounted_wish_item_banner;
      NewlyDiscountedWishItemBannerView newlyDiscountedWishItemBanner = ViewBindings.findChildViewById(rootView, id);
      if (newlyDiscountedWishItemBanner == null) {
        break missingId;
      }

      id = R.id.scrollable_top_layout;
      LinearLayout scrollableTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollableTopLayout == null) {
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

      id = R.id.wish_share_header;
      ProductWishShareHeaderView wishShareHeader = ViewBindings.findChildViewById(rootView, id);
      if (wishShareHeader == null) {
        break missingId;
      }

      // rootView and drawerLayout both receive the same LockDrawerLayout instance.
      return new FragmentProductWishListBinding((LockDrawerLayout) rootView, appBarLayout,
          bottomButton, bottomLayoutContainer, drawerFilterView, drawerLayout, fillTab,
          fixedBottomLayout, layoutDummyHeaderView, layoutFooterView, layoutHeaderView,
          layoutListview, listView, newlyDiscountedWishItemBanner, scrollableTopLayout,
          snackBarContainer, topButton, topButtonLayout, wishShareHeader);
    }
    // Throws NullPointerException rather than returning null, so a caller never holds a binding
    // with empty fields.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

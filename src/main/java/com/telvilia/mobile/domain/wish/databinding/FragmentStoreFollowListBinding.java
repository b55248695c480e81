/*
 * Binds the fragment_store_follow_list layout to typed fields. The root must be a
 * LockDrawerLayout, and ten child views are looked up by ID. inflate creates the layout detached,
 * optionally adds it to the parent, then calls bind. bind checks each child in a fixed order and
 * throws with the resource name of the first one missing. The root is stored twice, as rootView
 * and as drawerLayout.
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

public final class FragmentStoreFollowListBinding implements ViewBinding {
  /**
   * The private root returned by getRoot, typed as LockDrawerLayout so callers do not need to
   * cast.
   */
  private final LockDrawerLayout rootView;

  public final LinearLayout bottomLayoutContainer;

  public final DrawerFilterView drawerFilterView;

  /**
   * Always the same object as rootView, since bind fills it from the cast root rather than from a
   * child lookup.
   */
  public final LockDrawerLayout drawerLayout;

  public final LinearLayout layoutDummyHeaderView;

  public final LinearLayout layoutFooterView;

  public final LinearLayout layoutHeaderView;

  public final RelativeLayout layoutListview;

  public final RecyclerView listView;

  public final CoordinatorLayout snackBarContainer;

  public final ImageView topButton;

  public final LinearLayout topButtonLayout;

  /**
   * Private, so the only route to a binding is bind, after every child reference has passed its
   * null check.
   */
  private FragmentStoreFollowListBinding(LockDrawerLayout rootView,
      LinearLayout bottomLayoutContainer, DrawerFilterView drawerFilterView,
      LockDrawerLayout drawerLayout, LinearLayout layoutDummyHeaderView,
      LinearLayout layoutFooterView, LinearLayout layoutHeaderView,
      RelativeLayout layoutListview, RecyclerView listView,
      CoordinatorLayout snackBarContainer, ImageView topButton,
      LinearLayout topButtonLayout) {
    this.rootView = rootView;
    this.bottomLayoutContainer = bottomLayoutContainer;
    this.drawerFilterView = drawerFilterView;
    this.drawerLayout = drawerLayout;
    this.layoutDummyHeaderView = layoutDummyHeaderView;
    this.layoutFooterView = layoutFooterView;
    this.layoutHeaderView = layoutHeaderView;
    this.layoutListview = layoutListview;
    this.listView = listView;
    this.snackBarContainer = snackBarContainer;
    this.topButton = topButton;
    this.topButtonLayout = topButtonLayout;
  }

  @Override
  public LockDrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Returns a binding over the new layout root. Passing true for attachToParent needs a non-null
   * parent, to which the view is added as the last child.
   */
  public static FragmentStoreFollowListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, which is what bind casts to
    // LockDrawerLayout.
    View root = inflater.inflate(R.layout.fragment_store_follow_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any inflated tree whose root is a LockDrawerLayout and whose children contain all ten
   * required IDs.
   */
  public static FragmentStoreFollowListBinding bind(View rootView) {
    int id;
    // Each step sets id before looking up its view, so a break leaves id pointing at the missing
    // one. With layout_footer_view and list_view both absent, the footer is reported because it is
    // checked first.
    missingId: {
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

      // Casting the root needs no lookup and leaves id unchanged. This cast runs before the header
      // and list lookups, so a root of the wrong type throws ClassCastException ahead of any
      // missing-view error.
      LockDrawerLayout drawerLayout = (LockDrawerLayout) rootView;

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

      // The same root object fills both the rootView and the drawerLayout argument.
      return new FragmentStoreFollowListBinding((LockDrawerLayout) rootView, bottomLayoutContainer,
          drawerFilterView, drawerLayout, layoutDummyHeaderView, layoutFooterView, layoutHeaderView,
          layoutListview, listView, snackBarContainer, topButton, topButtonLayout);
    }
    // Reached only through a break. It converts the numeric ID to its resource name and throws, so
    // bind never returns a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

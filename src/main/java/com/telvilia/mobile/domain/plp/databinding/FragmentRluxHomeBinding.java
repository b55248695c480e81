/*
 * Holds typed references to the views of the fragment_rlux_home layout, whose root is a
 * LockDrawerLayout. The inflate overloads build the view tree from the layout resource and hand
 * its root to bind. bind looks up eleven required descendants by id and, if any lookup returns
 * null, fails with that view's resource name. Callers then read the public final fields, which
 * never change; the binding keeps no other state.
 */
package com.telvilia.mobile.domain.plp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenu;
import com.telvilia.mobile.commonui.widget.layout.LockDrawerLayout;
import com.telvilia.mobile.commonui.widget.list.ListEmptyView;
import com.telvilia.mobile.domain.plp.R;
import com.telvilia.mobile.domain.plp.presentation.view.widget.rlux.titlebar.RluxHomeHeaderView;
import com.telvilia.mobile.domain.plp.presentation.view.widget.scrollcontroll.StickyFilterShortcutView;

public final class FragmentRluxHomeBinding implements ViewBinding {
  /**
   * The inflated root, which getRoot returns; the drawer field refers to this same object.
   */
  @NonNull
  private final LockDrawerLayout rootView;

  @NonNull
  public final FrameLayout bottomBtnLayout;

  @NonNull
  public final CoordinatorLayout coordinatorContainer;

  @NonNull
  public final View dimmedContentList;

  /**
   * Not looked up by id: bind casts the root itself into this field, so drawer and getRoot() are
   * the same LockDrawerLayout.
   */
  @NonNull
  public final LockDrawerLayout drawer;

  @NonNull
  public final ListEmptyView emptyView;

  @NonNull
  public final ConstraintLayout floatingButtonsContainer;

  @NonNull
  public final RluxHomeHeaderView headerView;

  @NonNull
  public final FrameLayout layoutDrawer;

  @NonNull
  public final RecyclerView productList;

  @NonNull
  public final StickyFilterShortcutView stickyFilterShortcut;

  @NonNull
  public final TabMenu tabMenu;

  @NonNull
  public final ImageView topSelectView;

  /**
   * Private so instances come only from bind, which has already checked every argument for null
   * before calling it.
   */
  private FragmentRluxHomeBinding(@NonNull LockDrawerLayout rootView,
      @NonNull FrameLayout bottomBtnLayout, @NonNull CoordinatorLayout coordinatorContainer,
      @NonNull View dimmedContentList, @NonNull LockDrawerLayout drawer,
      @NonNull ListEmptyView emptyView, @NonNull ConstraintLayout floatingButtonsContainer,
      @NonNull RluxHomeHeaderView headerView, @NonNull FrameLayout layoutDrawer,
      @NonNull RecyclerView productList, @NonNull StickyFilterShortcutView stickyFilterShortcut,
      @NonNull TabMenu tabMenu, @NonNull ImageView topSelectView) {
    this.rootView = rootView;
    this.bottomBtnLayout = bottomBtnLayout;
    this.coordinatorContainer = coordinatorContainer;
    this.dimmedContentList = dimmedContentList;
    this.drawer = drawer;
    this.emptyView = emptyView;
    this.floatingButtonsContainer = floatingButtonsContainer;
    this.headerView = headerView;
    this.layoutDrawer = layoutDrawer;
    this.productList = productList;
    this.stickyFilterShortcut = stickyFilterShortcut;
    this.tabMenu = tabMenu;
    this.topSelectView = topSelectView;
  }

  @Override
  @NonNull
  public LockDrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentRluxHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRluxHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, a non-null parent still supplies layout params for the root. The
    // root is added separately below, so bind always receives the layout's own root rather than
    // the parent.
    View root = inflater.inflate(R.layout.fragment_rlux_home, parent, false);
    // attachToParent true needs a non-null parent; otherwise addView is called on null and throws
    // a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRluxHomeBinding bind(@NonNull View rootView) {
    // Set before every lookup, so after a break it still holds the id of the view that was not
    // found.
    int id;
    // Breaking out of this labeled block skips the constructor and falls through to the error
    // path. The first missing view in the order below is the one reported.
    missingId: {
      id = R.id.bottom_btn_layout;
      FrameLayout bottomBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomBtnLayout == null) {
        break missingId;
      }

      id = R.id.coordinator_container;
      CoordinatorLayout coordinatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorContainer == null) {
        break missingId;
      }

      id = R.id.dimmed_content_list;
      View dimmedContentList = ViewBindings.findChildViewById(rootView, id);
      if (dimmedContentList == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's root is not a LockDrawerLayout, before
      // any later lookup runs.
      LockDrawerLayout drawer = (LockDrawerLayout) rootView;

      id = R.id.empty_view;
      ListEmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.floating_buttons_container;
      ConstraintLayout floatingButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (floatingButtonsContainer == null) {
        break missingId;
      }

      id = R.id.header_view;
      RluxHomeHeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.layout_drawer;
      FrameLayout layoutDrawer = ViewBindings.findChildViewById(rootView, id);
      if (layoutDrawer == null) {
        break missingId;
      }

      id = R.id.product_list;
      RecyclerView productList = ViewBindings.findChildViewById(rootView, id);
      if (productList == null) {
        break missingId;
      }

      id = R.id.sticky_filter_shortcut;
      StickyFilterShortcutView stickyFilterShortcut = ViewBindings.findChildViewById(rootView, id);
      if (stickyFilterShortcut == null) {
        break missingId;
      }

      id = R.id.tab_menu;
      TabMenu tabMenu = ViewBindings.findChildViewById(rootView, id);
      if (tabMenu == null) {
        break missingId;
      }

      id = R.id.top_select_view;
      ImageView topSelectView = ViewBindings.findChildViewById(rootView, id);
      if (topSelectView == null) {
        break missingId;
      }

      return new FragmentRluxHomeBinding((LockDrawerLayout) rootView, bottomBtnLayout,
          coordinatorContainer, dimmedContentList, drawer, emptyView, floatingButtonsContainer,
          headerView, layoutDrawer, productList, stickyFilterShortcut, tabMenu, topSelectView);
    }
    // Turns the numeric id into its resource name, in package:id/entry form, so the message names
    // the missing view instead of printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

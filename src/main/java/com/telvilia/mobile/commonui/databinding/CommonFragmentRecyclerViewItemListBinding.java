/*
 * Binds a list screen layout whose root is a LockDrawerLayout to typed fields, so callers reach
 * its drawer filter, header, footer, list, search box, snack bar container and top button without
 * repeated id lookups. inflate builds the view tree and hands it to bind. bind resolves each child
 * by id in a fixed order and builds the binding only if all of them are present. The root is used
 * twice: getRoot and drawerLayout return the same LockDrawerLayout instance.
 */
package com.telvilia.mobile.commonui.databinding;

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

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.filter.widget.DrawerFilterView;
import com.telvilia.mobile.commonui.widget.ThresholdProgressNudgeView;
import com.telvilia.mobile.commonui.widget.layout.LockDrawerLayout;

/**
 * Instances are made only through inflate or bind, because the constructor is private; every
 * public field is final and set once.
 */
public final class CommonFragmentRecyclerViewItemListBinding implements ViewBinding {
  @NonNull
  private final LockDrawerLayout rootView;

  @NonNull
  public final LinearLayout bottomLayoutContainer;

  @NonNull
  public final ThresholdProgressNudgeView bottomThresholdNudge;

  @NonNull
  public final DrawerFilterView drawerFilterView;

  /**
   * Holds the root view itself rather than a looked-up child, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final LockDrawerLayout drawerLayout;

  @NonNull
  public final LinearLayout layoutDummyHeaderView;

  @NonNull
  public final LinearLayout layoutFooterView;

  @NonNull
  public final LinearLayout layoutHeaderView;

  @NonNull
  public final RelativeLayout layoutListview;

  @NonNull
  public final RecyclerView listview;

  /**
   * Typed as the nested binding of an included layout rather than as a view.
   */
  @NonNull
  public final RecommendlistSearchBoxBinding searchBoxLayout;

  @NonNull
  public final CoordinatorLayout snackBarContainer;

  @NonNull
  public final ImageView topButton;

  @NonNull
  public final LinearLayout topButtonLayout;

  private CommonFragmentRecyclerViewItemListBinding(@NonNull LockDrawerLayout rootView,
      @NonNull LinearLayout bottomLayoutContainer,
      @NonNull ThresholdProgressNudgeView bottomThresholdNudge,
      @NonNull DrawerFilterView drawerFilterView, @NonNull LockDrawerLayout drawerLayout,
      @NonNull LinearLayout layoutDummyHeaderView, @NonNull LinearLayout layoutFooterView,
      @NonNull LinearLayout layoutHeaderView, @NonNull RelativeLayout layoutListview,
      @NonNull RecyclerView listview, @NonNull RecommendlistSearchBoxBinding searchBoxLayout,
      @NonNull CoordinatorLayout snackBarContainer, @NonNull ImageView topButton,
      @NonNull LinearLayout topButtonLayout) {
    this.rootView = rootView;
    this.bottomLayoutContainer = bottomLayoutContainer;
    this.bottomThresholdNudge = bottomThresholdNudge;
    this.drawerFilterView = drawerFilterView;
    this.drawerLayout = drawerLayout;
    this.layoutDummyHeaderView = layoutDummyHeaderView;
    this.layoutFooterView = layoutFooterView;
    this.layoutHeaderView = layoutHeaderView;
    this.layoutListview = layoutListview;
    this.listview = listview;
    this.searchBoxLayout = searchBoxLayout;
    this.snackBarContainer = snackBarContainer;
    this.topButton = topButton;
    this.topButtonLayout = topButtonLayout;
  }

  @Override
  @NonNull
  public LockDrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false so the new root still gets layout params generated from
   * parent, then adds it to parent by hand only when asked. With attachToParent true, parent must
   * not be null, because addView is called on it.
   */
  @NonNull
  public static CommonFragmentRecyclerViewItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_fragment_recycler_view_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in the order below and stops at the first one that is missing. If
   * the layout lacks both top_button and listview, only listview is reported, because it is
   * checked first.
   */
  @NonNull
  public static CommonFragmentRecyclerViewItemListBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // Every failed check breaks out of this block to the error path below, while full success
    // returns from inside it, so code after the block runs only on failure.
    missingId: {
      id = R.id.bottom_layout_container;
      LinearLayout bottomLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayoutContainer == null) {
        break missingId;
      }

      id = R.id.bottom_threshold_nudge;
      ThresholdProgressNudgeView bottomThresholdNudge = ViewBindings.findChildViewById(rootView, id);
      if (bottomThresholdNudge == null) {
        break missingId;
      }

      id = R.id.drawer_filter_view;
      DrawerFilterView drawerFilterView = ViewBindings.findChildViewById(rootView, id);
      if (drawerFilterView == null) {
        break missingId;
      }

      // Not looked up by id: the root itself is cast, so a root that is not a LockDrawerLayout
      // fails with a ClassCastException instead of the missing-view message.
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

      id = R.id.listview;
      RecyclerView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.search_box_layout;
      // Fetched as a plain View because the field is a nested binding; the next line builds that
      // binding from it before the remaining lookups run.
      View searchBoxLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchBoxLayout == null) {
        break missingId;
      }
      RecommendlistSearchBoxBinding binding_searchBoxLayout = RecommendlistSearchBoxBinding.bind(searchBoxLayout);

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

      return new CommonFragmentRecyclerViewItemListBinding((LockDrawerLayout) rootView,
          bottomLayoutContainer, bottomThresholdNudge, drawerFilterView, drawerLayout,
          layoutDummyHeaderView, layoutFooterView, layoutHeaderView, layoutListview, listview,
          binding_searchBoxLayout, snackBarContainer, topButton, topButtonLayout);
    }
    // id still holds the id of the lookup that failed, and getResourceName turns it into a name of
    // the form package:id/entry, for example ending in id/top_button when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

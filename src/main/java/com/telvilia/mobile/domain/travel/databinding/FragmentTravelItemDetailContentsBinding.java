/*
 * Holds typed references to the views of the travel item detail contents layout, so callers can
 * reach each view by field instead of looking it up again. inflate builds the view tree from the
 * layout resource, optionally adds it to a parent, and hands the root to bind. bind finds twelve
 * required descendants by id, in a fixed order, and passes them with the root to the private
 * constructor. If any of them is absent, bind stops at the first missing id and throws a
 * NullPointerException naming that id's resource, so a returned instance has every field set.
 */
package com.telvilia.mobile.domain.travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.tdp.view.TravelDetailAboveTheFoldLayout;
import com.telvilia.mobile.domain.travel.tdp.widget.DetailImageSlideView;
import com.telvilia.mobile.domain.travel.tdp.widget.TravelEmptyView;
import com.telvilia.mobile.domain.travel.tdp.widget.TravelItemDetailBottomOverlayLayout;
import com.telvilia.mobile.domain.travel.tlp.widget.TravelRecyclerViewContainer;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Instances never change after creation: every view field is final and assigned once in the
 * private constructor, which only bind calls.
 */
public final class FragmentTravelItemDetailContentsBinding implements ViewBinding {
  /**
   * The outermost view of the layout, returned by getRoot; it must be a RelativeLayout because
   * bind casts the root to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final View bottomLayoutDummyView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final TravelDetailAboveTheFoldLayout layoutAboveTheFold;

  @NonNull
  public final TravelItemDetailBottomOverlayLayout layoutBottomOverlay;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final DetailImageSlideView layoutImageSlideView;

  @NonNull
  public final TravelEmptyView layoutTravelEmpty;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final TravelRecyclerViewContainer travelRecyclerView;

  private FragmentTravelItemDetailContentsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull View bottomLayoutDummyView,
      @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull TravelDetailAboveTheFoldLayout layoutAboveTheFold,
      @NonNull TravelItemDetailBottomOverlayLayout layoutBottomOverlay,
      @NonNull LinearLayout layoutContent, @NonNull DetailImageSlideView layoutImageSlideView,
      @NonNull TravelEmptyView layoutTravelEmpty, @NonNull NestedScrollView scrollView,
      @NonNull Toolbar toolbar, @NonNull CollapsingToolbarLayout toolbarLayout,
      @NonNull TravelRecyclerViewContainer travelRecyclerView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bottomLayoutDummyView = bottomLayoutDummyView;
    this.coordinatorLayout = coordinatorLayout;
    this.layoutAboveTheFold = layoutAboveTheFold;
    this.layoutBottomOverlay = layoutBottomOverlay;
    this.layoutContent = layoutContent;
    this.layoutImageSlideView = layoutImageSlideView;
    this.layoutTravelEmpty = layoutTravelEmpty;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.travelRecyclerView = travelRecyclerView;
  }

  /**
   * Returns the same root view that was passed to bind, which is the view to place in the
   * hierarchy.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTravelItemDetailContentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when the caller asked to attach, so parent only
    // supplies layout parameters for the root. The addView below does the actual attaching, so
    // parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_travel_item_detail_contents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root may already have been added to parent, so a missing child throws
    // while the root is still attached.
    return bind(root);
  }

  /**
   * Works on any view inflated from this layout, not only one created by inflate; the caller
   * passes the root of that layout.
   */
  @NonNull
  public static FragmentTravelItemDetailContentsBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out and is reported by its resource name.
    int id;
    // id always holds the id currently being looked up, so when a null result breaks out of this
    // block, the code after it reports exactly the view that failed. Because lookups run in this
    // order, if both app_bar_layout and toolbar were absent, only app_bar_layout would be named.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bottom_layout_dummy_view;
      View bottomLayoutDummyView = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayoutDummyView == null) {
        break missingId;
      }

      id = R.id.coordinator_layout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.layout_above_the_fold;
      TravelDetailAboveTheFoldLayout layoutAboveTheFold = ViewBindings.findChildViewById(rootView, id);
      if (layoutAboveTheFold == null) {
        break missingId;
      }

      id = R.id.layout_bottom_overlay;
      TravelItemDetailBottomOverlayLayout layoutBottomOverlay = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomOverlay == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_image_slide_view;
      DetailImageSlideView layoutImageSlideView = ViewBindings.findChildViewById(rootView, id);
      if (layoutImageSlideView == null) {
        break missingId;
      }

      id = R.id.layout_travel_empty;
      TravelEmptyView layoutTravelEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutTravelEmpty == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.travel_recycler_view;
      TravelRecyclerViewContainer travelRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (travelRecyclerView == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null. The root is cast here, so a root
      // of the wrong type fails with ClassCastException rather than with the missing-view
      // exception.
      return new FragmentTravelItemDetailContentsBinding((RelativeLayout) rootView, appBarLayout,
          bottomLayoutDummyView, coordinatorLayout, layoutAboveTheFold, layoutBottomOverlay,
          layoutContent, layoutImageSlideView, layoutTravelEmpty, scrollView, toolbar, toolbarLayout,
          travelRecyclerView);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message,
    // so a missing scroll view is reported by its scroll_view resource name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

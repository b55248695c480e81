/*
 * Binds the bundle set handle bar layout: content containers, three guidelines, an item list, an
 * options group, title and total info views, three dividers, a snack bar host and a top handle.
 * inflate creates the layout detached, optionally adds it to a parent, and hands the root to bind.
 * bind makes sixteen lookups in a fixed sequence, fills contentRoot by casting the root, and
 * throws naming the first id it cannot find. The constructor takes contentRoot in a different
 * position from the field declarations, so the call in bind and the constructor must change
 * together.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.business.interstellar.presentation.view.widget.BundleSetHandleBarTitleView;
import com.telvilia.mobile.domain.sdp.business.interstellar.presentation.view.widget.BundleSetHandleBarTotalInfoView;
import com.telvilia.mobile.domain.sdp.presentation.view.widget.bottombutton.BottomButtonView;
import com.telvilia.mobile.rds.parts.RadioGroup;

public final class ProductDetailFragmentBundleSetHandleBarBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as contentRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View background;

  @NonNull
  public final BottomButtonView bottomButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout contentParentLayout;

  /**
   * Filled from the cast root, so it never differs from getRoot.
   */
  @NonNull
  public final ConstraintLayout contentRoot;

  /**
   * A Guideline is a ConstraintLayout helper that is never drawn. It only gives other views a line
   * to constrain against, so moving it through this field moves the views tied to it.
   */
  @NonNull
  public final Guideline guidelineBegin;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final RecyclerView handlebarItemList;

  @NonNull
  public final RadioGroup handlebarOptions;

  @NonNull
  public final BundleSetHandleBarTitleView handlebarTitleView;

  /**
   * The three dividers are plain Views told apart only by id. A swap between them in the
   * constructor call would not be caught when compiling.
   */
  @NonNull
  public final View handlebarTitleViewDivider1;

  @NonNull
  public final View handlebarTitleViewDivider2;

  @NonNull
  public final View handlebarTitleViewDivider3;

  @NonNull
  public final BundleSetHandleBarTotalInfoView handlebarTotalInfoView;

  /**
   * Here snack_bar_container is a CoordinatorLayout, while the bundle see-more and bundle set list
   * layouts bind the same id as a FrameLayout. The type depends on this layout only.
   */
  @NonNull
  public final CoordinatorLayout snackBarContainer;

  @NonNull
  public final FrameLayout topOpenHandleView;

  /**
   * Private, so instances only come from bind. contentRoot sits after handlebarTotalInfoView here,
   * unlike its place among the fields. Four parameters are ConstraintLayouts and four are plain
   * Views, so a misordered argument still compiles.
   */
  private ProductDetailFragmentBundleSetHandleBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull View background, @NonNull BottomButtonView bottomButton,
      @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout contentParentLayout,
      @NonNull Guideline guidelineBegin, @NonNull Guideline guidelineBottom,
      @NonNull Guideline guidelineEnd, @NonNull RecyclerView handlebarItemList,
      @NonNull RadioGroup handlebarOptions,
      @NonNull BundleSetHandleBarTitleView handlebarTitleView,
      @NonNull View handlebarTitleViewDivider1, @NonNull View handlebarTitleViewDivider2,
      @NonNull View handlebarTitleViewDivider3,
      @NonNull BundleSetHandleBarTotalInfoView handlebarTotalInfoView,
      @NonNull ConstraintLayout contentRoot, @NonNull CoordinatorLayout snackBarContainer,
      @NonNull FrameLayout topOpenHandleView) {
    this.rootView = rootView;
    this.background = background;
    this.bottomButton = bottomButton;
    this.contentLayout = contentLayout;
    this.contentParentLayout = contentParentLayout;
    this.guidelineBegin = guidelineBegin;
    this.guidelineBottom = guidelineBottom;
    this.guidelineEnd = guidelineEnd;
    this.handlebarItemList = handlebarItemList;
    this.handlebarOptions = handlebarOptions;
    this.handlebarTitleView = handlebarTitleView;
    this.handlebarTitleViewDivider1 = handlebarTitleViewDivider1;
    this.handlebarTitleViewDivider2 = handlebarTitleViewDivider2;
    this.handlebarTitleViewDivider3 = handlebarTitleViewDivider3;
    this.handlebarTotalInfoView = handlebarTotalInfoView;
    this.contentRoot = contentRoot;
    this.snackBarContainer = snackBarContainer;
    this.topOpenHandleView = topOpenHandleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailFragmentBundleSetHandleBarBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns this layout's root, which bind needs; parent
    // only supplies layout parameters.
    View root = inflater.inflate(R.layout.product_detail_fragment_bundle_set_handle_bar, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDetailFragmentBundleSetHandleBarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookups run from background to top_open_handle_view. A null result breaks to the lines after
    // the block, and only a full pass reaches the constructor.
    missingId: {
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.bottom_button;
      BottomButtonView bottomButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.content_parent_layout;
      ConstraintLayout contentParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentParentLayout == null) {
        break missingId;
      }

      id = R.id.guideline_begin;
      // Each guideline is required even though none is drawn; removing one from the layout makes
      // bind throw.
      Guideline guidelineBegin = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBegin == null) {
        break missingId;
      }

      id = R.id.guideline_bottom;
      Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = R.id.guideline_end;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.handlebar_item_list;
      RecyclerView handlebarItemList = ViewBindings.findChildViewById(rootView, id);
      if (handlebarItemList == null) {
        break missingId;
      }

      id = R.id.handlebar_options;
      RadioGroup handlebarOptions = ViewBindings.findChildViewById(rootView, id);
      if (handlebarOptions == null) {
        break missingId;
      }

      id = R.id.handlebar_title_view;
      BundleSetHandleBarTitleView handlebarTitleView = ViewBindings.findChildViewById(rootView, id);
      if (handlebarTitleView == null) {
        break missingId;
      }

      id = R.id.handlebar_title_view_divider1;
      View handlebarTitleViewDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (handlebarTitleViewDivider1 == null) {
        break missingId;
      }

      id = R.id.handlebar_title_view_divider2;
      View handlebarTitleViewDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (handlebarTitleViewDivider2 == null) {
        break missingId;
      }

      id = R.id.handlebar_title_view_divider3;
      View handlebarTitleViewDivider3 = ViewBindings.findChildViewById(rootView, id);
      if (handlebarTitleViewDivider3 == null) {
        break missingId;
      }

      id = R.id.handlebar_total_info_view;
      BundleSetHandleBarTotalInfoView handlebarTotalInfoView = ViewBindings.findChildViewById(rootView, id);
      if (handlebarTotalInfoView == null) {
        break missingId;
      }

      // Runs after the fourteen lookups before it have passed. The child search never matches the
      // root, so the root is cast here, and a root that is not a ConstraintLayout throws
      // ClassCastException at this point.
      ConstraintLayout contentRoot = (ConstraintLayout) rootView;

      id = R.id.snack_bar_container;
      CoordinatorLayout snackBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (snackBarContainer == null) {
        break missingId;
      }

      id = R.id.top_open_handle_view;
      FrameLayout topOpenHandleView = ViewBindings.findChildViewById(rootView, id);
      if (topOpenHandleView == null) {
        break missingId;
      }

      return new ProductDetailFragmentBundleSetHandleBarBinding((ConstraintLayout) rootView,
          background, bottomButton, contentLayout, contentParentLayout, guidelineBegin,
          guidelineBottom, guidelineEnd, handlebarItemList, handlebarOptions, handlebarTitleView,
          handlebarTitleViewDivider1, handlebarTitleViewDivider2, handlebarTitleViewDivider3,
          handlebarTotalInfoView, contentRoot, snackBarContainer, topOpenHandleView);
    }
    // Example: for a layout lacking only handlebar_title_view_divider2, eleven lookups succeed, id
    // is that divider's id, and the message ends in id/handlebar_title_view_divider2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the mlp_image_pager_view layout: a FrameLayout root holding an auto-scrolling image pager,
 * its page indicator, left and right arrow buttons each in its own layout, a navigator layout, a
 * thumbnail overlay and two containers. inflate builds the layout detached from parent, adds it to
 * parent only when attachToParent is true, and always binds the new root. bind performs ten child
 * lookups in a fixed order and stops at the first absent one, throwing a NullPointerException that
 * names it. Otherwise it returns a binding whose twelve fields are all set.
 */
package com.telvilia.mobile.domain.mlp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.viewpager.AutoScrollViewPager;
import com.telvilia.mobile.design.presentation.view.pagination.PageIndicator;
import com.telvilia.mobile.domain.mlp.R;
import com.telvilia.mobile.domain.mlp.widgetplatform.common.ActionViewContainer;
import com.telvilia.mobile.platform.rds.openplatform.component.image.ImageComponentView;

public final class MlpImagePagerViewBinding implements ViewBinding {
  /**
   * Same object as rootFrame; both hold the root FrameLayout that bind received.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageComponentView mapleHomeLeftArrowButton;

  @NonNull
  public final ImageComponentView mapleHomeRightArrowButton;

  @NonNull
  public final FrameLayout atcContainer;

  @NonNull
  public final AutoScrollViewPager imagePager;

  @NonNull
  public final PageIndicator imagePagerIndicator;

  @NonNull
  public final FrameLayout leftArrowLayout;

  @NonNull
  public final RelativeLayout pagerNavigator;

  /**
   * Not looked up as a child: bind fills it by casting the root itself, so it and getRoot return
   * one instance.
   */
  @NonNull
  public final FrameLayout rootFrame;

  /**
   * Typed as plain View, so whatever view type carries this id in the layout is accepted without a
   * cast.
   */
  @NonNull
  public final View productThumbnailOverlay;

  @NonNull
  public final FrameLayout rightArrowLayout;

  @NonNull
  public final ActionViewContainer thumbnailProductDetailButtonContainer;

  private MlpImagePagerViewBinding(@NonNull FrameLayout rootView,
      @NonNull ImageComponentView mapleHomeLeftArrowButton,
      @NonNull ImageComponentView mapleHomeRightArrowButton, @NonNull FrameLayout atcContainer,
      @NonNull AutoScrollViewPager imagePager, @NonNull PageIndicator imagePagerIndicator,
      @NonNull FrameLayout leftArrowLayout, @NonNull RelativeLayout pagerNavigator,
      @NonNull FrameLayout rootFrame, @NonNull View productThumbnailOverlay,
      @NonNull FrameLayout rightArrowLayout,
      @NonNull ActionViewContainer thumbnailProductDetailButtonContainer) {
    this.rootView = rootView;
    this.mapleHomeLeftArrowButton = mapleHomeLeftArrowButton;
    this.mapleHomeRightArrowButton = mapleHomeRightArrowButton;
    this.atcContainer = atcContainer;
    this.imagePager = imagePager;
    this.imagePagerIndicator = imagePagerIndicator;
    this.leftArrowLayout = leftArrowLayout;
    this.pagerNavigator = pagerNavigator;
    this.rootFrame = rootFrame;
    this.productThumbnailOverlay = productThumbnailOverlay;
    this.rightArrowLayout = rightArrowLayout;
    this.thumbnailProductDetailButtonContainer = thumbnailProductDetailButtonContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MlpImagePagerViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // parent is passed with attach set to false so the root gets layout params suited to parent
    // without being added yet.
    View root = inflater.inflate(R.layout.mlp_image_pager_view, parent, false);
    if (attachToParent) {
      // Without this add, a caller that passed false must attach getRoot to a parent on its own.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MlpImagePagerViewBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the error below.
    int id;
    missingId: {
      // Lookups run in this order, and the first one that returns null decides which id the error
      // message names.
      id = R.id.Maple_home_left_arrow_btn;
      ImageComponentView mapleHomeLeftArrowButton = ViewBindings.findChildViewById(rootView, id);
      if (mapleHomeLeftArrowButton == null) {
        break missingId;
      }

      id = R.id.Maple_home_right_arrow_btn;
      ImageComponentView mapleHomeRightArrowButton = ViewBindings.findChildViewById(rootView, id);
      if (mapleHomeRightArrowButton == null) {
        break missingId;
      }

      id = R.id.atc_container;
      FrameLayout atcContainer = ViewBindings.findChildViewById(rootView, id);
      if (atcContainer == null) {
        break missingId;
      }

      id = R.id.image_pager;
      // findChildViewById is generic, so a view under this id that is not an AutoScrollViewPager
      // fails with ClassCastException at this assignment rather than reaching the null check.
      AutoScrollViewPager imagePager = ViewBindings.findChildViewById(rootView, id);
      if (imagePager == null) {
        break missingId;
      }

      id = R.id.image_pager_indicator;
      PageIndicator imagePagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (imagePagerIndicator == null) {
        break missingId;
      }

      id = R.id.left_arrow_layout;
      FrameLayout leftArrowLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftArrowLayout == null) {
        break missingId;
      }

      id = R.id.pager_navigator;
      RelativeLayout pagerNavigator = ViewBindings.findChildViewById(rootView, id);
      if (pagerNavigator == null) {
        break missingId;
      }

      // The root is cast here, between lookups, so a root that is not a FrameLayout throws
      // ClassCastException before the overlay, right arrow layout and button container are
      // checked. A missing left arrow button, by contrast, is still reported first.
      FrameLayout rootFrame = (FrameLayout) rootView;

      id = R.id.product_thumbnail_overlay;
      View productThumbnailOverlay = ViewBindings.findChildViewById(rootView, id);
      if (productThumbnailOverlay == null) {
        break missingId;
      }

      id = R.id.right_arrow_layout;
      FrameLayout rightArrowLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightArrowLayout == null) {
        break missingId;
      }

      id = R.id.thumbnail_product_detail_button_container;
      ActionViewContainer thumbnailProductDetailButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailProductDetailButtonContainer == null) {
        break missingId;
      }

      // rootView and rootFrame receive the same root object, cast a second time here.
      return new MlpImagePagerViewBinding((FrameLayout) rootView, mapleHomeLeftArrowButton,
          mapleHomeRightArrowButton, atcContainer, imagePager, imagePagerIndicator,
          leftArrowLayout, pagerNavigator, rootFrame, productThumbnailOverlay, rightArrowLayout,
          thumbnailProductDetailButtonContainer);
    }
    // If only thumbnail_product_detail_button_container is absent, all nine earlier lookups pass,
    // id ends on that last id, and the message names its resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

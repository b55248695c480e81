/*
 * Holds references to the fourteen views of the product_detail_view_action_link layout. Among them
 * are a rolling action-link view, two description texts and an end-button text, a
 * ButtonComponentView, start and wish images, a divider, eGift and share views, and three
 * FrameLayout containers. inflate attaches the layout to a required parent and binds against that
 * parent. bind resolves every view by ID in one fixed sequence and throws on the first one that is
 * absent. Callers read the public final fields directly, and the binding does no work after
 * construction.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.presentation.view.widget.actions.ProductDetailActionLinkRollingView;
import com.telvilia.mobile.domain.sdp.presentation.view.widget.egift.EGiftView;
import com.telvilia.mobile.domain.sdp.presentation.view.widget.share.ProductDetailShareView;
import com.telvilia.mobile.platform.rds.openplatform.component.buttonv2.ButtonComponentView;
import com.telvilia.mobile.rds.parts.Divider;

public final class ProductDetailViewActionLinkBinding implements ViewBinding {
  private final View rootView;

  public final ProductDetailActionLinkRollingView actionLinkFlipper;

  public final ConstraintLayout contentContainer;

  public final TextView descriptionText;

  public final TextView descriptionTextForEndButton;

  public final EGiftView egiftView;

  public final FrameLayout egiftViewContainer;

  public final TextView endButtonText;

  public final ButtonComponentView productDetailButton;

  public final ProductDetailShareView shareView;

  public final FrameLayout shareViewContainer;

  public final ImageView startImage;

  public final Divider topDivider;

  public final ImageView wishView;

  public final FrameLayout wishViewContainer;

  /**
   * Private, so instances exist only through bind, which has already checked that every argument
   * is non-null.
   */
  private ProductDetailViewActionLinkBinding(View rootView,
      ProductDetailActionLinkRollingView actionLinkFlipper, ConstraintLayout contentContainer,
      TextView descriptionText, TextView descriptionTextForEndButton, EGiftView egiftView,
      FrameLayout egiftViewContainer, TextView endButtonText,
      ButtonComponentView productDetailButton, ProductDetailShareView shareView,
      FrameLayout shareViewContainer, ImageView startImage, Divider topDivider, ImageView wishView,
      FrameLayout wishViewContainer) {
    this.rootView = rootView;
    this.actionLinkFlipper = actionLinkFlipper;
    this.contentContainer = contentContainer;
    this.descriptionText = descriptionText;
    this.descriptionTextForEndButton = descriptionTextForEndButton;
    this.egiftView = egiftView;
    this.egiftViewContainer = egiftViewContainer;
    this.endButtonText = endButtonText;
    this.productDetailButton = productDetailButton;
    this.shareView = shareView;
    this.shareViewContainer = shareViewContainer;
    this.startImage = startImage;
    this.topDivider = topDivider;
    this.wishView = wishView;
    this.wishViewContainer = wishViewContainer;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ProductDetailViewActionLinkBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // A null parent throws before inflation with the message parent. Otherwise the layout's views
    // are added to parent, and parent becomes the root that getRoot returns.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.product_detail_view_action_link, parent);
    return bind(parent);
  }

  /**
   * Each of the fourteen IDs must resolve under rootView to a view of the declared type. A view
   * that has the right ID but a different class fails with ClassCastException at its assignment,
   * not with the missing-ID message.
   */
  public static ProductDetailViewActionLinkBinding bind(View rootView) {
    int id;
    missingId: {
      // This is the first step, so a root that holds none of these views reports
      // action_link_flipper.
      id = R.id.action_link_flipper;
      ProductDetailActionLinkRollingView actionLinkFlipper =
          ViewBindings.findChildViewById(rootView, id);
      if (actionLinkFlipper == null) {
        break missingId;
      }

      id = R.id.content_container;
      ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.description_text;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.description_text_for_end_button;
      TextView descriptionTextForEndButton = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextForEndButton == null) {
        break missingId;
      }

      // egiftView and egiftViewContainer are looked up separately and both are required. Dropping
      // either one from the layout makes bind throw even if the other is present, and the same
      // holds for the share and wish pairs.
      id = R.id.egift_view;
      EGiftView egiftView = ViewBindings.findChildViewById(rootView, id);
      if (egiftView == null) {
        break missingId;
      }

      id = R.id.egift_view_container;
      FrameLayout egiftViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (egiftViewContainer == null) {
        break missingId;
      }

      id = R.id.end_button_text;
      TextView endButtonText = ViewBindings.findChildViewById(rootView, id);
      if (endButtonText == null) {
        break missingId;
      }

      id = R.id.product_detail_button;
      ButtonComponentView productDetailButton = ViewBindings.findChildViewById(rootView, id);
      if (productDetailButton == null) {
        break missingId;
      }

      id = R.id.share_view;
      ProductDetailShareView shareView = ViewBindings.findChildViewById(rootView, id);
      if (shareView == null) {
        break missingId;
      }

      id = R.id.share_view_container;
      FrameLayout shareViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shareViewContainer == null) {
        break missingId;
      }

      id = R.id.start_image;
      ImageView startImage = ViewBindings.findChildViewById(rootView, id);
      if (startImage == null) {
        break missingId;
      }

      id = R.id.top_divider;
      Divider topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.wish_view;
      ImageView wishView = ViewBindings.findChildViewById(rootView, id);
      if (wishView == null) {
        break missingId;
      }

      // This is the last lookup. If every earlier view exists and only this one is missing, the
      // message names wish_view_container.
      id = R.id.wish_view_container;
      FrameLayout wishViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (wishViewContainer == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null views.
      return new ProductDetailViewActionLinkBinding(rootView, actionLinkFlipper, contentContainer,
          descriptionText, descriptionTextForEndButton, egiftView, egiftViewContainer,
          endButtonText, productDetailButton, shareView, shareViewContainer, startImage, topDivider,
          wishView, wishViewContainer);
    }
    // Shared failure path: the ID left in id by the failed step is turned into its resource name
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the promotion header layout, whose root is a BottomNotchedLayout, to eleven public view
 * fields. inflate builds the tree from the layout resource, optionally attaches it to a parent,
 * and passes the root to bind. bind looks up ten children by ID and takes the root itself as
 * notchedLayout. It builds the holder only when every lookup succeeds; the first missing ID ends
 * it with a NullPointerException naming that ID. The one-argument inflate is a shortcut for
 * inflating with no parent.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.promotionheader.widget.BottomNotchedLayout;
import com.telvilia.mobile.commonui.promotionheader.widget.ExpandedCouponView;
import com.telvilia.mobile.commonui.promotionheader.widget.PromotionBannerImageView;
import com.telvilia.mobile.commonui.promotionheader.widget.PromotionShrunkAutoScrollView;
import com.telvilia.mobile.commonui.promotionheader.widget.PromotionShrunkView;

public final class CommonViewPromotionHeaderBinding implements ViewBinding {
  @NonNull
  private final BottomNotchedLayout rootView;

  @NonNull
  public final PromotionShrunkAutoScrollView autoScrollShrunk;

  @NonNull
  public final Button buttonClose;

  @NonNull
  public final FrameLayout containerClose;

  @NonNull
  public final FrameLayout containerCollapsedPromotion;

  @NonNull
  public final FrameLayout containerExpandedPromotion;

  /**
   * Set by casting the root in bind, not by a child lookup, so it always equals rootView.
   */
  @NonNull
  public final BottomNotchedLayout notchedLayout;

  @NonNull
  public final LinearLayout contentsClose;

  @NonNull
  public final ExpandedCouponView couponExpanded;

  @NonNull
  public final PromotionBannerImageView imageExpanded;

  @NonNull
  public final PromotionShrunkView shrunk;

  @NonNull
  public final TextView textCloseDescription;

  private CommonViewPromotionHeaderBinding(@NonNull BottomNotchedLayout rootView,
      @NonNull PromotionShrunkAutoScrollView autoScrollShrunk, @NonNull Button buttonClose,
      @NonNull FrameLayout containerClose, @NonNull FrameLayout containerCollapsedPromotion,
      @NonNull FrameLayout containerExpandedPromotion, @NonNull BottomNotchedLayout notchedLayout,
      @NonNull LinearLayout contentsClose, @NonNull ExpandedCouponView couponExpanded,
      @NonNull PromotionBannerImageView imageExpanded, @NonNull PromotionShrunkView shrunk,
      @NonNull TextView textCloseDescription) {
    this.rootView = rootView;
    this.autoScrollShrunk = autoScrollShrunk;
    this.buttonClose = buttonClose;
    this.containerClose = containerClose;
    this.containerCollapsedPromotion = containerCollapsedPromotion;
    this.containerExpandedPromotion = containerExpandedPromotion;
    this.notchedLayout = notchedLayout;
    this.contentsClose = contentsClose;
    this.couponExpanded = couponExpanded;
    this.imageExpanded = imageExpanded;
    this.shrunk = shrunk;
    this.textCloseDescription = textCloseDescription;
  }

  @Override
  @NonNull
  public BottomNotchedLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonViewPromotionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot turn the root's layout attributes into layout params,
    // and nothing is attached; the caller adds the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonViewPromotionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, supplies layout params while attachToRoot is false. addView below attaches
    // the root, and needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.common_view_promotion_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonViewPromotionHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      // findChildViewById looks only below the root, which is why the root is never looked up by
      // its own ID and is cast instead.
      id = R.id.auto_scroll_shrunk;
      PromotionShrunkAutoScrollView autoScrollShrunk = ViewBindings.findChildViewById(rootView, id);
      if (autoScrollShrunk == null) {
        break missingId;
      }

      id = R.id.button_close;
      Button buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.container_close;
      FrameLayout containerClose = ViewBindings.findChildViewById(rootView, id);
      if (containerClose == null) {
        break missingId;
      }

      id = R.id.container_collapsed_promotion;
      FrameLayout containerCollapsedPromotion = ViewBindings.findChildViewById(rootView, id);
      if (containerCollapsedPromotion == null) {
        break missingId;
      }

      id = R.id.container_expanded_promotion;
      FrameLayout containerExpandedPromotion = ViewBindings.findChildViewById(rootView, id);
      if (containerExpandedPromotion == null) {
        break missingId;
      }

      // The cast sits midway through the lookups, so a root that is not a BottomNotchedLayout
      // fails here with a ClassCastException once the first five children are found. id is left at
      // container_expanded_promotion and is reassigned by the next lookup.
      BottomNotchedLayout notchedLayout = (BottomNotchedLayout) rootView;

      id = R.id.contents_close;
      LinearLayout contentsClose = ViewBindings.findChildViewById(rootView, id);
      if (contentsClose == null) {
        break missingId;
      }

      id = R.id.coupon_expanded;
      ExpandedCouponView couponExpanded = ViewBindings.findChildViewById(rootView, id);
      if (couponExpanded == null) {
        break missingId;
      }

      id = R.id.image_expanded;
      PromotionBannerImageView imageExpanded = ViewBindings.findChildViewById(rootView, id);
      if (imageExpanded == null) {
        break missingId;
      }

      id = R.id.shrunk;
      PromotionShrunkView shrunk = ViewBindings.findChildViewById(rootView, id);
      if (shrunk == null) {
        break missingId;
      }

      id = R.id.text_close_description;
      TextView textCloseDescription = ViewBindings.findChildViewById(rootView, id);
      if (textCloseDescription == null) {
        break missingId;
      }

      // rootView and notchedLayout receive the same object, cast twice; the second cast cannot
      // fail because the first already succeeded.
      return new CommonViewPromotionHeaderBinding((BottomNotchedLayout) rootView,
          autoScrollShrunk, buttonClose, containerClose, containerCollapsedPromotion,
          containerExpandedPromotion, notchedLayout, contentsClose, couponExpanded, imageExpanded,
          shrunk, textCloseDescription);
    }
    // For example, with shrunk and text_close_description both missing, id is R.id.shrunk and the
    // message ends with package:id/shrunk.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

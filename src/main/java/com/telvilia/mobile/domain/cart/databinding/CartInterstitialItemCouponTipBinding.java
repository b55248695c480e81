/*
 * Binds the cart_interstitial_item_coupon_tip layout to typed fields for a coupon tip. These cover
 * label, value and unit texts with their flexbox container, a description row with icon, content
 * and suffix, info and price containers, a progress bar, a timer text and a title. inflate builds
 * the tree and passes its root to bind, which resolves the children in a fixed order and builds
 * the binding only when all of them exist. The root ConstraintLayout appears twice, as rootView
 * behind getRoot and as the public couponTip field, so both refer to one view.
 */
package com.telvilia.mobile.domain.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.cart.R;
import com.google.android.flexbox.FlexboxLayout;

public final class CartInterstitialItemCouponTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind fills it from the root by a cast, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout couponTip;

  @NonNull
  public final TextView couponLabel;

  @NonNull
  public final TextView couponValue;

  @NonNull
  public final FlexboxLayout couponValueContainer;

  @NonNull
  public final TextView couponValueUnit;

  @NonNull
  public final LinearLayout descContainer;

  @NonNull
  public final TextView descContent;

  @NonNull
  public final ImageView descStartIcon;

  @NonNull
  public final TextView descSuffix;

  @NonNull
  public final LinearLayout infoContainer;

  @NonNull
  public final LinearLayout priceContainer;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView timerDesc;

  @NonNull
  public final TextView title;

  /**
   * Arguments arrive in the order bind resolved them, and couponTip and rootView are passed the
   * same ConstraintLayout.
   */
  private CartInterstitialItemCouponTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout couponTip, @NonNull TextView couponLabel,
      @NonNull TextView couponValue, @NonNull FlexboxLayout couponValueContainer,
      @NonNull TextView couponValueUnit, @NonNull LinearLayout descContainer,
      @NonNull TextView descContent, @NonNull ImageView descStartIcon,
      @NonNull TextView descSuffix, @NonNull LinearLayout infoContainer,
      @NonNull LinearLayout priceContainer, @NonNull ProgressBar progress,
      @NonNull TextView timerDesc, @NonNull TextView title) {
    this.rootView = rootView;
    this.couponTip = couponTip;
    this.couponLabel = couponLabel;
    this.couponValue = couponValue;
    this.couponValueContainer = couponValueContainer;
    this.couponValueUnit = couponValueUnit;
    this.descContainer = descContainer;
    this.descContent = descContent;
    this.descStartIcon = descStartIcon;
    this.descSuffix = descSuffix;
    this.infoContainer = infoContainer;
    this.priceContainer = priceContainer;
    this.progress = progress;
    this.timerDesc = timerDesc;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartInterstitialItemCouponTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params, and the new root is attached afterwards when
    // attachToParent is true. In that case parent must not be null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.cart_interstitial_item_coupon_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartInterstitialItemCouponTipBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // Thirteen child lookups follow, from coupon_label to title. Say coupon_label through
    // desc_suffix are all found but info_container is missing. The block then exits at the ninth
    // lookup with id equal to R.id.info_container, and price_container, progress, timer_desc and
    // title are never searched.
    missingId: {
      // ViewBindings.findChildViewById searches beneath rootView rather than rootView itself, so
      // the root is taken directly by a cast. A root that is not a ConstraintLayout throws
      // ClassCastException here, before any lookup runs.
      ConstraintLayout couponTip = (ConstraintLayout) rootView;

      id = R.id.coupon_label;
      TextView couponLabel = ViewBindings.findChildViewById(rootView, id);
      if (couponLabel == null) {
        break missingId;
      }

      id = R.id.coupon_value;
      TextView couponValue = ViewBindings.findChildViewById(rootView, id);
      if (couponValue == null) {
        break missingId;
      }

      id = R.id.coupon_value_container;
      // The result is assigned as a FlexboxLayout, so the view under this id must be that class,
      // or the assignment throws ClassCastException.
      FlexboxLayout couponValueContainer = ViewBindings.findChildViewById(rootView, id);
      if (couponValueContainer == null) {
        break missingId;
      }

      id = R.id.coupon_value_unit;
      TextView couponValueUnit = ViewBindings.findChildViewById(rootView, id);
      if (couponValueUnit == null) {
        break missingId;
      }

      id = R.id.desc_container;
      LinearLayout descContainer = ViewBindings.findChildViewById(rootView, id);
      if (descContainer == null) {
        break missingId;
      }

      id = R.id.desc_content;
      TextView descContent = ViewBindings.findChildViewById(rootView, id);
      if (descContent == null) {
        break missingId;
      }

      id = R.id.desc_start_icon;
      ImageView descStartIcon = ViewBindings.findChildViewById(rootView, id);
      if (descStartIcon == null) {
        break missingId;
      }

      id = R.id.desc_suffix;
      TextView descSuffix = ViewBindings.findChildViewById(rootView, id);
      if (descSuffix == null) {
        break missingId;
      }

      id = R.id.info_container;
      LinearLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      id = R.id.price_container;
      LinearLayout priceContainer = ViewBindings.findChildViewById(rootView, id);
      if (priceContainer == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.timer_desc;
      TextView timerDesc = ViewBindings.findChildViewById(rootView, id);
      if (timerDesc == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument, giving the same object that couponTip
      // already holds.
      return new CartInterstitialItemCouponTipBinding((ConstraintLayout) rootView, couponTip,
          couponLabel, couponValue, couponValueContainer, couponValueUnit, descContainer,
          descContent, descStartIcon, descSuffix, infoContainer, priceContainer, progress,
          timerDesc, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the coupon item layout that inflate merges straight into the caller's parent. Its fifteen
 * children, including badge icons and texts, an alarm point, the coupon content container, a
 * shaped tint image and a right circle, are exposed as typed fields. inflate adds the layout to
 * parent and binds against parent, so getRoot is the caller's container. bind looks up every id in
 * a fixed order inside a labeled block and throws for the first id that is absent.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.livestream.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ViewLiveCouponItemV2Binding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever parent or view the caller supplies.
   */
  @NonNull
  private final View rootView;

  /**
   * Bound from alarm_point. Like the other fields, it must exist for bind to succeed.
   */
  @NonNull
  public final View alarmPoint;

  @NonNull
  public final Barrier badgeBarrier;

  /**
   * Bound from badge_container, and it sits alongside the separately bound badge icon, point and
   * text views.
   */
  @NonNull
  public final LinearLayout badgeContainer;

  @NonNull
  public final ImageView badgeIcon;

  @NonNull
  public final ImageView badgeIconLive;

  @NonNull
  public final View badgePoint;

  @NonNull
  public final TextView badgeText;

  @NonNull
  public final TextView badgeTextLive;

  /**
   * Bound from live_coupon_content, not from an id named coupon_content.
   */
  @NonNull
  public final ConstraintLayout couponContent;

  @NonNull
  public final TextView couponDescription;

  /**
   * Bound from coupon_icon_condition_tip and typed as ImageView in this layout.
   */
  @NonNull
  public final ImageView couponConditionTip;

  @NonNull
  public final TextView couponPrice;

  /**
   * A Material ShapeableImageView bound from right_tint.
   */
  @NonNull
  public final ShapeableImageView rightTint;

  /**
   * Bound from view_right_circle.
   */
  @NonNull
  public final View rightCircle;

  @NonNull
  public final TextView titleView;

  /**
   * Parameter order matches bind's lookups, with couponContent after couponPrice. Several
   * ImageViews, TextViews and plain Views share types, so argument swaps compile unnoticed.
   */
  private ViewLiveCouponItemV2Binding(@NonNull View rootView, @NonNull View alarmPoint,
      @NonNull Barrier badgeBarrier, @NonNull LinearLayout badgeContainer,
      @NonNull ImageView badgeIcon, @NonNull ImageView badgeIconLive, @NonNull View badgePoint,
      @NonNull TextView badgeText, @NonNull TextView badgeTextLive,
      @NonNull TextView couponDescription, @NonNull ImageView couponConditionTip,
      @NonNull TextView couponPrice, @NonNull ConstraintLayout couponContent,
      @NonNull ShapeableImageView rightTint, @NonNull TextView titleView,
      @NonNull View rightCircle) {
    this.rootView = rootView;
    this.alarmPoint = alarmPoint;
    this.badgeBarrier = badgeBarrier;
    this.badgeContainer = badgeContainer;
    this.badgeIcon = badgeIcon;
    this.badgeIconLive = badgeIconLive;
    this.badgePoint = badgePoint;
    this.badgeText = badgeText;
    this.badgeTextLive = badgeTextLive;
    this.couponDescription = couponDescription;
    this.couponConditionTip = couponConditionTip;
    this.couponPrice = couponPrice;
    this.couponContent = couponContent;
    this.rightTint = rightTint;
    this.titleView = titleView;
    this.rightCircle = rightCircle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLiveCouponItemV2Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent cannot be null because the layout is inflated into it and it becomes the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout to parent, so its children end up directly
    // under parent.
    inflater.inflate(R.layout.view_live_coupon_item_v2, parent);
    // Binding parent ties getRoot to the caller's container. There is no detached inflate here.
    return bind(parent);
  }

  @NonNull
  public static ViewLiveCouponItemV2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The first lookup. If several ids are missing, only the earliest in this order is reported.
      id = R.id.alarm_point;
      View alarmPoint = ViewBindings.findChildViewById(rootView, id);
      if (alarmPoint == null) {
        break missingId;
      }

      id = R.id.badge_barrier;
      Barrier badgeBarrier = ViewBindings.findChildViewById(rootView, id);
      if (badgeBarrier == null) {
        break missingId;
      }

      id = R.id.badge_container;
      LinearLayout badgeContainer = ViewBindings.findChildViewById(rootView, id);
      if (badgeContainer == null) {
        break missingId;
      }

      id = R.id.badge_icon;
      ImageView badgeIcon = ViewBindings.findChildViewById(rootView, id);
      if (badgeIcon == null) {
        break missingId;
      }

      id = R.id.badge_icon_live;
      ImageView badgeIconLive = ViewBindings.findChildViewById(rootView, id);
      if (badgeIconLive == null) {
        break missingId;
      }

      id = R.id.badge_point;
      View badgePoint = ViewBindings.findChildViewById(rootView, id);
      if (badgePoint == null) {
        break missingId;
      }

      id = R.id.badge_text;
      TextView badgeText = ViewBindings.findChildViewById(rootView, id);
      if (badgeText == null) {
        break missingId;
      }

      id = R.id.badge_text_live;
      TextView badgeTextLive = ViewBindings.findChildViewById(rootView, id);
      if (badgeTextLive == null) {
        break missingId;
      }

      id = R.id.coupon_description;
      TextView couponDescription = ViewBindings.findChildViewById(rootView, id);
      if (couponDescription == null) {
        break missingId;
      }

      // The implicit cast expects an ImageView under this id. A TextView there would fail with
      // ClassCastException, not the missing-id exception.
      id = R.id.coupon_icon_condition_tip;
      ImageView couponConditionTip = ViewBindings.findChildViewById(rootView, id);
      if (couponConditionTip == null) {
        break missingId;
      }

      id = R.id.coupon_price;
      TextView couponPrice = ViewBindings.findChildViewById(rootView, id);
      if (couponPrice == null) {
        break missingId;
      }

      id = R.id.live_coupon_content;
      ConstraintLayout couponContent = ViewBindings.findChildViewById(rootView, id);
      if (couponContent == null) {
        break missingId;
      }

      // right_tint must resolve to a ShapeableImageView.
      id = R.id.right_tint;
      ShapeableImageView rightTint = ViewBindings.findChildViewById(rootView, id);
      if (rightTint == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.view_right_circle;
      View rightCircle = ViewBindings.findChildViewById(rootView, id);
      if (rightCircle == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups returned a view.
      return new ViewLiveCouponItemV2Binding(rootView, alarmPoint, badgeBarrier, badgeContainer,
          badgeIcon, badgeIconLive, badgePoint, badgeText, badgeTextLive, couponDescription,
          couponConditionTip, couponPrice, couponContent, rightTint, titleView, rightCircle);
    }
    // The id left from the failed step is turned into its resource name and thrown in a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

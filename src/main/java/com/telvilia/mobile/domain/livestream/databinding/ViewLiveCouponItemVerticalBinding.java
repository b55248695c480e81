/*
 * Holds typed references to the views of the vertical live coupon item layout, so callers can read
 * them without looking each one up again. bind searches an already built view tree for fifteen
 * required child IDs in a fixed order. It stops at the first ID that is absent and throws an
 * exception naming that ID; otherwise it builds an immutable instance. inflate adds the layout's
 * views directly into the given parent and then binds against that parent, so the parent becomes
 * the root that getRoot returns.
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

public final class ViewLiveCouponItemVerticalBinding implements ViewBinding {
  /**
   * The view passed to bind; when the instance comes from inflate, this is the caller's parent,
   * not a view created here.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View alarmPoint;

  @NonNull
  public final Barrier badgeBarrier;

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

  @NonNull
  public final TextView couponDescription;

  @NonNull
  public final ImageView couponIconConditionTip;

  @NonNull
  public final TextView couponPrice;

  @NonNull
  public final ConstraintLayout liveCouponContent;

  @NonNull
  public final ShapeableImageView rightTint;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final View viewRightCircle;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ViewLiveCouponItemVerticalBinding(@NonNull View rootView, @NonNull View alarmPoint,
      @NonNull Barrier badgeBarrier, @NonNull LinearLayout badgeContainer,
      @NonNull ImageView badgeIcon, @NonNull ImageView badgeIconLive, @NonNull View badgePoint,
      @NonNull TextView badgeText, @NonNull TextView badgeTextLive,
      @NonNull TextView couponDescription, @NonNull ImageView couponIconConditionTip,
      @NonNull TextView couponPrice, @NonNull ConstraintLayout liveCouponContent,
      @NonNull ShapeableImageView rightTint, @NonNull TextView titleView,
      @NonNull View viewRightCircle) {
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
    this.couponIconConditionTip = couponIconConditionTip;
    this.couponPrice = couponPrice;
    this.liveCouponContent = liveCouponContent;
    this.rightTint = rightTint;
    this.titleView = titleView;
    this.viewRightCircle = viewRightCircle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Each lookup uses ViewBindings.findChildViewById, which searches below rootView, so the views
   * must already be inflated under it.
   */
  @NonNull
  public static ViewLiveCouponItemVerticalBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after an early break it still holds the ID of the view that was
    // not found.
    int id;
    // Every failed lookup breaks out of this labeled block, and the block's only normal exit is
    // the return at its end, so the code after the block runs only when a view is missing.
    missingId: {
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

      id = R.id.coupon_icon_condition_tip;
      ImageView couponIconConditionTip = ViewBindings.findChildViewById(rootView, id);
      if (couponIconConditionTip == null) {
        break missingId;
      }

      id = R.id.coupon_price;
      TextView couponPrice = ViewBindings.findChildViewById(rootView, id);
      if (couponPrice == null) {
        break missingId;
      }

      id = R.id.live_coupon_content;
      ConstraintLayout liveCouponContent = ViewBindings.findChildViewById(rootView, id);
      if (liveCouponContent == null) {
        break missingId;
      }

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
      View viewRightCircle = ViewBindings.findChildViewById(rootView, id);
      if (viewRightCircle == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned a view.
      return new ViewLiveCouponItemVerticalBinding(rootView, alarmPoint, badgeBarrier,
          badgeContainer, badgeIcon, badgeIconLive, badgePoint, badgeText, badgeTextLive,
          couponDescription, couponIconConditionTip, couponPrice, liveCouponContent, rightTint,
          titleView, viewRightCircle);
    }
    // Turns the numeric ID into its full resource name, of the form package:id/entry, so the
    // message names the layout entry instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks one of these views therefore fails here, at bind time, instead of
    // leaving a null field to fail later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates a new instance of {@link com.telvilia.mobile.domain.livestream.R.layout.view_live_coupon_item_vertical}
   * as a child of {@code parent}.
   *
   * @param inflater the layout inflater to use to inflate the view
   * @param parent the parent view to inflate into
   * @throws NullPointerException if {@code parent} is null
   */
  @NonNull
  public static ViewLiveCouponItemVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because the @NonNull annotation is not enforced at run time for Java
    // callers.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this two-argument inflate attaches the new views to parent and returns
    // parent, so the return value is not needed.
    inflater.inflate(R.layout.view_live_coupon_item_vertical, parent);
    // Binding parent means the lookups search the whole container, and getRoot returns the
    // caller's parent.
    return bind(parent);
  }
}

/*
 * Binds a coupon list item layout to 19 typed view references. inflate attaches the layout into a
 * non-null parent and binds that parent, so getRoot later returns the parent. bind can also be
 * used alone on a view inflated elsewhere. bind fetches each required view by id in a fixed
 * sequence. The first view not found ends the sequence and is named in a NullPointerException, so
 * a partly matching hierarchy never yields a binding.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.livestream.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Instances exist only through bind, which guarantees that every public field refers to a view
 * found under the same root.
 */
public final class ViewSpecialCouponListItemV2Binding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * A ConstraintLayout Group applies visibility and elevation changes to each view it references,
   * so toggling this one field can show or hide several views at once.
   */
  @NonNull
  public final Group alarmGroup;

  @NonNull
  public final ImageView alarmIcon;

  @NonNull
  public final RelativeLayout alarmPoint;

  /**
   * A Barrier is a ConstraintLayout helper that draws nothing. It is a View subclass, so the same
   * id lookup finds it, and its absence fails bind like any other view.
   */
  @NonNull
  public final Barrier badgeBarrier;

  @NonNull
  public final ConstraintLayout badgeContainer;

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
  public final TextView couponPrice;

  @NonNull
  public final View dashedDivider;

  @NonNull
  public final View downloadArea;

  @NonNull
  public final TextView downloadButton;

  @NonNull
  public final ConstraintLayout liveCouponContent;

  /**
   * Held with its concrete Material Components type so callers can adjust its shape appearance
   * without casting.
   */
  @NonNull
  public final ShapeableImageView rightColor;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final View viewRightCircle;

  private ViewSpecialCouponListItemV2Binding(@NonNull View rootView, @NonNull Group alarmGroup,
      @NonNull ImageView alarmIcon, @NonNull RelativeLayout alarmPoint,
      @NonNull Barrier badgeBarrier, @NonNull ConstraintLayout badgeContainer,
      @NonNull ImageView badgeIcon, @NonNull ImageView badgeIconLive, @NonNull View badgePoint,
      @NonNull TextView badgeText, @NonNull TextView badgeTextLive,
      @NonNull TextView couponDescription, @NonNull TextView couponPrice,
      @NonNull View dashedDivider, @NonNull View downloadArea, @NonNull TextView downloadButton,
      @NonNull ConstraintLayout liveCouponContent, @NonNull ShapeableImageView rightColor,
      @NonNull TextView titleView, @NonNull View viewRightCircle) {
    this.rootView = rootView;
    this.alarmGroup = alarmGroup;
    this.alarmIcon = alarmIcon;
    this.alarmPoint = alarmPoint;
    this.badgeBarrier = badgeBarrier;
    this.badgeContainer = badgeContainer;
    this.badgeIcon = badgeIcon;
    this.badgeIconLive = badgeIconLive;
    this.badgePoint = badgePoint;
    this.badgeText = badgeText;
    this.badgeTextLive = badgeTextLive;
    this.couponDescription = couponDescription;
    this.couponPrice = couponPrice;
    this.dashedDivider = dashedDivider;
    this.downloadArea = downloadArea;
    this.downloadButton = downloadButton;
    this.liveCouponContent = liveCouponContent;
    this.rightColor = rightColor;
    this.titleView = titleView;
    this.viewRightCircle = viewRightCircle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSpecialCouponListItemV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // A null parent throws immediately with the message "parent", because the inflate call below
    // needs a root to attach into.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this inflate overload attaches the new views to parent. Any views
    // parent already held stay in place and take part in the lookups that follow.
    inflater.inflate(R.layout.view_special_coupon_list_item_v2, parent);
    // The search starts at parent, so a pre-existing child of parent that has one of these ids and
    // comes before the inflated views is found instead of the newly inflated one.
    return bind(parent);
  }

  @NonNull
  public static ViewSpecialCouponListItemV2Binding bind(@NonNull View rootView) {
    // id always holds the id most recently tried, which is how the failure path below knows which
    // view was missing.
    int id;
    // Each break leaves this labeled block and skips the constructor call, so reaching the code
    // after the block means exactly one lookup failed.
    missingId: {
      id = R.id.alarm_group;
      // findChildViewById searches the children of rootView and their descendants, never rootView
      // itself. If rootView is not a ViewGroup, every lookup returns null and bind fails on this
      // first id.
      Group alarmGroup = ViewBindings.findChildViewById(rootView, id);
      if (alarmGroup == null) {
        break missingId;
      }

      id = R.id.alarm_icon;
      ImageView alarmIcon = ViewBindings.findChildViewById(rootView, id);
      if (alarmIcon == null) {
        break missingId;
      }

      id = R.id.alarm_point;
      RelativeLayout alarmPoint = ViewBindings.findChildViewById(rootView, id);
      if (alarmPoint == null) {
        break missingId;
      }

      id = R.id.badge_barrier;
      Barrier badgeBarrier = ViewBindings.findChildViewById(rootView, id);
      if (badgeBarrier == null) {
        break missingId;
      }

      id = R.id.badge_container;
      ConstraintLayout badgeContainer = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.coupon_price;
      TextView couponPrice = ViewBindings.findChildViewById(rootView, id);
      if (couponPrice == null) {
        break missingId;
      }

      id = R.id.dashed_divider;
      View dashedDivider = ViewBindings.findChildViewById(rootView, id);
      if (dashedDivider == null) {
        break missingId;
      }

      id = R.id.download_area;
      View downloadArea = ViewBindings.findChildViewById(rootView, id);
      if (downloadArea == null) {
        break missingId;
      }

      id = R.id.download_button;
      TextView downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.live_coupon_content;
      ConstraintLayout liveCouponContent = ViewBindings.findChildViewById(rootView, id);
      if (liveCouponContent == null) {
        break missingId;
      }

      id = R.id.right_color;
      ShapeableImageView rightColor = ViewBindings.findChildViewById(rootView, id);
      if (rightColor == null) {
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

      return new ViewSpecialCouponListItemV2Binding(rootView, alarmGroup, alarmIcon, alarmPoint,
          badgeBarrier, badgeContainer, badgeIcon, badgeIconLive, badgePoint, badgeText,
          badgeTextLive, couponDescription, couponPrice, dashedDivider, downloadArea, downloadButton,
          liveCouponContent, rightColor, titleView, viewRightCircle);
    }
    // Worked case: if the first eight lookups succeed and badge_text is absent, id equals
    // R.id.badge_text here. getResourceName then gives a name of the form package:id/badge_text,
    // and the exception reads "Missing required view with ID: " followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

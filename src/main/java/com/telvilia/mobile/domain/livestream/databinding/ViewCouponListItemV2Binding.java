/*
 * Binds the twenty required child views of the second coupon list item layout. These cover the
 * title, price and description texts, a download button and area, alarm and badge elements with
 * separate live variants, and decorative divider and circle views. inflate attaches the layout
 * into a supplied parent and binds that parent as the root, while bind can also be used on a view
 * inflated elsewhere. bind resolves IDs one by one in alphabetical order of their names and throws
 * at the first one it cannot find, so a partly filled binding is never returned.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.livestream.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ViewCouponListItemV2Binding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * A ConstraintLayout Group is a helper view that applies its visibility to the views it
   * references. Changing this field's visibility therefore also hides or shows those views, not
   * only itself.
   */
  @NonNull
  public final Group alarmGroup;

  @NonNull
  public final ImageView alarmIcon;

  @NonNull
  public final RelativeLayout alarmPoint;

  @NonNull
  public final TextView alertText;

  /**
   * A Barrier is a helper that places itself at the outermost edge of the views it references.
   * Views constrained to it move as those referenced views grow or shrink.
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

  /**
   * downloadArea is typed as a plain View while downloadButton is a TextView, so only the button
   * exposes text methods without a cast.
   */
  @NonNull
  public final View downloadArea;

  @NonNull
  public final TextView downloadButton;

  @NonNull
  public final ConstraintLayout liveCouponContent;

  /**
   * ShapeableImageView comes from the Material components library and adds a shape appearance,
   * such as rounded or cut corners, on top of ImageView.
   */
  @NonNull
  public final ShapeableImageView rightColor;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final View viewRightCircle;

  private ViewCouponListItemV2Binding(@NonNull View rootView, @NonNull Group alarmGroup,
      @NonNull ImageView alarmIcon, @NonNull RelativeLayout alarmPoint,
      @NonNull TextView alertText, @NonNull Barrier badgeBarrier,
      @NonNull ConstraintLayout badgeContainer, @NonNull ImageView badgeIcon,
      @NonNull ImageView badgeIconLive, @NonNull View badgePoint, @NonNull TextView badgeText,
      @NonNull TextView badgeTextLive, @NonNull TextView couponDescription,
      @NonNull TextView couponPrice, @NonNull View dashedDivider, @NonNull View downloadArea,
      @NonNull TextView downloadButton, @NonNull ConstraintLayout liveCouponContent,
      @NonNull ShapeableImageView rightColor, @NonNull TextView titleView,
      @NonNull View viewRightCircle) {
    this.rootView = rootView;
    this.alarmGroup = alarmGroup;
    this.alarmIcon = alarmIcon;
    this.alarmPoint = alarmPoint;
    this.alertText = alertText;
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

  /**
   * A null parent is rejected up front because the annotation is not enforced at runtime. The
   * two-argument inflate then attaches the item's children to parent, and the returned binding's
   * root is that same parent rather than a new view.
   */
  @NonNull
  public static ViewCouponListItemV2Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_coupon_list_item_v2, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewCouponListItemV2Binding bind(@NonNull View rootView) {
    // All twenty lookups must succeed. Because id is reassigned just before each one, a break
    // carries the ID of the first missing view in this order, and later views are not checked at
    // all.
    int id;
    missingId: {
      // findChildViewById searches the children of rootView, so the Group and Barrier helpers are
      // found like any other view, since both are View subclasses.
      id = R.id.alarm_group;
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

      id = R.id.alert_text;
      TextView alertText = ViewBindings.findChildViewById(rootView, id);
      if (alertText == null) {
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

      // The coupon_price name also appears in ViewCouponEventBinding. R.id values are shared
      // across the module, but each bind only searches under the root it was given, so the two
      // never mix.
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

      // Arguments follow the constructor's parameter order. Many parameters share a type, such as
      // TextView and View, so a swap would still compile and would bind fields to the wrong views.
      return new ViewCouponListItemV2Binding(rootView, alarmGroup, alarmIcon, alarmPoint, alertText,
          badgeBarrier, badgeContainer, badgeIcon, badgeIconLive, badgePoint, badgeText,
          badgeTextLive, couponDescription, couponPrice, dashedDivider, downloadArea, downloadButton,
          liveCouponContent, rightColor, titleView, viewRightCircle);
    }
    // Reached only through a break. getResourceName yields the package-qualified name, for example
    // naming view_right_circle when that is the view absent from the inflated layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

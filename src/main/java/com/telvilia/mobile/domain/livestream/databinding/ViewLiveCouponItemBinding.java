/*
 * Binds one coupon item laid out in a RelativeLayout: its badge views, price, description, left
 * and right columns, title, tips and two circle views, fifteen children in all. inflate builds the
 * view detached, using parent only for layout params, and adds it to parent only on request. bind
 * looks up every child in a fixed order, throws on the first id it cannot find, and only then
 * casts the root to RelativeLayout.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.livestream.R;

public final class ViewLiveCouponItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View badgePoint;

  @NonNull
  public final TextView badgeText;

  @NonNull
  public final ImageView badgeIconLive;

  @NonNull
  public final TextView badgeTextLive;

  /**
   * A ConstraintLayout Barrier found by id beside ordinary views. It still counts as required, so
   * a layout without badge_barrier cannot be bound.
   */
  @NonNull
  public final Barrier badgeBarrier;

  @NonNull
  public final View bottomCircle;

  @NonNull
  public final TextView couponDescription;

  /**
   * Bound from coupon_icon_condition_tip, and it is a TextView here.
   */
  @NonNull
  public final TextView couponConditionTip;

  @NonNull
  public final TextView couponIconDesc;

  @NonNull
  public final LinearLayout couponLeftLayout;

  @NonNull
  public final TextView couponPrice;

  @NonNull
  public final LinearLayout couponRightLayout;

  /**
   * Bound from title_view. tips comes from tv_tips, and bottomCircle and topCircle come from
   * view_bottom_circle and view_top_circle.
   */
  @NonNull
  public final TextView titleView;

  @NonNull
  public final View topCircle;

  @NonNull
  public final TextView tips;

  /**
   * Parameters follow bind's lookup order, not field order. Eight parameters are TextViews and
   * several are plain Views, so a swapped argument compiles but points a field at the wrong view.
   */
  private ViewLiveCouponItemBinding(@NonNull RelativeLayout rootView,
      @NonNull Barrier badgeBarrier, @NonNull ImageView badgeIconLive, @NonNull View badgePoint,
      @NonNull TextView badgeText, @NonNull TextView badgeTextLive,
      @NonNull TextView couponDescription, @NonNull TextView couponConditionTip,
      @NonNull TextView couponIconDesc, @NonNull TextView couponPrice,
      @NonNull LinearLayout couponLeftLayout, @NonNull LinearLayout couponRightLayout,
      @NonNull TextView titleView, @NonNull TextView tips, @NonNull View bottomCircle,
      @NonNull View topCircle) {
    this.rootView = rootView;
    this.badgeBarrier = badgeBarrier;
    this.badgeIconLive = badgeIconLive;
    this.badgePoint = badgePoint;
    this.badgeText = badgeText;
    this.badgeTextLive = badgeTextLive;
    this.bottomCircle = bottomCircle;
    this.couponDescription = couponDescription;
    this.couponConditionTip = couponConditionTip;
    this.couponIconDesc = couponIconDesc;
    this.couponLeftLayout = couponLeftLayout;
    this.couponPrice = couponPrice;
    this.couponRightLayout = couponRightLayout;
    this.titleView = titleView;
    this.topCircle = topCircle;
    this.tips = tips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLiveCouponItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the new view detached while parent still supplies its layout params. The
    // root returned is the RelativeLayout itself, not parent.
    View root = inflater.inflate(R.layout.view_live_coupon_item, parent, false);
    if (attachToParent) {
      // Attaching only when asked lets callers such as list adapters add the view themselves.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLiveCouponItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The first of fifteen lookups. The order here decides which id the exception names when
      // several are missing.
      id = R.id.badge_barrier;
      Barrier badgeBarrier = ViewBindings.findChildViewById(rootView, id);
      if (badgeBarrier == null) {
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

      // The id and the field name differ; the field drops the word icon.
      id = R.id.coupon_icon_condition_tip;
      TextView couponConditionTip = ViewBindings.findChildViewById(rootView, id);
      if (couponConditionTip == null) {
        break missingId;
      }

      id = R.id.coupon_icon_desc;
      TextView couponIconDesc = ViewBindings.findChildViewById(rootView, id);
      if (couponIconDesc == null) {
        break missingId;
      }

      id = R.id.coupon_price;
      TextView couponPrice = ViewBindings.findChildViewById(rootView, id);
      if (couponPrice == null) {
        break missingId;
      }

      id = R.id.layout_coupon_left;
      LinearLayout couponLeftLayout = ViewBindings.findChildViewById(rootView, id);
      if (couponLeftLayout == null) {
        break missingId;
      }

      id = R.id.layout_coupon_right;
      LinearLayout couponRightLayout = ViewBindings.findChildViewById(rootView, id);
      if (couponRightLayout == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.view_bottom_circle;
      View bottomCircle = ViewBindings.findChildViewById(rootView, id);
      if (bottomCircle == null) {
        break missingId;
      }

      id = R.id.view_top_circle;
      View topCircle = ViewBindings.findChildViewById(rootView, id);
      if (topCircle == null) {
        break missingId;
      }

      // The RelativeLayout cast comes only after all lookups succeed. A root of another class that
      // holds every child therefore throws ClassCastException, not the missing-id exception.
      return new ViewLiveCouponItemBinding((RelativeLayout) rootView, badgeBarrier, badgeIconLive,
          badgePoint, badgeText, badgeTextLive, couponDescription, couponConditionTip,
          couponIconDesc, couponPrice, couponLeftLayout, couponRightLayout, titleView, tips,
          bottomCircle, topCircle);
    }
    // Reports the first missing id by full resource name. Later ids were never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

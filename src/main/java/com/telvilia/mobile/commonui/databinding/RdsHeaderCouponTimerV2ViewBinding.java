/*
 * Binds a promotional header with a countdown timer. Its twelve children are two background
 * images, a bottom HeaderUnit, a LinearLayout container, title, top-subtitle and description
 * texts, a FlexboxLayout title area, a ConstraintLayout header, two round views and a
 * SimplePromotionTimerView. inflate adds the layout's children into the caller's parent and binds
 * that parent, so the binding's root is the caller's own container. bind looks up all twelve
 * children in alphabetical order of id and throws on the first missing one, naming it. A returned
 * binding therefore holds twelve non-null references.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.promotionheader.widget.SimplePromotionTimerView;
import com.telvilia.mobile.rds.units.HeaderUnit;
import com.google.android.flexbox.FlexboxLayout;

public final class RdsHeaderCouponTimerV2ViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView backgroundImage;

  /**
   * bind requires both background ImageViews, so removing either background_image or
   * background_image_keep_ratio from the layout makes binding throw.
   */
  @NonNull
  public final ImageView backgroundImageKeepRatio;

  /**
   * HeaderUnit comes from a separate units package, yet it is found like any other child; a view
   * with this id of another class fails at assignment in bind with a ClassCastException.
   */
  @NonNull
  public final HeaderUnit bottomHeader;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView description;

  @NonNull
  public final FlexboxLayout flexboxTitle;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final View roundView;

  /**
   * roundView and roundViewForFlexbox are held as plain Views, so any view type carrying these ids
   * passes bind.
   */
  @NonNull
  public final View roundViewForFlexbox;

  /**
   * The timer is typed as the project's SimplePromotionTimerView; a view with id timer_view of any
   * other class fails at assignment with a ClassCastException instead of the missing-view message.
   */
  @NonNull
  public final SimplePromotionTimerView timerView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView topSubtitle;

  private RdsHeaderCouponTimerV2ViewBinding(@NonNull View rootView,
      @NonNull ImageView backgroundImage, @NonNull ImageView backgroundImageKeepRatio,
      @NonNull HeaderUnit bottomHeader, @NonNull LinearLayout container,
      @NonNull TextView description, @NonNull FlexboxLayout flexboxTitle,
      @NonNull ConstraintLayout headerLayout, @NonNull View roundView,
      @NonNull View roundViewForFlexbox, @NonNull SimplePromotionTimerView timerView,
      @NonNull TextView title, @NonNull TextView topSubtitle) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.backgroundImageKeepRatio = backgroundImageKeepRatio;
    this.bottomHeader = bottomHeader;
    this.container = container;
    this.description = description;
    this.flexboxTitle = flexboxTitle;
    this.headerLayout = headerLayout;
    this.roundView = roundView;
    this.roundViewForFlexbox = roundViewForFlexbox;
    this.timerView = timerView;
    this.title = title;
    this.topSubtitle = topSubtitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RdsHeaderCouponTimerV2ViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The two-argument inflate attaches to parent, so a null parent is refused here with the
    // message "parent" before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The children are added under parent at this point, which is why parent, not a freshly
    // inflated view, is what bind searches.
    inflater.inflate(R.layout.rds_header_coupon_timer_v2_view, parent);
    return bind(parent);
  }

  @NonNull
  public static RdsHeaderCouponTimerV2ViewBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing child view.
    int id;
    // The twelve lookups run in this order; if both round_view and timer_view are missing, the
    // exception names round_view, and round_view_for_flexbox and the later lookups never run.
    missingId: {
      id = R.id.background_image;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.background_image_keep_ratio;
      ImageView backgroundImageKeepRatio = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImageKeepRatio == null) {
        break missingId;
      }

      id = R.id.bottom_header;
      HeaderUnit bottomHeader = ViewBindings.findChildViewById(rootView, id);
      if (bottomHeader == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.flexbox_title;
      FlexboxLayout flexboxTitle = ViewBindings.findChildViewById(rootView, id);
      if (flexboxTitle == null) {
        break missingId;
      }

      id = R.id.header_layout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.round_view;
      View roundView = ViewBindings.findChildViewById(rootView, id);
      if (roundView == null) {
        break missingId;
      }

      id = R.id.round_view_for_flexbox;
      View roundViewForFlexbox = ViewBindings.findChildViewById(rootView, id);
      if (roundViewForFlexbox == null) {
        break missingId;
      }

      id = R.id.timer_view;
      SimplePromotionTimerView timerView = ViewBindings.findChildViewById(rootView, id);
      if (timerView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_subtitle;
      TextView topSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (topSubtitle == null) {
        break missingId;
      }

      // Reaching here means every lookup succeeded; the constructor receives them in parameter
      // order, and rootView stays the uncast View that bind was given.
      return new RdsHeaderCouponTimerV2ViewBinding(rootView, backgroundImage,
          backgroundImageKeepRatio, bottomHeader, container, description, flexboxTitle,
          headerLayout, roundView, roundViewForFlexbox, timerView, title, topSubtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a discount coupon info layout made of nine views: a content LinearLayout, a red line
 * ImageView and seven TextViews for bottom info, date, discount, apply description, condition,
 * title and badge. inflate attaches the layout to the supplied parent and binds against that
 * parent, so getRoot returns the parent. bind looks up the nine ids one after another. It either
 * builds the binding from all of them or throws a NullPointerException carrying the resource name
 * of the first absent id. The fields are public and final, so callers can change the views'
 * contents but cannot swap the references.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;

public final class ViewWowDiscountCouponInfoBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView bottomInfoText;

  @NonNull
  public final LinearLayout couponListItemContent;

  @NonNull
  public final ImageView couponRedLine;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView discount;

  @NonNull
  public final TextView discountApplyDescription;

  @NonNull
  public final TextView discountCondition;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView wowBadgeView;

  /**
   * Private, so instances exist only after bind has found every one of the nine views.
   */
  private ViewWowDiscountCouponInfoBinding(@NonNull View rootView,
      @NonNull TextView bottomInfoText, @NonNull LinearLayout couponListItemContent,
      @NonNull ImageView couponRedLine, @NonNull TextView date, @NonNull TextView discount,
      @NonNull TextView discountApplyDescription, @NonNull TextView discountCondition,
      @NonNull TextView title, @NonNull TextView wowBadgeView) {
    this.rootView = rootView;
    this.bottomInfoText = bottomInfoText;
    this.couponListItemContent = couponListItemContent;
    this.couponRedLine = couponRedLine;
    this.date = date;
    this.discount = discount;
    this.discountApplyDescription = discountApplyDescription;
    this.discountCondition = discountCondition;
    this.title = title;
    this.wowBadgeView = wowBadgeView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWowDiscountCouponInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails before inflation when parent is null, since the @NonNull annotation is not enforced at
    // runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this overload attaches the inflated views, so binding parent rather
    // than a returned child is what lets the lookups succeed.
    inflater.inflate(R.layout.view_wow_discount_coupon_info, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewWowDiscountCouponInfoBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id in "id".
    int id;
    missingId: {
      id = R.id.bottom_info_text;
      TextView bottomInfoText = ViewBindings.findChildViewById(rootView, id);
      if (bottomInfoText == null) {
        break missingId;
      }

      id = R.id.coupon_list_item_content;
      LinearLayout couponListItemContent = ViewBindings.findChildViewById(rootView, id);
      if (couponListItemContent == null) {
        break missingId;
      }

      id = R.id.coupon_red_line;
      ImageView couponRedLine = ViewBindings.findChildViewById(rootView, id);
      if (couponRedLine == null) {
        break missingId;
      }

      // R.id.date is also looked up by another binding in this package. Here it must resolve to a
      // TextView, or the implicit cast throws ClassCastException.
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.discount;
      TextView discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.discount_apply_description;
      TextView discountApplyDescription = ViewBindings.findChildViewById(rootView, id);
      if (discountApplyDescription == null) {
        break missingId;
      }

      id = R.id.discount_condition;
      TextView discountCondition = ViewBindings.findChildViewById(rootView, id);
      if (discountCondition == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.wow_badge_view;
      TextView wowBadgeView = ViewBindings.findChildViewById(rootView, id);
      if (wowBadgeView == null) {
        break missingId;
      }

      return new ViewWowDiscountCouponInfoBinding(rootView, bottomInfoText, couponListItemContent,
          couponRedLine, date, discount, discountApplyDescription, discountCondition, title,
          wowBadgeView);
    }
    // Reached only through a break, so id is the first of the nine checked ids with no matching
    // view. For example, if discount is missing and all earlier views are present, the message
    // reports the discount entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the cart_discount_coupon_info_view layout into a parent the caller supplies, so the
 * binding's root is that parent rather than a view created by the layout. inflate adds the
 * layout's views into parent and then binds parent itself. bind looks up the nine coupon views by
 * id beneath whatever view it is given and throws, naming the first one missing. Because the root
 * is kept as a plain View there is no cast, and any container holding these ids can be bound.
 */
package com.telvilia.mobile.domain.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.cart.R;
import com.telvilia.mobile.rds.parts.TextButton;

public final class CartDiscountCouponInfoViewBinding implements ViewBinding {
  /**
   * Typed as View, not a layout class, since the root is whatever view bind receives.
   */
  @NonNull
  private final View rootView;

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
  public final TextButton promotionLink;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView wowBadgeView;

  private CartDiscountCouponInfoViewBinding(@NonNull View rootView,
      @NonNull LinearLayout couponListItemContent, @NonNull ImageView couponRedLine,
      @NonNull TextView date, @NonNull TextView discount,
      @NonNull TextView discountApplyDescription, @NonNull TextView discountCondition,
      @NonNull TextButton promotionLink, @NonNull TextView title, @NonNull TextView wowBadgeView) {
    this.rootView = rootView;
    this.couponListItemContent = couponListItemContent;
    this.couponRedLine = couponRedLine;
    this.date = date;
    this.discount = discount;
    this.discountApplyDescription = discountApplyDescription;
    this.discountCondition = discountCondition;
    this.promotionLink = promotionLink;
    this.title = title;
    this.wowBadgeView = wowBadgeView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CartDiscountCouponInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This explicit check throws a NullPointerException with the message parent up front, before
    // the inflater is called.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent attaches the inflated views to parent, so
    // bind runs on parent and finds the coupon views beneath it.
    inflater.inflate(R.layout.cart_discount_coupon_info_view, parent);
    return bind(parent);
  }

  @NonNull
  public static CartDiscountCouponInfoViewBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the missing view's id left in id.
    int id;
    missingId: {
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

      id = R.id.promotion_link;
      TextButton promotionLink = ViewBindings.findChildViewById(rootView, id);
      if (promotionLink == null) {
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

      // rootView is stored as given, without a cast, so getRoot returns the parent passed to
      // inflate or whatever view bind was called with.
      return new CartDiscountCouponInfoViewBinding(rootView, couponListItemContent, couponRedLine,
          date, discount, discountApplyDescription, discountCondition, promotionLink, title,
          wowBadgeView);
    }
    // If the first eight views resolve but wow_badge_view does not, id is R.id.wow_badge_view and
    // the exception names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

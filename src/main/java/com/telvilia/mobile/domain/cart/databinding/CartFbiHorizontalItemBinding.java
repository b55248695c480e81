/*
 * Holds typed references to the views of the cart_fbi_horizontal_item layout, so callers can reach
 * them without looking each one up again. A caller gets an instance from inflate, which builds the
 * view tree and passes its root to bind, or from bind directly on a tree that already exists. bind
 * looks up each required child by ID in a fixed order. If a child is not found, it throws a
 * NullPointerException naming the first missing ID. Otherwise it passes every view to the private
 * constructor, which only stores them.
 */
package com.telvilia.mobile.domain.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.badge.HighlightBadgeView;
import com.telvilia.mobile.domain.cart.R;
import com.telvilia.mobile.rds.parts.ContainerButton;
import com.telvilia.mobile.rds.parts.Tag;
import com.google.android.flexbox.FlexboxLayout;

public final class CartFbiHorizontalItemBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind requires it to be a ConstraintLayout and
   * casts it to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ContainerButton bottomButton;

  @NonNull
  public final FlexboxLayout brandAuthenticity;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final FlexboxLayout couponMetaphor;

  @NonNull
  public final ImageView deliveryImg;

  @NonNull
  public final TextView discount;

  @NonNull
  public final TextView discountRate;

  @NonNull
  public final TextView finalPrice;

  /**
   * This is not a looked-up child: bind fills it with the root view itself, so it is the same
   * object as rootView and as the result of getRoot().
   */
  @NonNull
  public final ConstraintLayout layoutHighlightBadges;

  /**
   * The view that carries the R.id.layoutHighlightBadges ID, found among the root's children
   * rather than being the root.
   */
  @NonNull
  public final HighlightBadgeView layoutHighlightBadges2;

  @NonNull
  public final TextView purchaseHistory;

  @NonNull
  public final Tag rate;

  @NonNull
  public final FlexboxLayout serverDrivenPricingUnit;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView title;

  /**
   * Only stores the views. Outside callers reach it through bind, which has already checked that
   * every one of them was found.
   */
  private CartFbiHorizontalItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ContainerButton bottomButton, @NonNull FlexboxLayout brandAuthenticity,
      @NonNull LinearLayout contentContainer, @NonNull FlexboxLayout couponMetaphor,
      @NonNull ImageView deliveryImg, @NonNull TextView discount, @NonNull TextView discountRate,
      @NonNull TextView finalPrice, @NonNull ConstraintLayout layoutHighlightBadges,
      @NonNull HighlightBadgeView layoutHighlightBadges2, @NonNull TextView purchaseHistory,
      @NonNull Tag rate, @NonNull FlexboxLayout serverDrivenPricingUnit,
      @NonNull ImageView thumbnail, @NonNull TextView title) {
    this.rootView = rootView;
    this.bottomButton = bottomButton;
    this.brandAuthenticity = brandAuthenticity;
    this.contentContainer = contentContainer;
    this.couponMetaphor = couponMetaphor;
    this.deliveryImg = deliveryImg;
    this.discount = discount;
    this.discountRate = discountRate;
    this.finalPrice = finalPrice;
    this.layoutHighlightBadges = layoutHighlightBadges;
    this.layoutHighlightBadges2 = layoutHighlightBadges2;
    this.purchaseHistory = purchaseHistory;
    this.rate = rate;
    this.serverDrivenPricingUnit = serverDrivenPricingUnit;
    this.thumbnail = thumbnail;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false so parent only supplies layout parameters, then adds the root
   * to parent itself when attachToParent is true. parent must be non-null in that case, because
   * addView is called on it. The result goes through bind, so a layout lacking a required ID fails
   * here too.
   */
  @NonNull
  public static CartFbiHorizontalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cart_fbi_horizontal_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartFbiHorizontalItemBinding bind(@NonNull View rootView) {
    // Each step sets id before its lookup, so after a break id still holds the ID of the view that
    // was missing.
    int id;
    // Breaking out of this labelled block skips the constructor call and falls through to the
    // error path below. For example, if the first five lookups succeed but no child has
    // R.id.discount, id is R.id.discount at the break and the thrown message ends with that ID's
    // resource name.
    missingId: {
      id = R.id.bottom_button;
      ContainerButton bottomButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
        break missingId;
      }

      id = R.id.brand_authenticity;
      FlexboxLayout brandAuthenticity = ViewBindings.findChildViewById(rootView, id);
      if (brandAuthenticity == null) {
        break missingId;
      }

      id = R.id.content_container;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.coupon_metaphor;
      FlexboxLayout couponMetaphor = ViewBindings.findChildViewById(rootView, id);
      if (couponMetaphor == null) {
        break missingId;
      }

      id = R.id.delivery_img;
      ImageView deliveryImg = ViewBindings.findChildViewById(rootView, id);
      if (deliveryImg == null) {
        break missingId;
      }

      id = R.id.discount;
      TextView discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.discount_rate;
      TextView discountRate = ViewBindings.findChildViewById(rootView, id);
      if (discountRate == null) {
        break missingId;
      }

      id = R.id.final_price;
      TextView finalPrice = ViewBindings.findChildViewById(rootView, id);
      if (finalPrice == null) {
        break missingId;
      }

      // Taken from the root by a cast rather than a lookup, so no ID check applies. A root that is
      // not a ConstraintLayout throws ClassCastException at this point, after eight children have
      // already been found.
      ConstraintLayout layoutHighlightBadges = (ConstraintLayout) rootView;

      id = R.id.layoutHighlightBadges;
      HighlightBadgeView layoutHighlightBadges2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutHighlightBadges2 == null) {
        break missingId;
      }

      id = R.id.purchase_history;
      TextView purchaseHistory = ViewBindings.findChildViewById(rootView, id);
      if (purchaseHistory == null) {
        break missingId;
      }

      id = R.id.rate;
      Tag rate = ViewBindings.findChildViewById(rootView, id);
      if (rate == null) {
        break missingId;
      }

      id = R.id.serverDrivenPricingUnit;
      FlexboxLayout serverDrivenPricingUnit = ViewBindings.findChildViewById(rootView, id);
      if (serverDrivenPricingUnit == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast again for the rootView field; both casts yield the same object that
      // layoutHighlightBadges holds.
      return new CartFbiHorizontalItemBinding((ConstraintLayout) rootView, bottomButton,
          brandAuthenticity, contentContainer, couponMetaphor, deliveryImg, discount, discountRate,
          finalPrice, layoutHighlightBadges, layoutHighlightBadges2, purchaseHistory, rate,
          serverDrivenPricingUnit, thumbnail, title);
    }
    // getResourceName turns the integer ID into its package:type/name form, so the message says
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

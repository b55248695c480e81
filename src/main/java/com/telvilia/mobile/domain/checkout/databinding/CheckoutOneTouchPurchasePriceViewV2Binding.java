/*
 * Holds typed references to the views of the checkout_one_touch_purchase_price_view_v2 layout, so
 * callers can use them without their own findViewById calls. inflate builds the layout and passes
 * the root to bind. bind resolves each required child by id, in a fixed order, then hands them to
 * the private constructor. bind can also be called on a tree that was inflated elsewhere. All
 * fields are final and assigned once. getRoot and rootContainer both yield the top LinearLayout of
 * the bound tree.
 */
package com.telvilia.mobile.domain.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.commonlist.viewholder.LegoContainerView;
import com.telvilia.mobile.domain.checkout.R;
import com.telvilia.mobile.domain.checkout.presentation.view.onetouchpurchase.OneTouchPurchaseBadgeView;
import com.telvilia.mobile.domain.checkout.presentation.view.widget.CheckoutGiftWrappingOptionView;
import com.telvilia.mobile.rds.parts.QuantityPicker;
import com.google.android.flexbox.FlexboxLayout;

/**
 * Only bind creates instances, because the constructor is private. Holding an instance therefore
 * means that all public views were found when it was bound.
 */
public final class CheckoutOneTouchPurchasePriceViewV2Binding implements ViewBinding {
  /**
   * Exposed only through getRoot. It is the same object that bind also stores in rootContainer.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout appliedDiscountLayout;

  @NonNull
  public final FlexboxLayout authenticityFlexbox;

  @NonNull
  public final FrameLayout bottomFrameContainer;

  @NonNull
  public final OneTouchPurchaseBadgeView cashbackBadgeView;

  @NonNull
  public final OneTouchPurchaseBadgeView cashbackBadgeViewNew;

  @NonNull
  public final ImageView deliveryBadge;

  @NonNull
  public final ImageView deliveryBadgeNew;

  @NonNull
  public final TextView deliveryDescription;

  @NonNull
  public final TextView deliveryDescriptionNew;

  @NonNull
  public final LinearLayout deliveryLayout;

  /**
   * A FlexboxLayout, while deliveryLayout is a LinearLayout. The layout must declare each id with
   * a view of the matching class.
   */
  @NonNull
  public final FlexboxLayout deliveryLayoutNew;

  @NonNull
  public final View detailPriceDivider;

  @NonNull
  public final TextView finalPrice;

  @NonNull
  public final RelativeLayout finalPriceLayout;

  @NonNull
  public final TextView finalPriceSuffix;

  @NonNull
  public final CheckoutGiftWrappingOptionView giftWrappingOption;

  @NonNull
  public final ImageView normalPriceBadge;

  /**
   * Declared as a FlexboxLayout here. The view with id normal_price_layout in this layout must be
   * a FlexboxLayout, or assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FlexboxLayout normalPriceLayout;

  @NonNull
  public final TextView normalPriceText;

  @NonNull
  public final LinearLayout paymentPriceLayout;

  /**
   * Filled from the root view itself rather than by an id lookup, so it equals what getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final LinearLayout priceDetailLayout;

  @NonNull
  public final QuantityPicker quanityPicker;

  @NonNull
  public final LegoContainerView sduiDeliveryBadge;

  @NonNull
  public final LegoContainerView sduiNormalPriceBadge;

  @NonNull
  public final TextView titleText;

  /**
   * Performs no validation. Every argument has already been checked non-null by bind, the only
   * caller shown.
   */
  private CheckoutOneTouchPurchasePriceViewV2Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout appliedDiscountLayout, @NonNull FlexboxLayout authenticityFlexbox,
      @NonNull FrameLayout bottomFrameContainer,
      @NonNull OneTouchPurchaseBadgeView cashbackBadgeView,
      @NonNull OneTouchPurchaseBadgeView cashbackBadgeViewNew, @NonNull ImageView deliveryBadge,
      @NonNull ImageView deliveryBadgeNew, @NonNull TextView deliveryDescription,
      @NonNull TextView deliveryDescriptionNew, @NonNull LinearLayout deliveryLayout,
      @NonNull FlexboxLayout deliveryLayoutNew, @NonNull View detailPriceDivider,
      @NonNull TextView finalPrice, @NonNull RelativeLayout finalPriceLayout,
      @NonNull TextView finalPriceSuffix,
      @NonNull CheckoutGiftWrappingOptionView giftWrappingOption,
      @NonNull ImageView normalPriceBadge, @NonNull FlexboxLayout normalPriceLayout,
      @NonNull TextView normalPriceText, @NonNull LinearLayout paymentPriceLayout,
      @NonNull LinearLayout rootContainer, @NonNull LinearLayout priceDetailLayout,
      @NonNull QuantityPicker quanityPicker, @NonNull LegoContainerView sduiDeliveryBadge,
      @NonNull LegoContainerView sduiNormalPriceBadge, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.appliedDiscountLayout = appliedDiscountLayout;
    this.authenticityFlexbox = authenticityFlexbox;
    this.bottomFrameContainer = bottomFrameContainer;
    this.cashbackBadgeView = cashbackBadgeView;
    this.cashbackBadgeViewNew = cashbackBadgeViewNew;
    this.deliveryBadge = deliveryBadge;
    this.deliveryBadgeNew = deliveryBadgeNew;
    this.deliveryDescription = deliveryDescription;
    this.deliveryDescriptionNew = deliveryDescriptionNew;
    this.deliveryLayout = deliveryLayout;
    this.deliveryLayoutNew = deliveryLayoutNew;
    this.detailPriceDivider = detailPriceDivider;
    this.finalPrice = finalPrice;
    this.finalPriceLayout = finalPriceLayout;
    this.finalPriceSuffix = finalPriceSuffix;
    this.giftWrappingOption = giftWrappingOption;
    this.normalPriceBadge = normalPriceBadge;
    this.normalPriceLayout = normalPriceLayout;
    this.normalPriceText = normalPriceText;
    this.paymentPriceLayout = paymentPriceLayout;
    this.rootContainer = rootContainer;
    this.priceDetailLayout = priceDetailLayout;
    this.quanityPicker = quanityPicker;
    this.sduiDeliveryBadge = sduiDeliveryBadge;
    this.sduiNormalPriceBadge = sduiNormalPriceBadge;
    this.titleText = titleText;
  }

  /**
   * Returns the root as a LinearLayout. The cast in bind ensures that type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The parent goes to the inflater only so that the root's layout params can be built from it.
   * attachToRoot stays false. parent must be non-null whenever attachToParent is true, since
   * addView is then called on it.
   */
  @NonNull
  public static CheckoutOneTouchPurchasePriceViewV2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.checkout_one_touch_purchase_price_view_v2, parent, false);
    if (attachToParent) {
      // Adding the view manually keeps the inflated root as the view handed to bind. Attaching
      // through the inflater would make it return the parent.
      parent.addView(root);
    }
    // A missing id makes bind throw even though the view may already sit in the parent.
    return bind(root);
  }

  /**
   * Requires a LinearLayout root whose descendants contain each id below, each with a view of the
   * declared class. The first absent id stops the lookups and leads to the exception after the
   * block.
   */
  @NonNull
  public static CheckoutOneTouchPurchasePriceViewV2Binding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing child can be reported by resource name.
    int id;
    // A break from any check skips straight past the return to the exception code. The constructor
    // runs only when every lookup succeeded.
    missingId: {
      id = R.id.applied_discount_layout;
      // findChildViewById looks through the descendants of rootView, excluding rootView itself. A
      // view found with the wrong class fails on this assignment with ClassCastException instead
      // of counting as missing.
      LinearLayout appliedDiscountLayout = ViewBindings.findChildViewById(rootView, id);
      if (appliedDiscountLayout == null) {
        break missingId;
      }

      id = R.id.authenticity_flexbox;
      FlexboxLayout authenticityFlexbox = ViewBindings.findChildViewById(rootView, id);
      if (authenticityFlexbox == null) {
        break missingId;
      }

      id = R.id.bottom_frame_container;
      FrameLayout bottomFrameContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomFrameContainer == null) {
        break missingId;
      }

      id = R.id.cashback_badge_view;
      OneTouchPurchaseBadgeView cashbackBadgeView = ViewBindings.findChildViewById(rootView, id);
      if (cashbackBadgeView == null) {
        break missingId;
      }

      id = R.id.cashback_badge_view_new;
      OneTouchPurchaseBadgeView cashbackBadgeViewNew = ViewBindings.findChildViewById(rootView, id);
      if (cashbackBadgeViewNew == null) {
        break missingId;
      }

      id = R.id.delivery_badge;
      ImageView deliveryBadge = ViewBindings.findChildViewById(rootView, id);
      if (deliveryBadge == null) {
        break missingId;
      }

      id = R.id.delivery_badge_new;
      ImageView deliveryBadgeNew = ViewBindings.findChildViewById(rootView, id);
      if (deliveryBadgeNew == null) {
        break missingId;
      }

      id = R.id.delivery_description;
      TextView deliveryDescription = ViewBindings.findChildViewById(rootView, id);
      if (deliveryDescription == null) {
        break missingId;
      }

      id = R.id.delivery_description_new;
      TextView deliveryDescriptionNew = ViewBindings.findChildViewById(rootView, id);
      if (deliveryDescriptionNew == null) {
        break missingId;
      }

      id = R.id.delivery_layout;
      LinearLayout deliveryLayout = ViewBindings.findChildViewById(rootView, id);
      if (deliveryLayout == null) {
        break missingId;
      }

      id = R.id.delivery_layout_new;
      FlexboxLayout deliveryLayoutNew = ViewBindings.findChildViewById(rootView, id);
      if (deliveryLayoutNew == null) {
        break missingId;
      }

      id = R.id.detail_price_divider;
      // Typed as plain View, so any view class carrying this id is accepted.
      View detailPriceDivider = ViewBindings.findChildViewById(rootView, id);
      if (detailPriceDivider == null) {
        break missingId;
      }

      id = R.id.final_price;
      TextView finalPrice = ViewBindings.findChildViewById(rootView, id);
      if (finalPrice == null) {
        break missingId;
      }

      id = R.id.final_price_layout;
      RelativeLayout finalPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (finalPriceLayout == null) {
        break missingId;
      }

      id = R.id.final_price_suffix;
      TextView finalPriceSuffix = ViewBindings.findChildViewById(rootView, id);
      if (finalPriceSuffix == null) {
        break missingId;
      }

      id = R.id.gift_wrapping_option;
      CheckoutGiftWrappingOptionView giftWrappingOption = ViewBindings.findChildViewById(rootView, id);
      if (giftWrappingOption == null) {
        break missingId;
      }

      id = R.id.normal_price_badge;
      ImageView normalPriceBadge = ViewBindings.findChildViewById(rootView, id);
      if (normalPriceBadge == null) {
        break missingId;
      }

      id = R.id.normal_price_layout;
      // The lookup target type is FlexboxLayout. A LinearLayout with this id would throw
      // ClassCastException here.
      FlexboxLayout normalPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (normalPriceLayout == null) {
        break missingId;
      }

      id = R.id.normal_price_text;
      TextView normalPriceText = ViewBindings.findChildViewById(rootView, id);
      if (normalPriceText == null) {
        break missingId;
      }

      id = R.id.payment_price_layout;
      LinearLayout paymentPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentPriceLayout == null) {
        break missingId;
      }

      // This cast has no null or type check, and id keeps its previous value. A root of another
      // class throws ClassCastException at this point.
      LinearLayout rootContainer = (LinearLayout) rootView;

      id = R.id.price_detail_layout;
      LinearLayout priceDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceDetailLayout == null) {
        break missingId;
      }

      // The resource id is spelled quanity_picker and has to match the layout.
      id = R.id.quanity_picker;
      QuantityPicker quanityPicker = ViewBindings.findChildViewById(rootView, id);
      if (quanityPicker == null) {
        break missingId;
      }

      id = R.id.sdui_delivery_badge;
      LegoContainerView sduiDeliveryBadge = ViewBindings.findChildViewById(rootView, id);
      if (sduiDeliveryBadge == null) {
        break missingId;
      }

      id = R.id.sdui_normal_price_badge;
      LegoContainerView sduiNormalPriceBadge = ViewBindings.findChildViewById(rootView, id);
      if (sduiNormalPriceBadge == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Casts rootView once more. It is the same instance as rootContainer, so both the root field
      // and rootContainer point to one view.
      return new CheckoutOneTouchPurchasePriceViewV2Binding((LinearLayout) rootView,
          appliedDiscountLayout, authenticityFlexbox, bottomFrameContainer, cashbackBadgeView,
          cashbackBadgeViewNew, deliveryBadge, deliveryBadgeNew, deliveryDescription,
          deliveryDescriptionNew, deliveryLayout, deliveryLayoutNew, detailPriceDivider, finalPrice,
          finalPriceLayout, finalPriceSuffix, giftWrappingOption, normalPriceBadge,
          normalPriceLayout, normalPriceText, paymentPriceLayout, rootContainer, priceDetailLayout,
          quanityPicker, sduiDeliveryBadge, sduiNormalPriceBadge, titleText);
    }
    // id holds the id set just before the failing lookup. For example, if normal_price_text and
    // title_text are both missing, only normal_price_text appears in the message. The name comes
    // back as package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a horizontal cart-reminder item layout whose root is a ConstraintLayout, and holds a typed
 * reference to each of its named child views. inflate builds the view tree from
 * R.layout.cart_reminder_horizontal_item_v2 and passes the root to bind. bind looks up each child
 * by id in a fixed order and hands them all to the private constructor. Every field is final and
 * set once, so a binding always reflects the single tree it was created from. If any lookup comes
 * back null, bind stops at that id and throws rather than returning a partly filled binding.
 */
package com.telvilia.mobile.domain.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.rds.productunit.dynamicgroup.CircularButtonGroupView;
import com.telvilia.mobile.commonui.widget.badge.HighlightBadgeView;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.LegoContainerView;
import com.telvilia.mobile.domain.cart.R;
import com.telvilia.mobile.domain.cart.presentation.view.widget.AddCartViewWithCnt;
import com.telvilia.mobile.rds.parts.ContainerButton;
import com.telvilia.mobile.rds.parts.QuantityPicker;
import com.telvilia.mobile.rds.parts.StarRating;
import com.telvilia.mobile.rds.parts.Tag;
import com.telvilia.mobile.rds.parts.TextBadge;
import com.google.android.flexbox.FlexboxLayout;

public final class CartReminderHorizontalItemV2Binding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as rootContainer, because bind passes the cast view
   * for both.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AddCartViewWithCnt addCartViewWithCnt;

  @NonNull
  public final ContainerButton bottomButton;

  @NonNull
  public final LinearLayout bottomButtonLayout;

  @NonNull
  public final QuantityPicker bottomQuantityPicker;

  @NonNull
  public final FlexboxLayout brandAuthenticity;

  @NonNull
  public final CircularButtonGroupView buttonCircularFoldable;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final ImageView couponAutoAppliedIcon;

  @NonNull
  public final TextView couponAutoAppliedText;

  @NonNull
  public final FlexboxLayout couponMetaphor;

  @NonNull
  public final Tag couponTag;

  @NonNull
  public final ImageView deliveryImg;

  @NonNull
  public final TextView discount;

  @NonNull
  public final TextView discountRate;

  @NonNull
  public final TextView finalPrice;

  /**
   * Not looked up by id: bind casts the bound view itself, so this is the root layout under a
   * second, public name.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  /**
   * Found under R.id.layoutHighlightBadges, so the id name differs from the field name; search the
   * layout for that id when editing it.
   */
  @NonNull
  public final HighlightBadgeView highlightBadges;

  @NonNull
  public final Tag rate;

  @NonNull
  public final TextView saleStateText;

  @NonNull
  public final LegoContainerView sduiPriceInfo;

  @NonNull
  public final FlexboxLayout serverDrivenPricingUnit;

  @NonNull
  public final StarRating starRating;

  @NonNull
  public final TextBadge stockRemainingTextBadge;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView timer;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView unitPrice;

  /**
   * Holds the stub object itself; once the stub is inflated it is replaced in the hierarchy, and
   * this reference then no longer points at a displayed view.
   */
  @NonNull
  public final ViewStub viewStubQatcButton;

  @NonNull
  public final Tag wishTag;

  /**
   * Private, so instances come only from bind, which has null-checked every argument first; the
   * constructor only stores references.
   */
  private CartReminderHorizontalItemV2Binding(@NonNull ConstraintLayout root,
      @NonNull AddCartViewWithCnt addCartViewWithCnt, @NonNull ContainerButton bottomButton,
      @NonNull LinearLayout bottomButtonLayout, @NonNull QuantityPicker bottomQuantityPicker,
      @NonNull FlexboxLayout brandAuthenticity, @NonNull CircularButtonGroupView buttonCircularFoldable,
      @NonNull LinearLayout contentContainer, @NonNull ImageView couponAutoAppliedIcon,
      @NonNull TextView couponAutoAppliedText, @NonNull FlexboxLayout couponMetaphor,
      @NonNull Tag couponTag, @NonNull ImageView deliveryImg, @NonNull TextView discount,
      @NonNull TextView discountRate, @NonNull TextView finalPrice,
      @NonNull ConstraintLayout rootContainer, @NonNull HighlightBadgeView highlightBadges,
      @NonNull Tag rate, @NonNull TextView saleStateText, @NonNull LegoContainerView sduiPriceInfo,
      @NonNull FlexboxLayout serverDrivenPricingUnit, @NonNull StarRating starRating,
      @NonNull TextBadge stockRemainingTextBadge, @NonNull ImageView thumbnail,
      @NonNull TextView timer, @NonNull TextView title, @NonNull TextView unitPrice,
      @NonNull ViewStub viewStubQatcButton, @NonNull Tag wishTag) {
    this.root = root;
    this.addCartViewWithCnt = addCartViewWithCnt;
    this.bottomButton = bottomButton;
    this.bottomButtonLayout = bottomButtonLayout;
    this.bottomQuantityPicker = bottomQuantityPicker;
    this.brandAuthenticity = brandAuthenticity;
    this.buttonCircularFoldable = buttonCircularFoldable;
    this.contentContainer = contentContainer;
    this.couponAutoAppliedIcon = couponAutoAppliedIcon;
    this.couponAutoAppliedText = couponAutoAppliedText;
    this.couponMetaphor = couponMetaphor;
    this.couponTag = couponTag;
    this.deliveryImg = deliveryImg;
    this.discount = discount;
    this.discountRate = discountRate;
    this.finalPrice = finalPrice;
    this.rootContainer = rootContainer;
    this.highlightBadges = highlightBadges;
    this.rate = rate;
    this.saleStateText = saleStateText;
    this.sduiPriceInfo = sduiPriceInfo;
    this.serverDrivenPricingUnit = serverDrivenPricingUnit;
    this.starRating = starRating;
    this.stockRemainingTextBadge = stockRemainingTextBadge;
    this.thumbnail = thumbnail;
    this.timer = timer;
    this.title = title;
    this.unitPrice = unitPrice;
    this.viewStubQatcButton = viewStubQatcButton;
    this.wishTag = wishTag;
  }

  /**
   * Returns the view passed to bind, typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Works on a view inflated elsewhere as well as on the one from inflate. The view must be a
   * ConstraintLayout with every listed id beneath it; lookups run in declaration order and the
   * first missing id ends the search.
   */
  @NonNull
  public static CartReminderHorizontalItemV2Binding bind(@NonNull View view) {
    // Updated before each lookup, so after a break the code below the block knows which id failed.
    int id;
    // Labelled block used as a single failure exit: each null check breaks out of it, skipping the
    // return, and execution falls through to the throw below. The String local named missingId
    // further down is unrelated, because labels and variables live in separate namespaces.
    missingId: {
      id = R.id.add_cart_view_with_cnt;
      // findChildViewById returns null when the id is absent, and each null check below relies on
      // that.
      AddCartViewWithCnt addCartViewWithCnt = ViewBindings.findChildViewById(view, id);
      if (addCartViewWithCnt == null) {
        break missingId;
      }

      id = R.id.bottom_button;
      ContainerButton bottomButton = ViewBindings.findChildViewById(view, id);
      if (bottomButton == null) {
        break missingId;
      }

      id = R.id.bottom_button_layout;
      LinearLayout bottomButtonLayout = ViewBindings.findChildViewById(view, id);
      if (bottomButtonLayout == null) {
        break missingId;
      }

      id = R.id.bottom_quantity_picker;
      QuantityPicker bottomQuantityPicker = ViewBindings.findChildViewById(view, id);
      if (bottomQuantityPicker == null) {
        break missingId;
      }

      id = R.id.brand_authenticity;
      FlexboxLayout brandAuthenticity = ViewBindings.findChildViewById(view, id);
      if (brandAuthenticity == null) {
        break missingId;
      }

      id = R.id.button_circular_foldable;
      CircularButtonGroupView buttonCircularFoldable = ViewBindings.findChildViewById(view, id);
      if (buttonCircularFoldable == null) {
        break missingId;
      }

      id = R.id.content_container;
      LinearLayout contentContainer = ViewBindings.findChildViewById(view, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.coupon_auto_applied_icon;
      ImageView couponAutoAppliedIcon = ViewBindings.findChildViewById(view, id);
      if (couponAutoAppliedIcon == null) {
        break missingId;
      }

      id = R.id.coupon_auto_applied_text;
      TextView couponAutoAppliedText = ViewBindings.findChildViewById(view, id);
      if (couponAutoAppliedText == null) {
        break missingId;
      }

      id = R.id.coupon_metaphor;
      FlexboxLayout couponMetaphor = ViewBindings.findChildViewById(view, id);
      if (couponMetaphor == null) {
        break missingId;
      }

      id = R.id.coupon_tag;
      Tag couponTag = ViewBindings.findChildViewById(view, id);
      if (couponTag == null) {
        break missingId;
      }

      id = R.id.delivery_img;
      ImageView deliveryImg = ViewBindings.findChildViewById(view, id);
      if (deliveryImg == null) {
        break missingId;
      }

      id = R.id.discount;
      TextView discount = ViewBindings.findChildViewById(view, id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.discount_rate;
      TextView discountRate = ViewBindings.findChildViewById(view, id);
      if (discountRate == null) {
        break missingId;
      }

      id = R.id.final_price;
      TextView finalPrice = ViewBindings.findChildViewById(view, id);
      if (finalPrice == null) {
        break missingId;
      }

      // Unchecked cast of the bound view. A root of any other type fails here with
      // ClassCastException instead of the missing-id error, after the lookups above have already
      // run.
      ConstraintLayout rootContainer = (ConstraintLayout) view;

      id = R.id.layoutHighlightBadges;
      HighlightBadgeView highlightBadges = ViewBindings.findChildViewById(view, id);
      if (highlightBadges == null) {
        break missingId;
      }

      id = R.id.rate;
      Tag rate = ViewBindings.findChildViewById(view, id);
      if (rate == null) {
        break missingId;
      }

      id = R.id.saleStateText;
      TextView saleStateText = ViewBindings.findChildViewById(view, id);
      if (saleStateText == null) {
        break missingId;
      }

      id = R.id.sdui_price_info;
      LegoContainerView sduiPriceInfo = ViewBindings.findChildViewById(view, id);
      if (sduiPriceInfo == null) {
        break missingId;
      }

      id = R.id.serverDrivenPricingUnit;
      FlexboxLayout serverDrivenPricingUnit = ViewBindings.findChildViewById(view, id);
      if (serverDrivenPricingUnit == null) {
        break missingId;
      }

      id = R.id.star_rating;
      StarRating starRating = ViewBindings.findChildViewById(view, id);
      if (starRating == null) {
        break missingId;
      }

      id = R.id.stock_remaining_text_badge;
      TextBadge stockRemainingTextBadge = ViewBindings.findChildViewById(view, id);
      if (stockRemainingTextBadge == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(view, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.timer;
      TextView timer = ViewBindings.findChildViewById(view, id);
      if (timer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(view, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.unit_price;
      TextView unitPrice = ViewBindings.findChildViewById(view, id);
      if (unitPrice == null) {
        break missingId;
      }

      id = R.id.view_stub_qatc_button;
      ViewStub viewStubQatcButton = ViewBindings.findChildViewById(view, id);
      if (viewStubQatcButton == null) {
        break missingId;
      }

      id = R.id.wish_tag;
      Tag wishTag = ViewBindings.findChildViewById(view, id);
      if (wishTag == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; view appears twice in the arguments, once as
      // root and once as rootContainer.
      return new CartReminderHorizontalItemV2Binding((ConstraintLayout) view, addCartViewWithCnt,
          bottomButton, bottomButtonLayout, bottomQuantityPicker, brandAuthenticity,
          buttonCircularFoldable, contentContainer, couponAutoAppliedIcon, couponAutoAppliedText,
          couponMetaphor, couponTag, deliveryImg, discount, discountRate, finalPrice, rootContainer,
          highlightBadges, rate, saleStateText, sduiPriceInfo, serverDrivenPricingUnit, starRating,
          stockRemainingTextBadge, thumbnail, timer, title, unitPrice, viewStubQatcButton,
          wishTag);
    }
    // Example: if coupon_tag is absent, id still holds R.id.coupon_tag when the block exits, and
    // getResourceName yields a name of the form package:id/coupon_tag for the message.
    String missingId = view.getResources().getResourceName(id);
    // Failing here reports a layout that lacks an expected id at bind time, naming the id, instead
    // of leaving a null field to surface later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * parent may be null only when attachToParent is false; a null parent with true throws at
   * parent.addView.
   */
  @NonNull
  public static CartReminderHorizontalItemV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false even when attaching, so parent only supplies layout params
    // and the returned view is the layout's own root.
    View root = inflater.inflate(R.layout.cart_reminder_horizontal_item_v2, parent, false);
    if (attachToParent) {
      // Attached by hand before bind runs, so if bind throws, the partly bound view stays in
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }
}

/*
 * Binds the horizontal reminder item layout, whose root is a ConstraintLayout, to typed references
 * for its buttons, quantity picker, price and discount texts, tags, badges, rating, thumbnail and
 * a ViewStub. inflate expands the layout without attaching it, optionally adds it to the parent,
 * and passes the new root to bind. bind finds each child by ID in a fixed order and fails on the
 * first one that is absent, so a constructed binding holds every reference. Each call to inflate
 * or bind creates a new binding object, and nothing is cached between calls.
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
import com.telvilia.mobile.domain.cart.R;
import com.telvilia.mobile.rds.parts.ContainerButton;
import com.telvilia.mobile.rds.parts.QuantityPicker;
import com.telvilia.mobile.rds.parts.StarRating;
import com.telvilia.mobile.rds.parts.Tag;
import com.telvilia.mobile.rds.parts.TextBadge;

public final class CartReminderFbtHorizontalItemBinding implements ViewBinding {

  /**
   * Kept private and exposed only through getRoot; bind stores the same ConstraintLayout object
   * here and in rootContainer.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ContainerButton bottomButton;

  @NonNull
  public final LinearLayout bottomButtonLayout;

  @NonNull
  public final QuantityPicker bottomQuantityPicker;

  @NonNull
  public final CircularButtonGroupView buttonCircularFoldable;

  @NonNull
  public final LinearLayout contentContainer;

  /**
   * couponTag, rate and wishTag share the Tag type; only the ID used in bind tells them apart.
   */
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
   * Not looked up by ID: bind fills it with the root view itself, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final HighlightBadgeView highlightBadges;

  @NonNull
  public final Tag rate;

  @NonNull
  public final TextView saleStateText;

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
   * Looked up as a ViewStub, so bind only succeeds while the stub is still in the hierarchy; once
   * inflated, a ViewStub replaces itself in its parent and the lookup for view_stub_qatc_button
   * returns null.
   */
  @NonNull
  public final ViewStub viewStubQatcButton;

  @NonNull
  public final Tag wishTag;

  /**
   * Only bind calls this constructor, and only after every lookup has returned a view. The call
   * there passes arguments by position, and several parameters share the TextView or Tag types, so
   * reordering parameters here must be mirrored in that call, or views land in the wrong fields
   * with no compile error.
   */
  private CartReminderFbtHorizontalItemBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ContainerButton bottomButton,
      @NonNull LinearLayout bottomButtonLayout,
      @NonNull QuantityPicker bottomQuantityPicker,
      @NonNull CircularButtonGroupView buttonCircularFoldable,
      @NonNull LinearLayout contentContainer,
      @NonNull Tag couponTag,
      @NonNull ImageView deliveryImg,
      @NonNull TextView discount,
      @NonNull TextView discountRate,
      @NonNull TextView finalPrice,
      @NonNull ConstraintLayout rootContainer,
      @NonNull HighlightBadgeView highlightBadges,
      @NonNull Tag rate,
      @NonNull TextView saleStateText,
      @NonNull StarRating starRating,
      @NonNull TextBadge stockRemainingTextBadge,
      @NonNull ImageView thumbnail,
      @NonNull TextView timer,
      @NonNull TextView title,
      @NonNull TextView unitPrice,
      @NonNull ViewStub viewStubQatcButton,
      @NonNull Tag wishTag) {
    this.rootView = rootView;
    this.bottomButton = bottomButton;
    this.bottomButtonLayout = bottomButtonLayout;
    this.bottomQuantityPicker = bottomQuantityPicker;
    this.buttonCircularFoldable = buttonCircularFoldable;
    this.contentContainer = contentContainer;
    this.couponTag = couponTag;
    this.deliveryImg = deliveryImg;
    this.discount = discount;
    this.discountRate = discountRate;
    this.finalPrice = finalPrice;
    this.rootContainer = rootContainer;
    this.highlightBadges = highlightBadges;
    this.rate = rate;
    this.saleStateText = saleStateText;
    this.starRating = starRating;
    this.stockRemainingTextBadge = stockRemainingTextBadge;
    this.thumbnail = thumbnail;
    this.timer = timer;
    this.title = title;
    this.unitPrice = unitPrice;
    this.viewStubQatcButton = viewStubQatcButton;
    this.wishTag = wishTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartReminderFbtHorizontalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive the root's layout parameters
    // from parent while still returning the item's own root rather than parent, which is the view
    // bind expects.
    View root = inflater.inflate(R.layout.cart_reminder_fbt_horizontal_item, parent, false);
    // Adding the view afterwards attaches it to parent, while root keeps pointing at the item
    // rather than the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return CartReminderFbtHorizontalItemBinding.bind(root);
  }

  @NonNull
  public static CartReminderFbtHorizontalItemBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a lookup returns null and the labelled block is left
    // early, id still holds the ID that failed. For example, if bottom_button through discount are
    // present but discount_rate is absent, the break happens with id equal to R.id.discount_rate,
    // and the remaining lookups are skipped.
    int id;
    missingId: {
      id = R.id.bottom_button;
      // findChildViewById searches the root's children and their descendants but never the root
      // itself, and it returns null if the root is not a ViewGroup, which makes this first lookup
      // fail.
      ContainerButton bottomButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
        break missingId;
      }

      id = R.id.bottom_button_layout;
      LinearLayout bottomButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonLayout == null) {
        break missingId;
      }

      id = R.id.bottom_quantity_picker;
      QuantityPicker bottomQuantityPicker = ViewBindings.findChildViewById(rootView, id);
      if (bottomQuantityPicker == null) {
        break missingId;
      }

      id = R.id.button_circular_foldable;
      CircularButtonGroupView buttonCircularFoldable = ViewBindings.findChildViewById(rootView, id);
      if (buttonCircularFoldable == null) {
        break missingId;
      }

      id = R.id.content_container;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.coupon_tag;
      Tag couponTag = ViewBindings.findChildViewById(rootView, id);
      if (couponTag == null) {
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

      // The root is used directly rather than searched for, because the lookup never matches the
      // root view. This cast throws ClassCastException if the root is not a ConstraintLayout, but
      // only after the ten lookups before it have succeeded.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.layoutHighlightBadges;
      HighlightBadgeView highlightBadges = ViewBindings.findChildViewById(rootView, id);
      if (highlightBadges == null) {
        break missingId;
      }

      id = R.id.rate;
      Tag rate = ViewBindings.findChildViewById(rootView, id);
      if (rate == null) {
        break missingId;
      }

      id = R.id.saleStateText;
      TextView saleStateText = ViewBindings.findChildViewById(rootView, id);
      if (saleStateText == null) {
        break missingId;
      }

      id = R.id.star_rating;
      StarRating starRating = ViewBindings.findChildViewById(rootView, id);
      if (starRating == null) {
        break missingId;
      }

      id = R.id.stock_remaining_text_badge;
      TextBadge stockRemainingTextBadge = ViewBindings.findChildViewById(rootView, id);
      if (stockRemainingTextBadge == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.timer;
      TextView timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.unit_price;
      TextView unitPrice = ViewBindings.findChildViewById(rootView, id);
      if (unitPrice == null) {
        break missingId;
      }

      id = R.id.view_stub_qatc_button;
      ViewStub viewStubQatcButton = ViewBindings.findChildViewById(rootView, id);
      if (viewStubQatcButton == null) {
        break missingId;
      }

      id = R.id.wish_tag;
      Tag wishTag = ViewBindings.findChildViewById(rootView, id);
      if (wishTag == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument, so rootView and rootContainer refer to
      // the same view.
      return new CartReminderFbtHorizontalItemBinding((ConstraintLayout) rootView, bottomButton,
          bottomButtonLayout, bottomQuantityPicker, buttonCircularFoldable, contentContainer,
          couponTag, deliveryImg, discount, discountRate, finalPrice, rootContainer,
          highlightBadges, rate, saleStateText, starRating, stockRemainingTextBadge, thumbnail,
          timer, title, unitPrice, viewStubQatcButton, wishTag);
    }
    // Reached only through a break. getResourceName renders the failing ID as package:type/entry
    // for the message, and a NullPointerException is thrown instead of returning a partly filled
    // binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

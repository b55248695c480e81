/*
 * Binds the views of the R.layout.item_fbi_grid layout, whose root is a RelativeLayout, to one
 * object. That object holds a typed reference for each of 41 child views found by id, plus the
 * root. Callers either call inflate, which may attach the new view to a parent and then hands the
 * root to bind, or pass an already inflated root straight to bind. bind resolves the children by
 * resource id in a fixed order. It stops at the first one not found and reports that id's resource
 * name in a NullPointerException, so a returned binding has every child field set. The root
 * appears twice: as rootView behind getRoot and as the public rootContainer.
 */
package com.telvilia.mobile.domain.fbi.databinding;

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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.PromotionTimerView;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.LegoContainerView;
import com.telvilia.mobile.domain.fbi.R;
import com.telvilia.mobile.rds.parts.ContainerButton;
import com.telvilia.mobile.rds.parts.Tag;
import com.telvilia.mobile.rds.parts.TextBadge;
import com.telvilia.mobile.rds.parts.TextButton;
import com.google.android.flexbox.FlexboxLayout;

/**
 * Instances come only from bind, called directly or through inflate, because the single
 * constructor is private. All fields are final and set once, so a binding keeps the view
 * references that were found at bind time.
 */
public final class ItemFbiGridBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to RelativeLayout. getRoot returns it, and it is the same object
   * as rootContainer.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ContainerButton addToCartButton;

  @NonNull
  public final ImageView addToCartWithQuantityButton;

  @NonNull
  public final AppCompatTextView addToCartWithQuantityLabel;

  @NonNull
  public final FrameLayout addToCartWithQuantityLayout;

  @NonNull
  public final TextView additionalPriceInfo;

  @NonNull
  public final TextView alsoViewedButton;

  @NonNull
  public final FlexboxLayout brandInfoLayout;

  @NonNull
  public final ImageView cartButton;

  /**
   * No child lookup fills this field: bind assigns the root view itself here, so rootContainer and
   * getRoot() refer to the same RelativeLayout instance.
   */
  @NonNull
  public final RelativeLayout rootContainer;

  @NonNull
  public final FlexboxLayout couponBadge;

  @NonNull
  public final ImageView deleteButton;

  @NonNull
  public final LinearLayout deleteItemContainer;

  @NonNull
  public final TextView deleteItemTitle;

  @NonNull
  public final ImageView deliveryBadge;

  @NonNull
  public final LinearLayout directPurchaseContainer;

  @NonNull
  public final TextView discountRate;

  @NonNull
  public final Tag discountRateBadgeTag;

  /**
   * Typed as plain View, so bind accepts a view of any class that carries the guide_line_end id;
   * guideLineStart below works the same way.
   */
  @NonNull
  public final View guideLineEnd;

  @NonNull
  public final View guideLineStart;

  @NonNull
  public final LinearLayout lateralSection;

  @NonNull
  public final LegoContainerView legoAdditionalPriceInfo;

  @NonNull
  public final TextView newAdditionalPriceInfo;

  @NonNull
  public final ImageView optionPickerButton;

  @NonNull
  public final TextView originalPrice;

  @NonNull
  public final TextView outOfStockInfo;

  @NonNull
  public final TextView price;

  @NonNull
  public final FlexboxLayout priceInfoLayout;

  @NonNull
  public final TextView pricePostfix;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final TextView promiseDeliveryDate;

  @NonNull
  public final PromotionTimerView promotionTimer;

  @NonNull
  public final TextView purchaseCount;

  @NonNull
  public final LinearLayout purchaseCountContainer;

  @NonNull
  public final Tag purchaseCountTag;

  @NonNull
  public final Tag quantityTag;

  @NonNull
  public final FlexboxLayout salesPriceArea;

  @NonNull
  public final TextView salesPricePrefix;

  @NonNull
  public final LegoContainerView sduiBadge;

  @NonNull
  public final TextBadge stockRemainingTextBadge;

  @NonNull
  public final LinearLayout textArea;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextButton undoButton;

  /**
   * The arguments must arrive in exactly this order. Many neighbouring parameters share a type,
   * such as the TextView and ImageView runs, so a swapped argument would still compile and bind
   * the wrong view to a field.
   */
  private ItemFbiGridBinding(@NonNull RelativeLayout rootView,
      @NonNull ContainerButton addToCartButton,
      @NonNull ImageView addToCartWithQuantityButton,
      @NonNull AppCompatTextView addToCartWithQuantityLabel,
      @NonNull FrameLayout addToCartWithQuantityLayout, @NonNull TextView additionalPriceInfo,
      @NonNull TextView alsoViewedButton, @NonNull FlexboxLayout brandInfoLayout,
      @NonNull ImageView cartButton, @NonNull RelativeLayout rootContainer,
      @NonNull FlexboxLayout couponBadge, @NonNull ImageView deleteButton,
      @NonNull LinearLayout deleteItemContainer, @NonNull TextView deleteItemTitle,
      @NonNull ImageView deliveryBadge, @NonNull LinearLayout directPurchaseContainer,
      @NonNull TextView discountRate, @NonNull Tag discountRateBadgeTag,
      @NonNull View guideLineEnd, @NonNull View guideLineStart, @NonNull LinearLayout lateralSection,
      @NonNull LegoContainerView legoAdditionalPriceInfo, @NonNull TextView newAdditionalPriceInfo,
      @NonNull ImageView optionPickerButton, @NonNull TextView originalPrice,
      @NonNull TextView outOfStockInfo, @NonNull TextView price,
      @NonNull FlexboxLayout priceInfoLayout, @NonNull TextView pricePostfix,
      @NonNull ImageView productImage, @NonNull TextView promiseDeliveryDate,
      @NonNull PromotionTimerView promotionTimer, @NonNull TextView purchaseCount,
      @NonNull LinearLayout purchaseCountContainer, @NonNull Tag purchaseCountTag,
      @NonNull Tag quantityTag, @NonNull FlexboxLayout salesPriceArea,
      @NonNull TextView salesPricePrefix, @NonNull LegoContainerView sduiBadge,
      @NonNull TextBadge stockRemainingTextBadge, @NonNull LinearLayout textArea,
      @NonNull TextView title, @NonNull TextButton undoButton) {
    this.rootView = rootView;
    this.addToCartButton = addToCartButton;
    this.addToCartWithQuantityButton = addToCartWithQuantityButton;
    this.addToCartWithQuantityLabel = addToCartWithQuantityLabel;
    this.addToCartWithQuantityLayout = addToCartWithQuantityLayout;
    this.additionalPriceInfo = additionalPriceInfo;
    this.alsoViewedButton = alsoViewedButton;
    this.brandInfoLayout = brandInfoLayout;
    this.cartButton = cartButton;
    this.rootContainer = rootContainer;
    this.couponBadge = couponBadge;
    this.deleteButton = deleteButton;
    this.deleteItemContainer = deleteItemContainer;
    this.deleteItemTitle = deleteItemTitle;
    this.deliveryBadge = deliveryBadge;
    this.directPurchaseContainer = directPurchaseContainer;
    this.discountRate = discountRate;
    this.discountRateBadgeTag = discountRateBadgeTag;
    this.guideLineEnd = guideLineEnd;
    this.guideLineStart = guideLineStart;
    this.lateralSection = lateralSection;
    this.legoAdditionalPriceInfo = legoAdditionalPriceInfo;
    this.newAdditionalPriceInfo = newAdditionalPriceInfo;
    this.optionPickerButton = optionPickerButton;
    this.originalPrice = originalPrice;
    this.outOfStockInfo = outOfStockInfo;
    this.price = price;
    this.priceInfoLayout = priceInfoLayout;
    this.pricePostfix = pricePostfix;
    this.productImage = productImage;
    this.promiseDeliveryDate = promiseDeliveryDate;
    this.promotionTimer = promotionTimer;
    this.purchaseCount = purchaseCount;
    this.purchaseCountContainer = purchaseCountContainer;
    this.purchaseCountTag = purchaseCountTag;
    this.quantityTag = quantityTag;
    this.salesPriceArea = salesPriceArea;
    this.salesPricePrefix = salesPricePrefix;
    this.sduiBadge = sduiBadge;
    this.stockRemainingTextBadge = stockRemainingTextBadge;
    this.textArea = textArea;
    this.title = title;
    this.undoButton = undoButton;
  }

  /**
   * Satisfies ViewBinding with the narrower RelativeLayout return type, so callers can use
   * RelativeLayout methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates item_fbi_grid and binds it. parent may be null only when attachToParent is false;
   * with true and a null parent, the addView call throws NullPointerException.
   */
  @NonNull
  public static ItemFbiGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflater can still use parent to build the root's
    // layout params while attaching is done explicitly below. Passing true would make inflate
    // return the parent instead of the new view, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.item_fbi_grid, parent, false);
    // The view is added to parent before bind runs, so if a required id is missing the exception
    // comes after the view is already among parent's children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves every child view of an inflated item_fbi_grid root by id. rootView must be a
   * RelativeLayout: the first cast, for rootContainer, runs once cart_button has been found and
   * throws ClassCastException for any other root class.
   */
  @NonNull
  public static ItemFbiGridBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. It is declared outside the labeled block so the
    // error path can still read which id failed after a break.
    int id;
    // Each lookup breaks out of this block on null, which skips the constructor call and falls
    // through to the error path; only a complete set of views reaches the return inside the block.
    missingId: {
      // Lookups run in a fixed order and the first failure wins. For example, if both
      // add_to_cart_button and title were absent, only add_to_cart_button would be named in the
      // exception.
      id = R.id.add_to_cart_button;
      // ViewBindings.findChildViewById looks for the id among rootView's children and returns null
      // when none matches. The result goes to the declared subtype without a check, so a view of a
      // different class under this id fails with ClassCastException instead of yielding null.
      ContainerButton addToCartButton = ViewBindings.findChildViewById(rootView, id);
      if (addToCartButton == null) {
        break missingId;
      }

      id = R.id.add_to_cart_with_quantity_button;
      ImageView addToCartWithQuantityButton = ViewBindings.findChildViewById(rootView, id);
      if (addToCartWithQuantityButton == null) {
        break missingId;
      }

      id = R.id.add_to_cart_with_quantity_label;
      AppCompatTextView addToCartWithQuantityLabel = ViewBindings.findChildViewById(rootView, id);
      if (addToCartWithQuantityLabel == null) {
        break missingId;
      }

      id = R.id.add_to_cart_with_quantity_layout;
      FrameLayout addToCartWithQuantityLayout = ViewBindings.findChildViewById(rootView, id);
      if (addToCartWithQuantityLayout == null) {
        break missingId;
      }

      id = R.id.additional_price_info;
      TextView additionalPriceInfo = ViewBindings.findChildViewById(rootView, id);
      if (additionalPriceInfo == null) {
        break missingId;
      }

      id = R.id.also_viewed_button;
      TextView alsoViewedButton = ViewBindings.findChildViewById(rootView, id);
      if (alsoViewedButton == null) {
        break missingId;
      }

      id = R.id.brand_info_layout;
      FlexboxLayout brandInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (brandInfoLayout == null) {
        break missingId;
      }

      id = R.id.cart_button;
      ImageView cartButton = ViewBindings.findChildViewById(rootView, id);
      if (cartButton == null) {
        break missingId;
      }

      // The root itself is reused here, cast to RelativeLayout. That is why this step needs no
      // null check and why the constructor later receives the same object twice.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

      id = R.id.coupon_badge;
      FlexboxLayout couponBadge = ViewBindings.findChildViewById(rootView, id);
      if (couponBadge == null) {
        break missingId;
      }

      id = R.id.delete_button;
      ImageView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.delete_item_container;
      LinearLayout deleteItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (deleteItemContainer == null) {
        break missingId;
      }

      id = R.id.delete_item_title;
      TextView deleteItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (deleteItemTitle == null) {
        break missingId;
      }

      id = R.id.delivery_badge;
      ImageView deliveryBadge = ViewBindings.findChildViewById(rootView, id);
      if (deliveryBadge == null) {
        break missingId;
      }

      id = R.id.direct_purchase_container;
      LinearLayout directPurchaseContainer = ViewBindings.findChildViewById(rootView, id);
      if (directPurchaseContainer == null) {
        break missingId;
      }

      id = R.id.discount_rate;
      TextView discountRate = ViewBindings.findChildViewById(rootView, id);
      if (discountRate == null) {
        break missingId;
      }

      id = R.id.discount_rate_badge_tag;
      Tag discountRateBadgeTag = ViewBindings.findChildViewById(rootView, id);
      if (discountRateBadgeTag == null) {
        break missingId;
      }

      id = R.id.guide_line_end;
      View guideLineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guideLineEnd == null) {
        break missingId;
      }

      id = R.id.guide_line_start;
      View guideLineStart = ViewBindings.findChildViewById(rootView, id);
      if (guideLineStart == null) {
        break missingId;
      }

      id = R.id.lateral_section;
      LinearLayout lateralSection = ViewBindings.findChildViewById(rootView, id);
      if (lateralSection == null) {
        break missingId;
      }

      id = R.id.lego_additional_price_info;
      LegoContainerView legoAdditionalPriceInfo = ViewBindings.findChildViewById(rootView, id);
      if (legoAdditionalPriceInfo == null) {
        break missingId;
      }

      id = R.id.new_additional_price_info;
      TextView newAdditionalPriceInfo = ViewBindings.findChildViewById(rootView, id);
      if (newAdditionalPriceInfo == null) {
        break missingId;
      }

      id = R.id.option_picker_button;
      ImageView optionPickerButton = ViewBindings.findChildViewById(rootView, id);
      if (optionPickerButton == null) {
        break missingId;
      }

      id = R.id.original_price;
      TextView originalPrice = ViewBindings.findChildViewById(rootView, id);
      if (originalPrice == null) {
        break missingId;
      }

      id = R.id.out_of_stock_info;
      TextView outOfStockInfo = ViewBindings.findChildViewById(rootView, id);
      if (outOfStockInfo == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.price_info_layout;
      FlexboxLayout priceInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceInfoLayout == null) {
        break missingId;
      }

      id = R.id.price_postfix;
      TextView pricePostfix = ViewBindings.findChildViewById(rootView, id);
      if (pricePostfix == null) {
        break missingId;
      }

      // The field productImage is filled from the id product_img, so renaming either the id or the
      // field must keep this pairing.
      id = R.id.product_img;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.promise_delivery_date;
      TextView promiseDeliveryDate = ViewBindings.findChildViewById(rootView, id);
      if (promiseDeliveryDate == null) {
        break missingId;
      }

      id = R.id.promotion_timer;
      PromotionTimerView promotionTimer = ViewBindings.findChildViewById(rootView, id);
      if (promotionTimer == null) {
        break missingId;
      }

      id = R.id.purchase_count;
      TextView purchaseCount = ViewBindings.findChildViewById(rootView, id);
      if (purchaseCount == null) {
        break missingId;
      }

      id = R.id.purchase_count_container;
      LinearLayout purchaseCountContainer = ViewBindings.findChildViewById(rootView, id);
      if (purchaseCountContainer == null) {
        break missingId;
      }

      id = R.id.purchase_count_tag;
      Tag purchaseCountTag = ViewBindings.findChildViewById(rootView, id);
      if (purchaseCountTag == null) {
        break missingId;
      }

      id = R.id.quantity_tag;
      Tag quantityTag = ViewBindings.findChildViewById(rootView, id);
      if (quantityTag == null) {
        break missingId;
      }

      id = R.id.sales_price_area;
      FlexboxLayout salesPriceArea = ViewBindings.findChildViewById(rootView, id);
      if (salesPriceArea == null) {
        break missingId;
      }

      id = R.id.sales_price_prefix;
      TextView salesPricePrefix = ViewBindings.findChildViewById(rootView, id);
      if (salesPricePrefix == null) {
        break missingId;
      }

      id = R.id.sdui_badge;
      LegoContainerView sduiBadge = ViewBindings.findChildViewById(rootView, id);
      if (sduiBadge == null) {
        break missingId;
      }

      id = R.id.stock_remaining_text_badge;
      TextBadge stockRemainingTextBadge = ViewBindings.findChildViewById(rootView, id);
      if (stockRemainingTextBadge == null) {
        break missingId;
      }

      id = R.id.text_area;
      LinearLayout textArea = ViewBindings.findChildViewById(rootView, id);
      if (textArea == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Last required lookup; getting past it means all 41 child ids resolved.
      id = R.id.undo_button;
      TextButton undoButton = ViewBindings.findChildViewById(rootView, id);
      if (undoButton == null) {
        break missingId;
      }

      // rootView is cast again for the constructor's root parameter, and it is the same object as
      // rootContainer. The remaining arguments follow the constructor's parameter order one to
      // one.
      return new ItemFbiGridBinding((RelativeLayout) rootView, addToCartButton,
          addToCartWithQuantityButton, addToCartWithQuantityLabel, addToCartWithQuantityLayout,
          additionalPriceInfo, alsoViewedButton, brandInfoLayout, cartButton, rootContainer,
          couponBadge, deleteButton, deleteItemContainer, deleteItemTitle, deliveryBadge,
          directPurchaseContainer, discountRate, discountRateBadgeTag, guideLineEnd, guideLineStart,
          lateralSection, legoAdditionalPriceInfo, newAdditionalPriceInfo, optionPickerButton,
          originalPrice, outOfStockInfo, price, priceInfoLayout, pricePostfix, productImage,
          promiseDeliveryDate, promotionTimer, purchaseCount, purchaseCountContainer,
          purchaseCountTag, quantityTag, salesPriceArea, salesPricePrefix, sduiBadge,
          stockRemainingTextBadge, textArea, title, undoButton);
    }
    // Reached only through a break. id still holds the failed lookup's id, and getResourceName
    // turns it into the full package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps bind's @NonNull result true: a missing view fails here with its resource
    // name, not later as an unexplained null dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

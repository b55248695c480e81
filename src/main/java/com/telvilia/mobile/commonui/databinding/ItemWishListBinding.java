/*
 * Binds the 35 child views of the item_wish_list layout, whose root is a RelativeLayout, to public
 * typed fields for one wish list item. inflate() builds the layout using the parent without
 * attaching it, adds it only when asked, and passes the new root to bind(). bind() looks up each
 * child id in a fixed order, stops at the first one that returns null and throws a
 * NullPointerException naming that id. Only when all 35 lookups succeed does it cast the root and
 * call the private constructor. As a result, every field of a constructed binding holds a view.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.LegoContainerView;
import com.telvilia.mobile.rds.parts.CheckBox;

public final class ItemWishListBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout so getRoot() can return it without a cast; the single cast happens in
   * bind().
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView benefitShippingText;

  /**
   * A plain View, so callers get only View methods from this field without casting.
   */
  @NonNull
  public final View bottomLine;

  /**
   * Looked up by btn_add_cart; several field names differ from their ids, so trace a field to the
   * layout through its lookup in bind() rather than by its name.
   */
  @NonNull
  public final Button addCartButton;

  @NonNull
  public final Button deleteButton;

  /**
   * This is the CheckBox type from the imported parts package, not android.widget.CheckBox; the
   * view with id check_box must be that class or the assignment in bind() fails.
   */
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final LinearLayout coupangPriceLayout;

  @NonNull
  public final TextView couponPricePrefix;

  @NonNull
  public final TextView dawnOnlyText;

  @NonNull
  public final ImageView deliveryBadge;

  @NonNull
  public final LinearLayout detailPriceInfoLayout;

  @NonNull
  public final TextView discountDelimiter;

  @NonNull
  public final TextView discountRate;

  @NonNull
  public final TextView engModeInfoView;

  @NonNull
  public final TextView infoCoupangPrice;

  @NonNull
  public final TextView infoOriginalPrice;

  @NonNull
  public final TextView infoTitle;

  @NonNull
  public final TextView itemBundleInfo;

  @NonNull
  public final TextView itemCriteriaInfo;

  @NonNull
  public final ImageView itemImage;

  /**
   * Looked up by layout_subscribe_info, whose word order differs from the field name.
   */
  @NonNull
  public final LinearLayout subscribeInfoLayout;

  @NonNull
  public final ImageView optionButton;

  /**
   * optionButtonClickArea, optionButtonClickContainer and optionButtonContainer come from three
   * distinct ids, and each is required, so removing any one from the layout makes bind() throw.
   */
  @NonNull
  public final View optionButtonClickArea;

  @NonNull
  public final FrameLayout optionButtonClickContainer;

  @NonNull
  public final FrameLayout optionButtonContainer;

  @NonNull
  public final TextView outOfStockInfo;

  @NonNull
  public final LinearLayout priceInfoLayout;

  @NonNull
  public final TextView saleStatusText;

  /**
   * A LegoContainerView from the list viewholder package, separate from the ImageView
   * deliveryBadge; the layout must contain both.
   */
  @NonNull
  public final LegoContainerView sduiDeliveryBadge;

  @NonNull
  public final LinearLayout statusLayout;

  @NonNull
  public final TextView subscribeSalePrice;

  @NonNull
  public final TextView subscribeSalePricePrefix;

  @NonNull
  public final ImageView subscribeSubscriptionBadge;

  @NonNull
  public final ImageView subscribeSubscriptionLargeBadge;

  @NonNull
  public final TextView subscriptionDiscountRate;

  @NonNull
  public final TextView textDisplayAttr;

  /**
   * Private, so instances come only from bind() after every view has been found; arguments follow
   * the field order, and swapping two of the same type would still compile.
   */
  private ItemWishListBinding(@NonNull RelativeLayout rootView, @NonNull TextView benefitShippingText,
      @NonNull View bottomLine, @NonNull Button addCartButton, @NonNull Button deleteButton,
      @NonNull CheckBox checkBox, @NonNull LinearLayout coupangPriceLayout,
      @NonNull TextView couponPricePrefix, @NonNull TextView dawnOnlyText,
      @NonNull ImageView deliveryBadge, @NonNull LinearLayout detailPriceInfoLayout,
      @NonNull TextView discountDelimiter, @NonNull TextView discountRate,
      @NonNull TextView engModeInfoView, @NonNull TextView infoCoupangPrice,
      @NonNull TextView infoOriginalPrice, @NonNull TextView infoTitle,
      @NonNull TextView itemBundleInfo, @NonNull TextView itemCriteriaInfo,
      @NonNull ImageView itemImage, @NonNull LinearLayout subscribeInfoLayout,
      @NonNull ImageView optionButton, @NonNull View optionButtonClickArea,
      @NonNull FrameLayout optionButtonClickContainer, @NonNull FrameLayout optionButtonContainer,
      @NonNull TextView outOfStockInfo, @NonNull LinearLayout priceInfoLayout,
      @NonNull TextView saleStatusText, @NonNull LegoContainerView sduiDeliveryBadge,
      @NonNull LinearLayout statusLayout, @NonNull TextView subscribeSalePrice,
      @NonNull TextView subscribeSalePricePrefix, @NonNull ImageView subscribeSubscriptionBadge,
      @NonNull ImageView subscribeSubscriptionLargeBadge,
      @NonNull TextView subscriptionDiscountRate, @NonNull TextView textDisplayAttr) {
    this.rootView = rootView;
    this.benefitShippingText = benefitShippingText;
    this.bottomLine = bottomLine;
    this.addCartButton = addCartButton;
    this.deleteButton = deleteButton;
    this.checkBox = checkBox;
    this.coupangPriceLayout = coupangPriceLayout;
    this.couponPricePrefix = couponPricePrefix;
    this.dawnOnlyText = dawnOnlyText;
    this.deliveryBadge = deliveryBadge;
    this.detailPriceInfoLayout = detailPriceInfoLayout;
    this.discountDelimiter = discountDelimiter;
    this.discountRate = discountRate;
    this.engModeInfoView = engModeInfoView;
    this.infoCoupangPrice = infoCoupangPrice;
    this.infoOriginalPrice = infoOriginalPrice;
    this.infoTitle = infoTitle;
    this.itemBundleInfo = itemBundleInfo;
    this.itemCriteriaInfo = itemCriteriaInfo;
    this.itemImage = itemImage;
    this.subscribeInfoLayout = subscribeInfoLayout;
    this.optionButton = optionButton;
    this.optionButtonClickArea = optionButtonClickArea;
    this.optionButtonClickContainer = optionButtonClickContainer;
    this.optionButtonContainer = optionButtonContainer;
    this.outOfStockInfo = outOfStockInfo;
    this.priceInfoLayout = priceInfoLayout;
    this.saleStatusText = saleStatusText;
    this.sduiDeliveryBadge = sduiDeliveryBadge;
    this.statusLayout = statusLayout;
    this.subscribeSalePrice = subscribeSalePrice;
    this.subscribeSalePricePrefix = subscribeSalePricePrefix;
    this.subscribeSubscriptionBadge = subscribeSubscriptionBadge;
    this.subscribeSubscriptionLargeBadge = subscribeSubscriptionLargeBadge;
    this.subscriptionDiscountRate = subscriptionDiscountRate;
    this.textDisplayAttr = textDisplayAttr;
  }

  /**
   * The RelativeLayout return type narrows the interface's View, so callers can use RelativeLayout
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passing parent with attachToParent false lets the inflater build the root's layout params from
   * parent while leaving the root detached. When attachToParent is true, parent must be non-null,
   * since addView is then called on it.
   */
  @NonNull
  public static ItemWishListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_wish_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding the new root rather than parent keeps the lookups inside this item's own view tree,
    // even if the parent holds other items with the same ids.
    return bind(root);
  }

  @NonNull
  public static ItemWishListBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id for the error message.
    int id;
    // Example: in a layout without btn_delete, the lookups for benefit_shipping_text, bottom_line
    // and btn_add_cart succeed. id then holds R.id.btn_delete, the null result exits the block,
    // and the exception names btn_delete while the remaining 31 ids are never checked.
    missingId: {
      id = R.id.benefit_shipping_text;
      // findChildViewById searches rootView's descendants and returns the result through an
      // unchecked generic type. A view of the wrong class therefore fails with a
      // ClassCastException at this assignment, not with the missing-view message.
      TextView benefitShippingText = ViewBindings.findChildViewById(rootView, id);
      if (benefitShippingText == null) {
        break missingId;
      }

      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.btn_add_cart;
      Button addCartButton = ViewBindings.findChildViewById(rootView, id);
      if (addCartButton == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      Button deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.check_box;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      // Each step reassigns id before its lookup, so when a lookup fails, id still names the view
      // that was not found.
      id = R.id.coupang_price_layout;
      LinearLayout coupangPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (coupangPriceLayout == null) {
        break missingId;
      }

      id = R.id.coupon_price_prefix;
      TextView couponPricePrefix = ViewBindings.findChildViewById(rootView, id);
      if (couponPricePrefix == null) {
        break missingId;
      }

      id = R.id.dawn_only_text;
      TextView dawnOnlyText = ViewBindings.findChildViewById(rootView, id);
      if (dawnOnlyText == null) {
        break missingId;
      }

      id = R.id.delivery_badge;
      ImageView deliveryBadge = ViewBindings.findChildViewById(rootView, id);
      if (deliveryBadge == null) {
        break missingId;
      }

      id = R.id.detail_price_info_layout;
      LinearLayout detailPriceInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailPriceInfoLayout == null) {
        break missingId;
      }

      id = R.id.discount_delimiter;
      TextView discountDelimiter = ViewBindings.findChildViewById(rootView, id);
      if (discountDelimiter == null) {
        break missingId;
      }

      id = R.id.discount_rate;
      TextView discountRate = ViewBindings.findChildViewById(rootView, id);
      if (discountRate == null) {
        break missingId;
      }

      id = R.id.eng_mode_info_view;
      TextView engModeInfoView = ViewBindings.findChildViewById(rootView, id);
      if (engModeInfoView == null) {
        break missingId;
      }

      id = R.id.info_coupang_price;
      TextView infoCoupangPrice = ViewBindings.findChildViewById(rootView, id);
      if (infoCoupangPrice == null) {
        break missingId;
      }

      id = R.id.info_original_price;
      TextView infoOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (infoOriginalPrice == null) {
        break missingId;
      }

      id = R.id.info_title;
      TextView infoTitle = ViewBindings.findChildViewById(rootView, id);
      if (infoTitle == null) {
        break missingId;
      }

      id = R.id.item_bundle_info;
      TextView itemBundleInfo = ViewBindings.findChildViewById(rootView, id);
      if (itemBundleInfo == null) {
        break missingId;
      }

      id = R.id.item_criteria_info;
      TextView itemCriteriaInfo = ViewBindings.findChildViewById(rootView, id);
      if (itemCriteriaInfo == null) {
        break missingId;
      }

      // All three ImageView lookups (delivery_badge, item_image, option_button) and the two
      // subscription badge lookups below are separate ids; none share a view.
      id = R.id.item_image;
      ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.layout_subscribe_info;
      LinearLayout subscribeInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (subscribeInfoLayout == null) {
        break missingId;
      }

      id = R.id.option_button;
      ImageView optionButton = ViewBindings.findChildViewById(rootView, id);
      if (optionButton == null) {
        break missingId;
      }

      id = R.id.option_button_click_area;
      View optionButtonClickArea = ViewBindings.findChildViewById(rootView, id);
      if (optionButtonClickArea == null) {
        break missingId;
      }

      id = R.id.option_button_click_container;
      FrameLayout optionButtonClickContainer = ViewBindings.findChildViewById(rootView, id);
      if (optionButtonClickContainer == null) {
        break missingId;
      }

      id = R.id.option_button_container;
      FrameLayout optionButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (optionButtonContainer == null) {
        break missingId;
      }

      id = R.id.out_of_stock_info;
      TextView outOfStockInfo = ViewBindings.findChildViewById(rootView, id);
      if (outOfStockInfo == null) {
        break missingId;
      }

      id = R.id.price_info_layout;
      LinearLayout priceInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceInfoLayout == null) {
        break missingId;
      }

      id = R.id.sale_status_text;
      TextView saleStatusText = ViewBindings.findChildViewById(rootView, id);
      if (saleStatusText == null) {
        break missingId;
      }

      // The declared type LegoContainerView is what the caller receives; if the view at
      // sdui_delivery_badge is another class, this line throws before the null check.
      id = R.id.sdui_delivery_badge;
      LegoContainerView sduiDeliveryBadge = ViewBindings.findChildViewById(rootView, id);
      if (sduiDeliveryBadge == null) {
        break missingId;
      }

      id = R.id.status_layout;
      LinearLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.subscribe_sale_price;
      TextView subscribeSalePrice = ViewBindings.findChildViewById(rootView, id);
      if (subscribeSalePrice == null) {
        break missingId;
      }

      id = R.id.subscribe_sale_price_prefix;
      TextView subscribeSalePricePrefix = ViewBindings.findChildViewById(rootView, id);
      if (subscribeSalePricePrefix == null) {
        break missingId;
      }

      id = R.id.subscribe_subscription_badge;
      ImageView subscribeSubscriptionBadge = ViewBindings.findChildViewById(rootView, id);
      if (subscribeSubscriptionBadge == null) {
        break missingId;
      }

      id = R.id.subscribe_subscription_large_badge;
      ImageView subscribeSubscriptionLargeBadge = ViewBindings.findChildViewById(rootView, id);
      if (subscribeSubscriptionLargeBadge == null) {
        break missingId;
      }

      id = R.id.subscription_discount_rate;
      TextView subscriptionDiscountRate = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionDiscountRate == null) {
        break missingId;
      }

      // Last lookup; reaching the constructor below means all 35 ids were found.
      id = R.id.text_display_attr;
      TextView textDisplayAttr = ViewBindings.findChildViewById(rootView, id);
      if (textDisplayAttr == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds; a root that is not a RelativeLayout throws
      // ClassCastException rather than the missing-view error.
      return new ItemWishListBinding((RelativeLayout) rootView, benefitShippingText, bottomLine,
          addCartButton, deleteButton, checkBox, coupangPriceLayout, couponPricePrefix,
          dawnOnlyText, deliveryBadge, detailPriceInfoLayout, discountDelimiter, discountRate,
          engModeInfoView, infoCoupangPrice, infoOriginalPrice, infoTitle, itemBundleInfo,
          itemCriteriaInfo, itemImage, subscribeInfoLayout, optionButton, optionButtonClickArea,
          optionButtonClickContainer, optionButtonContainer, outOfStockInfo, priceInfoLayout,
          saleStatusText, sduiDeliveryBadge, statusLayout, subscribeSalePrice,
          subscribeSalePricePrefix, subscribeSubscriptionBadge, subscribeSubscriptionLargeBadge,
          subscriptionDiscountRate, textDisplayAttr);
    }
    // Resolves the failing id to its package:type/entry name so the message identifies the view by
    // its layout id instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

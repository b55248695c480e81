/*
 * Binds the item_recently_viewed_list layout, a RelativeLayout row of text, image, layout and
 * divider views. inflate builds the view tree and passes its root to bind. bind looks up each
 * child id in a fixed order inside a labeled block. Only when every lookup succeeds does it cast
 * the root and call the private constructor, which stores each view in a final public field. The
 * first id not found stops the lookups and is reported by name in a NullPointerException, so a
 * caller gets either a fully populated binding or an exception.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.LegoContainerView;
import com.google.android.flexbox.FlexboxLayout;

/**
 * Implements ViewBinding so generic code can reach the row root through getRoot without knowing
 * this layout.
 */
public final class ItemRecentlyViewedListBinding implements ViewBinding {
  /**
   * Root of the bound row, returned by getRoot; bind casts it to RelativeLayout before storing it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * bind fills this from the view with id applied_coupon_sale_price_prefix; the field name and
   * that id differ, so search by the id when tracing it to the layout.
   */
  @NonNull
  public final TextView appliedCouponSalePrice;

  /**
   * Declared as plain View, so bind accepts any view class found under this id.
   */
  @NonNull
  public final View appliedCouponSalePricePrefixDivider;

  /**
   * Typed LinearLayout, so a LinearLayout subclass in the layout also binds, but another ViewGroup
   * class does not.
   */
  @NonNull
  public final LinearLayout benefitLayout;

  @NonNull
  public final TextView benefitText;

  @NonNull
  public final TextView bestSellerCategory;

  @NonNull
  public final ImageView bestSellerIcon;

  @NonNull
  public final TextView bestSellerText;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final ImageView deliveryBadge;

  /**
   * FlexboxLayout from the Google flexbox library; the view with this id must be that class or a
   * subclass.
   */
  @NonNull
  public final FlexboxLayout deliveryBenefitFlexBox;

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
  public final TextView itemCount;

  /**
   * Bound to id item_creteria_info, spelled that way in bind, so the layout must use the same
   * spelling.
   */
  @NonNull
  public final TextView itemCriteriaInfo;

  @NonNull
  public final TextView itemDescription;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final ImageView itemImageClip;

  @NonNull
  public final ImageView itemImageCornerTag;

  @NonNull
  public final LinearLayout layoutInfo;

  @NonNull
  public final TextView outOfStockInfo;

  @NonNull
  public final ImageView outOfStockSubscriptionDeliveryBadge;

  @NonNull
  public final TextView outOfStockSubscriptionDeliveryDiscountRate;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final TextView promiseDeliveryDate;

  @NonNull
  public final LinearLayout reviewSimpleInfo;

  @NonNull
  public final TextView saleStatusText;

  @NonNull
  public final LinearLayout salesPriceInfoLayout;

  /**
   * Typed as LegoContainerView, so the layout must declare that class or a subclass under id
   * sdui_badge.
   */
  @NonNull
  public final LegoContainerView sduiBadge;

  @NonNull
  public final TextView shippingText;

  @NonNull
  public final LinearLayout subscribeInfoLayoutOos;

  @NonNull
  public final LinearLayout subscribePriceInfoLayout;

  @NonNull
  public final LinearLayout subscribeSaleLayoutOos;

  @NonNull
  public final TextView subscribeSalePriceNotOutOfStock;

  @NonNull
  public final TextView subscribeSalePriceOutOfStock;

  @NonNull
  public final TextView subscribeSalePricePrefix;

  @NonNull
  public final ImageView subscribeSubscriptionBadge;

  @NonNull
  public final TextView subscriptionDiscountRate;

  @NonNull
  public final TextView subscriptionPromotionText;

  @NonNull
  public final TextView textDisplayAttr;

  /**
   * Like bottomLine and appliedCouponSalePricePrefixDivider, typed only as View.
   */
  @NonNull
  public final View topLine;

  /**
   * Private, so instances come only from bind, and from inflate through bind. The arguments are
   * positional and many share the TextView type, so reordering them still compiles but swaps views
   * between fields.
   */
  private ItemRecentlyViewedListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView appliedCouponSalePrice,
      @NonNull View appliedCouponSalePricePrefixDivider, @NonNull LinearLayout benefitLayout,
      @NonNull TextView benefitText, @NonNull TextView bestSellerCategory,
      @NonNull ImageView bestSellerIcon, @NonNull TextView bestSellerText,
      @NonNull View bottomLine, @NonNull ImageView deliveryBadge,
      @NonNull FlexboxLayout deliveryBenefitFlexBox, @NonNull TextView discountRate,
      @NonNull TextView engModeInfoView, @NonNull TextView infoCoupangPrice,
      @NonNull TextView infoOriginalPrice, @NonNull TextView infoTitle,
      @NonNull TextView itemBundleInfo, @NonNull TextView itemCount,
      @NonNull TextView itemCriteriaInfo, @NonNull TextView itemDescription,
      @NonNull ImageView itemImage, @NonNull ImageView itemImageClip,
      @NonNull ImageView itemImageCornerTag, @NonNull LinearLayout layoutInfo,
      @NonNull TextView outOfStockInfo, @NonNull ImageView outOfStockSubscriptionDeliveryBadge,
      @NonNull TextView outOfStockSubscriptionDeliveryDiscountRate,
      @NonNull LinearLayout priceLayout, @NonNull TextView promiseDeliveryDate,
      @NonNull LinearLayout reviewSimpleInfo, @NonNull TextView saleStatusText,
      @NonNull LinearLayout salesPriceInfoLayout, @NonNull LegoContainerView sduiBadge,
      @NonNull TextView shippingText, @NonNull LinearLayout subscribeInfoLayoutOos,
      @NonNull LinearLayout subscribePriceInfoLayout, @NonNull LinearLayout subscribeSaleLayoutOos,
      @NonNull TextView subscribeSalePriceNotOutOfStock,
      @NonNull TextView subscribeSalePriceOutOfStock, @NonNull TextView subscribeSalePricePrefix,
      @NonNull ImageView subscribeSubscriptionBadge, @NonNull TextView subscriptionDiscountRate,
      @NonNull TextView subscriptionPromotionText, @NonNull TextView textDisplayAttr,
      @NonNull View topLine) {
    // Each field is final and assigned once here, so a binding never changes which view a field
    // refers to.
    this.rootView = rootView;
    this.appliedCouponSalePrice = appliedCouponSalePrice;
    this.appliedCouponSalePricePrefixDivider = appliedCouponSalePricePrefixDivider;
    this.benefitLayout = benefitLayout;
    this.benefitText = benefitText;
    this.bestSellerCategory = bestSellerCategory;
    this.bestSellerIcon = bestSellerIcon;
    this.bestSellerText = bestSellerText;
    this.bottomLine = bottomLine;
    this.deliveryBadge = deliveryBadge;
    this.deliveryBenefitFlexBox = deliveryBenefitFlexBox;
    this.discountRate = discountRate;
    this.engModeInfoView = engModeInfoView;
    this.infoCoupangPrice = infoCoupangPrice;
    this.infoOriginalPrice = infoOriginalPrice;
    this.infoTitle = infoTitle;
    this.itemBundleInfo = itemBundleInfo;
    this.itemCount = itemCount;
    this.itemCriteriaInfo = itemCriteriaInfo;
    this.itemDescription = itemDescription;
    this.itemImage = itemImage;
    this.itemImageClip = itemImageClip;
    this.itemImageCornerTag = itemImageCornerTag;
    this.layoutInfo = layoutInfo;
    this.outOfStockInfo = outOfStockInfo;
    this.outOfStockSubscriptionDeliveryBadge = outOfStockSubscriptionDeliveryBadge;
    this.outOfStockSubscriptionDeliveryDiscountRate = outOfStockSubscriptionDeliveryDiscountRate;
    this.priceLayout = priceLayout;
    this.promiseDeliveryDate = promiseDeliveryDate;
    this.reviewSimpleInfo = reviewSimpleInfo;
    this.saleStatusText = saleStatusText;
    this.salesPriceInfoLayout = salesPriceInfoLayout;
    this.sduiBadge = sduiBadge;
    this.shippingText = shippingText;
    this.subscribeInfoLayoutOos = subscribeInfoLayoutOos;
    this.subscribePriceInfoLayout = subscribePriceInfoLayout;
    this.subscribeSaleLayoutOos = subscribeSaleLayoutOos;
    this.subscribeSalePriceNotOutOfStock = subscribeSalePriceNotOutOfStock;
    this.subscribeSalePriceOutOfStock = subscribeSalePriceOutOfStock;
    this.subscribeSalePricePrefix = subscribeSalePricePrefix;
    this.subscribeSubscriptionBadge = subscribeSubscriptionBadge;
    this.subscriptionDiscountRate = subscriptionDiscountRate;
    this.subscriptionPromotionText = subscriptionPromotionText;
    this.textDisplayAttr = textDisplayAttr;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns RelativeLayout rather than View, so callers can use RelativeLayout methods without a
    // cast.
    return rootView;
  }

  /**
   * Used when the caller holds a LayoutInflater but no view yet; a caller that already has the
   * inflated row can call bind directly.
   */
  @NonNull
  public static ItemRecentlyViewedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for the root. attachToRoot is
    // false, so the call returns the row itself rather than parent, which bind needs.
    View root = inflater.inflate(R.layout.item_recently_viewed_list, parent, false);
    // Attaching here requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      // addView(View) keeps the layout params the inflater created from parent, so the row keeps
      // its declared size inside parent.
      parent.addView(root);
    }
    // bind runs after any attach, so if a child is missing the exception is thrown even though the
    // row has already been added to parent.
    return bind(root);
  }

  /**
   * Works on any inflated view whose subtree contains all 44 required ids; it inflates nothing
   * itself.
   */
  @NonNull
  public static ItemRecentlyViewedListBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value survives a break and can name the
    // missing view.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first miss. For example, if both
      // benefit_text and top_line are absent, the break at benefit_text leaves id at benefit_text,
      // and only that name appears in the message.
      id = R.id.applied_coupon_sale_price_prefix;
      // findChildViewById is generic, so its result is cast to the declared variable type at this
      // assignment; a view found under this id but of another class throws ClassCastException
      // instead of reaching the null check.
      TextView appliedCouponSalePrice = ViewBindings.findChildViewById(rootView, id);
      if (appliedCouponSalePrice == null) {
        break missingId;
      }

      id = R.id.applied_coupon_sale_price_prefix_divider;
      // A View-typed target accepts whatever class the layout uses for this id, so only its
      // absence can fail here.
      View appliedCouponSalePricePrefixDivider = ViewBindings.findChildViewById(rootView, id);
      if (appliedCouponSalePricePrefixDivider == null) {
        break missingId;
      }

      id = R.id.benefit_layout;
      LinearLayout benefitLayout = ViewBindings.findChildViewById(rootView, id);
      if (benefitLayout == null) {
        break missingId;
      }

      id = R.id.benefit_text;
      TextView benefitText = ViewBindings.findChildViewById(rootView, id);
      if (benefitText == null) {
        break missingId;
      }

      id = R.id.best_seller_category;
      TextView bestSellerCategory = ViewBindings.findChildViewById(rootView, id);
      if (bestSellerCategory == null) {
        break missingId;
      }

      id = R.id.best_seller_icon;
      ImageView bestSellerIcon = ViewBindings.findChildViewById(rootView, id);
      if (bestSellerIcon == null) {
        break missingId;
      }

      id = R.id.best_seller_text;
      TextView bestSellerText = ViewBindings.findChildViewById(rootView, id);
      if (bestSellerText == null) {
        break missingId;
      }

      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.delivery_badge;
      ImageView deliveryBadge = ViewBindings.findChildViewById(rootView, id);
      if (deliveryBadge == null) {
        break missingId;
      }

      id = R.id.delivery_benefit_flex_box;
      FlexboxLayout deliveryBenefitFlexBox = ViewBindings.findChildViewById(rootView, id);
      if (deliveryBenefitFlexBox == null) {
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

      id = R.id.item_count;
      TextView itemCount = ViewBindings.findChildViewById(rootView, id);
      if (itemCount == null) {
        break missingId;
      }

      id = R.id.item_creteria_info;
      TextView itemCriteriaInfo = ViewBindings.findChildViewById(rootView, id);
      if (itemCriteriaInfo == null) {
        break missingId;
      }

      id = R.id.item_description;
      TextView itemDescription = ViewBindings.findChildViewById(rootView, id);
      if (itemDescription == null) {
        break missingId;
      }

      id = R.id.item_image;
      ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.item_image_clip;
      ImageView itemImageClip = ViewBindings.findChildViewById(rootView, id);
      if (itemImageClip == null) {
        break missingId;
      }

      id = R.id.item_image_corner_tag;
      ImageView itemImageCornerTag = ViewBindings.findChildViewById(rootView, id);
      if (itemImageCornerTag == null) {
        break missingId;
      }

      id = R.id.layout_info;
      LinearLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      // Every id is required no matter what the row will display; bind has no optional lookups.
      id = R.id.out_of_stock_info;
      TextView outOfStockInfo = ViewBindings.findChildViewById(rootView, id);
      if (outOfStockInfo == null) {
        break missingId;
      }

      id = R.id.out_of_stock_subscription_delivery_badge;
      ImageView outOfStockSubscriptionDeliveryBadge = ViewBindings.findChildViewById(rootView, id);
      if (outOfStockSubscriptionDeliveryBadge == null) {
        break missingId;
      }

      id = R.id.out_of_stock_subscription_delivery_discount_rate;
      TextView outOfStockSubscriptionDeliveryDiscountRate = ViewBindings.findChildViewById(rootView, id);
      if (outOfStockSubscriptionDeliveryDiscountRate == null) {
        break missingId;
      }

      id = R.id.price_layout;
      LinearLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.promise_delivery_date;
      TextView promiseDeliveryDate = ViewBindings.findChildViewById(rootView, id);
      if (promiseDeliveryDate == null) {
        break missingId;
      }

      id = R.id.review_simple_info;
      LinearLayout reviewSimpleInfo = ViewBindings.findChildViewById(rootView, id);
      if (reviewSimpleInfo == null) {
        break missingId;
      }

      id = R.id.sale_status_text;
      TextView saleStatusText = ViewBindings.findChildViewById(rootView, id);
      if (saleStatusText == null) {
        break missingId;
      }

      id = R.id.sales_price_info_layout;
      LinearLayout salesPriceInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (salesPriceInfoLayout == null) {
        break missingId;
      }

      id = R.id.sdui_badge;
      LegoContainerView sduiBadge = ViewBindings.findChildViewById(rootView, id);
      if (sduiBadge == null) {
        break missingId;
      }

      id = R.id.shipping_text;
      TextView shippingText = ViewBindings.findChildViewById(rootView, id);
      if (shippingText == null) {
        break missingId;
      }

      id = R.id.subscribe_info_layout_oos;
      LinearLayout subscribeInfoLayoutOos = ViewBindings.findChildViewById(rootView, id);
      if (subscribeInfoLayoutOos == null) {
        break missingId;
      }

      id = R.id.subscribe_price_info_layout;
      LinearLayout subscribePriceInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (subscribePriceInfoLayout == null) {
        break missingId;
      }

      id = R.id.subscribe_sale_layout_oos;
      LinearLayout subscribeSaleLayoutOos = ViewBindings.findChildViewById(rootView, id);
      if (subscribeSaleLayoutOos == null) {
        break missingId;
      }

      id = R.id.subscribe_sale_price_not_out_of_stock;
      TextView subscribeSalePriceNotOutOfStock = ViewBindings.findChildViewById(rootView, id);
      if (subscribeSalePriceNotOutOfStock == null) {
        break missingId;
      }

      id = R.id.subscribe_sale_price_out_of_stock;
      TextView subscribeSalePriceOutOfStock = ViewBindings.findChildViewById(rootView, id);
      if (subscribeSalePriceOutOfStock == null) {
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

      id = R.id.subscription_discount_rate;
      TextView subscriptionDiscountRate = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionDiscountRate == null) {
        break missingId;
      }

      id = R.id.subscription_promotion_text;
      TextView subscriptionPromotionText = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionPromotionText == null) {
        break missingId;
      }

      id = R.id.text_display_attr;
      TextView textDisplayAttr = ViewBindings.findChildViewById(rootView, id);
      if (textDisplayAttr == null) {
        break missingId;
      }

      // This is the last lookup, so a break here leaves id at top_line only when every earlier
      // view was found.
      id = R.id.top_line;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all lookups succeed. A root of another type
      // whose children are all present therefore throws ClassCastException instead of the
      // missing-view exception.
      return new ItemRecentlyViewedListBinding((RelativeLayout) rootView, appliedCouponSalePrice,
          appliedCouponSalePricePrefixDivider, benefitLayout, benefitText, bestSellerCategory,
          bestSellerIcon, bestSellerText, bottomLine, deliveryBadge, deliveryBenefitFlexBox,
          discountRate, engModeInfoView, infoCoupangPrice, infoOriginalPrice, infoTitle,
          itemBundleInfo, itemCount, itemCriteriaInfo, itemDescription, itemImage, itemImageClip,
          itemImageCornerTag, layoutInfo, outOfStockInfo, outOfStockSubscriptionDeliveryBadge,
          outOfStockSubscriptionDeliveryDiscountRate, priceLayout, promiseDeliveryDate,
          reviewSimpleInfo, saleStatusText, salesPriceInfoLayout, sduiBadge, shippingText,
          subscribeInfoLayoutOos, subscribePriceInfoLayout, subscribeSaleLayoutOos,
          subscribeSalePriceNotOutOfStock, subscribeSalePriceOutOfStock, subscribeSalePricePrefix,
          subscribeSubscriptionBadge, subscriptionDiscountRate, subscriptionPromotionText,
          textDisplayAttr, topLine);
    }
    // getResourceName turns the integer id into its full resource name, of the form
    // package:type/entry, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound row.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

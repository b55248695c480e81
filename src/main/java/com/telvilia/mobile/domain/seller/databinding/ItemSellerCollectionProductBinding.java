/*
 * Gives typed references to the many views of one seller collection product item: image, badges,
 * best-price and best-seller rows, cash-back and coupon benefits, rating, sale status, option area
 * and price info. inflate builds R.layout.item_seller_collection_product and passes the root to
 * bind. bind looks up every required id in sequence, and stops at the first one missing with a
 * NullPointerException that names it. The price area is not stored as a view: bind wraps the view
 * found at item_price_info in an IncSellerGridPriceLayoutBinding, and that nested holder is kept
 * instead. The root is a RelativeLayout, also exposed as contentLayout, and all fields are final.
 */
package com.telvilia.mobile.domain.seller.databinding;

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

import com.telvilia.mobile.commonui.widget.review.RatingStarView;
import com.telvilia.mobile.domain.seller.R;

public final class ItemSellerCollectionProductBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView badgeText;

  @NonNull
  public final TextView benefitBadgeText;

  @NonNull
  public final ImageView bestPriceBadge;

  @NonNull
  public final LinearLayout bestPriceLayout;

  /**
   * Declared as plain View, so any class of view under best_price_layout_separator satisfies bind.
   */
  @NonNull
  public final View bestPriceLayoutSeparator;

  @NonNull
  public final View bestPriceSeparator;

  @NonNull
  public final LinearLayout bestSellerBadgeLayout;

  @NonNull
  public final TextView bestSellerCategory;

  @NonNull
  public final ImageView bestSellerIcon;

  @NonNull
  public final TextView bestSellerText;

  @NonNull
  public final TextView cartStatusText;

  @NonNull
  public final RelativeLayout compareAddButton;

  @NonNull
  public final ImageView compareAddIcon;

  @NonNull
  public final ImageView contextualMenuButton;

  @NonNull
  public final TextView extraInfo;

  /**
   * Found by its own id grid_content under the root; it is a different view from contentLayout,
   * which is the root itself.
   */
  @NonNull
  public final RelativeLayout gridContent;

  @NonNull
  public final ImageView iconCashBack;

  @NonNull
  public final ImageView iconCoupon;

  @NonNull
  public final TextView infoTitle;

  @NonNull
  public final View itemBaseLine;

  @NonNull
  public final ImageView itemImage;

  /**
   * A nested binding rather than a view: callers reach the price views through this object's own
   * fields. Its root is the view bind found at item_price_info.
   */
  @NonNull
  public final IncSellerGridPriceLayoutBinding itemPriceInfo;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final LinearLayout benefitInfoLayout;

  @NonNull
  public final LinearLayout cashBackLayout;

  @NonNull
  public final LinearLayout couponLayout;

  @NonNull
  public final RelativeLayout optionLayout;

  @NonNull
  public final LinearLayout optionInfoLayout;

  @NonNull
  public final LinearLayout ratingLayout;

  @NonNull
  public final RelativeLayout saleStatusLayout;

  @NonNull
  public final TextView promisedDeliveryDateText;

  @NonNull
  public final TextView ratingCount;

  @NonNull
  public final RatingStarView ratingStarView;

  @NonNull
  public final TextView saleStatusPostfix;

  @NonNull
  public final TextView saleStatusPrefix;

  @NonNull
  public final TextView soldCount;

  @NonNull
  public final TextView textCashBack;

  @NonNull
  public final TextView textCoupon;

  @NonNull
  public final TextView textDisplayAttr;

  @NonNull
  public final ImageView topBrandBadge;

  /**
   * Only stores arguments. Argument order matters because many neighbouring parameters share a
   * type; swapping two TextViews here, for example saleStatusPostfix and saleStatusPrefix, would
   * still compile but bind the wrong views.
   */
  private ItemSellerCollectionProductBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView badgeText, @NonNull TextView benefitBadgeText,
      @NonNull ImageView bestPriceBadge, @NonNull LinearLayout bestPriceLayout,
      @NonNull View bestPriceLayoutSeparator, @NonNull View bestPriceSeparator,
      @NonNull LinearLayout bestSellerBadgeLayout, @NonNull TextView bestSellerCategory,
      @NonNull ImageView bestSellerIcon, @NonNull TextView bestSellerText,
      @NonNull TextView cartStatusText, @NonNull RelativeLayout compareAddButton,
      @NonNull ImageView compareAddIcon, @NonNull ImageView contextualMenuButton,
      @NonNull TextView extraInfo, @NonNull RelativeLayout gridContent,
      @NonNull ImageView iconCashBack, @NonNull ImageView iconCoupon, @NonNull TextView infoTitle,
      @NonNull View itemBaseLine, @NonNull ImageView itemImage,
      @NonNull IncSellerGridPriceLayoutBinding itemPriceInfo,
      @NonNull RelativeLayout contentLayout, @NonNull LinearLayout benefitInfoLayout,
      @NonNull LinearLayout cashBackLayout, @NonNull LinearLayout couponLayout,
      @NonNull RelativeLayout optionLayout, @NonNull LinearLayout optionInfoLayout,
      @NonNull LinearLayout ratingLayout, @NonNull RelativeLayout saleStatusLayout,
      @NonNull TextView promisedDeliveryDateText, @NonNull TextView ratingCount,
      @NonNull RatingStarView ratingStarView, @NonNull TextView saleStatusPostfix,
      @NonNull TextView saleStatusPrefix, @NonNull TextView soldCount,
      @NonNull TextView textCashBack, @NonNull TextView textCoupon,
      @NonNull TextView textDisplayAttr, @NonNull ImageView topBrandBadge) {
    this.rootView = rootView;
    this.badgeText = badgeText;
    this.benefitBadgeText = benefitBadgeText;
    this.bestPriceBadge = bestPriceBadge;
    this.bestPriceLayout = bestPriceLayout;
    this.bestPriceLayoutSeparator = bestPriceLayoutSeparator;
    this.bestPriceSeparator = bestPriceSeparator;
    this.bestSellerBadgeLayout = bestSellerBadgeLayout;
    this.bestSellerCategory = bestSellerCategory;
    this.bestSellerIcon = bestSellerIcon;
    this.bestSellerText = bestSellerText;
    this.cartStatusText = cartStatusText;
    this.compareAddButton = compareAddButton;
    this.compareAddIcon = compareAddIcon;
    this.contextualMenuButton = contextualMenuButton;
    this.extraInfo = extraInfo;
    this.gridContent = gridContent;
    this.iconCashBack = iconCashBack;
    this.iconCoupon = iconCoupon;
    this.infoTitle = infoTitle;
    this.itemBaseLine = itemBaseLine;
    this.itemImage = itemImage;
    this.itemPriceInfo = itemPriceInfo;
    this.contentLayout = contentLayout;
    this.benefitInfoLayout = benefitInfoLayout;
    this.cashBackLayout = cashBackLayout;
    this.couponLayout = couponLayout;
    this.optionLayout = optionLayout;
    this.optionInfoLayout = optionInfoLayout;
    this.ratingLayout = ratingLayout;
    this.saleStatusLayout = saleStatusLayout;
    this.promisedDeliveryDateText = promisedDeliveryDateText;
    this.ratingCount = ratingCount;
    this.ratingStarView = ratingStarView;
    this.saleStatusPostfix = saleStatusPostfix;
    this.saleStatusPrefix = saleStatusPrefix;
    this.soldCount = soldCount;
    this.textCashBack = textCashBack;
    this.textCoupon = textCoupon;
    this.textDisplayAttr = textDisplayAttr;
    this.topBrandBadge = topBrandBadge;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root as a RelativeLayout; the cast in bind fixes this type, so a layout whose
    // root is another class cannot be bound.
    return rootView;
  }

  @NonNull
  public static ItemSellerCollectionProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only for layout params and never attaches during inflation. When attachToParent
    // is true the root is added afterwards with addView, so parent must not be null then. The
    // returned holder comes from bind, so missing ids also surface from this method.
    View root = inflater.inflate(R.layout.item_seller_collection_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSellerCollectionProductBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // On break, id holds the id of the first failed lookup in the order below. If badge_text and
    // top_brand_badge are both absent, the message names badge_text, because it comes first and
    // the later check is never reached.
    missingId: {
      id = R.id.badge_text;
      TextView badgeText = ViewBindings.findChildViewById(rootView, id);
      if (badgeText == null) {
        break missingId;
      }

      id = R.id.benefit_badge_text;
      TextView benefitBadgeText = ViewBindings.findChildViewById(rootView, id);
      if (benefitBadgeText == null) {
        break missingId;
      }

      id = R.id.best_price_badge;
      ImageView bestPriceBadge = ViewBindings.findChildViewById(rootView, id);
      if (bestPriceBadge == null) {
        break missingId;
      }

      id = R.id.best_price_layout;
      LinearLayout bestPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (bestPriceLayout == null) {
        break missingId;
      }

      id = R.id.best_price_layout_separator;
      // Plain View lookups such as this one and item_base_line only check presence, not view
      // class.
      View bestPriceLayoutSeparator = ViewBindings.findChildViewById(rootView, id);
      if (bestPriceLayoutSeparator == null) {
        break missingId;
      }

      id = R.id.best_price_separator;
      View bestPriceSeparator = ViewBindings.findChildViewById(rootView, id);
      if (bestPriceSeparator == null) {
        break missingId;
      }

      id = R.id.best_seller_badge_layout;
      LinearLayout bestSellerBadgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (bestSellerBadgeLayout == null) {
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

      id = R.id.cart_status_text;
      TextView cartStatusText = ViewBindings.findChildViewById(rootView, id);
      if (cartStatusText == null) {
        break missingId;
      }

      id = R.id.compare_add_button;
      RelativeLayout compareAddButton = ViewBindings.findChildViewById(rootView, id);
      if (compareAddButton == null) {
        break missingId;
      }

      id = R.id.compare_add_icon;
      ImageView compareAddIcon = ViewBindings.findChildViewById(rootView, id);
      if (compareAddIcon == null) {
        break missingId;
      }

      id = R.id.contextual_menu_button;
      ImageView contextualMenuButton = ViewBindings.findChildViewById(rootView, id);
      if (contextualMenuButton == null) {
        break missingId;
      }

      id = R.id.extra_info;
      TextView extraInfo = ViewBindings.findChildViewById(rootView, id);
      if (extraInfo == null) {
        break missingId;
      }

      id = R.id.grid_content;
      RelativeLayout gridContent = ViewBindings.findChildViewById(rootView, id);
      if (gridContent == null) {
        break missingId;
      }

      id = R.id.icon_cash_back;
      ImageView iconCashBack = ViewBindings.findChildViewById(rootView, id);
      if (iconCashBack == null) {
        break missingId;
      }

      id = R.id.icon_coupon;
      ImageView iconCoupon = ViewBindings.findChildViewById(rootView, id);
      if (iconCoupon == null) {
        break missingId;
      }

      id = R.id.info_title;
      TextView infoTitle = ViewBindings.findChildViewById(rootView, id);
      if (infoTitle == null) {
        break missingId;
      }

      id = R.id.item_base_line;
      View itemBaseLine = ViewBindings.findChildViewById(rootView, id);
      if (itemBaseLine == null) {
        break missingId;
      }

      id = R.id.item_image;
      ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      // Looked up as a plain View because it is the root of an included layout, not a widget this
      // class reads directly.
      id = R.id.item_price_info;
      View itemPriceInfo = ViewBindings.findChildViewById(rootView, id);
      if (itemPriceInfo == null) {
        break missingId;
      }
      // The found view is handed to the nested binding's own bind. Only the returned holder is
      // passed to the constructor, so the raw item_price_info view is not kept as a field.
      IncSellerGridPriceLayoutBinding binditemPriceInfo = IncSellerGridPriceLayoutBinding.bind(itemPriceInfo);

      // Cast of the root, done after item_price_info is bound; a root of another class throws
      // ClassCastException here instead of the missing-view exception.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      // From here the ids carry a layout_ prefix: layout_benefit_info, layout_cash_back,
      // layout_coupon, layout_option, layout_option_info, layout_rating and layout_sale_status map
      // to fields ending in Layout.
      id = R.id.layout_benefit_info;
      LinearLayout benefitInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (benefitInfoLayout == null) {
        break missingId;
      }

      id = R.id.layout_cash_back;
      LinearLayout cashBackLayout = ViewBindings.findChildViewById(rootView, id);
      if (cashBackLayout == null) {
        break missingId;
      }

      id = R.id.layout_coupon;
      LinearLayout couponLayout = ViewBindings.findChildViewById(rootView, id);
      if (couponLayout == null) {
        break missingId;
      }

      id = R.id.layout_option;
      RelativeLayout optionLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionLayout == null) {
        break missingId;
      }

      id = R.id.layout_option_info;
      LinearLayout optionInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionInfoLayout == null) {
        break missingId;
      }

      id = R.id.layout_rating;
      LinearLayout ratingLayout = ViewBindings.findChildViewById(rootView, id);
      if (ratingLayout == null) {
        break missingId;
      }

      id = R.id.layout_sale_status;
      RelativeLayout saleStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (saleStatusLayout == null) {
        break missingId;
      }

      id = R.id.promised_delivery_date_text;
      TextView promisedDeliveryDateText = ViewBindings.findChildViewById(rootView, id);
      if (promisedDeliveryDateText == null) {
        break missingId;
      }

      id = R.id.rating_count;
      TextView ratingCount = ViewBindings.findChildViewById(rootView, id);
      if (ratingCount == null) {
        break missingId;
      }

      // Assigned into RatingStarView through the generic return of findChildViewById, so a plain
      // view under this id would fail the cast.
      id = R.id.rating_star_view;
      RatingStarView ratingStarView = ViewBindings.findChildViewById(rootView, id);
      if (ratingStarView == null) {
        break missingId;
      }

      // The postfix lookup comes before the prefix one, so if both are missing the message names
      // sale_status_postfix.
      id = R.id.sale_status_postfix;
      TextView saleStatusPostfix = ViewBindings.findChildViewById(rootView, id);
      if (saleStatusPostfix == null) {
        break missingId;
      }

      id = R.id.sale_status_prefix;
      TextView saleStatusPrefix = ViewBindings.findChildViewById(rootView, id);
      if (saleStatusPrefix == null) {
        break missingId;
      }

      id = R.id.sold_count;
      TextView soldCount = ViewBindings.findChildViewById(rootView, id);
      if (soldCount == null) {
        break missingId;
      }

      id = R.id.text_cash_back;
      TextView textCashBack = ViewBindings.findChildViewById(rootView, id);
      if (textCashBack == null) {
        break missingId;
      }

      id = R.id.text_coupon;
      TextView textCoupon = ViewBindings.findChildViewById(rootView, id);
      if (textCoupon == null) {
        break missingId;
      }

      id = R.id.text_display_attr;
      TextView textDisplayAttr = ViewBindings.findChildViewById(rootView, id);
      if (textDisplayAttr == null) {
        break missingId;
      }

      // Last check; reaching the next statement means every required id resolved to a non-null
      // view.
      id = R.id.top_brand_badge;
      ImageView topBrandBadge = ViewBindings.findChildViewById(rootView, id);
      if (topBrandBadge == null) {
        break missingId;
      }

      // Passes the root cast again for rootView along with contentLayout, so both fields hold the
      // same RelativeLayout. The nested price holder goes in the itemPriceInfo position.
      return new ItemSellerCollectionProductBinding((RelativeLayout) rootView, badgeText,
          benefitBadgeText, bestPriceBadge, bestPriceLayout, bestPriceLayoutSeparator,
          bestPriceSeparator, bestSellerBadgeLayout, bestSellerCategory, bestSellerIcon,
          bestSellerText, cartStatusText, compareAddButton, compareAddIcon, contextualMenuButton,
          extraInfo, gridContent, iconCashBack, iconCoupon, infoTitle, itemBaseLine, itemImage,
          binditemPriceInfo, contentLayout, benefitInfoLayout, cashBackLayout, couponLayout,
          optionLayout, optionInfoLayout, ratingLayout, saleStatusLayout, promisedDeliveryDateText,
          ratingCount, ratingStarView, saleStatusPostfix, saleStatusPrefix, soldCount,
          textCashBack, textCoupon, textDisplayAttr, topBrandBadge);
    }
    // Turns the failing id into its full resource name, for example one ending in
    // ":id/rating_count" when that text is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the failure as a NullPointerException carrying that name, so callers cannot tell it
    // apart from other null errors by type alone, only by its message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds every view field of SellerGridItemView.ViewHolderItem to the matching child of an inflated
 * item layout, and clears them again. The constructor does all the lookups at once, each one
 * required, so a layout without one of these ids fails right away instead of leaving a null field
 * for later code to hit. unbind() reverses the work: it drops the holder reference and sets every
 * field back to null. Calls must come in order: construct first, then unbind exactly once, since a
 * second unbind throws.
 */
package com.telvilia.mobile.domain.seller.widget.collection.product;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.common.widget.review.RatingStarView;
import com.telvilia.mobile.domain.seller.R;

/**
 * ButterKnife.bind finds this class by name, as the holder's class name plus the _ViewBinding
 * suffix, and calls its (target, source) constructor, so the name and the constructor signature
 * must stay as they are.
 */
public class SellerGridItemView$ViewHolderItem_ViewBinding implements Unbinder {
  /**
   * The holder whose fields were filled; null once unbind() has run, which is how a second unbind
   * is detected.
   */
  private SellerGridItemView.ViewHolderItem target;

  /**
   * source is the view searched for every id; the holder's constructor passes the inflated item
   * root. Lookups run top to bottom, so if one throws, the fields assigned before it stay set and
   * the rest stay null.
   */
  public SellerGridItemView$ViewHolderItem_ViewBinding(SellerGridItemView.ViewHolderItem target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException when the id is missing or the view
    // has another type; the quoted field text only feeds that message, so keep it in step with the
    // field name when renaming.
    target.thumbnailImage = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'thumbnailImage'", ImageView.class);
    // Typed only as View in the holder, so the untyped findRequiredView is enough and no cast
    // check is made; the same holds for the divider and the two separators below.
    target.compareAddButton = Utils.findRequiredView(source, R.id.compare_add_button, "field 'compareAddButton'");
    target.compareAddIcon = Utils.findRequiredViewAsType(source, R.id.compare_add_icon, "field 'compareAddIcon'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.info_title, "field 'title'", TextView.class);
    target.extraInfo = Utils.findRequiredViewAsType(source, R.id.extra_info, "field 'extraInfo'", TextView.class);
    target.displayAttr = Utils.findRequiredViewAsType(source, R.id.text_display_attr, "field 'displayAttr'", TextView.class);
    // Cast to TextView; if the layout ever changes this id to another widget type, the lookup
    // fails here rather than at bind time.
    target.coupangPrice = Utils.findRequiredViewAsType(source, R.id.coupang_sale_price_info, "field 'coupangPrice'", TextView.class);
    target.appliedCouponSalePricePrefix = Utils.findRequiredViewAsType(source, R.id.applied_coupon_sale_price_prefix, "field 'appliedCouponSalePricePrefix'", TextView.class);
    target.appliedCouponSalePricePrefixDivider = Utils.findRequiredView(source, R.id.applied_coupon_sale_price_prefix_divider, "field 'appliedCouponSalePricePrefixDivider'");
    target.discountRate = Utils.findRequiredViewAsType(source, R.id.discount_rate, "field 'discountRate'", TextView.class);
    target.originalPrice = Utils.findRequiredViewAsType(source, R.id.info_original_price, "field 'originalPrice'", TextView.class);
    target.unitPrice = Utils.findRequiredViewAsType(source, R.id.coupang_unit_price_info, "field 'unitPrice'", TextView.class);
    target.deliveryBadge = Utils.findRequiredViewAsType(source, R.id.delivery_badge, "field 'deliveryBadge'", ImageView.class);
    // The subscription block is checked as a LinearLayout, so the layout must keep that exact
    // container type for this id.
    target.subscribeBody = Utils.findRequiredViewAsType(source, R.id.layout_subscribe_info, "field 'subscribeBody'", LinearLayout.class);
    target.subscribe_priceInfo = Utils.findRequiredViewAsType(source, R.id.subscribe_sale_price, "field 'subscribe_priceInfo'", TextView.class);
    target.subscriptionDiscountRate = Utils.findRequiredViewAsType(source, R.id.subscription_discount_rate, "field 'subscriptionDiscountRate'", TextView.class);
    target.pddInformation = Utils.findRequiredViewAsType(source, R.id.promised_delivery_date_text, "field 'pddInformation'", TextView.class);
    target.soldCount = Utils.findRequiredViewAsType(source, R.id.sold_count, "field 'soldCount'", TextView.class);
    target.layoutRating = Utils.findRequiredViewAsType(source, R.id.layout_rating, "field 'layoutRating'", LinearLayout.class);
    // RatingStarView is a custom view, so the layout must declare that class under this id, not a
    // plain widget.
    target.ratingStarView = Utils.findRequiredViewAsType(source, R.id.rating_star_view, "field 'ratingStarView'", RatingStarView.class);
    target.ratingCount = Utils.findRequiredViewAsType(source, R.id.rating_count, "field 'ratingCount'", TextView.class);
    target.layoutBenefitInfo = Utils.findRequiredViewAsType(source, R.id.layout_benefit_info, "field 'layoutBenefitInfo'", LinearLayout.class);
    target.bestPriceLayout = Utils.findRequiredViewAsType(source, R.id.best_price_layout, "field 'bestPriceLayout'", LinearLayout.class);
    target.bestPriceBadge = Utils.findRequiredViewAsType(source, R.id.best_price_badge, "field 'bestPriceBadge'", ImageView.class);
    target.bestPriceSeparator = Utils.findRequiredView(source, R.id.best_price_separator, "field 'bestPriceSeparator'");
    target.bestPriceLayoutSeparator = Utils.findRequiredView(source, R.id.best_price_layout_separator, "field 'bestPriceLayoutSeparator'");
    target.benefitInfoLayout = Utils.findRequiredViewAsType(source, R.id.benefit_info_layout, "field 'benefitInfoLayout'", LinearLayout.class);
    target.benefitDollarSymbol = Utils.findRequiredViewAsType(source, R.id.benefit_dollar_symbol, "field 'benefitDollarSymbol'", TextView.class);
    target.benefitText = Utils.findRequiredViewAsType(source, R.id.benefit_text, "field 'benefitText'", TextView.class);
    target.badgeText = Utils.findRequiredViewAsType(source, R.id.badge_text, "field 'badgeText'", TextView.class);
    target.benefitBadgeText = Utils.findRequiredViewAsType(source, R.id.benefit_badge_text, "field 'benefitBadgeText'", TextView.class);
    target.priceInfoLayout = Utils.findRequiredViewAsType(source, R.id.price_info_layout, "field 'priceInfoLayout'", LinearLayout.class);
    // The only RelativeLayout lookup; changing the container type in the layout breaks the cast
    // check.
    target.layoutSaleStatus = Utils.findRequiredViewAsType(source, R.id.layout_sale_status, "field 'layoutSaleStatus'", RelativeLayout.class);
    target.saleStatusPrefix = Utils.findRequiredViewAsType(source, R.id.sale_status_prefix, "field 'saleStatusPrefix'", TextView.class);
    target.saleStatusPostfix = Utils.findRequiredViewAsType(source, R.id.sale_status_postfix, "field 'saleStatusPostfix'", TextView.class);
    target.subscriptionBadge = Utils.findRequiredViewAsType(source, R.id.subscribe_subscription_badge, "field 'subscriptionBadge'", ImageView.class);
    target.subscriptionLargeBadge = Utils.findRequiredViewAsType(source, R.id.subscribe_subscription_large_badge, "field 'subscriptionLargeBadge'", ImageView.class);
    target.cashBackLayout = Utils.findRequiredViewAsType(source, R.id.layout_cash_back, "field 'cashBackLayout'", LinearLayout.class);
    target.cashBackIcon = Utils.findRequiredViewAsType(source, R.id.icon_cash_back, "field 'cashBackIcon'", ImageView.class);
    target.cashBackText = Utils.findRequiredViewAsType(source, R.id.text_cash_back, "field 'cashBackText'", TextView.class);
    target.couponLayout = Utils.findRequiredViewAsType(source, R.id.layout_coupon, "field 'couponLayout'", LinearLayout.class);
    target.couponIcon = Utils.findRequiredViewAsType(source, R.id.icon_coupon, "field 'couponIcon'", ImageView.class);
    target.couponText = Utils.findRequiredViewAsType(source, R.id.text_coupon, "field 'couponText'", TextView.class);
    target.bestSellerBadgeLayout = Utils.findRequiredViewAsType(source, R.id.best_seller_badge_layout, "field 'bestSellerBadgeLayout'", LinearLayout.class);
    target.bestSellerIcon = Utils.findRequiredViewAsType(source, R.id.best_seller_icon, "field 'bestSellerIcon'", ImageView.class);
    target.bestSellerText = Utils.findRequiredViewAsType(source, R.id.best_seller_text, "field 'bestSellerText'", TextView.class);
    target.bestSellerCategory = Utils.findRequiredViewAsType(source, R.id.best_seller_category, "field 'bestSellerCategory'", TextView.class);
    target.contextualMenuButton = Utils.findRequiredViewAsType(source, R.id.contextual_menu_button, "field 'contextualMenuButton'", ImageView.class);
    target.discountLayout = Utils.findRequiredViewAsType(source, R.id.discount_layout, "field 'discountLayout'", LinearLayout.class);
    target.outOfStockInfo = Utils.findRequiredViewAsType(source, R.id.out_of_stock_info, "field 'outOfStockInfo'", TextView.class);
    target.outOfStockSubscriptionDeliveryBadge = Utils.findRequiredViewAsType(source, R.id.out_of_stock_subscription_delivery_badge, "field 'outOfStockSubscriptionDeliveryBadge'", ImageView.class);
    target.outOfStockSubscriptionDeliveryDiscountRate = Utils.findRequiredViewAsType(source, R.id.out_of_stock_subscription_delivery_discount_rate, "field 'outOfStockSubscriptionDeliveryDiscountRate'", TextView.class);
    // Last lookup; a new field added to the holder also needs a line here and a matching null
    // assignment in unbind(), or it stays unset.
    target.cartStatusText = Utils.findRequiredViewAsType(source, R.id.cart_status_text, "field 'cartStatusText'", TextView.class);
  }

  /**
   * Releases the views so the holder no longer keeps the view tree reachable.
   */
  @Override
  public void unbind() {
    SellerGridItemView.ViewHolderItem target = this.target;
    // Guards against double release: after the first call target is null, so any later call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the guard above trips on the next call.
    this.target = null;

    // From here on every holder field is null; code that still reads the holder after unbind, such
    // as a bind or a click, would hit a NullPointerException.
    target.thumbnailImage = null;
    target.compareAddButton = null;
    target.compareAddIcon = null;
    target.title = null;
    target.extraInfo = null;
    target.displayAttr = null;
    target.coupangPrice = null;
    target.appliedCouponSalePricePrefix = null;
    target.appliedCouponSalePricePrefixDivider = null;
    target.discountRate = null;
    target.originalPrice = null;
    target.unitPrice = null;
    target.deliveryBadge = null;
    target.subscribeBody = null;
    target.subscribe_priceInfo = null;
    target.subscriptionDiscountRate = null;
    target.pddInformation = null;
    target.soldCount = null;
    target.layoutRating = null;
    target.ratingStarView = null;
    target.ratingCount = null;
    target.layoutBenefitInfo = null;
    target.bestPriceLayout = null;
    target.bestPriceBadge = null;
    target.bestPriceSeparator = null;
    target.bestPriceLayoutSeparator = null;
    target.benefitInfoLayout = null;
    target.benefitDollarSymbol = null;
    target.benefitText = null;
    target.badgeText = null;
    target.benefitBadgeText = null;
    target.priceInfoLayout = null;
    target.layoutSaleStatus = null;
    target.saleStatusPrefix = null;
    target.saleStatusPostfix = null;
    target.subscriptionBadge = null;
    target.subscriptionLargeBadge = null;
    target.cashBackLayout = null;
    target.cashBackIcon = null;
    target.cashBackText = null;
    target.couponLayout = null;
    target.couponIcon = null;
    target.couponText = null;
    target.bestSellerBadgeLayout = null;
    target.bestSellerIcon = null;
    target.bestSellerText = null;
    target.bestSellerCategory = null;
    target.contextualMenuButton = null;
    target.discountLayout = null;
    target.outOfStockInfo = null;
    target.outOfStockSubscriptionDeliveryBadge = null;
    target.outOfStockSubscriptionDeliveryDiscountRate = null;
    // Final field cleared; the list mirrors the constructor's assignments one for one.
    target.cartStatusText = null;
  }
}

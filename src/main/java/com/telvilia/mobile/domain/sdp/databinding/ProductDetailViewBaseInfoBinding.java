/*
 * Gathers 57 views of the base-info layout into one immutable object; the view classes include
 * text, image, container, button and custom widget types. bind looks each view up under the given
 * root in a fixed order, stops at the first one missing, and throws with that view's resource
 * name. If all are found, it hands them to the private constructor. inflate attaches the layout to
 * a required parent and binds against that parent. Every public field is assigned once and is
 * non-null whenever an instance exists, so callers need no null checks.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.TagGroupView;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.LegoContainerView;
import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.presentation.view.widget.price.PriceCashbackView;
import com.telvilia.mobile.rds.parts.ContainerButton;
import com.telvilia.mobile.rds.parts.Tag;
import com.telvilia.mobile.rds.parts.TooltipV2;
import com.google.android.flexbox.FlexboxLayout;

/**
 * View binding for the product_detail_view_base_info layout.
 */
public final class ProductDetailViewBaseInfoBinding implements ViewBinding {

    /**
     * getRoot returns this view. After inflate it is the parent ViewGroup, so it is the caller's
     * container and not a view created from this layout.
     */
    @NonNull
    private final View rootView;

    /**
     * This view comes from R.id.applied_discount. The view at that ID must be a LinearLayout or
     * subclass, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final LinearLayout appliedDiscount;

    @NonNull
    public final LinearLayout benefit;

    /**
     * FlexboxLayout comes from the Flexbox library. This container, couponPriceLabel and
     * couponPriceText are each found from the root on their own, so no lookup depends on how they
     * are nested.
     */
    @NonNull
    public final FlexboxLayout couponPriceContainer;

    @NonNull
    public final TextView couponPriceLabel;

    @NonNull
    public final TextView couponPriceText;

    /**
     * Several delivery ImageViews are bound here: deliveryBadge, finalDeliveryBadge,
     * finalDeliveryInfoBadge, finalDeliveryInfoBadgeWithTagGroup and titleDeliveryBadge. Each has
     * its own ID, and bind needs every one of them.
     */
    @NonNull
    public final ImageView deliveryBadge;

    @NonNull
    public final TextView deliveryDescription;

    /**
     * This field is typed as TextView, so the view at R.id.delivery_description_divider must be a
     * TextView or subclass.
     */
    @NonNull
    public final TextView deliveryDescriptionDivider;

    @NonNull
    public final TextView deliveryDescriptionOnNextLine;

    /**
     * The three discountBadgeTag fields that follow are separate lookups from the root. They are
     * not read out of this layout object.
     */
    @NonNull
    public final FlexboxLayout discountBadgeLayout;

    @NonNull
    public final ImageView discountBadgeTagIcon;

    @NonNull
    public final LinearLayout discountBadgeTagLayout;

    @NonNull
    public final TextView discountBadgeTagText;

    /**
     * A container of another class at R.id.discount_flex_layout_container makes bind fail. It
     * never returns a partial binding.
     */
    @NonNull
    public final FlexboxLayout discountFlexLayoutContainer;

    @NonNull
    public final TextView discountInfoDescription;

    @NonNull
    public final LinearLayout discountNudgeInfoLayout;

    @NonNull
    public final FlexboxLayout discountRateContainer;

    @NonNull
    public final TextView discountRateText;

    /**
     * This FlexboxLayout is found at R.id.eligibility_delivery_layout. Like every field, it is
     * required for bind to succeed.
     */
    @NonNull
    public final FlexboxLayout eligibilityDeliveryLayout;

    @NonNull
    public final ImageView finalDeliveryBadge;

    @NonNull
    public final ImageView finalDeliveryInfoBadge;

    /**
     * This ImageView is separate from finalDeliveryInfoBadge and is found by its own longer ID.
     * bind succeeds only if both exist.
     */
    @NonNull
    public final ImageView finalDeliveryInfoBadgeWithTagGroup;

    /**
     * The field is typed as plain View, so any view class at R.id.final_delivery_info_divider is
     * accepted. topDivider is the only other bound field typed this loosely.
     */
    @NonNull
    public final View finalDeliveryInfoDivider;

    @NonNull
    public final ImageView finalDiscountIcon;

    /**
     * Each final price view has its own ID: the container, description, label, text and unit price
     * text. Removing any one of them from the layout makes bind throw.
     */
    @NonNull
    public final FlexboxLayout finalPriceContainer;

    @NonNull
    public final TextView finalPriceDescription;

    @NonNull
    public final TextView finalPriceLabel;

    @NonNull
    public final TextView finalPriceText;

    /**
     * LegoContainerView comes from the common UI widget package. Four fields use it:
     * finalSduiBadge, sduiBadge, sduiFinalDeliveryInfoBadge and sduiPriceInfo.
     */
    @NonNull
    public final LegoContainerView finalSduiBadge;

    @NonNull
    public final TextView finalUnitPriceText;

    /**
     * The field is named hintText but is bound from R.id.hint, so a search for hint_text in the
     * layout finds nothing.
     */
    @NonNull
    public final TextView hintText;

    /**
     * The field is named imageView but is bound from R.id.image. It is distinct from itemImage,
     * which uses R.id.item_image.
     */
    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ImageView itemImage;

    @NonNull
    public final TextView itemTitle;

    @NonNull
    public final LinearLayout layoutFeeTag;

    /**
     * PriceCashbackView comes from this module's price widget package. The view at
     * R.id.lt_cashback must be that class or a subclass.
     */
    @NonNull
    public final PriceCashbackView ltCashback;

    @NonNull
    public final TextView originalPriceText;

    @NonNull
    public final LinearLayout promotionListLayout;

    /**
     * This field is bound from R.id.restock. ContainerButton is the only button-typed field in
     * this binding.
     */
    @NonNull
    public final ContainerButton restockButton;

    /**
     * The sale price IDs mix prefixes. salePriceContainer, salePriceLabel and saleUnitPriceText
     * use sale_ IDs, while salesPriceText uses R.id.sales_price_text.
     */
    @NonNull
    public final FlexboxLayout salePriceContainer;

    @NonNull
    public final TextView salePriceLabel;

    @NonNull
    public final TextView saleUnitPriceText;

    @NonNull
    public final TextView salesPriceText;

    @NonNull
    public final LegoContainerView sduiBadge;

    @NonNull
    public final LegoContainerView sduiFinalDeliveryInfoBadge;

    @NonNull
    public final LegoContainerView sduiPriceInfo;

    @NonNull
    public final TextView shippingFee;

    @NonNull
    public final FlexboxLayout shippingFeeContainer;

    /**
     * Tag is a widget from the rds parts package, found at R.id.shipping_tag.
     */
    @NonNull
    public final Tag shippingTag;

    @NonNull
    public final TextView stockText;

    /**
     * TagGroupView comes from the common UI widget package and is found at R.id.tag_group_view.
     */
    @NonNull
    public final TagGroupView tagGroupView;

    @NonNull
    public final FlexboxLayout titleContainer;

    @NonNull
    public final ImageView titleDeliveryBadge;

    /**
     * TooltipV2 comes from the rds parts package and is bound from R.id.tooltip.
     */
    @NonNull
    public final TooltipV2 tooltip;

    @NonNull
    public final ImageView topBadge;

    /**
     * This is the second field held as plain View, so any view class at R.id.top_divider passes.
     */
    @NonNull
    public final View topDivider;

    /**
     * This view is looked up last, so the exception names it only when every earlier view was
     * found.
     */
    @NonNull
    public final TextView tradeInInfo;

    /**
     * The constructor is private, so bind is the only way to build an instance, and bind has
     * already null-checked every argument. Many neighbouring parameters share a type, such as runs
     * of TextViews. A reordered argument list would still compile but would put views into the
     * wrong fields.
     */
    private ProductDetailViewBaseInfoBinding(
            @NonNull View rootView,
            @NonNull LinearLayout appliedDiscount,
            @NonNull LinearLayout benefit,
            @NonNull FlexboxLayout couponPriceContainer,
            @NonNull TextView couponPriceLabel,
            @NonNull TextView couponPriceText,
            @NonNull ImageView deliveryBadge,
            @NonNull TextView deliveryDescription,
            @NonNull TextView deliveryDescriptionDivider,
            @NonNull TextView deliveryDescriptionOnNextLine,
            @NonNull FlexboxLayout discountBadgeLayout,
            @NonNull ImageView discountBadgeTagIcon,
            @NonNull LinearLayout discountBadgeTagLayout,
            @NonNull TextView discountBadgeTagText,
            @NonNull FlexboxLayout discountFlexLayoutContainer,
            @NonNull TextView discountInfoDescription,
            @NonNull LinearLayout discountNudgeInfoLayout,
            @NonNull FlexboxLayout discountRateContainer,
            @NonNull TextView discountRateText,
            @NonNull FlexboxLayout eligibilityDeliveryLayout,
            @NonNull ImageView finalDeliveryBadge,
            @NonNull ImageView finalDeliveryInfoBadge,
            @NonNull ImageView finalDeliveryInfoBadgeWithTagGroup,
            @NonNull View finalDeliveryInfoDivider,
            @NonNull ImageView finalDiscountIcon,
            @NonNull FlexboxLayout finalPriceContainer,
            @NonNull TextView finalPriceDescription,
            @NonNull TextView finalPriceLabel,
            @NonNull TextView finalPriceText,
            @NonNull LegoContainerView finalSduiBadge,
            @NonNull TextView finalUnitPriceText,
            @NonNull TextView hintText,
            @NonNull ImageView imageView,
            @NonNull ImageView itemImage,
            @NonNull TextView itemTitle,
            @NonNull LinearLayout layoutFeeTag,
            @NonNull PriceCashbackView ltCashback,
            @NonNull TextView originalPriceText,
            @NonNull LinearLayout promotionListLayout,
            @NonNull ContainerButton restockButton,
            @NonNull FlexboxLayout salePriceContainer,
            @NonNull TextView salePriceLabel,
            @NonNull TextView saleUnitPriceText,
            @NonNull TextView salesPriceText,
            @NonNull LegoContainerView sduiBadge,
            @NonNull LegoContainerView sduiFinalDeliveryInfoBadge,
            @NonNull LegoContainerView sduiPriceInfo,
            @NonNull TextView shippingFee,
            @NonNull FlexboxLayout shippingFeeContainer,
            @NonNull Tag shippingTag,
            @NonNull TextView stockText,
            @NonNull TagGroupView tagGroupView,
            @NonNull FlexboxLayout titleContainer,
            @NonNull ImageView titleDeliveryBadge,
            @NonNull TooltipV2 tooltip,
            @NonNull ImageView topBadge,
            @NonNull View topDivider,
            @NonNull TextView tradeInInfo) {
        // The constructor only assigns. No checks are needed because bind rejects a missing view
        // before this point.
        this.rootView = rootView;
        this.appliedDiscount = appliedDiscount;
        this.benefit = benefit;
        this.couponPriceContainer = couponPriceContainer;
        this.couponPriceLabel = couponPriceLabel;
        this.couponPriceText = couponPriceText;
        this.deliveryBadge = deliveryBadge;
        this.deliveryDescription = deliveryDescription;
        this.deliveryDescriptionDivider = deliveryDescriptionDivider;
        this.deliveryDescriptionOnNextLine = deliveryDescriptionOnNextLine;
        this.discountBadgeLayout = discountBadgeLayout;
        this.discountBadgeTagIcon = discountBadgeTagIcon;
        this.discountBadgeTagLayout = discountBadgeTagLayout;
        this.discountBadgeTagText = discountBadgeTagText;
        this.discountFlexLayoutContainer = discountFlexLayoutContainer;
        this.discountInfoDescription = discountInfoDescription;
        this.discountNudgeInfoLayout = discountNudgeInfoLayout;
        this.discountRateContainer = discountRateContainer;
        this.discountRateText = discountRateText;
        this.eligibilityDeliveryLayout = eligibilityDeliveryLayout;
        this.finalDeliveryBadge = finalDeliveryBadge;
        this.finalDeliveryInfoBadge = finalDeliveryInfoBadge;
        this.finalDeliveryInfoBadgeWithTagGroup = finalDeliveryInfoBadgeWithTagGroup;
        this.finalDeliveryInfoDivider = finalDeliveryInfoDivider;
        this.finalDiscountIcon = finalDiscountIcon;
        this.finalPriceContainer = finalPriceContainer;
        this.finalPriceDescription = finalPriceDescription;
        this.finalPriceLabel = finalPriceLabel;
        this.finalPriceText = finalPriceText;
        this.finalSduiBadge = finalSduiBadge;
        this.finalUnitPriceText = finalUnitPriceText;
        this.hintText = hintText;
        this.imageView = imageView;
        this.itemImage = itemImage;
        this.itemTitle = itemTitle;
        this.layoutFeeTag = layoutFeeTag;
        this.ltCashback = ltCashback;
        this.originalPriceText = originalPriceText;
        this.promotionListLayout = promotionListLayout;
        this.restockButton = restockButton;
        this.salePriceContainer = salePriceContainer;
        this.salePriceLabel = salePriceLabel;
        this.saleUnitPriceText = saleUnitPriceText;
        this.salesPriceText = salesPriceText;
        this.sduiBadge = sduiBadge;
        this.sduiFinalDeliveryInfoBadge = sduiFinalDeliveryInfoBadge;
        this.sduiPriceInfo = sduiPriceInfo;
        this.shippingFee = shippingFee;
        this.shippingFeeContainer = shippingFeeContainer;
        this.shippingTag = shippingTag;
        this.stockText = stockText;
        this.tagGroupView = tagGroupView;
        this.titleContainer = titleContainer;
        this.titleDeliveryBadge = titleDeliveryBadge;
        this.tooltip = tooltip;
        this.topBadge = topBadge;
        this.topDivider = topDivider;
        this.tradeInInfo = tradeInInfo;
    }

    /**
     * This returns the view passed to bind, which after inflate is the caller's parent.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * The locals are final and are assigned once inside the labelled block. The compiler accepts
     * their use in the constructor call only because that call follows every assignment.
     */
    @NonNull
    public static ProductDetailViewBaseInfoBinding bind(@NonNull View rootView) {
        // This holds the ID of the lookup in progress. Only the throw after the block reads it, to
        // name the missing view.
        int id;
        final LinearLayout appliedDiscount;
        final LinearLayout benefit;
        final FlexboxLayout couponPriceContainer;
        final TextView couponPriceLabel;
        final TextView couponPriceText;
        final ImageView deliveryBadge;
        final TextView deliveryDescription;
        final TextView deliveryDescriptionDivider;
        final TextView deliveryDescriptionOnNextLine;
        final FlexboxLayout discountBadgeLayout;
        final ImageView discountBadgeTagIcon;
        final LinearLayout discountBadgeTagLayout;
        final TextView discountBadgeTagText;
        final FlexboxLayout discountFlexLayoutContainer;
        final TextView discountInfoDescription;
        final LinearLayout discountNudgeInfoLayout;
        final FlexboxLayout discountRateContainer;
        final TextView discountRateText;
        final FlexboxLayout eligibilityDeliveryLayout;
        final ImageView finalDeliveryBadge;
        final ImageView finalDeliveryInfoBadge;
        final ImageView finalDeliveryInfoBadgeWithTagGroup;
        final View finalDeliveryInfoDivider;
        final ImageView finalDiscountIcon;
        final FlexboxLayout finalPriceContainer;
        final TextView finalPriceDescription;
        final TextView finalPriceLabel;
        final TextView finalPriceText;
        final LegoContainerView finalSduiBadge;
        final TextView finalUnitPriceText;
        final TextView hintText;
        final ImageView imageView;
        final ImageView itemImage;
        final TextView itemTitle;
        final LinearLayout layoutFeeTag;
        final PriceCashbackView ltCashback;
        final TextView originalPriceText;
        final LinearLayout promotionListLayout;
        final ContainerButton restockButton;
        final FlexboxLayout salePriceContainer;
        final TextView salePriceLabel;
        final TextView saleUnitPriceText;
        final TextView salesPriceText;
        final LegoContainerView sduiBadge;
        final LegoContainerView sduiFinalDeliveryInfoBadge;
        final LegoContainerView sduiPriceInfo;
        final TextView shippingFee;
        final FlexboxLayout shippingFeeContainer;
        final Tag shippingTag;
        final TextView stockText;
        final TagGroupView tagGroupView;
        final FlexboxLayout titleContainer;
        final ImageView titleDeliveryBadge;
        final TooltipV2 tooltip;
        final ImageView topBadge;
        final View topDivider;
        final TextView tradeInInfo;
        // The labelled block serves as an early exit: any null lookup jumps to the throw and skips
        // the remaining lookups and the constructor call.
        missingId:
        {
            // The lookups run in this order, and id is set before each one. If both
            // applied_discount and benefit are missing, for example, the exception names only
            // applied_discount.
            id = R.id.applied_discount;
            // findChildViewById searches the root's descendants rather than the root itself. Its
            // generic result is cast on assignment, so a view of the wrong class throws
            // ClassCastException instead of breaking.
            appliedDiscount = ViewBindings.findChildViewById(rootView, id);
            if (appliedDiscount == null) {
                break missingId;
            }

            id = R.id.benefit;
            benefit = ViewBindings.findChildViewById(rootView, id);
            if (benefit == null) {
                break missingId;
            }

            id = R.id.coupon_price_container;
            couponPriceContainer = ViewBindings.findChildViewById(rootView, id);
            if (couponPriceContainer == null) {
                break missingId;
            }

            id = R.id.coupon_price_label;
            couponPriceLabel = ViewBindings.findChildViewById(rootView, id);
            if (couponPriceLabel == null) {
                break missingId;
            }

            id = R.id.coupon_price_text;
            couponPriceText = ViewBindings.findChildViewById(rootView, id);
            if (couponPriceText == null) {
                break missingId;
            }

            id = R.id.delivery_badge;
            deliveryBadge = ViewBindings.findChildViewById(rootView, id);
            if (deliveryBadge == null) {
                break missingId;
            }

            id = R.id.delivery_description;
            deliveryDescription = ViewBindings.findChildViewById(rootView, id);
            if (deliveryDescription == null) {
                break missingId;
            }

            id = R.id.delivery_description_divider;
            deliveryDescriptionDivider = ViewBindings.findChildViewById(rootView, id);
            if (deliveryDescriptionDivider == null) {
                break missingId;
            }

            id = R.id.delivery_description_on_next_line;
            deliveryDescriptionOnNextLine = ViewBindings.findChildViewById(rootView, id);
            if (deliveryDescriptionOnNextLine == null) {
                break missingId;
            }

            id = R.id.discount_badge_layout;
            discountBadgeLayout = ViewBindings.findChildViewById(rootView, id);
            if (discountBadgeLayout == null) {
                break missingId;
            }

            id = R.id.discount_badge_tag_icon;
            discountBadgeTagIcon = ViewBindings.findChildViewById(rootView, id);
            if (discountBadgeTagIcon == null) {
                break missingId;
            }

            id = R.id.discount_badge_tag_layout;
            discountBadgeTagLayout = ViewBindings.findChildViewById(rootView, id);
            if (discountBadgeTagLayout == null) {
                break missingId;
            }

            id = R.id.discount_badge_tag_text;
            discountBadgeTagText = ViewBindings.findChildViewById(rootView, id);
            if (discountBadgeTagText == null) {
                break missingId;
            }

            id = R.id.discount_flex_layout_container;
            discountFlexLayoutContainer = ViewBindings.findChildViewById(rootView, id);
            if (discountFlexLayoutContainer == null) {
                break missingId;
            }

            id = R.id.discount_info_description;
            discountInfoDescription = ViewBindings.findChildViewById(rootView, id);
            if (discountInfoDescription == null) {
                break missingId;
            }

            id = R.id.discount_nudge_info_layout;
            discountNudgeInfoLayout = ViewBindings.findChildViewById(rootView, id);
            if (discountNudgeInfoLayout == null) {
                break missingId;
            }

            id = R.id.discount_rate_container;
            discountRateContainer = ViewBindings.findChildViewById(rootView, id);
            if (discountRateContainer == null) {
                break missingId;
            }

            id = R.id.discount_rate_text;
            discountRateText = ViewBindings.findChildViewById(rootView, id);
            if (discountRateText == null) {
                break missingId;
            }

            id = R.id.eligibility_delivery_layout;
            eligibilityDeliveryLayout = ViewBindings.findChildViewById(rootView, id);
            if (eligibilityDeliveryLayout == null) {
                break missingId;
            }

            id = R.id.final_delivery_badge;
            finalDeliveryBadge = ViewBindings.findChildViewById(rootView, id);
            if (finalDeliveryBadge == null) {
                break missingId;
            }

            id = R.id.final_delivery_info_badge;
            finalDeliveryInfoBadge = ViewBindings.findChildViewById(rootView, id);
            if (finalDeliveryInfoBadge == null) {
                break missingId;
            }

            id = R.id.final_delivery_info_badge_with_tag_group;
            finalDeliveryInfoBadgeWithTagGroup = ViewBindings.findChildViewById(rootView, id);
            if (finalDeliveryInfoBadgeWithTagGroup == null) {
                break missingId;
            }

            id = R.id.final_delivery_info_divider;
            finalDeliveryInfoDivider = ViewBindings.findChildViewById(rootView, id);
            if (finalDeliveryInfoDivider == null) {
                break missingId;
            }

            id = R.id.final_discount_icon;
            finalDiscountIcon = ViewBindings.findChildViewById(rootView, id);
            if (finalDiscountIcon == null) {
                break missingId;
            }

            id = R.id.final_price_container;
            finalPriceContainer = ViewBindings.findChildViewById(rootView, id);
            if (finalPriceContainer == null) {
                break missingId;
            }

            id = R.id.final_price_description;
            finalPriceDescription = ViewBindings.findChildViewById(rootView, id);
            if (finalPriceDescription == null) {
                break missingId;
            }

            id = R.id.final_price_label;
            finalPriceLabel = ViewBindings.findChildViewById(rootView, id);
            if (finalPriceLabel == null) {
                break missingId;
            }

            id = R.id.final_price_text;
            finalPriceText = ViewBindings.findChildViewById(rootView, id);
            if (finalPriceText == null) {
                break missingId;
            }

            // Custom widget lookups follow the same rule: the class found at the ID must match or
            // extend the declared type.
            id = R.id.final_sdui_badge;
            finalSduiBadge = ViewBindings.findChildViewById(rootView, id);
            if (finalSduiBadge == null) {
                break missingId;
            }

            id = R.id.final_unit_price_text;
            finalUnitPriceText = ViewBindings.findChildViewById(rootView, id);
            if (finalUnitPriceText == null) {
                break missingId;
            }

            // The ID and field names differ here: R.id.hint fills hintText.
            id = R.id.hint;
            hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            // R.id.image fills imageView, as the field name does not match the ID.
            id = R.id.image;
            imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.item_image;
            itemImage = ViewBindings.findChildViewById(rootView, id);
            if (itemImage == null) {
                break missingId;
            }

            id = R.id.item_title;
            itemTitle = ViewBindings.findChildViewById(rootView, id);
            if (itemTitle == null) {
                break missingId;
            }

            id = R.id.layout_fee_tag;
            layoutFeeTag = ViewBindings.findChildViewById(rootView, id);
            if (layoutFeeTag == null) {
                break missingId;
            }

            // This ID must hold a PriceCashbackView. A plain View there fails on the cast.
            id = R.id.lt_cashback;
            ltCashback = ViewBindings.findChildViewById(rootView, id);
            if (ltCashback == null) {
                break missingId;
            }

            id = R.id.original_price_text;
            originalPriceText = ViewBindings.findChildViewById(rootView, id);
            if (originalPriceText == null) {
                break missingId;
            }

            id = R.id.promotion_list_layout;
            promotionListLayout = ViewBindings.findChildViewById(rootView, id);
            if (promotionListLayout == null) {
                break missingId;
            }

            // R.id.restock fills restockButton.
            id = R.id.restock;
            restockButton = ViewBindings.findChildViewById(rootView, id);
            if (restockButton == null) {
                break missingId;
            }

            id = R.id.sale_price_container;
            salePriceContainer = ViewBindings.findChildViewById(rootView, id);
            if (salePriceContainer == null) {
                break missingId;
            }

            id = R.id.sale_price_label;
            salePriceLabel = ViewBindings.findChildViewById(rootView, id);
            if (salePriceLabel == null) {
                break missingId;
            }

            id = R.id.sale_unit_price_text;
            saleUnitPriceText = ViewBindings.findChildViewById(rootView, id);
            if (saleUnitPriceText == null) {
                break missingId;
            }

            // This ID uses the sales_ prefix, unlike the sale_ IDs around it. A rename on either
            // side must update this R.id reference too.
            id = R.id.sales_price_text;
            salesPriceText = ViewBindings.findChildViewById(rootView, id);
            if (salesPriceText == null) {
                break missingId;
            }

            id = R.id.sdui_badge;
            sduiBadge = ViewBindings.findChildViewById(rootView, id);
            if (sduiBadge == null) {
                break missingId;
            }

            id = R.id.sdui_final_delivery_info_badge;
            sduiFinalDeliveryInfoBadge = ViewBindings.findChildViewById(rootView, id);
            if (sduiFinalDeliveryInfoBadge == null) {
                break missingId;
            }

            id = R.id.sdui_price_info;
            sduiPriceInfo = ViewBindings.findChildViewById(rootView, id);
            if (sduiPriceInfo == null) {
                break missingId;
            }

            id = R.id.shipping_fee;
            shippingFee = ViewBindings.findChildViewById(rootView, id);
            if (shippingFee == null) {
                break missingId;
            }

            id = R.id.shipping_fee_container;
            shippingFeeContainer = ViewBindings.findChildViewById(rootView, id);
            if (shippingFeeContainer == null) {
                break missingId;
            }

            id = R.id.shipping_tag;
            shippingTag = ViewBindings.findChildViewById(rootView, id);
            if (shippingTag == null) {
                break missingId;
            }

            id = R.id.stock_text;
            stockText = ViewBindings.findChildViewById(rootView, id);
            if (stockText == null) {
                break missingId;
            }

            id = R.id.tag_group_view;
            tagGroupView = ViewBindings.findChildViewById(rootView, id);
            if (tagGroupView == null) {
                break missingId;
            }

            id = R.id.title_container;
            titleContainer = ViewBindings.findChildViewById(rootView, id);
            if (titleContainer == null) {
                break missingId;
            }

            id = R.id.title_delivery_badge;
            titleDeliveryBadge = ViewBindings.findChildViewById(rootView, id);
            if (titleDeliveryBadge == null) {
                break missingId;
            }

            id = R.id.tooltip;
            tooltip = ViewBindings.findChildViewById(rootView, id);
            if (tooltip == null) {
                break missingId;
            }

            id = R.id.top_badge;
            topBadge = ViewBindings.findChildViewById(rootView, id);
            if (topBadge == null) {
                break missingId;
            }

            id = R.id.top_divider;
            topDivider = ViewBindings.findChildViewById(rootView, id);
            if (topDivider == null) {
                break missingId;
            }

            // This is the last lookup, so reaching the return below means all 57 views were found.
            id = R.id.trade_in_info;
            tradeInInfo = ViewBindings.findChildViewById(rootView, id);
            if (tradeInInfo == null) {
                break missingId;
            }

            // The argument order must match the constructor's parameters exactly. Same-typed
            // neighbours would not be caught by the compiler if swapped.
            return new ProductDetailViewBaseInfoBinding((View) rootView, appliedDiscount, benefit
                    , couponPriceContainer, couponPriceLabel, couponPriceText, deliveryBadge
                    , deliveryDescription, deliveryDescriptionDivider, deliveryDescriptionOnNextLine
                    , discountBadgeLayout, discountBadgeTagIcon, discountBadgeTagLayout
                    , discountBadgeTagText, discountFlexLayoutContainer, discountInfoDescription
                    , discountNudgeInfoLayout, discountRateContainer, discountRateText
                    , eligibilityDeliveryLayout, finalDeliveryBadge, finalDeliveryInfoBadge
                    , finalDeliveryInfoBadgeWithTagGroup, finalDeliveryInfoDivider, finalDiscountIcon
                    , finalPriceContainer, finalPriceDescription, finalPriceLabel, finalPriceText
                    , finalSduiBadge, finalUnitPriceText, hintText, imageView, itemImage, itemTitle
                    , layoutFeeTag, ltCashback, originalPriceText, promotionListLayout, restockButton
                    , salePriceContainer, salePriceLabel, saleUnitPriceText, salesPriceText, sduiBadge
                    , sduiFinalDeliveryInfoBadge, sduiPriceInfo, shippingFee, shippingFeeContainer
                    , shippingTag, stockText, tagGroupView, titleContainer, titleDeliveryBadge
                    , tooltip, topBadge, topDivider, tradeInInfo);
        }
        // This line is reached only through a break. getResourceName turns id into its full
        // resource name, so the message points at the layout entry to check.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * parent is required because the inflated views are attached to it and bind then searches it.
     * A null parent fails with a NullPointerException whose message is parent.
     */
    @NonNull
    public static ProductDetailViewBaseInfoBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the views to parent. The lookups search all of
        // parent's children in order, so a view with the same ID already in parent would be
        // matched before the newly added one.
        inflater.inflate(R.layout.product_detail_view_base_info, parent);
        return ProductDetailViewBaseInfoBinding.bind(parent);
    }
}

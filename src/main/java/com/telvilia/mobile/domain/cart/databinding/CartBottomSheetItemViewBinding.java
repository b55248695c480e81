/*
 * Binds the cart_bottom_sheet_item_view layout, whose root is a LinearLayout, to final fields for
 * 41 required child views. These include price texts, badges, flexbox containers, countdown and
 * timer views, a quantity picker, a selection checkbox and a direct-buy button. The single inflate
 * overload takes a parent and an attach flag and passes the inflated root to bind; bind can also
 * be called on an existing view. bind looks up every ID in a fixed order and either returns a
 * fully populated binding or throws with the name of the first absent view, so callers never see a
 * null field.
 */
package com.telvilia.mobile.domain.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.PromotionSimpleTimerView;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.LegoContainerView;
import com.telvilia.mobile.domain.cart.R;
import com.telvilia.mobile.domain.cart.presentation.view.widget.CartCashRewardBadgeView;
import com.telvilia.mobile.platform.rds.openplatform.component.badge.BadgeComponentView;
import com.telvilia.mobile.platform.rds.openplatform.component.buttonv2.ButtonComponentView;
import com.telvilia.mobile.rds.parts.QuantityPicker;
import com.google.android.flexbox.FlexboxLayout;

public final class CartBottomSheetItemViewBinding implements ViewBinding {
    /**
     * Private and read through getRoot, which returns it typed as LinearLayout because bind casts
     * the root to that class.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Every public child field is final and set once by the constructor, so a binding points at
     * the same views for its whole life. Callers change only the state of those views, never the
     * references.
     */
    @NonNull
    public final TextView cartFinalPrice;

    @NonNull
    public final LinearLayout cartItemBadgeTexts;

    /**
     * Typed as plain View, so a widget of any class under cart_item_bottom_line satisfies bind;
     * only the ID has to exist.
     */
    @NonNull
    public final View cartItemBottomLine;

    @NonNull
    public final TextView cartItemBrandInfo;

    @NonNull
    public final TextView cartItemCashPromotion;

    /**
     * A FlexboxLayout from the flexbox library. bind checks only that a view with this ID exists,
     * not which children it holds.
     */
    @NonNull
    public final FlexboxLayout cartItemCategoryFlexbox;

    @NonNull
    public final ImageView cartItemImage;

    @NonNull
    public final TextView cartItemInstallDeliveryCompany;

    @NonNull
    public final LinearLayout cartItemMaxQuantityWarning;

    @NonNull
    public final TextView cartItemMaxQuantityWarningText;

    /**
     * This label and its New twin below have separate IDs, and bind requires both. Removing either
     * one from the layout makes every bind call throw.
     */
    @NonNull
    public final TextView cartItemOriginalPriceDiscountLabel;

    @NonNull
    public final TextView cartItemOriginalPriceDiscountLabelNew;

    @NonNull
    public final FlexboxLayout cartItemPddBadgeContainer;

    @NonNull
    public final TextView cartItemPddTimeout;

    /**
     * The binding only holds this QuantityPicker reference and sets no listeners on it; wiring
     * input is left to the caller.
     */
    @NonNull
    public final QuantityPicker cartItemQuantityPicker;

    /**
     * The checked state lives on the CheckBox itself; the binding keeps no copy of it.
     */
    @NonNull
    public final CheckBox cartItemSelect;

    @NonNull
    public final TextView cartItemTitle;

    @NonNull
    public final LinearLayout cartItemTitleContainer;

    /**
     * Filled from R.id.cart_oos_item_low_stock_text_view, an ID that does not match this field's
     * name. When tracing this view in the layout, search by the ID.
     */
    @NonNull
    public final TextView miveLioItemLowStockTextView;

    @NonNull
    public final TextView cartOriginalPrice;

    @NonNull
    public final TextView cartPddData;

    @NonNull
    public final ImageView cartPddDeliveryBadge;

    /**
     * Two reward badges are bound: this CartCashRewardBadgeView and rdsCashRewardBadge, a
     * BadgeComponentView further down. Both IDs are required.
     */
    @NonNull
    public final CartCashRewardBadgeView cashRewardBadge;

    @NonNull
    public final RelativeLayout contentContainer;

    /**
     * This LinearLayout and the three pdd...InFlexbox views below are separate lookups. bind does
     * not check that one sits inside another, only that each ID resolves somewhere under the root.
     */
    @NonNull
    public final LinearLayout cutoffCountdownAreaInFlexbox;

    @NonNull
    public final ButtonComponentView directBuyButton;

    @NonNull
    public final FlexboxLayout directBuyContainer;

    @NonNull
    public final LinearLayout discountNudgeContainer;

    @NonNull
    public final FlexboxLayout discountNudgeContainerNew;

    @NonNull
    public final TextView overThresholdCouponArea;

    @NonNull
    public final FlexboxLayout overThresholdCouponFlexbox;

    @NonNull
    public final TextView pddCountdownInFlexbox;

    @NonNull
    public final ImageView pddCutoffClockInFlexbox;

    @NonNull
    public final TextView pddCutoffTextInFlexbox;

    @NonNull
    public final FlexboxLayout priceDropFlexBoxBottom;

    @NonNull
    public final FlexboxLayout priceDropFlexBoxTop;

    /**
     * Both timer fields share the PromotionSimpleTimerView type and differ only by ID; each must
     * be present.
     */
    @NonNull
    public final PromotionSimpleTimerView promotionNudgeTimer;

    @NonNull
    public final PromotionSimpleTimerView promotionNudgeTimerNew;

    @NonNull
    public final BadgeComponentView rdsCashRewardBadge;

    /**
     * The LegoContainerView found under sdui_price_info. Like every field here, it is looked up in
     * the inflated tree, not created by the binding.
     */
    @NonNull
    public final LegoContainerView sduiPriceInfo;

    /**
     * Not the same view as cartItemTitleContainer: title_container and cart_item_title_container
     * are two different IDs, each looked up separately.
     */
    @NonNull
    public final LinearLayout titleContainer;

    /**
     * Private so that only bind builds instances. The parameter order must match the call in bind
     * argument for argument. Many neighbouring parameters share a type, such as TextView,
     * FlexboxLayout and LinearLayout, so a swap would still compile while wiring views to the
     * wrong fields.
     */
    private CartBottomSheetItemViewBinding(@NonNull LinearLayout rootView, @NonNull TextView cartFinalPrice,
            @NonNull LinearLayout cartItemBadgeTexts, @NonNull View cartItemBottomLine,
            @NonNull TextView cartItemBrandInfo, @NonNull TextView cartItemCashPromotion,
            @NonNull FlexboxLayout cartItemCategoryFlexbox, @NonNull ImageView cartItemImage,
            @NonNull TextView cartItemInstallDeliveryCompany, @NonNull LinearLayout cartItemMaxQuantityWarning,
            @NonNull TextView cartItemMaxQuantityWarningText,
            @NonNull TextView cartItemOriginalPriceDiscountLabel,
            @NonNull TextView cartItemOriginalPriceDiscountLabelNew,
            @NonNull FlexboxLayout cartItemPddBadgeContainer, @NonNull TextView cartItemPddTimeout,
            @NonNull QuantityPicker cartItemQuantityPicker, @NonNull CheckBox cartItemSelect,
            @NonNull TextView cartItemTitle, @NonNull LinearLayout cartItemTitleContainer,
            @NonNull TextView miveLioItemLowStockTextView, @NonNull TextView cartOriginalPrice,
            @NonNull TextView cartPddData, @NonNull ImageView cartPddDeliveryBadge,
            @NonNull CartCashRewardBadgeView cashRewardBadge, @NonNull RelativeLayout contentContainer,
            @NonNull LinearLayout cutoffCountdownAreaInFlexbox, @NonNull ButtonComponentView directBuyButton,
            @NonNull FlexboxLayout directBuyContainer, @NonNull LinearLayout discountNudgeContainer,
            @NonNull FlexboxLayout discountNudgeContainerNew,
            @NonNull TextView overThresholdCouponArea, @NonNull FlexboxLayout overThresholdCouponFlexbox,
            @NonNull TextView pddCountdownInFlexbox, @NonNull ImageView pddCutoffClockInFlexbox,
            @NonNull TextView pddCutoffTextInFlexbox, @NonNull FlexboxLayout priceDropFlexBoxBottom,
            @NonNull FlexboxLayout priceDropFlexBoxTop,
            @NonNull PromotionSimpleTimerView promotionNudgeTimer,
            @NonNull PromotionSimpleTimerView promotionNudgeTimerNew,
            @NonNull BadgeComponentView rdsCashRewardBadge, @NonNull LegoContainerView sduiPriceInfo,
            @NonNull LinearLayout titleContainer) {
        this.rootView = rootView;
        this.cartFinalPrice = cartFinalPrice;
        this.cartItemBadgeTexts = cartItemBadgeTexts;
        this.cartItemBottomLine = cartItemBottomLine;
        this.cartItemBrandInfo = cartItemBrandInfo;
        this.cartItemCashPromotion = cartItemCashPromotion;
        this.cartItemCategoryFlexbox = cartItemCategoryFlexbox;
        this.cartItemImage = cartItemImage;
        this.cartItemInstallDeliveryCompany = cartItemInstallDeliveryCompany;
        this.cartItemMaxQuantityWarning = cartItemMaxQuantityWarning;
        this.cartItemMaxQuantityWarningText = cartItemMaxQuantityWarningText;
        this.cartItemOriginalPriceDiscountLabel = cartItemOriginalPriceDiscountLabel;
        this.cartItemOriginalPriceDiscountLabelNew = cartItemOriginalPriceDiscountLabelNew;
        this.cartItemPddBadgeContainer = cartItemPddBadgeContainer;
        this.cartItemPddTimeout = cartItemPddTimeout;
        this.cartItemQuantityPicker = cartItemQuantityPicker;
        this.cartItemSelect = cartItemSelect;
        this.cartItemTitle = cartItemTitle;
        this.cartItemTitleContainer = cartItemTitleContainer;
        this.miveLioItemLowStockTextView = miveLioItemLowStockTextView;
        this.cartOriginalPrice = cartOriginalPrice;
        this.cartPddData = cartPddData;
        this.cartPddDeliveryBadge = cartPddDeliveryBadge;
        this.cashRewardBadge = cashRewardBadge;
        this.contentContainer = contentContainer;
        this.cutoffCountdownAreaInFlexbox = cutoffCountdownAreaInFlexbox;
        this.directBuyButton = directBuyButton;
        this.directBuyContainer = directBuyContainer;
        this.discountNudgeContainer = discountNudgeContainer;
        this.discountNudgeContainerNew = discountNudgeContainerNew;
        this.overThresholdCouponArea = overThresholdCouponArea;
        this.overThresholdCouponFlexbox = overThresholdCouponFlexbox;
        this.pddCountdownInFlexbox = pddCountdownInFlexbox;
        this.pddCutoffClockInFlexbox = pddCutoffClockInFlexbox;
        this.pddCutoffTextInFlexbox = pddCutoffTextInFlexbox;
        this.priceDropFlexBoxBottom = priceDropFlexBoxBottom;
        this.priceDropFlexBoxTop = priceDropFlexBoxTop;
        this.promotionNudgeTimer = promotionNudgeTimer;
        this.promotionNudgeTimerNew = promotionNudgeTimerNew;
        this.rdsCashRewardBadge = rdsCashRewardBadge;
        this.sduiPriceInfo = sduiPriceInfo;
        this.titleContainer = titleContainer;
    }

    /**
     * Returns the LinearLayout given to bind. For bindings made by inflate, this is the freshly
     * inflated layout root, not the parent.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Unlike the other bindings here, there is no single-argument overload; callers must pass a
     * parent (or null) and the attach flag explicitly.
     */
    @NonNull
    public static CartBottomSheetItemViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the item layout's root instead of the
        // parent; the parent is still used to build layout params for that root.
        View root = inflater.inflate(R.layout.cart_bottom_sheet_item_view, parent, false);
        // A true flag with a null parent makes addView throw NullPointerException. addView runs
        // before bind, so if bind then throws, the view has already been added to the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CartBottomSheetItemViewBinding bind(@NonNull View rootView) {
        // Tracks the ID being looked up; after a break it still holds the ID that failed, which
        // the error message then names.
        int id;
        // Forty-one lookups run in the order below, each through ViewBindings.findChildViewById,
        // which searches the root's descendants. The first null result breaks out, and later IDs
        // are never searched. For example, if both direct_buy_button and title_container were
        // missing, the message would name direct_buy_button because it is checked first.
        missingId: {
            id = R.id.cart_final_price;
            // The lookup's return type is inferred from the variable's declared class. A view of a
            // different class under the ID therefore throws ClassCastException at the assignment
            // rather than giving null.
            TextView cartFinalPrice = ViewBindings.findChildViewById(rootView, id);
            if (cartFinalPrice == null) {
                break missingId;
            }

            id = R.id.cart_item_badge_texts;
            LinearLayout cartItemBadgeTexts = ViewBindings.findChildViewById(rootView, id);
            if (cartItemBadgeTexts == null) {
                break missingId;
            }

            id = R.id.cart_item_bottom_line;
            View cartItemBottomLine = ViewBindings.findChildViewById(rootView, id);
            if (cartItemBottomLine == null) {
                break missingId;
            }

            id = R.id.cart_item_brand_info;
            TextView cartItemBrandInfo = ViewBindings.findChildViewById(rootView, id);
            if (cartItemBrandInfo == null) {
                break missingId;
            }

            id = R.id.cart_item_cash_promotion;
            TextView cartItemCashPromotion = ViewBindings.findChildViewById(rootView, id);
            if (cartItemCashPromotion == null) {
                break missingId;
            }

            id = R.id.cart_item_category_flexbox;
            FlexboxLayout cartItemCategoryFlexbox = ViewBindings.findChildViewById(rootView, id);
            if (cartItemCategoryFlexbox == null) {
                break missingId;
            }

            id = R.id.cart_item_image;
            ImageView cartItemImage = ViewBindings.findChildViewById(rootView, id);
            if (cartItemImage == null) {
                break missingId;
            }

            id = R.id.cart_item_install_delivery_company;
            TextView cartItemInstallDeliveryCompany = ViewBindings.findChildViewById(rootView, id);
            if (cartItemInstallDeliveryCompany == null) {
                break missingId;
            }

            id = R.id.cart_item_max_quantity_warning;
            LinearLayout cartItemMaxQuantityWarning = ViewBindings.findChildViewById(rootView, id);
            if (cartItemMaxQuantityWarning == null) {
                break missingId;
            }

            id = R.id.cart_item_max_quantity_warning_text;
            TextView cartItemMaxQuantityWarningText = ViewBindings.findChildViewById(rootView, id);
            if (cartItemMaxQuantityWarningText == null) {
                break missingId;
            }

            id = R.id.cart_item_original_price_discount_label;
            TextView cartItemOriginalPriceDiscountLabel = ViewBindings.findChildViewById(rootView, id);
            if (cartItemOriginalPriceDiscountLabel == null) {
                break missingId;
            }

            id = R.id.cart_item_original_price_discount_label_new;
            TextView cartItemOriginalPriceDiscountLabelNew = ViewBindings.findChildViewById(rootView, id);
            if (cartItemOriginalPriceDiscountLabelNew == null) {
                break missingId;
            }

            id = R.id.cart_item_pdd_badge_container;
            FlexboxLayout cartItemPddBadgeContainer = ViewBindings.findChildViewById(rootView, id);
            if (cartItemPddBadgeContainer == null) {
                break missingId;
            }

            id = R.id.cart_item_pdd_timeout;
            TextView cartItemPddTimeout = ViewBindings.findChildViewById(rootView, id);
            if (cartItemPddTimeout == null) {
                break missingId;
            }

            id = R.id.cart_item_quantity_picker;
            QuantityPicker cartItemQuantityPicker = ViewBindings.findChildViewById(rootView, id);
            if (cartItemQuantityPicker == null) {
                break missingId;
            }

            id = R.id.cart_item_select;
            CheckBox cartItemSelect = ViewBindings.findChildViewById(rootView, id);
            if (cartItemSelect == null) {
                break missingId;
            }

            id = R.id.cart_item_title;
            TextView cartItemTitle = ViewBindings.findChildViewById(rootView, id);
            if (cartItemTitle == null) {
                break missingId;
            }

            id = R.id.cart_item_title_container;
            LinearLayout cartItemTitleContainer = ViewBindings.findChildViewById(rootView, id);
            if (cartItemTitleContainer == null) {
                break missingId;
            }

            id = R.id.cart_oos_item_low_stock_text_view;
            TextView miveLioItemLowStockTextView = ViewBindings.findChildViewById(rootView, id);
            if (miveLioItemLowStockTextView == null) {
                break missingId;
            }

            id = R.id.cart_original_price;
            TextView cartOriginalPrice = ViewBindings.findChildViewById(rootView, id);
            if (cartOriginalPrice == null) {
                break missingId;
            }

            id = R.id.cart_pdd_data;
            TextView cartPddData = ViewBindings.findChildViewById(rootView, id);
            if (cartPddData == null) {
                break missingId;
            }

            id = R.id.cart_pdd_delivery_badge;
            ImageView cartPddDeliveryBadge = ViewBindings.findChildViewById(rootView, id);
            if (cartPddDeliveryBadge == null) {
                break missingId;
            }

            id = R.id.cash_reward_badge;
            CartCashRewardBadgeView cashRewardBadge = ViewBindings.findChildViewById(rootView, id);
            if (cashRewardBadge == null) {
                break missingId;
            }

            id = R.id.content_container;
            RelativeLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
            if (contentContainer == null) {
                break missingId;
            }

            id = R.id.cutoff_countdown_area_in_flexbox;
            LinearLayout cutoffCountdownAreaInFlexbox = ViewBindings.findChildViewById(rootView, id);
            if (cutoffCountdownAreaInFlexbox == null) {
                break missingId;
            }

            id = R.id.direct_buy_button;
            ButtonComponentView directBuyButton = ViewBindings.findChildViewById(rootView, id);
            if (directBuyButton == null) {
                break missingId;
            }

            id = R.id.direct_buy_container;
            FlexboxLayout directBuyContainer = ViewBindings.findChildViewById(rootView, id);
            if (directBuyContainer == null) {
                break missingId;
            }

            id = R.id.discount_nudge_container;
            LinearLayout discountNudgeContainer = ViewBindings.findChildViewById(rootView, id);
            if (discountNudgeContainer == null) {
                break missingId;
            }

            id = R.id.discount_nudge_container_new;
            FlexboxLayout discountNudgeContainerNew = ViewBindings.findChildViewById(rootView, id);
            if (discountNudgeContainerNew == null) {
                break missingId;
            }

            id = R.id.over_threshold_coupon_area;
            TextView overThresholdCouponArea = ViewBindings.findChildViewById(rootView, id);
            if (overThresholdCouponArea == null) {
                break missingId;
            }

            id = R.id.over_threshold_coupon_flexbox;
            FlexboxLayout overThresholdCouponFlexbox = ViewBindings.findChildViewById(rootView, id);
            if (overThresholdCouponFlexbox == null) {
                break missingId;
            }

            id = R.id.pdd_countdown_in_flexbox;
            TextView pddCountdownInFlexbox = ViewBindings.findChildViewById(rootView, id);
            if (pddCountdownInFlexbox == null) {
                break missingId;
            }

            id = R.id.pdd_cutoff_clock_in_flexbox;
            ImageView pddCutoffClockInFlexbox = ViewBindings.findChildViewById(rootView, id);
            if (pddCutoffClockInFlexbox == null) {
                break missingId;
            }

            id = R.id.pdd_cutoff_text_in_flexbox;
            TextView pddCutoffTextInFlexbox = ViewBindings.findChildViewById(rootView, id);
            if (pddCutoffTextInFlexbox == null) {
                break missingId;
            }

            id = R.id.price_drop_flex_box_bottom;
            FlexboxLayout priceDropFlexBoxBottom = ViewBindings.findChildViewById(rootView, id);
            if (priceDropFlexBoxBottom == null) {
                break missingId;
            }

            id = R.id.price_drop_flex_box_top;
            FlexboxLayout priceDropFlexBoxTop = ViewBindings.findChildViewById(rootView, id);
            if (priceDropFlexBoxTop == null) {
                break missingId;
            }

            id = R.id.promotion_nudge_timer;
            PromotionSimpleTimerView promotionNudgeTimer = ViewBindings.findChildViewById(rootView, id);
            if (promotionNudgeTimer == null) {
                break missingId;
            }

            id = R.id.promotion_nudge_timer_new;
            PromotionSimpleTimerView promotionNudgeTimerNew = ViewBindings.findChildViewById(rootView, id);
            if (promotionNudgeTimerNew == null) {
                break missingId;
            }

            id = R.id.rds_cash_reward_badge;
            BadgeComponentView rdsCashRewardBadge = ViewBindings.findChildViewById(rootView, id);
            if (rdsCashRewardBadge == null) {
                break missingId;
            }

            id = R.id.sdui_price_info;
            LegoContainerView sduiPriceInfo = ViewBindings.findChildViewById(rootView, id);
            if (sduiPriceInfo == null) {
                break missingId;
            }

            id = R.id.title_container;
            LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
            if (titleContainer == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. The cast requires the layout root to be a
            // LinearLayout, and the arguments follow the constructor's declared order.
            return new CartBottomSheetItemViewBinding((LinearLayout) rootView, cartFinalPrice,
                    cartItemBadgeTexts, cartItemBottomLine, cartItemBrandInfo, cartItemCashPromotion,
                    cartItemCategoryFlexbox, cartItemImage, cartItemInstallDeliveryCompany,
                    cartItemMaxQuantityWarning, cartItemMaxQuantityWarningText,
                    cartItemOriginalPriceDiscountLabel, cartItemOriginalPriceDiscountLabelNew,
                    cartItemPddBadgeContainer, cartItemPddTimeout, cartItemQuantityPicker, cartItemSelect,
                    cartItemTitle, cartItemTitleContainer, miveLioItemLowStockTextView, cartOriginalPrice,
                    cartPddData, cartPddDeliveryBadge, cashRewardBadge, contentContainer,
                    cutoffCountdownAreaInFlexbox, directBuyButton, directBuyContainer,
                    discountNudgeContainer, discountNudgeContainerNew, overThresholdCouponArea,
                    overThresholdCouponFlexbox, pddCountdownInFlexbox, pddCutoffClockInFlexbox,
                    pddCutoffTextInFlexbox, priceDropFlexBoxBottom, priceDropFlexBoxTop,
                    promotionNudgeTimer, promotionNudgeTimerNew, rdsCashRewardBadge, sduiPriceInfo,
                    titleContainer);
        }
        // Reached only through a break. getResourceName expands the numeric ID into its full
        // package:id/entry name, which the NullPointerException carries in its message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

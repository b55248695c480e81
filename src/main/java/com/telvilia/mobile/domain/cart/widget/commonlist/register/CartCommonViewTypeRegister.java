/*
 * Registers view holder factories for each cart CommonViewType through an ActionAggregator,
 * addressed to the common view type manager. CartListAdapter later resolves view type ids and
 * factories from that manager, so every type a cart section reports must be registered here, or
 * its rows are created as empty placeholder views. registerViewTypes is the single public entry
 * point. It registers the core cart types first, then the interstitial types, then the limit
 * explanation types. Each call creates a new factory instance, even when several view types share
 * one factory class. The entity class argument pairs each type with the data it is meant to show,
 * which keeps the registrations readable as a table.
 */
package com.telvilia.mobile.domain.cart.widget.commonlist.register;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.common.dto.widget.LinkEntity;
import com.telvilia.mobile.common.module.action.ActionAggregator;
import com.telvilia.mobile.commonui.module.CommonUiModule;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory;
import com.telvilia.mobile.domain.cart.business.interstitial.model.CartInterstitialBannerEntity;
import com.telvilia.mobile.domain.cart.business.interstitial.model.CartInterstitialLinkProductEntity;
import com.telvilia.mobile.domain.cart.business.interstitial.model.CartInterstitialProductEntity;
import com.telvilia.mobile.domain.cart.business.interstitial.model.InterstitialSummaryVO;
import com.telvilia.mobile.domain.cart.business.interstitial.view.TrackerItemsFactory;
import com.telvilia.mobile.domain.cart.business.interstitial.view.viewHolder.CartIntersitialHorizontalVHFactory;
import com.telvilia.mobile.domain.cart.business.interstitial.view.viewHolder.CartInterstitialComplementaryVHFactory;
import com.telvilia.mobile.domain.cart.business.interstitial.view.viewHolder.CartInterstitialFbiItemVHFactory;
import com.telvilia.mobile.domain.cart.business.interstitial.view.viewHolder.CartInterstitialHorizontalItemVHFactory;
import com.telvilia.mobile.domain.cart.business.interstitial.view.viewHolder.CartInterstitialMessageButtonVHFactory;
import com.telvilia.mobile.domain.cart.business.interstitial.view.viewHolder.CartInterstitialPromotionStampVHFactory;
import com.telvilia.mobile.domain.cart.business.interstitial.view.viewHolder.CartInterstitialSummaryVHFactory;
import com.telvilia.mobile.domain.cart.business.interstitial.view.viewHolder.CartReminderSubstituteBundleVHFactory;
import com.telvilia.mobile.domain.cart.business.limit.model.DividerItem;
import com.telvilia.mobile.domain.cart.business.limit.model.GroupDetailItem;
import com.telvilia.mobile.domain.cart.business.limit.model.GroupFooterItem;
import com.telvilia.mobile.domain.cart.business.limit.model.GroupHeaderItem;
import com.telvilia.mobile.domain.cart.business.limit.model.TextItem;
import com.telvilia.mobile.domain.cart.business.limit.view.viewholder.CartLimitExplanationDividerVHFactory;
import com.telvilia.mobile.domain.cart.business.limit.view.viewholder.CartLimitExplanationGroupDetailVHFactory;
import com.telvilia.mobile.domain.cart.business.limit.view.viewholder.CartLimitExplanationGroupFooterVHFactory;
import com.telvilia.mobile.domain.cart.business.limit.view.viewholder.CartLimitExplanationGroupHeaderVHFactory;
import com.telvilia.mobile.domain.cart.business.limit.view.viewholder.CartLimitExplanationTextVHFactory;
import com.telvilia.mobile.domain.cart.dto.CarouselSection;
import com.telvilia.mobile.domain.cart.dto.CartBuyLaterPopupItem;
import com.telvilia.mobile.domain.cart.dto.CartProductItem;
import com.telvilia.mobile.domain.cart.dto.CartSection;
import com.telvilia.mobile.domain.cart.dto.CartTitledMessage;
import com.telvilia.mobile.domain.cart.dto.CartWardrobeEntrySection;
import com.telvilia.mobile.domain.cart.dto.CartWardrobeHeaderSection;
import com.telvilia.mobile.domain.cart.dto.ControlBarSection;
import com.telvilia.mobile.domain.cart.dto.DeliveryNoticeSection;
import com.telvilia.mobile.domain.cart.dto.MessageSection;
import com.telvilia.mobile.domain.cart.dto.ProductSection;
import com.telvilia.mobile.domain.cart.dto.PromotionMessageSection;
import com.telvilia.mobile.domain.cart.dto.SummarySection;
import com.telvilia.mobile.domain.cart.dto.WowNudgeSection;
import com.telvilia.mobile.domain.cart.vo.CouponSection;
import com.telvilia.mobile.domain.cart.widget.commonlist.viewholder.CartBundleItemFooterProductItemVHFactory;
import com.telvilia.mobile.domain.cart.widget.commonlist.viewholder.CartBundleItemVHFactory;
import com.telvilia.mobile.domain.cart.widget.commonlist.viewholder.CartBuyLaterBottomButtonVHFactory;
import com.telvilia.mobile.domain.cart.widget.commonlist.viewholder.CartBuyLaterPopupVHFactory;
import com.telvilia.mobile.domain.cart.widget.commonlist.viewholder.CartBuyLaterProductVHFactory;
import com.telvilia.mobile.domain.cart.widget.commonlist.viewholder.CartCarouselVHFactory;
import com.telvilia.mobile.domain.cart.widget.commonlist.viewholder.CartControlBarVHFactory;
import com.telvilia.mobile.domain.cart.widget.commonlist.viewholder.CartCouponVHFactory;
import com.telvilia.mobile.domain.cart.widget.commonlist.viewholder.CartDeliveryNoticeVHFactory;
import com.telvilia.mobile.domain.cart.widget.commonlist.viewholder.CartDividerProductVHFactory;
import com.telvilia.mobile.domain.cart.widget.commonlist.viewholder.CartEmptyProductVHFactory;
import com.telvilia.mobile.domain.cart.widget.commonlist.viewholder.CartEmptyViewSectionVHFactory;
import com.telvilia.mobile.domain.cart.widget.commonlist.viewholder.CartFooterProductItemVHFactory;
import com.telvilia.mobile.domain.cart.widget.commonlist.viewholder.CartGiftItemVHFactory;
import com.telvilia.mobile.domain.cart.widget.commonlist.viewholder.CartGiftTitleVHFactory;
import com.telvilia.mobile.domain.cart.widget.commonlist.viewholder.CartHeaderProductVHFactory;
import com.telvilia.mobile.domain.cart.widget.commonlist.viewholder.CartLoadingFooterVHFactory;
import com.telvilia.mobile.domain.cart.widget.commonlist.viewholder.CartProductVHFactory;
import com.telvilia.mobile.domain.cart.widget.commonlist.viewholder.CartPromotionMessageVHFactory;
import com.telvilia.mobile.domain.cart.widget.commonlist.viewholder.CartSectionFooterVHFactory;
import com.telvilia.mobile.domain.cart.widget.commonlist.viewholder.CartSectionHeaderVHFactory;
import com.telvilia.mobile.domain.cart.widget.commonlist.viewholder.CartSimpleBundleItemVHFactory;
import com.telvilia.mobile.domain.cart.widget.commonlist.viewholder.CartSimpleMessageVHFactory;
import com.telvilia.mobile.domain.cart.widget.commonlist.viewholder.CartSummaryVHFactory;
import com.telvilia.mobile.domain.cart.widget.commonlist.viewholder.CartTitledMessageVHFactory;
import com.telvilia.mobile.domain.cart.widget.commonlist.viewholder.CartWardrobeEntryItemVHFactory;
import com.telvilia.mobile.domain.cart.widget.commonlist.viewholder.CartWardrobeItemVHFactory;
import com.telvilia.mobile.domain.cart.widget.commonlist.viewholder.CartWowNudgeItemVHFactory;

/**
 * ViewHolder 설정의 경우 ActionAggregator 사용
 */
public class CartCommonViewTypeRegister {
    /**
     * Registrations are sent through this aggregator instead of straight to the manager, so they
     * take effect wherever the aggregator delivers them.
     */
    @NonNull
    private final ActionAggregator actionAggregator;

    /**
     * No registration happens on construction; call registerViewTypes once the aggregator is
     * ready.
     */
    public CartCommonViewTypeRegister(@NonNull ActionAggregator actionAggregator) {
        this.actionAggregator = actionAggregator;
    }

    /**
     * The generic bound ties the entity class to the factory type, so a factory for one entity
     * type cannot be paired with a class of another by mistake at compile time.
     */
    private <T extends CommonListEntity> void registerFactory(CommonViewType viewType,
                                                              Class<T> action,
                                                              CommonViewHolderFactory<T> factory) {
        // The key is the view type and the target is the common view type manager, so the adapter
        // can find this factory later through getFactory.
        actionAggregator.addAction(CommonUiModule.COMMON_VIEW_TYPE_MANAGER, viewType, factory);
    }

    /**
     * 수평 리스트를 위한 viewtype 들이다.
     */
    private void registerHorizontalListTypes(@NonNull CommonViewType[] viewTypes) {
        // Every horizontal list type gets its own instance of the same factory class, so the
        // carousel layout is shared while the ids stay distinct.
        for (CommonViewType viewType : viewTypes) {
            registerFactory(viewType, CommonListEntity.class, new CartIntersitialHorizontalVHFactory());
        }
    }

    private void registerInterstitialTypes() {
        // These eight list containers all use the horizontal factory; the items inside them are
        // registered separately below.
        registerHorizontalListTypes(new CommonViewType[]{
                CommonViewType.HORIZONTAL_LIST_CART_FBI,
                CommonViewType.HORIZONTAL_LIST_BETTER_VALUE,
                CommonViewType.HORIZONTAL_LIST_COMPLEMENTARY,
                CommonViewType.HORIZONTAL_LIST_CART_COMMON,
                CommonViewType.HORIZONTAL_LIST_CART_TIMER,
                CommonViewType.HORIZONTAL_LIST_CART_SEASON,
                CommonViewType.HORIZONTAL_LIST_CART_MEAT,
                CommonViewType.HORIZONTAL_LIST_BETTER_VALUE_NEW,
        });

        // The item types from here on show single entries, mostly interstitial products, rather
        // than the list containers above.
        registerFactory(CommonViewType.CART_FBI, CartInterstitialProductEntity.class, new CartInterstitialFbiItemVHFactory());
        registerFactory(CommonViewType.HORIZONTAL_LIST_COMPLEMENTARY_ITEM, CartInterstitialLinkProductEntity.class, new CartInterstitialComplementaryVHFactory());

        // The common, meat, season and timer items share the horizontal item factory class, each
        // with a fresh instance.
        registerFactory(CommonViewType.CART_ITEM_COMMON, CartInterstitialProductEntity.class, new CartInterstitialHorizontalItemVHFactory());
        registerFactory(CommonViewType.CART_ITEM_MEAT, CartInterstitialProductEntity.class, new CartInterstitialHorizontalItemVHFactory());
        registerFactory(CommonViewType.CART_ITEM_SEASON, CartInterstitialProductEntity.class, new CartInterstitialHorizontalItemVHFactory());
        registerFactory(CommonViewType.CART_ITEM_TIMER, CartInterstitialProductEntity.class, new CartInterstitialHorizontalItemVHFactory());
        // Both better-value variants use the substitute bundle factory, so they render the same
        // way under different ids.
        registerFactory(CommonViewType.BETTER_VALUE_NEW, CartInterstitialProductEntity.class, new CartReminderSubstituteBundleVHFactory());
        registerFactory(CommonViewType.BETTER_VALUE, CartInterstitialProductEntity.class, new CartReminderSubstituteBundleVHFactory());
        // Tracker items also take product entities but use their own factory.
        registerFactory(CommonViewType.TRACKER_ITEM, CartInterstitialProductEntity.class, new TrackerItemsFactory());

        // Link and banner entities have their own factories here, apart from the product-based
        // interstitial items.
        registerFactory(CommonViewType.BUTTON_LINK, LinkEntity.class, new CartInterstitialMessageButtonVHFactory());
        registerFactory(CommonViewType.CART_PROMOTION_STAMP, CartInterstitialBannerEntity.class, new CartInterstitialPromotionStampVHFactory());
    }

    private void registerLimitTypes() {
        // The five limit explanation types each pair one limit model class with its own factory,
        // covering text, group header, detail, footer and divider rows.
        registerFactory(CommonViewType.CART_LIMIT_TEXT, TextItem.class, new CartLimitExplanationTextVHFactory());
        registerFactory(CommonViewType.CART_LIMIT_GROUP_HEADER, GroupHeaderItem.class, new CartLimitExplanationGroupHeaderVHFactory());
        registerFactory(CommonViewType.CART_LIMIT_GROUP_DETAIL, GroupDetailItem.class, new CartLimitExplanationGroupDetailVHFactory());
        registerFactory(CommonViewType.CART_LIMIT_GROUP_FOOTER, GroupFooterItem.class, new CartLimitExplanationGroupFooterVHFactory());
        registerFactory(CommonViewType.CART_LIMIT_DIVIDER, DividerItem.class, new CartLimitExplanationDividerVHFactory());
    }

    /**
     * viewTypeManager 에 필요한 viewtype 을 등록한다.
     */
    public void registerViewTypes() {
        // Message and control bar sections come first, with one entity class each.
        registerFactory(CommonViewType.CART_SIMPLE_MESSAGE, MessageSection.class, new CartSimpleMessageVHFactory());
        registerFactory(CommonViewType.CART_CONTROL_BAR, ControlBarSection.class, new CartControlBarVHFactory());

        // Section headers and footers are keyed to the base CartSection, matching the header and
        // footer view types the adapter reads from any section.
        registerFactory(CommonViewType.CART_SECTION_HEADER, CartSection.class, new CartSectionHeaderVHFactory());
        // The adapter resets this factory's holders when they are detached, clearing their pending
        // vendor item and last cart item ids.
        registerFactory(CommonViewType.CART_PRODUCT, ProductSection.class, new CartProductVHFactory());
        registerFactory(CommonViewType.BUY_LATER_ITEM, ProductSection.class, new CartBuyLaterProductVHFactory());
        registerFactory(CommonViewType.EMPTY_CART_PRODUCT_ITEM, ProductSection.class, new CartEmptyProductVHFactory());
        registerFactory(CommonViewType.CART_EMPTY_VIEW_SECTION, ProductSection.class, new CartEmptyViewSectionVHFactory());
        // Dividers, empty states and buy-later rows all take ProductSection, so one section class
        // can show many row layouts through its per-row view types.
        registerFactory(CommonViewType.CART_ITEM_DIVIDER, ProductSection.class, new CartDividerProductVHFactory());

        registerFactory(CommonViewType.BUY_LATER_HEADER, ProductSection.class, new CartHeaderProductVHFactory());
        registerFactory(CommonViewType.BUY_LATER_MANAGE_ALL, ProductSection.class, new CartBuyLaterBottomButtonVHFactory());
        registerFactory(CommonViewType.CART_ITEM_FOOTER, ProductSection.class, new CartFooterProductItemVHFactory());
        registerFactory(CommonViewType.CART_BUNDLE_ITEM_FOOTER, ProductSection.class, new CartBundleItemFooterProductItemVHFactory());
        registerFactory(CommonViewType.CART_GIFT_TITLE, ProductSection.class, new CartGiftTitleVHFactory());
        registerFactory(CommonViewType.CART_GIFT_ITEM, ProductSection.class, new CartGiftItemVHFactory());
        // This footer type is what getSectionFooterViewType resolves to when a section reports it.
        registerFactory(CommonViewType.CART_SECTION_FOOTER, CartSection.class, new CartSectionFooterVHFactory());

        // Coupon and promotion messages each take their own section class.
        registerFactory(CommonViewType.CART_COUPON, CouponSection.class, new CartCouponVHFactory());
        registerFactory(CommonViewType.CART_PROMOTION_MESSAGE, PromotionMessageSection.class, new CartPromotionMessageVHFactory());

        // The cart summary and the interstitial summary use separate entity and factory types.
        registerFactory(CommonViewType.CART_SUMMARY, SummarySection.class, new CartSummaryVHFactory());
        registerFactory(CommonViewType.CART_INTERSTITIAL_SUMMARY, InterstitialSummaryVO.class, new CartInterstitialSummaryVHFactory());

        registerFactory(CommonViewType.CART_CAROUSEL, CarouselSection.class, new CartCarouselVHFactory());

        registerFactory(CommonViewType.CART_TITLED_MESSAGE, CartTitledMessage.class, new CartTitledMessageVHFactory());

        // The loading footer is registered with the base entity class because the adapter binds it
        // with null data after checking for this factory type.
        registerFactory(CommonViewType.CART_LOADING_FOOTER, CommonListEntity.class, new CartLoadingFooterVHFactory());

        registerFactory(CommonViewType.CART_DELIVERY_NOTICE, DeliveryNoticeSection.class, new CartDeliveryNoticeVHFactory());
        // Buy-later popup items take their own entity type, apart from buy-later product rows.
        registerFactory(CommonViewType.CART_BUY_LATER_POP_UP_ITEM, CartBuyLaterPopupItem.class, new CartBuyLaterPopupVHFactory());

        // Full and simple bundle items both take CartProductItem but differ in layout.
        registerFactory(CommonViewType.CART_BUNDLE_ITEM, CartProductItem.class, new CartBundleItemVHFactory());
        registerFactory(CommonViewType.CART_SIMPLE_BUNDLE_ITEM, CartProductItem.class, new CartSimpleBundleItemVHFactory());

        // The nudge type pairs its own section class with its own factory.
        registerFactory(CommonViewType.CART_WOW_NUDGE, WowNudgeSection.class, new CartWowNudgeItemVHFactory());

        // The wardrobe entry and header types each pair a dedicated section class with their own
        // factory.
        registerFactory(CommonViewType.CART_WARDROBE_ENTRY_ITEM, CartWardrobeEntrySection.class, new CartWardrobeEntryItemVHFactory());
        registerFactory(CommonViewType.CART_WARDROBE_HEADER, CartWardrobeHeaderSection.class, new CartWardrobeItemVHFactory());

        // None of the shown view types is registered twice, so running the interstitial and limit
        // groups last overrides nothing set above.
        registerInterstitialTypes();
        registerLimitTypes();
    }
}

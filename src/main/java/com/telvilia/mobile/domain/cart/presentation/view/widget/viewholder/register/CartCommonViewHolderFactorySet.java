/*
 * Builds the cart's lookup set of view holder factories. At construction it ties each cart view
 * type constant to the entity class its rows carry and to a newly created factory, all through the
 * inherited registerEntity. The constructor registers the main cart rows itself. It hands three
 * groups to private helpers: interstitial recommendation rows, limit-explanation rows and coupon
 * sub-items. The class keeps no fields of its own, so the set is fully populated once the
 * constructor returns. No view type is registered twice in this class, and every registration
 * creates its own factory instance with new.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder.register;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.product.ProductBaseEntity;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.common.dto.widget.LinkEntity;
import com.telvilia.mobile.commonui.module.CommonViewHolderFactorySet;
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartInterstitialBannerEntity;
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartInterstitialLinkProductEntity;
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartInterstitialProductEntity;
import com.telvilia.mobile.domain.cart.business.interstitial.presentation.view.widget.viewholder.CartInterstitialComplementaryVHFactory;
import com.telvilia.mobile.domain.cart.business.interstitial.presentation.view.widget.viewholder.CartInterstitialFBTRecycleViewVHFactory;
import com.telvilia.mobile.domain.cart.business.interstitial.presentation.view.widget.viewholder.CartInterstitialFBTViewPagerVHFactory;
import com.telvilia.mobile.domain.cart.business.interstitial.presentation.view.widget.viewholder.CartInterstitialFbiItemVHFactory;
import com.telvilia.mobile.domain.cart.business.interstitial.presentation.view.widget.viewholder.CartInterstitialHorizontalFbtItemVHFactory;
import com.telvilia.mobile.domain.cart.business.interstitial.presentation.view.widget.viewholder.CartInterstitialHorizontalItemVHFactory;
import com.telvilia.mobile.domain.cart.business.interstitial.presentation.view.widget.viewholder.CartInterstitialHorizontalVHFactory;
import com.telvilia.mobile.domain.cart.business.interstitial.presentation.view.widget.viewholder.CartInterstitialMessageButtonVHFactory;
import com.telvilia.mobile.domain.cart.business.interstitial.presentation.view.widget.viewholder.CartInterstitialPromotionStampVHFactory;
import com.telvilia.mobile.domain.cart.business.interstitial.presentation.view.widget.viewholder.CartInterstitialWithFullFbtItemVHFactory;
import com.telvilia.mobile.domain.cart.business.interstitial.presentation.view.widget.viewholder.MiveLioAlterCarouselItemVHFactory;
import com.telvilia.mobile.domain.cart.business.interstitial.presentation.view.widget.viewholder.CartReminderSubstituteBundleVHFactory;
import com.telvilia.mobile.domain.cart.business.limit.dto.DividerItem;
import com.telvilia.mobile.domain.cart.business.limit.dto.GroupDetailItem;
import com.telvilia.mobile.domain.cart.business.limit.dto.GroupFooterItem;
import com.telvilia.mobile.domain.cart.business.limit.dto.GroupHeaderItem;
import com.telvilia.mobile.domain.cart.business.limit.dto.GroupHeaderOfMultiLineItem;
import com.telvilia.mobile.domain.cart.business.limit.dto.TextItem;
import com.telvilia.mobile.domain.cart.business.limit.presentation.view.widget.viewholder.CartLimitExplanationDividerVHFactory;
import com.telvilia.mobile.domain.cart.business.limit.presentation.view.widget.viewholder.CartLimitExplanationGroupDetailVHFactory;
import com.telvilia.mobile.domain.cart.business.limit.presentation.view.widget.viewholder.CartLimitExplanationGroupFooterVHFactory;
import com.telvilia.mobile.domain.cart.business.limit.presentation.view.widget.viewholder.CartLimitExplanationGroupHeaderOfMultiVHFactory;
import com.telvilia.mobile.domain.cart.business.limit.presentation.view.widget.viewholder.CartLimitExplanationGroupHeaderVHFactory;
import com.telvilia.mobile.domain.cart.business.limit.presentation.view.widget.viewholder.CartLimitExplanationTextVHFactory;
import com.telvilia.mobile.domain.cart.common.bottomsheet.CartWowDiscountInfoEntity;
import com.telvilia.mobile.domain.cart.dto.CarouselSection;
import com.telvilia.mobile.domain.cart.dto.CarrotRotateBannerSection;
import com.telvilia.mobile.domain.cart.dto.CartBuyLaterPopupItem;
import com.telvilia.mobile.domain.cart.dto.CartControlBarSection;
import com.telvilia.mobile.domain.cart.dto.CartDividerSection;
import com.telvilia.mobile.domain.cart.dto.CartEmptyGotoGWSection;
import com.telvilia.mobile.domain.cart.dto.CartEmptyLoginImageSection;
import com.telvilia.mobile.domain.cart.dto.CartEmptyLoginTextSection;
import com.telvilia.mobile.domain.cart.dto.CartEmptyLogoutImageSection;
import com.telvilia.mobile.domain.cart.dto.CartEmptyLogoutTextSection;
import com.telvilia.mobile.domain.cart.dto.CartFbiWidgetSection;
import com.telvilia.mobile.domain.cart.dto.CartFreeInstallmentOptionSection;
import com.telvilia.mobile.domain.cart.dto.CartFreebieSection;
import com.telvilia.mobile.domain.cart.dto.CartGhostLoggingSection;
import com.telvilia.mobile.domain.cart.dto.CartGiftWrappingSection;
import com.telvilia.mobile.domain.cart.dto.CartIntendedToBuyWidgetEntity;
import com.telvilia.mobile.domain.cart.dto.CartMostBottomSection;
import com.telvilia.mobile.domain.cart.dto.CartProductItem;
import com.telvilia.mobile.domain.cart.dto.CartPushOptInSection;
import com.telvilia.mobile.domain.cart.dto.CartSection;
import com.telvilia.mobile.domain.cart.dto.CartTitledMessage;
import com.telvilia.mobile.domain.cart.dto.CartTopPromotionNudgeSection;
import com.telvilia.mobile.domain.cart.dto.ControlBarSection;
import com.telvilia.mobile.domain.cart.dto.CouponSectionV2;
import com.telvilia.mobile.domain.cart.dto.DeliveryNoticeSection;
import com.telvilia.mobile.domain.cart.dto.HighlightTotalDiscountSection;
import com.telvilia.mobile.domain.cart.dto.MessageSection;
import com.telvilia.mobile.domain.cart.dto.ProductSection;
import com.telvilia.mobile.domain.cart.dto.PromotionMessageSection;
import com.telvilia.mobile.domain.cart.dto.RepeatedlyPurchaseSection;
import com.telvilia.mobile.domain.cart.dto.SaveForLaterBannerSection;
import com.telvilia.mobile.domain.cart.dto.SaveRepeatlyPurchaseItemEntity;
import com.telvilia.mobile.domain.cart.dto.SummarySection;
import com.telvilia.mobile.domain.cart.dto.vo.CouponSection;
import com.telvilia.mobile.domain.cart.presentation.view.widget.similarfashion.CartSimilarFashionGridItemVHFactory;
import com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder.CartBundleItemFooterProductItemVHFactory;
import com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder.CartBundleItemVHFactory;
import com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder.CartBuyLaterBottomButtonVHFactory;
import com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder.CartBuyLaterPopupVHFactory;
import com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder.CartBuyLaterProductVHFactory;
import com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder.CartCarouselVHFactory;
import com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder.CartCarrotRotateBannerVHFactory;
import com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder.CartControlBarV2VHFactory;
import com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder.CartControlBarVHFactory;
import com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder.CartCouponVHFactory;
import com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder.CartDeliveryNoticeVHFactory;
import com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder.CartDiscountCouponInfoVHFactory;
import com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder.CartDividerProductVHFactory;
import com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder.CartEmptyGotoGWSectionVHFactory;
import com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder.CartEmptyLoginImageSectionVHFactory;
import com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder.CartEmptyLoginTextSectionVHFactory;
import com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder.CartEmptyLogoutImageSectionVHFactory;
import com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder.CartEmptyLogoutTextSectionVHFactory;
import com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder.CartEmptyProductVHFactory;
import com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder.CartEmptyViewSectionVHFactory;
import com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder.CartFbiHorizontalItemVHFactory;
import com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder.CartFbiWidgetVHFactory;
import com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder.CartFooterProductItemVHFactory;
import com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder.CartFreeFruitBoughtItemVHFactory;
import com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder.CartFreeFruitRecoItemVHFactory;
import com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder.CartFreeFruitRecoPagerVHFactory;
import com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder.CartFreeInstallmentVHFactory;
import com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder.CartFreebieVHFactory;
import com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder.CartGhostLoggingWidgetVHFactory;
import com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder.CartGhostWeblogItemVHFactory;
import com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder.CartGiftItemVHFactory;
import com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder.CartGiftTitleVHFactory;
import com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder.CartGiftWrappingVHFactory;
import com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder.CartHeaderProductVHFactory;
import com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder.CartIntendedToBuyHorizontalVHFactory;
import com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder.CartIntendedToBuyVerticalVHFactory;
import com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder.CartLoadingFooterVHFactory;
import com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder.CartMostBottomVHFactory;
import com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder.CartProductVHFactory;
import com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder.CartPromotionMessageVHFactory;
import com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder.CartPromotionMessageWowCardVHFactory;
import com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder.CartRepeatedlyPurchaseLargeVHFactory;
import com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder.CartRepeatedlyPurchaseSmallVHFactory;
import com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder.CartSaveForLaterBannerVHFactory;
import com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder.CartSectionDividerVHFactory;
import com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder.CartSectionFooterVHFactory;
import com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder.CartSectionHeaderVHFactory;
import com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder.CartSectionPushOptInVHFactory;
import com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder.CartSectionTopPromotionNudgeVHFactory;
import com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder.CartSimpleBundleItemVHFactory;
import com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder.CartSimpleMessageVHFactory;
import com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder.CartSummaryVHFactory;
import com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder.CartThresholdRecoItemVHFactory;
import com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder.CartThresholdRecoVHFactory;
import com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder.CartTitledMessageVHFactory;
import com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder.CartWowDiscountInfoVHFactory;
import com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder.HighlightTotalDiscountVHFactory;
import com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder.SaveRepeatedlyBottomSheetItemVHFactory;
import com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder.coupon.CartCouponContentItemVHFactory;
import com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder.coupon.CartCouponDividerItemVHFactory;
import com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder.coupon.CartCouponFooterItemVHFactory;
import com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder.coupon.CartCouponHeaderItemVHFactory;
import com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder.coupon.CartCouponInputItemVHFactory;
import com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder.coupon.CartCouponMessageBoxItemVHFactory;

import static com.telvilia.mobile.common.dto.widget.CommonViewType.*;

/**
 * Declared final, so no subclass can extend or change what this constructor registers. Callers get
 * a fully populated set just by instantiating it.
 */
public final class CartCommonViewHolderFactorySet extends CommonViewHolderFactorySet {
    /**
     * All registration happens here or in helpers called from here. The implicit base-class
     * constructor has already finished, so inherited registry state exists before the first
     * registerEntity call. To add a row, add one registerEntity call whose view type is not yet
     * used anywhere in this class.
     */
    public CartCommonViewHolderFactorySet() {
        // Each call ties three things together: a view type, the entity class its rows carry and
        // the factory that builds its holders. For example, CART_SIMPLE_MESSAGE rows carry a
        // MessageSection and are built by CartSimpleMessageVHFactory.
        registerEntity(CommonViewType.CART_SIMPLE_MESSAGE, MessageSection.class, new CartSimpleMessageVHFactory());
        registerEntity(CommonViewType.CART_CONTROL_BAR, ControlBarSection.class, new CartControlBarVHFactory());
        // CartSection backs both this header and the section footer registered further down. The
        // two rows share an entity class and differ only in view type and factory.
        registerEntity(CommonViewType.CART_SECTION_HEADER, CartSection.class, new CartSectionHeaderVHFactory());
        // ProductSection is the entity class for a long run of view types below. These include the
        // bought free-fruit item, buy-later item, empty-cart item, divider, header, manage-all
        // button, footers, the threshold widget and gift rows. Within this set the entity class
        // alone therefore never identifies a row; the view type does.
        registerEntity(CommonViewType.CART_PRODUCT, ProductSection.class, new CartProductVHFactory());
        // Recommended free-fruit items carry ProductVitaminEntity rather than ProductSection, as
        // do the threshold and FBI widget items further down.
        registerEntity(CommonViewType.CART_FREE_FRUIT_RECO_ITEM, ProductVitaminEntity.class, new CartFreeFruitRecoItemVHFactory());
        // The bought free-fruit item pairs with ProductSection, while the recommended item on the
        // line above pairs with ProductVitaminEntity.
        registerEntity(CommonViewType.CART_FREE_FRUIT_BOUGHT_ITEM, ProductSection.class, new CartFreeFruitBoughtItemVHFactory());
        // The free-fruit pager is a CarouselSection row, the same entity class later used by
        // CART_CAROUSEL.
        registerEntity(CommonViewType.CART_FREE_FRUIT_RECO_PAGER, CarouselSection.class, new CartFreeFruitRecoPagerVHFactory());
        registerEntity(CommonViewType.BUY_LATER_ITEM, ProductSection.class, new CartBuyLaterProductVHFactory());
        registerEntity(CommonViewType.EMPTY_CART_PRODUCT_ITEM, ProductSection.class, new CartEmptyProductVHFactory());
        registerEntity(CommonViewType.CART_EMPTY_VIEW_SECTION, ProductSection.class, new CartEmptyViewSectionVHFactory());
        registerEntity(CommonViewType.CART_ITEM_DIVIDER, ProductSection.class, new CartDividerProductVHFactory());
        registerEntity(CommonViewType.BUY_LATER_HEADER, ProductSection.class, new CartHeaderProductVHFactory());
        registerEntity(CommonViewType.CART_GHOST_WEBLOG_ITEM, ProductSection.class, new CartGhostWeblogItemVHFactory());
        registerEntity(CommonViewType.BUY_LATER_MANAGE_ALL, ProductSection.class, new CartBuyLaterBottomButtonVHFactory());
        registerEntity(CommonViewType.CART_ITEM_FOOTER, ProductSection.class, new CartFooterProductItemVHFactory());
        // The free-shipping threshold widget itself carries a ProductSection, while its child
        // items on the next line carry ProductVitaminEntity.
        registerEntity(CommonViewType.CART_FREE_SHIPPING_THRESHOLD_WIDGET, ProductSection.class, new CartThresholdRecoVHFactory());
        registerEntity(CommonViewType.CART_THRESHOLD_RECO_WIDGET_ITEM, ProductVitaminEntity.class, new CartThresholdRecoItemVHFactory());
        registerEntity(CommonViewType.CART_BUNDLE_ITEM_FOOTER, ProductSection.class, new CartBundleItemFooterProductItemVHFactory());
        registerEntity(CommonViewType.CART_GIFT_TITLE, ProductSection.class, new CartGiftTitleVHFactory());
        registerEntity(CommonViewType.CART_GIFT_ITEM, ProductSection.class, new CartGiftItemVHFactory());
        registerEntity(CommonViewType.CART_SECTION_FOOTER, CartSection.class, new CartSectionFooterVHFactory());
        // This CouponSection comes from the dto.vo package and is a different class from
        // CouponSectionV2. CouponSectionV2 backs the six coupon sub-item view types in
        // registerCouponItemFactories.
        registerEntity(CommonViewType.CART_COUPON, CouponSection.class, new CartCouponVHFactory());
        // Both promotion message view types use PromotionMessageSection; the wow-card variant
        // differs only in its factory.
        registerEntity(CommonViewType.CART_PROMOTION_MESSAGE, PromotionMessageSection.class, new CartPromotionMessageVHFactory());
        registerEntity(CommonViewType.CART_PROMOTION_MESSAGE_WOW_CARD, PromotionMessageSection.class, new CartPromotionMessageWowCardVHFactory());
        registerEntity(CommonViewType.CART_SUMMARY, SummarySection.class, new CartSummaryVHFactory());
        registerEntity(CommonViewType.CART_CAROUSEL, CarouselSection.class, new CartCarouselVHFactory());
        registerEntity(CommonViewType.CART_FBI_WIDGET, CartFbiWidgetSection.class, new CartFbiWidgetVHFactory());
        registerEntity(CommonViewType.CART_GHOST_WEBLOG_WIDGET, CartGhostLoggingSection.class, new CartGhostLoggingWidgetVHFactory());
        // FBI widget items carry ProductVitaminEntity, while the FBI widget container two lines up
        // carries CartFbiWidgetSection.
        registerEntity(CommonViewType.CART_FBI_WIDGET_ITEM, ProductVitaminEntity.class, new CartFbiHorizontalItemVHFactory());
        // The similar-fashion grid item pairs with ProductBaseEntity, unlike the other
        // recommendation item rows in this constructor, which use ProductVitaminEntity.
        registerEntity(CommonViewType.CART_SIMILAR_FBI_GRID_ITEM, ProductBaseEntity.class, new CartSimilarFashionGridItemVHFactory());
        registerEntity(CommonViewType.CART_SECTION_DIVIDER, CartDividerSection.class, new CartSectionDividerVHFactory());
        registerEntity(CommonViewType.CART_SECTION_MOST_BOTTOM, CartMostBottomSection.class, new CartMostBottomVHFactory());
        registerEntity(CommonViewType.CART_SECTION_MERGED_NUDGE, CartTopPromotionNudgeSection.class,
                new CartSectionTopPromotionNudgeVHFactory());
        registerEntity(CommonViewType.CART_SECTION_PUSH_OPT_IN, CartPushOptInSection.class, new CartSectionPushOptInVHFactory());
        registerEntity(CommonViewType.CART_TITLED_MESSAGE, CartTitledMessage.class, new CartTitledMessageVHFactory());
        // The loading footer pairs with the base CommonListEntity rather than a cart-specific
        // section class.
        registerEntity(CommonViewType.CART_LOADING_FOOTER, CommonListEntity.class, new CartLoadingFooterVHFactory());
        registerEntity(CommonViewType.CART_DELIVERY_NOTICE, DeliveryNoticeSection.class, new CartDeliveryNoticeVHFactory());
        registerEntity(CommonViewType.CART_BUY_LATER_POP_UP_ITEM, CartBuyLaterPopupItem.class, new CartBuyLaterPopupVHFactory());
        // CartProductItem backs both the full and the simple bundle item rows, which differ only
        // in view type and factory.
        registerEntity(CommonViewType.CART_BUNDLE_ITEM, CartProductItem.class, new CartBundleItemVHFactory());
        registerEntity(CommonViewType.CART_SIMPLE_BUNDLE_ITEM, CartProductItem.class, new CartSimpleBundleItemVHFactory());
        // CartWowDiscountInfoEntity, from the cart bottom-sheet package, is shared by the wow
        // discount info row and the discount coupon info row on the next line.
        registerEntity(CommonViewType.CART_WOW_DISCOUNT_INFO, CartWowDiscountInfoEntity.class, new CartWowDiscountInfoVHFactory());
        registerEntity(CommonViewType.CART_DISCOUNT_COUPON_INFO, CartWowDiscountInfoEntity.class, new CartDiscountCouponInfoVHFactory());
        registerEntity(CommonViewType.CART_GIFT_WRAPPING_OPTION, CartGiftWrappingSection.class, new CartGiftWrappingVHFactory());
        registerEntity(CommonViewType.CART_FREEBIE, CartFreebieSection.class, new CartFreebieVHFactory());
        registerEntity(CommonViewType.HIGHLIGHT_TOTAL_DISCOUNT, HighlightTotalDiscountSection.class, new HighlightTotalDiscountVHFactory());
        // The four empty-cart image and text rows are split into logged-out and logged-in
        // variants, each with its own section class and factory.
        registerEntity(CommonViewType.CART_EMPTY_LOGOUT_IMAGE_SECTION, CartEmptyLogoutImageSection.class, new CartEmptyLogoutImageSectionVHFactory());
        registerEntity(CommonViewType.CART_EMPTY_LOGIN_IMAGE_SECTION, CartEmptyLoginImageSection.class, new CartEmptyLoginImageSectionVHFactory());
        registerEntity(CommonViewType.CART_EMPTY_LOGOUT_TEXT_SECTION, CartEmptyLogoutTextSection.class, new CartEmptyLogoutTextSectionVHFactory());
        registerEntity(CommonViewType.CART_EMPTY_LOGIN_TEXT_SECTION, CartEmptyLoginTextSection.class, new CartEmptyLoginTextSectionVHFactory());
        registerEntity(CommonViewType.CART_EMPTY_GOTO_GW_SECTION, CartEmptyGotoGWSection.class, new CartEmptyGotoGWSectionVHFactory());

        registerEntity(CommonViewType.SAVE_REPEATEDLY_BOTTOM_SHEET, SaveRepeatlyPurchaseItemEntity.class, new SaveRepeatedlyBottomSheetItemVHFactory());

        // The three helper groups run in the middle of the constructor. None of their view types
        // repeats one registered elsewhere in this class, so no view type here ends up with two
        // registrations.
        registerInterstitialFactories();
        registerLimitExplanationFactories();
        registerCouponItemFactories();
        // RepeatedlyPurchaseSection feeds both the large and the small layout; the size is chosen
        // only by the view type and its factory.
        registerEntity(CommonViewType.CART_REPEATEDLY_PURCHASE_LARGE, RepeatedlyPurchaseSection.class, new CartRepeatedlyPurchaseLargeVHFactory());
        registerEntity(CommonViewType.CART_REPEATEDLY_PURCHASE_SMALL, RepeatedlyPurchaseSection.class, new CartRepeatedlyPurchaseSmallVHFactory());

        registerEntity(CommonViewType.CART_SAVE_FOR_LATER_BANNER, SaveForLaterBannerSection.class, new CartSaveForLaterBannerVHFactory());
        registerEntity(CommonViewType.CARROT_ROTATE_BANNER_SECTION, CarrotRotateBannerSection.class,
                new CartCarrotRotateBannerVHFactory());

        // The V2 control bar uses CartControlBarSection, while CART_CONTROL_BAR at the top uses
        // ControlBarSection; they are distinct imported classes.
        registerEntity(CommonViewType.CART_CONTROL_BAR_V2, CartControlBarSection.class, new CartControlBarV2VHFactory());
        registerEntity(CommonViewType.CART_FREE_INSTALLMENT_OPTION, CartFreeInstallmentOptionSection.class, new CartFreeInstallmentVHFactory());

        // CartIntendedToBuyWidgetEntity backs both orientations; the vertical or horizontal layout
        // comes from the view type and its factory.
        registerEntity(CommonViewType.CART_INTENDED_TO_BUY_VERTICAL_WIDGET, CartIntendedToBuyWidgetEntity.class, new CartIntendedToBuyVerticalVHFactory());
        registerEntity(CommonViewType.CART_INTENDED_TO_BUY_HORIZONTAL_WIDGET, CartIntendedToBuyWidgetEntity.class, new CartIntendedToBuyHorizontalVHFactory());
    }

    /**
     * Registers the six coupon sub-item rows: header, input, message box, content, footer and
     * divider. All of them carry CouponSectionV2 and differ only in view type and factory, each
     * with its own factory instance.
     */
    private void registerCouponItemFactories() {
        registerEntity(CommonViewType.CART_COUPON_ITEM_HEADER, CouponSectionV2.class, new CartCouponHeaderItemVHFactory());
        registerEntity(CommonViewType.CART_COUPON_ITEM_INPUT, CouponSectionV2.class, new CartCouponInputItemVHFactory());
        registerEntity(CommonViewType.CART_COUPON_ITEM_MESSAGE_BOX, CouponSectionV2.class, new CartCouponMessageBoxItemVHFactory());
        registerEntity(CommonViewType.CART_COUPON_ITEM_CONTENT, CouponSectionV2.class, new CartCouponContentItemVHFactory());
        registerEntity(CommonViewType.CART_COUPON_ITEM_FOOTER, CouponSectionV2.class, new CartCouponFooterItemVHFactory());
        registerEntity(CommonViewType.CART_COUPON_ITEM_DIVIDER, CouponSectionV2.class, new CartCouponDividerItemVHFactory());
    }

    /**
     * Registers a CommonListEntity row for every view type in the given array. It creates a new
     * CartInterstitialHorizontalVHFactory per type, so no two types share a factory instance. An
     * empty array registers nothing, and a null array throws NullPointerException at the enhanced
     * for loop.
     */
    private void registerHorizontalListFactories(CommonViewType[] type){
        for (CommonViewType viewType: type) {
            registerEntity(viewType, CommonListEntity.class, new CartInterstitialHorizontalVHFactory());
        }

    }
    /**
     * Registers the interstitial recommendation rows in two steps. First come the twelve
     * horizontal-list container types, all built by the same factory class. Then come the pager,
     * vertical list, item, link and banner types, each paired with its own entity class.
     */
    private void registerInterstitialFactories(){
        // The array uses the statically imported constant names. Every type listed here gets the
        // same CommonListEntity pairing and factory class, so a new horizontal list type needs
        // only a new element in this array.
        CommonViewType[] type = {HORIZONTAL_LIST_CART_FBT,
                HORIZONTAL_LIST_CART_FBI,
                HORIZONTAL_LIST_BETTER_VALUE,
                HORIZONTAL_LIST_COMPLEMENTARY,
                HORIZONTAL_LIST_CART_COMMON,
                HORIZONTAL_LIST_CART_TIMER,
                HORIZONTAL_LIST_CART_SEASON,
                HORIZONTAL_LIST_CART_MEAT,
                HORIZONTAL_LIST_BETTER_VALUE_NEW,
                HORIZONTAL_LIST_YOU_MAY_LIKE,
                HORIZONTAL_LIST_CART_OOS_ALTERNATIVE,
                HORIZONTAL_LIST_CART_POPULAR_ALTERNATIVE};
        // None of the twelve types in the array reappears in the registrations that follow.
        registerHorizontalListFactories(type);
        // The FBT view pager and FBT vertical list are also CommonListEntity rows, but unlike the
        // array above each has its own factory class.
        registerEntity(CART_FBT_VIEW_PAGER, CommonListEntity.class, new CartInterstitialFBTViewPagerVHFactory());
        registerEntity(CART_FBT_VERTICAL_LIST, CommonListEntity.class, new CartInterstitialFBTRecycleViewVHFactory());
        // Individual interstitial products carry CartInterstitialProductEntity. The complementary
        // item on the next line is the one item that uses CartInterstitialLinkProductEntity
        // instead.
        registerEntity(CART_FBI, CartInterstitialProductEntity.class, new CartInterstitialFbiItemVHFactory());
        registerEntity(HORIZONTAL_LIST_COMPLEMENTARY_ITEM, CartInterstitialLinkProductEntity.class, new CartInterstitialComplementaryVHFactory());
        registerEntity(CART_ITEM_FBT, CartInterstitialProductEntity.class, new CartInterstitialHorizontalFbtItemVHFactory());
        registerEntity(CART_ITEM_FBT_FULL_WIDTH, CartInterstitialProductEntity.class, new CartInterstitialWithFullFbtItemVHFactory());
        // CartInterstitialHorizontalItemVHFactory serves seven item types, each with a new
        // instance: common, meat, season, timer, out-of-stock alternative, you-may-like and
        // popular alternative. The FBT variants and the out-of-stock carousel use their own
        // factories.
        registerEntity(CART_ITEM_COMMON, CartInterstitialProductEntity.class, new CartInterstitialHorizontalItemVHFactory());
        registerEntity(CART_ITEM_MEAT, CartInterstitialProductEntity.class, new CartInterstitialHorizontalItemVHFactory());
        registerEntity(CART_ITEM_SEASON, CartInterstitialProductEntity.class, new CartInterstitialHorizontalItemVHFactory());
        registerEntity(CART_ITEM_TIMER, CartInterstitialProductEntity.class, new CartInterstitialHorizontalItemVHFactory());
        registerEntity(CART_OOS_ALTERNATIVE, CartInterstitialProductEntity.class, new CartInterstitialHorizontalItemVHFactory());
        // The out-of-stock carousel item uses MiveLioAlterCarouselItemVHFactory, while the plain
        // CART_OOS_ALTERNATIVE item above uses the shared horizontal item factory class.
        registerEntity(CART_OOS_ALTERNATIVE_CAROUSEL, CartInterstitialProductEntity.class, new MiveLioAlterCarouselItemVHFactory());
        registerEntity(YOU_MAY_LIKE, CartInterstitialProductEntity.class, new CartInterstitialHorizontalItemVHFactory());
        registerEntity(CART_POPULAR_ALTERNATIVE, CartInterstitialProductEntity.class, new CartInterstitialHorizontalItemVHFactory());
        // Both better-value item types use CartReminderSubstituteBundleVHFactory, each with its
        // own instance.
        registerEntity(BETTER_VALUE_NEW, CartInterstitialProductEntity.class, new CartReminderSubstituteBundleVHFactory());
        registerEntity(BETTER_VALUE, CartInterstitialProductEntity.class, new CartReminderSubstituteBundleVHFactory());
        // The last two interstitial rows use entity classes of their own: LinkEntity, from the
        // common widget package, for the button link and CartInterstitialBannerEntity for the
        // promotion stamp.
        registerEntity(BUTTON_LINK, LinkEntity.class, new CartInterstitialMessageButtonVHFactory());
        registerEntity(CART_PROMOTION_STAMP, CartInterstitialBannerEntity.class, new CartInterstitialPromotionStampVHFactory());
    }

    /**
     * Registers the six cart-limit explanation rows. Unlike the coupon group, each view type here
     * has its own entity class: text, group header, multi-line group header, group detail, group
     * footer and divider. The object type and the view type therefore correspond one to one in
     * this group.
     */
    private void registerLimitExplanationFactories(){
        registerEntity(CART_LIMIT_TEXT, TextItem.class, new CartLimitExplanationTextVHFactory());
        registerEntity(CART_LIMIT_GROUP_HEADER, GroupHeaderItem.class, new CartLimitExplanationGroupHeaderVHFactory());
        registerEntity(CART_LIMIT_GROUP_HEADER_MULTI, GroupHeaderOfMultiLineItem.class, new CartLimitExplanationGroupHeaderOfMultiVHFactory());
        registerEntity(CART_LIMIT_GROUP_DETAIL, GroupDetailItem.class, new CartLimitExplanationGroupDetailVHFactory());
        registerEntity(CART_LIMIT_GROUP_FOOTER, GroupFooterItem.class, new CartLimitExplanationGroupFooterVHFactory());
        registerEntity(CART_LIMIT_DIVIDER, DividerItem.class, new CartLimitExplanationDividerVHFactory());
    }
}

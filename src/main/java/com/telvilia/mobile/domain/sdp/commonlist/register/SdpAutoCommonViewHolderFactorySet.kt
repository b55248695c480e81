/*
 * Builds the lookup set that pairs product-detail list item types, given as CommonViewType keys,
 * with the factories that create their views. It does this by calling the register method
 * inherited from CommonViewHolderFactorySet once per key, all inside the class's init block. Most
 * keys get a ProductDetailViewHolderFactory from a private helper whose lambda turns the Context
 * it is handed into a new instance of one widget view. Nine keys instead get a dedicated factory
 * class constructed directly. All registration finishes during construction, so the set is
 * complete before any caller can reach it, and the shown code adds nothing later. The helpers
 * share no state, and each call builds a new factory object tied only to its view type.
 */
package com.telvilia.mobile.domain.sdp.commonlist.register

import android.content.Context

import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.commonui.module.CommonViewHolderFactorySet
import com.telvilia.mobile.domain.sdp.business.btc.view.StoreBtcInfoView
import com.telvilia.mobile.domain.sdp.business.bundleset.presentation.view.widget.ProductDetailBundleSetView
import com.telvilia.mobile.domain.sdp.business.handlebarbundle.presentation.view.HandlerBarBundleWidget
import com.telvilia.mobile.domain.sdp.business.sellerinfo.benefits.view.NewStoreSellerInfoView
import com.telvilia.mobile.domain.sdp.business.sellerinfo.presentation.view.SellerInfoOfJikguV2View
import com.telvilia.mobile.domain.sdp.business.sellerinfo.presentation.view.SellerInfoOfJikguView
import com.telvilia.mobile.domain.sdp.business.sellerinfo.presentation.view.SellerInfoView
import com.telvilia.mobile.domain.sdp.business.sellerinfo.presentation.view.StoreSellerInfoView
import com.telvilia.mobile.domain.sdp.business.sellerinfo.store.price.StorePriceMessageBoxView
import com.telvilia.mobile.domain.sdp.business.thumbnail.presentation.view.ProductDetailSimpleThumbnailView
import com.telvilia.mobile.domain.sdp.business.thumbnail.presentation.view.ProductDetailThumbnailView
import com.telvilia.mobile.domain.sdp.presentation.view.widget.ShortTermViewForGhostLog
import com.telvilia.mobile.domain.sdp.presentation.view.widget.acs.AppleCareOptionCarouselView
import com.telvilia.mobile.domain.sdp.presentation.view.widget.acs.ProductDetailACSWidget
import com.telvilia.mobile.domain.sdp.presentation.view.widget.acs.ProductDetailCCIWidget
import com.telvilia.mobile.domain.sdp.presentation.view.widget.additionalbundle.AdditionalBundleViewFactory
import com.telvilia.mobile.domain.sdp.presentation.view.widget.alternatives.AlternativesCarouselView
import com.telvilia.mobile.domain.sdp.presentation.view.widget.alternatives.AlternativesView
import com.telvilia.mobile.domain.sdp.presentation.view.widget.assurance.AssuranceInfoViewFactory
import com.telvilia.mobile.domain.sdp.presentation.view.widget.authenticityclaim.AuthenticityClaimView
import com.telvilia.mobile.domain.sdp.presentation.view.widget.baseinfo.BaseInfoView
import com.telvilia.mobile.domain.sdp.presentation.view.widget.benefit.BenefitView
import com.telvilia.mobile.domain.sdp.presentation.view.widget.benefit.LoginLapsedCouponBenefitView
import com.telvilia.mobile.domain.sdp.presentation.view.widget.benefit.MonthlyPayCardBenefitView
import com.telvilia.mobile.domain.sdp.presentation.view.widget.benefit.MyCardBenefitView
import com.telvilia.mobile.domain.sdp.presentation.view.widget.benefit.WowCardBannerCarouselView
import com.telvilia.mobile.domain.sdp.presentation.view.widget.benefit.WowCardBannerView
import com.telvilia.mobile.domain.sdp.presentation.view.widget.benefit.WowCardBenefitNudgeView
import com.telvilia.mobile.domain.sdp.presentation.view.widget.bestseller.BestSellerNudgeView
import com.telvilia.mobile.domain.sdp.presentation.view.widget.bundle.ProductBundleSeeMoreSummaryBottomView
import com.telvilia.mobile.domain.sdp.presentation.view.widget.bundle.ProductBundleSetPrimaryProductView
import com.telvilia.mobile.domain.sdp.presentation.view.widget.bundle.ProductBundleSetProductView
import com.telvilia.mobile.domain.sdp.presentation.view.widget.bundle.ProductDetailBundleView
import com.telvilia.mobile.domain.sdp.presentation.view.widget.bundlediscount.ProductDetailIntegratedBundleDiscountView
import com.telvilia.mobile.domain.sdp.presentation.view.widget.carousel.ProductDetailIntegratedRdsDynamicCarouselView
import com.telvilia.mobile.domain.sdp.presentation.view.widget.category.CategoryView
import com.telvilia.mobile.domain.sdp.presentation.view.widget.cebenefit.CEBenefitView
import com.telvilia.mobile.domain.sdp.presentation.view.widget.collapsecarousel.CollapseCarouselView
import com.telvilia.mobile.domain.sdp.presentation.view.widget.commonbanner.CommonBannerView
import com.telvilia.mobile.domain.sdp.presentation.view.widget.commonlist.viewholder.ProductDetailFbtAdVHFactory
import com.telvilia.mobile.domain.sdp.presentation.view.widget.commonlist.viewholder.ProductDetailTopBannerVHFactory
import com.telvilia.mobile.domain.sdp.presentation.view.widget.commonlist.viewholder.ProductDetailViewHolderFactory
import com.telvilia.mobile.domain.sdp.presentation.view.widget.delivery.DeliveryFlexBoxView
import com.telvilia.mobile.domain.sdp.presentation.view.widget.delivery.DeliveryInfoView
import com.telvilia.mobile.domain.sdp.presentation.view.widget.delivery.WowDeliveryOptionBannerView
import com.telvilia.mobile.domain.sdp.presentation.view.widget.delivery.WowDeliveryOptionV3View
import com.telvilia.mobile.domain.sdp.presentation.view.widget.delivery.WowDeliveryOptionView
import com.telvilia.mobile.domain.sdp.presentation.view.widget.deliverybenefitoption.DeliveryBenefitGroupOptionView
import com.telvilia.mobile.domain.sdp.presentation.view.widget.deliverybenefitoption.DeliveryBenefitGroupWithIconOptionView
import com.telvilia.mobile.domain.sdp.presentation.view.widget.deliverybenefitoption.DeliveryBenefitIndividualOptionView
import com.telvilia.mobile.domain.sdp.presentation.view.widget.discountbanner.DiscountBannerView
import com.telvilia.mobile.domain.sdp.presentation.view.widget.divider.ProductDetailDividerView
import com.telvilia.mobile.domain.sdp.presentation.view.widget.dynamic.ProductDetailDynamicSectionViewFactory
import com.telvilia.mobile.domain.sdp.presentation.view.widget.fashion.FashionSizeAttributesView
import com.telvilia.mobile.domain.sdp.presentation.view.widget.fbi.FbiWidgetView
import com.telvilia.mobile.domain.sdp.presentation.view.widget.floatingmessagebox.ProductCouponTimerFactory
import com.telvilia.mobile.domain.sdp.presentation.view.widget.freebie.FreebieBannerView
import com.telvilia.mobile.domain.sdp.presentation.view.widget.freebie.FreebieDetailView
import com.telvilia.mobile.domain.sdp.presentation.view.widget.freebie.MultiFreebieBannerView
import com.telvilia.mobile.domain.sdp.presentation.view.widget.giftcard.GiftCardFormInfoView
import com.telvilia.mobile.domain.sdp.presentation.view.widget.giftwrapping.GiftWrappingView
import com.telvilia.mobile.domain.sdp.presentation.view.widget.handlebar.HandleBarInsuranceView
import com.telvilia.mobile.domain.sdp.presentation.view.widget.handlebar.HandlebarBenefitView
import com.telvilia.mobile.domain.sdp.presentation.view.widget.handlebar.HandlebarEgiftInfoView
import com.telvilia.mobile.domain.sdp.presentation.view.widget.handlebar.HandlebarEgiftView
import com.telvilia.mobile.domain.sdp.presentation.view.widget.handlebar.HandlebarQuantityView
import com.telvilia.mobile.domain.sdp.presentation.view.widget.handlebar.HandlebarRewardCashbackCheckboxView
import com.telvilia.mobile.domain.sdp.presentation.view.widget.handlebar.HandlerGiftWrappingView
import com.telvilia.mobile.domain.sdp.presentation.view.widget.handlebar.TwoPriceHandleBarView
import com.telvilia.mobile.domain.sdp.presentation.view.widget.header.RollingTextView
import com.telvilia.mobile.domain.sdp.presentation.view.widget.homebutton.HomeButtonView
import com.telvilia.mobile.domain.sdp.presentation.view.widget.imagebanner.ImageBannerView
import com.telvilia.mobile.domain.sdp.presentation.view.widget.installment.InstallmentListView
import com.telvilia.mobile.domain.sdp.presentation.view.widget.instantoptionpicker.InstantOptionPickerView
import com.telvilia.mobile.domain.sdp.presentation.view.widget.insurancerecommend.InsuranceRecommendDesView
import com.telvilia.mobile.domain.sdp.presentation.view.widget.insurancerecommend.InsuranceRecommendOptionsView
import com.telvilia.mobile.domain.sdp.presentation.view.widget.lightingdealbanner.LightningDealBannerView
import com.telvilia.mobile.domain.sdp.presentation.view.widget.optionbanner.OptionBannerView
import com.telvilia.mobile.domain.sdp.presentation.view.widget.optioncomparison.OptionComparisonListView
import com.telvilia.mobile.domain.sdp.presentation.view.widget.optionpicker.CEOptionPickerView
import com.telvilia.mobile.domain.sdp.presentation.view.widget.optionpicker.OptionPickerView
import com.telvilia.mobile.domain.sdp.presentation.view.widget.optiontable.OptionTabButtonView
import com.telvilia.mobile.domain.sdp.presentation.view.widget.optiontable.OptionTableView
import com.telvilia.mobile.domain.sdp.presentation.view.widget.periodinfo.PeriodInfoView
import com.telvilia.mobile.domain.sdp.presentation.view.widget.placeholder.PlaceHolderView
import com.telvilia.mobile.domain.sdp.presentation.view.widget.price.PriceView
import com.telvilia.mobile.domain.sdp.presentation.view.widget.price.PricingHandlebarContentView
import com.telvilia.mobile.domain.sdp.presentation.view.widget.price.RLuxFoldablePriceView
import com.telvilia.mobile.domain.sdp.presentation.view.widget.price.RLuxPriceView
import com.telvilia.mobile.domain.sdp.presentation.view.widget.priceandpdd.NewAICardItemView
import com.telvilia.mobile.domain.sdp.presentation.view.widget.priceandpdd.PriceAndPddHorizontalInfoView
import com.telvilia.mobile.domain.sdp.presentation.view.widget.priceandpdd.PriceAndPddInfoFlexboxView
import com.telvilia.mobile.domain.sdp.presentation.view.widget.priceandpdd.PriceAndPddInfoView
import com.telvilia.mobile.domain.sdp.presentation.view.widget.priceandpdd.PriceAndPddLeveledInfoView
import com.telvilia.mobile.domain.sdp.presentation.view.widget.priceandpdd.PriceAndPddStackedInfoView
import com.telvilia.mobile.domain.sdp.presentation.view.widget.producthightlightandsummay.AiHighlightsView
import com.telvilia.mobile.domain.sdp.presentation.view.widget.productinfo.ProductInfoViewFactory
import com.telvilia.mobile.domain.sdp.presentation.view.widget.productinfo.ProductTitleWithRatingView
import com.telvilia.mobile.domain.sdp.presentation.view.widget.productsummary.ProductDetailsSummaryView
import com.telvilia.mobile.domain.sdp.presentation.view.widget.recentlyviewed.RecentlyViewedProductBannerView
import com.telvilia.mobile.domain.sdp.presentation.view.widget.recommendoption.RecommendOptionHorizontalListView
import com.telvilia.mobile.domain.sdp.presentation.view.widget.recommendoption.RecommendOptionView
import com.telvilia.mobile.domain.sdp.presentation.view.widget.repair.RepairViewFactory
import com.telvilia.mobile.domain.sdp.presentation.view.widget.retailguarantee.DeliverGuaranteeSectionView
import com.telvilia.mobile.domain.sdp.presentation.view.widget.retailguarantee.RetailGuaranteeView
import com.telvilia.mobile.domain.sdp.presentation.view.widget.retailguarantee.RetailGuaranteeViewV2Factory
import com.telvilia.mobile.domain.sdp.presentation.view.widget.reviewgallery.ReviewGalleryView
import com.telvilia.mobile.domain.sdp.presentation.view.widget.rocketinstall.RocketInstallInfoView
import com.telvilia.mobile.domain.sdp.presentation.view.widget.rocketmarket.SwitchRocketMarketWithPddView
import com.telvilia.mobile.domain.sdp.presentation.view.widget.rollingbanner.RollingBadgesLoggingView
import com.telvilia.mobile.domain.sdp.presentation.view.widget.rollingbanner.RollingBadgesView
import com.telvilia.mobile.domain.sdp.presentation.view.widget.sdui.SduiAsyncWidget
import com.telvilia.mobile.domain.sdp.presentation.view.widget.similaritemswidget.SimilarItemsWidgetView
import com.telvilia.mobile.domain.sdp.presentation.view.widget.similarproduct.SimilarProductBannerView
import com.telvilia.mobile.domain.sdp.presentation.view.widget.singleimage.SingleImageView
import com.telvilia.mobile.domain.sdp.presentation.view.widget.sizereview.ReviewAttributesView
import com.telvilia.mobile.domain.sdp.presentation.view.widget.stockinfo.StockInfoView
import com.telvilia.mobile.domain.sdp.presentation.view.widget.subscribebaseinfo.SubscribeBaseInfoView
import com.telvilia.mobile.domain.sdp.presentation.view.widget.subscribeinfo.SubscribeInfoView
import com.telvilia.mobile.domain.sdp.presentation.view.widget.subscribewowbenefit.SubscribeWowBenefitView
import com.telvilia.mobile.domain.sdp.presentation.view.widget.surveyreview.HighLightReviewSummaryView
import com.telvilia.mobile.domain.sdp.presentation.view.widget.surveyreview.SurveyReviewSummaryView
import com.telvilia.mobile.domain.sdp.presentation.view.widget.timeCountDownBanner.TimeCountDownBannerView
import com.telvilia.mobile.domain.sdp.presentation.view.widget.toggleForDeliveryFeeIncludedUnitPrice.ToggleForDeliveryFeeIncludedUnitPriceView
import com.telvilia.mobile.domain.sdp.presentation.view.widget.topbadges.BadgesView
import com.telvilia.mobile.domain.sdp.presentation.view.widget.topbadges.PlatformStoreBadgesView
import com.telvilia.mobile.domain.sdp.presentation.view.widget.topbadges.StoreBadgesView
import com.telvilia.mobile.domain.sdp.presentation.view.widget.tradeininfo.TradeInInfoView
import com.telvilia.mobile.domain.sdp.presentation.view.widget.tradeininfo.TradeInOptionSelectionView
import com.telvilia.mobile.domain.sdp.presentation.view.widget.units.IntegratedMessageBoxView
import com.telvilia.mobile.domain.sdp.presentation.view.widget.units.MessageBoxView
import com.telvilia.mobile.domain.sdp.presentation.view.widget.units.ProductDetailFlexboxView
import com.telvilia.mobile.domain.sdp.presentation.view.widget.units.ProductDetailRLuxRichTextView
import com.telvilia.mobile.domain.sdp.presentation.view.widget.units.ProductDetailRichTextView
import com.telvilia.mobile.domain.sdp.presentation.view.widget.units.SwitchRocketMarketView
import com.telvilia.mobile.domain.sdp.presentation.view.widget.usedwidget.WarehouseView
import com.telvilia.mobile.domain.sdp.presentation.view.widget.uwidget.ProductDetailUWidgetView
import com.telvilia.mobile.domain.sdp.presentation.view.widget.vfpbanner.VfpBannerView
import com.telvilia.mobile.domain.sdp.presentation.view.widget.wishinfo.WishInfoView
import com.telvilia.mobile.domain.sdp.presentation.view.widget.wowbenefit.WowBenefitView
import com.telvilia.mobile.domain.sdp.presentation.view.widget.wowbenefit.WowDiscountCouponView
import com.telvilia.mobile.domain.sdp.presentation.view.widget.wowcard.WowCardBannerFlexBoxView

/**
 * Declares no properties and no public methods of its own, so everything it offers callers comes
 * from CommonViewHolderFactorySet, filled in by init. Creating the object is the only step needed:
 * there is no separate setup call to make before use.
 */
class SdpAutoCommonViewHolderFactorySet : CommonViewHolderFactorySet() {
    /**
     * The superclass constructor runs before this block, so whatever storage register writes into
     * already exists by now. Kotlin runs property initializers and init blocks in textual order,
     * so a property added to this class below init and read by a helper would still be
     * uninitialized when these calls run. Keep helpers free of such reads, or declare any new
     * property above this block.
     */
    init {
        // Registrations run top to bottom, but the code enforces no grouping or ordering among
        // keys. A new key can go anywhere in this block. What happens if the same key is
        // registered twice (replace, keep the first, or fail) is decided inside
        // CommonViewHolderFactorySet.register, so keep keys distinct here.
        register(CommonViewType.PRODUCT_DETAIL_STORE_PRICE_MESSAGE_BOX, createStorePriceMessageBoxView())
        register(CommonViewType.PRODUCT_DETAIL_NEW_STORE_SELLER_INFO, createNewStoreSellerInfoView())
        // PRODUCT_DETAIL_JIKGU_VENDOR_INFO_V2 and PRODUCT_DETAIL_JIKGU_VENDOR_INFO, three lines
        // below, are separate keys with separate views, SellerInfoOfJikguV2View and
        // SellerInfoOfJikguView. Both stay registered, so items carrying either key still get a
        // view, and removing one line affects only items of that one key.
        register(CommonViewType.PRODUCT_DETAIL_JIKGU_VENDOR_INFO_V2, createSellerInfoOfJikguV2View())
        register(CommonViewType.PRODUCT_DETAIL_SELLER_INFO, createSellerInfoView())
        register(CommonViewType.PRODUCT_DETAIL_STORE_SELLER_INFO, createStoreSellerInfoView())
        register(CommonViewType.PRODUCT_DETAIL_JIKGU_VENDOR_INFO, createSellerInfoOfJikguView())
        // The simple and full thumbnail keys use two distinct view classes. An item typed
        // PRODUCT_DETAIL_ITEM_SIMPLE_THUMBNAILS is built as ProductDetailSimpleThumbnailView and
        // never as ProductDetailThumbnailView, even though the two keys differ only by one word.
        register(CommonViewType.PRODUCT_DETAIL_ITEM_SIMPLE_THUMBNAILS, createProductDetailSimpleThumbnailView())
        register(CommonViewType.PRODUCT_DETAIL_ITEM_THUMBNAILS, createProductDetailThumbnailView())
        register(CommonViewType.PRODUCT_DETAIL_HANDLEBAR_BUNDLE_INFO, createHandlerBarBundleWidget())
        register(CommonViewType.PRODUCT_DETAIL_STORE_BTC_INFO, createStoreBtcInfoView())
        // PRODUCT_DETAIL_BUNDLE is tied to ProductDetailBundleSetView, not
        // ProductDetailBundleView. The latter sits under PRODUCT_DETAIL_BUNDLE_INFO further down,
        // so tracing a key by the view's name alone leads to the wrong widget.
        register(CommonViewType.PRODUCT_DETAIL_BUNDLE, createProductDetailBundleSetView())
        register(CommonViewType.PRODUCT_DETAIL_TRADE_IN_INFO, createTradeInInfoView())
        register(CommonViewType.PRODUCT_DETAIL_TRADE_IN_OPTION, createTradeInOptionSelectionView())
        register(CommonViewType.PRODUCT_DETAIL_DELIVERY_FLEXBOX, createDeliveryFlexBoxView())
        register(CommonViewType.PRODUCT_DETAIL_DELIVERY_INFO, createDeliveryInfoView())
        // Three delivery option keys coexist: PRODUCT_DETAIL_WOW_DELIVERY_OPTION_V3, the
        // unversioned PRODUCT_DETAIL_WOW_DELIVERY_OPTION and the banner variant. Each has its own
        // view class, so an item typed with the V3 key is built as WowDeliveryOptionV3View while
        // one with the plain key is built as WowDeliveryOptionView.
        register(CommonViewType.PRODUCT_DETAIL_WOW_DELIVERY_OPTION_V3, createWowDeliveryOptionV3View())
        register(CommonViewType.PRODUCT_DETAIL_WOW_DELIVERY_OPTION, createWowDeliveryOptionView())
        register(CommonViewType.PRODUCT_DETAIL_WOW_DELIVERY_OPTION_BANNER, createWowDeliveryOptionBannerView())
        register(CommonViewType.PRODUCT_DETAIL_SDUI_ASYNC_WIDGET, createSduiAsyncWidget())
        register(CommonViewType.PRODUCT_DETAIL_REVIEW_GALLERY, createReviewGalleryView())
        // Here the factory class is constructed directly instead of through a private helper.
        // Which view it builds, and how, is decided inside ProductDetailFbtAdVHFactory, not in
        // this class. The same holds for every other registration below that passes a factory
        // constructor instead of a create call.
        register(CommonViewType.PRODUCT_DETAIL_FBT_AD_INFO, ProductDetailFbtAdVHFactory())
        // The key name says integrated top banner while the factory is
        // ProductDetailTopBannerVHFactory. The mapping exists only through this line, so renaming
        // either side means editing it here.
        register(CommonViewType.PRODUCT_DETAIL_INTEGRATED_TOP_BANNER, ProductDetailTopBannerVHFactory())
        register(CommonViewType.PRODUCT_DETAIL_CE_OPTION_PICKER, createCEOptionPickerView())
        // PRODUCT_DETAIL_FASHION_OPTION_PICKER is served by the general OptionPickerView. The CE
        // key on the previous line gets CEOptionPickerView, and
        // PRODUCT_DETAIL_INSTANT_OPTION_PICKER near the end gets InstantOptionPickerView, so the
        // three picker keys never share a view class.
        register(CommonViewType.PRODUCT_DETAIL_FASHION_OPTION_PICKER, createOptionPickerView())
        register(CommonViewType.PRODUCT_DETAIL_PRODUCT_DISCOUNT_BANNER, createDiscountBannerView())
        register(CommonViewType.PRODUCT_DETAIL_HOME_BUTTON, createHomeButtonView())
        register(CommonViewType.PRODUCT_DETAIL_SURVEY_REVIEW_SUMMARY, createSurveyReviewSummaryView())
        register(CommonViewType.PRODUCT_DETAIL_HIGHLIGHT_REVIEW_SUMMARY, createHighLightReviewSummaryView())
        register(CommonViewType.PRODUCT_DETAIL_APPLE_CARE_SERVICE, createAppleCareOptionCarouselView())
        register(CommonViewType.PRODUCT_DETAIL_COUPANG_CARE_INSURANCE_VERTICAL, createProductDetailCCIWidget())
        register(CommonViewType.PRODUCT_DETAIL_APPLE_CARE_SERVICE_VERTICAL, createProductDetailACSWidget())
        // The two retail guarantee versions are built by different kinds of factory.
        // PRODUCT_DETAIL_RETAIL_GUARANTEE goes through the ProductDetailViewHolderFactory helper,
        // while PRODUCT_DETAIL_RETAIL_GUARANTEE_V2 on the next line uses
        // RetailGuaranteeViewV2Factory directly. A change to the helper pattern therefore touches
        // only the first of them.
        register(CommonViewType.PRODUCT_DETAIL_RETAIL_GUARANTEE, createRetailGuaranteeView())
        register(CommonViewType.PRODUCT_DETAIL_RETAIL_GUARANTEE_V2, RetailGuaranteeViewV2Factory())
        register(CommonViewType.PRODUCT_DETAIL_DIRECT_DELIVERY_GUARANTEE, createDeliverGuaranteeSectionView())
        // The plain rolling badges key and its logging variant map to RollingBadgesView and
        // RollingBadgesLoggingView respectively. An item gets the logging view only when it
        // carries PRODUCT_DETAIL_PRODUCT_ROLLING_BADGES_LOGGING.
        register(CommonViewType.PRODUCT_DETAIL_PRODUCT_ROLLING_BADGES, createRollingBadgesView())
        register(CommonViewType.PRODUCT_DETAIL_PRODUCT_ROLLING_BADGES_LOGGING, createRollingBadgesLoggingView())
        register(CommonViewType.PRODUCT_DETAIL_IMAGE_BANNER, createImageBannerView())
        register(CommonViewType.PRODUCT_DETAIL_COLLAPSE_CAROUSEL, createCollapseCarouselView())
        register(CommonViewType.PRODUCT_DETAIL_CATEGORY, createCategoryView())
        // PRODUCT_DETAIL_WARRANTY_INFO is served by RepairViewFactory, a directly constructed
        // factory whose name does not match the key. Search for this line, not for a
        // warranty-named class, when tracing that item type.
        register(CommonViewType.PRODUCT_DETAIL_WARRANTY_INFO, RepairViewFactory())
        // The integrated and plain message box keys use distinct views, IntegratedMessageBoxView
        // and MessageBoxView. A third message box view, StorePriceMessageBoxView, was already
        // registered at the top under its own key.
        register(CommonViewType.PRODUCT_DETAIL_INTEGRATED_MESSAGE_BOX, createIntegratedMessageBoxView())
        register(CommonViewType.PRODUCT_DETAIL_MESSAGE_BOX, createMessageBoxView())
        register(CommonViewType.PRODUCT_DETAIL_RICH_TEXT, createProductDetailRichTextView())
        register(CommonViewType.PRODUCT_DETAIL_FLEXBOX, createProductDetailFlexboxView())
        // The plain rich text and the RLux rich text keys stay separate: an item with
        // PRODUCT_DETAIL_RLUX_RICH_TEXT is built as ProductDetailRLuxRichTextView, never as
        // ProductDetailRichTextView.
        register(CommonViewType.PRODUCT_DETAIL_RLUX_RICH_TEXT, createProductDetailRLuxRichTextView())
        // PRODUCT_DETAIL_SWITCH_ROCKET_MARKET uses SwitchRocketMarketView from the units package.
        // The similarly named PRODUCT_DETAIL_SWITCH_ROCKET_MARKET_WITH_PDD near the end uses
        // SwitchRocketMarketWithPddView from a different package.
        register(CommonViewType.PRODUCT_DETAIL_SWITCH_ROCKET_MARKET, createSwitchRocketMarketView())
        register(CommonViewType.PRODUCT_DETAIL_SUBSCRIBE_WOW_BENEFIT, createSubscribeWowBenefitView())
        // The three badge keys map one to one to StoreBadgesView, PlatformStoreBadgesView and
        // BadgesView, so adding a badge style means adding both a key and a register line rather
        // than branching inside an existing view.
        register(CommonViewType.PRODUCT_DETAIL_STORE_PRODUCT_BADGES, createStoreBadgesView())
        register(CommonViewType.PRODUCT_DETAIL_STORE_PRODUCT_PLATFORM_BADGES, createPlatformStoreBadgesView())
        register(CommonViewType.PRODUCT_DETAIL_PRODUCT_BADGES, createBadgesView())
        register(CommonViewType.PRODUCT_DETAIL_OPTION_BANNER, createOptionBannerView())
        // The six price-and-Pdd layouts, plus the new AI card placed among them, are each a
        // separate key and view. No key here falls back to another layout, so an item typed with
        // any one of them depends on exactly that registration.
        register(CommonViewType.PRODUCT_DETAIL_PRICE_AND_PDD_HORIZONTAL_INFO, createPriceAndPddHorizontalInfoView())
        register(CommonViewType.PRODUCT_DETAIL_PRICE_AND_PDD_LEVELED_INFO, createPriceAndPddLeveledInfoView())
        register(CommonViewType.PRODUCT_DETAIL_PRICE_AND_PDD_INFO, createPriceAndPddInfoView())
        register(CommonViewType.PRODUCT_DETAIL_PRICE_AND_PDD_STACKED_INFO, createPriceAndPddStackedInfoView())
        register(CommonViewType.PRODUCT_DETAIL_NEW_AI_CARD, createNewAICardItemView())
        register(CommonViewType.PRODUCT_DETAIL_PRICE_AND_PDD_INFO_FLEXBOX, createPriceAndPddInfoFlexboxView())
        // The set is not limited to keys with the PRODUCT_DETAIL_ prefix. This key, the
        // SLIDE_DRAWER_ and TYPE_ keys, and several PRODUCT_ keys below are registered the same
        // way, so any CommonViewType can be added here.
        register(CommonViewType.SHORT_TERM_TRANSPARENT_GHOST_LOG_VIEW, createShortTermViewForGhostLog())
        register(CommonViewType.PRODUCT_DETAIL_RECENTLY_VIEWED_PRODUCT_BANNER, createRecentlyViewedProductBannerView())
        // ProductCouponTimerFactory is another direct factory. The key says widget coupon timer
        // while the factory's package is floatingmessagebox, so this line is the only link between
        // them.
        register(CommonViewType.PRODUCT_DETAIL_WIDGET_COUPON_TIMER, ProductCouponTimerFactory())
        // Four bundle keys follow in a row, for the info view, the primary product, each set item
        // and the see-more summary, each with its own view class. Together with
        // PRODUCT_DETAIL_BUNDLE above, five distinct bundle views are reachable through this set.
        register(CommonViewType.PRODUCT_DETAIL_BUNDLE_INFO, createProductDetailBundleView())
        register(CommonViewType.PRODUCT_DETAIL_BUNDLE_PRIMARY, createProductBundleSetPrimaryProductView())
        register(CommonViewType.PRODUCT_DETAIL_BUNDLE_SET_ITEM, createProductBundleSetProductView())
        register(CommonViewType.PRODUCT_DETAIL_BUNDLE_SEE_MORE_SUMMARY, createProductBundleSeeMoreSummaryBottomView())
        register(CommonViewType.PRODUCT_DETAIL_DIVIDER, createProductDetailDividerView())
        // SLIDE_DRAWER_FOR_SIMILAR_ITEM_RECOMMENDATIONS_INFO is tied to SimilarProductBannerView.
        // PRODUCT_DETAIL_SIMILAR_ITEM_RECOMMENDATIONS_INFO at the very end is tied to
        // SimilarItemsWidgetView, so the two similar-item keys render with different widgets.
        register(CommonViewType.SLIDE_DRAWER_FOR_SIMILAR_ITEM_RECOMMENDATIONS_INFO, createSimilarProductBannerView())
        register(CommonViewType.PRODUCT_DETAIL_BEST_SELLER_NUDGE, createBestSellerNudgeView())
        register(CommonViewType.PRODUCT_DETAIL_SUBSCRIBE_BASE_INFO, createSubscribeBaseInfoView())
        register(CommonViewType.PRODUCT_DETAIL_WOW_BENEFIT, createWowBenefitView())
        register(CommonViewType.PRODUCT_WOW_DISCOUNT_COUPON_INFO, createWowDiscountCouponView())
        // The three delivery benefit keys, for group, individual and group with icon, each map to
        // their own option view, so the group layout with icon never reuses
        // DeliveryBenefitGroupOptionView.
        register(CommonViewType.PRODUCT_DETAIL_DELIVERY_BENEFIT_GROUP, createDeliveryBenefitGroupOptionView())
        register(CommonViewType.PRODUCT_DETAIL_DELIVERY_BENEFIT_INDIVIDUAL, createDeliveryBenefitIndividualOptionView())
        register(CommonViewType.PRODUCT_DETAIL_DELIVERY_BENEFIT_GROUP_WITH_ICON, createDeliveryBenefitGroupWithIconOptionView())
        // The handlebar keys from here to the two-price handlebar each map to a separate view
        // class. Insurance here is distinct from PRODUCT_DETAIL_INSURANCE and the insurance
        // recommend keys registered later.
        register(CommonViewType.PRODUCT_DETAIL_HANDLEBAR_INSURANCE_INFO, createHandleBarInsuranceView())
        register(CommonViewType.PRODUCT_DETAIL_HANDLEBAR_QUANTITY, createHandlebarQuantityView())
        register(CommonViewType.PRODUCT_DETAIL_HANDLEBAR_EGIFT, createHandlebarEgiftView())
        register(CommonViewType.PRODUCT_DETAIL_HANDLEBAR_EGIFT_INFO, createHandlebarEgiftInfoView())
        register(CommonViewType.PRODUCT_DETAIL_HANDLEBAR_REWARD_CASH_CHECKBOX, createHandlebarRewardCashbackCheckboxView())
        register(CommonViewType.PRODUCT_DETAIL_HANDLEBAR_BENEFIT, createHandlebarBenefitView())
        register(CommonViewType.PRODUCT_DETAIL_HANDLEBAR_GIFT_WRAPPING, createHandlerGiftWrappingView())
        register(CommonViewType.PRODUCT_DETAIL_TWO_PRICE_HANDLEBAR, createTwoPriceHandleBarView())
        register(CommonViewType.PRODUCT_DETAIL_INSTALLMENT_LIST, createInstallmentListView())
        register(CommonViewType.PRODUCT_DETAIL_WOW_CARD_BANNER_FLEXBOX, createWowCardBannerFlexBoxView())
        register(CommonViewType.PRODUCT_DETAIL_ROCKET_INSTALL_INFO, createRocketInstallInfoView())
        register(CommonViewType.PRODUCT_DETAIL_PLACEHOLDER, createPlaceHolderView())
        register(CommonViewType.PRODUCT_DETAIL_PRODUCT_VFP_BANNER, createVfpBannerView())
        register(CommonViewType.PRODUCT_DETAIL_OPTION_TAB_BUTTON, createOptionTabButtonView())
        register(CommonViewType.PRODUCT_OPTION_TABLE, createOptionTableView())
        register(CommonViewType.PRODUCT_DETAIL_ROLLING_TEXT_VIEW, createRollingTextView())
        // The benefit and card keys from here down to the monthly payment key each map to a
        // different view, and the key names do not always match the view names. For example,
        // PRODUCT_CARD_BENEFIT_INFO is served by MyCardBenefitView and
        // PRODUCT_CARD_MONTHLY_PAYMENT_VERTICAL_FOLDABLE by MonthlyPayCardBenefitView.
        register(CommonViewType.PRODUCT_DETAIL_BENEFIT_INFO, createBenefitView())
        register(CommonViewType.PRODUCT_CARD_BENEFIT_INFO, createMyCardBenefitView())
        register(CommonViewType.PRODUCT_DETAIL_LAPSED_COUPON_LOGIN_NUDGE, createLoginLapsedCouponBenefitView())
        register(CommonViewType.PRODUCT_DETAIL_WOW_CARD_BENEFIT_NUDGE, createWowCardBenefitNudgeView())
        register(CommonViewType.PRODUCT_DETAIL_WOW_CARD_BANNER_CAROUSEL, createWowCardBannerCarouselView())
        register(CommonViewType.PRODUCT_DETAIL_WOW_CARD_BANNER, createWowCardBannerView())
        register(CommonViewType.PRODUCT_CARD_MONTHLY_PAYMENT_VERTICAL_FOLDABLE, createMonthlyPayCardBenefitView())
        register(CommonViewType.PRODUCT_DETAIL_AUTHENTICITY_CLAIM, createAuthenticityClaimView())
        // PRODUCT_DETAIL_DYNAMIC_SECTION uses ProductDetailDynamicSectionViewFactory directly. As
        // with the other directly constructed factories, the view it produces is chosen inside
        // that class, not here.
        register(CommonViewType.PRODUCT_DETAIL_DYNAMIC_SECTION, ProductDetailDynamicSectionViewFactory())
        register(CommonViewType.PRODUCT_DETAIL_TIME_COUNT_DOWN_BANNER, createTimeCountDownBannerView())
        // The alternatives list and its carousel form are separate keys with separate views, so
        // switching an item between them means changing the item's key, not this registration.
        register(CommonViewType.PRODUCT_DETAIL_INTEGRATED_ALTERNATIVES, createAlternativesView())
        register(CommonViewType.PRODUCT_DETAIL_INTEGRATED_ALTERNATIVES_CAROUSEL, createAlternativesCarouselView())
        register(CommonViewType.PRODUCT_DETAIL_REVIEW_ATTRIBUTES, createReviewAttributesView())
        register(CommonViewType.PRODUCT_TOGGLE_FOR_UNIT_PRICE, createToggleForDeliveryFeeIncludedUnitPriceView())
        register(CommonViewType.PRODUCT_DETAIL_INSURANCE_RECOMMEND_INSURANCE_DES, createInsuranceRecommendDesView())
        register(CommonViewType.PRODUCT_DETAIL_INSURANCE_RECOMMEND_INSURANCE_OPTIONS, createInsuranceRecommendOptionsView())
        register(CommonViewType.PRODUCT_DETAIL_INTEGRATED_RDS_DYNAMIC_CAROUSEL, createProductDetailIntegratedRdsDynamicCarouselView())
        register(CommonViewType.PRODUCT_DETAIL_MULTI_FREEBIE_BANNER, createMultiFreebieBannerView())
        register(CommonViewType.PRODUCT_DETAIL_FREEBIE_DETAIL, createFreebieDetailView())
        // createFreebieBannerView is defined far from the other freebie helpers, among the
        // handlebar ones. Where a helper is declared has no effect: only the key passed on this
        // line decides which items use it.
        register(CommonViewType.PRODUCT_DETAIL_FREEBIE_BANNER, createFreebieBannerView())
        // PRODUCT_DETAIL_PRODUCT_OPTION_BANNER maps to CommonBannerView. This is separate from
        // PRODUCT_DETAIL_OPTION_BANNER, which maps to OptionBannerView, so the two option banner
        // keys render differently.
        register(CommonViewType.PRODUCT_DETAIL_PRODUCT_OPTION_BANNER, createCommonBannerView())
        register(CommonViewType.PRODUCT_DETAIL_SUBSCRIBE_INFO, createSubscribeInfoView())
        register(CommonViewType.PRODUCT_DETAIL_GIFT_CARD_FORM_INFO, createGiftCardFormInfoView())
        register(CommonViewType.PRODUCT_DETAIL_BUNDLE_DISCOUNT_WIDGET, createProductDetailIntegratedBundleDiscountView())
        register(CommonViewType.PRODUCT_DETAIL_RECOMMEND_OPTION_VIEW, createRecommendOptionView())
        register(CommonViewType.PRODUCT_RECOMMEND_OPTION_HORIZONTAL_LIST, createRecommendOptionHorizontalListView())
        register(CommonViewType.PRODUCT_DETAIL_CE_BENEFIT_INFO, createCEBenefitView())
        // PRODUCT_DETAIL_INSURANCE is served by AdditionalBundleViewFactory from the
        // additionalbundle package, constructed directly. The handlebar insurance and insurance
        // recommend keys have their own views and are unaffected by this factory.
        register(CommonViewType.PRODUCT_DETAIL_INSURANCE, AdditionalBundleViewFactory())
        register(CommonViewType.PRODUCT_DETAIL_STOCK_INFO, createStockInfoView())
        // The product info key is backed by the directly constructed ProductInfoViewFactory. The
        // title-with-rating view from the same package is registered separately on the next line
        // through the usual helper.
        register(CommonViewType.PRODUCT_DETAIL_PRODUCT_INFO, ProductInfoViewFactory())
        register(CommonViewType.PRODUCT_DETAIL_TITLE_WITH_RATING, createProductTitleWithRatingView())
        register(CommonViewType.PRODUCT_DETAIL_SINGLE_IMAGE, createSingleImageView())
        // Four price keys follow, for RLux foldable, RLux, pricing handlebar content and plain
        // price info, each with its own view. An item typed PRODUCT_DETAIL_PRICE_INFO always gets
        // PriceView, never one of the RLux forms.
        register(CommonViewType.PRODUCT_DETAIL_RLUX_FOLDABLE_PRICE_INFO, createRLuxFoldablePriceView())
        register(CommonViewType.PRODUCT_DETAIL_RLUX_PRICE_INFO, createRLuxPriceView())
        register(CommonViewType.PRODUCT_DETAIL_PRICING_HANDLEBAR_CONTENT, createPricingHandlebarContentView())
        register(CommonViewType.PRODUCT_DETAIL_PRICE_INFO, createPriceView())
        register(CommonViewType.PRODUCT_DETAIL_AI_HIGHLIGHTS, createAiHighlightsView())
        register(CommonViewType.PRODUCT_DETAIL_WISH_INFO, createWishInfoView())
        register(CommonViewType.PRODUCT_DETAIL_UWIDGET, createProductDetailUWidgetView())
        register(CommonViewType.PRODUCT_DETAIL_GIFT_WRAPPING_INFO, createGiftWrappingView())
        register(CommonViewType.PRODUCT_DETAIL_FBI_WIDGET, createFbiWidgetView())
        register(CommonViewType.PRODUCT_DETAIL_LIGHTNING_DEAL_BANNER, createLightningDealBannerView())
        // This key uses the TYPE_ prefix and the plural PRODUCT_DETAILS spelling, unlike its
        // neighbours. Match it exactly as written when building items that should render with
        // ProductDetailsSummaryView.
        register(CommonViewType.TYPE_PRODUCT_DETAILS_SUMMARY_INFO, createProductDetailsSummaryView())
        // PRODUCT_DETAIL_SUBSCRIBE_PERIOD_INFO is served by PeriodInfoView, whose name drops the
        // subscribe part. The other subscribe keys above use SubscribeInfoView,
        // SubscribeBaseInfoView and SubscribeWowBenefitView.
        register(CommonViewType.PRODUCT_DETAIL_SUBSCRIBE_PERIOD_INFO, createPeriodInfoView())
        register(CommonViewType.PRODUCT_DETAIL_BASE_INFO, createBaseInfoView())
        // AssuranceInfoViewFactory is the last of the nine factories constructed directly rather
        // than made by a helper. The others are for the Fbt ad, top banner, retail guarantee V2,
        // warranty, coupon timer, dynamic section, insurance and product info keys.
        register(CommonViewType.PRODUCT_DETAIL_ASSURANCE_INFO, AssuranceInfoViewFactory())
        register(CommonViewType.PRODUCT_OPTION_ATTR_COMPARISON_LIST, createOptionComparisonListView())
        register(CommonViewType.PRODUCT_DETAIL_SWITCH_ROCKET_MARKET_WITH_PDD, createSwitchRocketMarketWithPddView())
        register(CommonViewType.PRODUCT_DETAIL_FASHION_SIZE_ATTRIBUTES, createFashionSizeAttributesView())
        register(CommonViewType.PRODUCT_DETAIL_INSTANT_OPTION_PICKER, createInstantOptionPickerView())
        register(CommonViewType.PRODUCT_DETAIL_SIMILAR_ITEM_RECOMMENDATIONS_INFO, createSimilarItemsWidgetView())
        // The last registration. A new widget needs both a helper below and a register line in
        // this block: the helpers are private and are reached only from init, so a helper with no
        // matching register line never makes a view.
        register(CommonViewType.PRODUCT_DETAIL_WAREHOUSE_USED_ITEM_INFO, createWarehouseView())
    }

    /**
     * Helper pattern used by every create function below. It returns a
     * ProductDetailViewHolderFactory whose type argument fixes the view class, and whose lambda
     * builds a new view from whatever Context the factory supplies, holding no reference of its
     * own. Each view built this way must take a single Context constructor argument. A view that
     * needs more must be registered with another kind of factory, as init does for nine keys.
     */
    private fun createStorePriceMessageBoxView() = ProductDetailViewHolderFactory<StorePriceMessageBoxView> {
        context -> StorePriceMessageBoxView(context)
    }

    private fun createNewStoreSellerInfoView() = ProductDetailViewHolderFactory<NewStoreSellerInfoView> {
        context -> NewStoreSellerInfoView(context)
    }

    /**
     * The V2 variant lives in the same package as SellerInfoOfJikguView but is a different class.
     * Its helper is kept separate so that each key's factory produces only its own type.
     */
    private fun createSellerInfoOfJikguV2View() = ProductDetailViewHolderFactory<SellerInfoOfJikguV2View> {
        context -> SellerInfoOfJikguV2View(context)
    }

    private fun createSellerInfoView() = ProductDetailViewHolderFactory<SellerInfoView> {
        context -> SellerInfoView(context)
    }

    private fun createStoreSellerInfoView() = ProductDetailViewHolderFactory<StoreSellerInfoView> {
        context -> StoreSellerInfoView(context)
    }

    private fun createSellerInfoOfJikguView() = ProductDetailViewHolderFactory<SellerInfoOfJikguView> {
        context -> SellerInfoOfJikguView(context)
    }

    /**
     * Each invocation of this lambda constructs a fresh ProductDetailSimpleThumbnailView. Any
     * state a view keeps therefore belongs to that instance alone, not to the factory or to this
     * set.
     */
    private fun createProductDetailSimpleThumbnailView() = ProductDetailViewHolderFactory<ProductDetailSimpleThumbnailView> {
        context -> ProductDetailSimpleThumbnailView(context)
    }

    private fun createProductDetailThumbnailView() = ProductDetailViewHolderFactory<ProductDetailThumbnailView> {
        context -> ProductDetailThumbnailView(context)
    }

    private fun createHandlerBarBundleWidget() = ProductDetailViewHolderFactory<HandlerBarBundleWidget> {
        context -> HandlerBarBundleWidget(context)
    }

    private fun createStoreBtcInfoView() = ProductDetailViewHolderFactory<StoreBtcInfoView> {
        context -> StoreBtcInfoView(context)
    }

    /**
     * Built for PRODUCT_DETAIL_BUNDLE, despite the class name ending in BundleSetView. It comes
     * from the business bundleset package, whereas the bundle views used by the other bundle keys
     * come from the presentation widget bundle package.
     */
    private fun createProductDetailBundleSetView() = ProductDetailViewHolderFactory<ProductDetailBundleSetView> {
        context -> ProductDetailBundleSetView(context)
    }

    private fun createTradeInInfoView() = ProductDetailViewHolderFactory<TradeInInfoView> {
        context -> TradeInInfoView(context)
    }

    private fun createTradeInOptionSelectionView() = ProductDetailViewHolderFactory<TradeInOptionSelectionView> {
        context -> TradeInOptionSelectionView(context)
    }

    private fun createDeliveryFlexBoxView() = ProductDetailViewHolderFactory<DeliveryFlexBoxView> {
        context -> DeliveryFlexBoxView(context)
    }

    private fun createDeliveryInfoView() = ProductDetailViewHolderFactory<DeliveryInfoView> {
        context -> DeliveryInfoView(context)
    }

    private fun createWowDeliveryOptionV3View() = ProductDetailViewHolderFactory<WowDeliveryOptionV3View> {
        context -> WowDeliveryOptionV3View(context)
    }

    private fun createWowDeliveryOptionView() = ProductDetailViewHolderFactory<WowDeliveryOptionView> {
        context -> WowDeliveryOptionView(context)
    }

    private fun createWowDeliveryOptionBannerView() = ProductDetailViewHolderFactory<WowDeliveryOptionBannerView> {
        context -> WowDeliveryOptionBannerView(context)
    }

    /**
     * SduiAsyncWidget is created like every other view, from a single Context, so nothing done
     * here is asynchronous. Whatever its name refers to happens inside the widget after
     * construction.
     */
    private fun createSduiAsyncWidget() = ProductDetailViewHolderFactory<SduiAsyncWidget> {
        context -> SduiAsyncWidget(context)
    }

    private fun createReviewGalleryView() = ProductDetailViewHolderFactory<ReviewGalleryView> {
        context -> ReviewGalleryView(context)
    }

    private fun createCEOptionPickerView() = ProductDetailViewHolderFactory<CEOptionPickerView> {
        context -> CEOptionPickerView(context)
    }

    /**
     * Used for the fashion option picker key, even though the class name is the general
     * OptionPickerView. CEOptionPickerView, from the same package, has its own helper above.
     */
    private fun createOptionPickerView() = ProductDetailViewHolderFactory<OptionPickerView> {
        context -> OptionPickerView(context)
    }

    private fun createDiscountBannerView() = ProductDetailViewHolderFactory<DiscountBannerView> {
        context -> DiscountBannerView(context)
    }

    private fun createHomeButtonView() = ProductDetailViewHolderFactory<HomeButtonView> {
        context -> HomeButtonView(context)
    }

    private fun createSurveyReviewSummaryView() = ProductDetailViewHolderFactory<SurveyReviewSummaryView> {
        context -> SurveyReviewSummaryView(context)
    }

    private fun createHighLightReviewSummaryView() = ProductDetailViewHolderFactory<HighLightReviewSummaryView> {
        context -> HighLightReviewSummaryView(context)
    }

    private fun createAppleCareOptionCarouselView() = ProductDetailViewHolderFactory<AppleCareOptionCarouselView> {
        context -> AppleCareOptionCarouselView(context)
    }

    private fun createProductDetailCCIWidget() = ProductDetailViewHolderFactory<ProductDetailCCIWidget> {
        context -> ProductDetailCCIWidget(context)
    }

    private fun createProductDetailACSWidget() = ProductDetailViewHolderFactory<ProductDetailACSWidget> {
        context -> ProductDetailACSWidget(context)
    }

    /**
     * Serves only the unversioned retail guarantee key. The V2 key bypasses this helper, so a
     * change here leaves V2 items untouched.
     */
    private fun createRetailGuaranteeView() = ProductDetailViewHolderFactory<RetailGuaranteeView> {
        context -> RetailGuaranteeView(context)
    }

    private fun createDeliverGuaranteeSectionView() = ProductDetailViewHolderFactory<DeliverGuaranteeSectionView> {
        context -> DeliverGuaranteeSectionView(context)
    }

    private fun createRollingBadgesView() = ProductDetailViewHolderFactory<RollingBadgesView> {
        context -> RollingBadgesView(context)
    }

    /**
     * The logging variant gets its own helper and view class, so adding logging never changes how
     * RollingBadgesView itself is built for the plain key.
     */
    private fun createRollingBadgesLoggingView() = ProductDetailViewHolderFactory<RollingBadgesLoggingView> {
        context -> RollingBadgesLoggingView(context)
    }

    private fun createImageBannerView() = ProductDetailViewHolderFactory<ImageBannerView> {
        context -> ImageBannerView(context)
    }

    private fun createCollapseCarouselView() = ProductDetailViewHolderFactory<CollapseCarouselView> {
        context -> CollapseCarouselView(context)
    }

    private fun createCategoryView() = ProductDetailViewHolderFactory<CategoryView> {
        context -> CategoryView(context)
    }

    private fun createIntegratedMessageBoxView() = ProductDetailViewHolderFactory<IntegratedMessageBoxView> {
        context -> IntegratedMessageBoxView(context)
    }

    private fun createMessageBoxView() = ProductDetailViewHolderFactory<MessageBoxView> {
        context -> MessageBoxView(context)
    }

    private fun createProductDetailRichTextView() = ProductDetailViewHolderFactory<ProductDetailRichTextView> {
        context -> ProductDetailRichTextView(context)
    }

    private fun createProductDetailFlexboxView() = ProductDetailViewHolderFactory<ProductDetailFlexboxView> {
        context -> ProductDetailFlexboxView(context)
    }

    private fun createProductDetailRLuxRichTextView() = ProductDetailViewHolderFactory<ProductDetailRLuxRichTextView> {
        context -> ProductDetailRLuxRichTextView(context)
    }

    private fun createSwitchRocketMarketView() = ProductDetailViewHolderFactory<SwitchRocketMarketView> {
        context -> SwitchRocketMarketView(context)
    }

    private fun createSubscribeWowBenefitView() = ProductDetailViewHolderFactory<SubscribeWowBenefitView> {
        context -> SubscribeWowBenefitView(context)
    }

    private fun createStoreBadgesView() = ProductDetailViewHolderFactory<StoreBadgesView> {
        context -> StoreBadgesView(context)
    }

    private fun createPlatformStoreBadgesView() = ProductDetailViewHolderFactory<PlatformStoreBadgesView> {
        context -> PlatformStoreBadgesView(context)
    }

    private fun createBadgesView() = ProductDetailViewHolderFactory<BadgesView> {
        context -> BadgesView(context)
    }

    private fun createOptionBannerView() = ProductDetailViewHolderFactory<OptionBannerView> {
        context -> OptionBannerView(context)
    }

    private fun createPriceAndPddHorizontalInfoView() = ProductDetailViewHolderFactory<PriceAndPddHorizontalInfoView> {
        context -> PriceAndPddHorizontalInfoView(context)
    }

    private fun createPriceAndPddLeveledInfoView() = ProductDetailViewHolderFactory<PriceAndPddLeveledInfoView> {
        context -> PriceAndPddLeveledInfoView(context)
    }

    private fun createPriceAndPddInfoView() = ProductDetailViewHolderFactory<PriceAndPddInfoView> {
        context -> PriceAndPddInfoView(context)
    }

    private fun createPriceAndPddStackedInfoView() = ProductDetailViewHolderFactory<PriceAndPddStackedInfoView> {
        context -> PriceAndPddStackedInfoView(context)
    }

    private fun createNewAICardItemView() = ProductDetailViewHolderFactory<NewAICardItemView> {
        context -> NewAICardItemView(context)
    }

    private fun createPriceAndPddInfoFlexboxView() = ProductDetailViewHolderFactory<PriceAndPddInfoFlexboxView> {
        context -> PriceAndPddInfoFlexboxView(context)
    }

    /**
     * Registered under SHORT_TERM_TRANSPARENT_GHOST_LOG_VIEW. Like every other helper, it only
     * constructs the view; any behaviour the key name hints at lives in ShortTermViewForGhostLog.
     */
    private fun createShortTermViewForGhostLog() = ProductDetailViewHolderFactory<ShortTermViewForGhostLog> {
        context -> ShortTermViewForGhostLog(context)
    }

    private fun createRecentlyViewedProductBannerView() = ProductDetailViewHolderFactory<RecentlyViewedProductBannerView> {
        context -> RecentlyViewedProductBannerView(context)
    }

    /**
     * Built for PRODUCT_DETAIL_BUNDLE_INFO, not PRODUCT_DETAIL_BUNDLE. Keep the pairing with the
     * helper at the top in mind when changing either bundle key.
     */
    private fun createProductDetailBundleView() = ProductDetailViewHolderFactory<ProductDetailBundleView> {
        context -> ProductDetailBundleView(context)
    }

    private fun createProductBundleSetPrimaryProductView() = ProductDetailViewHolderFactory<ProductBundleSetPrimaryProductView> {
        context -> ProductBundleSetPrimaryProductView(context)
    }

    private fun createProductBundleSetProductView() = ProductDetailViewHolderFactory<ProductBundleSetProductView> {
        context -> ProductBundleSetProductView(context)
    }

    private fun createProductBundleSeeMoreSummaryBottomView() = ProductDetailViewHolderFactory<ProductBundleSeeMoreSummaryBottomView> {
        context -> ProductBundleSeeMoreSummaryBottomView(context)
    }

    private fun createProductDetailDividerView() = ProductDetailViewHolderFactory<ProductDetailDividerView> {
        context -> ProductDetailDividerView(context)
    }

    /**
     * Built for the slide drawer similar-item key. The product detail similar-item key uses
     * createSimilarItemsWidgetView at the end of the class instead.
     */
    private fun createSimilarProductBannerView() = ProductDetailViewHolderFactory<SimilarProductBannerView> {
        context -> SimilarProductBannerView(context)
    }

    private fun createBestSellerNudgeView() = ProductDetailViewHolderFactory<BestSellerNudgeView> {
        context -> BestSellerNudgeView(context)
    }

    private fun createSubscribeBaseInfoView() = ProductDetailViewHolderFactory<SubscribeBaseInfoView> {
        context -> SubscribeBaseInfoView(context)
    }

    private fun createWowBenefitView() = ProductDetailViewHolderFactory<WowBenefitView> {
        context -> WowBenefitView(context)
    }

    private fun createWowDiscountCouponView() = ProductDetailViewHolderFactory<WowDiscountCouponView> {
        context -> WowDiscountCouponView(context)
    }

    private fun createDeliveryBenefitGroupOptionView() = ProductDetailViewHolderFactory<DeliveryBenefitGroupOptionView> {
        context -> DeliveryBenefitGroupOptionView(context)
    }

    private fun createDeliveryBenefitIndividualOptionView() = ProductDetailViewHolderFactory<DeliveryBenefitIndividualOptionView> {
        context -> DeliveryBenefitIndividualOptionView(context)
    }

    private fun createDeliveryBenefitGroupWithIconOptionView() = ProductDetailViewHolderFactory<DeliveryBenefitGroupWithIconOptionView> {
        context -> DeliveryBenefitGroupWithIconOptionView(context)
    }

    private fun createHandleBarInsuranceView() = ProductDetailViewHolderFactory<HandleBarInsuranceView> {
        context -> HandleBarInsuranceView(context)
    }

    private fun createHandlebarQuantityView() = ProductDetailViewHolderFactory<HandlebarQuantityView> {
        context -> HandlebarQuantityView(context)
    }

    private fun createHandlebarEgiftView() = ProductDetailViewHolderFactory<HandlebarEgiftView> {
        context -> HandlebarEgiftView(context)
    }

    private fun createHandlebarEgiftInfoView() = ProductDetailViewHolderFactory<HandlebarEgiftInfoView> {
        context -> HandlebarEgiftInfoView(context)
    }

    private fun createHandlebarRewardCashbackCheckboxView() = ProductDetailViewHolderFactory<HandlebarRewardCashbackCheckboxView> {
        context -> HandlebarRewardCashbackCheckboxView(context)
    }

    private fun createHandlebarBenefitView() = ProductDetailViewHolderFactory<HandlebarBenefitView> {
        context -> HandlebarBenefitView(context)
    }

    private fun createHandlerGiftWrappingView() = ProductDetailViewHolderFactory<HandlerGiftWrappingView> {
        context -> HandlerGiftWrappingView(context)
    }

    private fun createTwoPriceHandleBarView() = ProductDetailViewHolderFactory<TwoPriceHandleBarView> {
        context -> TwoPriceHandleBarView(context)
    }

    private fun createInstallmentListView() = ProductDetailViewHolderFactory<InstallmentListView> {
        context -> InstallmentListView(context)
    }

    private fun createWowCardBannerFlexBoxView() = ProductDetailViewHolderFactory<WowCardBannerFlexBoxView> {
        context -> WowCardBannerFlexBoxView(context)
    }

    private fun createRocketInstallInfoView() = ProductDetailViewHolderFactory<RocketInstallInfoView> {
        context -> RocketInstallInfoView(context)
    }

    /**
     * Declared among the handlebar helpers although it serves the freebie banner key. Order of
     * declaration in a Kotlin class has no effect on what init calls.
     */
    private fun createFreebieBannerView() = ProductDetailViewHolderFactory<FreebieBannerView> {
        context -> FreebieBannerView(context)
    }

    private fun createPlaceHolderView() = ProductDetailViewHolderFactory<PlaceHolderView> {
        context -> PlaceHolderView(context)
    }

    private fun createVfpBannerView() = ProductDetailViewHolderFactory<VfpBannerView> {
        context -> VfpBannerView(context)
    }

    private fun createOptionTabButtonView() = ProductDetailViewHolderFactory<OptionTabButtonView> {
        context -> OptionTabButtonView(context)
    }

    private fun createOptionTableView() = ProductDetailViewHolderFactory<OptionTableView> {
        context -> OptionTableView(context)
    }

    private fun createRollingTextView() = ProductDetailViewHolderFactory<RollingTextView> {
        context -> RollingTextView(context)
    }

    private fun createBenefitView() = ProductDetailViewHolderFactory<BenefitView> {
        context -> BenefitView(context)
    }

    /**
     * CEBenefitView comes from its own cebenefit package and serves
     * PRODUCT_DETAIL_CE_BENEFIT_INFO. It is separate from BenefitView above, which serves
     * PRODUCT_DETAIL_BENEFIT_INFO.
     */
    private fun createCEBenefitView() = ProductDetailViewHolderFactory<CEBenefitView> {
        context -> CEBenefitView(context)
    }

    private fun createMyCardBenefitView() = ProductDetailViewHolderFactory<MyCardBenefitView> {
        context -> MyCardBenefitView(context)
    }

    private fun createLoginLapsedCouponBenefitView() = ProductDetailViewHolderFactory<LoginLapsedCouponBenefitView> {
        context -> LoginLapsedCouponBenefitView(context)
    }

    private fun createWowCardBenefitNudgeView() = ProductDetailViewHolderFactory<WowCardBenefitNudgeView> {
        context -> WowCardBenefitNudgeView(context)
    }

    private fun createWowCardBannerCarouselView() = ProductDetailViewHolderFactory<WowCardBannerCarouselView> {
        context -> WowCardBannerCarouselView(context)
    }

    private fun createWowCardBannerView() = ProductDetailViewHolderFactory<WowCardBannerView> {
        context -> WowCardBannerView(context)
    }

    private fun createMonthlyPayCardBenefitView() = ProductDetailViewHolderFactory<MonthlyPayCardBenefitView> {
        context -> MonthlyPayCardBenefitView(context)
    }

    private fun createAuthenticityClaimView() = ProductDetailViewHolderFactory<AuthenticityClaimView> {
        context -> AuthenticityClaimView(context)
    }

    private fun createTimeCountDownBannerView() = ProductDetailViewHolderFactory<TimeCountDownBannerView> {
        context -> TimeCountDownBannerView(context)
    }

    private fun createAlternativesView() = ProductDetailViewHolderFactory<AlternativesView> {
        context -> AlternativesView(context)
    }

    private fun createAlternativesCarouselView() = ProductDetailViewHolderFactory<AlternativesCarouselView> {
        context -> AlternativesCarouselView(context)
    }

    private fun createReviewAttributesView() = ProductDetailViewHolderFactory<ReviewAttributesView> {
        context -> ReviewAttributesView(context)
    }

    private fun createToggleForDeliveryFeeIncludedUnitPriceView() = ProductDetailViewHolderFactory<ToggleForDeliveryFeeIncludedUnitPriceView> {
        context -> ToggleForDeliveryFeeIncludedUnitPriceView(context)
    }

    private fun createInsuranceRecommendDesView() = ProductDetailViewHolderFactory<InsuranceRecommendDesView> {
        context -> InsuranceRecommendDesView(context)
    }

    private fun createInsuranceRecommendOptionsView() = ProductDetailViewHolderFactory<InsuranceRecommendOptionsView> {
        context -> InsuranceRecommendOptionsView(context)
    }

    private fun createProductDetailIntegratedRdsDynamicCarouselView() = ProductDetailViewHolderFactory<ProductDetailIntegratedRdsDynamicCarouselView> {
        context -> ProductDetailIntegratedRdsDynamicCarouselView(context)
    }

    private fun createMultiFreebieBannerView() = ProductDetailViewHolderFactory<MultiFreebieBannerView> {
        context -> MultiFreebieBannerView(context)
    }

    private fun createFreebieDetailView() = ProductDetailViewHolderFactory<FreebieDetailView> {
        context -> FreebieDetailView(context)
    }

    /**
     * CommonBannerView serves the product option banner key, so it and OptionBannerView must not
     * be swapped when editing either banner registration.
     */
    private fun createCommonBannerView() = ProductDetailViewHolderFactory<CommonBannerView> {
        context -> CommonBannerView(context)
    }

    private fun createSubscribeInfoView() = ProductDetailViewHolderFactory<SubscribeInfoView> {
        context -> SubscribeInfoView(context)
    }

    private fun createGiftCardFormInfoView() = ProductDetailViewHolderFactory<GiftCardFormInfoView> {
        context -> GiftCardFormInfoView(context)
    }

    private fun createProductDetailIntegratedBundleDiscountView() = ProductDetailViewHolderFactory<ProductDetailIntegratedBundleDiscountView> {
        context -> ProductDetailIntegratedBundleDiscountView(context)
    }

    private fun createRecommendOptionView() = ProductDetailViewHolderFactory<RecommendOptionView> {
        context -> RecommendOptionView(context)
    }

    private fun createRecommendOptionHorizontalListView() = ProductDetailViewHolderFactory<RecommendOptionHorizontalListView> {
        context -> RecommendOptionHorizontalListView(context)
    }

    private fun createStockInfoView() = ProductDetailViewHolderFactory<StockInfoView> {
        context -> StockInfoView(context)
    }

    private fun createProductTitleWithRatingView() = ProductDetailViewHolderFactory<ProductTitleWithRatingView> {
        context -> ProductTitleWithRatingView(context)
    }

    private fun createSingleImageView() = ProductDetailViewHolderFactory<SingleImageView> {
        context -> SingleImageView(context)
    }

    /**
     * The foldable and non-foldable RLux price views are separate classes with separate helpers.
     * Choosing between them depends only on the item's key, with no runtime check here.
     */
    private fun createRLuxFoldablePriceView() = ProductDetailViewHolderFactory<RLuxFoldablePriceView> {
        context -> RLuxFoldablePriceView(context)
    }

    private fun createRLuxPriceView() = ProductDetailViewHolderFactory<RLuxPriceView> {
        context -> RLuxPriceView(context)
    }

    private fun createPricingHandlebarContentView() = ProductDetailViewHolderFactory<PricingHandlebarContentView> {
        context -> PricingHandlebarContentView(context)
    }

    private fun createPriceView() = ProductDetailViewHolderFactory<PriceView> {
        context -> PriceView(context)
    }

    private fun createAiHighlightsView() = ProductDetailViewHolderFactory<AiHighlightsView> {
        context -> AiHighlightsView(context)
    }

    private fun createWishInfoView() = ProductDetailViewHolderFactory<WishInfoView> {
        context -> WishInfoView(context)
    }

    private fun createProductDetailUWidgetView() = ProductDetailViewHolderFactory<ProductDetailUWidgetView> {
        context -> ProductDetailUWidgetView(context)
    }

    private fun createGiftWrappingView() = ProductDetailViewHolderFactory<GiftWrappingView> {
        context -> GiftWrappingView(context)
    }

    private fun createFbiWidgetView() = ProductDetailViewHolderFactory<FbiWidgetView> {
        context -> FbiWidgetView(context)
    }

    private fun createLightningDealBannerView() = ProductDetailViewHolderFactory<LightningDealBannerView> {
        context -> LightningDealBannerView(context)
    }

    private fun createProductDetailsSummaryView() = ProductDetailViewHolderFactory<ProductDetailsSummaryView> {
        context -> ProductDetailsSummaryView(context)
    }

    /**
     * Serves PRODUCT_DETAIL_SUBSCRIBE_PERIOD_INFO. The name PeriodInfoView alone does not reveal
     * this link, which exists only through init.
     */
    private fun createPeriodInfoView() = ProductDetailViewHolderFactory<PeriodInfoView> {
        context -> PeriodInfoView(context)
    }

    private fun createBaseInfoView() = ProductDetailViewHolderFactory<BaseInfoView> {
        context -> BaseInfoView(context)
    }

    private fun createOptionComparisonListView() = ProductDetailViewHolderFactory<OptionComparisonListView> {
        context -> OptionComparisonListView(context)
    }

    private fun createSwitchRocketMarketWithPddView() = ProductDetailViewHolderFactory<SwitchRocketMarketWithPddView> {
        context -> SwitchRocketMarketWithPddView(context)
    }

    private fun createFashionSizeAttributesView() = ProductDetailViewHolderFactory<FashionSizeAttributesView> {
        context -> FashionSizeAttributesView(context)
    }

    private fun createInstantOptionPickerView() = ProductDetailViewHolderFactory<InstantOptionPickerView> {
        context -> InstantOptionPickerView(context)
    }

    private fun createSimilarItemsWidgetView() = ProductDetailViewHolderFactory<SimilarItemsWidgetView> {
        context -> SimilarItemsWidgetView(context)
    }

    /**
     * Last helper, for the warehouse used item key. A new helper follows the same shape: a private
     * function returning ProductDetailViewHolderFactory of the view type, whose lambda passes the
     * Context into that view's constructor.
     */
    private fun createWarehouseView() = ProductDetailViewHolderFactory<WarehouseView> {
        context -> WarehouseView(context)
    }
}

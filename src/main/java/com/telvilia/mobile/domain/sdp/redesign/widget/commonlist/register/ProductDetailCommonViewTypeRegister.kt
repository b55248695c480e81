/*
 * Hands the product-detail page's widget view holder factories to an ActionAggregator, one factory
 * per CommonViewType. A single static table pairs each view type with its factory. register()
 * walks that table and passes every pair to the aggregator under the
 * CommonUiModule.COMMON_VIEW_TYPE_MANAGER key. The table lives in the companion object, so it is
 * built once and shared by every instance of the class. Nothing reaches the aggregator until
 * register() is called; creating the class alone has no effect.
 */
package com.telvilia.mobile.domain.sdp.redesign.widget.commonlist.register

import android.content.Context
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.module.action.ActionAggregator
import com.telvilia.mobile.commonui.module.CommonUiModule
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.sdp.redesign.widget.additionalbundle.AdditionalBundleView
import com.telvilia.mobile.domain.sdp.redesign.widget.alternatives.AlternativesView
import com.telvilia.mobile.domain.sdp.redesign.widget.authenticityclaim.AuthenticityClaimView
import com.telvilia.mobile.domain.sdp.redesign.widget.baseinfo.BaseInfoView
import com.telvilia.mobile.domain.sdp.redesign.widget.bestseller.BestSellerNudgeView
import com.telvilia.mobile.domain.sdp.redesign.widget.benefit.BenefitView
import com.telvilia.mobile.domain.sdp.redesign.widget.bundleset.ProductDetailBundleSetView
import com.telvilia.mobile.domain.sdp.redesign.widget.cebenefit.CEBenefitView
import com.telvilia.mobile.domain.sdp.redesign.widget.commonlist.viewholder.ProductDetailTopBannerVHFactory
import com.telvilia.mobile.domain.sdp.redesign.widget.commonlist.viewholder.ProductDetailViewHolderFactory
import com.telvilia.mobile.domain.sdp.redesign.widget.delivery.DeliveryInfoView
import com.telvilia.mobile.domain.sdp.redesign.widget.deliverybenefit.DeliveryBenefitInfoView
import com.telvilia.mobile.domain.sdp.redesign.widget.deliverybenefitwithbanner.DeliveryBenefitInfoWithBannerView
import com.telvilia.mobile.domain.sdp.redesign.widget.deliverybenefitwithtag.DeliveryBenefitInfoWithTagView
import com.telvilia.mobile.domain.sdp.redesign.widget.discountbanner.DiscountBannerView
import com.telvilia.mobile.domain.sdp.redesign.widget.handlebar.HandleBarInsuranceView
import com.telvilia.mobile.domain.sdp.redesign.widget.handlebar.HandlebarBenefitView
import com.telvilia.mobile.domain.sdp.redesign.widget.handlebar.HandlebarEgiftView
import com.telvilia.mobile.domain.sdp.redesign.widget.handlebar.HandlebarQuantityView
import com.telvilia.mobile.domain.sdp.redesign.widget.lightingdealbanner.LightningDealBannerView
import com.telvilia.mobile.domain.sdp.redesign.widget.optionbanner.OptionBannerView
import com.telvilia.mobile.domain.sdp.redesign.widget.optionpicker.CEOptionPickerView
import com.telvilia.mobile.domain.sdp.redesign.widget.optionpicker.OptionPickerView
import com.telvilia.mobile.domain.sdp.redesign.widget.periodinfo.PeriodInfoView
import com.telvilia.mobile.domain.sdp.redesign.widget.placeholder.PlaceHolderView
import com.telvilia.mobile.domain.sdp.redesign.widget.price.PriceView
import com.telvilia.mobile.domain.sdp.redesign.widget.productinfo.ProductInfoView
import com.telvilia.mobile.domain.sdp.redesign.widget.retailguarantee.DeliverGuaranteeSectionView
import com.telvilia.mobile.domain.sdp.redesign.widget.retailguarantee.RetailGuaranteeView
import com.telvilia.mobile.domain.sdp.redesign.widget.sellerinfo.SellerInfoView
import com.telvilia.mobile.domain.sdp.redesign.widget.sizereview.ReviewAttributesView
import com.telvilia.mobile.domain.sdp.redesign.widget.stockinfo.StockInfoView
import com.telvilia.mobile.domain.sdp.redesign.widget.subscribebaseinfo.SubscribeBaseInfoView
import com.telvilia.mobile.domain.sdp.redesign.widget.subscribeinfo.SubscribeInfoView
import com.telvilia.mobile.domain.sdp.redesign.widget.subscribewowbenefit.SubscribeWowBenefitView
import com.telvilia.mobile.domain.sdp.redesign.widget.surveyreview.SurveyReviewSummaryView
import com.telvilia.mobile.domain.sdp.redesign.widget.thumbnail.ProductDetailThumbnailView
import com.telvilia.mobile.domain.sdp.redesign.widget.tirefit.TireFitView
import com.telvilia.mobile.domain.sdp.redesign.widget.topbadges.BadgesView
import com.telvilia.mobile.domain.sdp.redesign.widget.tradeininfo.TradeInInfoView
import com.telvilia.mobile.domain.sdp.redesign.widget.units.MessageBoxView
import com.telvilia.mobile.domain.sdp.redesign.widget.vfpbanner.VfpBannerView
import com.telvilia.mobile.domain.sdp.redesign.widget.warranty.AssuranceSectionView
import com.telvilia.mobile.domain.sdp.redesign.widget.wowbenefit.WowBenefitView

/**
 * The injected aggregator is the only instance state. The class keeps no record of what it has
 * already registered, so it cannot tell whether register() has run before. Two instances built
 * with different aggregators push the same shared factory objects into each of them.
 */
class ProductDetailCommonViewTypeRegister(private val actionAggregator: ActionAggregator) {

    /**
     * Returns nothing and checks no result from the aggregator. Each call pushes the whole table
     * again with the very same factory objects, so calling it twice issues every addAction a
     * second time. How such repeats are treated is decided inside ActionAggregator, not here.
     */
    fun register() {
        // mapOf keeps insertion order, so pairs are handed over in the order written below: first
        // PRODUCT_DETAIL_PRICE_INFO, last PRODUCT_DETAIL_SURVEY_REVIEW_SUMMARY. If addAction
        // throws partway through, the pairs sent before it stay registered and the remaining ones
        // are never sent. Nothing here catches that exception; it propagates to the caller of
        // register().
        for (entry in viewFactories) {
            // The first argument is the same fixed key for every pair; only the view type and the
            // factory vary. For example, the first pass sends COMMON_VIEW_TYPE_MANAGER,
            // PRODUCT_DETAIL_PRICE_INFO and the factory whose lambda builds a PriceView. The next
            // pass sends the same key with PRODUCT_DETAIL_DELIVERY_INFO and the DeliveryInfoView
            // factory.
            actionAggregator.addAction(CommonUiModule.COMMON_VIEW_TYPE_MANAGER, entry.key, entry.value)
        }
    }

    /**
     * Companion members are initialized once, on first use of the companion, and then live for the
     * life of the class. The factories below are therefore single objects reused by every
     * register() call from every instance. Any state a factory holds is shared the same way.
     */
    companion object {
        /**
         * Each key is a view type and each value is the factory for it. Every entry except
         * PRODUCT_DETAIL_INTEGRATED_TOP_BANNER wraps a lambda that takes a Context and constructs
         * a new widget view; that entry uses ProductDetailTopBannerVHFactory, which takes no
         * lambda. The key alone sets the pairing, whatever the view class is called. For example,
         * PRODUCT_DETAIL_INSURANCE yields AdditionalBundleView and
         * PRODUCT_DETAIL_SUBSCRIBE_PERIOD_INFO yields PeriodInfoView. Keep keys unique when adding
         * entries, because mapOf keeps only the last value for a repeated key and drops the
         * earlier pair silently. The CommonViewHolderFactory<*> type lets factories for different
         * view classes share one map.
         */
        private val viewFactories: Map<CommonViewType, CommonViewHolderFactory<*>> =
                mapOf(
                        CommonViewType.PRODUCT_DETAIL_PRICE_INFO to ProductDetailViewHolderFactory({ context: Context -> PriceView(context) }),
                        CommonViewType.PRODUCT_DETAIL_DELIVERY_INFO to ProductDetailViewHolderFactory({ context: Context -> DeliveryInfoView(context) }),
                        CommonViewType.PRODUCT_DETAIL_OPTION_BANNER to ProductDetailViewHolderFactory({ context: Context -> OptionBannerView(context) }),
                        CommonViewType.PRODUCT_DETAIL_PRODUCT_INFO to ProductDetailViewHolderFactory({ context: Context -> ProductInfoView(context) }),
                        CommonViewType.PRODUCT_DETAIL_PRODUCT_BADGES to ProductDetailViewHolderFactory({ context: Context -> BadgesView(context) }),
                        CommonViewType.PRODUCT_DETAIL_ITEM_THUMBNAILS to ProductDetailViewHolderFactory({ context: Context -> ProductDetailThumbnailView(context) }),
                        CommonViewType.PRODUCT_DETAIL_BENEFIT_INFO to ProductDetailViewHolderFactory({ context: Context -> BenefitView(context) }),
                        CommonViewType.PRODUCT_DETAIL_RETAIL_GUARANTEE to ProductDetailViewHolderFactory({ context: Context -> RetailGuaranteeView(context) }),
                        CommonViewType.PRODUCT_DETAIL_DIRECT_DELIVERY_GUARANTEE to ProductDetailViewHolderFactory({ context: Context -> DeliverGuaranteeSectionView(context) }),
                        CommonViewType.PRODUCT_DETAIL_WOW_BENEFIT to ProductDetailViewHolderFactory({ context: Context -> WowBenefitView(context) }),
                        CommonViewType.PRODUCT_DETAIL_PRODUCT_VFP_BANNER to ProductDetailViewHolderFactory({ context: Context -> VfpBannerView(context) }),
                        CommonViewType.PRODUCT_DETAIL_PRODUCT_DISCOUNT_BANNER to ProductDetailViewHolderFactory({ context: Context -> DiscountBannerView(context) }),
                        CommonViewType.PRODUCT_DETAIL_STOCK_INFO to ProductDetailViewHolderFactory({ context: Context -> StockInfoView(context) }),
                        CommonViewType.PRODUCT_DETAIL_SELLER_INFO to ProductDetailViewHolderFactory({ context: Context -> SellerInfoView(context) }),
                        CommonViewType.PRODUCT_DETAIL_INTEGRATED_TOP_BANNER to ProductDetailTopBannerVHFactory(),
                        CommonViewType.PRODUCT_DETAIL_LIGHTNING_DEAL_BANNER to ProductDetailViewHolderFactory({ context: Context -> LightningDealBannerView(context) }),
                        CommonViewType.PRODUCT_DETAIL_SUBSCRIBE_INFO to ProductDetailViewHolderFactory({ context: Context -> SubscribeInfoView(context) }),
                        CommonViewType.PRODUCT_DETAIL_PLACEHOLDER to ProductDetailViewHolderFactory({ context: Context -> PlaceHolderView(context) }),
                        CommonViewType.PRODUCT_DETAIL_REVIEW_ATTRIBUTES to ProductDetailViewHolderFactory({ context: Context -> ReviewAttributesView(context) }),
                        CommonViewType.PRODUCT_DETAIL_FASHION_OPTION_PICKER to ProductDetailViewHolderFactory({ context: Context -> OptionPickerView(context) }),
                        CommonViewType.PRODUCT_DETAIL_INSURANCE to ProductDetailViewHolderFactory({ context: Context -> AdditionalBundleView(context) }),
                        CommonViewType.PRODUCT_DETAIL_TRADE_IN_INFO to ProductDetailViewHolderFactory({ context: Context -> TradeInInfoView(context) }),
                        CommonViewType.PRODUCT_DETAIL_BASE_INFO to ProductDetailViewHolderFactory({ context: Context -> BaseInfoView(context) }),
                        CommonViewType.PRODUCT_DETAIL_AUTHENTICITY_CLAIM to ProductDetailViewHolderFactory({ context: Context -> AuthenticityClaimView(context) }),
                        CommonViewType.PRODUCT_DETAIL_MESSAGE_BOX to ProductDetailViewHolderFactory({ context: Context -> MessageBoxView(context) }),
                        CommonViewType.PRODUCT_DETAIL_INTEGRATED_ALTERNATIVES to ProductDetailViewHolderFactory({ context: Context -> AlternativesView(context) }),
                        CommonViewType.PRODUCT_DETAIL_BEST_SELLER_NUDGE to ProductDetailViewHolderFactory({ context: Context -> BestSellerNudgeView(context) }),
                        CommonViewType.PRODUCT_DETAIL_ASSURANCE_SECTION to ProductDetailViewHolderFactory({ context: Context -> AssuranceSectionView(context) }),
                        CommonViewType.PRODUCT_DETAIL_DELIVERY_BENEFIT_INFO_WITH_TAG to ProductDetailViewHolderFactory({ context: Context -> DeliveryBenefitInfoWithTagView(context) }),
                        CommonViewType.PRODUCT_DETAIL_DELIVERY_BENEFIT_INFO to ProductDetailViewHolderFactory({ context: Context -> DeliveryBenefitInfoView(context) }),
                        CommonViewType.PRODUCT_DETAIL_DELIVERY_BENEFIT_INFO_WITH_BANNER to ProductDetailViewHolderFactory({ context: Context -> DeliveryBenefitInfoWithBannerView(context) }),
                        CommonViewType.PRODUCT_DETAIL_HANDLEBAR_QUANTITY to ProductDetailViewHolderFactory({ context: Context -> HandlebarQuantityView(context) }),
                        CommonViewType.PRODUCT_DETAIL_HANDLEBAR_BENEFIT to ProductDetailViewHolderFactory({ context: Context -> HandlebarBenefitView(context) }),
                        CommonViewType.PRODUCT_DETAIL_HANDLEBAR_EGIFT to ProductDetailViewHolderFactory({ context: Context -> HandlebarEgiftView(context) }),
                        CommonViewType.PRODUCT_DETAIL_HANDLEBAR_INSURANCE_INFO to ProductDetailViewHolderFactory({ context: Context -> HandleBarInsuranceView(context) }),
                        CommonViewType.PRODUCT_DETAIL_CE_OPTION_PICKER to ProductDetailViewHolderFactory({ context: Context -> CEOptionPickerView(context) }),
                        CommonViewType.PRODUCT_DETAIL_CE_BENEFIT_INFO to ProductDetailViewHolderFactory({ context: Context -> CEBenefitView(context) }),
                        CommonViewType.PRODUCT_DETAIL_SUBSCRIBE_BASE_INFO to ProductDetailViewHolderFactory({ context: Context -> SubscribeBaseInfoView(context) }),
                        CommonViewType.PRODUCT_DETAIL_SUBSCRIBE_PERIOD_INFO to ProductDetailViewHolderFactory({ context: Context -> PeriodInfoView(context) }),
                        CommonViewType.PRODUCT_DETAIL_SUBSCRIBE_WOW_BENEFIT to ProductDetailViewHolderFactory({ context: Context -> SubscribeWowBenefitView(context) }),
                        CommonViewType.PRODUCT_DETAIL_BUNDLE to ProductDetailViewHolderFactory({ context: Context -> ProductDetailBundleSetView(context) }),
                        CommonViewType.PRODUCT_DETAIL_TIRE_FIT to ProductDetailViewHolderFactory({ context: Context -> TireFitView(context) }),
                        CommonViewType.PRODUCT_DETAIL_SURVEY_REVIEW_SUMMARY to ProductDetailViewHolderFactory({ context: Context -> SurveyReviewSummaryView(context) }),
                )
    }
}

/*
 * Resolves a ViewType to the ViewHolderFactory that builds its holder, drawing on two maps. A
 * default map of built-in holder companions is built lazily on the first lookup. An SDUI map comes
 * from the UWidgetSingletonEntryPoint through Hilt, is fetched only when the default map has no
 * entry, and is cached after that. getFactory is the single entry point and checks the default map
 * before the SDUI map.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.holder

import android.content.Context
import com.telvilia.mobile.common.module.FeatureControl
import com.telvilia.mobile.commonui.rds.renderengine.di.UWidgetSingletonEntryPoint
import com.telvilia.mobile.commonui.template.ViewHolderFactory
import com.telvilia.mobile.commonui.template.ViewHolderTypeManager
import com.telvilia.mobile.commonui.template.ViewType
import com.telvilia.mobile.commonui.widget.commonlist.template.holder.lazy.TailTemplateNode
import dagger.hilt.android.EntryPointAccessors

/**
 * SDUI ViewHolderFactory들은 그 수가 많으므로 lazy하게 생성해야한다.
 */
class ViewHolderTypeManagerImpl : ViewHolderTypeManager {

    /**
     * Null until the first lookup that misses the default map; after that it holds the
     * Hilt-provided map, and no later lookup goes back to the entry point.
     */
    private var cachedFactoryMap: Map<ViewType, Any>? = null
    /**
     * Reaches the entry point through the application behind the given context, so any context
     * from the app returns the same singleton map.
     */
    private fun loadSduiFactoryMap(context: Context): Map<ViewType, Any> {
        return cachedFactoryMap ?: run {
            EntryPointAccessors.fromApplication<UWidgetSingletonEntryPoint>(context)
                .sduiHolderFactoryMap().also { cachedFactoryMap = it }
        }
    }

    /**
     * Built on the first getFactory call and then shared by all later calls on this instance.
     */
    private val defaultFactoryMap by lazy { createDefaultFactoryMap() }

    /**
     * Values are typed Any because each entry is a companion object with its own generic holder
     * type; getFactory casts the looked-up value to ViewHolderFactory. Several types share one
     * factory: TITLE and SUBTITLE both map to TitleHolder, and CAROUSEL and CAROUSEL_V2 both map
     * to LegoCarouselContainerViewHolder.
     */
    private fun createDefaultFactoryMap(): MutableMap<ViewType, Any> {
        val factoryMap = mutableMapOf<ViewType, Any>(
            ViewType.HSTACK to HStackHolder,
            ViewType.VSTACK to VStackHolder,
            ViewType.ZSTACK to ZStackHolder,
            ViewType.FLEXBOX to FlexboxLayoutHolder,
            ViewType.RDS_VIEW_PAGER to RdsViewPagerHolder,
            ViewType.PRE_MEASURE_CONTAINER to PreMeasureContainerHolder,
            ViewType.LEAF to LeafHolder,
            ViewType.IMPORT to ImportHolder,
            ViewType.TOPBADGE to TopBadgeHolder,
            ViewType.THUMBNAIL to ThumbnailHolder,
            ViewType.TITLE to TitleHolder,
            ViewType.SUBTITLE to TitleHolder,
            ViewType.PRICING to PricingHolder,
            ViewType.STARRATING to StarRatingHolder,
            ViewType.BRANDLINK to BrandLinkHolder,
            ViewType.PDD to PddViewHolder,
            ViewType.RDS_RICH_TEXT to LegoRdsRichTextHolder,
            ViewType.RDS_RICH_BUTTON to LegoRdsRichTextButtonHolder,
            ViewType.RDS_CONTAINER_BUTTON to LegoRdsContainerButtonHolder,
            ViewType.RDS_CHIP to LegoRdsChipHolder,
        )
        // A separate map merged with putAll. When a key appears more than once, the entry merged
        // later replaces the earlier one.
        val moreFactories = mapOf(
            ViewType.RDS_STAR_RATING to LegoStarRatingViewHolder,
            ViewType.BUSINESS_STAR_RATING to BusinessStarRatingViewHolder,
            ViewType.RDS_TAG to LegoRdsTagViewHolder,
            ViewType.RDS_SQUARE_IMAGE to PortraitImageHolder,
            ViewType.RDS_PORTRAIT_IMAGE to PortraitImageHolderV2,
            ViewType.RDS_PORTRAIT_IMAGE_QATC to PortraitImageQatcHolderV2,
            ViewType.RDS_QATC to LegoRdsQatcViewHolder,
            ViewType.RDS_FLAG_BADGE to LegoRdsFlagBadgeViewHolder,
            ViewType.RDS_TEXT_BADGE to LegoRdsTextBadgeViewHolder,
            ViewType.RDS_BUSINESS_COUPON to LegoRdsBusinessCouponViewHolder,
            ViewType.RDS_TIMER_INFO to LegoRdsTimerInfoViewHolder,
            ViewType.RDS_MULTI_IMAGES to LegoRdsMultiImageHolder,
            ViewType.RDS_MESSAGE_BOX to LegoRdsMessageBoxViewHolder,
            ViewType.RDS_FILL_TAB to FillTabViewHolder,
            ViewType.RDS_IMAGE_TAB to ImageTabViewHolder,
            ViewType.RDS_DIVIDER to LegoRdsDividerViewHolder,
            ViewType.STAGGERED_LIST_VIEW to LegoStaggeredListViewHolder,
            ViewType.MODULAR_WIDGET_VIEW to LegoModularWidgetViewHolder,
            ViewType.CAROUSEL_V2 to LegoCarouselContainerViewHolder,
            ViewType.CAROUSEL to LegoCarouselContainerViewHolder,
            ViewType.RDS_HEADER to LegoRdsHeaderViewHolder,
            ViewType.RDS_BUTTON to LegoRdsButtonViewHolder,
            ViewType.RDS_IMAGE to RdsImageViewHolder,
            ViewType.BOTTOM_CROP_IMAGE to BottomCropImageViewHolder,
            ViewType.RDS_BADGE to RdsBadgeViewHolder,
            ViewType.RDS_MESSAGE_BOX_V3 to RdsMessageBoxV3ViewHolder,
            ViewType.RDS_CHECK_BOX_V2 to RdsCheckBoxV2ViewHolder,
            ViewType.PRODUCT_LIST to ProductListViewHolder,
            ViewType.LIST to ListViewHolder,
            ViewType.TRANSFER_PRODUCT_LIST to TransferProductListViewHolder,
            ViewType.MULTI_UWIDGETS to MultiUWidgetTemplateNode,
            ViewType.TAIL to TailTemplateNode,
            ViewType.MULTI_UDYNAMIC_VIEWS to MultiUDynamicViewNode,
            ViewType.EXPANDABLE_CIRCULAR_BUTTON to LegoExpandableCircularButtonViewHolder,
        )
        // Runs before the count-down registration and the additionalFactories merge, so entries
        // added later take precedence over these for the same key.
        factoryMap.putAll(moreFactories)

        // BUSINESS_COUNT_DOWN_TEXT is added only if FeatureControl.createFeature runs this block.
        // Without it, a lookup for that type falls through to the SDUI map and returns null if
        // that map lacks it too.
        FeatureControl.createFeature("RDS-5964") {
            registerCountDownTextHolder(factoryMap)
        }

        val additionalFactories = mapOf(
            ViewType.BUSINESS_FLAG_BADGE to BusinessFlagBadgeHolder,
            ViewType.RDS_DISCOUNT_RATE to LegoRdsDiscountRateViewHolder,
            ViewType.BUSINESS_SIMPLE_TIMER_INFO to BusinessSimpleTimerViewHolder,
            ViewType.BUSINESS_BORDER_TIMER_INFO to BusinessBorderTimerViewHolder,
            ViewType.DYNAMIC_ADD_TO_CART_BUTTON to DynamicAddToCartButtonViewHolder,
            ViewType.BUSINESS_GRADIENT_CONTENT_LOADING_VIEW to BusinessGradientContentLoadingViewHolder,
            ViewType.ADD_TO_COMPARE_CHECKBOX to LegoAddToCompareCheckBoxViewHolder,
            ViewType.PRODUCT_UNIT_WISH to LegoWishViewHolder,
            ViewType.ANIMATED_AI_SUMMARY to BusinessAISummaryViewHolder,
            ViewType.PRODUCT_UNIT_COUNTDOWN to ProductUnitCountDownTimerViewHolder,
            ViewType.BUSINESS_HIGHLIGHT_BADGE to LegoHighlightBadgeHolder,
            ViewType.BUSINESS_HORIZONTAL_PROGRESS_BAR to LegoBusinessHorizontalProgressBarHolder,
            ViewType.BUSINESS_CUSTOM_DIVIDER to LegoCustomDividerHolder,
            ViewType.BUSINESS_ANIM_TEXT_VIEW to LegoAnimatedTextViewHolder,
            ViewType.BUSINESS_DELIVERY_TIMER to LegoBusinessDeliveryTimerHolder,
            ViewType.BUSINESS_EXPANDABLE_TOOLTIP_NUDGE to LegoExpandableTooltipNudgeHolder,
            ViewType.BUSINESS_PROMOTION_TIMER_INFO to LegoBusinessPromotionTimerHolder,
            ViewType.BUSINESS_LOTTIE_ANIMATION to LegoLottieAnimationHolder,
            ViewType.BUSINESS_CUSTOM_ANIMATION to LegoCustomAnimationHolder,
            ViewType.BUSINESS_HEADER_COUPON_TIMER_V2 to LegoHeaderCouponTimerV2Holder,
            ViewType.BUSINESS_INFINITE_GRAVITY to BusinessInfiniteGravityHolder,
            ViewType.BUSINESS_ROLLING_CONTAINER to BusinessRollingContainerHolder,
            ViewType.RDS_TOOLTIP to LegoRdsTooltipViewHolder,
            ViewType.BUSINESS_BLUR_IMAGE_CONTAINER to BusinessBlurImageContainerHolder,
            ViewType.BUSINESS_COUPON_CONTAINER to BusinessCouponContainerHolder,
            ViewType.QATC_QUANTITY_PICKER to LegoQatcQuantityPickerViewHolder
        )

        // The last merge, so these entries override anything added earlier under the same
        // ViewType; none of them is BUSINESS_COUNT_DOWN_TEXT.
        factoryMap.putAll(additionalFactories)

        return factoryMap
    }

    /**
     * Writes straight into the map being built, so the entry is already in place when
     * defaultFactoryMap finishes initialising.
     */
    private fun registerCountDownTextHolder(factoryMap: MutableMap<ViewType, Any>) {
        factoryMap[ViewType.BUSINESS_COUNT_DOWN_TEXT] = BusinessCountDownTextViewHolder
    }

    /**
     * defaultFactoryMap에 등록된 ViewType인 경우 해당 Holder를 반환하고, 아닌 경우 sduiFactoryMap에서 반환한다.
     * 미등록된 ViewType인 경우 null을 반환한다.
     */
    override fun getFactory(viewType: ViewType, context: Context): ViewHolderFactory<*>? {
        // The default map is checked first, so a type registered in both maps always resolves to
        // the default factory. The SDUI map is loaded only on a miss, and null comes back when
        // neither map has the type. Only the ViewHolderFactory cast is checked.
        return defaultFactoryMap[viewType] as ViewHolderFactory<*>?
            ?: ((loadSduiFactoryMap(context))[viewType] as ViewHolderFactory<*>?)
    }
}

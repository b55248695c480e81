/*
 * Resolves the binder for a LegoData item from its ViewType. getBinder first matches a fixed set
 * of built-in types and builds a binder for each with the given DependenciesProvider. Any other
 * type is looked up in a replaceable map of domain factories held in this object. Domain factories
 * must be registered through setDomainBinderMap before getBinder is asked for their types. A type
 * that matches nothing yields a binder that draws nothing and reports an error instead of
 * throwing.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.binder

import com.telvilia.mobile.common.dto.modularwidget.LegoData
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject
import com.telvilia.mobile.commonui.template.Binder
import com.telvilia.mobile.commonui.template.ViewHolder
import com.telvilia.mobile.commonui.template.ViewType

object LegoDataBinderFactory : BinderFactory<LegoData> {
    /**
     * Shared by every caller of this object and replaced as a whole, never merged, so registering
     * a second map drops the entries of the first.
     */
    private lateinit var domainBinderMap: Map<ViewType, SingleLegoDataBinderFactory>

    /**
     * Runs once when the object is first accessed, so domainBinderMap is initialized before
     * getBinder reads it and the lateinit access cannot fail.
     */
    init {
        initDomainBinderMap()
    }

    /**
     * Replaces the whole map rather than adding to it, so a caller that needs several domains must
     * pass them in one map; calling initDomainBinderMap afterwards clears them again.
     */
    fun setDomainBinderMap(domainBinderMap: Map<ViewType, SingleLegoDataBinderFactory>) {
        this.domainBinderMap = domainBinderMap
    }

    /**
     * 기본 뷰 타입 외의 타입에 사용할 도메인 특화 팩토리 맵을 빈 맵으로 초기화합니다.
     */
    fun initDomainBinderMap() = setDomainBinderMap(mapOf())

    /**
     * Built-in types win, so a domain map entry for a type listed in this when is never consulted.
     * Most branches construct a new binder on each call. The text badge, business coupon and
     * staggered list branches instead return a reference without constructing anything.
     */
    override fun getBinder(viewType: ViewType, provider: DependenciesProvider): Binder<LegoData> {
        return when (viewType) {
            // These four stack types share one binder class. It and the other binders constructed
            // with this receive the factory itself alongside the provider.
            ViewType.HSTACK,
            ViewType.VSTACK,
            ViewType.ZSTACK,
            ViewType.FLEXBOX,
            -> LegoStackDataBinder(provider, this)
            ViewType.PRE_MEASURE_CONTAINER -> LegoPreMeasureContainerDataBinder(provider, this)
            ViewType.RDS_RICH_TEXT -> LegoRichTextDataBinder(provider)
            ViewType.RDS_RICH_BUTTON -> LegoRichTextButtonDataBinder(provider)
            ViewType.THUMBNAIL -> LegoThumbnailDataBinder(provider)
            ViewType.RDS_CONTAINER_BUTTON -> LegoRdsContainerButtonDataBinder(provider)
            ViewType.EXPANDABLE_CIRCULAR_BUTTON -> LegoExpandableCircularButtonDataBinder(provider)
            ViewType.RDS_CHIP -> LegoRdsChipDataBinder(provider)
            ViewType.IMPORT -> ImportDataBinder(provider, this)
            ViewType.RDS_STAR_RATING -> LegoRdsStarRatingDataBinder(provider)
            ViewType.BUSINESS_STAR_RATING -> BusinessStarRatingDataBinder(provider)

            ViewType.RDS_TAG -> LegoRdsTagDataBinder(provider)
            ViewType.RDS_SQUARE_IMAGE -> LegoPortraitImageDataBinder(provider)
            ViewType.RDS_PORTRAIT_IMAGE -> LegoPortraitImageDataBinderV2(provider)
            // Built from two freshly made binders, the same classes returned for
            // RDS_PORTRAIT_IMAGE and RDS_QATC, so this type combines both.
            ViewType.RDS_PORTRAIT_IMAGE_QATC -> LegoPortraitImageQatcDataBinder(
                provider,
                LegoPortraitImageDataBinderV2(provider),
                LegoRdsQatcDataBinder(provider),
            )
            ViewType.RDS_QATC -> LegoRdsQatcDataBinder(provider)
            ViewType.ADD_TO_COMPARE_CHECKBOX -> LegoAddToCompareCheckBoxDataBinder(provider)

            // Referenced without construction, so no provider is passed and the same reference is
            // returned on each call.
            ViewType.RDS_TEXT_BADGE -> LegoRdsTextBadgeDataBinder

            ViewType.RDS_FLAG_BADGE -> LegoRdsFlagBadgeDataBinder(provider)

            ViewType.RDS_BUSINESS_COUPON -> LegoRdsBusinessCouponDataBinder

            ViewType.RDS_TIMER_INFO -> LegoRdsTimerInfoDataBinder(provider)

            ViewType.RDS_MULTI_IMAGES -> LegoMultiImageViewPagerDataBinder(provider)

            ViewType.RDS_MESSAGE_BOX -> LegoMessageBoxDataBinder(provider)

            ViewType.RDS_FILL_TAB -> LegoFillTabDataBinder(provider)
            ViewType.RDS_IMAGE_TAB -> LegoImageTabDataBinder(provider)
            ViewType.RDS_TOOLTIP -> LegoRdsTooltipDataBinder(provider)

            ViewType.RDS_DIVIDER -> LegoDividerDataBinder(provider)

            ViewType.STAGGERED_LIST_VIEW -> LegoStaggeredListDataBinder
            ViewType.MODULAR_WIDGET_VIEW -> LegoModularWidgetDataBinder(provider)
            // Both carousel types map to the same binder class.
            ViewType.CAROUSEL_V2 -> LegoCarouselContainerDataBinder(provider)
            ViewType.CAROUSEL -> LegoCarouselContainerDataBinder(provider)
            ViewType.RDS_HEADER -> LegoRdsHeaderDataBinder(provider)
            ViewType.RDS_BUTTON -> LegoRdsButtonDataBinder(provider)
            ViewType.RDS_IMAGE -> RdsImageDataBinder(provider)
            ViewType.BOTTOM_CROP_IMAGE -> BottomCropImageDataBinder(provider)
            ViewType.RDS_BADGE -> RdsBadgeDataBinder(provider)

            ViewType.RDS_MESSAGE_BOX_V3 -> LegoRdsMessageBoxV3DataBinder(provider)
            ViewType.RDS_CHECK_BOX_V2 -> RdsCheckBoxV2DataBinder(provider)
            ViewType.RDS_DISCOUNT_RATE -> LegoRdsDiscountRateDataBinder(provider)
            ViewType.PRODUCT_LIST -> LegoProductListDataBinder(provider)
            ViewType.LIST -> ListDataBinder(provider)
            ViewType.TRANSFER_PRODUCT_LIST -> TransferProductListDataBinder(provider)
            ViewType.RDS_VIEW_PAGER -> RdsViewPagerDataBinder(provider)
            ViewType.ONE_OF_MULTI_UWIDGET -> OneOfMultiUWidgetDataBinder(provider)

            ViewType.UDYNAMIC_VIEW -> UDynamicViewDataBinder(provider)
            ViewType.BUSINESS_COUNT_DOWN_TEXT -> BusinessCountDownTextDataBinder(provider)
            ViewType.BUSINESS_FLAG_BADGE -> BusinessFlagBadgeDataBinder(provider)

            ViewType.PRODUCT_UNIT_WISH -> LegoWishDataBinder(provider)

            ViewType.BUSINESS_SIMPLE_TIMER_INFO -> BusinessSimpleTimerDataBinder(provider)
            ViewType.BUSINESS_BORDER_TIMER_INFO -> BusinessBorderTimerDataBinder(provider)
            ViewType.DYNAMIC_ADD_TO_CART_BUTTON -> DynamicAddToCartButtonDataBinder(provider)
            ViewType.BUSINESS_GRADIENT_CONTENT_LOADING_VIEW -> BusinessGradientContentLoadingDataBinder(provider)
            ViewType.ANIMATED_AI_SUMMARY -> BusinessAISummaryDataBinder(provider)
            ViewType.PRODUCT_UNIT_COUNTDOWN -> ProductUnitCountdownDataBinder(provider)
            ViewType.BUSINESS_HIGHLIGHT_BADGE -> LegoHighlightBadgeDataBinder(provider)
            ViewType.BUSINESS_HORIZONTAL_PROGRESS_BAR -> LegoBusinessHorizontalProgressBarDataBinder(provider)
            ViewType.BUSINESS_CUSTOM_DIVIDER -> LegoCustomDividerDataBinder(provider)
            ViewType.BUSINESS_ANIM_TEXT_VIEW -> LegoAnimatedTextViewDataBinder(provider)
            ViewType.BUSINESS_DELIVERY_TIMER -> LegoBusinessDeliveryTimerDataBinder(provider)
            ViewType.BUSINESS_EXPANDABLE_TOOLTIP_NUDGE -> LegoExpandableTooltipNudgeDataBinder(provider)
            ViewType.BUSINESS_PROMOTION_TIMER_INFO -> LegoBusinessPromotionTimerDataBinder(provider)
            ViewType.BUSINESS_LOTTIE_ANIMATION -> LegoLottieAnimationDataBinder(provider)
            ViewType.BUSINESS_CUSTOM_ANIMATION -> LegoCustomAnimationDataBinder(provider)
            ViewType.BUSINESS_HEADER_COUPON_TIMER_V2 -> LegoBusinessHeaderCouponTimerDataBinder(provider)
            ViewType.BUSINESS_INFINITE_GRAVITY -> LegoInfiniteGravityDataBinder(provider)
            ViewType.BUSINESS_ROLLING_CONTAINER -> LegoBusinessRollingContainerDataBinder(provider, this)
            ViewType.BUSINESS_BLUR_IMAGE_CONTAINER -> LegoBusinessBlurImageContainerDataBinder(provider, this)
            ViewType.BUSINESS_COUPON_CONTAINER -> LegoBusinessCouponContainerDataBinder(provider, this)

            ViewType.QATC_QUANTITY_PICKER -> LegoQatcQuantityPickerDataBinder(provider)
            else -> {
                // Example: a type that is absent from the when and from the map gets no factory
                // here. The run block then reports an IllegalStateException naming the type and
                // returns NoOpsDataBinder.
                val factory = domainBinderMap[viewType]
                factory?.create(provider) ?: run {
                    ErrorCollectorFacadeObject.startActionCrashlyticsCollect(IllegalStateException("Data binder not found for type $viewType"))
                    NoOpsDataBinder
                }
            }
        }
    }

    /**
     * Stateless fallback: each bind call reports an UnsupportedOperationException and changes
     * nothing on the view. An unknown type is therefore reported once when its binder is requested
     * and again for every item bound with it.
     */
    private object NoOpsDataBinder : Binder<LegoData> {
        /**
         * 혹시 모를 데이터 바인딩 문제가 발생했을 때 사용됩니다.
         */
        override fun bind(data: LegoData, viewHolder: ViewHolder<*>) {
            ErrorCollectorFacadeObject.startActionCrashlyticsCollect(UnsupportedOperationException("NoOpsDataBinder does not support data binding."))
        }
    }
}

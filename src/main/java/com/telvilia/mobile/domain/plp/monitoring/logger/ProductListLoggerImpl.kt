/*
 * Sends product-list screen events to the TTI latency tracker, the impression trackers, the
 * horizontal-widget impression handler and the marketing loggers. Most overrides pass their
 * arguments straight to productListTracker or impressionTracker, and some first check a flag or a
 * null field. The class keeps one piece of state, viewItemsPosition: a first-page load sets it to
 * 0 and each next-page load with a searchId raises it, and it is sent as the position of the
 * view-items event. initialize must run before the other TTI calls, because it creates the TTI
 * logger and stores the tracking value that setParamsTTILogger reads back later.
 */
package com.telvilia.mobile.domain.plp.monitoring.logger

import com.telvilia.mobile.common.appsflyer.AppsFlyerLogger
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.domainmodel.product.interactor.logger.LatencyTrackerInteractor
import com.telvilia.mobile.common.domainmodel.search.FilterUtils
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.ContributionVO
import com.telvilia.mobile.common.dto.category.CategoryTabVO
import com.telvilia.mobile.common.dto.category.CategoryVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.product.toViewItemsEvent
import com.telvilia.mobile.common.dto.search.FilterData
import com.telvilia.mobile.common.dto.search.FilterValueType
import com.telvilia.mobile.common.dto.search.filter.Filter
import com.telvilia.mobile.common.dto.search.filter.FilterGroup
import com.telvilia.mobile.common.dto.search.filter.SearchFilterVO
import com.telvilia.mobile.common.dto.widget.SectionVO
import com.telvilia.mobile.common.logger.FacebookLogger
import com.telvilia.mobile.common.logger.FirebaseAnalyticsLogger
import com.telvilia.mobile.common.logger.MarketingAnalyticLogger
import com.telvilia.mobile.common.logger.event.AddToCartEvent
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.module.FeatureControl
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore
import com.telvilia.mobile.common.tti.TtiUtils
import com.telvilia.mobile.commonui.rds.mvvm.data.model.AddToCartResult
import com.telvilia.mobile.commonui.rds.mvvm.data.model.CartOperationErrorData
import com.telvilia.mobile.commonui.widget.PlpType
import com.telvilia.mobile.commonui.widget.list.GridListItemTopInformer
import com.telvilia.mobile.domain.plp.abtest.PlpFeatureFlag
import com.telvilia.mobile.domain.plp.common.dto.FloatingNudgeVO
import com.telvilia.mobile.domain.plp.common.dto.customheaderfilter.OOSFilterVO
import com.telvilia.mobile.domain.plp.common.monitoring.logger.IProductListImpressionInteractor
import com.telvilia.mobile.domain.plp.common.monitoring.logger.IProductListTrackerLogger
import com.telvilia.mobile.domain.plp.common.monitoring.logger.ProductListLogger
import com.telvilia.mobile.domain.plp.common.util.HorizontalWidgetImpressionHandler
import com.telvilia.mobile.domain.plp.presentation.view.util.ProductFilterUtil
import com.telvilia.mobile.tti.TtiLogger
import java.util.TreeMap

/**
 * latencyTracker and productListTracker arrive as plain constructor parameters and are assigned in
 * init, because the interface declares them as properties. logClassName is used only as the source
 * name in logCategoryInfoError.
 */
class ProductListLoggerImpl(latencyTracker: LatencyTrackerInteractor, private val impressionTracker: IProductListImpressionInteractor, productListTracker: IProductListTrackerLogger, private val impressionHandler: HorizontalWidgetImpressionHandler, private val facebookLogger: FacebookLogger, private val firebaseLogger: FirebaseAnalyticsLogger, private val appsFlyerLogger: AppsFlyerLogger, private val marketingLogger: MarketingAnalyticLogger, private val logClassName: String) : ProductListLogger {
    override val productListTracker: IProductListTrackerLogger;
    override var latencyTracker: LatencyTrackerInteractor;

    /**
     * view items 이벤트 위치 (첫 페이지 로드 시 0 으로 초기화)
     */
    private var viewItemsPosition: Int = 0

    /**
     * latencyTracker is a var, so whoever holds it through the interface can replace it after
     * construction. Every TTI call below reads the current value.
     */
    init {
        this.latencyTracker = latencyTracker
        this.productListTracker = productListTracker
    }

    override fun initLogger() {
    }

    /**
     * Only the horizontal item list is dropped here. Impression tracker state is left to
     * logOnDestroy.
     */
    override fun clear() {
        impressionHandler.clearHorizontalItemList()
    }

    override fun doClickTracking(loggingVO: LoggingVO?) {
        ComponentLogFacade.sendClickLogs(loggingVO)
    }

    override fun getLatencyInterceptors(): List<Any> {
        return latencyTracker.getLogInterceptorList()
    }

    override fun getTtiLogger(): TtiLogger {
        return latencyTracker.getTTILogger()
    }

    override fun handleByPassLogAsType(eventName: String, obj: LoggingVO?) {
        productListTracker.handleByPassLogAsType(eventName, obj)
    }

    /**
     * The order matters here. initTTILogger runs before the tracking code is stored or the create
     * event is logged on that logger, and the callback is registered last, so entities that
     * productListTracker reports are routed to markGroupWidgetForImpression.
     */
    override fun initialize(categoryVO: CategoryVO?, sectionVO: SectionVO?, plpType: PlpType, isSummitTTI: Boolean) {
        // TTILogging init
        latencyTracker.initTTILogger()

        // tracking code
        latencyTracker.setTTILoggingValue(resolveTrackingCode(sectionVO, plpType))

        if (isSummitTTI) {
            latencyTracker.logCreateTTILogger()
        }

        // A null categoryVO is replaced by an empty CategoryVO that wraps sectionVO, so the
        // impression logger always gets an object, and that object carries the section when one is
        // given.
        impressionTracker.initImpressionLogger(plpType, categoryVO ?: CategoryVO().apply {
            this.section = sectionVO
        })

        // 트래커 콜백으로 그룹 위젯 impression 마킹
        productListTracker.setTrackerLoggerCallBack({ entity -> markGroupWidgetForImpression(entity) })
    }

    /**
     * Works out the TTI tracking value. With PROMOTION and a section id of 42 the result is
     * "/categories?promotionId=42". Any other type gives tracking.view.code, and a null sectionVO
     * or a missing code gives "", because the trailing elvis turns null into "".
     */
    private fun resolveTrackingCode(sectionVO: SectionVO?, plpType: PlpType): String {
        var trackingCode = ""
        if (sectionVO != null) {
            trackingCode = (if (plpType == PlpType.PROMOTION) "/categories?promotionId=" + sectionVO.id else {
                if (sectionVO.tracking?.view != null) sectionVO.tracking?.view?.code else ""
            }) ?: ""
        }
        return trackingCode
    }

    /**
     * Error page views are forwarded only for TPM data. Otherwise the call does nothing.
     */
    override fun logAddToCartErrorPageView(isTPMData: Boolean, errorData: CartOperationErrorData) {
        if (isTPMData) {
            productListTracker.logAddToCartErrorPageView(errorData)
        }
    }

    override fun logAddToCartErrorPageView(isTPMData: Boolean, dealVO: ProductVitaminEntity) {
        if (isTPMData) {
            productListTracker.logAddToCartErrorPageView(dealVO)
        }
    }

    /**
     * Forwarded only when overwriteError is true.
     */
    override fun logAddToCartErrorPageView(errorData: AddToCartResult.Error) {
        if (errorData.overwriteError) {
            productListTracker.logAddToCartErrorPageView(errorData)
        }
    }

    override fun logAddToCartV2(addToCartEvent: AddToCartEvent) {
        marketingLogger.logAddToCart(addToCartEvent)
    }

    override fun logAdultVerificationPopupClick(isPositive: Boolean) {
        productListTracker.logAdultVerificationPopupClick(isPositive)
    }

    override fun logAdultVerificationPopupImpression() {
        productListTracker.logAdultVerificationPopupImpression()
    }

    override fun logCategoryChanged(trackingCode: String?) {
        productListTracker.logCategoryChanged(trackingCode)
    }

    override fun logCategoryInfoError(referrerStore: ReferrerStore) {
        // The request URL is not passed on. A fixed "requestUrl Null" message is sent with the
        // scheme and tracking referrers.
        productListTracker.logCategoryInfoError(logClassName, referrerStore.schemeReferrer, referrerStore.getTrackingReferrer(), "requestUrl Null")
    }

    /**
     * A click log is sent only when both the message box and its endButtonLogging exist. Any null
     * along the way skips it silently.
     */
    override fun logClickEndButtonOnBottomFloatingNudge(floatingNudgeVO: FloatingNudgeVO) {
        val messageBoxVO = floatingNudgeVO.messageBox
        if (messageBoxVO != null) {
            val loggingVO = messageBoxVO.endButtonLogging
            if (loggingVO != null) {
                ComponentLogFacade.sendClickLogsForObject(loggingVO)
            }
        }
    }

    override fun logClickOosFilter(oosFilterVO: OOSFilterVO?, isSelected: Boolean) {
        if (oosFilterVO != null) {
            val loggingVO = oosFilterVO.logging

            if (loggingVO != null) {
                val firstClickLogging = loggingVO.clickSchemas?.firstOrNull()
                // The hasStock flag is written into the first click schema's mandatory map, so the
                // LoggingVO held by oosFilterVO keeps the last value after sending. When there are
                // no click schemas, the log is sent unchanged.
                firstClickLogging?.mandatory?.let {
                    it["hasStock"] = isSelected
                }
                ComponentLogFacade.sendClickLogs(loggingVO)
            }
        }
    }

    override fun logDirectAddCartClick(entity: ProductVitaminEntity, contributionVO: ContributionVO?, trackingCode: String?) {
        productListTracker.logDirectAddCartClick(entity, contributionVO, trackingCode)
    }

    override fun logExposedFilterClick(sectionVO: SectionVO?, filter: Filter?, group: FilterGroup, trackingCode: String?) {
        productListTracker.logExposedFilterClick(sectionVO, filter, group.value, trackingCode)
    }

    override fun logExposedFilterViewImpression(categoryVO: CategoryVO?, shortcutBarList: List<*>?, searchFilterVO: SearchFilterVO, trackingCode: String?) {
        // The page name is fixed to "PLP". The shortcut is looked up from shortcutBarList, and
        // only the SERVICE filter group is passed.
        productListTracker.logExposedFilterViewImpression("PLP", categoryVO, ProductFilterUtil.findSearchFilterShortcut(shortcutBarList), FilterUtils.findGroupByType(searchFilterVO.filterList, FilterValueType.SERVICE), trackingCode)

        // The filter A/B exposure logs are not sent directly. They are handed as a block to
        // FeatureControl.createFeature under this key.
        FeatureControl.createFeature("PEQA-63884", {
            logFilterAbLogging(searchFilterVO)
        })
    }

    override fun logFacebookAddToCart(salePrice: Long?, orderValue: Double?, barcode: Long?) {
        facebookLogger.logBranchAddToCart(salePrice, orderValue, barcode)
    }

    override fun logFilterPayloadError() {
        productListTracker.logFilterPayloadError("plp")
    }

    override fun logFilterPayloadTypes(searchFilterVO: SearchFilterVO) {
        productListTracker.logFilterPayloadTypes("plp", searchFilterVO.shortcutBarList)
    }

    override fun logForItemClick(entity: CommonListEntity?, pageKey: String?, source: String?, trackingCode: String?, shopCartParams: String?, shopItemExtraParams: String?, preferredRelatedItemId: String?, sectionName: String?, tag: String?, categoryVO: CategoryVO?) {
        productListTracker.logForItemClick(entity, pageKey, source, trackingCode, shopCartParams, shopItemExtraParams, preferredRelatedItemId, sectionName, tag, categoryVO)
    }

    override fun logForPageView(sectionVO: CategoryVO?, originalSectionVO: SectionVO?, filterData: FilterData?, plpType: PlpType, categoryTabVO: CategoryTabVO?, noticeMessage: String?, guideMessage: String?, categoryScreenId: String, trackingCodeReferrer: String?) {
        // The same fallback as initialize: a null CategoryVO becomes an empty one wrapping
        // originalSectionVO. Only the filter group list and the tab's sourceType are passed from
        // the larger objects.
        productListTracker.logForPageView((sectionVO ?: CategoryVO().apply { this.section = originalSectionVO }), filterData?.filterGroupList, plpType, categoryTabVO?.sourceType, noticeMessage, guideMessage, categoryScreenId, trackingCodeReferrer)
    }

    override fun logImpressionBottomFloatingNudge(floatingNudgeVO: FloatingNudgeVO) {
        val messageBoxVO = floatingNudgeVO.messageBox
        if (messageBoxVO != null) {
            val loggingVO = messageBoxVO.logging

            if (loggingVO != null) {
                // When the logging object is a Map, it is copied into a TreeMap so the keys are
                // sent in sorted order. Any other type is sent as it is.
                ComponentLogFacade.sendExposureLogsForObject((loggingVO as? Map<*, *>)?.let { TreeMap(it) } ?: loggingVO)
            }
        }
    }

    /**
     * This overload sends no view-items event and leaves viewItemsPosition untouched. Only the
     * variant that takes a searchId advances it.
     */
    override fun logLoadNextProducts(minePageVO: DealListVO) {
        impressionTracker.makeImpressionLogData(minePageVO)
        productListTracker.logAdzerkImpression(minePageVO.entityList)
    }

    override fun logLoadNextProducts(searchId: String?, minePageVO: DealListVO) {
        impressionTracker.makeImpressionLogData(minePageVO)
        productListTracker.logAdzerkImpression(minePageVO.entityList)
        // Pre-increment: after a first page set the counter to 0, the first next page reports
        // position 1 and the second reports 2.
        val viewItemsEvent = minePageVO.toViewItemsEvent(firebaseLogger.currency(), ++viewItemsPosition, "plp")

        marketingLogger.logViewItems(viewItemsEvent)
    }

    /**
     * A first-page load. The category funnel is skipped for PROMOTION, and category depth is given
     * to the TTI logger only when present. Then come the ad impressions, domain data, impression
     * data and list impression, and finally the counter reset and the view-items event.
     */
    override fun logLoadProducts(categoryTabVO: CategoryTabVO?, plpType: PlpType, originUrl: String?, targetUrl: String?, minePageVO: DealListVO, sectionVO: CategoryVO?) {
        if (plpType != PlpType.PROMOTION) {
            productListTracker.logCategoryFunnelTrack(minePageVO.searchId, minePageVO.entityList, sectionVO)
        }

        minePageVO.categoryDepth?.let {
            latencyTracker.setCategoryDepthInfoInTTILogger(it)
        }

        productListTracker.logAdzerkImpression(minePageVO.entityList)
        logCategoryDomainData(categoryTabVO, plpType, originUrl, targetUrl, minePageVO.isLoyaltyMember)
        impressionTracker.makeImpressionLogData(minePageVO)
        impressionTracker.doListImpressionLog(minePageVO.loggingVO)
        // Reset before the event is built, so the first page always reports position 0 and the
        // next pages count on from there.
        viewItemsPosition = 0

        val viewItemsEvent = minePageVO.toViewItemsEvent(firebaseLogger.currency(), viewItemsPosition, "plp")
        marketingLogger.logViewItems(viewItemsEvent)

    }

    private fun logCategoryDomainData(categoryTabVO: CategoryTabVO?, plpType: PlpType, originUrl: String?, targetUrl: String?, isLoyaltyMember: Boolean?) {
        // A tab whose sourceType is the rocket fresh discount section is treated as PROMOTION for
        // the domain name, whatever plpType was passed. The local value hides the parameter.
        val plpType = if ("PLP_ROCKET_FRESH_DISCOUNT_CATEGORY_SECTION" == categoryTabVO?.sourceType) PlpType.PROMOTION else plpType
        /**
         * promotion 외의 타입은 plp 도메인 명으로 전환한다.
         */
        val domain = when (plpType) {
            PlpType.PROMOTION -> "promotion"
            PlpType.CATEGORY -> "plp"
            PlpType.DYNAMIC_PLP -> "plp"
            else -> "plp"
        }

        // originUrl is stored under categoryId and targetUrl under campaignId. A null
        // isLoyaltyMember stays null, and otherwise it becomes "true" or "false".
        productListTracker.setDomainLogData(hashMapOf<String, String?>().apply {
            this["domainName"] = domain
            this["categoryId"] = originUrl
            this["campaignId"] = targetUrl
            this["isLoyaltyMember"] = isLoyaltyMember?.toString()
        })
    }

    override fun logOnActivityCreated() {
        //TTILogging 화면 정보 수집 시작
        latencyTracker.logViewCreatedTTILogger()
    }

    override fun logOnDestroy() {
        impressionTracker.onDestroy()
    }

    override fun logOnPageChanged() {
        impressionTracker.onPageChanged()
    }

    /**
     * On pause the impression tracker is paused first, then pending horizontal-widget impressions
     * are sent, then the unit impression log is flushed.
     */
    override fun logOnPause() {
        impressionTracker.onPause()
        impressionHandler.doImpressionTracking()
        productListTracker.flushImpressionLogForUnit()
    }

    /**
     * The same flush as logOnPause, but without pausing the impression tracker.
     */
    override fun logOnRefresh() {
        impressionHandler.doImpressionTracking()
        productListTracker.flushImpressionLogForUnit()
    }

    override fun logOnStop() {
        latencyTracker.logStopTTILogger()
    }

    override fun logOnResume() {
    }

    override fun logQATCUnablePopupClick(buttonType: String) {
        productListTracker.logQATCUnablePopupClick(buttonType)
    }

    override fun logQuickAddToCartSnackBarGotoCartClick(trackingCode: String?, itemId: String?, allowedAddCount: String?) {
        // The domain is fixed to "plp" and the action to "add". The snackbar impression below uses
        // the same values.
        productListTracker.logQuickAddToCartSnackBarGotoCartClick("plp", trackingCode, "add", itemId, allowedAddCount)
    }

    override fun logQuickAddToCartSnackBarImpression(trackingCode: String?, itemId: String?, allowedAddCount: String?) {
        productListTracker.logQuickAddToCartSnackBarImpression("plp", trackingCode, "add", itemId, allowedAddCount)
    }

    override fun logRefreshButtonClick() {
        productListTracker.logRefreshButtonClick()
    }

    override fun logRefreshButtonImpression() {
        productListTracker.logRefreshButtonImpression("/impression_refresh_button")
    }

    override fun logSummitTTILogger() {
        // The experiment info is attached only when the flag's delay time is positive, and it is
        // attached before the summit call. After the summit the page-stable hook is notified, and
        // image times are restored on the same TTI logger.
        val delayTime = PlpFeatureFlag.ttiDelayTime
        if (delayTime > 0L) {
            latencyTracker.getTTILogger().putExtra("exptInfo", PlpFeatureFlag.ttiFlagJson)
        }
        latencyTracker.logSummitTTILogger()
        ClickHookDispatcher.notifyPageStable()
        TtiUtils.restoreImageTimes(latencyTracker.getTTILogger())
    }

    override fun logTTISnapshot(domElement: String?, capturedTime: Long) {
        // When domElement is null nothing is stored, so capturedTime is dropped as well.
        domElement?.let {
            getTtiLogger().putExtra("pageSnapshot", it)
            getTtiLogger().putExtra("pageSnapshotTime", capturedTime.toString())
        }
    }

    override fun logUpdateCategoryVO(categoryVO: CategoryVO) {
        impressionTracker.updateCategoryVO(categoryVO)
    }

    override fun logUpdateCategoryVOSectionName(sectionName: String?) {
        impressionTracker.logUpdateCategoryVOSectionName(sectionName)
    }

    /**
     * Items that are not a MixedProductGroupEntity are ignored. The first call, while gridListTop
     * is still null, records the list top and every item's top: with three items, addItemTop runs
     * for indexes 0, 1 and 2. Later calls only update the last top.
     */
    override fun markGridListTopForLogging(listener: GridListItemTopInformer, sectionItem: Any?) {
        if (sectionItem is MixedProductGroupEntity) {
            if (impressionHandler.gridListTop == null) {
                impressionHandler.setGridListTop(sectionItem, listener.listTop)

                val count = listener.listItemCount
                for (itemIdx in 0 until count) {
                    val top = listener.getListItemTop(itemIdx)
                    impressionHandler.addItemTop(sectionItem, top)
                }
            } else {
                impressionHandler.setGridListLastTop(sectionItem, listener.listTop)
            }
        }
    }

    /**
     * Target of the callback that initialize registers on productListTracker.
     */
    private fun markGroupWidgetForImpression(entity: CommonListEntity) {
        impressionHandler.markGroupWidgetForImpression(entity)
    }

    /**
     * The same entity is marked in both trackers, the impression tracker first.
     */
    override fun markImpressionLog(entity: CommonListEntity?) {
        impressionTracker.markImpressionLog(entity)
        productListTracker.markImpressedItem(entity)
    }

    /**
     * The first argument is the tracking value that initialize stored. The campaign id is set only
     * for a categoryId that is neither null nor empty, so "" leaves the earlier value in place.
     */
    override fun setParamsTTILogger(pageType: String?, categoryId: String?) {
        latencyTracker.setParamsTTILogger(latencyTracker.getTTILoggingValue(), pageType)

        if (categoryId != null && categoryId.takeIf { it.isNotEmpty() } != null) {
            latencyTracker.setCampaignIdInTTILogger(categoryId)
        }
    }

    companion object {
        /**
         * Each entry of filterAbLogging is sent as its own exposure log. A null list sends
         * nothing.
         */
        private fun logFilterAbLogging(vo: SearchFilterVO) {
            vo.filterAbLogging?.forEach {
                ComponentLogFacade.sendExposureLogs(it)
            }
        }
    }
}

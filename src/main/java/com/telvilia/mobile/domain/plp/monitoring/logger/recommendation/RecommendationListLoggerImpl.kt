/*
 * Routes recommendation-list logging calls to three collaborators: recommendationListTracking
 * records item clicks, tab clicks and page views; latencyInteractor owns the time-to-interactive
 * (TTI) logger and its network interceptors; impressionLogger turns scroll, list-size and
 * view-type updates into impressions and tab-switch logs. initLogger initializes and tags the TTI
 * logger, and the activity hooks later mark view creation and stop on it. Quick-add-to-cart
 * snackbar events bypass these collaborators and are built and sent directly through FluentLogger.
 */
package com.telvilia.mobile.domain.plp.monitoring.logger.recommendation

import com.telvilia.mobile.common.domainmodel.product.interactor.logger.LatencyInteractor
import com.telvilia.mobile.common.dto.ListItemEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.commonui.widget.schema.QuickAddToCartSnackbarGotoCartClick
import com.telvilia.mobile.commonui.widget.schema.QuickAddToCartSnackbarImpression
import com.telvilia.mobile.network.core.callback.Interceptor
import com.telvilia.mobile.tti.TtiLogger

class RecommendationListLoggerImpl(
        private val recommendationListTracking: RecommendationListTracking,
        private val latencyInteractor: LatencyInteractor,
        private val impressionLogger: RecommendationListImpressionLogger
): RecommendationListLogger {

    override fun getRecommendationListTracking(): RecommendationListTracking {
        return recommendationListTracking
    }

    override fun getTtiLogger(): TtiLogger {
        return latencyInteractor.ttiLogger
    }

    override fun getLatencyInterceptors(): List<Interceptor> {
        return latencyInteractor.logInterceptorList
    }

    /**
     * Initialization comes before the creation log and the parameter call, so both act on the
     * freshly initialized TTI logger.
     */
    override fun initLogger() {
        latencyInteractor.initTTILogger()

        with(latencyInteractor) {
            logCreateTTILogger()
            // The tag is stored on the interactor and then read back, so setParamsTTILogger
            // receives "recommendation" with a null second argument.
            ttiLoggingValue = "recommendation"
            setParamsTTILogger(ttiLoggingValue, null)
        }
    }

    override fun listScrolled(firstPosition: Int, lastPosition: Int) {
        impressionLogger.listScrolled(firstPosition, lastPosition)
    }

    override fun logItemClick(listItemEntity: ListItemEntity) {
        // Only ProductVitaminEntity items reach click tracking; any other ListItemEntity subtype
        // produces no click log.
        if (listItemEntity is ProductVitaminEntity) {
            recommendationListTracking.logItemClick(listItemEntity)
        }
    }

    override fun logImpression(vo: LoggingVO?, position: Int) {
        impressionLogger.logImpression(vo, position)
    }

    override fun logOnActivityCreated() {
        latencyInteractor.logViewCreatedTTILogger()
    }

    override fun logOnResume() {
    }

    override fun logOnResume(name: String?, keyword: String?) {
        // keyword fills both of the last two logPageView parameters, and name and keyword are
        // passed on even when null.
        recommendationListTracking.logPageView("/recommendation_feed_list", name, keyword, keyword)
    }

    override fun logOnPause() {
    }

    override fun logOnStop() {
        latencyInteractor.logStopTTILogger()
    }

    override fun logOnDestroy() {
    }

    override fun logSummitTTILogger() {
        latencyInteractor.logSummitTTILogger()
    }

    override fun logTabClick(selectedLoggingVO: LoggingVO?) {
        // The same selectedLoggingVO, possibly null, goes first to the impression logger as a tab
        // switch and then to click tracking.
        impressionLogger.sendTabSwitchLog(selectedLoggingVO)
        recommendationListTracking.logClick(selectedLoggingVO)
    }

    /**
     * Domain and page name are fixed to "plp" and actionType to "add"; cartId and deviceType are
     * copied unchanged, including null.
     */
    override fun logQuickAddToCartSnackBarImpression(cartId: String?, deviceType: String?) {
        FluentLogger.eventBuilder()
                .withModel(QuickAddToCartSnackbarImpression.newBuilder()
                        .setDomain("plp")
                        .setPageName("plp")
                        .setActionType("add")
                        .setCartId(cartId)
                        .setDeviceType(deviceType)
                        .build()
                )
                .send()
    }

    /**
     * Carries the same fixed and passed-through fields as the snackbar impression, but in the
     * go-to-cart click model.
     */
    override fun logQuickAddToCartSnackBarGotoCartClick(cartId: String?, deviceType: String?) {
        FluentLogger.eventBuilder()
                .withModel(QuickAddToCartSnackbarGotoCartClick.newBuilder()
                        .setDomain("plp")
                        .setPageName("plp")
                        .setActionType("add")
                        .setCartId(cartId)
                        .setDeviceType(deviceType)
                        .build()
                )
                .send()
    }

    override fun onScrollStateChanged(newState: Int) {
        impressionLogger.onScrollStateChanged(newState)
    }

    override fun onListInitialized(listSize: Int) {
        impressionLogger.onListInitialized(listSize)
    }

    override fun setSelectedToggleViewType(viewType: CommonViewType?) {
        impressionLogger.setSelectedToggleViewType(viewType)
    }

    /**
     * With an empty dealList the impression logger is not called, so the view type set earlier
     * stays in effect; otherwise vo.listViewType is mapped through
     * CommonViewType.findCommonViewType first.
     */
    override fun setSelectedToggleViewType(vo: DealListVO) {
        if (vo.dealList.isNotEmpty()) {
            val listViewType = CommonViewType.findCommonViewType(vo.listViewType)
            impressionLogger.setSelectedToggleViewType(listViewType)
        }
    }

    override fun enableLogImpression() {
        impressionLogger.enableLogImpression()
    }

}

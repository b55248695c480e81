/*
 * Logs the review alarm history screen. It times the screen through latencyInteractor, keyed by a
 * caller-given screen type. It logs a page view on resume and routes alarm item clicks by review
 * type to reviewAlarmLogInteractor.
 */
package com.telvilia.mobile.domain.review.monitoring.logger

import com.telvilia.mobile.common.domainmodel.product.interactor.logger.LatencyInteractor
import com.telvilia.mobile.domain.review.dto.AlarmHistoryVO
import com.telvilia.mobile.network.core.callback.Interceptor
import com.telvilia.mobile.tti.TtiLogger

class ReviewAlarmHistoryLoggerImpl(
    private val latencyInteractor: LatencyInteractor,
    private val reviewAlarmLogInteractor: ReviewAlarmHistoryLogInteractor
) : ReviewAlarmHistoryLogger {

    override fun getInterceptorList(): MutableList<Interceptor<*>> {
        return latencyInteractor.logInterceptorList
    }

    override fun getTtiLogger(): TtiLogger {
        return latencyInteractor.ttiLogger
    }

    /**
     * screenType serves as both the stored TTI logging value and the parameter. Initialisation and
     * value setting must run before creation is logged.
     */
    override fun initTTILogger(screenType: String) {
        with(latencyInteractor) {
            initTTILogger()
            setTTILoggingValue(screenType)
            setParamsTTILogger(screenType, null)
            logCreateTTILogger()
        }
    }

    /**
     * A null reviewType logs a plain item click. "product" and "seller" log the matching report
     * alarm, with the ids converted through toString. Any other value logs nothing.
     */
    override fun logOnClickAlarmItem(alarmHistory: AlarmHistoryVO) {
        when (alarmHistory.reviewType) {
            null -> {
                reviewAlarmLogInteractor.logAlarmItemClick()
            }
            "product" -> {
                reviewAlarmLogInteractor.logProductReportAlarmClick(
                    alarmHistory.reviewId.toString(),
                    alarmHistory.productId.toString(),
                    alarmHistory.actionType
                )
            }
            "seller" -> {
                reviewAlarmLogInteractor.logSellerReportAlarmClick(
                    alarmHistory.reviewId.toString(),
                    alarmHistory.productId.toString(),
                    alarmHistory.actionType
                )
            }
        }
    }

    /**
     * Each resume logs one page view, so returning to the screen logs again.
     */
    override fun logOnResume() {
        reviewAlarmLogInteractor.logAlarmHistoryPageView()
    }

    override fun logOnStop() {
        latencyInteractor.logStopTTILogger()
    }

    override fun logSummitAddImageLoadTTILogger() {
        latencyInteractor.logSummitTTILogger()
    }

    override fun logViewCreated() {
        latencyInteractor.logViewCreatedTTILogger()
    }
}

/*
 * Declares the review detail screen's logging contract. It covers the interceptor list, TTI
 * lifecycle and tracking action, Adzerk impressions, and one hook per user or lifecycle event.
 * LoggerData bundles the identifiers for that screen.
 */
package com.telvilia.mobile.domain.review.monitoring.logger

import com.telvilia.mobile.common.dto.logging.LoggingItemVO
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingActionHolder
import com.telvilia.mobile.domain.review.dto.ReviewStayTimeVO
import com.telvilia.mobile.network.core.callback.Interceptor
import com.telvilia.mobile.tti.TtiLogger

interface ReviewDetailLogger {
    /**
     * Both ids may be null. screenType is "review_detail" unless a caller passes another value.
     */
    data class LoggerData(
        val productId: String?,
        val reviewId: String?,
        val screenType: String = "review_detail"
    )

    /**
     * 액티비티와의 연결을 위한 리스트
     */
    fun getInterceptorList(): MutableList<Interceptor<*>>

    /**
     * 최초 1회 초기화 호출되는 메소드
     *  - 구현쪽에서는 ttiLoggingValue 를 설정하면 된다
     */
    fun initTTILogger()

    /**
     * TTI 로거를 반환
     */
    fun getTtiLogger(): TtiLogger

    /**
     * Action 설정용 객체를 반환
     */
    fun getTrackingAction(): TrackingActionHolder.TrackingAction?

    /**
     * Adzerk 전송을 위한 콜
     */
    fun doAdzerkImpressionTracking(list: List<LoggingItemVO>?)

    /**
     * The hooks below take only the ids or flags each event needs. Unlike the list logger,
     * logOnStayTime requires a non-null stay time.
     */
    fun logOnClickAttachedImage()
    fun logOnClickDialogConfirm()
    fun logOnClickHelpful(reviewId: String, helpful: Boolean)
    fun logOnClickPdpContent()
    fun logOnClickProduct(productId: String, vendorItemId: String, reviewId: String)
    fun logOnClickRankIcon()
    fun logOnClickReport()
    fun logOnClickReviewer(reviewId: String)
    fun logOnBackKey()
    fun logOnResume()
    fun logOnStayTime(stayTimeVO: ReviewStayTimeVO)
    fun logOnStop()
    fun logOnViewCreated()
    fun logSummitAddImageLoadTTILogger()
}

/*
 * Declares the calls a presenter uses to drive an attribute recommendation screen: popup,
 * recommendation, chart and page titles, plus an empty state, a loading indicator and a retry
 * hook.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.domain.sdp.interstellar.vo.AttributeRecommendationChartVO
import com.telvilia.mobile.domain.sdp.interstellar.vo.AttributeRecommendationPopupVO
import com.telvilia.mobile.domain.sdp.interstellar.vo.AttributeRecommendationVO
import com.telvilia.mobile.domain.sdp.view.SdpView

interface AttributeRecommendationView : SdpView {
    fun showPopup(attributePopupVO: AttributeRecommendationPopupVO)
    fun showRecommendation(recommendationVO: AttributeRecommendationVO)
    fun showEmpty()
    fun setRetryListener(onRetry: () -> Unit)
    fun showLoading()
    fun hideLoading()
    fun showChart(chartVO: AttributeRecommendationChartVO)
    /**
     * The list is nullable, so implementations must accept null as well as an empty list.
     */
    fun showPageTitles(pageTitle: List<TextAttributeVO>?)
}

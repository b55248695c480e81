/*
 * Declares the logging calls a video review page makes: page load, clicks, a deferred next-page
 * impression and scroll depth tracked on that pending impression.
 */
package com.telvilia.mobile.domain.review.mvp.interactor.logging

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.domain.review.common.model.dto.ProductVideoReviewListVO

interface VideoReviewPageLogInteractor {

    fun onPageLoaded(model: ProductVideoReviewListVO?)
    fun logClick(logging: LoggingVO?)
    fun logPendingImpression()
    fun setNextPageLogging(model: ProductVideoReviewListVO?)
    fun logScrollDepth(currentPosition: Int)
}

/*
 * Declares loading and reloading of video review list pages, with each outcome reported back
 * through a Callback.
 */
package com.telvilia.mobile.domain.review.mvp.interactor.api.common

import com.telvilia.mobile.domain.review.common.model.dto.ProductVideoReviewListVO

/**
 * 비디오리뷰의 목록 페이지 정보를 처리한다.
 */
interface VideoReviewPageLoadInteractor {
    fun loadVideoReviews(url: String?, callback: Callback?)

    fun reloadVideoReviews(url: String?, callback: Callback?)

    /**
     * Each callback receives isFirstPage, so the listener can treat the first page differently
     * from later ones.
     */
    interface Callback {

        fun onPageLoadStarted(isFirstPage: Boolean)

        fun onPageLoadFailed(isFirstPage: Boolean)

        fun onPageLoadEmpty(isFirstPage: Boolean)

        fun onPageLoaded(data: ProductVideoReviewListVO?, isFirstPage: Boolean)
    }
}

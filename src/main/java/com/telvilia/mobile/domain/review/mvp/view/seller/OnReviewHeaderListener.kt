package com.telvilia.mobile.domain.review.mvp.view.seller

/**
 * Receives taps on the review header. It passes no header data.
 */
interface OnReviewHeaderListener {

    /**
     * 리뷰 헤더 클릭 시 호출됩니다.
     */
    fun onHeaderClick()
}

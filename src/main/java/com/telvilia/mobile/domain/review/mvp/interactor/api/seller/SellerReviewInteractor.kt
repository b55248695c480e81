/*
 * Declares the seller review detail interactor: URL resolution, a first-page load and a next-page
 * load, with each load reporting through its own callback interface.
 */
package com.telvilia.mobile.domain.review.mvp.interactor.api.seller

import com.telvilia.mobile.domain.review.model.dto.SellerReviewDetailVO

interface SellerReviewInteractor {

    fun loadNextContent(url: String, callback: NextContentCallback)

    fun resolveUrl(url: String?): String

    fun loadContent(url: String, callback: ContentCallback)

    interface ContentCallback {

        fun onContentLoaded(response: SellerReviewDetailVO)

        fun onContentFailed()
    }

    interface NextContentCallback {

        fun onNextContentLoaded(response: SellerReviewDetailVO)

        fun onNextContentFailed()
    }
}

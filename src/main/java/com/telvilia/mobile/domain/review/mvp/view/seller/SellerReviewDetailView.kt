/*
 * Declares what the seller review detail screen must support: showing and hiding a loading state,
 * showing a header, list items, a popup or a single review, opening a URL or a review by id, and
 * showing attachment images from a start position.
 */
package com.telvilia.mobile.domain.review.mvp.view.seller

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.domain.review.common.model.dto.ReviewAttachmentInfoVO
import com.telvilia.mobile.domain.review.model.dto.SellerReviewEntity
import com.telvilia.mobile.domain.review.model.dto.SellerReviewHeaderVO
import com.telvilia.mobile.domain.review.model.dto.SellerReviewPopupInfoVO
import com.telvilia.mobile.foundation.mvp.MvpView

/**
 * 리뷰 상세 화면 View
 */
interface SellerReviewDetailView : MvpView {

    fun showLoading()

    fun hideLoading()

    fun showHeader(header: SellerReviewHeaderVO)

    fun showItems(items: List<CommonListEntity>)

    fun showPopup(popupInfo: SellerReviewPopupInfoVO)

    fun openUrl(url: String)

    fun openReview(reviewId: String)

    fun showReview(entity: SellerReviewEntity)

    fun showAttachments(images: List<ReviewAttachmentInfoVO>, startPosition: Int)
}

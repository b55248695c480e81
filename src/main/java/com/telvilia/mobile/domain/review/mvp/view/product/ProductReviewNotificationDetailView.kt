/*
 * Declares the calls a presenter makes on the review notification detail screen: navigate to a
 * review, product, vendor item package or seller, show the content (with or without an empty
 * fallback), and close the view.
 */
package com.telvilia.mobile.domain.review.mvp.view.product

import com.telvilia.mobile.domain.review.model.dto.ProductReviewNotificationContentVO
import com.telvilia.mobile.foundation.mvp.MvpView

interface ProductReviewNotificationDetailView : MvpView {
    /**
     * 후기 상세 화면으로 이동
     */
    fun openReviewDetail(productId: String, reviewId: String, vendorItemId: String)

    /**
     * 상품 상세 화면으로 이동
     */
    fun openProductDetail(productId: String)

    fun openVendorItemPackage(productId: String, vendorItemPackageId: Long)

    fun openSellerInfo(coupangSrl: String)

    fun showContent(reviewContent: ProductReviewNotificationContentVO)

    fun showContentOrEmpty(reviewContent: ProductReviewNotificationContentVO?)

    /**
     * 현재 View 를 닫는다
     */
    fun dismissView()
}

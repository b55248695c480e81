/*
 * Drives a review notification detail screen: attaching a view immediately requests the review
 * detail, and the interactor reports back to this presenter through DetailCallback. A loaded
 * detail is stored in the model, turned into a stay-time log record and handed to the view.
 * Tapping the product either opens product detail directly or starts a second lookup. That
 * lookup's result, together with the review remembered in selectedReviewContent, decides which
 * screen opens. Modifying a review and opening my reviews go to the login screen, with a back
 * type, when the user is not logged in.
 */
package com.telvilia.mobile.domain.review.mvp.presenter.product

import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.domain.review.common.ReviewABTest
import com.telvilia.mobile.domain.review.common.model.ReviewCommon
import com.telvilia.mobile.domain.review.common.model.dto.ReviewAttachmentInfoVO
import com.telvilia.mobile.domain.review.common.module.ReviewNavigator
import com.telvilia.mobile.domain.review.model.dto.CoupangSrlVO
import com.telvilia.mobile.domain.review.model.dto.ProductReviewNotificationContentVO
import com.telvilia.mobile.domain.review.model.dto.ReviewStayTimeVO
import com.telvilia.mobile.domain.review.mvp.interactor.api.product.ProductReviewNotificationDetailInteractor
import com.telvilia.mobile.domain.review.mvp.interactor.api.product.ProductReviewNotificationDetailInteractor.DetailCallback
import com.telvilia.mobile.domain.review.mvp.interactor.api.product.ProductReviewNotificationDetailUrlProvider
import com.telvilia.mobile.domain.review.mvp.interactor.logging.ReviewDetailLogInteractor
import com.telvilia.mobile.domain.review.mvp.model.product.ProductReviewNotificationDetailModel
import com.telvilia.mobile.domain.review.mvp.view.product.ProductReviewNotificationDetailView
import com.telvilia.mobile.foundation.mvp.MvpBasePresenterModel
import com.telvilia.mobile.foundation.util.StringUtil

/**
 * The presenter is the DetailCallback for both requests it issues, so every interactor result
 * arrives in the onDetailLoaded/onDetailFailed or onCoupangSrlLoaded/onCoupangSrlFailed overrides
 * below.
 */
class ProductReviewNotificationDetailPresenter(
        private val activityNavigator: ReviewNavigator,
        private val urlProvider: ProductReviewNotificationDetailUrlProvider,
        private val productReviewNotificationDetailInteractor: ProductReviewNotificationDetailInteractor,
        private val deviceUser: DeviceUser) : MvpBasePresenterModel<ProductReviewNotificationDetailView, ProductReviewNotificationDetailModel>(), DetailCallback {

    override fun createModel(): ProductReviewNotificationDetailModel {
        return ProductReviewNotificationDetailModel()
    }

    /**
     * The detail request starts on every attach, so attaching a view again reloads the review.
     */
    override fun attachView(view: ProductReviewNotificationDetailView) {
        super.attachView(view)
        requestNotificationDetail()
    }

    fun cancelDetailRequest() {
        productReviewNotificationDetailInteractor.cancel()
    }

    /**
     * Does nothing when ReviewABTest.isVideoEnabled() returns false, and the flag is checked on
     * each call.
     */
    fun playVideo(videoUrl: String?, isPortrait: Boolean, reviewId: String?) {
        if (ReviewABTest.isVideoEnabled()) {
            activityNavigator.playVideo(videoUrl, isPortrait, reviewId)
        }
    }

    /**
     * Runs when the detail arrives, so timeStarted marks the load moment; logDetailClick later
     * sends this stored record.
     */
    private fun logStayTime(contentVO: ProductReviewNotificationContentVO) {
        val vo = ReviewStayTimeVO()
        vo.timeStarted = System.currentTimeMillis()
        vo.productId = contentVO.productId.toString()
        vo.vendorItemId = contentVO.vendorItemId.toString()
        vo.rating = contentVO.rating
        // commentLength is only assigned for non-empty content, so empty or missing text leaves
        // the record's existing value.
        if (StringUtil.isNotEmpty(contentVO.content)) {
            vo.commentLength = contentVO.content?.length ?: 0
        }

        // If ReviewCommon.hasValidRating accepts the reviewId string, the record uses reviewId
        // with type PQR; otherwise it uses sellerReviewId with type SR.
        if (ReviewCommon.hasValidRating(contentVO.reviewId.toString())) {
            vo.reviewId = contentVO.reviewId.toString()
            vo.reviewType = "PQR"
        } else {
            vo.reviewId = contentVO.sellerReviewId.toString()
            vo.reviewType = "SR"
        }

        // Image and video attachments are summed, and a null or empty list counts as zero: 2
        // images and 1 video give 3, while 2 images and a null video list give 2.
        var length = if (contentVO.attachments?.isNotEmpty() == true) contentVO.attachments!!.size else 0
        length += if (contentVO.videoAttachments?.isNotEmpty() == true) contentVO.videoAttachments!!.size else 0
        vo.numOfAttachment = length

        model.stayTime = vo
    }

    /**
     * Opens login with backType and returns false when logged out, so callers stop; returns true
     * otherwise.
     */
    private fun checkLoggedIn(backType: String): Boolean {
        if (!deviceUser.isLoggedIn) {
            activityNavigator.openLogin(backType)
            return false
        }
        return true
    }

    /**
     * 상품 리뷰 상세 정보 요청
     */
    fun requestNotificationDetail() {
        // The result comes back through onDetailLoaded or onDetailFailed.
        productReviewNotificationDetailInteractor.loadProductReviewDetail(urlProvider.buildFindUrl(), this)
    }

    /**
     * Proceeds only when hasValidRating accepts vendorItemId, reviewId is non-empty and the user
     * is logged in; any failing check returns without feedback.
     */
    fun modifyReview(productId: String, reviewId: String, vendorItemId: String) {
        if (!ReviewCommon.hasValidRating(vendorItemId)) return

        if (StringUtil.isEmpty(reviewId)) return

        if (checkLoggedIn("reviewModify")) {
            view.showModifyReview(productId, reviewId, vendorItemId)
        }
    }

    /**
     * Before onDetailLoaded stores a detail, the safe calls yield null and each element becomes
     * the string "null", not an empty string.
     */
    val reviewIds: Triple<String, String, String>
        get() = Triple(
                model.reviewContent?.productId.toString(),
                model.reviewContent?.reviewId.toString(),
                model.reviewContent?.vendorItemId.toString()
        )

    /**
     * Sends the record built in logStayTime, so it reflects the most recently loaded detail.
     */
    fun logDetailClick() {
        ReviewDetailLogInteractor.logDetailReadImpression(model.stayTime)
    }

    fun logDetailExposure() {
        ReviewDetailLogInteractor.logDetailPageView(model.productId, model.reviewId)
    }

    /**
     * The review is remembered before loading so that onCoupangSrlLoaded can show it if the lookup
     * resolves to a product.
     */
    fun showReviewContent(reviewContent: ProductReviewNotificationContentVO) {
        model.selectedReviewContent = reviewContent
        loadProductDetail(reviewContent)
        // 상품정보 클릭 로깅
        ReviewDetailLogInteractor.logDetailProductClick(reviewContent.productId.toString(), reviewContent.vendorItemId.toString(), reviewContent.reviewId.toString())
    }

    /**
     * vendorItemId가 없고 productId가 있으면 상품 상세 페이지로 이동하고,
     * 그 외에는 쿠팡srl 정보를 조회한다.
     */
    private fun loadProductDetail(reviewContent: ProductReviewNotificationContentVO) {
        val vendorItemId = reviewContent.vendorItemId.toString()
        val productId = reviewContent.productId.toString()

        if (StringUtil.isEmpty(vendorItemId) && StringUtil.isNotEmpty(productId)) {
            view.openProductDetail(productId)
        } else {
            // The result arrives in onCoupangSrlLoaded or onCoupangSrlFailed.
            productReviewNotificationDetailInteractor.loadCoupangSrl(urlProvider.buildProductSrlUrl(vendorItemId), this)
        }
    }

    override fun onDetailLoaded(response: ProductReviewNotificationContentVO) {
        model.reviewContent = response
        logStayTime(response)
        view.showReviewContent(response)
    }

    /**
     * A failure only hides the progress indicator and leaves the model unchanged.
     */
    override fun onDetailFailed() {
        view.hideProgress()
    }

    override fun onDestroy() {
        productReviewNotificationDetailInteractor.cancel()
        super.onDestroy()
    }

    /**
     * A positive productId means the lookup resolved to a product. A remembered review is then
     * shown and cleared; without one, that product's reviews open. A zero or negative productId
     * opens the coupangSrl value instead and clears any remembered review.
     */
    override fun onCoupangSrlLoaded(response: CoupangSrlVO) {
        if (0 < response.productId) {
            if (model.selectedReviewContent != null) {
                view.showCoupangSrlDetail(model.selectedReviewContent!!)
                model.selectedReviewContent = null
            } else {
                view.showProductReviews(response.productId.toString(), response.vendorItemPackageId)
            }
        } else {
            view.showCoupangSrl(response.coupangSrl.toString())
            activityNavigator.openCoupangSrl(response.coupangSrl.toString())
            model.selectedReviewContent = null
        }
    }

    override fun onCoupangSrlFailed() {
        view.hideProgress()
    }

    /**
     * Opens the viewer and logs the click only for a non-negative position and a non-null,
     * non-empty list. The position is not compared with the list size here.
     */
    fun openAttachments(position: Int, reviewAttachmentInfoList: List<ReviewAttachmentInfoVO>?) {
        if (position >= 0 && reviewAttachmentInfoList != null && reviewAttachmentInfoList.isNotEmpty()) {
            activityNavigator.openAttachments(position, reviewAttachmentInfoList)
            // 리뷰이미지 클릭 로깅
            ReviewDetailLogInteractor.logDetailAttachedImageClick()
        }
    }

    /**
     * openMyReviews takes no argument, so reviewerId only feeds the click log.
     */
    fun openMyReview(reviewerId: String) {
        if (checkLoggedIn("reviewMyreview")) {
            activityNavigator.openMyReviews()
            // 닉네임 클릭 로깅
            ReviewDetailLogInteractor.logDetailReviewerNameClick(reviewerId)
        }
    }
}

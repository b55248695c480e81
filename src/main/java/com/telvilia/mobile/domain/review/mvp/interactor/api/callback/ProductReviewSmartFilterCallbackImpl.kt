/*
 * Shows the smart filters once they load, then asks the view to open review writing for the
 * product and review target in the intent data. Every other callback is forwarded unchanged to the
 * wrapped ReviewInteractorCallback, so this class only adds the smart-filter step.
 */
package com.telvilia.mobile.domain.review.mvp.interactor.api.callback

import com.telvilia.mobile.domain.review.model.dto.ReviewSmartFilterVO
import com.telvilia.mobile.domain.review.mvp.ProductReviewViewListContract
import com.telvilia.mobile.domain.review.mvp.interactor.callback.ReviewInteractorCallback
import com.telvilia.mobile.domain.review.mvp.interactor.callback.ReviewSmartFilterCallback
import com.telvilia.mobile.domain.review.mvp.model.ProductReviewListModelV2

class ProductReviewSmartFilterCallbackImpl(
    private val reviewInteractorCallback: ReviewInteractorCallback,
    private val view: ProductReviewViewListContract.View,
    private val model: ProductReviewListModelV2
) : ReviewSmartFilterCallback, ReviewInteractorCallback {

    /**
     * The filter list may be null and is passed on as received, together with the current
     * selections. Both view calls happen on every load, in this order.
     */
    override fun onSmartFilterLoaded(reviewSmartFilterVOs: List<ReviewSmartFilterVO>?) {
        view.showSmartFilter(reviewSmartFilterVOs, model.selectedIds)
        view.openReviewWrite(model.intentData.productId, model.intentData.reviewTarget)
    }

    /**
     * The lifecycle callbacks below only delegate.
     */
    override fun onFinish() {
        reviewInteractorCallback.onFinish()
    }

    override fun onRequestStarted(onProgress: Boolean) {
        reviewInteractorCallback.onRequestStarted(onProgress)
    }

    override fun onFail(errorMessage: String?) {
        reviewInteractorCallback.onFail(errorMessage)
    }

    override fun onResult(result: Any?, hasError: Boolean, errorMessage: String?) {
        reviewInteractorCallback.onResult(result, hasError, errorMessage)
    }
}

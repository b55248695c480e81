/*
 * Presents one seller review notification identified by sellerReviewId. Attaching a view builds a
 * URL from that id and loads content through the interactor, passing success and failure lambdas.
 * A successful load stores the notification in the model, shows it and logs an impression with the
 * model's product and review id texts. The same model also backs attachment viewing and the
 * load-more and review flags.
 */
package com.telvilia.mobile.domain.review.mvp.presenter.seller

import com.telvilia.mobile.domain.review.common.model.dto.ReviewAttachmentInfoVO
import com.telvilia.mobile.domain.review.mvp.model.seller.SellerReviewNotificationDetailModel
import com.telvilia.mobile.domain.review.mvp.view.seller.SellerReviewNotificationDetailContract
import com.telvilia.mobile.foundation.mvp.MvpBasePresenterModel
import com.telvilia.mobile.foundation.util.CollectionUtil

class SellerReviewNotificationDetailPresenter(
    private val sellerReviewId: String,
    private val reviewContentInteractor: SellerReviewNotificationDetailContract.Interactor,
    private val logger: SellerReviewNotificationDetailContract.Logger,
    private val provider: SellerReviewNotificationDetailContract.Provider
) : MvpBasePresenterModel<SellerReviewNotificationDetailContract.View, SellerReviewNotificationDetailModel>(),
    SellerReviewNotificationDetailContract.Presenter<SellerReviewNotificationDetailContract.View> {

    override fun createModel(): SellerReviewNotificationDetailModel = SellerReviewNotificationDetailModel()

    /**
     * Load-more availability is read directly from the model's isBlinded flag.
     */
    override fun canLoadMore(): Boolean = getModel().isBlinded

    override fun showAttachments(position: Int) {
        // When the model has no attachments, the chain stops at the null check and nothing is
        // shown. An out-of-range position is likewise ignored.
        getModel().attachments?.map { attachment ->
            ReviewAttachmentInfoVO().apply {
                imgSrcThumbnail = attachment.thumbnailUrl
                imgSrcOrigin = attachment.url
                caption = attachment.text
            }
        }?.let { attachments ->
            if (CollectionUtil.isValidIndex(attachments, position)) {
                getView().showAttachments(position, attachments)
            }
        }
    }

    /**
     * Nothing is logged until the model reports a notification, for example before loadData has
     * succeeded.
     */
    override fun logImpressionIfNeeded() {
        if (getModel().hasNotification()) {
            logger.logImpression(getModel().productIdText, getModel().sellerReviewIdText)
        }
    }

    override fun refreshContent() {
        reviewContentInteractor.refresh()
    }

    override fun loadData() {
        val productDetailUrl = provider.provideUrl(sellerReviewId)
        // The first lambda runs on success and the second on failure. The failure path only asks
        // the view to show a load error and leaves the model unchanged.
        reviewContentInteractor.loadContent(productDetailUrl, { content ->
            getModel().notification = content
            showContent()
            logger.logImpression(getModel().productIdText, getModel().sellerReviewIdText)
        }, {
            getView().showLoadError()
        })
    }

    override fun attachView(view: SellerReviewNotificationDetailContract.View) {
        super.attachView(view)
        // Every attach triggers a fresh load, so reattaching a view refetches the notification.
        loadData()
    }

    override fun showError() {
        getView().showError()
    }

    /**
     * The answer comes from the model's isBlindedForOthers flag, not from any count of reviews.
     */
    override fun hasReviews(): Boolean = getModel().isBlindedForOthers

    protected fun showContent() {
        getModel().notification?.let { getView().showNotification(it) }
    }
}

/*
 * Groups the MVP roles of the seller review notification detail screen as nested interfaces in a
 * sealed class that only acts as a namespace. The presenter loads and pages content and handles
 * attachment taps, and the view shows content, errors and attachments. The interactor fetches
 * content by URL through callbacks, the provider builds that URL from a review id, and the logger
 * records review clicks.
 */
package com.telvilia.mobile.domain.review.mvp.view.seller

import com.telvilia.mobile.domain.review.common.model.dto.ReviewAttachmentInfoVO
import com.telvilia.mobile.domain.review.model.dto.SellerReviewNotificationContentVO
import com.telvilia.mobile.foundation.mvp.MvpPresenter
import com.telvilia.mobile.foundation.mvp.MvpView

sealed class SellerReviewNotificationDetailContract {
    interface View : MvpView {
        fun hideLoading()
        fun showError()
        fun showContent(reviewContent: SellerReviewNotificationContentVO)
        fun showAttachments(position: Int, attachmentInfoList: List<ReviewAttachmentInfoVO>?)
    }

    interface Presenter<V : MvpView?> : MvpPresenter<V> {
        fun refresh()
        fun retry()
        fun loadContent()
        fun loadNextPage()
        fun isLoading(): Boolean
        fun hasMoreAttachments(): Boolean
        fun onAttachmentClicked(position: Int)
    }

    interface Interactor {
        /**
         * Results come back through the callbacks, not a return value.
         */
        fun requestContent(url: String, onSuccess: (SellerReviewNotificationContentVO) -> Unit, onFail: () -> Unit)
        fun clear()
    }

    interface Provider {
        fun getSellerReviewUrl(sellerReviewId: String): String
    }

    interface Logger {
        fun logReviewClick(productId: String, reviewId: String)
    }
}

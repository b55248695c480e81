/*
 * Routes custom list events for seller review items to callbacks set from outside. Each of the
 * four action names maps to one nullable callback field, which its setter sets or clears. handle()
 * accepts only a CUSTOM event whose item is a SellerReviewEntity, then invokes the callback for
 * that action name.
 */
package com.telvilia.mobile.domain.review.mvp.view.seller

import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEvent
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventHandler
import com.telvilia.mobile.domain.review.model.dto.SellerReviewEntity

class SellerReviewEventHandler : ViewEventHandler {

    private var productClickListener: ((item: SellerReviewEntity) -> Unit)? = null
    private var userClickListener: ((item: SellerReviewEntity) -> Unit)? = null
    private var attachmentClickListener: ((item: SellerReviewEntity, index: Int) -> Unit)? = null
    private var reportClickListener: ((url: String, reviewId: String) -> Unit)? = null

    fun setProductClickListener(listener: ((item: SellerReviewEntity) -> Unit)?) {
        this.productClickListener = listener
    }

    fun setUserClickListener(listener: ((item: SellerReviewEntity) -> Unit)?) {
        this.userClickListener = listener
    }

    fun setAttachmentClickListener(listener: ((item: SellerReviewEntity, index: Int) -> Unit)?) {
        this.attachmentClickListener = listener
    }

    fun setReportClickListener(listener: ((url: String, reviewId: String) -> Unit)?) {
        this.reportClickListener = listener
    }

    /**
     * Returns true for every CUSTOM event carrying a SellerReviewEntity, even when the action name
     * matches no constant or its callback is null, so such events count as handled. Any other
     * event, null included, returns false.
     */
    override fun handle(viewEvent: ViewEvent?): Boolean {
        val item = viewEvent?.item as? SellerReviewEntity

        return if (viewEvent?.action == ViewEvent.Action.CUSTOM && item != null) {
            when (viewEvent.actionName) {
                ACTION_PRODUCT_CLICK -> productClickListener?.invoke(item)
                ACTION_USER_CLICK -> userClickListener?.invoke(item)
                // The event's position is passed to the callback as the attachment index.
                ACTION_ATTACHMENT_CLICK -> attachmentClickListener?.invoke(item, viewEvent.position)
                // The report callback receives the report URL and the review id as strings, each
                // converted with toString().
                ACTION_REPORT_CLICK -> reportClickListener?.invoke(item.reportUrl.toString(), item.sellerReviewId.toString())
            }
            true
        } else {
            false
        }
    }

    companion object {
        const val ACTION_PRODUCT_CLICK = "ACTION_PRODUCT_CLICK"
        const val ACTION_USER_CLICK = "ACTION_USER_CLICK"
        const val ACTION_ATTACHMENT_CLICK = "ACTION_ATTACHMENT_CLICK"
        const val ACTION_REPORT_CLICK = "ACTION_REPORT_CLICK"
    }
}

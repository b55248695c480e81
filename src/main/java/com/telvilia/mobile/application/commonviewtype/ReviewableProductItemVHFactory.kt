/*
 * Creates holders that show a reviewable product in a ProductReviewableItemView and send an item
 * view log for each bound product.
 */
package com.telvilia.mobile.application.commonviewtype

import android.view.ViewGroup
import com.telvilia.mobile.common.dto.product.ReviewableProductEntity
import com.telvilia.mobile.commonui.widget.commonlist.horizontallist.item.ProductReviewableItemView
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory

class ReviewableProductItemVHFactory : CommonViewHolderFactory<ReviewableProductEntity> {
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<ReviewableProductEntity> {
        return VH(ProductReviewableItemView(parent.context))
    }

    class VH(private val view: ProductReviewableItemView) : CommonViewHolder<ReviewableProductEntity>(view) {
        override fun onBindData(item: ReviewableProductEntity?) {
            // A null item does nothing: no bind and no log. Otherwise the view is bound first,
            // then the log is sent with the entity's logging data and the entity itself.
            item?.apply {
                view.bindData(this, getViewEventSender())
                ViewEventLogHelper.sendItemViewLog(getViewEventSender(), view, this.getLoggingVO(), this)
            }
        }
    }
}

/*
 * Shows one review-attributes row (a title, an image and the review text side by side) and routes
 * a tap to the item's action. The list calls bind, which passes the entity's DTO to setData.
 * setData hides the row for null; otherwise it fills the views, sets the click route, logs the
 * action and shows the row.
 */
package com.telvilia.mobile.domain.sdp.redesign.widget.sizereview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.domain.sdp.common.util.SdpTextUtil
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewReviewAttributesBinding
import com.telvilia.mobile.domain.sdp.redesign.dto.ReviewAttributesEntity
import com.telvilia.mobile.domain.sdp.redesign.dto.ReviewAttributesItemDTO
import com.telvilia.mobile.domain.sdp.redesign.eventrouter.EventRouter
import com.telvilia.mobile.domain.sdp.redesign.utility.ProductDetailUtil
import com.telvilia.mobile.foundation.util.view.dpToPx

class ReviewAttributesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs), IViewHolder<ReviewAttributesEntity> {

    private val binding: ProductDetailViewReviewAttributesBinding

    init {
        binding = ProductDetailViewReviewAttributesBinding.inflate(LayoutInflater.from(context), this)
        layoutParams = LayoutParams(
          ViewGroup.LayoutParams.WRAP_CONTENT,
          ViewGroup.LayoutParams.WRAP_CONTENT
        )
        orientation = HORIZONTAL
        // PADDING is in dp and dpToPx converts it to pixels; the left, top and right edges get it
        // and the bottom gets zero.
        val padding = dpToPx(PADDING, context)
        setPadding(padding, padding, padding, 0)
    }

    override fun bind(item: ReviewAttributesEntity?, viewEventSender: ViewEventSender?) {
        setData(item?.entity)
    }

    fun setData(attrs: ReviewAttributesItemDTO?) {
        // A null DTO only hides the row, so the text, image and click listener from an earlier
        // item stay in place.
        if (attrs == null) {
            visibility = View.GONE
            return
        }

        SdpTextUtil.setTextAttributes(binding.reviewTitle, attrs.reviewTitle)
        ProductDetailUtil.loadImage(binding.reviewImage, attrs.reviewImage, null)
        binding.review.text = SdpTextUtil.buildText(attrs.review)
        // Each setData replaces the previous listener, so a recycled view routes to the latest
        // item's action.
        setOnClickListener { EventRouter.route(context, attrs.action) }

        // The log is sent on every non-null setData, so binding the same item again logs again.
        ComponentLogFacade.sendLog(attrs.action?.logging)

        visibility = View.VISIBLE
    }

    /**
     * Nothing is set up per item here, because the layout and padding are fixed in init.
     */
    override fun prepare(item: ReviewAttributesEntity?) {}

    companion object {
        const val PADDING = 16
    }
}

/*
 * Shows a tappable nudge with a category title and rank text, laid out as a wrapping row with a
 * spacer drawn between its children. The init block sets the padding, the flex settings and the
 * divider once. Each bind fills both texts, shows the view, sends the entity's logging and its
 * action's logging, and routes taps through EventRouter. A null item or null entity hides the view
 * instead, and unbind leaves everything as it is.
 */
package com.telvilia.mobile.domain.sdp.redesign.widget.bestseller

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.common.util.SdpTextUtil
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewBestSellerNudgeBinding
import com.telvilia.mobile.domain.sdp.redesign.dto.BestSellerNudgeEntity
import com.telvilia.mobile.domain.sdp.redesign.eventrouter.EventRouter
import com.telvilia.mobile.foundation.util.view.dpToPx
import com.telvilia.mobile.rds.parts.util.getDrawableCompat
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout
import com.google.android.flexbox.JustifyContent

class BestSellerNudgeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FlexboxLayout(context, attrs, defStyleAttr), IViewHolder<BestSellerNudgeEntity> {

    /**
     * Inflating with this view as parent attaches the layout's children directly to this
     * FlexboxLayout, so they become the flex items.
     */
    private val binding: ProductDetailViewBestSellerNudgeBinding =
        ProductDetailViewBestSellerNudgeBinding.inflate(LayoutInflater.from(context), this)

    init {
        // The sides get 16dp, the top gets 8dp and the bottom gets none.
        val padding = dpToPx(16, context)
        setPadding(padding, dpToPx(8, context), padding, 0)
        layoutParams = LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        alignItems = AlignItems.CENTER
        flexDirection = FlexDirection.ROW
        flexWrap = FlexWrap.WRAP
        justifyContent = JustifyContent.FLEX_START
        // The divider is drawn only between children, not before the first child or after the
        // last.
        showDivider = FlexboxLayout.SHOW_DIVIDER_MIDDLE
        dividerDrawable = context.getDrawableCompat(R.drawable.common_shape_spacer_2)
    }

    override fun bind(item: BestSellerNudgeEntity?, viewEventSender: ViewEventSender?) {
        // A null item and an item whose entity is null both take the hidden path.
        val entity = item?.entity
        if (entity != null) {
            SdpTextUtil.setTextAttributes(binding.categoryTitle, entity.categoryTitle)
            SdpTextUtil.setTextAttributes(binding.rankInfo, entity.rankInfo)
            visibility = View.VISIBLE
            // Logging is sent on every bind with a non-null entity, so binding the same item twice
            // logs twice.
            ComponentLogFacade.sendLogging(entity.logging)
            ComponentLogFacade.sendLogging(entity.action?.logging)
            // The listener captures this entity and is replaced only by a later bind with a
            // non-null entity; a null bind hides the view but keeps the old listener.
            setOnClickListener {
                EventRouter.route(context, entity.action)
            }
        }
        if (entity == null) {
            visibility = View.GONE
        }
    }

    override fun unbind(item: BestSellerNudgeEntity?) {
    }
}

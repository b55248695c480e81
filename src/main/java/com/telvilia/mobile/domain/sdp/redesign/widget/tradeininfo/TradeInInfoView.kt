/*
 * Shows a trade-in card in a product detail list. bindView loads the item's icon, fills the title,
 * subtitle and see-more text, turns the item's style into the card background, and wires the
 * see-more text to route its action through EventRouter. Margins and vertical padding are fixed
 * once in init, so the host list only supplies data.
 */
package com.telvilia.mobile.domain.sdp.redesign.widget.tradeininfo

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.telvilia.mobile.common.dto.widget.BorderVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.domain.sdp.common.util.SdpTextUtil
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewTradeInInfoBinding
import com.telvilia.mobile.domain.sdp.redesign.dto.TradeInInfoEntity
import com.telvilia.mobile.domain.sdp.redesign.dto.TradeInInfoItemDTO
import com.telvilia.mobile.domain.sdp.redesign.eventrouter.EventRouter
import com.telvilia.mobile.domain.sdp.redesign.utility.ProductDetailUtil
import com.telvilia.mobile.foundation.util.view.dpToPx

class TradeInInfoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs), IViewHolder<TradeInInfoEntity> {
    /**
     * Inflates the layout with this view as parent, so the layout's children become this view's
     * children.
     */
    private val binding: ProductDetailViewTradeInInfoBinding =
        ProductDetailViewTradeInInfoBinding.inflate(LayoutInflater.from(context), this)

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
            topMargin = 15.dpToPx(context)
            leftMargin = 16.dpToPx(context)
            rightMargin = 16.dpToPx(context)
        }
        setPadding(0, 12.dpToPx(context), 0, 12.dpToPx(context))
    }

    /**
     * A null item or entity returns early and changes nothing. A null style skips the background
     * step, so any earlier background stays in place.
     */
    override fun bindView(item: TradeInInfoEntity?, viewEventSender: ViewEventSender?) {
        item?.entity?.apply {
            ProductDetailUtil.loadImage(binding.tradeInImage, icon, null)
            SdpTextUtil.setTextAttributes(binding.title, title)
            SdpTextUtil.setTextAttributes(binding.subTitle, subTitle)
            SdpTextUtil.setTextAttributes(binding.seeMoreText, seeMore?.description)
            style?.apply {
                // Default to a rounded border when the style has none
                if (border == null) {
                    // The default is written into the item's own style object, so later uses of
                    // that same style also see radius 4.
                    border = BorderVO().also { border ->
                        border.radius = 4
                    }
                }

                this@TradeInInfoView.background = WidgetUtil.getBorderAndColorApplicationButton(style, context)
            }

            // Each bind replaces the listener, and the lambda captures this item, so a click
            // routes the see-more action of the latest bound item.
            binding.seeMoreText.setOnClickListener { onSeeMoreClick(this) }
            // Logs on every bind with a non-null entity, including rebinds of the same item.
            ComponentLogFacade.log(logging)
        }

    }

    override fun refreshView(item: TradeInInfoEntity?) {
    }

    private fun onSeeMoreClick(item: TradeInInfoItemDTO) {
        EventRouter.route(context, item.seeMore?.action)
    }
}

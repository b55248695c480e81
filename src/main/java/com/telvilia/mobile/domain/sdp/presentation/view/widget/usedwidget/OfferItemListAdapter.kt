/*
 * Renders a mixed list of offer items and one more-link entry, one view holder type for each.
 * getItemViewType chooses the type from each element's runtime class. onCreateViewHolder inflates
 * the matching binding, and onBindViewHolder binds only when the holder type and the element type
 * agree. On click, both holders run the element's action, send its click logs and then pass the
 * clicked position to the shared itemViewCallback.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.usedwidget

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.action.CommonActionHandler
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.sdp.databinding.ItemMoreLinkBinding
import com.telvilia.mobile.domain.sdp.databinding.ItemOfferItemInfoBinding
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.MoreLinkVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.OfferItemVO
import com.telvilia.mobile.domain.sdp.presentation.view.util.SdpImageUtil
import com.telvilia.mobile.domain.sdp.presentation.view.util.SdpTextUtil
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag

internal class OfferItemListAdapter(
    private val itemList: List<Any>,
    private val itemViewCallback: (position: Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val OFFER_ITEM = 0
        const val MORE_LINK = 1
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun getItemViewType(position: Int): Int {
        // Any element that is not a MoreLinkVO maps to OFFER_ITEM, including elements of
        // unexpected types.
        return if (itemList[position] is MoreLinkVO) MORE_LINK else OFFER_ITEM
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MoreLinkItemViewHolder) {
            // The type check guards the cast; an element whose type does not match its holder is
            // left unbound.
            if (itemList[position] is MoreLinkVO) {
                // Check if item at position is a more Link
                holder.bind(itemList[position] as MoreLinkVO, itemViewCallback)
            }
        } else if (holder is OfferItemViewHolder) {
            if (itemList[position] is OfferItemVO) {
                // Check if item at position is an offerItem
                holder.bind(itemList[position] as OfferItemVO, itemCount, itemViewCallback)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == MORE_LINK) {
            val binding = ItemMoreLinkBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return MoreLinkItemViewHolder(binding)
        } else {
            val binding = ItemOfferItemInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return OfferItemViewHolder(binding)
        }
    }

    internal class MoreLinkItemViewHolder(private val binding: ItemMoreLinkBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Binds the button image, tint and background first, then the title, then the click
         * listener.
         */
        fun bind(moreLink: MoreLinkVO, itemViewCallback: (position: Int) -> Unit) {
            moreLink.button?.let { button ->
                SdpImageUtil.bindImage(binding.image, button.image, false)
                binding.image.setColorFilter(WidgetUtil.parseColor(button.image?.tintColor))
                // A button without a style ends the binding here
                val style = button.style ?: return
                WidgetUtil.applyBackground(binding.container, WidgetUtil.createBackgroundDrawable(style, binding.root.context))
            }
            SdpTextUtil.setPlainText(binding.title, moreLink.title)

            ClickHookDispatcher.setOnClickListener(binding.root) {
                val context = binding.root.context
                // With a null action a click does nothing: no dispatch, no logs and no callback.
                moreLink.action?.let { action ->
                    CommonActionHandler.dispatchAction(context, action)
                    ComponentLogFacade.sendClickLogs(moreLink.logging)
                    // layoutPosition is read when the click happens, so it gives the holder's
                    // current position rather than its position at bind time.
                    itemViewCallback.invoke(layoutPosition)
                }
            }
        }
    }

    internal class OfferItemViewHolder(private val binding: ItemOfferItemInfoBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(offerItem: OfferItemVO, itemCount: Int, itemViewCallback: (position: Int) -> Unit) {
            SdpTextUtil.setPlainText(binding.offerItemState, offerItem.usedStatusName)
            binding.offerItemPrice.renderRichTextWithFlag(offerItem.priceExpression)
            ClickHookDispatcher.setOnClickListener(binding.container) {
                val context = binding.container.context
                offerItem.action?.let { action ->
                    CommonActionHandler.dispatchAction(context, action)
                    ComponentLogFacade.sendClickLogs(offerItem.logging)
                    itemViewCallback.invoke(layoutPosition)
                }
            }
            applyStyle(offerItem.style)

            // Only a list with exactly one entry replaces the root's params with a MATCH_PARENT
            // width, so a lone card fills the row. An offer followed by a more link counts as 2
            // and keeps the inflated params.
            if (itemCount == 1) {
                binding.root.layoutParams = ConstraintLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
        }

        /**
         * A null style leaves the background and padding from the layout untouched.
         */
        private fun applyStyle(style: StyleVO?) {
            if (style == null) {
                return
            }
            WidgetUtil.applyBackground(binding.container, WidgetUtil.createBackgroundDrawable(style, binding.root.context))
            WidgetUtil.setPaddingFromVo(binding.container, style.padding)
        }

    }

}

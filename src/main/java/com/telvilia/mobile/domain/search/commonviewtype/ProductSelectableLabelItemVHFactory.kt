/*
 * Creates selectable product cards sized from the screen width whose height follows their content,
 * plus a bottom action button. createViewHolder gives the card, its item_layout and its image one
 * computed width and makes the image square. A layout-change listener set up in VH's init grows
 * the card when it is shorter than its bottom view. bind fills the card, attaches logging and a
 * landing click, and wires the bottom button to send a link event and log the click.
 */
package com.telvilia.mobile.domain.search.commonviewtype

import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.common.module.CommonABTest
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEvent
import com.telvilia.mobile.commonui.widget.commonlist.horizontallist.BaseHorizontalSectionView
import com.telvilia.mobile.commonui.widget.commonlist.horizontallist.item.ProductCardView
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.relayout

class ProductSelectableLabelItemVHFactory : CommonViewHolderFactory<ProductBaseEntity> {

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<ProductBaseEntity> {

        return VH(ProductCardView(parent.context).apply {
            // Same width formula as the label card (e.g. 360px for a 1080px screen when dpToPx(16)
            // is 48), but the height wraps content instead of matching the parent.
            layoutParams = ViewGroup.LayoutParams(((DeviceInfoUtil.getScreenWidth(parent.context) - Dp.dpToPx(16, parent.context) * 3) / 2.6).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
            findViewById<ConstraintLayout>(R.id.item_layout)?.layoutParams?.width = ((DeviceInfoUtil.getScreenWidth(parent.context) - Dp.dpToPx(16, parent.context) * 3) / 2.6).toInt()
            findViewById<ImageView>(R.id.productImg)?.apply {
                scaleType = ImageView.ScaleType.FIT_CENTER
                layoutParams?.apply {
                    width = ((DeviceInfoUtil.getScreenWidth(parent.context) - Dp.dpToPx(16, parent.context) * 3) / 2.6).toInt()
                    height = width
                }
            }
        })
    }

    inner class VH(private val cardView: ProductCardView) :
        CommonViewHolder<ProductBaseEntity>(cardView) {

        init {
            cardView.addOnLayoutChangeListener { view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
                val cardViewHeight = bottom - top
                // Grows only when the card is shorter than bottomView's bottom edge; spare space
                // in the parent is not checked here.
                if (cardViewHeight < cardView.bottomView.bottom) {
                    view.layoutParams.height = cardView.bottomView.bottom
                    // The A/B flag chooses between relayouting the card alone and refreshing the
                    // enclosing section.
                    if (CommonABTest.isRelayoutEnabled()) {
                        cardView.relayout()
                    } else {
                        refreshParentSection()
                    }
                }
            }
        }

        /**
         * Stops at the first BaseHorizontalSectionView ancestor; with none in the tree nothing is
         * refreshed.
         */
        private fun refreshParentSection() {
            var parentView = cardView.parent
            while (parentView != null) {
                if (parentView is BaseHorizontalSectionView) {
                    parentView.refreshSection()
                    break
                }
                parentView = parentView.parent
            }
        }

        override fun bind(item: ProductBaseEntity?) {
            val displayItemData = DisplayItemData(item)
            cardView.setItemData(displayItemData)
            cardView.setLogging(displayItemData, getViewEventSender())
            // A tap on the card sends a LANDING event with the card and the bound item.
            cardView.setOnClickListener { sendViewEvent(ViewEvent.Action.LANDING, cardView, item) }
            // The button link is read again at press time; a missing link type ends the lambda
            // before anything is sent or logged, otherwise the link event goes out first and the
            // click is logged with the link's logging value.
            cardView.setBottomButton(displayItemData.getButtonLink()) { sendLinkEvent(displayItemData.getButtonLink()?.linkType ?: return@setBottomButton, cardView.bottomButtonView, item)
                ViewEventLogHelper.logClick(
                    getViewEventSender(),
                    cardView.bottomButtonView,
                    displayItemData.getButtonLink()?.loggingVO
                )
            }
        }
    }
}

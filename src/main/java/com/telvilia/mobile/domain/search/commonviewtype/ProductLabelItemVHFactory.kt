/*
 * Creates product label cards sized from the screen width and keeps each card tall enough to show
 * its bottom view. createViewHolder fixes the width of the card, its item_layout and its image to
 * one computed value and makes the image square. A layout-change listener set up in VH's init
 * enlarges the card whenever it is cut short, then either relayouts the card or refreshes the
 * enclosing horizontal section, depending on an A/B flag. bind fills the card and attaches logging
 * and a landing click.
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
import com.telvilia.mobile.commonui.widget.commonlist.horizontallist.item.ProductLabelCardView
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.relayout

class ProductLabelItemVHFactory : CommonViewHolderFactory<ProductBaseEntity> {

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<ProductBaseEntity> {

        return VH(ProductLabelCardView(parent.context).apply {
            // Width example: with a 1080px screen and dpToPx(16) returning 48, (1080 − 144) / 2.6
            // gives 360px; the card, item_layout and image all get this same value, and the card's
            // height matches its parent.
            layoutParams = ViewGroup.LayoutParams(((DeviceInfoUtil.getScreenWidth(parent.context) - Dp.dpToPx(16, parent.context) * 3) / 2.6).toInt(), ViewGroup.LayoutParams.MATCH_PARENT)
            findViewById<ConstraintLayout>(R.id.item_layout)?.layoutParams?.width = ((DeviceInfoUtil.getScreenWidth(parent.context) - Dp.dpToPx(16, parent.context) * 3) / 2.6).toInt()
            findViewById<ImageView>(R.id.productImg)?.apply {
                scaleType = ImageView.ScaleType.FIT_CENTER
                layoutParams?.apply {
                    width = ((DeviceInfoUtil.getScreenWidth(parent.context) - Dp.dpToPx(16, parent.context) * 3) / 2.6).toInt()
                    // Height is copied from the width just set, so the image is square.
                    height = width
                }
            }
        })
    }

    inner class VH(private val productLabelCardView: ProductLabelCardView) :
        CommonViewHolder<ProductBaseEntity>(productLabelCardView) {

        init {
            // Runs on every layout pass, so the height check repeats whenever the card is laid out
            // again.
            productLabelCardView.addOnLayoutChangeListener { view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
                val cardViewHeight = bottom - top
                var needsResize = false
                // also resize when the card leaves less than 16dp of the parent's height unused
                val parentHeight = (view.parent as? ViewGroup)?.height ?: 0
                // Example: parent 500px, card 490px, 16dp at 48px leaves 10 < 48, so the card is
                // resized.
                if (parentHeight > 0 && parentHeight - cardViewHeight < Dp.dpToPx(16, view.context)) {
                    needsResize = true
                }

                if (cardViewHeight < productLabelCardView.bottomView.bottom || needsResize) {
                    // The new height is the bottom edge of bottomView measured inside the card.
                    view.layoutParams.height = productLabelCardView.bottomView.bottom
                    if (CommonABTest.isRelayoutEnabled()) {
                        productLabelCardView.relayout()
                    } else {
                        refreshParentSection()
                    }
                }
            }
        }

        /**
         * Walks up the view tree and refreshes only the nearest BaseHorizontalSectionView; with no
         * such ancestor nothing happens.
         */
        private fun refreshParentSection() {
            var parentView = productLabelCardView.parent
            while (parentView != null) {
                if (parentView is BaseHorizontalSectionView) {
                    parentView.refreshSection()
                    break
                }
                parentView = parentView.parent
            }
        }

        override fun bind(item: ProductBaseEntity?) {
            // A null item leaves the previously bound data and click listener on the recycled
            // card.
            if (item != null) {
                val displayItemData = DisplayItemData(item)
                productLabelCardView.setItemData(displayItemData)
                productLabelCardView.setLogging(displayItemData, getViewEventSender())
                // A click sends a LANDING event carrying this card and the bound item.
                productLabelCardView.setOnClickListener { sendViewEvent(ViewEvent.Action.LANDING, productLabelCardView, item) }
            }
        }
    }
}

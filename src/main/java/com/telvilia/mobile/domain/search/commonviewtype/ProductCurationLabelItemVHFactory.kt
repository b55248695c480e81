/*
 * Builds product curation label cards for a horizontal list with a fixed width derived from the
 * device width, and keeps each card's height from cutting off its bottom view. The factory
 * computes the width once and caches it in a field, then applies it to the card, its item layout
 * and a square product image. Each VH watches layout changes. When the card is shorter than the
 * bottom of bottomView, or nearly as tall as its parent, it pins the height and asks for a
 * relayout in the way an A/B flag selects. Binding attaches a landing click event.
 */
package com.telvilia.mobile.domain.search.commonviewtype

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.common.files.DeviceInfoSharedPref
import com.telvilia.mobile.common.module.CommonABTest
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEvent
import com.telvilia.mobile.commonui.widget.commonlist.horizontallist.BaseHorizontalSectionView
import com.telvilia.mobile.commonui.widget.commonlist.horizontallist.item.ProductCurationLabelCardView
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.requestParentLayout

class ProductCurationLabelItemVHFactory : CommonViewHolderFactory<ProductBaseEntity> {

    /**
     * Zero means not computed yet; once set, the value is kept for the life of the factory, so
     * later changes in device width or density are not picked up.
     */
    private var cachedWidth = 0

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<ProductBaseEntity> {
        val productCardView = ProductCurationLabelCardView(parent.context)

        val width: Int = calculateWidth(parent.context)
        productCardView.layoutParams = ViewGroup.LayoutParams(
            width,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        productCardView.findViewById<ConstraintLayout>(R.id.item_layout)?.layoutParams?.width = width
        // The image is made square at the card width, and FIT_CENTER scales it to fit inside
        // without cropping.
        productCardView.findViewById<ImageView>(R.id.productImg)?.apply {
            scaleType = ImageView.ScaleType.FIT_CENTER
            layoutParams?.apply {
                this.width = width
                this.height = width
            }
        }

        return VH(productCardView)
    }

    private fun calculateWidth(context: Context): Int {
        if (cachedWidth == 0) {
            val deviceWidth = DeviceInfoSharedPref.getDeviceWidth()
            val margin = Dp.toPx(MARGIN_WIDTH, context)
            val itemMargin = Dp.toPx(ITEM_MARGIN_WIDTH, context)
            // Worked example: a device width of 1080 with margins converting to 60 and 72 px gives
            // (1080 - 60 - 72) / 1.7 = 557.6, truncated to 557.
            val viewWidth: Float = ((deviceWidth - margin - itemMargin) / LABEL_WIDTH_RATIO)
            cachedWidth = viewWidth.toInt()
            // A zero or negative result, for example when the stored device width is 0, falls back
            // to DEFAULT_ITEM_WIDTH converted from dp.
            if (cachedWidth <= 0) {
                cachedWidth = Dp.toPx(DEFAULT_ITEM_WIDTH, context)
            }
        }
        return cachedWidth
    }

    inner class VH(private val cardView: ProductCurationLabelCardView) : CommonViewHolder<ProductBaseEntity>(cardView) {

        init {
            // The listener is registered once per holder, so it runs on every layout pass of the
            // recycled card.
            cardView.addOnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
                onLayoutChanged(v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom)
            }
        }

        private fun onLayoutChanged(v: View, left: Int, top: Int, right: Int, bottom: Int,
                                    oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
            val viewHeight = bottom - top
            val parentHeight = (v.parent as? ViewGroup)?.height ?: 0
            // Example: a 300 px parent and a 290 px card leave a 10 px gap, so the card counts as
            // too tall if Dp.numberToPx(16) exceeds 10; a parent with height 0 never makes it too
            // tall.
            val isTooTallInParent = ((parentHeight > 0) &&
                    ((parentHeight - viewHeight) < Dp.numberToPx(16, v.context)))

            if (viewHeight < cardView.bottomView.bottom || isTooTallInParent) {
                // The height is pinned to bottomView's bottom edge, which grows a card that clips
                // bottomView and shrinks one that crowds its parent.
                v.layoutParams.height = cardView.bottomView.bottom

                // With the flag on, ancestors are asked to lay out again through
                // requestParentLayout; otherwise only the nearest BaseHorizontalSectionView
                // refreshes.
                if (CommonABTest.isWidgetRelayoutEnabled()) {
                    requestParentLayout(cardView)
                } else {
                    collapseParentSection()
                }
            }
        }

        private fun collapseParentSection() {
            // Walks up the parent chain and stops at the first BaseHorizontalSectionView; if there
            // is none, nothing is refreshed.
            var parent = cardView.parent
            while (parent != null) {
                if (parent is BaseHorizontalSectionView) {
                    parent.refreshLayout()
                    break
                }
                parent = parent.parent
            }
        }

        override fun onBind(data: ProductBaseEntity?) {
            if (data == null) return

            val displayItemData = DisplayItemData(data)
            cardView.bindDisplayItem(displayItemData)

            // The listener is replaced on each bind, so a tap reports the product most recently
            // bound.
            cardView.setOnClickListener { onLandingClick(data, it) }
        }

        private fun onLandingClick(data: ProductBaseEntity, v: View) {
            sendEvent(ViewEvent.Action.LANDING, cardView, data)
        }
    }

    companion object {
        /**
         * These dp values are subtracted from the device width before dividing by
         * LABEL_WIDTH_RATIO, so each card takes about 1/1.7 of the remaining width and roughly 1.7
         * cards fit across.
         */
        private const val MARGIN_WIDTH = 20
        private const val ITEM_MARGIN_WIDTH = 24

        private const val LABEL_WIDTH_RATIO = 1.7f

        private const val DEFAULT_ITEM_WIDTH = 184
    }
}

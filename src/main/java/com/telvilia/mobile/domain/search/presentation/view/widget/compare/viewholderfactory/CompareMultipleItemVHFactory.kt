/*
 * Builds fixed-width product cards for a horizontal compare list and binds product entities into
 * them. createViewHolder sizes the card, its inner item layout and its image from the screen
 * width, then wraps the card in VH. VH watches the card's layout and switches its height to
 * MATCH_PARENT when the content is clipped or nearly fills the parent. Clicks go through
 * ClickHookDispatcher to a lazily resolved CompareProductProxy, and only for ProductVitaminEntity
 * items.
 */
package com.telvilia.mobile.domain.search.presentation.view.widget.compare.viewholderfactory

import android.view.ViewGroup
import android.view.ViewParent
import android.widget.ImageView
import android.widget.LinearLayout
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.module.di.createLazy
import com.telvilia.mobile.common.module.di.findModuleContainer
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.search.presentation.scopedmodule.CompareProductProxy
import com.telvilia.mobile.domain.search.presentation.view.widget.compare.CompareProductCardMultipleView
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.notifyRecyclerViewChanged

class CompareMultipleItemVHFactory : CommonViewHolderFactory<ProductBaseEntity> {

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<ProductBaseEntity> {
        // The width left after three 16dp margins is split by 2.6, so about two and a half cards
        // fit across the screen.
        val widthRatio = 2.6
        val itemSideMargin = 16

        val productItem = CompareProductCardMultipleView(parent.context)

        val screenWidth = DeviceInfoUtil.getScreenWidth(parent.context)
        val dividerSideMargin = Dp.toPixels(itemSideMargin, parent.context)
        // Example: with a 1080 px screen and 16dp converting to 48 px, (1080 - 144) / 2.6 = 360.0,
        // which toInt() truncates to 360.
        val calculatedWidth = (screenWidth - (3 * dividerSideMargin)) / widthRatio

        productItem.layoutParams = ViewGroup.LayoutParams(calculatedWidth.toInt(), ViewGroup.LayoutParams.MATCH_PARENT)

        // The safe calls skip resizing when the layout has no view with this id or its
        // layoutParams are still null.
        val itemLayout: LinearLayout? = productItem.findViewById(R.id.item_layout)
        itemLayout?.layoutParams?.let {
            it.width = calculatedWidth.toInt()
            it.height = ViewGroup.LayoutParams.MATCH_PARENT
        }

        // The image box is a square with the card's width, and FIT_CENTER scales the whole image
        // into it without cropping.
        val productImg: ImageView? = productItem.findViewById(R.id.productImg)
        productImg?.scaleType = ImageView.ScaleType.FIT_CENTER
        productImg?.layoutParams?.let {
            it.width = calculatedWidth.toInt()
            it.height = calculatedWidth.toInt()
        }

        return VH(productItem)
    }

    class VH constructor(compareProductCardView: CompareProductCardMultipleView) : CommonViewHolder<ProductBaseEntity>(compareProductCardView) {
        private val cardView = compareProductCardView

        /**
         * Looked up on first access from the container that findModuleContainer returns; the click
         * handler's safe call skips the proxy when it is null.
         */
        private val proxy: CompareProductProxy? by createLazy(
            CompareProductProxy::class,
            scope = null,
            containerProvider = { findModuleContainer() },
            parameters = null
        )

        init {
            // Stretch the card to the parent's height when its content is clipped or it nearly fills the parent
            cardView.addOnLayoutChangeListener { view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
                val bottomMarginPx = 16
                val newHeight = bottom - top
                val parent: ViewParent? = view.parent
                // A parent that is not a ViewGroup gives 0, which turns off the near-fill check
                // below.
                val parentHeight = if (parent is ViewGroup) parent.height else 0
                // Example: parent 900 px, card 870 px, 16dp = 48 px, so 30 < 48 and the card
                // counts as nearly filling the parent.
                val exceedBottomMarginHeight = parentHeight > 0 && parentHeight - newHeight < Dp.toPixels(bottomMarginPx, view.context)

                // A bottomView whose bottom edge lies below the card's height is being clipped.
                if (newHeight < cardView.bottomView.bottom || exceedBottomMarginHeight) {
                    val params: ViewGroup.LayoutParams = view.layoutParams
                    // Changing a field on the existing params object does not request a layout by
                    // itself, which is why notifyRecyclerViewChanged is called afterwards.
                    params.height = ViewGroup.LayoutParams.MATCH_PARENT

                    notifyRecyclerViewChanged(cardView)
                }
            }
        }

        override fun bind(entity: ProductBaseEntity?) {
            // A null entity binds nothing and leaves the card and its listener as they were.
            entity?.let {
                val data = DisplayItemData(it)
                cardView.bindItem(data)
                // The listener is replaced on every bind, so a recycled card acts on the entity it
                // currently shows.
                ClickHookDispatcher.setOnClickListener(cardView) {
                    // Other ProductBaseEntity subtypes get a listener that does nothing.
                    if (entity is ProductVitaminEntity) {
                        proxy?.handleCompareProductClicked(cardView, entity)
                    }
                }
            }
        }
    }
}

/*
 * Builds view holders for comparison product cards sized so that two fit across the screen.
 * createViewHolder computes one card width and applies it to the card, its item layout, and a
 * square product image. VH binds a DisplayItemData built from each entity and stretches the card
 * to its parent's height after layout when needed. Clicks are forwarded to a lazily resolved
 * CompareProductProxy, but only for ProductVitaminEntity items.
 */
package com.telvilia.mobile.domain.search.presentation.view.widget.compare.viewholderfactory

import android.view.View
import android.view.ViewGroup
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
import com.telvilia.mobile.domain.search.presentation.view.widget.compare.CompareProductCardDoubleView
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.notifyRecyclerViewChanged

class CompareDoubleItemVHFactory : CommonViewHolderFactory<ProductBaseEntity> {
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<ProductBaseEntity> {
        val cardView = CompareProductCardDoubleView(parent.context)
        // Two cards share the screen width with three 16dp gaps around them
        val cardWidth = (DeviceInfoUtil.getScreenWidth(parent.context) - Dp.toPixels(16, parent.context) * 3) / 2
        // As an example, if 16 dp converts to 48 px on a 1080 px screen, the width is (1080 − 144)
        // / 2 = 468 px. Integer division drops any odd pixel.
        cardView.layoutParams = ViewGroup.LayoutParams(cardWidth, ViewGroup.LayoutParams.MATCH_PARENT)

        cardView.findViewById<LinearLayout>(R.id.item_layout)?.apply {
            layoutParams?.width = cardWidth
            layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
        }

        // The image is made square at the card width, and FIT_CENTER keeps the whole picture
        // inside those bounds. If either view id is absent, that step is skipped.
        cardView.findViewById<ImageView>(R.id.productImg)?.apply {
            scaleType = ImageView.ScaleType.FIT_CENTER
            layoutParams?.width = cardWidth
            layoutParams?.height = cardWidth
        }

        return VH(cardView)
    }

    class VH(private val compareProductCardView: CompareProductCardDoubleView) : CommonViewHolder<ProductBaseEntity>(compareProductCardView) {

        /**
         * The proxy is resolved from the module container on first click. If it resolves to null,
         * clicks do nothing.
         */
        private val proxyLazy = createLazy(CompareProductProxy::class, null, null, { findModuleContainer() }, null)

        private fun getProxy(): CompareProductProxy? {
            return proxyLazy.value
        }

        init {
            // This check runs after every layout of the card.
            compareProductCardView.addOnLayoutChangeListener { view: View, _, top, _, bottom, _, _, _, _ ->
                val parent = view.parent as? ViewGroup
                val parentHeight = parent?.height ?: 0
                val height = bottom - top

                // This is true when the parent is measured and the gap between parent and card is
                // under 16 dp. For example, with a parent of 600 px, a card of 570 px and 16 dp =
                // 48 px, the gap is 30 < 48, so the card is stretched. A parent height of 0
                // disables this check.
                val isShortInParent = parentHeight > 0 && parentHeight - height < Dp.toPixels(8 * 2, view.context)

                // A card shorter than its bottomView's bottom edge would cut that view off, so it
                // is also set to MATCH_PARENT and the RecyclerView is notified to lay out again.
                if (height < compareProductCardView.bottomView.bottom || isShortInParent) {
                    view.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                    compareProductCardView.notifyRecyclerViewChanged()
                }
            }
        }

        override fun bindItem(entity: ProductBaseEntity?) {
            // A null entity binds nothing, leaving the previous content and click listener in
            // place.
            entity?.let {
                compareProductCardView.bindItem(DisplayItemData(it))

                ClickHookDispatcher.setOnClickListener(compareProductCardView) {
                    if (entity is ProductVitaminEntity) {
                        getProxy()?.handleCompareProductClicked(compareProductCardView, entity)
                    }
                }
            }
        }
    }
}

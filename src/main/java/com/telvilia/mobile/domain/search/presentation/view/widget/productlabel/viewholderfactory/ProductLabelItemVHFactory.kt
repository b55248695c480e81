/*
 * Builds the product cards of a horizontal list and binds product data to them. createViewHolder
 * sizes each card from the screen width and makes the thumbnail square at that same width. The
 * inner VH fills the card from a ProductBaseEntity and sets a click that navigates for that
 * entity. A layout listener grows the card's height when its bottom view would be clipped.
 */
package com.telvilia.mobile.domain.search.presentation.view.widget.productlabel.viewholderfactory

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.common.module.di.inject
import com.telvilia.mobile.common.module.di.lazyInject
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.widget.commonlist.handler.ListItemEntityNavigator
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.horizontallist.item.ProductLabelCardView
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.notifyRecyclerViewChanged

class ProductLabelItemVHFactory : CommonViewHolderFactory<ProductBaseEntity> {

    override fun createViewHolder(parent: ViewGroup): VH {
        val context = parent.context
        val cardView = ProductLabelCardView(context)
        // Screen width minus three 16dp gaps, divided by 2.6, so about 2.6 cards fit across. For
        // example, a 1080px screen where 16dp is 48px gives (1080 - 144) / 2.6 = 360px.
        val itemWidth = (((DeviceInfoUtil.getScreenWidth(parent.context) - 3 * Dp.toPixels(16, parent.context)) / 2.6).toInt())

        cardView.layoutParams = ViewGroup.LayoutParams(itemWidth, ViewGroup.LayoutParams.MATCH_PARENT)

        val itemLayout = cardView.findViewById<ConstraintLayout>(R.id.item_layout)
        itemLayout?.layoutParams?.width = itemWidth

        val thumbnailImg = cardView.findViewById<ImageView>(R.id.productImg)
        // FIT_CENTER with equal width and height shows the whole image inside a square of
        // itemWidth.
        thumbnailImg?.also { imageView ->
            imageView.scaleType = ImageView.ScaleType.FIT_CENTER
            imageView.layoutParams?.also {
                it.width = itemWidth
                it.height = itemWidth
            }
        }

        return VH(cardView)
    }

    inner class VH(
            private val cardView: ProductLabelCardView
    ) : CommonViewHolder<ProductBaseEntity>(cardView) {
        /**
         * The logger stays lazy and is passed to bindBottomBadge still wrapped in its Lazy.
         */
        private val trackingLoggerLazy: Lazy<TrackingLogger> by lazyInject<TrackingLogger>()
        private val navigatorLazy: Lazy<ListItemEntityNavigator> = inject()

        init {
            cardView.addOnLayoutChangeListener { view: View, _: Int, top: Int, _: Int, bottom: Int, _: Int, _: Int, _: Int, _: Int ->
                val viewHeight = bottom - top
                val viewParent = view.parent
                val parentViewGroup = viewParent as? ViewGroup
                // The height is 0 when the parent is not a ViewGroup or has no height yet, which
                // turns off the gap check below.
                val parentHeight = parentViewGroup?.let { it.height } ?: 0

                // 하단 뷰가 잘리지 않도록 높이 조정
                if (parentHeight > 0 && parentHeight - viewHeight < Dp.toPixels(16, view.context)
                        || (viewHeight < cardView.bottomView.bottom)) {
                    // The new height is the bottom edge of bottomView, and the RecyclerView is
                    // then told the layout changed.
                    view.layoutParams.height = cardView.bottomView.bottom
                    notifyRecyclerViewChanged(cardView)
                }
            }
        }

        private val navigator: ListItemEntityNavigator?
            get() = navigatorLazy.value

        private fun openLanding(entity: ProductBaseEntity, view: View) {
            // Nothing happens when the injected navigator is null.
            navigator?.landing(entity, cardView)
        }

        override fun bind(entity: ProductBaseEntity?) {
            // A null entity leaves the card's contents and click listener as they were.
            if (entity != null) {
                val item = DisplayItemData(entity)
                cardView.bindItem(item)
                cardView.bindBottomBadge(item, trackingLoggerLazy)
                // The listener is set again on each bind, so a click always uses the entity bound
                // last.
                ClickHookDispatcher.setOnClickListener(cardView) { openLanding(entity, it) }
            }
        }
    }
}

/*
 * Creates view holders that show a ProductVitaminEntity in a LighteningExhibitionProductView. Each
 * bind fills the view with the entity, shows its discount bottom badge using the tracking logger,
 * and sends taps through ClickHookDispatcher to the navigator's landing. As a
 * ChronometerSubscriber, the holder passes each tick to the view only while its window is visible.
 * It also runs one tick as soon as it subscribes, so the view updates right away instead of
 * waiting for the next tick.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget.viewholder

import android.view.View
import android.view.ViewGroup
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.event.time.ChronometerSubscriber
import com.telvilia.mobile.common.module.di.lazyInject
import com.telvilia.mobile.commonui.widget.commonlist.handler.ListItemEntityNavigator
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.plp.presentation.view.widget.LighteningExhibitionProductView

class LighteningExhibitionProductVHFactory : CommonViewHolderFactory<ProductVitaminEntity> {

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<ProductVitaminEntity> {
        val view = LighteningExhibitionProductView(parent.context)
        return VH(view)
    }

    private class VH(containerView: ViewGroup) : CommonViewHolder<ProductVitaminEntity>(containerView), ChronometerSubscriber {

        // Both are resolved lazily and stay wrapped in Lazy, the view consumes the logger as Lazy
        private val trackingLogger by lazyInject<TrackingLogger>()
        /**
         * The navigator's Lazy can return null, so a tap does nothing when no navigator is
         * provided.
         */
        private val navigator by lazyInject<ListItemEntityNavigator>()

        override fun subscribeChronometer() {
            super.subscribeChronometer()
            onTick()
        }

        override fun onTick() {
            // Ticks that arrive while the item's window is hidden are dropped, and a later visible
            // tick or a new subscription refreshes the view.
            if (itemView.windowVisibility == View.VISIBLE) {
                (itemView as? LighteningExhibitionProductView)?.onTick()
            }
        }

        override fun bindItem(entity: ProductVitaminEntity?) {
            (itemView as? LighteningExhibitionProductView)?.apply {
                bind(entity)
                showDiscountBottomBadge(DisplayItemData(entity), trackingLogger)
            }

            // The listener is set again on every bind and captures this bind's entity, so a
            // recycled view lands on the item it currently shows.
            ClickHookDispatcher.setOnClickListener(itemView) {
                navigator.value?.landing(entity, itemView)
            }
        }
    }
}

/*
 * Shows a time-limited exhibition product whose remaining-time label is refreshed on each tick of
 * a shared Chronometer. Binding renders the product and its bottom badge, sets a click that sends
 * a LANDING event, and looks up the chronometer from the view's context. Attaching then subscribes
 * to it and refreshes once right away, and detaching unsubscribes. Since the chronometer is
 * assigned only in onBindItem, an attach before any bind subscribes to nothing.
 */
package com.telvilia.mobile.domain.plp.widget.viewholder

import android.view.View
import android.view.ViewGroup
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.event.time.Chronometer
import com.telvilia.mobile.common.event.time.ChronometerProvider
import com.telvilia.mobile.common.event.time.ChronometerSubscriber
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEvent
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.plp.widget.LighteningExhibitionProductView

class LighteningExhibitionProductVHFactory : CommonViewHolderFactory<ProductVitaminEntity> {
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<ProductVitaminEntity> =
        VH(LighteningExhibitionProductView(parent.context))

    private class VH(containerView: ViewGroup) : CommonViewHolder<ProductVitaminEntity>(containerView), ChronometerSubscriber {
        private var chronometer: Chronometer? = null

        private fun onLandingClick(holder: VH, entity: ProductVitaminEntity?, view: View) {
            holder.sendViewEvent(
                ViewEvent.Action.LANDING,
                holder.itemView,
                entity
            )
        }

        override fun onDetached() {
            chronometer?.unsubscribe(this)
        }

        override fun onAttached() {
            chronometer?.also {
                it.subscribe(this)
                // Refreshing at once shows the current remaining time without waiting for the next
                // tick.
                onTick()
            }
        }

        override fun onTick() {
            // Ticks that arrive while the window is not visible leave the label untouched; the
            // refresh on the next attach catches it up.
            if (itemView.windowVisibility == View.VISIBLE) {
                (itemView as LighteningExhibitionProductView).refreshRemainTime()
            }
        }

        override fun onBindItem(item: ProductVitaminEntity?) {
            (itemView as LighteningExhibitionProductView).apply {
                bindItem(item)
                bindBottomBadge(
                    DisplayItemData(item),
                    getEventSender()
                )
                itemView.setOnClickListener { onLandingClick(this@VH, item, it) }
            }

            // This is resolved again on every bind. A context that does not implement
            // ChronometerProvider yields null, and the next attach then subscribes to nothing.
            chronometer = (itemView.context as? ChronometerProvider)?.chronometer
        }
    }
}

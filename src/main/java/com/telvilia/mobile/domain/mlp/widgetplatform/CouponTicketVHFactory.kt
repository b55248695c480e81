/*
 * Builds list view holders that show a coupon ticket and open its landing screen when the coupon
 * is tapped. createViewHolder wraps a fresh CouponTicketView in VH. On each bind, VH logs an
 * impression with the tracking logger and then hands the entity and a click callback to the view.
 * The callback routes through the navigator found in the module container.
 */
package com.telvilia.mobile.domain.mlp.widgetplatform

import android.view.ViewGroup
import com.telvilia.mobile.common.dto.widget.CouponTicketEntity
import com.telvilia.mobile.common.module.di.createLazy
import com.telvilia.mobile.common.module.di.findModuleContainer
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.mlp.interfaces.widget.CommonListEntityNavigator

class CouponTicketVHFactory  : CommonViewHolderFactory<CouponTicketEntity> {

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<CouponTicketEntity> {
        return VH(CouponTicketView(parent.context))
    }

    /**
     * Inner class, so each VH keeps a reference to the factory that created it.
     */
    inner class VH (private val couponView: CouponTicketView): CommonViewHolder<CouponTicketEntity>(couponView) {
        // Resolved lazily from the module container this view holder belongs to
        private val navigatorLazy by lazy {
            // Kotlin lazy delays the createLazy call until the first click reads navigatorLazy,
            // and then caches its result for this holder.
            createLazy(CommonListEntityNavigator::class, null, null, { findModuleContainer() }, null)
        }
        private val trackingLoggerLazy by lazy {
            // The first bindItem reads this, so the logger is resolved at the first bind.
            createLazy(TrackingLogger::class, null, null, { findModuleContainer() }, null)
        }

        private fun navigateToLanding(vh: VH, item: CouponTicketEntity) {
            // When the navigator resolves to null, the tap does nothing.
            vh.navigatorLazy.value?.landing(item, vh.couponView)
        }

        override fun bindItem(item: CouponTicketEntity?) {
            // A null item leaves the view and its click callback as they were, and logs no
            // impression.
            item?.let { entity ->
                ViewEventLogHelper.logImpressionMarking(trackingLoggerLazy.value, itemView, entity)
                couponView.bindEntity(entity) {
                    // Inside this plain lambda, this is the enclosing VH, so the holder's own
                    // navigator and view are used.
                    navigateToLanding(this, entity)
                }
            }
        }
    }
}

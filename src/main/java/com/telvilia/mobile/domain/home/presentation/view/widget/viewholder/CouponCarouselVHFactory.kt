/*
 * Shows a group of coupons as a carousel inside a list. The factory wraps a new CouponCarouselView
 * in VH. On each bind, VH gives the view the item and three lazily resolved dependencies, then
 * logs a view event for the item's logging data through the same tracking logger.
 */
package com.telvilia.mobile.domain.home.presentation.view.widget.viewholder

import android.view.ViewGroup
import com.telvilia.mobile.common.dto.home.coupon.CouponGroupEntity
import com.telvilia.mobile.common.module.di.createLazy
import com.telvilia.mobile.common.module.di.findModuleContainer
import com.telvilia.mobile.commonui.widget.commonlist.handler.BasicNavigator
import com.telvilia.mobile.commonui.widget.commonlist.handler.CarouselLayoutManagerRetainer
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.home.presentation.view.widget.CouponCarouselView

class CouponCarouselVHFactory : CommonViewHolderFactory<CouponGroupEntity> {
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<CouponGroupEntity> {
        val couponCarouselView = CouponCarouselView(parent.context)
        return VH(couponCarouselView)
    }

    class VH(view: CouponCarouselView) :
        CommonViewHolder<CouponGroupEntity>(view) {
        /**
         * Kept as the concrete CouponCarouselView type so bind can be called without casting the
         * generic item view.
         */
        private val couponCarouselView: CouponCarouselView = view

        // Each dependency is resolved lazily from the holder's scoped module container.
        private val navigator: Lazy<BasicNavigator> by lazy {
            createLazy(
                BasicNavigator::class,
                qualifier = null,
                containerProvider = { findModuleContainer() },
                parameters = null
            )
        }
        /**
         * This logger is used twice: the view's bind receives it, and the view-event log below
         * reads it.
         */
        private val trackingLogger: Lazy<TrackingLogger> by lazy {
            createLazy(
                TrackingLogger::class,
                qualifier = null,
                containerProvider = { findModuleContainer() },
                parameters = null
            )
        }
        private val retainer: Lazy<CarouselLayoutManagerRetainer> by lazy {
            createLazy(
                CarouselLayoutManagerRetainer::class,
                qualifier = null,
                containerProvider = { findModuleContainer() },
                parameters = null
            )
        }

        override fun bindItem(item: CouponGroupEntity?) {
            // The view receives the Lazy wrappers rather than their values, so resolving each
            // dependency is left to the view. Only the tracking logger is forced, by the next
            // call.
            couponCarouselView.bind(item, trackingLogger, navigator, retainer)
            // Runs even when item is null, in which case null logging data is passed to the
            // helper.
            ViewEventLogHelper.logViewEvent(
                trackingLogger.value,
                couponCarouselView,
                item?.loggingVO
            )
        }
    }
}

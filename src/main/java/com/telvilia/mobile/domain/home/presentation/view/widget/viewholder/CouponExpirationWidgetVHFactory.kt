/*
 * Builds view holders that show a mixed product group as a coupon widget with a countdown banner.
 * A feature flag, read when each holder is created, picks one of two view implementations. The two
 * holder classes run the same steps. bindItem hides the view on null; otherwise it binds the
 * header, timer, footer and entity, then restores the carousel scroll position. Binding a banner
 * timer stores a deadline and a day unit. onTick uses them to redraw the time left against the
 * current clock.
 */
package com.telvilia.mobile.domain.home.presentation.view.widget.viewholder

import android.view.ViewGroup
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.product.HeaderVO
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity
import com.telvilia.mobile.common.dto.widget.BannerTimerVO
import com.telvilia.mobile.common.dto.widget.ExpirationVO
import com.telvilia.mobile.common.event.time.ChronometerSubscriber
import com.telvilia.mobile.common.module.CommonFeatureFlag
import com.telvilia.mobile.common.module.di.createLazy
import com.telvilia.mobile.common.module.di.findModuleContainer
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.home.presentation.view.widget.CouponExpirationWidgetView
import com.telvilia.mobile.domain.home.presentation.view.widget.CouponExpirationWidgetViewV2
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.units.carousel.ScrollPositionData
import com.telvilia.mobile.rds.units.carousel.ScrollPositionKeeper
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class CouponExpirationWidgetVHFactory : CommonViewHolderFactory<MixedProductGroupEntity> {
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<MixedProductGroupEntity> =
        if (CommonFeatureFlag.isRdsGwMigrationStep1Enabled()) {
            CouponExpirationWidgetVHV2(CouponExpirationWidgetViewV2(parent.context))
        } else {
            CouponExpirationWidgetVH(
                CouponExpirationWidgetView(parent.context)
            )
        }

    private class CouponExpirationWidgetVH(private val couponView: CouponExpirationWidgetView) :
        CommonViewHolder<MixedProductGroupEntity>(couponView), ChronometerSubscriber {
        // Resolved lazily from the holder's scoped module container.
        private val trackingLogger: Lazy<TrackingLogger> by lazy {
            createLazy(
                TrackingLogger::class,
                qualifier = null,
                containerProvider = { findModuleContainer() },
                parameters = null
            )
        }
        /**
         * Treated as an epoch-based deadline, because onTick subtracts the current epoch time from
         * it. While it is ZERO, the remainder is negative and onTick draws nothing.
         */
        private var expirationMillis: Duration = Duration.ZERO
        /**
         * Keeps the unit from an earlier bind when a new timer carries no dayUnit.
         */
        private var dayUnit: String = ""
        private var restorePositionListener: ScrollPositionKeeper.OnRestorePositionListener? = null

        private fun bindScrollPosition(item: CommonListEntity?, listener: ScrollPositionKeeper.OnRestorePositionListener?) {
            // The safe cast passes null when the item does not implement ScrollPositionData.
            couponView.restoreScrollPosition(item as? ScrollPositionData, listener)
        }

        private fun hideView() {
            couponView.setGone()
        }

        private fun bindHeader(header: HeaderVO?) {
            couponView.setHeader(header)
        }

        private fun updateTimer(item: BannerTimerVO) {
            // Replaces the deadline on every bind that has a timer, so a recycled holder does not
            // count down to the previous item's expiry.
            expirationMillis = ExpirationVO.resolveDeadlineDuration(item.expiration, Duration.ZERO)
            dayUnit = item.dayUnit ?: dayUnit
        }

        override fun onTick() {
            // Example: a deadline of 1,000,000 ms and a current time of 940,000 ms give 60 s
            // remaining. Once the current time reaches the deadline, the result is zero or
            // negative and the last drawn value is left as it was.
            val remainingTime = expirationMillis - System.currentTimeMillis().toDuration(DurationUnit.MILLISECONDS)
            if (remainingTime > Duration.ZERO) {
                couponView.showBannerTimer(remainingTime, dayUnit)
            }
        }

        override fun bindItem(item: MixedProductGroupEntity?) {
            // Returns before header, timer, footer or scroll state are touched, so those keep
            // whatever the last non-null bind set.
            if (item == null) {
                hideView()
                return
            }
            item.header?.run {
                bindHeader(this)
                // The timer is only read from the header, so an item without a header starts no
                // countdown.
                bannerTimer?.run {
                    couponView.setTimer(this)
                    updateTimer(this)
                    // Draws the countdown at once instead of waiting for the next tick.
                    onTick()
                }
            }

            item.footer?.run {
                couponView.setFooter(this)
            }

            // Reading value resolves the tracking logger on the first bind that reaches here.
            couponView.bindEntity(item, trackingLogger.value)
            this@CouponExpirationWidgetVH.bindScrollPosition(item, restorePositionListener)
        }
    }

    /**
     * Same steps as CouponExpirationWidgetVH but bound to the V2 view. The two classes share no
     * code, so an edit to timer or bind logic in one is not picked up by the other.
     */
    private class CouponExpirationWidgetVHV2(private val couponView: CouponExpirationWidgetViewV2) :
        CommonViewHolder<MixedProductGroupEntity>(couponView), ChronometerSubscriber {
        // Resolved lazily from the holder's scoped module container.
        private val trackingLogger: Lazy<TrackingLogger> by lazy {
            createLazy(
                TrackingLogger::class,
                qualifier = null,
                containerProvider = { findModuleContainer() },
                parameters = null
            )
        }
        private var expirationMillis: Duration = Duration.ZERO
        private var dayUnit: String = ""
        private var restorePositionListener: ScrollPositionKeeper.OnRestorePositionListener? = null

        private fun bindScrollPosition(item: CommonListEntity?, listener: ScrollPositionKeeper.OnRestorePositionListener?) {
            couponView.restoreScrollPosition(item as? ScrollPositionData, listener)
        }

        private fun hideView() {
            couponView.setGone()
        }

        private fun bindHeader(header: HeaderVO?) {
            couponView.setHeader(header)
        }

        private fun updateTimer(item: BannerTimerVO) {
            // Same deadline replacement as in the first holder; onTick below depends on it being
            // epoch-based.
            expirationMillis = ExpirationVO.resolveDeadlineDuration(item.expiration, Duration.ZERO)
            dayUnit = item.dayUnit ?: dayUnit
        }

        override fun onTick() {
            // Same arithmetic as the first holder: the deadline minus the current epoch time,
            // drawn only while positive.
            val remainingTime = expirationMillis - System.currentTimeMillis().toDuration(DurationUnit.MILLISECONDS)
            if (remainingTime > Duration.ZERO) {
                couponView.showBannerTimer(remainingTime, dayUnit)
            }
        }

        override fun bindItem(item: MixedProductGroupEntity?) {
            // A null item only hides the V2 view; the header, timer and scroll state keep their
            // previous values.
            if (item == null) {
                hideView()
                return
            }
            item.header?.run {
                bindHeader(this)
                bannerTimer?.run {
                    couponView.setTimer(this)
                    updateTimer(this)
                    onTick()
                }
            }

            item.footer?.run {
                couponView.setFooter(this)
            }

            couponView.bindEntity(item, trackingLogger.value)
            this@CouponExpirationWidgetVHV2.bindScrollPosition(item, restorePositionListener)
        }
    }
}

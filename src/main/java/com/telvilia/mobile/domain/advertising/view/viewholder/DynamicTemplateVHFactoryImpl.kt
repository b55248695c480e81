/*
 * Builds view holders for dynamic-template ad entities, each wrapping a new
 * DcoHorizontalScrollContainerView whose content is driven by a DcoViewManager taken from the host
 * activity's Hilt entry point. The factory passes its initialFlag, and through the two-argument
 * overload a keepState value, into each holder, which forwards them to DcoViewManager.initData. On
 * every bind the holder asks an injected CarouselLayoutManagerRetainer whether the previous and
 * new entity allow keeping the layout. If they do, it records the horizontal scroll state before
 * rebinding and reapplies it afterward; otherwise it resets to the start.
 */
package com.telvilia.mobile.domain.advertising.view.viewholder

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.telvilia.mobile.common.module.di.lazyInject
import com.telvilia.mobile.commonui.widget.ad.DcoHorizontalScrollContainerView
import com.telvilia.mobile.commonui.widget.commonlist.handler.CarouselLayoutManagerRetainer
import com.telvilia.mobile.commonui.widget.commonlist.handler.InjectedImageLoadRequesterProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.advertising.AdvertisingActivityEntryPoint
import com.telvilia.mobile.domain.advertising.AdvertisingSingletonEntryPoint
import com.telvilia.mobile.domain.advertising.common.abtest.AdvertisingABTest
import com.telvilia.mobile.domain.advertising.common.scopedmodule.DcoNavigator
import com.telvilia.mobile.domain.advertising.dto.DynamicTemplateEntity
import com.telvilia.mobile.domain.advertising.view.widget.DcoViewManager
import com.telvilia.mobile.foundation.util.view.ActivityUtil

import dagger.hilt.android.EntryPointAccessors

class DynamicTemplateVHFactoryImpl: CommonViewHolderFactory<DynamicTemplateEntity>, DynamicTemplateVHFactory {
    /**
     * Set to false in init and handed to every holder; the shown code never changes it afterward.
     */
    private var initialFlag: Boolean?
    lateinit var abTest: AdvertisingABTest

    init {
        initialFlag = false
    }

    private class VH(containerView: ViewGroup,
             initialFlag: Boolean?,
             shouldRetain: Boolean = false) : CommonViewHolder<DynamicTemplateEntity>(containerView) {

        /**
         * Entity from the previous bind, compared with the next one to decide whether scroll state
         * may carry over; null before the first bind.
         */
        private var boundEntity: DynamicTemplateEntity? = null
        /**
         * First visible adapter position and the pixel offset into that item, read from the old
         * content and replayed after rebinding.
         */
        private var scrollPosition = 0
        private var scrollOffset = 0

        private val carouselRetainerLazy by lazyInject<CarouselLayoutManagerRetainer?>()
        private var initialFlag: Boolean? = false
        private var dcoViewManager: DcoViewManager? = null
        private val trackingLoggerLazy by lazyInject<TrackingLogger?>()
        private val dcoNavigatorLazy by lazyInject<DcoNavigator?>()
        private val imageLoadRequesterLazy by lazyInject<InjectedImageLoadRequesterProxy?>()
        private lateinit var abTest: AdvertisingABTest

        /**
         * Applies the same saved state to every visible inner list: the position first, then the
         * pixel remainder if there is one.
         */
        private fun restoreScrollPosition() {
            (itemView as? DcoHorizontalScrollContainerView)?.recyclerViewList?.forEach { dcoRecyclerView ->
                if (dcoRecyclerView.visibility == View.VISIBLE) {
                    dcoRecyclerView.scrollToPosition(scrollPosition)
                    if (scrollOffset != 0) {
                        // Apply the pixel offset once the position scroll has been laid out
                        dcoRecyclerView.postDelayed({
                            dcoRecyclerView.scrollBy(scrollOffset, 0)
                        }, 50)
                    }
                }
            }
        }

        /**
         * Only visible inner lists with a LinearLayoutManager are read; when several are visible,
         * the last one visited overwrites the earlier values.
         */
        private fun saveScrollState() {
            (itemView as? DcoHorizontalScrollContainerView)?.recyclerViewList?.forEach { dcoRecyclerView ->
                if (dcoRecyclerView.visibility == View.VISIBLE) {
                    (dcoRecyclerView.layoutManager as? LinearLayoutManager)?.apply {
                        scrollPosition = findFirstVisibleItemPosition()
                        // Measures how far the first laid-out child has slid past the left
                        // padding, e.g. paddingLeft 16 and child left -24 give 40, later replayed
                        // as scrollBy(40, 0); with no child the offset is 0.
                        scrollOffset = dcoRecyclerView.getChildAt(0)?.let {
                            dcoRecyclerView.paddingLeft - it.left
                        } ?: 0
                    }
                }
            }
        }

        /**
         * False when no retainer is injected, when it is disabled, or when it rejects the pair.
         */
        private fun isLayoutRetainable(previous: DynamicTemplateEntity?, next: DynamicTemplateEntity?): Boolean {
            return carouselRetainerLazy.value.let {
                it != null && it.isEnable && it.shouldRetainLayoutManager(previous, next)
            }
        }

        override fun onRecycle() {
            super.onRecycle()
            dcoViewManager?.onUnbind()
        }

        /**
         * Cancels the manager's add-to-cart handler before the base class unsubscribes.
         */
        override fun unsubscribeChronometer() {
            dcoViewManager?.cancelAddToCartHandler()
            super.unsubscribeChronometer()
        }

        override fun bindItem(entity: DynamicTemplateEntity?) {
            // Must run before boundEntity and the view content change, because saveScrollState
            // reads the old layout.
            val isRecyclable = isLayoutRetainable(boundEntity, entity)
            if (isRecyclable) saveScrollState() else {
                scrollPosition = 0
                scrollOffset = 0
            }
            boundEntity = entity
            dcoViewManager?.bindData(entity)
            // A list at position 0 with no positive offset is left as bindData laid it out.
            if (isRecyclable && (scrollPosition > 0 || scrollOffset > 0)) {
                restoreScrollPosition()
            }
        }

        init {
            // Without an activity context no manager is created, and every dcoViewManager?. call
            // in this holder does nothing.
            ActivityUtil.findActivity(itemView.context)?.also {
                val dcoViewManager = EntryPointAccessors.fromActivity(
                    it, AdvertisingActivityEntryPoint::class.java
                ).dcoViewManager
                dcoViewManager.initData(
                    containerView,
                    initialFlag ?: false,
                    shouldRetain,
                    imageLoadRequesterLazy
                )
                this.dcoViewManager = dcoViewManager
            }
            itemView.context.applicationContext?.also {
                abTest = EntryPointAccessors.fromApplication(
                    it.applicationContext, AdvertisingSingletonEntryPoint::class.java
                ).advertisingABTest
            }
            // The tracking logger and navigator are attached only after initData, and only when a
            // manager was obtained.
            dcoViewManager?.apply {
                initTrackingLogger(trackingLoggerLazy)
                initDcoNavigator(dcoNavigatorLazy)
            }
            // The constructor parameter shadows the field, so this. is needed to store it.
            this.initialFlag = initialFlag
        }
    }

    /**
     * This overload leaves shouldRetain at its default of false.
     */
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<out DynamicTemplateEntity?> {
        return VH(DcoHorizontalScrollContainerView(parent.context), initialFlag)
    }

    /**
     * keepState becomes the holder's shouldRetain, which is forwarded to initData.
     */
    override fun createViewHolder(parent: ViewGroup, keepState: Boolean): CommonViewHolder<out DynamicTemplateEntity?> {
        return VH(DcoHorizontalScrollContainerView(parent.context), initialFlag, keepState)
    }
}

/*
 * Connects a screen's lifecycle to viewable-impression logging. It owns a ViewableItemProviderV3,
 * which emits visible item info, and a ViewableImpressionLoggerV3, which times and logs that info;
 * startWatching links the two. initLifecycleOwner must run first, because every emit call is
 * dropped unless the stored owner is at least STARTED. The lifecycle callbacks refresh the
 * provider on pause and resume, reset timers on start, flush pending logs on stop, and flush and
 * release everything on destroy.
 */
package com.telvilia.mobile.domain.advertising.logger.viewable

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.ads.dco.core.Dco
import com.telvilia.mobile.common.wrapper.AdBatchLoggerWrapper
import com.telvilia.mobile.common.wrapper.ViewableImpressionWrapper
import com.telvilia.mobile.commonui.widget.ad.DcoHorizontalScrollContainerView
import com.telvilia.mobile.commonui.widgetplatform.ModularWidgetFactory
import com.telvilia.mobile.domain.advertising.common.abtest.AdvertisingABTest
import com.telvilia.mobile.domain.advertising.logger.AdUELogger
import com.telvilia.mobile.domain.advertising.logger.AdUELoggerImpl
import com.telvilia.mobile.domain.advertising.logger.ImageEnlargementLogger
import com.telvilia.mobile.domain.advertising.logger.UEDuplicate
import java.lang.ref.WeakReference

class ViewableImpressionLogManagerImpl
(viewableImpressionWrapper: ViewableImpressionWrapper,
        private val advertisingABTest: AdvertisingABTest,
        private val adBatchLoggerWrapper: AdBatchLoggerWrapper,
        private val adUELogger: AdUELogger,
        private val ueDuplicate: UEDuplicate,
        private val imageEnlargementLogger: ImageEnlargementLogger)
    : ViewableImpressionLogManager, LifecycleObserver {

    // Set by initLifecycleOwner. While it is null, emitRecyclerView, emitVisibleItem and
    // emitVisibleItemList do nothing.
    private var lifecycleOwner: LifecycleOwner? = null

    private val viewableItemProvider = ViewableItemProviderV3()

    private val viewableImpressionLogger = ViewableImpressionLoggerV3(viewableImpressionWrapper, ueDuplicate)

    // Held weakly so the manager does not keep the activity alive. It is set only when the
    // fragment's activity class name is MainActivity, and it is used to release the Dco pool on
    // destroy.
    private var weakActivity: WeakReference<FragmentActivity>? = null

    // Null listeners are ignored. Added listeners are called by the logger each time it sends a
    // viewed log.
    override fun addOnVisibleItemViewedListener(listener: OnVisibleItemViewedListener?) {
        listener?.let {
            viewableImpressionLogger.addListener(listener)
        }
    }

    override fun emitRecyclerView(force: Boolean, autoRefresh: Boolean) {
        // The STARTED check keeps the provider from refreshing while the screen is stopped.
        if (lifecycleOwner?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.STARTED) == true) {
            viewableItemProvider.refresh(force, autoRefresh)
        }
    }

    override fun emitVisibleItem(parent: View, target: View, coverViews: List<View>?, viewedLog: String?) {
        // An item without a viewed log has nothing to report, so it never reaches the provider.
        if (viewedLog == null) {
            return
        }
        if (lifecycleOwner?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.STARTED) == true) {
            val item = attachInfo(target, parent, viewedLog, coverViews)
            viewableItemProvider.emitVisibleItem(item)
        }
    }

    override fun emitVisibleItemList(visibleItemInfoList: List<VisibleItemInfo>) {
        if (lifecycleOwner?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.STARTED) == true) {
            viewableItemProvider.emitVisibleItems(visibleItemInfoList)
        }
    }

    override fun initLifecycleOwner(lifecycleOwner: LifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner
        viewableImpressionLogger.lifecycleOwner = lifecycleOwner
        // Registering here makes the annotated methods below, and adUELogger, receive this owner's
        // lifecycle events.
        this.lifecycleOwner?.lifecycle?.addObserver(this)
        this.lifecycleOwner?.lifecycle?.addObserver(adUELogger)
        if (lifecycleOwner is Fragment) {
            val activity = lifecycleOwner.activity

            // The elvis to false turns a null activity into a no-op, so the activity!! below only
            // runs on a non-null activity.
            if (activity?.let { ModularWidgetFactory.getClassName(it) == "MainActivity" } ?: false) {
                weakActivity = WeakReference(activity)
                Dco.warmUp(activity!!)
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    override fun onDestroy() {
        // Flush before release, because release clears the item map that flushLoggable reads.
        viewableImpressionLogger.flushLoggable()
        viewableImpressionLogger.release()
        viewableItemProvider.cancelPending()
        weakActivity?.get()?.let {
            Dco.releasePool(it)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    override fun onPause() {
        // Pause and resume both force a provider refresh with the same arguments.
        viewableItemProvider.refresh(true, true, true)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        viewableItemProvider.refresh(true, true, true)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    override fun onStart() {
        // Zeroes the start times of items still being tracked, so time spent stopped is not added
        // to exposure or viewed time.
        viewableImpressionLogger.resetStartTimes()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    override fun onStop() {
        // Order matters here. flushHidden first sends viewed items and marks them sent, so
        // flushLoggable(true) then skips them. It sends the remaining updated partial times
        // without marking them sent, so those items can still be logged later.
        viewableImpressionLogger.flushHidden()
        viewableImpressionLogger.flushLoggable(true)
        if (adBatchLoggerWrapper.isBatchLoggerEnable) {
            adBatchLoggerWrapper.flushLogsV2()
        }
        imageEnlargementLogger.sendLogging()
    }

    override fun registerViewableItemSource(recyclerView: RecyclerView) {
        // Only AdUELoggerImpl gets the RecyclerView attached; any other AdUELogger receives
        // nothing from this overload.
        val logger = adUELogger
        if (logger is AdUELoggerImpl) {
            logger.attachRecyclerView(recyclerView)
        }
        viewableItemProvider.bindRecyclerView(recyclerView)
    }

    override fun unregisterViewableItemSource(view: DcoHorizontalScrollContainerView) {
        viewableItemProvider.unbindDcoContainer(view)
    }

    override fun updateStartViewedTime() {
        viewableImpressionLogger.resetStartTimes()
    }

    override fun registerViewableItemSource(view: DcoHorizontalScrollContainerView) {
        viewableItemProvider.bindDcoContainer(view)
        (adUELogger as? AdUELoggerImpl)?.registerView(view)
    }

    override fun registerViewableItemSource(view: DcoHorizontalScrollContainerView, recyclerView: RecyclerView, coverViews: List<View>?) {
        viewableItemProvider.bindDcoRecyclerViews(view, recyclerView, coverViews)
        val logger = adUELogger
        if (logger is AdUELoggerImpl) {
            logger.attachRecyclerView(recyclerView)
        }
        adUELogger.registerView(view)
        // A null coverViews list becomes an empty list, so the UE logger always receives a list.
        adUELogger.updateCoverView(coverViews ?: emptyList())
    }

    override fun startWatching(view: RecyclerView?) {
        view?.let {
            viewableItemProvider.bindRecyclerView(it)
        }
        // Uses a 0.5 ratio, so an item counts as viewable once at least half its area is
        // uncovered. This runs even when view is null.
        viewableImpressionLogger.attachSubject(0.5f, viewableItemProvider.visibleItemInfoSubject)
        view?.let {
            val logger = adUELogger
            if (logger is AdUELoggerImpl) {
                logger.attachRecyclerView(it)
            }
            adUELogger.registerView(it, null)
        }
    }
}

/*
 * Measures frame rendering per screen by following activity and fragment lifecycles and
 * RecyclerView scrolling, then sends one metric event per tracing session. A session opens on
 * activity resume or on attach of an in-package fragment, and it closes on activity pause or
 * fragment detach. The tracing flag turns repeated starts and stops into no-ops. While tracing,
 * each change of scroll phase takes the aggregator's total-duration histogram, files it under the
 * phase that just ended and restarts measurement. Stopping files the last histogram, builds a
 * report from collectData, sends it if valid and clears the shared state kept in this singleton.
 */
package com.telvilia.mobile.monitoring.metric.frame

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.util.SparseIntArray
import android.view.View
import android.view.ViewGroup
import androidx.core.app.FrameMetricsAggregator
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.foundation.util.device.NetworkInfoUtil
import com.telvilia.mobile.monitoring.crash.AmpInfoCollector
import com.telvilia.mobile.monitoring.event.AmpEvent
import com.telvilia.mobile.monitoring.metric.frame.data.FrameData
import com.telvilia.mobile.monitoring.metric.frame.data.FrameMetricCollectData
import com.telvilia.mobile.monitoring.metric.frame.data.FrameMetricReportData
import com.telvilia.mobile.monitoring.metric.frame.data.accumulateHistogram
import com.telvilia.mobile.monitoring.metric.frame.event.RecyclerViewScrollListener
import com.telvilia.mobile.monitoring.schema.FrameRenderingMetric
import java.lang.ref.WeakReference
import java.util.Stack
import java.util.concurrent.atomic.AtomicReference

object FrameMetricsTrace: Application.ActivityLifecycleCallbacks, ScrollStateChange {

    /**
     * Read into each report and reset after each session ends.
     */
    private var screenTypeProvider: ScreenTypeProvider? = null
    private val frameMetricsAggregator: FrameMetricsAggregator = FrameMetricsAggregator()
    /**
     * Phase the next histogram is filed under; onChange flushes before updating it, so frames
     * count toward the phase that produced them.
     */
    private var scrollState: ScrollState = ScrollState.IDLE
    /**
     * Accumulates histograms and counters across a whole session until stopCollection builds the
     * report and resets it.
     */
    private val collectData: FrameMetricCollectData = FrameMetricCollectData()
    /**
     * Guards start and stop so that overlapping events, such as activity resume followed by
     * fragment attach, open only one session.
     */
    private var tracing: Boolean = false
    /**
     * Holds the latest resumed activity weakly so this singleton does not keep it alive.
     */
    private val activityRef = AtomicReference<WeakReference<Activity?>>(WeakReference(null))
    /**
     * Set on each resume; while it is null, isOutsidePackage treats every fragment as inside the
     * package.
     */
    private var packageName: String? = null

    /**
     * Hooks the lifecycle callbacks below into the application's activities.
     */
    fun register(application: Application) {
        application.registerActivityLifecycleCallbacks(this)
    }

    /**
     * The fragment name is read before stopping, so the report names the topmost in-package
     * fragment still present.
     */
    override fun onActivityPaused(activity: Activity) {
        val fragmentName = getFragmentName(activity)
        stopCollection(activity, fragmentName)
    }

    /**
     * The activity is stored before starting, so later flushes and the network lookup in
     * sendReport can use it.
     */
    override fun onActivityResumed(activity: Activity) {
        activityRef.set(WeakReference(activity))
        packageName = activity.application.packageName
        startCollection(activity)
    }

    /**
     * Attaches scroll listeners to RecyclerViews already in the activity's view tree.
     */
    override fun onActivityStarted(activity: Activity) {
        val rootView = activity.window.decorView.rootView
        registerScrollListeners(rootView)
    }

    /**
     * Passing false limits the callbacks to fragments of this manager and leaves out nested child
     * fragments.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (activity is FragmentActivity) {
            activity.supportFragmentManager.registerFragmentLifecycleCallbacks(fragmentCallbacks, false)
        }
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    /**
     * Only real transitions act: a repeated IDLE or SCROLL is ignored, so one flush happens when
     * scrolling starts and another when it stops.
     */
    override fun onChange(state: ScrollState) {
        when(state) {
            ScrollState.IDLE -> {
                if (scrollState == ScrollState.SCROLL) {
                    // Flushes before switching, so frames up to now are filed as scroll frames.
                    flushFrameMetrics()
                    scrollState = ScrollState.IDLE
                }
            }
            ScrollState.SCROLL -> {
                if (scrollState == ScrollState.IDLE) {
                    // Flushes before switching, so frames up to now are filed as idle frames.
                    flushFrameMetrics()
                    scrollState = ScrollState.SCROLL
                }
            }
        }
    }

    // Fragments whose class name does not contain the app's package name are ignored.
    private fun isOutsidePackage(fragment: Fragment): Boolean {
        // For example, with package a.b, x.y.MapFragment is excluded and a.b.ui.HomeFragment is
        // kept.
        return packageName?.let { !fragment.javaClass.name.contains(it) } ?: false
    }

    fun setScreenTypeProvider(screenTypeProvider: ScreenTypeProvider?) {
        this.screenTypeProvider = screenTypeProvider
    }

    /**
     * Cuts the session at a scroll boundary: it files the histogram so far, then measures again on
     * the current activity; it does nothing when not tracing or when the activity is gone.
     */
    private fun flushFrameMetrics() {
        val activity = getCurrentActivity()
        if (activity == null || !tracing) {
            return
        }
        // Index 0 of the returned array is the total-duration histogram; a null array or entry
        // records nothing.
        frameMetricsAggregator.stop()?.apply {
            this[0]?.apply {
                recordHistogram(this)
            }
        }
        // Clears the collected histograms so the next measurement starts counting from zero.
        frameMetricsAggregator.reset()
        if (frameMetricsAggregator.metrics?.isNotEmpty() == true) {
            frameMetricsAggregator.add(activity)
        }
    }

    /**
     * Later calls while a session is open keep the first start time.
     */
    private fun startCollection(activity: Activity) {
        if (tracing) {
            return
        }
        tracing = true
        // isValidReport later needs at least 1000 ms between this and the end time.
        collectData.traceStartTime = System.currentTimeMillis()
        if (frameMetricsAggregator.metrics?.isNotEmpty() == true) {
            frameMetricsAggregator.add(activity)
        }
    }

    /**
     * Order matters: the last histogram is filed before the end time is taken and the report is
     * built, and collectData is cleared only after sending.
     */
    private fun stopCollection(activity: Activity, fragmentName: String?) {
        if (!tracing) {
            return
        }
        tracing = false
        frameMetricsAggregator.stop()?.apply {
            this[0]?.apply {
                recordHistogram(this)
            }
        }
        frameMetricsAggregator.reset()
        // The next session starts as idle even if this one ended mid-scroll.
        scrollState = ScrollState.IDLE
        collectData.traceEndTime = System.currentTimeMillis()
        val reportData = collectData.buildReport()
        sendReport(reportData, activity, fragmentName)
        collectData.reset()
        // Cleared after sending, so the label does not carry into the next screen's report.
        screenTypeProvider?.resetScreenType()
    }

    /**
     * Each histogram is added twice: once to the session totals and once to the bucket of the
     * current scroll phase.
     */
    private fun recordHistogram(frameHistogram: SparseIntArray) {
        val data = computeFrameData(frameHistogram)
        collectData.totalFrameDurations.accumulateHistogram(frameHistogram)
        when(scrollState) {
            ScrollState.IDLE -> {
                collectData.idleFrames.add(data)
                collectData.idleFrameDurations.accumulateHistogram(frameHistogram)
            }
            ScrollState.SCROLL -> {
                collectData.scrollFrames.add(data)
                collectData.scrollFrameDurations.accumulateHistogram(frameHistogram)
            }
        }
    }

    // Frames over 16 ms count as slow, frames over 700 ms as frozen.
    private fun computeFrameData(frameHistogram: SparseIntArray): FrameData {
        var totalFrames = 0L
        var slowFrames = 0L
        var frozenFrames = 0L
        for (i in 0 until frameHistogram.size()) {
            val duration = frameHistogram.keyAt(i)
            val count = frameHistogram.valueAt(i)
            totalFrames += count
            // Histogram keys are frame durations in ms and values are counts, so key 20 with count
            // 3 adds 60 ms, 3 frames and 3 slow frames, and no frozen frames.
            val totalRenderingTime = duration * count
            if (duration > 16) {
                slowFrames += count
            }

            // Any frozen frame is also counted as slow, because every duration over 700 is also
            // over 16.
            if (duration > 700) {
                frozenFrames += count
            }
            // Rendering time goes to the session total and to the current phase, beside the counts
            // returned in FrameData.
            collectData.totalRenderingTime += totalRenderingTime
            when(scrollState) {
                ScrollState.IDLE -> {
                    collectData.idleRenderingTime += totalRenderingTime
                }
                ScrollState.SCROLL -> {
                    collectData.scrollRenderingTime += totalRenderingTime
                }
            }
        }
        return FrameData(totalFrames, slowFrames, frozenFrames)
    }

    /**
     * Rejects sessions with no average, a negative average, or a span under one second; for
     * example, start 5000 and end 5800 give 800 ms and nothing is sent.
     */
    private fun isValidReport(reportData: FrameMetricReportData): Boolean {
        return reportData.averageTotalRenderingTime != null
                && reportData.averageTotalRenderingTime.toInt() >= 0
                && reportData.traceEndTime - reportData.traceStartTime >= 1000
    }

    private fun sendReport(reportData: FrameMetricReportData, activity: Activity, fragmentName: String?) {
        // Invalid sessions are dropped silently, but stopCollection still clears the data
        // afterward.
        if (!isValidReport(reportData)) {
            return
        }

        // Frame counts are converted to Double and averages to Long, and a missing average stays
        // null.
        val builder = FrameRenderingMetric.Builder()
            .a(packageName)
            .d(Build.MODEL)
            .c(AmpInfoCollector.getBuildType().toString())
            .q("ANDROID")
            .y(AmpInfoCollector.getUserAgent())
            .r(buildScreenName(activity, fragmentName))
            .s(fragmentName)
            .t(screenTypeProvider?.getScreenType())
            .B(reportData.totalFrameData.totalFrames.toDouble())
            .D(reportData.totalFrameData.slowFrames.toDouble())
            .C(reportData.totalFrameData.frozenFrames.toDouble())
            .o(reportData.isTotalSlow)
            .n(reportData.isTotalFrozen)
            .A(reportData.averageTotalRenderingTime?.toLong())
            .g(reportData.idleFrameData.totalFrames.toDouble())
            .i(reportData.idleFrameData.slowFrames.toDouble())
            .h(reportData.idleFrameData.frozenFrames.toDouble())
            .k(reportData.isIdleSlow)
            .j(reportData.isIdleFrozen)
            .f(reportData.averageIdleRenderingTime?.toLong())
            .v(reportData.scrollFrameData.totalFrames.toDouble())
            .x(reportData.scrollFrameData.slowFrames.toDouble())
            .w(reportData.scrollFrameData.frozenFrames.toDouble())
            .m(reportData.isScrollSlow)
            .l(reportData.isScrollFrozen)
            .u(reportData.averageScrollRenderingTime?.toLong())
            .z(reportData.traceStartTime)
            .e(reportData.traceEndTime)
            .p(NetworkInfoUtil.getNetworkType(getCurrentActivity()))
        // The built metric and the getMemberSrl value are passed to a new EventSender.
        AmpEvent.EventSender()
            .d(builder.b())
            .c(AmpInfoCollector.getMemberSrl())
            .b()
    }

    /**
     * For example, localClassName ui.MainActivity with fragment HomeFragment gives
     * ui.MainActivity(HomeFragment), and with no fragment it gives ui.MainActivity.
     */
    private fun buildScreenName(activity: Activity, fragmentName: String?): String {
        return "${activity.localClassName}${fragmentName?.let { "($it)" } ?: ""}"
    }

    /**
     * Null before any resume or once the last resumed activity has been collected.
     */
    private fun getCurrentActivity(): Activity? {
        return activityRef.get().get()
    }

    /**
     * Returns null for activities that are not a FragmentActivity or have no in-package fragment.
     */
    private fun getFragmentName(activity: Activity): String? {
        if (activity is FragmentActivity) {
            val fragments = activity.supportFragmentManager.fragments
            // Topmost fragment that belongs to the app's package.
            return fragments.lastOrNull { fragment -> !isOutsidePackage(fragment) }?.javaClass?.simpleName
        }
        return null
    }

    /**
     * Fragment transitions can also open and close sessions, so swapping fragments in one activity
     * gives separate reports.
     */
    private val fragmentCallbacks = object : FragmentManager.FragmentLifecycleCallbacks() {

        override fun onFragmentAttached(fm: FragmentManager, fragment: Fragment, context: Context) {
            super.onFragmentAttached(fm, fragment, context)
            if (isOutsidePackage(fragment)) { return }
            // Nothing starts if the fragment has no activity.
            startCollection(fragment.activity ?: return)
        }

        override fun onFragmentDetached(fm: FragmentManager, fragment: Fragment) {
            super.onFragmentDetached(fm, fragment)
            if (isOutsidePackage(fragment)) { return }
            // The stop is skipped when there is no activity or it is finishing; otherwise the
            // detached fragment's simple name is reported.
            stopCollection(fragment.activity?.takeUnless { it.isFinishing } ?: return, fragment.javaClass.simpleName)
        }

        override fun onFragmentViewCreated(fm: FragmentManager, fragment: Fragment, v: View, savedInstanceState: Bundle?) {
            super.onFragmentViewCreated(fm, fragment, v, savedInstanceState)
            if (isOutsidePackage(fragment)) { return }
            // Scans the new fragment view, so RecyclerViews inside it report scroll changes.
            registerScrollListeners(v)
        }
    }

    /**
     * Walks the tree depth-first with an explicit stack and does not descend into a RecyclerView;
     * every RecyclerView found gets a new listener, so a view scanned twice gets two.
     */
    private fun registerScrollListeners(rootView: View): RecyclerView? {
        val rectifyQueue = Stack<View>()
        rectifyQueue.add(rootView)
        while (!rectifyQueue.isEmpty()) {
            val currentView = rectifyQueue.pop()
            if (currentView is RecyclerView) {
                // Passes this object as the ScrollStateChange to notify.
                currentView.addOnScrollListener(RecyclerViewScrollListener(this))
            }
            else if (currentView is ViewGroup) {
                repeat(currentView.childCount) {
                    rectifyQueue.push(currentView.getChildAt(it))
                }
            }
        }

        return null
    }
}

/*
 * Times one item view's exposure: schedule stamps a start time and posts a delayed check on the
 * view, and check notifies the listener once if at least exposureDurationMillis has elapsed, then
 * always releases the callback, view and listener.
 */
package com.telvilia.mobile.domain.livestream.log.exposure

import android.view.View

class InExposureData(
    /** 监控的View */
    private var view: View?,
    /** 监控的View的position */
    val position: Int,
    /** 监控View的曝光时长，单位MS */
    private val exposureDurationMillis: Long,
    private val fromScroll: Boolean,
    private var listener: ExposureStateChangeListener?
) {

    private var startTimeMillis: Long = 0L
    private var pendingCheck: Runnable? = null
    private var exposed: Boolean = false

    fun cancel() {
        pendingCheck?.let {
            view?.removeCallbacks(it)
        }
        view = null
        listener = null
        pendingCheck = null
    }

    fun check() {
        if (exposed) {
            cancel()
            return
        }
        // Called early, e.g. 200 ms in with a 500 ms duration, the item is dropped unreported.
        val elapsed = System.currentTimeMillis() - startTimeMillis
        if (elapsed >= exposureDurationMillis) {
            listener?.onExposure(position, fromScroll)
            exposed = true
            cancel()
        } else {
            cancel()
        }
    }

    fun schedule() {
        startTimeMillis = System.currentTimeMillis()
        val runnable = CheckExposureRunnable(this)
        pendingCheck = runnable
        // The extra 10 ms keeps elapsed at or above the duration when this post runs.
        view?.postDelayed(runnable, exposureDurationMillis + 10L)
    }

    class CheckExposureRunnable(private val exposureData: InExposureData) : Runnable {
        override fun run() {
            exposureData.check()
        }
    }

    companion object
}

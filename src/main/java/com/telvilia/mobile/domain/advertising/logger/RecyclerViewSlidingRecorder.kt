/*
 * Watches a RecyclerView to report how long the list has been idle and whether the last tap
 * followed a slide. The scroll listener is always registered, and the touch listener is added
 * inside the DcoRollback.invoke block. Each scroll state change records the time and the new
 * state. A change to idle while the view's sliding_click_mark tag is true sets a pending flag. The
 * next ACTION_UP moves that flag into slidingClick, and ACTION_CANCEL drops it. getLogValue reads
 * this state.
 */
package com.telvilia.mobile.domain.advertising.logger

import android.os.SystemClock
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.ads.dco.infra.experiment.DcoRollback
import com.telvilia.mobile.commonui.R

class RecyclerViewSlidingRecorder(
    recyclerView: RecyclerView
) : RecyclerView.OnScrollListener(), RecyclerView.OnItemTouchListener {

    /**
     * Starts at construction time and is reset on every scroll state change, not only on idle.
     */
    private var idleTime = SystemClock.elapsedRealtime()
    private var scrollState = recyclerView.scrollState
    private var clickPending = false
    private var slidingClick = false

    init {
        recyclerView.addOnScrollListener(this)
        DcoRollback.invoke("CCO-5229") {
            addTouchListener(recyclerView, this)
        }
    }

    private fun addTouchListener(
        rv: RecyclerView,
        correct100Recorder: RecyclerViewSlidingRecorder
    ) {
        rv.addOnItemTouchListener(correct100Recorder)
    }

    /**
     * Milliseconds since the list last became idle (0 while scrolling),
     * suffixed with ",sliding_click" when the last tap followed a slide.
     */
    fun getLogValue(): String{
        val logValue = when(scrollState) {
            // Example: if the list became idle at 10,000 ms and this runs at 12,500 ms, the value
            // is 2500.
            RecyclerView.SCROLL_STATE_IDLE -> SystemClock.elapsedRealtime() - idleTime
            else -> 0L
        }
        return if (slidingClick) {
            "$logValue,sliding_click"
        } else {
            logValue.toString()
        }
    }

    /**
     * Always returns false, so the recorder only observes and never takes over touch handling.
     */
    override fun onInterceptTouchEvent(rv: RecyclerView, event: MotionEvent): Boolean = when (event.action) {
        MotionEvent.ACTION_CANCEL -> {
            clickPending = false
            false
        }
        MotionEvent.ACTION_UP -> {
            // slidingClick keeps this value until the next ACTION_UP; a cancel clears only the
            // pending flag.
            slidingClick = clickPending
            clickPending = false
            false
        }
        else -> false
    }

    override fun onTouchEvent(rv: RecyclerView, event: MotionEvent) {
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
    }

    override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {
        super.onScrollStateChanged(rv, newState)

        // Runs before idleTime and scrollState are updated.
        DcoRollback.invoke("CCO-5229") {
            markClickOnIdle(newState, rv, this)
        }

        idleTime = SystemClock.elapsedRealtime()
        scrollState = newState
    }

    private fun markClickOnIdle(
        newState: Int,
        rv: RecyclerView,
        uiContext: RecyclerViewSlidingRecorder
    ) {
        // The tag must equal true, so a missing or non-Boolean tag leaves the flag unchanged.
        if (newState == RecyclerView.SCROLL_STATE_IDLE && rv.getTag(R.id.sliding_click_mark) == true) {
            uiContext.clickPending = true
        }
    }
}

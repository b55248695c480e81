/*
 * Smoothly scrolls a RecyclerView to one item index when run. The constructor fixes the divider
 * width in pixels. run() checks the cancel flag and the index, then builds a LinearSmoothScroller
 * whose offset depends on the snap mode and starts it through the LinearLayoutManager. The list is
 * held only weakly, so once it has been collected a run does nothing.
 */
package com.telvilia.mobile.domain.mlp.scopedmodule

import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.commonui.widget.PositionInfo
import com.telvilia.mobile.domain.mlp.common.MlpConfig
import com.telvilia.mobile.domain.mlp.common.ScrollSnapMode
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.view.Dp
import java.lang.ref.WeakReference

internal class SmoothScrollRunnable(
    recyclerView: RecyclerView,
    private val positionInfo: PositionInfo,
    private val snapMode: ScrollSnapMode,
    vo: StyleVO?
) : Runnable {

    companion object {
        const val TAG = "SmoothScrollRunnable"
    }

    /**
     * Set by cancel() and checked only when run() starts, so it stops a scroll that is still
     * pending but not one already under way.
     */
    private var cancelled = false

    private val recyclerViewRef = WeakReference(recyclerView)

    /**
     * Extra offset used when a STICKY scroll aligns an item's start edge; it is zero when snapping
     * is off or no style is given.
     */
    private val dividerWidthPx = if (MlpConfig.isScrollSnapEnabled()) vo?.let {
        Dp.toPixels(it.dividerWidth, recyclerView.context)
    } ?: 0 else 0

    private fun scrollToTargetPosition() {
        val recyclerView = recyclerViewRef.get()?: return
        val ctx = recyclerView.context
        val smoothScroller = object: LinearSmoothScroller(ctx) {
            // STICKY moves whichever edge sticks out back into the box (box 0..1000, view
            // 900..1100 gives -100, ending at 800..1000) and adds the divider when aligning the
            // start. Every other case centers the item (box 0..1000, view 100..300 gives
            // 500-200=300).
            override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int): Int {
                return if (MlpConfig.isScrollSnapEnabled()) {
                    when(snapMode) {
                        ScrollSnapMode.STICKY -> {
                            when {
                                boxEnd < viewEnd -> boxEnd - viewEnd
                                boxStart > viewStart -> boxStart - viewStart + dividerWidthPx
                                else -> 0
                            }
                        }
                        else -> (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2)
                    }
                } else {
                    (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2)
                }
            }

            // The result is milliseconds per pixel, so at 480 dpi a 1000 px scroll takes about 208
            // ms.
            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                return 100f / displayMetrics.densityDpi
            }
        }
        val adapter = recyclerView.adapter
        // An index past the end of the data is ignored, while a missing adapter does not stop the
        // scroll.
        if (adapter != null && adapter.itemCount <= positionInfo.itemIndex) {
            return
        }
        smoothScroller.targetPosition = positionInfo.itemIndex
        (recyclerView.layoutManager as? LinearLayoutManager)?.startSmoothScroll(smoothScroller)
    }

    fun cancel() {
        cancelled = true
    }

    override fun run() {
        if (cancelled || positionInfo.itemIndex < 0) {
            return
        }
        try {
            L.debug(TAG, "smooth scroll, $positionInfo")
            scrollToTargetPosition()
        } catch (tr: Throwable) {
            tr.printStackTrace()
            L.error(TAG, Unit)
        }
    }
}

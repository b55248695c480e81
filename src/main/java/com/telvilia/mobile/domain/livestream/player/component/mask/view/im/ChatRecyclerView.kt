/*
 * A RecyclerView that caps its measured size at a settable maximum width and height, and keeps a
 * chat list following its newest item unless the user has scrolled recently. configure stores the
 * target position and a delay, then installs a scroll listener and a global layout listener. When
 * a user drag settles, the scroll listener records the time and, with auto-scroll on, posts
 * scrollToBottom after the delay. Within that delay onItemAdded only counts new items in
 * pendingCount. The next flush calls notifyDataSetChanged once and jumps to the target.
 */
package com.telvilia.mobile.domain.livestream.player.component.mask.view.im

import android.content.Context
import android.util.AttributeSet
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.domain.livestream.player.view.LimitSizeView

class ChatRecyclerView @JvmOverloads constructor(context: Context,
                                                 attrs: AttributeSet? = null,
                                                 defStyle: Int = 0) : RecyclerView(context, attrs, defStyle), LimitSizeView {
    /**
     * Adapter position where new items are announced and scrolled to.
     */
    private var targetPosition = 0
    private var delayMillis: Long = 0
    private var userScrolling = false
    private var lastScrollTimeMillis: Long = 0
    private var autoScrollEnabled = false
    /**
     * Created only when configure enables auto-scroll; while it is null, the layout listener has
     * nothing to run.
     */
    private var scrollToBottomRunnable: Runnable? = null
    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    @Volatile
    private var pendingCount = 0
    // Controlled layout properties (px); -1 means not constrained
    private var maxWidthPx: Int = -1
    private var maxHeightPx: Int = -1

    override fun getBottomFadingEdgeStrength(): Float {
        return 0f
    }

    override fun getMaximumHeight(): Int {
        return maxHeightPx
    }

    override fun getMaximumWidth(): Int {
        return maxWidthPx
    }

    /**
     * requestLayout runs only when the value differs; values are pixels, and -1 removes the limit.
     */
    override fun setMaximumHeight(pixelHeight: Int) {
        if (maxHeightPx != pixelHeight) {
            maxHeightPx = pixelHeight
            requestLayout()
        }
    }

    override fun setMaximumWidth(pixelWidth: Int) {
        if (maxWidthPx != pixelWidth) {
            maxWidthPx = pixelWidth
            requestLayout()
        }
    }

    /**
     * The cap lowers the size but keeps the mode, so an EXACTLY spec of 800 px with a 400 px cap
     * measures to exactly 400 px.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Clamp incoming measure specs with provided max width/height when set
        val newW = clampMeasureSpec(widthMeasureSpec, maxWidthPx)
        val newH = clampMeasureSpec(heightMeasureSpec, maxHeightPx)
        super.onMeasure(newW, newH)
    }

    /**
     * Drops the pending auto-scroll and the layout listener so neither runs against the detached
     * view.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        scrollToBottomRunnable?.let { removeCallbacks(it) }
        layoutListener?.let { viewTreeObserver.removeOnGlobalLayoutListener(it) }
    }

    /**
     * millis serves both as the quiet period after a user scroll and as the delay before the
     * auto-scroll fires.
     */
    fun configure(toPosition: Int, millis: Long, autoScroll: Boolean) {
        targetPosition = toPosition
        delayMillis = millis
        autoScrollEnabled = autoScroll
        if (autoScroll) {
            scrollToBottomRunnable = Runnable { scrollToBottom() }
        }
        addScrollListener()
        addLayoutListener()
    }

    fun onItemAdded() {
        // Example: with delayMillis 3000 and a user scroll that settled at t=10000, an item at
        // t=11000 only increments pendingCount, while an item at t=14000 is shown.
        if (System.currentTimeMillis() - lastScrollTimeMillis > delayMillis) {
            // Items counted during the quiet period were never announced one by one, so a full
            // refresh is used instead of individual inserts.
            if (pendingCount > 0) {
                adapter?.notifyDataSetChanged()
                scrollToPosition(targetPosition)
                pendingCount = 0
            } else if (pendingCount == 0) {
                adapter?.notifyItemInserted(targetPosition)
                scrollToPosition(targetPosition)
            } else {
                if ((adapter?.itemCount ?: 0) > 0) {
                    smoothScrollToPosition(targetPosition)
                }
            }
            // Cancels the delayed auto-scroll because the list has just been positioned.
            removeCallbacks(scrollToBottomRunnable)

        } else {
            pendingCount++
        }
    }

    /**
     * Runs from the delayed post after a user scroll and from onLayoutChanged; it flushes counted
     * items the same way onItemAdded does.
     */
    private fun scrollToBottom() {
        // 쌓인 메시지가 있으면 일제히 표시
        if (pendingCount > 0) {
            adapter?.notifyDataSetChanged()
            scrollToPosition(targetPosition)
            pendingCount = 0
        } else {
            if (adapter!!.itemCount > 0) {
                smoothScrollToPosition(targetPosition)

            }
        }
    }

    private fun addLayoutListener() {
        layoutListener = ViewTreeObserver.OnGlobalLayoutListener { onLayoutChanged() }
        viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    /**
     * lastItem equals itemCount when the final adapter item is visible. For example, with 20 items
     * and position 19 visible, 20 == 20, so the runnable runs at once. With any layout manager
     * that is not a LinearLayoutManager, nothing happens.
     */
    private fun onLayoutChanged() {
        if (layoutManager is LinearLayoutManager) {
            val lastItem = (layoutManager as LinearLayoutManager?)?.findLastVisibleItemPosition()?.plus(1)
            val totalItem = adapter?.itemCount
            if (lastItem == totalItem) {
                scrollToBottomRunnable?.run()
            }
        }
    }

    private fun addScrollListener() {
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    SCROLL_STATE_DRAGGING -> { // 사용자가 스크롤을 한경우
                        userScrolling = true
                    }
                    // Only an idle state that follows a drag counts; idle after programmatic
                    // scrolls leaves the timestamp unchanged.
                    SCROLL_STATE_IDLE -> if (userScrolling) {
                        // 사용자의 스크롤이 멈추어 있는 상태의 딜레이 시간을 확보한다.
                        lastScrollTimeMillis = System.currentTimeMillis()
                        userScrolling = false
                        if (autoScrollEnabled) {
                            removeCallbacks(scrollToBottomRunnable)
                            postDelayed(scrollToBottomRunnable, delayMillis)
                        }
                    }
                }
            }
        })
    }

    // Utility to clamp a MeasureSpec against a max size
    private fun clampMeasureSpec(measureSpec: Int, max: Int): Int {
        // -1 means no cap, so the spec passes through untouched.
        if (max == -1) return measureSpec
        val mode = MeasureSpec.getMode(measureSpec)
        val size = MeasureSpec.getSize(measureSpec)
        val newSize = size.coerceAtMost(max)
        return MeasureSpec.makeMeasureSpec(newSize, mode)
    }

}

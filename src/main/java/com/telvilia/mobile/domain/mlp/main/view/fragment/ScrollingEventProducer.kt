/*
 * Turns RecyclerView scroll callbacks into MLP events published through the delegated
 * ViewStateHolder state. Each onScrolled call may emit MlpEventVerticalScroll when the scroll is
 * large enough, or at any size while a scroll-waiting window is open. It then works out whether
 * the list is at its top and emits MlpEventOnPageTop or MlpEventOnLeaveTop only when that answer
 * changes. The list must also have this object registered as its scroll listener for the events to
 * flow, and setRecyclerView optionally supplies a helper that decides the top check.
 * startScrollWaiting opens the waiting window, and the timer's callback closes it.
 */
package com.telvilia.mobile.domain.mlp.main.view.fragment

import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.domain.mlp.common.LastUpdater
import com.telvilia.mobile.domain.mlp.common.MlpConfig
import com.telvilia.mobile.domain.mlp.main.model.ViewStateHolder
import com.telvilia.mobile.domain.mlp.main.model.ViewStateHolderImpl
import com.telvilia.mobile.domain.mlp.main.ui.WidgetListContract
import com.telvilia.mobile.domain.mlp.model.event.MlpEvent
import com.telvilia.mobile.domain.mlp.model.event.MlpEventOnLeaveTop
import com.telvilia.mobile.domain.mlp.model.event.MlpEventOnPageTop
import com.telvilia.mobile.domain.mlp.model.event.MlpEventVerticalScroll
import com.telvilia.mobile.foundation.util.view.Dp
import kotlin.math.abs

class ScrollingEventProducer :
    RecyclerView.OnScrollListener(),
    ViewStateHolder by ViewStateHolderImpl() {
    /**
     * Stays null until setRecyclerView gets a non-null view, and while it is null onScrolled falls
     * back to the layout manager check.
     */
    private var recyclerViewHelper: MlpRecyclerViewHelper? = null
    /**
     * Both config flags are read once, when the object is built, so later config changes do not
     * affect an existing instance.
     */
    private val useCompletelyVisibleCheck = MlpConfig.isStrictPageTopCheckEnabled()
    /**
     * Zero means the threshold has not been computed yet. It is filled lazily on the first
     * onScrolled, because it needs a Context.
     */
    private var scrollThresholdPx = 0
    private val scrollWaitTimer = LastUpdater(Handler(Looper.getMainLooper())) { scrollWaiting = false }
    private val requiresDragForScroll = MlpConfig.isDragOnlyScrollEventEnabled()
    /**
     * While true, every onScrolled call emits MlpEventVerticalScroll, whatever the distance or
     * drag state.
     */
    private var scrollWaiting = false
    /**
     * Null before the first scroll, so the first onScrolled always emits one of the two top
     * events.
     */
    private var lastTopState: Boolean? = null
    private var isDragging = false

    /**
     * Wraps the event in ViewState.OnEvent and sets it on the state from the delegated
     * ViewStateHolderImpl.
     */
    private fun onEvent(event: MlpEvent) {
        mutableState.value = WidgetListContract.ViewState.OnEvent(event)
    }

    /**
     * A null view keeps any helper that is already set.
     */
    fun setRecyclerView(view: RecyclerView?) {
        if (view != null) {
            recyclerViewHelper = MlpRecyclerViewHelper(view)
        }
    }

    /**
     * Passing false closes the window at once. The delayed timer callback, scheduled for
     * SCROLL_WAITING_TIME_MS, also sets the flag back to false.
     */
    fun startScrollWaiting(autoChangeToNormalState: Boolean) {
        scrollWaiting = autoChangeToNormalState
        scrollWaitTimer.postDelayed(SCROLL_WAITING_TIME_MS)
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // Only true during SCROLL_STATE_DRAGGING, so a fling that moves to settling, or a
        // programmatic scroll, does not count as dragged.
        isDragging = (newState == RecyclerView.SCROLL_STATE_DRAGGING)
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        if (scrollThresholdPx == 0) {
            scrollThresholdPx = Dp.toPixels(SCROLL_THRESHOLD_DP, recyclerView.context)
        }
        // If the threshold were 6 px, then dy = -8 passes because abs(dy) is 8. In drag-only mode
        // it passes only if a finger is also dragging.
        if (requiresDragForScroll) {
            // 드래그로 인한 스크롤인 경우에만 스크롤 이벤트 발생
            if (scrollWaiting || (isDragging && abs(dy) >= scrollThresholdPx)) {
                onEvent(MlpEventVerticalScroll)
            }
        } else {
            if (scrollWaiting || abs(dy) >= scrollThresholdPx) {
                onEvent(MlpEventVerticalScroll)
            }
        }

        // The helper's answer, when a helper exists, takes precedence over the layout manager
        // logic below. Layout managers that are not LinearLayoutManager are treated as not at the
        // top.
        val atTop =
            recyclerViewHelper?.let { helper ->
                helper.isAtTop()
            } ?: run {
                val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
                if (layoutManager == null) {
                    false
                } else {
                    if (useCompletelyVisibleCheck) {
                        val firstCompletelyVisible = layoutManager.findFirstCompletelyVisibleItemPosition()
                        val firstVisible = layoutManager.findFirstVisibleItemPosition()

                        // With the strict check on, the list still counts as at the top when the
                        // first fully visible item is under position 5 and no item before it has a
                        // laid-out view with a positive height. For example, if the first fully
                        // visible item is 2 and items 0 and 1 are 0 px high, the result is true.
                        // If item 1 is 40 px high, the result is false.
                        if (firstCompletelyVisible == 0) {
                            true
                        } else if (firstCompletelyVisible < 5 && firstVisible < 5) {
                            // 완전히 보이는 첫 아이템 앞의 아이템이 모두 높이가 없으면 최상단으로 판단
                            (0 until firstCompletelyVisible).none { position ->
                                val itemView = layoutManager.findViewByPosition(position)
                                itemView != null && itemView.height > 0
                            }
                        } else {
                            false
                        }
                    } else {
                        layoutManager.findFirstCompletelyVisibleItemPosition() == 0
                    }
                }
            }
        // Emits only on transitions, so repeated scrolls at the top do not send repeated OnPageTop
        // events.
        if (lastTopState != atTop) {
            lastTopState = atTop
            onEvent(if (atTop) MlpEventOnPageTop else MlpEventOnLeaveTop)
        }
    }

    companion object {
        const val SCROLL_WAITING_TIME_MS = 2000L
        const val SCROLL_THRESHOLD_DP = 2
    }
}

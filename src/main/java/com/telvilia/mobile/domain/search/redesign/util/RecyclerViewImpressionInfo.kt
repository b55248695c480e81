/*
 * Tracks the range of adapter positions in a RecyclerView with a LinearLayoutManager that count as
 * shown, and widens that range as the list moves. The scroll listener and the impressionRange
 * getter both call updateImpressionPositions. For each end of the list, that method uses either
 * the RecyclerView's edge or a VISIBLE floating view as the boundary. Once set, the first position
 * never grows and the last only shrinks through the clamp to itemCount - 1. The range therefore
 * accumulates until reset() or an empty adapter sets both ends back to -1, which equals
 * RecyclerView.NO_POSITION.
 */
package com.telvilia.mobile.domain.search.redesign.util

import android.graphics.Rect
import android.util.Pair
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class RecyclerViewImpressionInfo(recyclerView: RecyclerView) {
    /**
     * RecyclerView 상단 혹은 하단에 고정되어있는 View들을 가져옵니다.
     */
    // RecyclerView top floating view
    var topFloatingView: View? = null
        private set

    // RecyclerView bottom floating view
    var bottomFloatingView: View? = null

    private val recyclerView: RecyclerView

    // Impression이 가능한 첫번째 position
    private var firstImpressionPosition = -1
    // Impression이 가능한 마지막 position
    private var lastImpressionPosition = -1

    /**
     * Every scroll recomputes the range using whichever floating views are set at that moment.
     */
    init {
        this.recyclerView = recyclerView
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                updateImpressionPositions(topFloatingView, bottomFloatingView)
            }
        })
    }

    /**
     * Counts the last visible item only if recyclerView.bottom is greater than its vertical
     * midpoint; otherwise the item before it counts. For example, with top 900, height 200 and
     * bottom 1000, 1000 <= 1000 is true, so position 12 yields max(last, 11). The result is then
     * clamped to itemCount - 1.
     */
    private fun updateLastImpressionFromBottom(recyclerView: RecyclerView) {
        val exLlm = recyclerView.layoutManager
        if (exLlm is LinearLayoutManager) {
            val lastView = exLlm.findViewByPosition(exLlm.findLastVisibleItemPosition())
            lastImpressionPosition = if (lastView == null || recyclerView.bottom <= lastView.top + lastView.height / 2) {
                Math.max(lastImpressionPosition, exLlm.findLastVisibleItemPosition() - 1)  // 마지막 impression 완료한 아이템
            } else {
                Math.max(lastImpressionPosition, exLlm.findLastVisibleItemPosition())  // visible 아이템
            }

            if (lastImpressionPosition >= exLlm.itemCount) {
                lastImpressionPosition = exLlm.itemCount - 1
            }
        } else {
            lastImpressionPosition = RecyclerView.NO_POSITION
        }
    }

    /**
     * The boundary is the top of the floating view on screen. The loop scans from the last visible
     * item upward and stops at the first item whose top lies at or above that boundary. If that
     * item is covered by less than half (ratio 0.3 at position 8), position 8 counts; at 0.7,
     * position 7 counts. getOverlapRatio returns -1 when the views do not overlap, which is below
     * 0.5, so the item counts. If no item qualifies, last keeps its old value before the clamp.
     */
    private fun updateLastImpressionWithFloating(recyclerView: RecyclerView, floatingView: View) {
        val exLlm = recyclerView.layoutManager
        if (exLlm is LinearLayoutManager) {
            val rect = Rect()
            floatingView.getGlobalVisibleRect(rect)
            val floatingMaxY = rect.top

            val firstVisible = exLlm.findFirstVisibleItemPosition()
            for (i in exLlm.findLastVisibleItemPosition() downTo firstVisible) {
                val lastView = exLlm.findViewByPosition(i)
                if (lastView != null) {
                    lastView.getGlobalVisibleRect(rect)
                    if (rect.top <= floatingMaxY) {
                        if (getOverlapRatio(lastView, floatingView) < 0.5f) {
                            lastImpressionPosition = Math.max(lastImpressionPosition, i)
                        } else {
                            lastImpressionPosition = Math.max(lastImpressionPosition, i - 1)
                        }
                        break
                    }
                }
            }

            if (lastImpressionPosition >= exLlm.itemCount) {
                lastImpressionPosition = exLlm.itemCount - 1
            }
        } else {
            lastImpressionPosition = RecyclerView.NO_POSITION
        }
    }

    /**
     * A bottom at or above half the item's height means at least half of the item has scrolled
     * above the list's top. For example, height 200 and bottom 80 means 120 px are hidden, so the
     * next position is used, but only when nothing has been recorded yet. Otherwise the first
     * visible position is folded in with min.
     */
    private fun updateFirstImpressionFromTop(recyclerView: RecyclerView) {
        val exLlm = recyclerView.layoutManager
        if (exLlm is LinearLayoutManager) {
            val firstView = exLlm.findViewByPosition(exLlm.findFirstVisibleItemPosition())
            if (firstView == null || firstView.bottom <= firstView.height / 2) {
                if (firstImpressionPosition < 0) {
                    firstImpressionPosition = exLlm.findFirstVisibleItemPosition() + 1 // 첫번째 impression 완료한 아이템
                }
            }
            else {
                firstImpressionPosition = if (firstImpressionPosition < 0) {
                    exLlm.findFirstVisibleItemPosition()
                } else {
                    Math.min(firstImpressionPosition, exLlm.findFirstVisibleItemPosition())
                }
            }
        } else {
            firstImpressionPosition = RecyclerView.NO_POSITION
        }
    }

    /**
     * The boundary is the bottom of the floating view on screen. The loop scans downward from the
     * first visible item and stops at the first item whose bottom reaches that boundary. When less
     * than half of that item lies under the floating view, its position is folded in with min.
     */
    private fun updateFirstImpressionWithFloating(recyclerView: RecyclerView, floatingView: View) {
        val exLlm = recyclerView.layoutManager
        if (exLlm is LinearLayoutManager) {
            val rect = Rect()
            floatingView.getGlobalVisibleRect(rect)
            val floatingMinY = rect.bottom

            val lastVisible = exLlm.findLastVisibleItemPosition()
            for (i in exLlm.findFirstVisibleItemPosition()..lastVisible) {
                val firstView = exLlm.findViewByPosition(i)
                if (firstView != null) {
                    firstView.getGlobalVisibleRect(rect)
                    if (rect.bottom >= floatingMinY) {
                        if (getOverlapRatio(firstView, floatingView) < 0.5f) {
                            firstImpressionPosition = Math.min(firstImpressionPosition, i)
                        } else {
                            if (firstImpressionPosition < 0) {
                                firstImpressionPosition = Math.min(firstImpressionPosition, i + 1)
                            }
                        }
                        break
                    }
                }
            }
        } else {
            firstImpressionPosition = RecyclerView.NO_POSITION
        }
    }

    /**
     * Impression이 가능한 첫번째 position과 마지막 position을 업데이트 해주는 함수입니다.
     *
     * @param topFloatingView 스크롤 시 화면에 보이도록 조작되지만 RecyclerView item과는 별개의 View를 전달해주세요.
     *@param bottomFloatingView 스크롤 시 화면에 보이도록 조작되지만 RecyclerView item과는 별개의 View를 전달해주세요.
     */
    private fun updateImpressionPositions(topFloatingView: View?, bottomFloatingView: View?) {
        val adapter = recyclerView.adapter // adapter가 아직 설정되지 않았을 수 있으므로 null 체크 합니다.
        // With no adapter the count is taken as 0, so no layout positions are queried.
        val itemCount: Int = adapter?.itemCount ?: 0

        // With an empty list, both ends go back to NO_POSITION and the range later rebuilds from
        // scratch.
        if (itemCount > 0) {
            // A floating view replaces the edge only while VISIBLE; if it is INVISIBLE, GONE or
            // null, the plain edge check is used instead.
            if (topFloatingView != null && topFloatingView.visibility == View.VISIBLE) {
                updateFirstImpressionWithFloating(recyclerView, topFloatingView)
            } else {
                updateFirstImpressionFromTop(recyclerView)
            }
            if (bottomFloatingView != null && bottomFloatingView.visibility == View.VISIBLE) {
                updateLastImpressionWithFloating(recyclerView, bottomFloatingView)
            } else {
                updateLastImpressionFromBottom(recyclerView)
            }
        } else {
            firstImpressionPosition = RecyclerView.NO_POSITION
            lastImpressionPosition = RecyclerView.NO_POSITION
        }
    }

    /**
     * Clears the accumulated range, then recomputes it immediately so that it reflects only what
     * is on screen now.
     */
    fun reset() {
        firstImpressionPosition = -1
        lastImpressionPosition = -1
        updateImpressionPositions(topFloatingView, bottomFloatingView)
    }

    /**
     * Impression이 가능한 첫번째 position과 마지막 position을 가져옵니다.
     *
     * @return pair.first = firstImpressionPosition, pair.second = lastImpressionPosition
     */
    val impressionRange: Pair<Int, Int>
        get() {
            // Recomputing before each read means a value is available even before any scroll, and
            // each read can widen the range.
            updateImpressionPositions(topFloatingView, bottomFloatingView)
            return Pair(firstImpressionPosition, lastImpressionPosition)
        }
}

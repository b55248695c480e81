/*
 * Records which adapter positions have been at least half on screen in a RecyclerView with a
 * LinearLayoutManager, with optional top and bottom overlay views whose covered area does not
 * count. Each scroll event calls updateImpressions, which handles each edge in turn, using the
 * overlay-based method when that overlay is visible and otherwise the view's own edge. Between
 * resets the range only grows, since the first position is kept by min and the last by max. reset
 * clears it and recomputes from the current layout, and getVisibleRange refreshes before returning
 * a pair that may hold NO_POSITION (-1).
 */
package com.telvilia.mobile.domain.search.presentation.view.util

import android.graphics.Rect
import android.util.Pair
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.max
import kotlin.math.min

class RecyclerViewImpressionInfo(private val recycleView: RecyclerView) {
    /**
     * Overlay views. An edge with a null or non-VISIBLE overlay falls back to the RecyclerView's
     * own bounds.
     */
    private var topView: View? = null
    private var bottomView: View? = null

    /**
     * Accumulated range. NO_POSITION means nothing is recorded yet, which the first-position
     * methods test with a value below zero.
     */
    private var lastVisiblePosition = RecyclerView.NO_POSITION
    private var firstVisiblePosition = RecyclerView.NO_POSITION

    init {
        recycleView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                updateImpressions(
                    getTopView(),
                    getBottomView(),
                )
            }
        })
    }

    private fun updateLastVisibleItem(recyclerView: RecyclerView) {
        val lm = recyclerView.layoutManager as? LinearLayoutManager
        if (lm != null) {
            val lastVisibleItemView = lm.findViewByPosition(lm.findLastVisibleItemPosition())

            // The last item counts only if the list bottom lies below its vertical midpoint. For
            // example, with item top 900, height 200 and list bottom 950, 950 <= 1000, so the
            // position before it is used.
            lastVisiblePosition = if (lastVisibleItemView == null || recyclerView.bottom <= lastVisibleItemView.top + (lastVisibleItemView.height / 2)) {
                max(lastVisiblePosition, lm.findLastVisibleItemPosition() - 1)
            } else {
                max(lastVisiblePosition, lm.findLastVisibleItemPosition())
            }

            // Clamps a maximum kept from a longer list back into 0..itemCount-1.
            if (lastVisiblePosition >= lm.itemCount) {
                lastVisiblePosition = lm.itemCount - 1
            }
        } else {
            lastVisiblePosition = RecyclerView.NO_POSITION
        }
    }

    private fun updateLastVisibleItemByView(recyclerView: RecyclerView, view: View) {
        val lm = recyclerView.layoutManager as? LinearLayoutManager
        if (lm != null) {
            val tmpRect = Rect()
            view.getGlobalVisibleRect(tmpRect)
            val topView = tmpRect.top
            var itemTop: Int
            var vv: View?
            val firstVisible = lm.findFirstVisibleItemPosition()
            val lastVisible = lm.findLastVisibleItemPosition()

            // Walks upward from the last visible item to find the first one whose top is at or
            // above the bottom overlay's top, which is the item the overlay cuts into.
            for (i in lastVisible downTo firstVisible) {
                vv = lm.findViewByPosition(i)
                if (vv != null) {
                    vv.getGlobalVisibleRect(tmpRect)
                    itemTop = tmpRect.top
                    if (itemTop <= topView) {
                        // If overlapRatio is under 0.5, the item counts. Otherwise the item before
                        // it is taken as the last one seen.
                        lastVisiblePosition = if (overlapRatio(vv, view) < 0.5f) {
                            max(lastVisiblePosition, i)
                        } else {
                            max(lastVisiblePosition, i - 1)
                        }
                        break
                    }
                }
            }
            if (lastVisiblePosition >= lm.itemCount) {
                lastVisiblePosition = lm.itemCount - 1
            }
        } else {
            lastVisiblePosition = RecyclerView.NO_POSITION
        }
    }

    private fun updateFirstVisibleItem(recyclerView: RecyclerView) {
        val lm = recyclerView.layoutManager as? LinearLayoutManager
        if (lm != null) {
            val firstVisibleItemView = lm.findViewByPosition(lm.findFirstVisibleItemPosition())
            // A bottom at or above half the item's height means more than half has scrolled off
            // the top. For example, with height 200 and bottom 80, the next position counts, but
            // only when nothing is recorded yet.
            if (firstVisibleItemView == null || firstVisibleItemView.bottom <= firstVisibleItemView.height / 2) {
                if (firstVisiblePosition < 0) {
                    firstVisiblePosition = lm.findFirstVisibleItemPosition() + 1
                }
            } else {
                firstVisiblePosition = if (firstVisiblePosition < 0) {
                    lm.findFirstVisibleItemPosition()
                } else {
                    min(firstVisiblePosition, lm.findFirstVisibleItemPosition())
                }
            }
        } else {
            firstVisiblePosition = RecyclerView.NO_POSITION
        }
    }

    private fun updateFirstVisibleItemByView(recyclerView: RecyclerView, view: View) {
        val lm = recyclerView.layoutManager as? LinearLayoutManager
        if (lm != null) {
            val tmpRect = Rect()
            view.getGlobalVisibleRect(tmpRect)
            val bottomView = tmpRect.bottom
            var vv: View?
            var itemBottom: Int
            val firstVisible = lm.findFirstVisibleItemPosition()
            val lastVisible = lm.findLastVisibleItemPosition()

            // Walks downward from the first visible item to find the first whose bottom reaches at
            // or below the top overlay's bottom.
            for (i in firstVisible..lastVisible) {
                vv = lm.findViewByPosition(i)
                if (vv != null) {
                    vv.getGlobalVisibleRect(tmpRect)
                    itemBottom = tmpRect.bottom
                    if (itemBottom >= bottomView) {
                        if (overlapRatio(vv, view) < 0.5f) {
                            firstVisiblePosition = if (firstVisiblePosition < 0) i else min(firstVisiblePosition, i)
                        } else {
                            // A mostly covered item is skipped in favour of the next one, but only
                            // when no first position exists yet, so an earlier smaller value is
                            // kept.
                            if (firstVisiblePosition < 0) {
                                firstVisiblePosition = i + 1
                            }
                        }
                        break
                    }
                }
            }
        } else {
            firstVisiblePosition = RecyclerView.NO_POSITION
        }
    }

    private fun updateImpressions(topView: View?, bottomView: View?) {
        // A missing or empty adapter clears both ends instead of keeping stale positions.
        if ((recycleView.adapter?.itemCount ?: 0) > 0) {
            if (topView != null && topView.visibility == View.VISIBLE) {
                updateFirstVisibleItemByView(recycleView, topView)
            } else {
                updateFirstVisibleItem(recycleView)
            }

            if (bottomView != null && bottomView.visibility == View.VISIBLE) {
                updateLastVisibleItemByView(recycleView, bottomView)
            } else {
                updateLastVisibleItem(recycleView)
            }
            // 어디로 스크롤 되던 한 번 호출해서 스크롤 영역에 있는 first, last 아이템을 업데이트 해줘야 한다.
        } else {
            firstVisiblePosition = RecyclerView.NO_POSITION
            lastVisiblePosition = RecyclerView.NO_POSITION
        }
    }

    fun reset() {
        firstVisiblePosition = RecyclerView.NO_POSITION
        lastVisiblePosition = RecyclerView.NO_POSITION
        // Recomputes right away so the range reflects only the current layout, not earlier
        // scrolling.
        updateImpressions(topView, bottomView)
    }

    fun getBottomView(): View? {
        return bottomView
    }

    fun getTopView(): View? {
        return topView
    }

    fun getVisibleRange(): Pair<Int, Int> {
        // Refreshes first, so the result is current even if no scroll has happened since the last
        // layout change.
        updateImpressions(topView, bottomView)
        return Pair(firstVisiblePosition, lastVisiblePosition)
    }

    fun setBottomView(view: View?) {
        bottomView = view
    }
}

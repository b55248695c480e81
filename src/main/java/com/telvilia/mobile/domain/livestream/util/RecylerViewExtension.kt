/*
 * Extensions that narrow a RecyclerView's visible item range under a LinearLayoutManager, ignoring
 * edge items that are only slightly on screen. getVisiblePositions keeps an edge item when more
 * than half of it is visible and otherwise uses the completely visible position.
 * getVisibleRangeByRatio trims each edge item whose visible ratio is below a threshold. Both
 * return null when the layout manager is another type or nothing is laid out.
 */
package com.telvilia.mobile.domain.livestream.util

import android.graphics.Rect
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 获取 RecyclerView 当前的可视Item位置。
 */
fun RecyclerView.getVisiblePositions(visibleByHeight: Boolean): Pair<Int, Int>? {
    val layoutManager = layoutManager as? LinearLayoutManager ?: return null
    var firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
    var lastVisibleItem = layoutManager.findLastVisibleItemPosition()
    if (firstVisibleItem == RecyclerView.NO_POSITION) return null

    // 获取完全可见的 item 位置
    var firstCompleteVisibleItem = layoutManager.findFirstCompletelyVisibleItemPosition()
    var lastCompleteVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition()

    val rect = Rect()
    // 先判断第一个可见的item是否有一半在可见范围内,如果在则返回第一个是完全可见的item
    findViewHolderForLayoutPosition(firstVisibleItem)?.itemView?.let {
        // For example, an item 200 px tall with 120 px on screen passes, since 120 > 100. If the
        // check fails and no item is completely visible, the partial position is kept.
        if (it.getGlobalVisibleRect(rect) && (if (visibleByHeight) {
                rect.height() > it.measuredHeight / 2
            } else {
                rect.width() > it.measuredWidth / 2
            })
        ) {
            firstCompleteVisibleItem = firstVisibleItem
        }
    }
    if (RecyclerView.NO_POSITION != firstCompleteVisibleItem) {
        firstVisibleItem = firstCompleteVisibleItem
    }

    // 同理，判断最后一个可见的item是否有一半在可见范围内
    findViewHolderForLayoutPosition(lastVisibleItem)?.itemView?.let {
        if (it.getGlobalVisibleRect(rect) && (if (visibleByHeight) {
                rect.height() > it.measuredHeight / 2
            } else {
                rect.width() > it.measuredWidth / 2
            })
        ) {
            lastCompleteVisibleItem = lastVisibleItem
        }
    }
    if (RecyclerView.NO_POSITION != lastCompleteVisibleItem) {
        lastVisibleItem = lastCompleteVisibleItem
    }

    return Pair(firstVisibleItem, lastVisibleItem)
}

/**
 * 获取 RecyclerView 当前的可视Item位置。
 * @param threshold 可视比例
 */
fun RecyclerView.getVisibleRangeByRatio(threshold: Float): Pair<Int, Int>? {
    val layoutManager = layoutManager as? LinearLayoutManager ?: return null
    var visibleStart = layoutManager.findFirstVisibleItemPosition()
    var visibleEnd = layoutManager.findLastVisibleItemPosition()
    if (visibleStart == RecyclerView.NO_POSITION) return null

    val rect = Rect()

    // A view holder that cannot be found counts as ratio 0 and is trimmed. For example, positions
    // 3..7 with threshold 0.5 and a first ratio of 0.3 become 4..7. A lone item below the
    // threshold leaves start past end, which returns null.
    val startRatio = findViewHolderForLayoutPosition(visibleStart)?.itemView?.visibleRatio(rect) ?: 0f
    if (startRatio < threshold) {
        // 只有一个可见元素时，visibleEnd 也需要同步修正
        if (visibleStart == visibleEnd) visibleEnd--
        visibleStart++
    }

    if (visibleStart <= visibleEnd) {
        val endRatio = findViewHolderForLayoutPosition(visibleEnd)?.itemView?.visibleRatio(rect) ?: 0f
        if (endRatio < threshold) visibleEnd--
    }
    return if (visibleStart <= visibleEnd) Pair(visibleStart, visibleEnd) else null
}

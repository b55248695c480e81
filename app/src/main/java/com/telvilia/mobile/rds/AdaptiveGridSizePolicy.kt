/*
 * Weights each grid span by the largest other-direction size recorded for it.
 * calculateMaxInOtherDirection fills maxForEachSpan, calculateItemBorders splits totalSize into
 * border offsets in proportion to those maxima, and checkSizeChange compares their sum with the
 * total from the previous check.
 */
package com.telvilia.mobile.rds

import kotlin.math.abs

/**
 * 그리드 한 쪽 방향(세로 or 가로)으로 Adaptive 사이즈를 지원하는 [GridSizePolicy].
 * 아이템이 요청하는 한 쪽 방향의 최대 크기를 반응형으로 적용하기 위한 클래스입니다.
 */
internal class AdaptiveGridSizePolicy : GridSizePolicy {

    private var lastTotalSize = 0

    lateinit var maxForEachSpan: IntArray

    private fun allocateMaxForEachSpan(size: Int) {
        // An array of the same size keeps its accumulated maxima; any change of size starts again
        // from zeros.
        if (!::maxForEachSpan.isInitialized || maxForEachSpan.size != size) {
            maxForEachSpan = IntArray(size)
        }
    }

    override fun resetInternalState(maxAvailableSizeInPx: Int) {
        maxForEachSpan = IntArray(maxAvailableSizeInPx)
        // With lastTotalSize back at 0, the next checkSizeChange reports a change as soon as the
        // recorded sum exceeds 10.
        lastTotalSize = 0
    }

    override fun shouldAdjustSize(totalSize: Int, measuredSize: Int): Boolean {
        return false
    }

    override fun calculateItemBorders(cachedBorders: IntArray?, fillSize: Int, totalSize: Int): IntArray {
        val array = if (cachedBorders == null || cachedBorders.size != fillSize + 1 || cachedBorders.last() != totalSize) {
            IntArray(fillSize + 1)
        } else {
            cachedBorders
        }

        allocateMaxForEachSpan(fillSize)
        val totalWrapSize = maxForEachSpan.sum()
        // With no recorded maxima every span gets an equal share; otherwise span i gets totalSize
        // * max[i] / sum, so maxima [100, 300] over 200 px give borders [0, 50, 200].
        val totalWrapSizePer = if (totalWrapSize == 0) 1.0 / fillSize.toDouble() else null
        (0 until fillSize)
            .map { index ->
                (totalSize) * (totalWrapSizePer
                    ?: (maxForEachSpan[index].toDouble() * (1.0) / totalWrapSize.toDouble()))
            }
            .foldIndexed(0.0) { index, total, next ->
                array[index + 1] = (total + next).toInt()
                // The running sum stays a Double and is truncated only per border, so rounding
                // errors do not add up across spans.
                total + next
            }
        // Truncation can leave the last border short, so the last border takes the remainder.
        if (array.last() < totalSize) {
            array[array.lastIndex] = totalSize
        } else if (array.last() > totalSize) {
            // 비율 계산후 넘친 사이즈가 totalSize 보다 작아지도록 조정
            var times = 0
            // Each pass lowers the last border by one and moves the earlier borders from a start
            // index that rotates.
            while (array[array.lastIndex] > totalSize) {
                val startIndex = times % fillSize
                for (itemIndex in startIndex until fillSize) {
                    array[itemIndex + 1]--
                }
                times++
            }
        }

        return array
    }

    /**
     * Spans wrap around, so position 3 with spanSize 2 of 4 spans updates spans 3 and 0.
     */
    override fun calculateMaxInOtherDirection(size: Float, position: Int, spanSize: Int, spanCount: Int) {
        allocateMaxForEachSpan(spanCount)
        (0 until spanSize)
            .map {
                ((it + position) % spanCount)
            }.forEach {
                if (maxForEachSpan[it] < size) {
                    maxForEachSpan[it] = size.toInt()
                }
            }
    }


    override fun calculateOtherDirectionTotalSize(spanCount: Int): Int {
        allocateMaxForEachSpan(spanCount)
        return maxForEachSpan.sum()
    }

    override fun checkSizeChange(spanCount: Int): SizeChangeInfo {
        val current = calculateOtherDirectionTotalSize(spanCount)
        val before = lastTotalSize
        // Differences of 10 px or less are not reported, so 500 to 508 is unchanged and 500 to 512
        // is changed.
        val changed = current != before && abs(current - before) > 10
        return SizeChangeInfo(before, current, changed).also {
            // Updated on every call, so small drifts are measured against the previous check, not
            // the first one.
            lastTotalSize = current
        }
    }
}

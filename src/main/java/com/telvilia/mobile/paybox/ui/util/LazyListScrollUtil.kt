/*
 * Lazy list scrolling helpers: awaitLayoutReady collects the visible-item list through
 * snapshotFlow and passes on only non-empty lists, while scrollToItemCentered reads the target
 * item's measured size from the same layout info.
 */
package com.telvilia.mobile.paybox.ui.util

import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filter

suspend fun LazyListState.awaitLayoutReady() = snapshotFlow { visibleItems }.filter(
    List<LazyListItemInfo>::isNotEmpty,
).collect()

private val LazyListState.visibleItems: List<LazyListItemInfo> get() = layoutInfo.visibleItemsInfo

// Scrolls to [index] so the item sits centered within [viewportHeight], shifted up by [offset].
suspend fun LazyListState.scrollToItemCentered(index: Int, viewportHeight: Float, offset: Float) {
    // An index that is not currently visible counts as size 0, so with viewportHeight 1000 and
    // offset 100 the offset is 400.
    val targetOffset = (layoutInfo.visibleItemsInfo
        .find { it.index == index }
        ?.size
        ?: 0)
        .let { ((viewportHeight - it) / 2 - offset).toInt() }

    animateScrollToItem(index, -targetOffset)
}

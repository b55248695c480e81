/*
 * Holds one captured view tree as a list of per-view states plus its maximum depth, its maximum
 * width and its total, visible and clickable view counts, with an all-zero empty instance.
 */
package com.telvilia.mobile.common.clickhook.callback

/**
 * 뷰 트리의 전체 스냅샷
 */
data class ViewTreeSnapshot(
    val timestamp: Long,
    val viewStates: List<ViewState>,
    val maxDepth: Int,
    val maxWidth: Int,
    val totalViewCount: Int,
    val visibleViewCount: Int,
    val clickableViewCount: Int
) {
    companion object {
        val EMPTY = ViewTreeSnapshot(
            timestamp = 0,
            viewStates = emptyList(),
            maxDepth = 0,
            maxWidth = 0,
            totalViewCount = 0,
            visibleViewCount = 0,
            clickableViewCount = 0
        )
    }
}

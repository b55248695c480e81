package com.telvilia.mobile.common.clickhook.callback

/**
 * Diff 결과
 */
data class ViewTreeDiff(
    val hasChanged: Boolean,
    val depthChanged: Boolean,
    val widthChanged: Boolean,
    val viewCountChanged: Boolean,
    val addedViewCount: Int,
    val removedViewCount: Int,
    val changedViewCount: Int,
    val textOnlyChanged: Boolean,  // 텍스트만 변경된 경우
    val textChanges: List<TextChangeInfo>  // 텍스트 변경 상세
)

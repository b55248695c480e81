package com.telvilia.mobile.common.clickhook.callback

/**
 * Diff 결과
 */
data class ViewTreeDiff(
    val hasStructuralChange: Boolean,
    val hasDepthChange: Boolean,
    val hasWidthChange: Boolean,
    val hasCountChange: Boolean,
    val pureAddedCount: Int,
    val pureRemovedCount: Int,
    val movedOrStateChangedCount: Int,
    val hasTextChange: Boolean,  // 텍스트만 변경된 경우
    val textChanges: List<TextChangeInfo>  // 텍스트 변경 상세
)

package com.telvilia.mobile.common.clickhook.callback

/**
 * Diff 결과
 */
data class DiffResult(
    val entries: List<DiffEntry>,
    val totalBeforeCount: Int,
    val totalAfterCount: Int,
    val timestamp: Long
)

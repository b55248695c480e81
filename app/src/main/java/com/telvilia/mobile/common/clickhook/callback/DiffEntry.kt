/*
 * Records one view's change between two snapshots; either state may be null.
 */
package com.telvilia.mobile.common.clickhook.callback

/**
 * Defaulting to Int.MIN_VALUE means no container hash was given.
 */
data class DiffEntry(
    val viewHash: Int,
    val baseViewHash: Int,
    val beforeState: ViewState?,
    val afterState: ViewState?,
    val changeType: ChangeType,
    val ancestorContainerHash: Int = Int.MIN_VALUE,  // 상위 컨테이너 hash
    val idName: String? = null                        // resource ID name
)

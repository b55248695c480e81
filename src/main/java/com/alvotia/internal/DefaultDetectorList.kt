package com.alvotia.internal

/**
 * Lazy list factory: builds the list of the five [CodedValue] checks.
 */
internal object DefaultDetectorList : () -> List<CodedValue> {
    override fun invoke(): List<CodedValue> = listOf(
        XposedTrampolineHookCheck,
        MagiskDetector,
        ExactSystemPartitionCheck,
        MergedSystemPartitionCheck,
        Default127.instance
    )
}

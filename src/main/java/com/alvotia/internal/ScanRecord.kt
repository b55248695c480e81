package com.alvotia.internal

internal data class ScanRecord(
    val title: String,
    val config: ConfigHolder3,
    val items: List<Any>,
    val timestamp: Long,
    val meta: MetricsRecord
) : Tag2 {

    companion object {
        internal val firstKey: String = LazySingletonRegistry.scanRecordFirstKey.value
        internal val secondKey: String = LazySingletonRegistry.scanRecordSecondKey.value
        internal val thirdKey: String = LazySingletonRegistry.scanRecordThirdKey.value
        internal val fourthKey: String = LazySingletonRegistry.scanRecordFourthKey.value
    }
}

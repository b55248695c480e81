package com.alvotia.internal

data class ScanWindowKey(
    val startMillis: Long,
    val endMillis: Long,
    val userId: Long?,
    val label: String
)

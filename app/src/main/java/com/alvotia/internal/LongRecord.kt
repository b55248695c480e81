package com.alvotia.internal

data class LongRecord(
    val createdAt: Long,
    val label: String?,
    val tags: ArrayList<*>,
    val items: ArrayList<*>,
    val values: ArrayList<*>,
    val startTime: Long,
    val endTime: Long
)

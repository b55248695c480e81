package com.alvotia.internal

data class ExitDetails(
    val startTime: Long,
    val name: String?,
    val label: String?,
    val tag: String?,
    val duration: Long,
    val endTime: Long,
    val elapsed: Long,
    val status: String?,
    val rows: ArrayList<Any?>,
    val count: Long,
    val state: DeviceStateSnapshot?,
    val errorMessage: String?,
    val items: ArrayList<Any?>,
    val extras: List<Any?>?,
    val timeoutMs: Long,
    val enabled: Boolean
)

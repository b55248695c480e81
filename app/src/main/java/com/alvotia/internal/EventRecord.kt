package com.alvotia.internal

data class EventRecord(
    val eventId: String?,
    val tags: ArrayList<*>?,
    val eventName: String?,
    val deviceInfo: ItemGroup?,
    val sessionId: String?,
    val attributes: ArrayList<*>?,
    val sequenceNumber: Int?,
    val source: String?,
    val appVersion: String?,
    val flags: ArrayList<*>?,
    val enabled: Boolean?,
    val verified: Boolean?,
)

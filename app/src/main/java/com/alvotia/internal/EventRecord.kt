/*
 * Holds one event as twelve nullable values, with @JvmField exposing each as a plain public Java
 * field without getters, while the data class derives equals, hashCode, toString and copy from all
 * twelve.
 */
package com.alvotia.internal

data class EventRecord(
    @JvmField val eventId: String?,
    @JvmField val tags: ArrayList<*>?,
    @JvmField val eventName: String?,
    @JvmField val deviceInfo: ItemGroup?,
    @JvmField val sessionId: String?,
    @JvmField val attributes: ArrayList<*>?,
    @JvmField val sequenceNumber: Int?,
    @JvmField val source: String?,
    @JvmField val appVersion: String?,
    @JvmField val flags: ArrayList<*>?,
    @JvmField val enabled: Boolean?,
    @JvmField val verified: Boolean?,
)

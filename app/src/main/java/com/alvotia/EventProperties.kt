package com.alvotia

/** Named values that an event carries; EventFactory reads them through [toMap]. */
class EventProperties(private val values: Map<String, Any>) {
    fun toMap(): Map<String, Any> = values
}

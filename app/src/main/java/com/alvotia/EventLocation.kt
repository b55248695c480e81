package com.alvotia

/** A position that an event carries; LocationMapper2 reads each field. */
class EventLocation(
    val latitude: Double,
    val longitude: Double,
    val timestamp: Long,
)

package com.telvilia.mobile.domain.livestream.video.log

import com.google.gson.annotations.SerializedName

/**
 * Represents a single tracking event during video playback.
 *
 * @property timestamp Event occurrence time (millis)
 * @property eventType Event type code
 * @property description Event description
 */
class PlayerEvent internal constructor(
    eventType: Int,
    msg: String) {

    /**
     * The timestamp is taken when the event object is constructed, not when it is serialized.
     */
    @SerializedName("time")
    private val timestamp: Long = System.currentTimeMillis()

    @SerializedName("event")
    private val eventType: Int = eventType

    @SerializedName("event_desc")
    private val description: String = msg
}

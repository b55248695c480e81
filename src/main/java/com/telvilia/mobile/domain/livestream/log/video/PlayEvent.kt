/*
 * Holds one player event for Gson serialization as time, event and event_desc, and stamps the
 * wall-clock time when it is constructed.
 */
package com.telvilia.mobile.domain.livestream.log.video

import com.google.gson.annotations.SerializedName

internal class PlayEvent(
    eventCode: Int,
    msg: String,
) {
    @SerializedName("time")
    private val timestamp = System.currentTimeMillis()

    @SerializedName("event")
    private val eventCode: Int = eventCode

    @SerializedName("event_desc")
    private val eventDesc = msg
}

/*
 * Holds the raw JSON object for a video player, or null.
 */
package com.telvilia.mobile.ads.dco.core.model

import com.google.gson.JsonObject

internal data class VideoPlayer(
    val videoJson: JsonObject? = null
)

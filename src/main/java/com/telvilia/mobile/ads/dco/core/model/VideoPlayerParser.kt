/*
 * Wraps whatever getAsJsonObjectOrNull returns in a VideoPlayer, so the parser never returns null,
 * even for non-object input.
 */
package com.telvilia.mobile.ads.dco.core.model

import com.telvilia.mobile.ads.dco.core.util.Parser
import com.telvilia.mobile.ads.dco.util.getAsJsonObjectOrNull
import com.google.gson.JsonElement

internal class VideoPlayerParser : Parser<VideoPlayer> {
    override fun onAction(jsonElement: JsonElement): VideoPlayer? {
        return VideoPlayer(getAsJsonObjectOrNull(jsonElement))
    }
}

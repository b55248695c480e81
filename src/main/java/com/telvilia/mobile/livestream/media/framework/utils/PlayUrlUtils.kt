/*
 * URL checks by prefix and suffix only; matching is case-sensitive, so an uppercase scheme or
 * extension fails.
 */
package com.telvilia.mobile.livestream.media.framework.utils

object PlayUrlUtils {

    fun isHttpFlv(videoURL: String?): Boolean {
        return videoURL != null && (videoURL.startsWith("http://") || videoURL.startsWith("https://")) && videoURL.endsWith(".flv")
    }

    fun isRtmp(videoURL: String?): Boolean {
         return videoURL?.startsWith("rtmp") ?: false
    }
}

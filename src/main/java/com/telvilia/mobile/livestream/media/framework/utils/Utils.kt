/*
 * Treats a URL as a stream by an rtmp: prefix or .m3u8 suffix, and maps an Int id back to its
 * ScaleType, with null for unknown ids.
 */
package com.telvilia.mobile.livestream.media.framework.utils

import com.telvilia.mobile.livestream.media.framework.ScaleType

object Utils {

    fun isStreamUrl(url: String) = url.startsWith("rtmp:") || url.endsWith(".m3u8")

    fun toScaleType(id: Int?): ScaleType? {
        return when (id) {
            ScaleType.CENTER_CROP.value -> ScaleType.CENTER_CROP
            ScaleType.CENTER_INSIDE.value -> ScaleType.CENTER_INSIDE
            ScaleType.FULL.value -> ScaleType.FULL
            else -> null
        }
    }
}

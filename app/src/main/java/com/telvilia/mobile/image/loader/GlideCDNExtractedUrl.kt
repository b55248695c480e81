/*
 * A Glide URL whose cache key drops the scheme and host when the URL matches the CDN host pattern.
 * Requests still go to the full URL with the headers from GlideCDNExtractedUrlKt.getHeaders(), but
 * copies of one image served from differently numbered image or thumbnail hosts share a single
 * cache entry.
 */
package com.telvilia.mobile.image.loader

import com.bumptech.glide.load.model.GlideUrl
import java.util.regex.Pattern

/**
 * GlideUrl for CDN-extracted URL
 */
class GlideCDNExtractedUrl(private val originalUrl: String) : GlideUrl(originalUrl, GlideCDNExtractedUrlKt.getHeaders()) {
    private val cdnPattern = Pattern.compile("https?://(image|thumbnail)\\d+\\.coupangcdn\\.com(/.*)")

    override fun getCacheKey(): String {
        return try {
            val matcher = cdnPattern.matcher(originalUrl)
            if (matcher.find() && matcher.groupCount() > 1) {
                val urlPath = matcher.group(2)
                urlPath ?: originalUrl
            } else {
                originalUrl
            }
        } catch (e: Throwable) {
            originalUrl
        }
    }
}

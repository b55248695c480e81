/*
 * Rewrites ad image URLs to other size, quality or format variants. toOptimizedUrl decides from a
 * fixed size list alone. optimizeUrl sends the first-tier sizes through selectQualityUrl, which
 * picks a variant from the device's total RAM and keeps that choice in shared object state for
 * later calls.
 */
package com.telvilia.mobile.domain.advertising.util

import android.app.ActivityManager
import android.content.Context
import java.util.Locale
import kotlin.math.roundToInt

object ImageQualityUtil {

    private val firstTierSizes = listOf(13, 54, 66)

    private val allSizes = listOf(13, 54, 66, 136, 16, 19, 51)

    private var selectedImageQuality: Pair<String, String>? = null

    private fun Long.bytesToGb(): Int =
        (this / (1024.0 * 1024 * 1024)).roundToInt()

    private fun getTotalMemoryGb(context: Context): Int? =
        runCatching {
            val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val memoryInfo = ActivityManager.MemoryInfo()
            activityManager.getMemoryInfo(memoryInfo)

            memoryInfo.totalMem.bytesToGb()
        }.getOrNull()

    fun toOptimizedUrl(originalUrl: String, size: Int?): String {
        if (size !in allSizes) return originalUrl

        // For example "..._292x292q65ex" becomes "..._438x438q90ex", and the ex or trim suffix is
        // kept.
        var newUrl = originalUrl.replace(Regex("292x292q(\\d{2})(ex|trim)")) {
            "438x438q90${it.destructured.match.groupValues[2]}"
        }

        val endOfUrl = originalUrl.substring(originalUrl.indexOf("."))
        // The check is case-insensitive, so everything after the first dot must be exactly ".webp"
        // for the extension not to be appended.
        if (endOfUrl.lowercase(Locale.getDefault()) != ".webP".lowercase(Locale.getDefault()))
            newUrl += ".webP"

        return newUrl
    }

    fun optimizeUrl(context: Context, originalUrl: String, size: Int?) =
        if (size in firstTierSizes) {
            selectQualityUrl(context, originalUrl)
        } else originalUrl

    fun selectQualityUrl(context: Context, originalUrl: String): String {
        if (selectedImageQuality == null) {
            // If memory can't be read, the URL is returned unchanged and nothing is cached, so the
            // next call tries again.
            val totalRam = getTotalMemoryGb(context) ?: return originalUrl
            selectedImageQuality =
                when {
                    // Memory is measured in rounded gigabytes. 5 or less, or 10 or more, fixes the
                    // choice for good; 6 to 9 returns the URL unchanged without caching.
                    totalRam <= 5 -> getWebPPair()
                    totalRam >= 10 -> getJpgPair()
                    else -> return originalUrl
                }
        }
        val quality = selectedImageQuality!!
        var newUrl = originalUrl.replace("292x292q65ex", quality.first)

        if (quality.second == "webP") {
            newUrl += ".webP"
        }

        return newUrl
    }
}

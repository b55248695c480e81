/*
 * Watches decoded image sizes while the A/B flag for large-image tracking is on. An image above 30
 * MiB is sent as a LargeImage event, and its entry is kept in a short rolling log and recorded as
 * an exception. Missing or non-positive byte counts record an entry with -1 instead. Separately,
 * on API level N only, it remembers up to 10 distinct request URLs, which reportRecentUrls records
 * as one exception. Both logs are companion JSONArrays shared by every instance, and each update
 * republishes them to AMPDomainInfoWrapper.
 */
package com.telvilia.mobile.common.logger.image

import android.os.Build
import com.bumptech.glide.load.DataSource
import com.telvilia.mobile.common.logger.AMPDomainInfoWrapper
import com.telvilia.mobile.common.logger.CoupangDomain
import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.common.logger.SafeFirebaseCrashlytics
import com.telvilia.mobile.common.logger.internal.schema.LargeImage
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.image.logging.LargeImageTracker
import com.telvilia.mobile.image.logging.ResourceDimensions
import com.telvilia.mobile.monitoring.AmpReporter
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class LargeImageTrackerImpl : LargeImageTracker {
    private class RecentUrl(
        urls: String
    ) : IllegalStateException(urls)

    private class LargeImageException(
        url: String,
        byteCount: String
    ) : IllegalStateException("to large image byteCount: $byteCount,  url: $url")

    /**
     * Data-class equality over all five fields is what the duplicate check relies on;
     * imageDuration holds the dimensions text.
     */
    data class CrashData(
        private val domain: String,
        private val containerName: String,
        private val url: String,
        private val imageByteCount: String,
        private val imageDuration: String
    ) {
        fun toJson(): JSONObject {
            val json = JSONObject()
            json.put("domain", domain)
            json.put("containerName", containerName)
            json.put("url", url)
            json.put("imageByteCount", imageByteCount)
            json.put("imageDuration", imageDuration)
            return json
        }
    }

    companion object {
        /**
         * 30 * 1024 * 1024 = 31,457,280 bytes; only counts strictly above this are large.
         */
        private const val LARGE_IMAGE_BYTES = 30 * 1024 * 1024

        private const val LARGE_IMAGE_KEY = "largeImage"
        private const val RECENT_URLS_KEY = "recentUrls"

        /**
         * These logs live for the whole process and are shared by all tracker instances.
         */
        private val crashDataLog: JSONArray = JSONArray()
        private val recentUrlsLog: JSONArray = JSONArray()

        /**
         * True only for API 24 exactly, not for 25.
         */
        fun isAndroidNougat(): Boolean {
            return Build.VERSION.SDK_INT == Build.VERSION_CODES.N
        }

        @JvmStatic
        fun getRecentUrls(): JSONArray {
            return recentUrlsLog;
        }

        fun reportRecentUrls() {
            // runCatching discards any exception, and each return leaves reportRecentUrls itself.
            runCatching {
                if (!isAndroidNougat()) {
                    return
                }
                if (!CommonABTestMap.isLargeImageTrackingEnabled()) {
                    return
                }
                // JSONArray.join quotes each string value, and an empty array yields "", which
                // skips the record.
                val recentUrls = getRecentUrls().join(", ")
                if (recentUrls.isNotEmpty()) {
                    SafeFirebaseCrashlytics.recordException2(RecentUrl(recentUrls))
                }
            }
        }
    }

    private fun recordLargeImageCrash(url: String, byteCount: Long, dimensionsText: String, containerName: String) {
        try {
            val domainName =
                CoupangDomain.findByPackageName(containerName)?.toString() ?: ""
            val imageByteCount = byteCount.toString()
            val currentData = CrashData(domainName, containerName, url, imageByteCount, dimensionsText)
            // 저장 전 기존 정보를 최대 5개로 유지한다.
            while (crashDataLog.length() > 5) {
                crashDataLog.remove(0)
            }
            // 이전에 전달된 이미지 데이터인지 확인 후 중복되면 저장하지 않는다.
            for (index in 0 until crashDataLog.length()) {
                val item = crashDataLog.getJSONObject(index)
                val data = CrashData(
                    item.getString("domain"),
                    item.getString("containerName"),
                    item.getString("url"),
                    item.getString("imageByteCount"),
                    item.getString("imageDuration")
                )
                // A repeated entry only republishes the log; no new exception is recorded.
                if (currentData == data) {
                    AMPDomainInfoWrapper.putDomainInfo(LARGE_IMAGE_KEY, crashDataLog)
                    return
                }
            }

            crashDataLog.put(currentData.toJson())
            AMPDomainInfoWrapper.putDomainInfo(LARGE_IMAGE_KEY, crashDataLog)
            // An exception is recorded only for entries not seen before in the log.
            SafeFirebaseCrashlytics.recordException2(LargeImageException(url, imageByteCount))
        } catch (e: JSONException) {
            AmpReporter.reportError("large image crash data set error", e)
        }
    }

    private fun logLargeImage(
        url: String,
        byteCount: Long,
        dimensionsText: String,
        sourceType: String,
        fileSize: Long,
        containerName: String
    ) {
        val domainName =
            CoupangDomain.findByPackageName(containerName)?.toString() ?: ""
        // The file size string is "-1" when the caller did not know it.
        val imageLogEvent = LargeImage.Builder(
            domainName,
            containerName,
            "large_image",
            fileSize.toString()
        ).apply {
            setUrl(url)
            setImageByteCount(byteCount.toString())
            setImageDuration(dimensionsText)
            setSourceType(sourceType)
        }
        FluentLogger.createEventBuilder()
            .withSchema(imageLogEvent.build())
            .send()
    }

    override fun trackLargeImage(url: String?, dimensions: ResourceDimensions?, source: DataSource?, fileSize: Long?, containerName: String?) {
        if (!CommonABTestMap.isLargeImageTrackingEnabled()) {
            return
        }

        // With no usable byte count, an entry with -1 and empty dimensions is recorded, but only
        // if the url is non-null.
        if (dimensions == null || dimensions.byteCount <= 0) {
            url?.run {
                recordLargeImageCrash(this, -1L, "", containerName ?: "")
            }
            return
        }

        if (dimensions.byteCount > LARGE_IMAGE_BYTES) {
            val urlValue = url ?: ""
            val byteCount = dimensions.byteCount
            val dimensionsText = dimensions.dimensionsText
            val sourceType = source?.name ?: ""
            val fileSizeValue = fileSize ?: -1L
            val containerNameValue = containerName ?: ""
            // Each large image is both logged as an event and passed to the crash log, where
            // duplicates are filtered.
            logLargeImage(urlValue, byteCount, dimensionsText, sourceType, fileSizeValue, containerNameValue)
            recordLargeImageCrash(url ?: "", dimensions.byteCount, dimensionsText, containerName ?: "")
        }
    }

    /**
     * Wraps raw values in ResourceDimensions and goes through the same flag and threshold checks
     * as trackLargeImage.
     */
    fun trackLargeImageDimensions(url: String?, byteCount: Long, width: Int?, height: Int?, source: DataSource?, fileSize: Long?, containerName: String?) {
        val dimensions = ResourceDimensions(
            byteCount,
            width,
            height
        )
        trackLargeImage(url, dimensions, source, fileSize, containerName)
    }

    override fun trackRecentUrl(url: String?) {
        runCatching {
            if (url == null || !isAndroidNougat()) {
                return
            }
            if (!CommonABTestMap.isLargeImageTrackingEnabled()) {
                return
            }

            // 이전 request URL 값과 중복되면 저장하지 않는다.
            for (index in 0 until recentUrlsLog.length()) {
                // A repeated URL keeps its old position and only republishes the log.
                if (recentUrlsLog[index] == url) {
                    AMPDomainInfoWrapper.putDomainInfo(RECENT_URLS_KEY, recentUrlsLog)
                    return
                }
            }
            // request URL 저장
            recentUrlsLog.put(url);
            // 최대 10개의 request URL 저장
            while (recentUrlsLog.length() > 10) {
                recentUrlsLog.remove(0);
            }
            AMPDomainInfoWrapper.putDomainInfo(RECENT_URLS_KEY, recentUrlsLog)
        }
    }
}

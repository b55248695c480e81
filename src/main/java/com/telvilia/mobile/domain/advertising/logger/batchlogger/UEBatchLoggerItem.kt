/*
 * Wraps one UE tracking URL as a batch log item, either new, with a random UUID and the current
 * time, or rebuilt from a stored UEStoreItem whose payload holds the URL. Its query parameters
 * become the JSON sent in a batch and its size estimate. toNextRetryItem rebuilds it from the
 * stored entry for the next attempt.
 */
package com.telvilia.mobile.domain.advertising.logger.batchlogger

import android.net.Uri
import com.telvilia.mobile.domain.advertising.logger.store.UEStoreItem
import com.telvilia.mobile.domain.advertising.util.PackageInfoUtils
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import java.util.UUID

class UEBatchLoggerItem(
    private val url: String,
    override val ueStoreItem: UEStoreItem,
    override var diskStoreType: BatchLoggerItem.DiskStoreType,
    private val fromDisk: Boolean,
    private val hasRetryInfo: Boolean,
) : BatchLoggerItem {

    companion object {
        const val UNKNOWN = "unknown"
        const val JSON_PROPERTY_EXTRA_LENGTH = 5
    }

    constructor(
        url: String,
        hasRetryInfo: Boolean = PackageInfoUtils.isQaEnvironment()
    ) : this(
        url = url,
        ueStoreItem = UEStoreItem(
            UUID.randomUUID().toString(),
            "",
            0,
            UEStoreItem.Type.UE.ordinal,
            url,
            System.currentTimeMillis(),
        ),
        diskStoreType = BatchLoggerItem.DiskStoreType.NONE,
        fromDisk = false,
        hasRetryInfo = hasRetryInfo,
    )

    /**
     * Rebuilds an item from a stored entry, with fromDisk set to true; a null payload gives an
     * empty URL.
     */
    constructor(
        ueStoreItem: UEStoreItem,
        diskStoreType: BatchLoggerItem.DiskStoreType,
        hasRetryInfo: Boolean = PackageInfoUtils.isQaEnvironment()
    ) : this(
        url = ueStoreItem.payload ?: "",
        ueStoreItem = ueStoreItem,
        diskStoreType = diskStoreType,
        fromDisk = true,
        hasRetryInfo = hasRetryInfo,
    )

    private val uri: Uri by lazy { Uri.parse(url) }

    /**
     * Built once on first read, from every query parameter except the two event-type fields,
     * keeping the first value per name. Example: ?eventType=CLICK&r=abc gives {r=abc}, plus
     * _eventType=CLICK and the retry fields when hasRetryInfo is set. Because the map is lazy,
     * _retryCount is fixed at first read.
     */
    private val params: Map<String, String> by lazy {
        val fieldsToRemove = setOf("eventType", "qa_eventType")

        mutableMapOf<String, String>()
            .apply {
                uri.queryParameterNames
                    .filterNot { it in fieldsToRemove }
                    .forEach { name -> uri.getQueryParameter(name)?.let { put(name, it) } }

                if (hasRetryInfo) {
                    putAll(
                        mapOf(
                            "_eventType" to (uri.getQueryParameter("eventType") ?: UNKNOWN),
                            "_isFromDisk" to fromDisk.toString(),
                            "_diskStoreType" to diskStoreType.name,
                            "_retryCount" to retryCount.toString(),
                        )
                    )
                }
            }
    }

    /**
     * Batch results are matched by this key, which falls back to the whole URL when there is no r
     * parameter.
     */
    override val key: String
        get() = params["r"] ?: url
    /**
     * Reads eventType from the URL, because params drops that field; only the exact value CLICK
     * sends at once.
     */
    override val isSendImmediately: Boolean
        get() = uri.getQueryParameter("eventType") == "CLICK"
    override val jsonObject: JsonObject by lazy {
        JsonObject().apply {
            params.forEach { (key, value) -> add(key, JsonPrimitive(value)) }
        }
    }
    /**
     * Example: {r=abc} gives 1 + 3 + 5 = 9.
     */
    override val approximateJsonObjectLength: Int
        get() = params
            .map { it.key.length + it.value.length + JSON_PROPERTY_EXTRA_LENGTH }
            .sum()

    /**
     * When incrementAttempt is true, the stored entry is copied with attemptTimes raised by one;
     * otherwise it is reused as is. The result always comes from the disk constructor, so fromDisk
     * is true.
     */
    override fun toNextRetryItem(incrementAttempt: Boolean): BatchLoggerItem {
        val ueStoreItem = ueStoreItem.takeUnless { incrementAttempt } ?: ueStoreItem.copy(
            attemptTimes = ueStoreItem.attemptTimes + 1
        )

        return UEBatchLoggerItem(
            ueStoreItem = ueStoreItem,
            diskStoreType = diskStoreType,
            hasRetryInfo = hasRetryInfo,
        )
    }
}

/*
 * Keeps logging items in two memory-mapped key-value stores, keyed by each item's url: one store
 * for UE-type items and one for every other type. Both stores are built in the background on the
 * work executor when the object is constructed. Every later access blocks until that build has
 * finished. Writes and removals run on the dedicated writing executor through putItem or
 * removeItem, which commit the change and turn any exception into false. Items are written with
 * the Parcel encoder, and a Serializable encoder is also passed to each store's builder.
 */
package com.telvilia.mobile.domain.advertising.logger.store

import android.content.Context
import android.os.Parcel
import android.os.SystemClock
import androidx.core.content.ContextCompat
import com.telvilia.mobile.ads.dco.infra.mmapkv.core.AbsMmapKV
import com.telvilia.mobile.ads.dco.infra.mmapkv.core.MPMmapKV
import com.telvilia.mobile.ads.dco.infra.mmapkv.core.MmapKV
import com.telvilia.mobile.ads.dco.infra.mmapkv.encoder.KVSerializableEncoder
import com.telvilia.mobile.domain.advertising.logger.metrics.AdMetrics
import com.telvilia.mobile.domain.advertising.logger.metrics.AdMetricsUECountType
import com.telvilia.mobile.domain.advertising.logger.tools.LogExecutor
import com.telvilia.mobile.domain.advertising.util.logError
import com.telvilia.mobile.domain.advertising.util.reportResult
import com.telvilia.mobile.foundation.util.L
import java.io.File
import java.util.concurrent.FutureTask

class UEKVStore(
    private val appContext: Context,
    private val logExecutor: LogExecutor,
    private val adMetrics: AdMetrics,
    private val keySuffix: String? = null,
) : UEUnitStore {

    /**
     * Passed to each builder next to parcelEncoder, but the writes in this class name only
     * parcelEncoder.
     */
    private val serializableEncoder = KVSerializableEncoder<UEStoreItem>(this::class.java.simpleName)
    /**
     * Each call obtains its own Parcel and recycles it on both success and failure, so any
     * exception yields null and is not thrown to the caller.
     */
    private val parcelEncoder = object : MmapKV.Encoder<UEStoreItem> {
        override fun decode(bytes: ByteArray, offset: Int, length: Int): UEStoreItem? {
            val parcel = Parcel.obtain()
            return runCatching {
                parcel.unmarshall(bytes, offset, length)
                // unmarshall leaves the position at the end of the data, so it must be rewound
                // before the item can be read back.
                parcel.setDataPosition(0)
                UEStoreItem.CREATOR.createFromParcel(parcel)
            }.onSuccess {
                parcel.recycle()
            }.onFailure {
                parcel.recycle()
            }.getOrNull()
        }

        override fun encode(item: UEStoreItem): Triple<ByteArray, Int, Int>? {
            val parcel = Parcel.obtain()
            return runCatching {
                parcel.setDataPosition(0)
                item.writeToParcel(parcel, 0)
                val bytes = parcel.marshall()
                // The whole marshalled buffer is used, so the offset is 0 and the length equals
                // its size.
                Triple(bytes, 0, bytes.size)
            }.onSuccess {
                parcel.recycle()
            }.onFailure {
                parcel.recycle()
            }.getOrNull()
        }

        override fun tag(): String {
            return PARCEL_ENCODER
        }
    }

    /**
     * Falls back to the cache directory when filesDir is null.
     */
    private val basePath: String by lazy {
        (appContext.filesDir ?: appContext.cacheDir).absolutePath
    }

    /**
     * get() on this task blocks the caller until the store exists. If the build failed, get()
     * rethrows that failure wrapped in an ExecutionException.
     */
    private val enrichedKvTask = FutureTask {
        MmapKV.Builder(basePath, getEnrichedStoreName())
            .b(arrayOf(serializableEncoder, parcelEncoder))
            .a()
    }

    private val ueKvTask = FutureTask {
        MmapKV.Builder(basePath, getUeStoreName())
            .b(arrayOf(serializableEncoder, parcelEncoder))
            .a()
    }

    /**
     * The order of submission puts both store builds ahead of the file cleanup on the work
     * executor.
     */
    init {
        logExecutor.workExecute(enrichedKvTask)
        logExecutor.workExecute(ueKvTask)
        // Deletes store files from the base and data directories
        logExecutor.workExecute {
            runCatching {
                File(basePath, "$TAG.kva").delete()
                File(basePath, "$TAG.kvb").delete()
                val dataDir = ContextCompat.getDataDir(appContext)
                listOf(
                    "$TAG.kva",
                    "$TAG.kvb",
                    "$TAG.kv.kva",
                    "$TAG.kv.kvb",
                ).forEach { File(dataDir, it).delete() }
            }
        }
    }

    private fun getEnrichedKv() = enrichedKvTask.get()

    private fun getUeKv() = ueKvTask.get()

    private fun putAsync(key: String, item: UEStoreItem) {
        logExecutor.dedicatedWritingExecute {
            putItem(key, item)
        }
    }

    /**
     * Writes one item under the key and commits it. Every exception, including one from a store
     * that failed to build, is reported and mapped to false.
     */
    private fun putItem(key: String, item: UEStoreItem) = runCatching {
        val mmapKv = kvFor(item)
        val start = SystemClock.elapsedRealtimeNanos()
        mmapKv.b0(key, item, parcelEncoder)
        mmapKv.commitKv()
        // Nanoseconds are divided by 1000 and then by 1000f to give milliseconds, e.g. 2,500,000
        // ns is logged as 2.5.
        L.b(TAG, "kv put cost(${(SystemClock.elapsedRealtimeNanos() - start) / 1000 / 1000f})")
        true
    }.reportResult(TAG) ?: false

    private fun removeItem(item: UEStoreItem) = runCatching {
        val mmapKv = kvFor(item)
        mmapKv.remove(item.url)
        mmapKv.commitKv()
        true
    }.reportResult(TAG) ?: false

    /**
     * Only the UE ordinal (0) selects the UE store; Enriched (1) and any unknown type go to the
     * enriched store.
     */
    private fun selectKv(type: Int) = when (type) {
        UEStoreItem.Type.UE.ordinal -> getUeKv()
        else -> getEnrichedKv()
    }

    private fun kvFor(item: UEStoreItem) = selectKv(item.type)

    private fun containsItem(item: UEStoreItem) = kvFor(item).getAll()[item.url] != null

    /**
     * Uses apply() for the MPMmapKV subclass and commit() for any other store.
     */
    private fun AbsMmapKV.commitKv() {
        if (this is MPMmapKV) {
            apply()
        } else {
            commit()
        }
    }

    /**
     * Values that are not UEStoreItem are dropped, so the result can hold fewer entries than the
     * map returned.
     */
    @Suppress("UNCHECKED_CAST")
    fun queryItems(type: Int, size: Int) = selectKv(type).j(size)
        .values.filterIsInstance<UEStoreItem>()

    /**
     * keySuffix is joined as text, so a suffix "x" gives "enriched_x" and a null suffix gives
     * "enriched_null".
     */
    fun getEnrichedStoreName() = listOf("enriched", keySuffix).joinToString(separator = "_")

    fun getUeStoreName() = listOf("ue", keySuffix).joinToString(separator = "_")

    override fun get(type: Int, size: Int) = queryItems(type, size)

    /**
     * Runs as one task on the writing executor. All updates are applied before any removal, so an
     * item in both lists ends up removed. Each item that fails is counted in the metrics.
     */
    override fun handle(remove: Collection<UEStoreItem>?, update: Collection<UEStoreItem>?) {
        logExecutor.dedicatedWritingExecute {
            update?.forEach { item ->
                if (!putItem(item.url, item)) {
                    adMetrics.increment(item, AdMetricsUECountType.UE_UPDATE_FAILED)
                }
            }
            remove?.forEach { item ->
                if (!removeItem(item)) {
                    adMetrics.increment(item, AdMetricsUECountType.UE_REMOVE_FAILED)
                }
            }
        }
    }

    /**
     * The check runs on the caller's thread before the write is queued. If kv.N() is not below
     * SIZE_LIMIT or kv.X() is true, both values are logged and false is returned.
     */
    override fun insert(item: UEStoreItem): Boolean {
        val kv = kvFor(item)
        return if (kv.N() < SIZE_LIMIT && kv.X().not()) {
            var ret = true
            logExecutor.dedicatedWritingExecute {
                ret = putItem(item.url, item).also {
                    // UE_SAVED counts only first-attempt items whose write succeeded.
                    if (it && item.attemptTimes == 0) {
                        adMetrics.increment(item, AdMetricsUECountType.UE_SAVED)
                    }
                }
            }
            ret
        } else {
            logError("$TAG  UEKVStoreSize(${kv.N()}) isWritingBlock(${kv.X()})")
            false
        }
    }

    override fun insertOrUpdate(item: UEStoreItem) {
        putAsync(item.url, item)
    }

    /**
     * If the url is still present after removal, the whole store for that item's type is cleared,
     * which drops every other item in it too.
     */
    override fun remove(item: UEStoreItem) {
        logExecutor.dedicatedWritingExecute {
            removeItem(item)
            if (containsItem(item)) {
                L.b(TAG, "remove failed")
                logError("$TAG Enriched remove logging from KV store failed")
                runCatching {
                    kvFor(item).clear().apply()
                }
            }
        }
    }

    companion object {
        const val TAG = "UEKVStore"
        const val ENRICHED = "enriched"
        const val UE = "ue"
        const val SIZE_LIMIT = 200
        const val PARCEL_ENCODER = "parcel_encoder"
    }
}

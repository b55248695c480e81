/*
 * Stores ad metric counters and strings in a memory-mapped key-value file. The file is opened on
 * first use in the app's files directory, or in the cache directory if that is null. Reads are
 * wrapped in runCatching and return 0, an empty string or an empty map on any failure. Every write
 * goes through runEdit, which applies the change, then commits it, and swallows any exception, so
 * callers never see a failed write.
 */
package com.telvilia.mobile.domain.advertising.logger.metrics

import android.content.Context

import com.telvilia.mobile.ads.dco.infra.mmapkv.core.MmapKV

class MmapAdMetricsStorage(private val context: Context) : AdMetricsStorage {

    /**
     * Being lazy, the file is not opened until it is first accessed. If build throws, Kotlin's
     * lazy does not cache the failure and tries again on the next access.
     */
    private val kvLazy = lazy {
        val dir = context.filesDir ?: context.cacheDir
        MmapKV.Builder(dir.absolutePath, getFileName(context)).build()
    }

    private val kv: MmapKV
        get() = kvLazy.value

    override fun getLong(key: String): Long =
        runCatching { kv.getLong(key, 0) }.getOrDefault(0)

    override fun putLong(key: String, value: Long) {
        runEdit { applyPutLong(key, value, it) }
    }

    override fun remove(key: String) {
        runEdit { applyRemove(key, it) }
    }

    override fun getString(key: String): String =
        runCatching { kv.getString(key, "") }.getOrNull() ?: ""

    override fun putString(key: String, value: String) {
        runEdit({ applyPutString(key, value, it) })
    }

    override fun clear() {
        runEdit { applyClear(it) }
    }

    override fun getAll(): Map<*, *> =
        runCatching { kv.all }.getOrDefault(emptyMap<String, Any>() as Map<String, Any?>)

    private fun applyPutLong(key: String, value: Long, kv: MmapKV) {
        kv.putLong(key, value)
    }

    private fun applyRemove(key: String, kv: MmapKV) {
        kv.remove(key)
    }

    private fun applyPutString(key: String, value: String, kv: MmapKV) {
        kv.putString(key, value)
    }

    private fun applyClear(kv: MmapKV) {
        kv.clear()
    }

    /**
     * If action throws, commit is skipped and the exception is dropped inside runCatching.
     */
    private fun runEdit(action: (kv: MmapKV) -> Unit) {
        runCatching {
            action(kv)
            kv.commit()
        }
    }
}

/*
 * Turns ClickHook off when heap use passes 70% of the maximum heap, checking at the start, parse
 * and response callbacks of a request. Each callback runs the base behaviour first and then the
 * shared check, which reads fresh numbers from the replaceable provider and keeps no state between
 * calls.
 */
package com.telvilia.mobile.common.clickhook

import androidx.annotation.VisibleForTesting
import com.telvilia.mobile.network.HttpRequestVO
import com.telvilia.mobile.network.core.HttpRequest
import com.telvilia.mobile.network.core.callback.Interceptor

/**
 * Memory monitor interceptor for ClickHook Volley library.
 *
 * Checks heap usage during the onStart, onParse, and onResponse lifecycle
 * methods. If heap usage exceeds 70%, ClickHook is automatically disabled.
 */
internal class ClickHookMemoryVolleyInterceptor<T> : Interceptor<T>() {

    /** Overridable memory info provider (for testing). returns [maxMemory, totalMemory, freeMemory]. */
    @VisibleForTesting
    internal var memoryInfoProvider: () -> LongArray = {
        val rt = Runtime.getRuntime()
        longArrayOf(rt.maxMemory(), rt.totalMemory(), rt.freeMemory())
    }

    private fun checkMemoryAndDisableIfNeeded() {
        // runCatching swallows any failure from the manager or the provider, so the check never
        // breaks the request callback.
        runCatching {
            val clickHookManager = ClickHookManager.getInstance()

            if (!clickHookManager.isInitialized || !clickHookManager.isEnabled) return
            if (clickHookManager.isPermanentlyDisabled) return

            val (maxMemory, totalMemory, freeMemory) = memoryInfoProvider()
            // Used heap is allocated minus free: with max 512, total 400 and free 30 MB, used is
            // 370 and the ratio 0.72 disables ClickHook, while a ratio of exactly 0.7 does not.
            val usedMemory = totalMemory - freeMemory

            if (maxMemory > 0) {
                val usageRatio = usedMemory.toDouble() / maxMemory.toDouble()
                if (usageRatio > 0.7) {
                    clickHookManager.disableFromAnyThread()
                }
            }
        }
    }

    override fun onStart(request: HttpRequest<T>?) {
        super.onStart(request)
        checkMemoryAndDisableIfNeeded()
    }

    override fun onParse(
        statusCode: Int,
        responseHeaders: Map<String, String>?,
        body: ByteArray?,
        duration: Long,
        requestVO: HttpRequestVO?
    ) {
        super.onParse(statusCode, responseHeaders, body, duration, requestVO)
        checkMemoryAndDisableIfNeeded()
    }

    override fun onResponse(response: T?) {
        super.onResponse(response)
        checkMemoryAndDisableIfNeeded()
    }
}

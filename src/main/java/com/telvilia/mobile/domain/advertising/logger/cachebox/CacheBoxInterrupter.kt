/*
 * Decides before, during and after cache work whether the cache framework should go on, wait or
 * stop, answering with an integer code. computeInterruptCode checks, in order, network
 * connectivity, a process-wide shutdown flag, pending Volley requests (Local only) and unfinished
 * work. Where it asks for a wait, it also sets delayInterval for the next run. Pending requests
 * are found by reading a private field of Volley's RequestQueue through reflection, and the field
 * found is cached in the instance.
 */
package com.telvilia.mobile.domain.advertising.logger.cachebox

import android.content.Context
import com.android.volley.RequestQueue
import com.telvilia.mobile.ads.cachebox.CbCacheBox
import com.telvilia.mobile.ads.cachebox.CbCacheBoxOffice
import com.telvilia.mobile.ads.cachebox.CbPostInterrupter
import com.telvilia.mobile.ads.cachebox.CbWorkEnvironment
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.device.NetworkInfoUtil
import com.telvilia.mobile.network.core.RequestManager
import java.lang.reflect.Field

class CacheBoxInterrupter(private val cacheBoxOffice: CbCacheBoxOffice) : CbPostInterrupter {
    companion object {
        /**
         * Shared by every interrupter in the process; the only assignment is to true, so once a
         * Local office exists, WorkManager offices stop for the rest of the process.
         */
        @Volatile
        private var shutdownByMainProcess: Boolean = false
    }

    private val workEnvironment: CbWorkEnvironment = cacheBoxOffice.environment
    private val context: Context = cacheBoxOffice.context
    private var currentRequestsField: Field? = null

    /**
     * Read by the framework as the wait before the next run; computeInterruptCode sets it to 5 s
     * or 1 s together with code 2.
     */
    override var delayInterval: Long = 1_000

    init {
        // A local office stops any WorkManager office in this process
        if (cacheBoxOffice.environment == CbWorkEnvironment.Local) {
            shutdownByMainProcess = true
        }
    }

    /**
     * Any missing queue, missing field or reflection error counts as no pending requests, so a
     * lookup failure never holds back cache work.
     */
    fun hasPendingRequests(): Boolean {
        return runCatching {
            // The return inside the inline runCatching exits hasPendingRequests itself with false.
            val requestQueue = RequestManager.getInstance().requestQueue ?: return false
            val field = findRequestQueueField() ?: return false

            // Reading the field this way works whether it holds a Collection or a Map; any other
            // type counts as empty.
            when (val requests = field.get(requestQueue)) {
                is Collection<*> -> requests.isNotEmpty()
                is Map<*, *> -> requests.isNotEmpty()
                else -> false
            }
        }.onFailure { e ->
            L.warn("CacheBoxInterrupter", "Failed to check network requests via reflection", e)
        }.getOrDefault(false)
    }

    /**
     * Tries mCurrentRequests, then mWaitingRequests, then the first Collection or Map field. Only
     * a found field is reused; a null result is searched again on the next call.
     */
    fun findRequestQueueField(): Field? {
        return currentRequestsField ?: run {
            currentRequestsField = runCatching {
                RequestQueue::class.java.getDeclaredField("mCurrentRequests")
                    .apply { isAccessible = true }
            }.onFailure { e ->
                L.warn("CacheBoxInterrupter", "Failed to find mCurrentRequests field: ${e.message}")
            }.recoverCatching {
                // Fallback to find waiting requests field
                RequestQueue::class.java.getDeclaredField("mWaitingRequests")
                    .apply { isAccessible = true }
            }.onFailure { e ->
                L.warn("CacheBoxInterrupter", "Failed to find mWaitingRequests field: ${e.message}")
            }.getOrElse {
                // Last resort: pick any Collection or Map field
                findCandidateField()
            }

            currentRequestsField
        }
    }

    /**
     * Scans declared fields in reflection order and takes the first whose type is a Collection or
     * Map, logging the names it saw.
     */
    private fun findCandidateField(): Field? {
        val fields = RequestQueue::class.java.declaredFields

        // Log available fields for debugging
        L.warn("CacheBoxInterrupter", "Available RequestQueue fields: ${fields.map { "${it.name}:${it.type.simpleName}" }}")

        // Find fields that might contain request collections
        val candidates = fields.filter { field ->
            when {
                // Check for Collection or Map types
                Collection::class.java.isAssignableFrom(field.type) -> true
                Map::class.java.isAssignableFrom(field.type) -> true
                else -> false
            }
        }

        if (candidates.isEmpty()) {
            L.error("CacheBoxInterrupter", "No suitable fields found in RequestQueue")
            return null
        }

        L.warn("CacheBoxInterrupter", "Found candidate fields: ${candidates.map { "${it.name}:${it.type.simpleName}" }}")

        // Take the first candidate and make it accessible
        return candidates.firstOrNull()?.apply {
            isAccessible = true
            L.warn("CacheBoxInterrupter", "Using candidate field: $name")
        }
    }

    /**
     * Code 2 means wait for delayInterval, 3 means the WorkManager office is shut down, and 0
     * means carry on; the first matching check wins, so no network gives a 5 s wait even on a
     * shut-down WorkManager office.
     */
    fun computeInterruptCode(maybeContinue: Boolean = false): Int {
        if (!NetworkInfoUtil.isNetworkConnected(context)) {
            // 다음 작업까지 5초의 딜레이를 만들어줍니다.
            delayInterval = 5_000
            cacheBoxOffice.logger.log(5, "delay by network not connected")
            return 2
        }
        if (workEnvironment == CbWorkEnvironment.WorkManager && shutdownByMainProcess) {
            cacheBoxOffice.logger.log(5, "workManager shutdown by main process office")
            return 3
        }
        // Only the Local office waits for other network traffic, pausing 1 s while Volley still
        // has requests queued.
        if (workEnvironment == CbWorkEnvironment.Local && hasPendingRequests()) {
            // 다음 작업까지 1초의 딜레이를 만들어줍니다.
            delayInterval = 1_000
            cacheBoxOffice.logger.log(5, "delay by business network request queue not empty")
            return 2
        }
        // Only reached through interruptAfterWork when work did not complete.
        if (maybeContinue) {
            cacheBoxOffice.logger.log(5, "work not completed delay next work")
            // 다음 작업까지 5초의 딜레이를 만들어줍니다.
            delayInterval = 5_000
            return 2
        }
        return 0
    }

    override fun interruptBeforeWork(): Int {
        return computeInterruptCode()
    }

    override fun interrupt(index: Int, cacheBox: CbCacheBox, totalCount: Int): Int {
        return computeInterruptCode()
    }

    override fun interruptAfterWork(complete: Boolean): Int {
        // Unfinished work is passed as maybeContinue, so an incomplete run waits 5 s when no
        // earlier check matched.
        return computeInterruptCode(!complete)
    }
}

/*
 * Collects ad-logging counters, timers and the last page name into persistent key-value storage,
 * and sends each stored launch's totals as one log event. Every public call becomes a task on a
 * single worker thread, so storage and the in-memory counter and timer maps are only touched from
 * that thread. The first calls queue a flush ahead of their own task. The flush reports whatever
 * earlier launches left in storage, clears it, and marks the instance initialized so later flushes
 * do nothing. Keys take the form launch id, dot, field name, which lets the flush regroup stored
 * entries by launch.
 */
package com.telvilia.mobile.domain.advertising.logger.metrics

import android.content.Context
import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.common.logger.requester.ExternalUrlLogRequester.LogType
import com.telvilia.mobile.domain.advertising.common.abtest.AdvertisingABTest
import com.telvilia.mobile.domain.advertising.logger.metrics.AdMetricsUECountType.UE_FAILED
import com.telvilia.mobile.domain.advertising.logger.metrics.AdMetricsUECountType.UE_LOGGED
import com.telvilia.mobile.domain.advertising.logger.metrics.AdMetricsUECountType.UE_LOGGED_FROM_PREV_LAUNCH
import com.telvilia.mobile.domain.advertising.logger.metrics.AdMetricsUECountType.UE_LOG_REQUEST
import com.telvilia.mobile.domain.advertising.logger.metrics.AdMetricsUECountType.UE_RECEIVE_SAVE_REQUEST
import com.telvilia.mobile.domain.advertising.logger.metrics.AdMetricsUECountType.UE_REMOVE_FAILED
import com.telvilia.mobile.domain.advertising.logger.metrics.AdMetricsUECountType.UE_RETRY_LOG_REQUEST
import com.telvilia.mobile.domain.advertising.logger.metrics.AdMetricsUECountType.UE_SAVED
import com.telvilia.mobile.domain.advertising.logger.metrics.AdMetricsUECountType.UE_SAVE_REQUEST
import com.telvilia.mobile.domain.advertising.logger.metrics.AdMetricsUECountType.UE_TEMP_ABANDON
import com.telvilia.mobile.domain.advertising.logger.metrics.AdMetricsUECountType.UE_UPDATE_FAILED
import com.telvilia.mobile.domain.advertising.logger.scheme.AdLoggerAndroid
import com.telvilia.mobile.domain.advertising.logger.scheme.AdLoggerAndroid.MeasureFrom
import com.telvilia.mobile.domain.advertising.logger.scheme.AdLoggerAndroid.MetricsStorage
import com.telvilia.mobile.domain.advertising.util.PackageInfoUtils
import com.telvilia.mobile.foundation.util.L
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlin.math.roundToLong

/**
 * currentLaunchId decides which launch the last page is filed under and whether a logged count is
 * also counted as coming from a previous launch; abTest and labelsLogger are optional and are
 * skipped when null.
 */
internal class AdMetricsImpl(
    private val context: Context,
    override val currentLaunchId: String,
    private val storage: AdMetricsStorage,
    private val abTest: AdvertisingABTest? = null,
    private val labelsLogger: UELabelsLogger? = null,
) : AdMetrics {

    companion object {
        const val TAG = "AdMetrics"
    }

    /**
     * Set only by the flush task on the worker thread, and set even when the flush fails.
     */
    private var initialized = false

    /**
     * One object per key string, created on first use and kept for the life of this instance.
     */
    private val counters = hashMapOf<String, AdMetricsCounter>()
    private val timers = hashMapOf<String, AdMetricsTimer>()

    /**
     * Runs tasks one at a time in submission order, which puts the first flush ahead of the task
     * that queued it and keeps the maps free of concurrent access.
     */
    private val executor = Executors.newSingleThreadExecutor()

    override fun increment(metricsKey: AdMetricsKey, value: Long) {
        enqueue {
            incrementCounter(metricsKey, value)
        }
    }

    override fun lastPageCallback(name: String) {
        enqueue {
            saveLastPage(name)
        }
    }

    override fun record(metricsKey: AdMetricsKey, time: Long, unit: TimeUnit) {
        enqueue {
            recordTimer(metricsKey, time, unit)
        }
    }

    private fun enqueue(block: () -> Unit) {
        // Until the flush task has run, every call queues another flush before its own task; the
        // extra flushes return at once because the first one sets initialized.
        if (!initialized) {
            scheduleFlush()
        }
        executor.execute {
            runSafely(block)
        }
    }

    private fun runSafely(block: () -> Unit) {
        // Any exception from the block is dropped, so a failed metric update is lost and the next
        // queued task still runs.
        runCatching { block() }
    }

    private fun getCounter(key: AdMetricsKey): AdMetricsCounter? {
        // A key without a launch id or field name, such as one built from an event URL that could
        // not be parsed, yields no counter, and the metric is skipped.
        val k = key.getKey() ?: return null
        return counters.getOrPut(k) {
            AdMetricsCounter(k, storage)
        }
    }

    private fun lastPageKey(launchId: String): String = "$launchId.lastPageCallback"

    private fun getTimer(key: AdMetricsKey): AdMetricsTimer? {
        val k = key.getKey() ?: return null
        return timers.getOrPut(k) {
            AdMetricsTimer(k, storage)
        }
    }

    private fun incrementCounter(key: AdMetricsKey, value: Long) {
        val counter = getCounter(key) ?: return
        counter.add(value)
        // An event counted under a launch other than the current one also bumps its
        // previous-launch twin, which exists only for UE_LOGGED; e.g. a click saved in launch A
        // and logged during launch B adds to both A's logged counter and A's
        // logged-from-previous-launch counter.
        if (key.launchId != currentLaunchId) {
            val keyPrev = key.previousLaunchKey ?: return
            val counterPrev = getCounter(keyPrev) ?: return
            counterPrev.add(value)
        }
    }

    private fun saveLastPage(pageName: String) {
        // Always filed under the current launch and overwritten on each call, so only the most
        // recent page name is sent.
        storage.putString(lastPageKey(currentLaunchId), pageName)
    }

    private fun recordTimer(key: AdMetricsKey, time: Long, unit: TimeUnit) {
        val timer = getTimer(key) ?: return
        timer.record(time, unit)
    }

    private fun sendMetrics(launchId: String) {
        // Tagged APP in the app's main process and SERVICE in any other process.
        val measureFrom = if (PackageInfoUtils.isMainProcess(context)) MeasureFrom.APP else MeasureFrom.SERVICE
        // Builder arguments are positional, so their order must follow the builder's parameters
        // exactly; a count falls back to 0 when no counter can be made for its key, and the image
        // timer gives -1 when it has no samples.
        val metrics = AdLoggerAndroid.Builder(
            launchId,
            measureFrom,
            getUeCount(launchId, LogType.IMPRESSION, UE_SAVE_REQUEST),
            getUeCount(launchId, LogType.IMPRESSION, UE_SAVED),
            getUeCount(launchId, LogType.IMPRESSION, UE_LOGGED),
            getUeCount(launchId, LogType.IMPRESSION, UE_FAILED),
            getUeCount(launchId, LogType.VIEW_IMPRESSION, UE_SAVE_REQUEST),
            getUeCount(launchId, LogType.VIEW_IMPRESSION, UE_SAVED),
            getUeCount(launchId, LogType.VIEW_IMPRESSION, UE_LOGGED),
            getUeCount(launchId, LogType.VIEW_IMPRESSION, UE_FAILED),
            getUeCount(launchId, LogType.CLICK, UE_SAVE_REQUEST),
            getUeCount(launchId, LogType.CLICK, UE_SAVED),
            getUeCount(launchId, LogType.CLICK, UE_FAILED),
            getUeCount(launchId, LogType.CLICK, UE_LOGGED),
            getUeCount(launchId, LogType.IMPRESSION, UE_UPDATE_FAILED),
            getUeCount(launchId, LogType.IMPRESSION, UE_REMOVE_FAILED),
            getUeCount(launchId, LogType.VIEW_IMPRESSION, UE_UPDATE_FAILED),
            getUeCount(launchId, LogType.VIEW_IMPRESSION, UE_REMOVE_FAILED),
            getUeCount(launchId, LogType.CLICK, UE_UPDATE_FAILED),
            getUeCount(launchId, LogType.CLICK, UE_REMOVE_FAILED),
            getUeCount(launchId, LogType.IMPRESSION, UE_LOG_REQUEST),
            getUeCount(launchId, LogType.IMPRESSION, UE_RETRY_LOG_REQUEST),
            getUeCount(launchId, LogType.VIEW_IMPRESSION, UE_LOG_REQUEST),
            getUeCount(launchId, LogType.VIEW_IMPRESSION, UE_RETRY_LOG_REQUEST),
            getUeCount(launchId, LogType.CLICK, UE_LOG_REQUEST),
            getUeCount(launchId, LogType.CLICK, UE_RETRY_LOG_REQUEST),
            storage.getString(lastPageKey(launchId)),
            getUeCount(launchId, LogType.IMPRESSION, UE_LOGGED_FROM_PREV_LAUNCH),
            getUeCount(launchId, LogType.CLICK, UE_LOGGED_FROM_PREV_LAUNCH),
            getUeCount(launchId, LogType.VIEW_IMPRESSION, UE_LOGGED_FROM_PREV_LAUNCH),
            MetricsStorage.MMAP,
            getCount(launchId, AdMetricsCountType.BATCH_SERVICE_BINDING_FAILED),
            getUeCount(launchId, LogType.IMPRESSION, UE_TEMP_ABANDON),
            getUeCount(launchId, LogType.VIEW_IMPRESSION, UE_TEMP_ABANDON),
            getUeCount(launchId, LogType.CLICK, UE_TEMP_ABANDON),
            abTest?.aBAssignments ?: "",
            getUeCount(launchId, LogType.IMPRESSION, UE_RECEIVE_SAVE_REQUEST),
            getUeCount(launchId, LogType.VIEW_IMPRESSION, UE_RECEIVE_SAVE_REQUEST),
            getUeCount(launchId, LogType.CLICK, UE_RECEIVE_SAVE_REQUEST),
            getCount(launchId, AdMetricsCountType.MMAP_INSERT_FAILED),
            getCount(launchId, AdMetricsCountType.SQLITE_INSERT_FAILED),
            getTimerAverage(launchId, AdMetricsTimerType.PRODUCT_IMAGE_TTI).roundToLong(),
        ).build()

        FluentLogger.createEventBuilder()
            .withLog(metrics)
            .send()

        if (L.isDebugEnabled()) {
            // Debug output lists only the fields whose value is not 0.
            val params = metrics.mandatory.filterValues { it != 0L }
            L.debug(TAG, "send: $launchId\n${params.entries.map { "  ${it.key}: ${it.value}" }.joinToString("\n")}")
        }
    }

    private fun getUeCount(launchId: String, logType: LogType, UeType: AdMetricsUECountType): Long {
        // Builds the same key that counting an event of this launch and log type produces, so it
        // reads the value stored for it.
        return getCounter(AdMetricsKey(UeType, launchId, logType))?.value ?: 0L
    }

    private fun getCount(launchId: String, type: AdMetricsCountType): Long {
        return getCounter(AdMetricsKey(type, launchId))?.value ?: 0L
    }

    private fun getTimerAverage(launchId: String, type: AdMetricsTimerType): Double {
        val timer = getTimer(AdMetricsKey(type, launchId))
        // -1.0 when there is no timer or it has no recorded total or count; roundToLong then turns
        // it into -1.
        return timer?.getAverage(type.unit) ?: -1.0
    }

    private fun scheduleFlush() {
        executor.execute {
            flushStoredMetrics()
        }
    }

    // Sends the stored metrics of every launch once, then clears the storage.
    private fun flushStoredMetrics() {
        // Every flush queued before the first one finished reaches here; only the first does any
        // work.
        if (initialized) {
            return
        }
        runCatching {
            // Only entries whose key contains this marker are used to find launches; the launch id
            // is the text before the first dot, and the set merges duplicates so each launch is
            // sent once.
            val map = storage.all.filter { it.key.contains("AOS") }
            val launchIds = map.map { it.key.substringBefore(".") }.toSet()
            launchIds.forEach { launchId ->
                sendMetrics(launchId)
            }
            // Clears every entry, including ones the filter skipped, and only after all launches
            // were sent; if any send throws, storage is kept but initialized is still set, so this
            // instance never retries.
            storage.clear()
            // Runs only after a flush that got through clearing without throwing.
            labelsLogger?.log()
        }
        initialized = true
    }
}

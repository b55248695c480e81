/*
 * Takes ad user-event log URLs, adds client time, sequence numbers and event type to them, and
 * sends each one on one of three paths. Under A/B variant B it goes to a CacheBox office.
 * Otherwise it goes to a bound BatchLoggingService over AIDL, and once binding fails it goes to an
 * in-process UEStoreThread instead. While the service connection is pending, URLs wait in a capped
 * temp queue, and that queue is flushed when the service connects. Per-log counts are kept in an
 * LRU cache, and trackers are notified either per log type through weak references or through a
 * Lumberjack debug callback. batchLoggingNetworkLazy must be assigned before the lazy UE store
 * thread or Mercury logger is first touched.
 */
package com.telvilia.mobile.domain.advertising.logger

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.DeadObjectException
import android.os.IBinder
import android.util.LruCache
import androidx.annotation.VisibleForTesting
import com.telvilia.mobile.ads.cachebox.CbCacheBoxOffice
import com.telvilia.mobile.ads.cachebox.CbCacheItem
import com.telvilia.mobile.ads.cachebox.CbConfig
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel
import com.telvilia.mobile.common.logger.requester.ExternalUrlLogRequester
import com.telvilia.mobile.common.logger.requester.LumberjackRequester
import com.telvilia.mobile.common.module.FeatureControl
import com.telvilia.mobile.common.module.runIfFallbackNeeded
import com.telvilia.mobile.common.multisourcemap.abtestmap.isB
import com.telvilia.mobile.common.wrapper.AdBatchLoggerWrapper
import com.telvilia.mobile.common.wrapper.EngModeWrapper
import com.telvilia.mobile.domain.advertising.abtest.AdABTestMapKey
import com.telvilia.mobile.domain.advertising.common.abtest.AdvertisingABTest
import com.telvilia.mobile.domain.advertising.common.sharedpref.AdSharedPref
import com.telvilia.mobile.domain.advertising.logger.batchlogger.BatchLoggerConfig
import com.telvilia.mobile.domain.advertising.logger.batchlogger.BatchLoggerDiskStore
import com.telvilia.mobile.domain.advertising.logger.batchlogger.MercuryBatchLogger
import com.telvilia.mobile.domain.advertising.logger.cachebox.CacheBoxFactory
import com.telvilia.mobile.domain.advertising.logger.metrics.AdMetrics
import com.telvilia.mobile.domain.advertising.logger.metrics.AdMetricsCountType
import com.telvilia.mobile.domain.advertising.logger.metrics.AdMetricsUECountType
import com.telvilia.mobile.domain.advertising.logger.store.UEStore
import com.telvilia.mobile.domain.advertising.logger.store.UEStoreItem
import com.telvilia.mobile.domain.advertising.logger.tools.LogExecutor
import com.telvilia.mobile.domain.advertising.logger.tools.WrapWeakReference
import com.telvilia.mobile.domain.advertising.util.buildLogKey
import com.telvilia.mobile.domain.advertising.util.logError
import com.telvilia.mobile.domain.advertising.util.reportResult
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.UrlUtil
import dagger.Lazy
import java.lang.ref.WeakReference
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedList
import java.util.UUID
import java.util.WeakHashMap
import kotlin.jvm.functions.Function2

class AdBatchLogger(
    private val appContext: Context,
    private val engMode: EngModeWrapper,
    private val adSharedPref: AdSharedPref,
    private val helper: LoggingDatabaseHelper,
    private val ueStore: UEStore,
    private val advertisingABTest: AdvertisingABTest,
    private val adMetrics: AdMetrics,
    private val logExecutor: LogExecutor
) : AdBatchLoggerWrapper {

    companion object {
        private const val TAG = "BatchLogging"
    }

    fun getRecorder(): RecyclerViewSlidingRecorder? {
        return recorder
    }

    fun setRecorder(recorder: RecyclerViewSlidingRecorder?) {
        this.recorder = recorder
    }

    fun getCacheBoxOffice(): CbCacheBoxOffice {
        return cacheBoxOffice
    }

    private var recorder: RecyclerViewSlidingRecorder? = null
    /**
     * Reading this before assignment throws UninitializedPropertyAccessException, which happens on
     * the first access of ueStoreThread or mercuryBatchLogger.
     */
    lateinit var batchLoggingNetworkLazy: Lazy<BatchLoggingNetwork>
    private var aidlInterface: IBatchLoggingAidlInterface? = null
    /**
     * True from the moment a bind starts until onServiceConnected or onServiceDisconnected runs.
     * While it is true, sendUELog queues URLs in tempLogs instead of calling the service.
     */
    private var connecting: Boolean = false
    /**
     * Set only when bindService returns false and never cleared here, so from then on every UE log
     * goes to ueStoreThread.
     */
    private var bindFailed: Boolean = false
    /**
     * Counts are capped at 1024 keys. An evicted key starts counting again from zero.
     */
    private val lruCache: LruCache<String, Int> by lazy { LruCache(1024) }
    /**
     * One map per LogType, indexed by ordinal. Values are WeakReferences, so a tracker that nobody
     * else holds can disappear and then gets pruned in logged().
     */
    private val trackerMaps: Array<WeakHashMap<String, WeakReference<Function2<String, Int, Any>>>> by lazy {
        val size = ExternalUrlLogRequester.LogType.values().size
        Array(size) {
            WeakHashMap<String, WeakReference<Function2<String, Int, Any>>>()
        }
    }
    /**
     * Lumberjack trackers, keyed by log key. When this map becomes empty, the debug callback
     * unregisters itself.
     */
    private val trackerMap: WeakHashMap<String, Function2<String, Int, Any>> by lazy { WeakHashMap<String, Function2<String, Int, Any>>() }
    private val cacheBoxOffice: CbCacheBoxOffice by lazy {
        val config = CbConfig.Builder("ads_ue", CacheBoxFactory::class.java)
            .setCacheItemTypeCount(1)
            .setBatchSize(UEParameter.getMaxCount())
            .setBatchSuspend(UEParameter.getBatchSize())
            .setWorkServiceClass(BatchLoggingService::class.java)
            .build()
        CbCacheBoxOffice(appContext, config)
    }
    /**
     * Strong holder for every live TrackerWrapper. trackerMaps keeps wrappers only weakly, so
     * without this set a wrapper could be collected while its trackers still exist.
     */
    val trackerWrappers = HashSet<TrackerWrapper>()
    /**
     * Only Lumberjack events whose id was added through addLJLoggedTracker are counted by the
     * debug callback.
     */
    private val loggedIds by lazy { HashSet<String>() }

    private val ueStoreThread by lazy {
        UEStoreThread(appContext, batchLoggingNetworkLazy.get(), helper, ueStore, adMetrics)
    }

    /**
     * Built on first access, and it starts auto sending immediately. It uses the current launch id
     * and needs batchLoggingNetworkLazy to be set.
     */
    private val mercuryBatchLogger by lazy {
        val config = BatchLoggerConfig(
            UEStoreItem.Type.UE,
            3,
            UEParameter.getRequestTimeoutMs(),
            UEParameter.getBatchSize(),
            UENumberCreator.getLaunchId(),
            "main"
        )

        val ueLogStore = BatchLoggerDiskStore(appContext, config, logExecutor, adMetrics)

        MercuryBatchLogger(
            config,
            ueLogStore,
            adMetrics,
            batchLoggingNetworkLazy.get()
        ).apply { startAutoSending() }
    }

    private val isQaBuild = "qa".equals("release", true)

    /**
     * Buffer for URLs produced while the service is binding or after the binder died.
     * addToTempQueue caps it at 200 entries.
     */
    private val tempLogs = LinkedList<String>()

    /**
     * For each sent event whose id was registered, increments the shared LRU count for the event's
     * log key and passes the new count to the matching tracker. For example, a key already counted
     * twice reports 3.
     */
    private val lumberjackTracker = object : LumberjackRequester.DebugCallback {
        override fun onSent(eventModel: EventModel, campaign: MutableMap<*, *>) {
            // Once no trackers remain, it forgets the ids and removes itself, so later events cost
            // nothing.
            if (trackerMap.isEmpty()) {
                loggedIds.clear()
                LumberjackRequester.setDebugCallback(null)
                return
            }
            if (loggedIds.contains(eventModel.id)) {
                val key = eventModel.buildLogKey()

                val count = (lruCache[key] ?: 0) + 1
                lruCache.put(key, count)

                val tracker = trackerMap[key]
                tracker?.invoke(key, count)
            }
        }
    }

    /**
     * Calling this again with the same logging key replaces the earlier tracker. Re-setting the
     * callback also re-arms it if it had removed itself.
     */
    override fun addLJLoggedTracker(id: String, logging: String, tracker: Function2<String, Int, Any>) {
        trackerMap[logging] = tracker
        loggedIds.add(id)
        LumberjackRequester.setDebugCallback(lumberjackTracker)
    }

    override fun flushLogsV2() {
    }

    override fun isBatchLoggerEnable(): Boolean {
        return true
    }

    override fun addUELoggedTracker(
        logging: String,
        tracker: Function2<String, Int, Any>,
        logType: ExternalUrlLogRequester.LogType
    ) {
        // The feature path uses putOrWrapTracker, which keeps every distinct tracker for a key.
        // The fallback path uses registerTracker, which overwrites any earlier tracker.
        FeatureControl.createFeature(
            "CCO-5478"
        ) {
            putOrWrapTracker(logType, logging, tracker)
        }.runIfFallbackNeeded {
            registerTracker(logType, logging, tracker)
        }
    }

    override fun addLogV2(url: String, logType: ExternalUrlLogRequester.LogType) {
        L.b(TAG, "addLogV2")

        // The URL is built before branching so that both delivery paths carry the same query
        // parameters and consume the same sequence numbers.
        val logUrl = buildLogUrl(url, logType)

        if (isB(AdABTestMapKey.UE_SDK_CACHEBOX)) {
            // Each item gets a fresh random UUID and the current time. The remaining numeric
            // fields are zero and the trailing fields are null.
            cacheBoxOffice.deliver(
                CbCacheItem(
                    0,
                    0,
                    UUID.randomUUID().toString(),
                    logUrl,
                    System.currentTimeMillis(),
                    0,
                    null,
                    null
                )
            )
        } else {
            sendUELog(logUrl, logType)
        }
    }

    override fun loggedCount(logging: String): Int {
        // Only reads the cache. Keys that were never logged, or that were evicted, return 0.
        return lruCache[logging] ?: 0
    }

    /**
     * In eng mode, counts accumulate in the LRU and the tracker gets the running total. Otherwise
     * no count is kept: a live tracker is called with 1 and stays registered, while a missing or
     * collected reference has its entry removed.
     */
    override fun logged(logging: String, logType: ExternalUrlLogRequester.LogType) {
        // eng-mode bit that turns on counting every log in the LRU cache
        if (engMode.isPrimaryBitSet(16384)) {
            val count = (lruCache[logging] ?: 0) + 1
            lruCache.put(logging, count)
            val reference = trackerMaps[logType.ordinal][logging]
            reference?.get()?.invoke(logging, count)
        } else {
            val map = trackerMaps[logType.ordinal]
            (map[logging])?.let {
                it.get()?.run {
                    invoke(logging, 1)
                    return
                }
            }
            map.remove(logging)
        }
    }

    /**
     * Searches the per-type maps in LogType order and returns the WeakReference wrapper found
     * there, not the function itself. Only when no per-type map has the URL does it return the
     * Lumberjack function from trackerMap, or null.
     */
    override fun getTracker(url: String): Any? {
        var map: WeakHashMap<String, WeakReference<Function2<String, Int, Any>>>? = null
        for (loop in trackerMaps) {
            if (loop[url] != null) {
                map = loop
                break
            }
        }

        return if (map != null && map[url] != null) {
            map[url]
        } else {
            trackerMap[url]
        }
    }

    private fun sendUELog(logUrl: String, logType: ExternalUrlLogRequester.LogType) {
        adMetrics.increment(logType, AdMetricsUECountType.UE_SAVE_REQUEST)

        // After a failed bind, logs go straight to the in-process store thread and no new bind is
        // ever attempted.
        if (bindFailed) {
            ueStoreThread.addLog(logUrl)
        } else {
            runCatching {
                // 서비스 바인딩에 실패했을 때만 false를 반환함
                if (connectService()) {
                    // Also covers the case where the binder died and was nulled. connectService
                    // has then just started a rebind, so the log waits in tempLogs.
                    if (connecting.not() && aidlInterface != null) {
                        try {
                            aidlInterface?.onAddLog(logUrl)

                            adMetrics.increment(logUrl, AdMetricsUECountType.UE_SEND_TO_SERVICE)
                        } catch (e: DeadObjectException) {
                            aidlInterface = null
                            addToTempQueue(logUrl)
                        }
                    } else {
                        addToTempQueue(logUrl)
                    }
                } else {
                    // Bind 시도가 1회 성공하면 이 라인은 방문하지 않음
                    bindFailed = true
                    ueStoreThread.addLog(logUrl)

                    logError("Batch Logging bind service failed")

                    adMetrics.increment(AdMetricsCountType.BATCH_SERVICE_BINDING_FAILED)
                }
            }.reportResult("BatchLogging.service")
        }
    }

    private fun addToTempQueue(logUrl: String) {
        // Oldest-first eviction: adding the 201st URL drops the earliest one and counts it as
        // abandoned.
        tempLogs.addLast(logUrl)
        if (tempLogs.size > 200) {
            val removedLog = tempLogs.removeFirst()
            adMetrics.increment(removedLog, AdMetricsUECountType.UE_TEMP_ABANDON)
            logError("UE tmp overflow")
        }
    }

    /**
     * Returns the bindService result only when a new bind is started. If already bound or binding,
     * it returns true, so callers treat that as success.
     */
    private fun connectService(): Boolean {
        if (aidlInterface == null && connecting.not()) {
            L.b(TAG, "connect service")
            // Set before bindService so that calls made while the connection is pending do not
            // start a second bind.
            connecting = true
            return appContext.bindService(Intent(appContext, BatchLoggingService::class.java).apply {
                putExtra("EXTRA_MAIN_APP_LAUNCH_ID", UENumberCreator.getLaunchId())
            }, object : ServiceConnection {
                // On connect, it replays the buffered URLs in order. A DeadObjectException stops
                // the replay and nulls the interface. tempLogs is cleared afterwards in both
                // cases.
                override fun onServiceConnected(name: ComponentName, binder: IBinder) {
                    aidlInterface = IBatchLoggingAidlInterface.Stub.asInterface(binder)
                    connecting = false

                    runCatching {
                        tempLogs.forEach { tempUrl ->
                            aidlInterface?.onAddLog(tempUrl)

                            adMetrics.increment(tempUrl, AdMetricsUECountType.UE_SEND_TO_SERVICE)
                        }
                    }.onFailure { e ->
                        when (e) {
                            is DeadObjectException -> {
                                aidlInterface = null
                            }
                        }
                    }

                    tempLogs.clear()
                }

                override fun onServiceDisconnected(componentName: ComponentName) {
                    aidlInterface = null
                    connecting = false
                }
            },
                Context.BIND_AUTO_CREATE)
        }
        return true
    }

    private fun registerTracker(
        logType: ExternalUrlLogRequester.LogType,
        logging: String,
        tracker: Function2<String, Int, Any>
    ) {
        // Overwrites any tracker already registered for this key and log type.
        val map = trackerMaps[logType.ordinal]
        map[logging] = WeakReference(tracker)
    }

    private fun putOrWrapTracker(
        logType: ExternalUrlLogRequester.LogType,
        logging: String,
        tracker: Function2<String, Int, Any>
    ) {
        // There are three cases. With no live tracker, the new one is stored directly. If a
        // different plain tracker is present, both are moved into a new TrackerWrapper. If a
        // wrapper is present, the tracker is added to it. Passing the same tracker again changes
        // nothing.
        val function = trackerMaps[logType.ordinal][logging]?.get()
        if (function == null) {
            trackerMaps[logType.ordinal][logging] = WeakReference(tracker)
        } else if (function != tracker) {
            if (function is TrackerWrapper) {
                function.addTracker(tracker)
            } else {
                trackerMaps[logType.ordinal][logging] = WeakReference(
                    TrackerWrapper()
                        .addTracker(function)
                        .addTracker(tracker)
                )
            }
        }
    }

    private fun buildLogUrl(url: String, logType: ExternalUrlLogRequester.LogType): String {
        // The stored time difference corrects the device clock. For example, a diff of 500 with a
        // current time of 1000 gives clientTriggeredTime 1500.
        val diff = adSharedPref.getTimeDiff()
        val clientTriggeredTime = System.currentTimeMillis() + diff

        val param = HashMap<String, String>()
        param["clientTriggeredTime"] = clientTriggeredTime.toString()

        if (logType == ExternalUrlLogRequester.LogType.CLICK) {
            // The sliding recorder's value is attached only to clicks, and only when a recorder
            // has been set.
            recorder?.run {
                param["label"] = logValue
            }
        }
        // Only impression, view-impression and click advance a sequence. Only those get eventSeq
        // and launchId, while every type gets eventType.
        when (logType) {
            ExternalUrlLogRequester.LogType.IMPRESSION -> UENumberCreator.nextImpressionSequence()
            ExternalUrlLogRequester.LogType.VIEW_IMPRESSION -> UENumberCreator.nextViewImpressionSequence()
            ExternalUrlLogRequester.LogType.CLICK -> UENumberCreator.nextClickSequence()
            else -> null
        }?.let {
            param["eventSeq"] = it.toString()
            param["launchId"] = UENumberCreator.getLaunchId()
        }
        param["eventType"] = logType.toString()

        if (isQaBuild) {
            param["qa_eventType"] = logType.toString()
        }

        return UrlUtil.appendQueryParameters(url, param)
    }

    @VisibleForTesting
    inner class TrackerWrapper : Function2<String, Int, Any> {

        private val trackers = HashSet<WrapWeakReference<Function2<String, Int, Any>>>()

        init {
            trackerWrappers.add(this)
        }

        fun addTracker(tracker: Function2<String, Int, Any>): TrackerWrapper {
            trackers.add(WrapWeakReference(tracker))
            return this
        }

        /**
         * Iterates over a copy so that collected trackers can be removed during the loop. When
         * none are left, the wrapper deregisters itself from trackerWrappers.
         */
        fun invokeTrackers(key: String, count: Int) {
            trackers.toList().forEach { wrappedTracker ->
                val tracker = wrappedTracker.get()
                if (tracker != null) {
                    tracker.invoke(key, count)
                } else {
                    trackers.remove(wrappedTracker)
                }
            }
            if (trackers.isEmpty()) {
                trackerWrappers.remove(this)
            }
        }

        /**
         * Satisfies Function2 by forwarding to invokeTrackers, and always returns Unit.
         */
        override fun invoke(p1: String, p2: Int): Any {
            invokeTrackers(p1, p2)

            return Unit
        }
    }
}

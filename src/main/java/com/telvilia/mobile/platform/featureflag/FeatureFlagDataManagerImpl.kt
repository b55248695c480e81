/*
 * Keeps two in-memory caches of server feature flags: an application cache filled once at startup,
 * and a non-application cache that periodic polling replaces, with per-flag changes pushed to
 * listeners through NotifyCenter. Polling is an RxJava interval started when an activity resumes
 * and stopped 30 seconds after a pause leaves no activity resumed. Reads can send one tracking log
 * per key per cache, and that key is allowed again after a failed send or, for the non-application
 * cache, after a poll replaces it. Server responses are saved to shared preferences in the
 * background, so a later start can load them if the first request fails and the saved copy has not
 * expired.
 */
package com.telvilia.mobile.platform.featureflag

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper

import com.telvilia.mobile.platform.featureflag.Utils.Debugger
import com.telvilia.mobile.platform.featureflag.Utils.DiffUtils
import com.telvilia.mobile.platform.featureflag.Utils.FeatureFlagLifecycle
import com.telvilia.mobile.platform.featureflag.Utils.LogType
import com.telvilia.mobile.platform.featureflag.Utils.ValueParser
import com.telvilia.mobile.platform.featureflag.interactor.FeatureFlagInteractorImpl
import com.telvilia.mobile.platform.featureflag.logger.FallbackLogger
import com.telvilia.mobile.platform.featureflag.model.FeatureFlagItemVO
import com.telvilia.mobile.platform.featureflag.model.FeatureFlagJson
import com.telvilia.mobile.platform.featureflag.model.FeatureFlagListVO
import com.telvilia.mobile.platform.featureflag.model.FeatureFlagPathVO
import com.telvilia.mobile.platform.featureflag.notify.FeatureFlagChangedData
import com.telvilia.mobile.platform.featureflag.notify.FeatureFlagValue
import com.telvilia.mobile.platform.featureflag.notify.NotifyCenter
import com.telvilia.mobile.platform.featureflag.preference.FeatureFlagSharedPref

import com.google.gson.reflect.TypeToken

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.Calendar
import java.util.TimeZone
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

/**
 * Registers itself for activity lifecycle callbacks on construction; callbackImmediate decides
 * whether the init callback runs on the calling thread or is posted to the main looper.
 */
internal class FeatureFlagDataManagerImpl(
    private val application: Application,
    private val featureFlagInteractor: FeatureFlagInteractorImpl,
    private val notifyCenter: NotifyCenter,
    private val path: FeatureFlagPathVO?,
    private val callbackImmediate: Boolean
) : Application.ActivityLifecycleCallbacks, FeatureFlagDataManager {

    /**
     * Copied into every request's query params before the fixed keys are written, so osType,
     * appType, appVersion and version replace any same-named entries.
     */
    override var customerQueryRule: Map<String, Any?>? = null
    /**
     * One-shot: notifyInitCallback clears it before invoking it, so each assigned callback fires
     * at most once.
     */
    override var initCallback: ((Boolean) -> Unit)? = null
    /**
     * Taken from the latest response or the fallback timestamp; polling stamps each new item with
     * it.
     */
    private var serverTime: Long? = null
    /**
     * Sent as the "version" query parameter once a response or the fallback has set it.
     */
    private var version: String? = null
    /**
     * Looked up from package info on the first buildQueryParams call that finds it null, then
     * reused.
     */
    private var appVersion: String? = null
    /**
     * One-shot like initCallback, cleared before its message is posted.
     */
    override var fallbackLogger: FallbackLogger? = null

    /**
     * Written only at startup, from the server or the fallback; polling never touches it, so
     * APPLICATION reads stay fixed afterwards.
     */
    private val applicationFlagCache = ConcurrentHashMap<String, FeatureFlagItemVO>()
    /**
     * Starts with the same contents as the application cache and is replaced wholesale by each
     * poll that returns a non-empty list.
     */
    private val nonApplicationFlagCache = ConcurrentHashMap<String, FeatureFlagItemVO>()

    /**
     * Keys whose tracking log was sent or is in flight; a key is removed when its send fails, so a
     * later read retries.
     */
    private val applicationSentKeys = mutableSetOf<String>()
    private val nonApplicationSentKeys = mutableSetOf<String>()

    /**
     * Non-null while polling is active; pollingFeatureFlagList uses it as the guard against
     * starting a second interval.
     */
    private var pollingSubscription: Disposable? = null
    /**
     * Also the value setPollingInterval falls back to for non-positive input.
     */
    private var pollingIntervalMillis: Long = 300000L

    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * stopPolling returns early while this is above zero.
     */
    private val resumedActivityCount = AtomicInteger(0)

    init {
        application.registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        //no-op
    }

    override fun onActivityStarted(activity: Activity) {
        //no-op
    }

    override fun onActivityResumed(activity: Activity) {
        resumedActivityCount.incrementAndGet()
        // Removes every pending task on mainHandler, including a delayed stopPolling from an
        // earlier pause.
        mainHandler.removeCallbacksAndMessages(null)
        pollingFeatureFlagList()
    }

    override fun onActivityPaused(activity: Activity) {
        // Guard keeps the count from going below zero.
        if (resumedActivityCount.get() > 0) {
            resumedActivityCount.decrementAndGet()
        }
        // Example: moving from activity A to B pauses A (count 1 to 0, stop scheduled for +30 s),
        // then resumes B (count 0 to 1, the scheduled stop removed); in the background the stop
        // runs after 30 s and finds the count at 0.
        mainHandler.postDelayed({ stopPolling() }, 30000L)
    }

    override fun onActivityStopped(activity: Activity) {
        //no-op
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        //no-op
    }

    override fun onActivityDestroyed(activity: Activity) {
        //no-op
    }

    override fun sendTrackingLog(key: String, lifecycleType: FeatureFlagLifecycle, sendImmediately: Boolean) {
        val cache = when (lifecycleType) {
            FeatureFlagLifecycle.APPLICATION -> applicationFlagCache
            FeatureFlagLifecycle.NON_APPLICATION -> nonApplicationFlagCache
        }
        // Uses the cached item's timestamp, or the current time when the key is not cached;
        // sendImmediately skips the once-per-key check.
        val timeStamps = cache[key]?.timeStamp ?: System.currentTimeMillis()
        reportTrackingLog(key, timeStamps, lifecycleType, sendImmediately)
    }

    override fun setPollingInterval(interval: Long, unit: TimeUnit) {
        // Example: 10 with MINUTES gives 600000 ms; a running interval keeps its old period, so
        // only the next start uses the new value.
        pollingIntervalMillis = if (interval <= 0L) 300000L else unit.toMillis(interval)
    }

    override fun pollingFeatureFlagList() {
        if (pollingSubscription != null) return

        // First tick comes 30 s after subscribing, then one every pollingIntervalMillis; each tick
        // sends one request.
        pollingSubscription = Observable
            .interval(30000L, pollingIntervalMillis, TimeUnit.MILLISECONDS)
            .subscribe({
                requestPollingFeatureFlagList()
            }, { error ->
                Debugger.reportError(error)
            })
    }

    override fun stopPolling() {
        if (resumedActivityCount.get() > 0) return

        // Disposing ends the interval; resetting the field lets pollingFeatureFlagList start a new
        // one.
        pollingSubscription?.takeIf { it.isDisposed.not() }?.dispose()
        pollingSubscription = null
    }

    override fun pollingFeatureFlagListdelay() {
        // A resume before this runs removes it, but onActivityResumed starts polling itself.
        mainHandler.postDelayed({ pollingFeatureFlagList() }, 60_000L /* 1분 */)
    }

    override fun requestPollingFeatureFlagList() {
        val params = buildQueryParams()
        // Failures are ignored; the next tick retries.
        featureFlagInteractor.getFeatureFlagList(
            requestParams = params,
            path = path?.featureFlagList,
            onSuccess = { response ->
                updateFeatureFlagSnapCache(response)
            },
            onFailed = {}
        )
    }

    /**
     * Reports the init callback once on every path: true after success, after a fallback load
     * (even a failed one) or a synchronous exception, and false only when the request fails and
     * the fallback has expired.
     */
    override fun firstRequestFeatureFlagList() {
        try {
            val params = buildQueryParams()
            featureFlagInteractor.getFeatureFlagList(
                requestParams = params,
                path = path?.featureFlagList,
                onSuccess = { response ->
                    try {
                        processFirstFeatureFlagList(response)
                    } catch (t: Throwable) {
                        Debugger.reportError(t)
                        notifyFallbackLogger(t.message)
                    } finally {
                        notifyInitCallback(true)
                    }
                },
                onFailed = { error ->
                    error?.let {
                        Debugger.logDebug(it, null)
                    }

                    if (computeFallbackExpired()) {
                        notifyFallbackLogger("fallback time expired")
                        notifyInitCallback(false)
                    } else {
                        try {
                            initFromFallbackCache()
                        } catch (t: Throwable) {
                            Debugger.reportError(t)
                            notifyFallbackLogger(t.message)
                        } finally {
                            notifyInitCallback(true)
                        }
                    }
                }
            )
        } catch (error: Throwable) {
            notifyFallbackLogger(error.message)
            notifyInitCallback(true)
            Debugger.reportError(error)
        }
    }

    /**
     * Fills both caches first, then saves the response; initFeatureFlagFromServer catches its own
     * errors, so saving still happens.
     */
    override fun processFirstFeatureFlagList(response: FeatureFlagListVO) {
        // 요청 성공 후 콜백 호출 (Caller에서 책임)
        initFeatureFlagFromServer(response)

        // Fallback cache 저장 (비동기 처리)
        persistResponseAsync(response)
    }

    /**
     * Shares the instance lock with the cache-writing methods; any lookup or parse error yields
     * null instead of throwing.
     */
    @Synchronized
    override fun <T> getFeatureFlagValue(key: String, type: FeatureFlagLifecycle, logType: LogType, cls: Class<T>): T? {
        return try {
            val result = getFlagResult(key, type, logType)
            ValueParser.fromJson(result, cls)
        } catch (error: Throwable) {
            Debugger.reportError(error)
            null
        }
    }

    @Synchronized
    override fun getStringValue(key: String, type: FeatureFlagLifecycle, logType: LogType): String? {
        return try {
            getFlagResult(key, type, logType)
        } catch (error: Throwable) {
            Debugger.reportError(error)
            null
        }
    }

    /**
     * Unlike the other getters it is not synchronized and catches nothing; a missing key wraps a
     * null string.
     */
    override fun getJsonValue(key: String, type: FeatureFlagLifecycle, logType: LogType): FeatureFlagJson {
        val json = getFlagResult(key, type, logType)
        return FeatureFlagJson(json)
    }

    @Synchronized
    override fun updateFeatureFlagSnapCache(response: FeatureFlagListVO?) {
        // serverTime and version are set even when the list is null or empty, though the cache
        // then stays unchanged.
        if (response == null) return

        serverTime = response.time
        version = response.version

        response.featureFlagList
            ?.takeIf { it.isNotEmpty() }
            ?.let { flags ->
                val newCache = flags.associate { vo ->
                    vo.key to FeatureFlagItemVO(vo.key, vo.result, vo.defaultResult, serverTime)
                }

                // Only diff entries with a non-null value trigger a notification below; a
                // non-empty diff also triggers a save.
                val diff = DiffUtils.diffCaches(nonApplicationFlagCache, newCache)

                // Copy taken before clearing so the old values remain available for the change
                // notifications.
                val oldSnapshot = ConcurrentHashMap<String, FeatureFlagItemVO>()
                oldSnapshot.putAll(nonApplicationFlagCache)

                nonApplicationFlagCache.clear()
                nonApplicationFlagCache.putAll(newCache)
                // Clearing lets every non-application flag be tracked again after a refresh.
                nonApplicationSentKeys.clear()

                // 값이 변경된 FeatureFlag만 리스너 통보
                for ((key, changed) in diff) {
                    if (changed != null) {
                        // Each notification pairs the value before the refresh with the value now
                        // cached for that key.
                        notifyCenter.getLiveData(key).setValue(
                            FeatureFlagChangedData(
                                oldValue = FeatureFlagValue(oldSnapshot[key]?.result),
                                newValue = FeatureFlagValue(nonApplicationFlagCache[key]?.result)
                            )
                        )
                    }
                }

                // Fallback cache 저장 (변경 사항이 있을 때만, 비동기 처리)
                if (diff.isNotEmpty()) {
                    persistResponseAsync(response)
                }
            }
    }

    /**
     * Fills both caches with the same items; time and version change only when the list is
     * non-empty, and errors are reported, not rethrown.
     */
    @Synchronized
    override fun initFeatureFlagFromServer(response: FeatureFlagListVO) {
        try {
            val time = response.time

            response.featureFlagList
                ?.takeIf { it.isNotEmpty() }
                ?.let { flags ->
                    val newCache = flags.associate { vo ->
                        vo.key to FeatureFlagItemVO(vo.key, vo.result, vo.defaultResult, time)
                    }
                    applicationFlagCache.clear()
                    applicationFlagCache.putAll(newCache)

                    nonApplicationFlagCache.clear()
                    nonApplicationFlagCache.putAll(newCache)

                    serverTime = response.time
                    version = response.version
                }
        } catch (t: Throwable) {
            Debugger.reportError(t)
        }
    }

    @Synchronized
    override fun initFromFallbackCache() {
        val pref = FeatureFlagSharedPref.getOrCreate(application)
        val json = pref.fallbackCache
        // The timestamp is stored as a string; a missing or empty value becomes 0.
        val fallbackTimestamp = pref.fallbackCacheTimestamp?.takeIf { it.isNotEmpty() }?.toLong() ?: 0L

        serverTime = fallbackTimestamp
        version = pref.fallbackCacheVersion

        // With no saved JSON, the caches stay as they were but serverTime and version have already
        // changed.
        if (json == null) return

        // Gson errors propagate to the caller; firstRequestFeatureFlagList catches them and still
        // reports success.
        val persistedMap: Map<String, FeatureFlagItemVO> =
            ValueParser
                .getGson()
                .fromJson(json, object : TypeToken<Map<String, FeatureFlagItemVO>>() {}.type)

        applicationFlagCache.clear()
        nonApplicationFlagCache.clear()

        persistedMap.entries.forEach {
            // Each item gets the fallback timestamp in place of its saved one, and one object is
            // shared by both maps.
            val vo = FeatureFlagItemVO(it.value.key, it.value.result, it.value.defaultResult, fallbackTimestamp)
            applicationFlagCache[it.key] = vo
            nonApplicationFlagCache[it.key] = vo

        }
    }

    @Synchronized
    private fun buildQueryParams(): MutableMap<String, Any?> {
        // Rebuilt for each request so the current customerQueryRule and version are used.
        val params = customerQueryRule?.toMutableMap() ?: mutableMapOf()
        params["osType"] = "Android"

        try {
            params["appType"] = this.application.packageName
            if (appVersion == null) {
                this.appVersion = this.application.packageManager.getPackageInfo(this.application.packageName, 0).versionName
            }
        } catch (error: Exception) {
            Debugger.reportError(error)
        }

        appVersion?.let { appVersion ->
            params["appVersion"] = appVersion
        }

        version?.let { params["version"] = it }

        return params
    }

    private fun getFlagResult(key: String, type: FeatureFlagLifecycle, log: LogType): String? {
        val cache = when (type) {
            FeatureFlagLifecycle.APPLICATION -> applicationFlagCache
            FeatureFlagLifecycle.NON_APPLICATION -> nonApplicationFlagCache
        }
        val flag = cache[key]

        // Only ON_QUERY reads of a cached key send a tracking log; a missing key returns null and
        // logs nothing.
        if (log == LogType.ON_QUERY) {
            flag?.let {
                val timeStamps = flag.timeStamp
                reportTrackingLog(key, timeStamps, type, false)
            }
        }

        return flag?.result
    }


    private fun buildTrackingParams(key: String, timeStamps: Long?): Map<String, Any> {
        return mapOf(
            "flag" to key,
            "timestamps" to (timeStamps ?: 0L)
        )
    }

    private fun reportTrackingLog(key: String, timeStamps: Long?, lifecycleType: FeatureFlagLifecycle, sendImmediately: Boolean) {
        // The key is marked before the request so repeated reads don't send duplicates while it is
        // in flight.
        if (!sendImmediately) {
            val sentKeys = when (lifecycleType) {
                FeatureFlagLifecycle.APPLICATION -> applicationSentKeys
                FeatureFlagLifecycle.NON_APPLICATION -> nonApplicationSentKeys
            }
            if (sentKeys.contains(key)) return
            sentKeys.add(key)
        }

        val param = buildTrackingParams(key, timeStamps)
        featureFlagInteractor.trackFeatureFlag(
            requestParams = param,
            path = path?.logging,
            onSuccess = {

            },
            onFailed = { error ->
                when (lifecycleType) {
                    // Unmarking on failure lets the next read send the log again.
                    FeatureFlagLifecycle.APPLICATION -> applicationSentKeys.remove(key)
                    FeatureFlagLifecycle.NON_APPLICATION -> nonApplicationSentKeys.remove(key)
                }
                error?.takeIf { !it.startsWith("java.net.UnknownHostException") }?.let {
                    Debugger.reportError(Throwable("$key value $timeStamps logging send failed: $it"))

                }
            }
        )
    }

    private fun saveResponseToPref(response: FeatureFlagListVO): Boolean {
        // Returns whatever success flag the preference save reports.
        return FeatureFlagSharedPref.getOrCreate(application).saveFallbackCache(response)
    }

    /**
     * Fallback cache를 비동기로 저장
     */
    private fun persistResponseAsync(response: FeatureFlagListVO) {
        // Saves on the io scheduler and checks the result on the main thread; the disposable is
        // not kept, so nothing cancels the save.
        Observable
            .create<Boolean> { emitter ->
                val result = saveResponseToPref(response)
                if (!emitter.isDisposed) {
                    emitter.onNext(result)
                    emitter.onComplete()
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer<Boolean> { saved ->
                if (!saved) {
                    Debugger.reportError(Throwable("fallback cache save failed"))
                }
            }, Consumer<Throwable> { error ->
                Debugger.reportError(error)
            })
    }

    private fun computeFallbackExpired(): Boolean {
        return try {
            // timeInMillis is epoch milliseconds whatever the time zone, so this compares the
            // current instant.
            val utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
            val utcMillis = utc.timeInMillis
            val pref = FeatureFlagSharedPref.getOrCreate(application)
            val createTime = pref.fallbackCacheCreateTime
            val expireTime = pref.fallbackCacheExpireTime
            // Example: create 1000 and expire 500 give 1500, so a current time of 1600 counts as
            // expired; any exception also counts as expired.
            val expireMillis = createTime + expireTime
            utcMillis > expireMillis
        } catch (_: Throwable) {
            true
        }
    }

    private fun notifyInitCallback(success: Boolean) {
        // Taking and clearing the callback first means a second call finds null and returns.
        val callback = initCallback ?: return
        initCallback = null

        if (callbackImmediate) {
            callback(success)
        } else {
            mainHandler.post { callback(success) }
        }
    }

    private fun notifyFallbackLogger(message: String?) {
        val logger = fallbackLogger ?: return
        fallbackLogger = null
        // Posted to the main looper, after the field is cleared so the logger fires once.
        mainHandler.post { logger.logFallback(message) }
    }
}

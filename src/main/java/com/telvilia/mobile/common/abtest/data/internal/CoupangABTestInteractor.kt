/*
 * Fetches the A/B test assignment list from the server, applies it to the shared test manager, and
 * queues keys for exposure tracking. The observable path posts the key list, parses and times the
 * body, and rejects result codes other than success. It then saves a fallback copy in the
 * background, and on any error it swaps in a cached or dummy response before applying it. A dummy
 * response signals that neither live nor cached data is usable. Tracked keys and per-key request
 * times live in in-memory collections shared by the tracking methods, while flags in shared
 * preferences link one fetch's save step to a later fetch's fallback decision.
 */
package com.telvilia.mobile.common.abtest.data.internal

import androidx.annotation.VisibleForTesting

import com.telvilia.mobile.abtest.dto.ABTestItem
import com.telvilia.mobile.abtest.extentions.ABTestInfo
import com.telvilia.mobile.abtest.extentions.ABTestManager
import com.telvilia.mobile.abtest.extentions.request.ABTestTrackResponseCallback
import com.telvilia.mobile.abtest.request.ABTestResponseCallback
import com.telvilia.mobile.common.abtest.data.ABTestInteractor
import com.telvilia.mobile.common.abtest.data.ABTestManagerHolder
import com.telvilia.mobile.common.abtest.data.internal.sharedpref.ABTestSharedPref
import com.telvilia.mobile.common.abtest.dto.JsonABTestResponseVO
import com.telvilia.mobile.common.abtest.schema.AblistFallbackCacheExpired
import com.telvilia.mobile.common.abtest.schema.AblistFallbackCacheFailed
import com.telvilia.mobile.common.abtest.schema.AblistFallbackCacheHit
import com.telvilia.mobile.common.abtest.schema.CspUnavailableEvent
import com.telvilia.mobile.common.logger.AppLaunchLogger
import com.telvilia.mobile.common.logger.AvailabilityLogger
import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.common.logger.StartupStage
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.common.network.Interceptor.VerboseNetworkErrorLogger
import com.telvilia.mobile.common.network.schema.TrackingApiRequestFail
import com.telvilia.mobile.common.presentation.view.util.ToastProvider
import com.telvilia.mobile.common.util.schedulers.SchedulersProvider
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.common.wrapper.EngModeWrapper
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.monitoring.metric.launchsuccess.AppLaunchMetricTrace
import com.telvilia.mobile.network.core.callback.HttpResponseCallback
import com.telvilia.mobile.network.core.callback.Interceptor
import com.telvilia.mobile.network.core.error.HttpNetworkError
import com.google.gson.Gson

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.internal.functions.Functions

import java.io.Reader
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import java.util.Locale

internal class CoupangABTestInteractor(private val abListFallbackStore: ABListFallbackStore,
                                       private val trackABDataSchedulerFactory: TrackABDataSchedulerFactory,
                                       private val abtestSharedPref: ABTestSharedPref,
                                       private val network: CoupangNetwork,
                                       private val engMode: EngModeWrapper,
                                       private val toastProvider: ToastProvider,
                                       private val appSchedulerProvider: SchedulersProvider,
                                       private val availabilityLogger: AvailabilityLogger,
                                       private val crashlyticsWrapper: CrashlyticsWrapper,
                                       private val appLaunchLogger: AppLaunchLogger) : ABTestInteractor {
    private val logTag: String = ABTestManager::class.java.simpleName
    private val manager: ABTestManager by lazy { ABTestManagerHolder.getManager() }
    /**
     * Computed once on first use, so the observable request keeps sending the key set seen at that
     * moment, while requestABTest rebuilds the string on each call.
     */
    private val keyListString: String by lazy { manager.keyListOfAllAbTest.joinToString(",") }
    /**
     * Time in milliseconds at which each bypass key was last queued, used by shouldTrack to
     * throttle repeats.
     */
    private val lastRequestTimes: MutableMap<String, Long> by lazy { HashMap<String, Long>() }
    /**
     * Keys that trackABData skips. It is filled with every known key after a failed list fetch and
     * pruned of non-application keys after a successful requestABTest.
     */
    private val trackedKeys: MutableSet<Int> by lazy { HashSet<Int>() }
    /**
     * Created through the factory, which also starts it, on the first tracking call.
     */
    private val scheduler: TrackABDataScheduler by lazy { trackABDataSchedulerFactory.create() }

    /**
     * Deserializes with a new Gson instance and records the parse duration in milliseconds on the
     * launch logger, even when the result is null.
     */
    private fun parseResponse(reader: Reader, responseClass: Class<*>, key:String) : JsonABTestResponseVO?{
        val startTime = System.currentTimeMillis()
        return (Gson().fromJson(reader, responseClass) as JsonABTestResponseVO?).apply {
           val endTime = System.currentTimeMillis()
           appLaunchLogger
               .appendParams("ablistParseTime", endTime - startTime)
               .appendStartupPoint("ablistParseEnd")
        }
    }

    /**
     * Recovery branch of the observable. It marks the last fetch as failed and marks all known
     * keys as already tracked so that trackABData ignores them. It then builds the fallback
     * response on the IO scheduler.
     */
    private fun onErrorResume(e: Throwable): ObservableSource<JsonABTestResponseVO> {
        appLaunchLogger.submitWithSourceTag("ablist_observable_on_error_resume_next")
        abtestSharedPref.isABListRequestSuccess = false
        return Observable.fromCallable {
            trackedKeys.apply {
                clear()
                addAll(manager.keyListOfAllAbTest)
            }
            fallbackResponse(e)
        }.subscribeOn(appSchedulerProvider.io())
    }

    /**
     * Persists fallback data off the calling thread as a fire-and-forget subscription, so failures
     * only reach logException and never change the emitted response.
     */
    private fun saveResponseAsync(responseVO: JsonABTestResponseVO) {
        Observable
            .fromCallable { saveFallback(responseVO) }
            .subscribeOn(appSchedulerProvider.io())
            .subscribe(Functions.emptyConsumer(), Consumer<Throwable> { this.logException(it) })
    }

    /**
     * Only responses flagged with fallback options are cached, but the flag is stored either way,
     * so a later failure knows whether the cache may be used. A missing rdata counts as false.
     */
    private fun saveFallback(vo: JsonABTestResponseVO): JsonABTestResponseVO {
        val hasFallbackOptions = vo.rdata?.isHasFallbackOptions ?: false
        if (hasFallbackOptions)
            abListFallbackStore.saveFallbackCache(vo)
        abtestSharedPref.isABListHasFallbackOptions = hasFallbackOptions
        return vo
    }

    /**
     * Throttles a key to one queueing per ten minutes and records the new time as a side effect.
     * Example: if a key was queued at t=0, a call at t=600000 ms is still refused because the
     * check uses >=, while a call at t=600001 passes and resets the window.
     */
    private fun shouldTrack(key: String): Boolean {
        val lastTime = lastRequestTimes[key]
        val currentTime = System.currentTimeMillis()
        if (lastTime != null && (lastTime + 10 * 60 * 1000) >= currentTime) {
            return false
        }
        lastRequestTimes[key] = currentTime
        return true
    }

    private fun isDummy(vo: JsonABTestResponseVO): Boolean {
        return vo is DummyJsonABTestResponseVO
    }

    /**
     * Any result code other than RET0000 becomes an exception carrying that code, which sends the
     * stream into onErrorResume. The success flag is set only after the check passes.
     */
    private fun checkResponse(vo: JsonABTestResponseVO): JsonABTestResponseVO {
        if ("RET0000" != vo.getrCode())
            throw Exception(vo.getrCode())

        abtestSharedPref.isABListRequestSuccess = true
        return vo
    }

    /**
     * Picks the response to use after a failure, checking in order. If fallback is disabled it
     * returns a dummy, and if the cache is expired it also returns a dummy. A readable cache is
     * returned as a hit, and anything else gives a dummy. Each branch sends its own event and sets
     * the launch metrics.
     */
    private fun fallbackResponse(e: Throwable): JsonABTestResponseVO {
        val ret = e.toString()

        val isFallbackOptionsEnabled = abtestSharedPref.isABListHasFallbackOptions

        logFailLog(ret, isFallbackOptionsEnabled)

        if (!isFallbackOptionsEnabled) {
            logFailed(ret, abListFallbackStore.hasFallbackCache())
            return DummyJsonABTestResponseVO()
        }

        if (abListFallbackStore.isFallbackCacheExpired()) {
            logExpired(ret)
            return DummyJsonABTestResponseVO()
        }

        abListFallbackStore.getFallbackResponse()
            ?.let {
                logHit(ret)
                return it
            }

        logFailed(ret, abListFallbackStore.hasFallbackCache())
        return DummyJsonABTestResponseVO()
    }

    /**
     * Records every failed fetch together with whether fallback use was enabled at that time.
     */
    private fun logFailLog(error: String, isFallbackOptionsEnabled: Boolean) {
        val event = TrackingApiRequestFail.builder()
            .setErrorMessage(error)
            .setApiPath("/v3/ablist")
            .addExtra("abListAPIUsingFallback", isFallbackOptionsEnabled)
            .build()
        FluentLogger.eventBuilder().withSchema(event).send()
    }

    /**
     * Reports the failed list fetch to the availability logger as a server-side launch problem on
     * the intro screen.
     */
    private fun logCacheEmpty(e: Throwable) {
        availabilityLogger.log("intro",
                "Intro",
                "appRequirements",
                CspUnavailableEvent.Source.SERVER,
                CspUnavailableEvent.EventType.LAUNCH,
                "abListFetchFailed",
                "fetchFailed: " + e.message,
                null,
                null)
    }

    private fun logExpired(error: String){
        val event = AblistFallbackCacheExpired.builder()
            .setReason("expiredTime")
            .setErrorMessage(error)
            .build()
        FluentLogger.eventBuilder().withSchema(event).send()

        setMetrics(error, false)
    }

    /**
     * The reason string is chosen from whether a fallback cache exists, independently of whether
     * it could be read.
     */
    private fun logFailed(error: String, hasFallbackCache: Boolean){
        val reason = if(hasFallbackCache) "notExist" else "invalid"
        val event = AblistFallbackCacheFailed.builder()
            .setErrorMessage(error)
            .setReason(reason)
            .build()
        FluentLogger.eventBuilder().withSchema(event).send()
        setMetrics(error, false)
    }

    private fun logHit(error: String){
        val event = AblistFallbackCacheHit.builder()
            .setErrorMessage(error)
            .build()
        FluentLogger.eventBuilder().withSchema(event).send()

        setMetrics(error, true)
    }

    /**
     * The error code is the text before the first period of the error string, so an error string
     * "a.b: c" gives "a". isHit records whether cached data replaced the failed fetch.
     */
    private fun setMetrics(error: String, isHit: Boolean) {
        AppLaunchMetricTrace.getLogger().setUsedFallback(isHit)
        AppLaunchMetricTrace.getLogger().setErrorTarget("/v3/ablist")
        AppLaunchMetricTrace.getLogger().setAbListErrorCode(error.split(".").first())
        AppLaunchMetricTrace.getLogger().setAbListErrorDescription(error)
    }

    /**
     * Network errors and the cache-miss exception skip crash reporting and are only written to the
     * debug log.
     */
    private fun logException(e: Throwable) {
        if (e !is HttpNetworkError && e !is InvalidABTestCacheException)
            crashlyticsWrapper.logException(e)
        L.d(logTag, e)
    }

    /**
     * Final step for both live and fallback responses. Non-dummy data is converted to items and
     * handed to the manager along with the response time, while a dummy response takes the other
     * branch. When engineering-mode bit 2 is set, a toast lists the keys logged on query.
     */
    private fun handleResponse(vo: JsonABTestResponseVO): JsonABTestResponseVO {
        val isCacheEmpty = handleFallback(vo)
        val abList = ArrayList<ABTestItem>()

        if (isCacheEmpty) {
            // 기본 ab 옵션을 맞춘다
            manager.keyListOfAllAbTest.forEach {
                abList.add(ABTestItem(it.toInt(), "A"))
            }
        } else {
            vo.rdata.abList?.forEach { abList.add(ABTestItem(it.key, it.option)) }
            manager.onGetABListResponse(vo.rdata.time, abList)
        }
        appLaunchLogger.trace(StartupStage.ABEnd)
        if (engMode.isPrimaryBitSet(2)) {
            toastProvider.showToast(String.format(Locale.getDefault(), "abTest Key (on query) : %s", manager.keyListForOnQueryLogging.joinToString(",")))
        }
        return vo
    }

    /**
     * Returns true for a dummy response, after marking fallback as used and reporting the miss to
     * both the debug log and the availability logger.
     */
    private fun handleFallback(vo: JsonABTestResponseVO): Boolean {
        return if (isDummy(vo)){
            AppLaunchMetricTrace.getLogger().setUsedFallback(true)
            val error = InvalidABTestCacheException("cache empty or expired")
            logException(error)
            logCacheEmpty(error)
            true
        } else {
            false
        }
    }

    /**
     * Removes non-application tests from trackedKeys so they can be tracked again.
     */
    private fun clearNonApplicationKeys() {
        manager.keyListOfAllAbTest.forEach {
            if (manager.getABTestInfo(it.toInt())?.lifeCycle == ABTestInfo.LifeCycle.NON_APPLICATION)
                trackedKeys.remove(it.toInt())
        }
    }

    /**
     * Order matters here. saveResponseAsync sits before onErrorResumeNext, so only validated
     * server responses are cached and fallback ones never are. handleResponse sits after it, so
     * cached and dummy responses are applied the same way as live ones. Caller interceptors are
     * attached only when at least one is given.
     */
    override fun getABTestObservableWithLogAndFallback(vararg interceptors: Interceptor): Observable<JsonABTestResponseVO> {
        return network
            .post("/v3/ablist", JsonABTestResponseVO::class.java)
            .param("key", keyListString)
            .interceptors(if (interceptors.isEmpty()) null else listOf(*interceptors))
            .interceptor(VerboseNetworkErrorLogger("INTRO"))
            .setParser(this::parseResponse)
            .observe()
            .map(this::checkResponse)
            .doOnNext(this::saveResponseAsync)
            .onErrorResumeNext(this::onErrorResume)
            .map(this::handleResponse)
    }

    /**
     * Callback-based refresh that sends the last stored request time along with the current key
     * list. The new time is stored before the list is checked. When a list arrives, the manager is
     * invalidated first, then the callback receives the items, and then non-application keys are
     * cleared from trackedKeys.
     */
    override fun requestABTest(callback: ABTestResponseCallback) {
        network.post("/v3/ablist", JsonABTestResponseVO::class.java)
            .param("t", abtestSharedPref.lastABRequestTime)
            .param("key", manager.keyListOfAllAbTest.joinToString(","))
            .build()
            .execute(object : HttpResponseCallback<JsonABTestResponseVO>() {
                override fun onResponse(response: JsonABTestResponseVO?) {
                    if (response == null) {
                        crashlyticsWrapper.logException(Exception("ABTestResponse is null"))
                        return
                    }
                    if (response.rdata == null) {
                        crashlyticsWrapper.logException(Exception("ABTestResponse rData is null"))
                        return
                    }
                    abtestSharedPref.lastABRequestTime = response.rdata.time
                    response.rdata.abList?.let {
                        val abList = ArrayList<ABTestItem>()
                        it.forEach { item -> abList.add(ABTestItem(item.key, item.option)) }
                        // 응답 오면 무조건 초기화
                        manager.invalidate()
                        callback.success(abList)
                        clearNonApplicationKeys()
                    }
                }

                override fun onError(error: HttpNetworkError) {
                    callback.fail(error)
                }
            })
    }

    /**
     * Keys already in trackedKeys are skipped; any other key is queued with no callback.
     */
    override fun trackABData(abTestKey: Int) {
        if (trackedKeys.contains(abTestKey)) return
        scheduler.putABKey(abTestKey)
    }

    /**
     * Unlike trackABData, this ignores trackedKeys and passes the callback through to the
     * scheduler.
     */
    override fun trackABDataByHistory(abTestKey: Int, callback: ABTestTrackResponseCallback) {
        if (engMode.isPrimaryBitSet(2)) {
            toastProvider.showToast(String.format(Locale.getDefault(), "abTest Key : %s", abTestKey))
        }
        scheduler.putABKey(abTestKey, callback)
    }

    /**
     * Queues each non-empty key not seen in the last ten minutes and returns true if at least one
     * was queued. Example: ["12", "", "12"] on a first call queues 12 only once, because
     * shouldTrack records the time for the first "12" and refuses the second.
     */
    override fun trackBypassABData(keyList: List<String>): Boolean {
        if (keyList.isEmpty()) return false
        keyList
            .takeIf { it.isNotEmpty() }
            ?.filter { !it.isNullOrEmpty() && shouldTrack(it) }
            ?.takeIf { it.isNotEmpty() }
            ?.let {
                it.forEach { key -> scheduler.putABKey(key.toInt()) }
                return true
            }
        return false
    }

    /**
     * Thrown for a dummy response so that the miss skips crash reporting.
     */
    @VisibleForTesting
    internal class InvalidABTestCacheException(message: String?) : Exception(message)
    /**
     * Empty response type meaning no usable live or cached list, detected by isDummy.
     */
    @VisibleForTesting
    internal class DummyJsonABTestResponseVO : JsonABTestResponseVO()
}

/*
 * Starts the intro and A/B-list API fetch once and replays its results to every subscriber through
 * a ReplaySubject. prefetchIntroApis builds and subscribes the network chain under a lock, then
 * sets prefetchStarted. getIntroApiData takes the same lock, starts the prefetch itself if nobody
 * has, and returns the hidden subject. Late subscribers therefore still receive every past
 * emission and the terminal event. The upstream retries once on HttpNetworkError and forwards
 * onNext, onError and onComplete into the subject. ApiLogInteractor hooks into each request to
 * record start points, error details, network time and connection reuse.
 */
package com.telvilia.mobile.domain.startup.splash.mvvm.data.repository

import android.content.Context
import com.telvilia.mobile.common.logger.AppLaunchLogger
import com.telvilia.mobile.common.logger.StartupStage
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.common.multisourcemap.abtestmap.ABTestMap
import com.telvilia.mobile.common.tti.TimeInterceptor
import com.telvilia.mobile.domain.intro.common.dto.JsonIntro
import com.telvilia.mobile.domain.intro.common.module.IntroModelProvider
import com.telvilia.mobile.domain.intro.common.repository.LoadIntroRepository
import com.telvilia.mobile.domain.startup.splash.model.interactor.logger.IntroErrorLogger
import com.telvilia.mobile.domain.startup.splash.model.interactor.logger.LatencyLogger
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.network.HttpRequestVO
import com.telvilia.mobile.network.core.HttpRequest
import com.telvilia.mobile.network.core.callback.Interceptor
import com.telvilia.mobile.network.core.error.HttpNetworkError
import com.telvilia.mobile.network.http2.OkHttpWarmer
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.ReplaySubject

/**
 * [LoadIntroRepository]의 기동 공유 Subject 구현체.
 *
 * - [prefetchIntroApis]로 Intro API 호출을 선행하고, 결과를 [ReplaySubject]에 저장한다.
 * - [getIntroApiData]는 항상 이 Subject의 hide()를 반환하므로 중복 API 호출이 없다.
 */
class LoadIntroRepositoryImpl(
    private val introModelProvider: IntroModelProvider,
    private val context: Context,
    private val errorLogger: IntroErrorLogger,
    private val appLaunchLogger: AppLaunchLogger,
    private val latencyLogger: LatencyLogger,
    private val abTestMap: ABTestMap
) : LoadIntroRepository {

    companion object {
        private const val TAG = "Intro-Prefetching"
    }

    /** 다중 구독을 위해 결과를 재생하는 Subject. */
    private val introSubject: ReplaySubject<JsonIntro> = ReplaySubject.create()

    /**
     * Guarded by lock and never reset, so once set every later prefetchIntroApis call returns
     * early.
     */
    private var prefetchStarted = false

    /**
     * Keeps the network chain's subscription inside this repository, so the chain does not depend
     * on any outside subscriber's lifetime.
     */
    private var prefetchDisposable: Disposable? = null

    /**
     * Single monitor for the prefetch state. getIntroApiData calls prefetchIntroApis while holding
     * it, which works because JVM monitors are reentrant.
     */
    private val lock: Any = Any()

    /**
     * [getIntroApiData] 호출 시 prefetch가 시작되지 않았다면 자동으로 트리거된다.
     * 이미 prefetch가 진행/완료되었다면 동일 Subject를 반환한다 (API 중복 호출 없음).
     */
    override fun getIntroApiData(): Observable<JsonIntro> {
        // Runs on every call and before the lock, so each subscriber leaves its own node.
        appLaunchLogger.collectNode("obtain_subject")
        synchronized(lock) {
            // Fallback: prefetchIntroApis()가 명시적으로 호출되지 않은 경우 자동 트리거
            if (!prefetchStarted) {
                L.k(TAG, "Fallback: auto-triggering prefetch from getIntroApiData")

                appLaunchLogger.appendParams("autoTriggerPrefetch", true)

                // Uses the default refreshSessionId declared on the interface, because overrides
                // cannot declare defaults.
                prefetchIntroApis()
            }
        }
        // hide() stops callers from casting back to the subject and pushing events. Subscribing
        // after completion still replays the stored JsonIntro and then the terminal event.
        return introSubject.hide()
    }

    /**
     * 기동 초기에 Intro API 병렬 호출을 미리 시작한다.
     * - 이미 시작된 경우 다시 호출하지 않는다.
     * - `refreshSessionId`가 null이면 빈 문자열을 전달한다.
     * - 내부 구독을 등록해 Subject 생명주기를 자체 관리한다.
     */
    override fun prefetchIntroApis(refreshSessionId: String?) {
        synchronized(lock) {
            if (prefetchStarted) {
                appLaunchLogger.submitWithSourceTag("prefetchIntroApis started")

                return
            }
            // Disposes an earlier chain before a new one is built; on the first call this is null
            // and does nothing.
            prefetchDisposable?.dispose() // 이전 구독 해제

            // A terminated subject accepts no new events. This check and the next one return
            // without setting prefetchStarted.
            if (introSubject.hasComplete()) { // 이미 완료된 경우 여기서 return
                appLaunchLogger.submitWithSourceTag("subject_has_complete")

                return
            }

            if (introSubject.hasThrowable()) { // 이미 에러인 경우 바로 return
                appLaunchLogger.submitWithSourceTag("subject_has_throwable")

                return
            }

            // Opens the intro stage; the matching IntroABFFEnd is traced in doFinally.
            appLaunchLogger.appendParams("introApiPrefetching", true).trace(StartupStage.IntroABFFStart)
            latencyLogger.initLatencyLogger()

            // The warm-up status is attached only for the B group of this experiment.
            if (abTestMap.isB(CommonABTestMap.STARTUP_CONNECTION_WARMER)) {
                // ConnectionWarmer 상태 기록
                appLaunchLogger.appendParams("ConnectionWarmerStatus", OkHttpWarmer.getWarmUpStatus())
            }
            // A null refreshSessionId becomes an empty string. The first argument supplies the
            // interceptors named intro, including a TimeInterceptor; the second supplies the one
            // named ablist.
            prefetchDisposable = introModelProvider
                .newIntroInteractor(context,  refreshSessionId?: "", latencyLogger.getTtiLogger())
                .getObservableWithGetADID(
                    // Add TimeInterceptor to measure network time
                    listOf(
                        ApiLogInteractor("intro"),
                        TimeInterceptor.createNamed(latencyLogger.getTtiLogger(), "intro")
                    ),
                    ApiLogInteractor("ablist")
                )
                .subscribeOn(Schedulers.d())
                // HttpNetworkError인 경우 1회 재시도
                .retry(1) { throwable ->
                    val shouldRetry = throwable is HttpNetworkError

                    if (shouldRetry) {
                        L.f(TAG, "fetchIntroApis retrying due to error: " + throwable.message)

                        appLaunchLogger.appendEvent("introApiRetry")
                    }

                    // Returning true resubscribes the upstream once. With retry(1), a second
                    // failure or any non-HttpNetworkError goes to the error consumer.
                    shouldRetry
                }
                .doFinally {
                    L.f(TAG, "fetchIntroApis doFinally")
                    // doFinally runs once after error, completion or disposal, so the end stage is
                    // traced even when the fetch fails.
                    appLaunchLogger.trace(StartupStage.IntroABFFEnd)
                }
                .subscribe(
                    { jsonIntro: JsonIntro ->
                        L.f(TAG, "fetchIntroApis onNext")
                        // The subject stores each emission so that later subscribers get it too.
                        introSubject.onNext(jsonIntro)
                    },
                    { throwable: Throwable ->
                        L.f(TAG, "fetchIntroApis onError")
                        appLaunchLogger.submitWithSourceTag("subject_on_error")
                        // The error becomes the subject's terminal state. Later subscribers
                        // receive it at once, and prefetchIntroApis will not fetch again.
                        introSubject.onError(throwable)
                    },
                    {
                        appLaunchLogger.submitWithSourceTag("subject_on_complete")
                        introSubject.onComplete()
                    }
                )
            // Set only after subscribe returns. If building or subscribing throws, the flag stays
            // false and the next call tries again.
            prefetchStarted = true
        }
    }

    /**
     * Per-request hook bound to the outer loggers. name prefixes each logged key, e.g. intro gives
     * introApiStart and introApiNetworkTime.
     */
    private inner class ApiLogInteractor(
        private val name: String
    ) : Interceptor<Any?>() {
        /**
         * Captured in onStart so that onError can report the failing URL; it is an empty string if
         * onStart saw none.
         */
        private var url: String? = null

        override fun onStart(req: HttpRequest?) {
            url = req?.getRequestVO()?.getUrl()
            appLaunchLogger.appendStartupPoint("${name}ApiStart")
        }

        override fun onError(statusVo: HttpNetworkError?) {
            appLaunchLogger.submitWithSourceTag(
                "${name}_on_error_${statusVo?.getStatusCode()}"
            )

            // Logs under the fixed label Intro for both names, substituting empty strings for a
            // missing URL or message.
            errorLogger.setLogData(
                "Intro",
                url ?: "",
                statusVo?.message ?: ""
            )
        }

        override fun onParse(
            statusCode: Int,
            headers: Map<String?, Any?>?,
            responseBody: ByteArray?,
            receiveTime: Long,
            requestVO: HttpRequestVO?
        ) {
            appLaunchLogger.appendParams("${name}ApiNetworkTime", receiveTime)

            // Reuse is logged only for the B group and only when the request carries a cacheFlag;
            // isCacheFlagSet is taken as the reuse value.
            if (abTestMap.isB(CommonABTestMap.TC_HTTP_CONNECTION_REUSE_LOGGING)
                && requestVO != null && requestVO.cacheFlag != null
            ) {
                val connectionReused = requestVO.isCacheFlagSet

                appLaunchLogger.appendParams("${name}ApiConnectionReuse", connectionReused)

                if (!connectionReused) {
                    // 새 연결인 경우 연결 수립 시간을 헤더에서 읽는다
                    val establishTimeStr = headers?.get("X-Internal-Connection-Establish-Time") as String?
                    if (establishTimeStr != null) {
                        // A non-numeric header is logged as 0, e.g. "abc" gives 0L while "42"
                        // gives 42L.
                        val establishTimeMs = establishTimeStr.toLongOrNull() ?: 0L
                        appLaunchLogger.appendParams("${name}ApiConnectionEstablishTime", establishTimeMs)
                        L.d("Connection-Reuse", "${name}ApiConnectionReuse = false, establishTime = ${establishTimeStr}ms")
                    } else {
                        L.d("Connection-Reuse", "${name}ApiConnectionReuse = false")
                    }
                } else {
                    L.d("Connection-Reuse", "${name}ApiConnectionReuse = true")
                }
            }
        }
    }
}

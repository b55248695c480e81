/*
 * Fetches the device's advertising ID from Google Play services and shares it. One background
 * prefetch, started at most once under a lock, pushes its value or error into a ReplaySubject that
 * getCachedAdvertisingIdInfo exposes, so early and late callers get the same outcome. Successful
 * lookups fill an in-memory cache that the getters return immediately only while
 * CommonABTestMap.disparityMapO2() is true. Otherwise the callback getter runs a fresh lookup each
 * time and reports failure as null.
 */
package com.telvilia.mobile.common.wrapper

import android.content.Context
import com.telvilia.mobile.common.data.sharedpref.AdvertisingSharedPref
import com.telvilia.mobile.common.data.sharedpref.AppInfoSharedPref
import com.telvilia.mobile.common.logger.AppLaunchLogger
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.common.util.schedulers.SchedulersProvider
import com.telvilia.mobile.common.wrapper.GoogleAdvertisingIdWrapper.AdInfo
import com.telvilia.mobile.foundation.util.L
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.ReplaySubject
import java.io.IOException

/**
 * 광고 ID 정보를 조회하는 GoogleAdvertisingIdProvider 구현.
 * prefetch 결과는 ReplaySubject로, 조회 결과는 메모리 캐시로 보관한다.
 */
class GoogleAdvertisingIdProviderImpl(
        private val context: Context,
        private val schedulerProvider: SchedulersProvider,
        private val logger: AppLaunchLogger?) : GoogleAdvertisingIdProvider {
    /**
     * Receives from the prefetch either at most one AdInfo followed by completion, or one error.
     * As a ReplaySubject, it repeats that outcome to every later subscriber.
     */
    private val subject: ReplaySubject<AdInfo> = ReplaySubject.create()

    // 메모리 캐시: 조회에 성공한 광고 ID 정보 저장
    @Volatile
    private var cachedAdInfo: AdInfo? = null

    /**
     * 광고 ID 정보를 얻어온다. Rx 방식
     */
    override fun getAdvertisingIdInfo(callBack: (AdInfo?) -> Unit): Disposable {
        return if (CommonABTestMap.disparityMapO2()) {
            // O2 실험군: prefetch로 이미 확보된 캐시 상태에 따라 동작이 달라진다.
            val cached = cachedAdInfo
            if (cached != null) {
                // 캐시 HIT: 스레드 전환 없이 즉시 콜백
                callBack(cached)
                L.debug("AdvertisingIdProvider", "hit cached ad info from async call ${cached.advertisingId}")
                logger?.logEvent("hitCachedAdInfoFromAsync")
                // The callback has already run on the caller's thread, so an already-disposed
                // Disposable is returned because there is nothing left to cancel.
                Disposable.disposed()
            } else {
                // 캐시 MISS: prefetch가 아직 진행 중 → io 스레드에서 대기 후 콜백
                L.debug("AdvertisingIdProvider", "prefetch ongoing...")
                // This starts the prefetch if none exists yet and waits on the shared subject. A
                // prefetch error reaches the callback as null.
                getCachedAdvertisingIdInfo()
                        .S(schedulerProvider.io())
                        .subscribe(
                                { result ->
                                    callBack(result)
                                    L.debug("AdvertisingIdProvider", "prefetch ongoing...done ${result.advertisingId}")
                                    logger?.logEvent("prefetchOngoingDone")
                                },
                                {
                                    callBack(null)
                                    L.error("AdvertisingIdProvider", "prefetch ongoing...error", it)
                                    logger?.logEvent("prefetchOngoingError")
                                }
                        )
            }
        } else {
            // 대조군/O1: 항상 fetch 후 ui 스레드에서 콜백
            Single.w { getAdvertisingIdInfoOrThrow() }
                    .S(schedulerProvider.io())
                    .G(schedulerProvider.ui())
                    .subscribe(
                            {
                                callBack(it)
                            },
                            {
                                // getAdvertisingIdInfoOrThrow turns a null lookup into an
                                // exception. Because of that, every failure, including the three
                                // caught Play services errors, ends here as a null callback.
                                callBack(null)
                            }
                    )
        }
    }

    /**
     * prefetch + 캐시를 활용해 광고 ID 정보를 반환하는 Rx Single
     */
    override fun getCachedAdvertisingIdInfo(): Single<AdInfo> {
        // This check runs outside the lock, but prefetchAdvertisingIdInfo repeats it under the
        // lock, so two concurrent first calls still start only one fetch.
        if (prefetchDisposable == null) {
            L.debug("AdvertisingIdProvider", "prefetch not started, triggering now")
            prefetchAdvertisingIdInfo()
        }

        return subject
                .Q()
                .hide()
    }

    /**
     * 백그라운드 스레드에서 광고 ID를 미리 조회한다.
     */
    override fun prefetchAdvertisingIdInfo() {
        synchronized(lock) {
            // prefetchDisposable is never cleared, so a failed prefetch is not started again and
            // the subject keeps replaying that error to later callers.
            if (prefetchDisposable != null) {
                L.debug("AdvertisingIdProvider", "prefetch already started, skip")
                return
            }

            // fetchAdvertisingIdInfo throws when the lookup returns null, so both a missing result
            // and a Play services failure reach the error handler below and become the subject's
            // error.
            prefetchDisposable = Single.w { fetchAdvertisingIdInfo() }
                    .S(Schedulers.d())
                    .N(1)
                    .subscribe({ adInfo ->
                        subject.onNext(adInfo)
                        subject.onComplete()
                        L.debug("AdvertisingIdProvider", "end prefetch advertising id info")
                        logger?.logEvent("prefetchAdIdSuccess")
                    }, { error ->
                        subject.onError(error)
                        L.error("AdvertisingIdProvider", "prefetch advertising id info error after retry", error)
                        logger?.logEvent("prefetchAdIdError")
                    })
        }
    }

    override fun getAdvertisingIdInfo(): AdInfo? {
        return getAdvertisingIdInfo(context, null)
    }

    override fun getAdvertisingIdInfo(applicationContext: Context, extra: String?): AdInfo? {
        // O2 실험군: 캐시에 결과가 있으면 즉시 반환
        if (CommonABTestMap.disparityMapO2()) {
            // Under O2, once any lookup has succeeded, later calls return that AdInfo without
            // querying Play services again. The cached value is replaced only by a later
            // successful lookup.
            val cached = cachedAdInfo
            if (cached != null) {
                L.debug("AdvertisingIdProvider", "hit cached ad info from sync call ${cached.advertisingId}")
                logger?.logEvent("hitCachedAdInfoFromSync")
                return cached
            }
        }
        // Only IOException and the two Play services exceptions become null. Any other exception
        // thrown by AdvertisingIdClient propagates to the caller.
        return try {
            val advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(applicationContext)
            val result = AdInfo(advertisingIdInfo.id, advertisingIdInfo.isLimitAdTrackingEnabled)

            // 결과 캐시 저장
            cachedAdInfo = result

            L.debug("AdvertisingIdProvider", "get advertising id info ${result.advertisingId}")
            result
        } catch (e: IOException) {
            L.error(GoogleAdvertisingIdProvider::class.java.simpleName, e.message)
            null
        } catch (e: GooglePlayServicesRepairableException) {
            L.error(GoogleAdvertisingIdProvider::class.java.simpleName, e.message)
            null
        } catch (e: GooglePlayServicesNotAvailableException) {
            L.error(GoogleAdvertisingIdProvider::class.java.simpleName, e.message)
            null
        }
    }

    /**
     * 실제 광고 ID를 조회하고 관련 SharedPref 값까지 갱신한다.
     */
    private fun fetchAdvertisingIdInfo(): AdInfo {
        // A null result becomes an exception, so the prefetch reports failure through the subject
        // instead of emitting null, which an RxJava subject cannot carry.
        val adInfo = getAdvertisingIdInfo(context) ?: throw IllegalStateException("getAdvertisingIdInfo has failed.")
        // Both preferences change only when advertisingId is non-null, and each one only when it
        // differs from the stored value. For example, a null ID with limit tracking true leaves
        // the stored flag unchanged.
        adInfo.advertisingId?.apply {
            if (AppInfoSharedPref.getGoogleAid() != this) {
                AppInfoSharedPref.setGoogleAid(this)
            }
            if (AdvertisingSharedPref.isGoogleAidLimitAdTrackingEnabled() != adInfo.isLimitAdTracking) {
                AdvertisingSharedPref.setIsGoogleAidLimitAdTrackingEnabled(adInfo.isLimitAdTracking)
            }
        }
        return adInfo
    }

    private fun getAdvertisingIdInfoOrThrow(): AdInfo {
        return getAdvertisingIdInfo() ?: throw IllegalStateException("getAdvertisingIdInfo has failed.")
    }

    @Volatile
    private var prefetchDisposable: Disposable? = null

    private val lock = Any()

    companion object
}

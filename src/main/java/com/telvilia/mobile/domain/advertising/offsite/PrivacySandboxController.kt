/*
 * Keeps an ad token fresh. getToken serves a valid stored token and reschedules its refresh; if
 * the stored token is missing or invalid, it blocks on the WorkThread, which runs fetchJob to
 * request, store and return a new token. Each fetch result goes through safeNextDelayWork to
 * scheduleNext. That method posts the next fetch shortly before expiry with random jitter, retries
 * failures with growing delays, and quits the thread once a day passes with no getToken call.
 * isEnabled persists any non-zero flag level and otherwise falls back to the stored level; a level
 * of 2 turns the feature off.
 */
package com.telvilia.mobile.domain.advertising.offsite

import com.telvilia.mobile.domain.advertising.util.LocalResult
import com.telvilia.mobile.domain.advertising.util.getOrReport
import com.telvilia.mobile.domain.advertising.util.wrap
import com.telvilia.mobile.platform.featureflag.FeatureFlagClient
import java.util.concurrent.Callable
import kotlin.random.Random
import kotlin.ranges.coerceAtLeast

class PrivacySandboxController(
    private val store: SharedPreferencesStore,
    private val workThread: WorkThread<AdToken>,
    private val adTokenRequester: AdTokenRequester,
) {
    // 연속 실패 횟수, 재시도 백오프 계산에 사용
    private var failureCount = 0
    /**
     * Written by getToken callers and read by scheduleNext on the work thread; it drives the
     * one-day idle shutdown.
     */
    @Volatile
    private var lastRequestTime: Long = 0
    /**
     * Set at the start of each fetch; scheduleNext uses it to keep fetches at least 10 seconds
     * apart.
     */
    private var lastFetchTime: Long = 0
    /**
     * Used only for the jitter in computeDelay.
     */
    private val random = Random(System.currentTimeMillis())
    
    /**
     * Sends the stored token, or null, with the request. Only a response that has both a token and
     * a ttl is saved and succeeds; any other response fails with an exception whose message lists
     * the response fields.
     */
    private val fetchJob: Callable<LocalResult<AdToken>> = Callable {
        lastFetchTime = System.currentTimeMillis()
        val result = adTokenRequester.requestToken(store.getToken())
        val response = result.getOrNull()
        val tokenResult: Result<AdToken> = if (response != null) {
            if (response.adToken != null && response.ttlSeconds != null) {
                val token = AdToken(
                    response.requestId,
                    response.adToken!!,
                    response.ttlSeconds!!,
                    response.createdTime ?: 0,
                )
                store.saveToken(token)
                Result.success(token)
            } else {
                val errorCode = response.errorCode
                val errorMessage = response.errorMessage
                val adToken = response.adToken
                val createdTime = response.createdTime
                val ttlSeconds = response.ttlSeconds
                Result.failure(Exception("Response error code($errorCode) message($errorMessage) token($adToken) createdTime($createdTime) ttl($ttlSeconds)"))
            }
        } else {
            // A null response with no exception still becomes a failure, so the wrapped result
            // always holds either a token or an exception.
            Result.failure(result.exceptionOrNull() ?: Exception("network unknown error"))
        }
        tokenResult.wrap()
    }
    
    /**
     * Every run the thread makes now executes fetchJob, and each result feeds back into
     * scheduleNext.
     */
    init {
        workThread.job = fetchJob
        workThread.resultHandler = this::safeNextDelayWork
    }

    /**
     * Example: 1000 seconds left minus 60 gives 940; a random float of 0.5 removes 235, giving
     * 705000 ms. The result lies between half of the base and the whole base. With no token the
     * base is 3540 seconds, and 60 seconds or less left gives 0.
     */
    fun computeDelay(currentToken: AdToken?): Long {
        val currentTime = System.currentTimeMillis().millisToSeconds()
        return (currentToken?.let { it.responseLocalTime + it.ttl - currentTime } ?: 3600L)
            .minus(60L)  // ttl보다 1분 먼저 만료처리되도록 조정
            .takeIf { it > 0 }
            ?.let { it - (it * random.nextFloat() / 2).toInt() }   // it의 50%를 뺀 it부터 it까지 사이의 값으로
            ?.coerceAtLeast(0)
            ?.secondsToMillis() ?: 0   // 값이 없거나 null일 때 0 반환
    }
    
    /**
     * adjustFetchTime is true after a fetch and false when getToken serves a cached token; only
     * after a fetch does a zero delay become 10 seconds.
     */
    fun scheduleNext(r: LocalResult<AdToken>, adjustFetchTime: Boolean) {
        // 하루 이상 토큰 요청이 없으면 작업 스레드 종료
        if (System.currentTimeMillis() - lastRequestTime < 86400000) {
            r.getOrNull()?.let { token ->
                failureCount = 0
                var delayMillis = computeDelay(token)
                val defaultDelayMillis = 10L.secondsToMillis()
                if (adjustFetchTime && delayMillis <= 0) {
                    delayMillis = defaultDelayMillis
                }
                
                // A fetch less than 10 seconds ago pushes the delay to at least 10 seconds, even
                // for a cached token.
                if (System.currentTimeMillis() - lastFetchTime < defaultDelayMillis) {
                    delayMillis = delayMillis.coerceAtLeast(defaultDelayMillis)
                }
                
                workThread.scheduleDelayed(delayMillis)
            } ?: kotlin.runCatching {
                // Failures 1 to 3 in a row retry at once; after that the wait is failureCount
                // minutes, e.g. 4 minutes after the fourth. An empty member serial schedules
                // nothing, so fetching resumes only through a later getToken.
                if (r.exceptionOrNull() !is AdTokenRequestEmptyMemberSrlException) {
                    failureCount++
                    when {
                        failureCount <= 3 -> workThread.scheduleDelayed(0L)
                        else -> workThread.scheduleDelayed((failureCount) * 60L.secondsToMillis())
                    }
                }
            }.getOrReport("shop_offsite")
        } else {
            workThread.quit()
        }
    }
    
    fun safeNextDelayWork(result: LocalResult<AdToken>) {
        scheduleNext(result, true)
    }
    
    /**
     * Only state 2 disables. A non-zero flag is stored, and a zero flag falls back to
     * store.readState(0).
     */
    fun isEnabled(): Boolean {
        val flagLevel =
            FeatureFlagClient.getInstance().getInt("CMG-OffsiteContentProvider", 0)
        val state = flagLevel.takeIf { it != 0 }?.also { level -> store.writeState(level) }
            ?: store.readState(flagLevel)
        return state != 2
    }
    
    /**
     * The timestamp is set first so that scheduleNext's idle check counts this call. The whole
     * lookup runs under the controller lock; when there is no valid token, the caller waits up to
     * 10 seconds in WorkThread.getResult.
     */
    fun getToken(): LocalResult<AdToken> {
        lastRequestTime = System.currentTimeMillis()
        return synchronized(this) {
            store.getToken()?.takeIf { it.isValid() }?.let {
                // scheduleDelayed does nothing without a handler thread, so this restarts the
                // thread after an idle quit.
                workThread.ensureHandlerThread()
                Result.success(it).wrap().also { result ->
                    scheduleNext(result, false)
                }
            } ?: workThread.getResult()
        }
        
    }
    
}

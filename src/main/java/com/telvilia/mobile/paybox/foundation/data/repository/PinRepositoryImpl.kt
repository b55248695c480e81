/*
 * Sends PIN and biometric requests to the Paybox API and turns each response into a typed Result.
 * Every method switches to ioDispatcher and builds its URL from config. Request bodies get the
 * shared, lazily created user agent added. Each method gets its HttpClient from the supplier, then
 * passes the response through runCatchingResult. In that call, checkResponse validates the
 * response, and the rData content is unwrapped as the payload.
 */
package com.telvilia.mobile.paybox.foundation.data.repository

import com.telvilia.mobile.paybox.foundation.config.PayboxConfig
import com.telvilia.mobile.paybox.foundation.config.PayboxEndpoint
import com.telvilia.mobile.paybox.foundation.data.network.HttpClient
import com.telvilia.mobile.paybox.foundation.data.network.checkResponse
import com.telvilia.mobile.paybox.foundation.domain.model.ActivateBiometricContent
import com.telvilia.mobile.paybox.foundation.domain.model.ActivateBiometricRequest
import com.telvilia.mobile.paybox.foundation.domain.model.ActivateBiometricResponse
import com.telvilia.mobile.paybox.foundation.domain.model.GetPinAuthRequest
import com.telvilia.mobile.paybox.foundation.domain.model.PinAuthContent
import com.telvilia.mobile.paybox.foundation.domain.model.PinAuthResponse
import com.telvilia.mobile.paybox.foundation.domain.model.PublicKeyContent
import com.telvilia.mobile.paybox.foundation.domain.model.PublicKeyResponse
import com.telvilia.mobile.paybox.foundation.domain.model.Result
import com.telvilia.mobile.paybox.foundation.domain.model.VerifyPasswordContent
import com.telvilia.mobile.paybox.foundation.domain.model.VerifyPasswordRequest
import com.telvilia.mobile.paybox.foundation.domain.model.VerifyPasswordResponse
import com.telvilia.mobile.paybox.foundation.domain.model.runCatchingResult
import com.telvilia.mobile.paybox.foundation.domain.repository.PinRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * PinRepository 구현체
 *
 * @param lazyHttpClient HttpClient 제공 함수 (Lazy 초기화)
 * @param config Paybox SDK 설정
 * @param ioDispatcher IO 작업을 수행할 Dispatcher
 */
internal class PinRepositoryImpl(
    private val lazyHttpClient: () -> HttpClient,
    private val config: PayboxConfig,
    private val ioDispatcher: CoroutineDispatcher
) : PinRepository {

    // Lazy 초기화로 처음 사용 시점에 생성
    private val userAgent: String by lazy {
        // Built on first access by whichever method runs first, then reused by all later calls;
        // Kotlin's default lazy is synchronized, so concurrent first calls create it once.
        config.coupayUserAgentFactory.create()
    }

    /**
     * Posts the biometric activation request and yields its content on success.
     */
    override suspend fun activateBiometric(
        request: ActivateBiometricRequest
    ): Result<ActivateBiometricContent> = withContext(ioDispatcher) {
        val url = config.getApiUrl(PayboxEndpoint.ACTIVATE_BIOMETRIC)
        // copy leaves the caller's request untouched, so the user agent exists only on the object
        // sent over the network.
        val requestWithUserAgent = request.copy(userAgent = userAgent) // API 전달 시에만 UserAgent 추가
        // success hands checkResponse both the response and its rData, which may be null;
        // transform then unwraps rData.content, and requireNotNull throws if either is null.
        runCatchingResult(
            success = { checkResponse(it, it?.rData) },
            transform = { requireNotNull(it.rData?.content) }
        ) {
            // The supplier is invoked inside the block on every call, so the client is obtained on
            // the IO dispatcher rather than when the repository is constructed.
            val client = lazyHttpClient()
            client.post(url, null, requestWithUserAgent, ActivateBiometricResponse::class)
        }
    }

    /**
     * Posts the PIN auth request and yields the PIN auth page content.
     */
    override suspend fun getPinAuthPage(
        request: GetPinAuthRequest
    ): Result<PinAuthContent> = withContext(ioDispatcher) {
        val url = config.getApiUrl(PayboxEndpoint.GET_PIN_AUTH)
        val requestWithUserAgent = request.copy(userAgent = userAgent) // API 전달 시에만 UserAgent 추가
        runCatchingResult(
            success = { checkResponse(it, it?.rData) },
            transform = { requireNotNull(it.rData?.content) }
        ) {
            val client = lazyHttpClient()
            client.post(url, null, requestWithUserAgent, PinAuthResponse::class)
        }
    }

    /**
     * Uses a bodyless GET, so unlike the other three methods it has no request to copy and sends
     * no user agent.
     */
    override suspend fun getPublicKey(): Result<PublicKeyContent> = withContext(ioDispatcher) {
        val url = config.getApiUrl(PayboxEndpoint.GET_PUBLIC_KEY)
        runCatchingResult(
            success = { checkResponse(it, it?.rData) },
            transform = { requireNotNull(it.rData?.content) }
        ) {
            val client = lazyHttpClient()
            client.get(url, null, PublicKeyResponse::class)
        }
    }

    /**
     * Posts the password verification request and yields the verification content.
     */
    override suspend fun verifyPassword(
        request: VerifyPasswordRequest
    ): Result<VerifyPasswordContent> = withContext(ioDispatcher) {
        val url = config.getApiUrl(PayboxEndpoint.VERIFY_PASSWORD)
        val requestWithUserAgent = request.copy(userAgent = userAgent) // API 전달 시에만 UserAgent 추가
        runCatchingResult(
            success = { checkResponse(it, it?.rData) },
            transform = { requireNotNull(it.rData?.content) }
        ) {
            val client = lazyHttpClient()
            client.post(url, null, requestWithUserAgent, VerifyPasswordResponse::class)
        }
    }
}

/*
 * Calls the biometric verification endpoint and turns its response into a Result. verifyBiometric
 * moves the work onto the injected IO dispatcher, stamps the request with a user agent built once,
 * posts it through HttpClient and hands the response to runCatchingResult for success checking and
 * mapping.
 */
package com.telvilia.mobile.paybox.foundation.data.repository

import com.telvilia.mobile.paybox.foundation.config.PayboxConfig
import com.telvilia.mobile.paybox.foundation.config.PayboxEndpoint
import com.telvilia.mobile.paybox.foundation.data.network.HttpClient
import com.telvilia.mobile.paybox.foundation.domain.model.Result
import com.telvilia.mobile.paybox.foundation.domain.model.VerifyBiometricContent
import com.telvilia.mobile.paybox.foundation.domain.model.VerifyBiometricRequest
import com.telvilia.mobile.paybox.foundation.domain.model.VerifyBiometricResponse
import com.telvilia.mobile.paybox.foundation.domain.model.runCatchingResult
import com.telvilia.mobile.paybox.foundation.domain.repository.BiometricRepository

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

internal class BiometricRepositoryImpl(
    private val httpClient: HttpClient,
    private val config: PayboxConfig,
    private val ioDispatcher: CoroutineDispatcher,
) : BiometricRepository {

    /**
     * The factory runs only on first use and is reused for every later request.
     */
    private val userAgent: String by lazy { config.coupayUserAgentFactory.create() }

    override suspend fun verifyBiometric(request: VerifyBiometricRequest): Result<VerifyBiometricContent> =
        withContext(ioDispatcher) {
            val url = config.getApiUrl(PayboxEndpoint.VERIFY_BIOMETRIC)
            // copy gives a new request with the user agent filled in, and the caller's request
            // object is left unchanged.
            val requestWithUserAgent = request.copy(coupayUserAgent = userAgent)
            runCatchingResult(
                isSuccess = { response -> response != null && response.rCode == "RET0000" && response.rData != null },
                mapSuccess = { response -> requireNotNull(response.rData?.content) },
            ) {
                httpClient.post<VerifyBiometricRequest, VerifyBiometricResponse>(
                    url = url,
                    headers = null,
                    body = requestWithUserAgent,
                    responseKClass = VerifyBiometricResponse::class,
                )
            }
        }
}

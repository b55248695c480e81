/*
 * Implements the Paybox repository by posting requests to configured endpoints through HttpClient
 * and wrapping each outcome in Result. Each public method switches to the injected dispatcher,
 * resolves its URL from PayboxConfig, and lets runCatchingResult run the POST with a success check
 * and a content mapper. The result then passes through handleResult with the same URL.
 * handleResult is the only place the logging repository is used: it reports failures carrying a
 * NetworkException and otherwise leaves the result untouched.
 */
package com.telvilia.mobile.paybox.foundation.data.repository

import com.telvilia.mobile.paybox.foundation.config.PayboxConfig
import com.telvilia.mobile.paybox.foundation.config.PayboxEndpoint
import com.telvilia.mobile.paybox.foundation.data.network.HttpClient
import com.telvilia.mobile.paybox.foundation.data.network.isSuccessful
import com.telvilia.mobile.paybox.foundation.domain.model.CardInstallment
import com.telvilia.mobile.paybox.foundation.domain.model.Dropdown
import com.telvilia.mobile.paybox.foundation.domain.model.NetworkException
import com.telvilia.mobile.paybox.foundation.domain.model.PayboxCardInstallmentRequest
import com.telvilia.mobile.paybox.foundation.domain.model.PayboxCardInstallmentResponse
import com.telvilia.mobile.paybox.foundation.domain.model.PayboxCardInstallmentResponseWithCarousel
import com.telvilia.mobile.paybox.foundation.domain.model.PayboxCheckoutRequest
import com.telvilia.mobile.paybox.foundation.domain.model.PayboxCheckoutResponse
import com.telvilia.mobile.paybox.foundation.domain.model.PayboxHome
import com.telvilia.mobile.paybox.foundation.domain.model.PayboxHomeResponse
import com.telvilia.mobile.paybox.foundation.domain.model.Result
import com.telvilia.mobile.paybox.foundation.domain.model.runCatchingResult
import com.telvilia.mobile.paybox.foundation.domain.repository.LoggingRepository
import com.telvilia.mobile.paybox.foundation.domain.repository.PayboxRepository
import com.telvilia.mobile.paybox.foundation.domain.schema.PayboxApiError
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * PayboxSdk Repository Implementation
 *
 * Data Layer - HttpClient를 사용하여 Paybox API 호출
 *
 * @property httpClient HTTP 통신 클라이언트
 * @property loggingRepository 로깅 정보 저장용 (실패 시에만)
 * @property config 설정 정보
 * @property ioDispatcher API 호출을 실행할 디스패처
 */
internal class PayboxRepositoryImpl(
    private val httpClient: HttpClient,
    private val loggingRepository: LoggingRepository,
    private val config: PayboxConfig,
    private val ioDispatcher: CoroutineDispatcher
) : PayboxRepository {

    /**
     * 네트워크 에러 처리 및 로깅
     * Result가 Error이고 NetworkException인 경우에만 로깅 정보 생성 및 저장
     */
    private suspend fun <T> Result<T>.handleResult(requestUrl: String): Result<T> {
        // NetworkException에서 에러 정보 추출
        val networkError = (this as? Result.Error)?.exception as? NetworkException
        // Only an Error whose exception is a NetworkException reaches this branch; success results
        // and other exception types skip logging entirely.
        if (networkError != null) {
            // The logged record pairs the request URL with the exception's status, code and
            // message, stamped with the current epoch milliseconds as a string.
            val apiError = PayboxApiError(
                request = requestUrl,
                statusCode = networkError.statusCode,
                errorCode = networkError.errorCode,
                errorMessage = networkError.errorMessage,
                timestamp = System.currentTimeMillis().toString(),
                // 응답 헤더의 upstream 처리 시간
                networkLatency = networkError.responseHeaders?.get("x-envoy-upstream-service-time") as? Int
            )

            // LoggingRepository를 통해 에러 로그 전달
            loggingRepository.logApiError(apiError.toLoggingInfo())
        }

        // The receiver is returned as-is, so logging never alters what the caller receives.
        return this
    }

    /**
     * Resolves to the content map of the card installment response, or to whatever Error
     * runCatchingResult produces.
     */
    override suspend fun getCardInstallments(
        requestBody: PayboxCardInstallmentRequest
    ): Result<Map<String, Dropdown?>?> = withContext(ioDispatcher) {
        // The same url value feeds both the request and handleResult, so a logged error names the
        // endpoint that was actually called.
        val url = config.getApiUrl(PayboxEndpoint.GET_CARD_INSTALLMENTS)

        // The first lambda judges the decoded response through isSuccessful, using the response
        // and its rData; the mapper then extracts rData.content, which may itself be null.
        runCatchingResult(
            responseMap = {
                val success = isSuccessful(this, this?.rData)
                success
            },
            mapper = {
                val props = rData?.content
                props
            }
        ) {
            // The request model is converted to a body only inside the runCatchingResult block, so
            // any failure during conversion is handled there as well.
            val queryParams = requestBody.toRequestBody()

            httpClient.post<PayboxCardInstallmentResponse>(
                url = url,
                requestBody = queryParams
            )
        }.handleResult(url)
    }

    /**
     * Posts to the same GET_CARD_INSTALLMENTS endpoint as getCardInstallments but decodes into the
     * carousel response type, so its content is a CardInstallment rather than a dropdown map.
     */
    override suspend fun getCardInstallmentsWithCarousel(
        requestBody: PayboxCardInstallmentRequest
    ): Result<CardInstallment?> = withContext(ioDispatcher) {
        val url = config.getApiUrl(PayboxEndpoint.GET_CARD_INSTALLMENTS)

        runCatchingResult(
            responseMap = { isSuccessful(this, this?.rData) },
            mapper = { rData?.content }
        ) {
            val queryParams = requestBody.toRequestBody()
            httpClient.post<PayboxCardInstallmentResponseWithCarousel>(
                url = url,
                requestBody = queryParams
            )
        }.handleResult(url)
    }

    /**
     * Returns the checkout payload content as an untyped map, following the same success check and
     * logging path as the installment calls.
     */
    override suspend fun getCheckoutPayload(
        requestBody: PayboxCheckoutRequest
    ): Result<Map<String, Any?>?> = withContext(ioDispatcher) {
        val url = config.getApiUrl(PayboxEndpoint.GET_CHECKOUT_PAYLOAD)

        runCatchingResult(
            responseMap = {
                isSuccessful(this, this?.rData)
            },
            mapper = {
                rData?.content
            }
        ) {
            val queryParams = requestBody.toRequestBody()

            httpClient.post<PayboxCheckoutResponse>(
                url = url,
                requestBody = queryParams
            )
        }.handleResult(url)
    }

    /**
     * Unlike the other calls, the caller supplies the raw body map, which is posted without any
     * conversion.
     */
    override suspend fun getPaybox(requestBody: Map<String, Any?>): Result<PayboxHome> = withContext(ioDispatcher) {
        val url = config.getApiUrl(PayboxEndpoint.GET_PAYBOX)

        // Success requires non-null content with at least one section; for example, content whose
        // sections list is empty counts as a failure. The mapper's requireNotNull then yields a
        // non-null PayboxHome for the non-nullable Result type.
        runCatchingResult(
            responseMap = {
                // content가 null이거나 sections가 비어있을 경우 실패로 간주
                (this?.rData?.content as PayboxHome?)?.sections?.isNotEmpty() == true
            },
            mapper = { requireNotNull(rData?.content) }
        ) {
            httpClient.post<PayboxHomeResponse>(
                url = url,
                requestBody = requestBody
            )
        }.handleResult(url)
    }
}

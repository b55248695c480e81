/*
 * Runs SdpRequests through the network layer and turns every outcome into an Observable of
 * response items. execute rejects invalid or repeated requests, records the request as pending,
 * builds and enqueues the HTTP call, and maps the results. Success payloads go through
 * onResponseReceived, Parse items pass straight through, and Rx errors go through onRequestError.
 * Failures on both paths end in emitError, which emits an SdpResponse.Error item instead of an Rx
 * error. pendingRequests and lastIdentityKey are shared across all calls: they track requests in
 * flight and the single duplicate-ignoring key whose result is still wanted.
 */
package com.telvilia.mobile.domain.sdp.data.network

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.common.network.data.extractor.json.JsonBase
import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse
import com.telvilia.mobile.domain.sdp.interfaces.model.SdpNetworkHelper
import com.telvilia.mobile.domain.sdp.interfaces.model.SdpRequest
import com.telvilia.mobile.domain.sdp.interfaces.module.SdpLogWrapper
import com.telvilia.mobile.domain.sdp.monitoring.log.availablelog.SDPAvailabilityLogger
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.network.HttpMethod
import com.telvilia.mobile.network.Network
import com.telvilia.mobile.network.core.error.AuthorizationError
import com.telvilia.mobile.network.core.error.HttpNetworkError
import com.telvilia.mobile.network.core.error.HttpStatusError
import com.telvilia.mobile.network.core.error.ParseError
import com.telvilia.mobile.network.core.error.TimeoutError

import io.reactivex.rxjava3.core.Observable

import java.util.concurrent.ConcurrentHashMap

/**
 * SdpNetwork implementation.
 * 요청 실행 → 응답/에러 변환.
 * Observable 체인으로 enqueue → onNext/onError 처리.
 */
class SdpNetworkImpl(
    private val network: CoupangNetwork,
    private val sdpLog: SdpLogWrapper
) : SdpNetwork {

    /**
     * Keyed by identityKey. An entry exists from execute until the response, error or stream
     * termination removes it, and while it exists any repeat execute with that key is skipped.
     */
    private val pendingRequests: MutableMap<String, SdpRequest> = ConcurrentHashMap()
    /**
     * Empty means no key is held. Only execute sets it, for isIgnoreDuplicates requests, and it is
     * cleared when the result for that same key arrives.
     */
    private var lastIdentityKey: String = ""

    override fun execute(sdpRequest: SdpRequest): Observable<Any> {
        val key = sdpRequest.url
        val identityKey = sdpRequest.identityKey
        val responseType = sdpRequest.responseType

        // A key equal to lastIdentityKey is skipped even after its pending entry is gone, until
        // its result clears lastIdentityKey.
        if (key.isEmpty() || responseType == null
            || pendingRequests.containsKey(identityKey) || identityKey == lastIdentityKey) {
            L.log(TAG, "skipped request: $identityKey")
            // isIgnoreIdentity callers get an explicit RequestSkippedException; all others get a
            // stream that completes with no items.
            return if (sdpRequest.isIgnoreIdentity) {
                Observable.error(RequestSkippedException(key, sdpRequest.httpMethod.name, sdpRequest.body?.toString()))
            } else {
                Observable.empty()
            }
        }

        sdpLog.log("SendRequest: $identityKey")
        // Registered before the call is built, so later execute and isRunning calls already see
        // the request as in flight.
        pendingRequests[identityKey] = sdpRequest
        if (sdpRequest.isIgnoreDuplicates) {
            // Example: duplicate-ignoring request A sets the key to A, then request B overwrites
            // it with B. A's later result is dropped, while B's result passes and clears the key.
            lastIdentityKey = identityKey
        }

        val method = sdpRequest.httpMethod
        // doFinally removes the pending entry on completion, error or disposal, which covers
        // disposal where neither mapping path runs. Items other than Success or Parse are dropped,
        // and any Rx error in the chain is converted into an Error item by onRequestError.
        val networkRequest = createNetwork(method, key, responseType)
            .headers(sdpRequest.headers)
            .paramEntries(sdpRequest.extraParams)
            .interceptors(sdpRequest.interceptors)
            .payloadEntity(sdpRequest.body)
            .enqueue(sdpRequest)
            .doFinally { pendingRequests.remove(identityKey) }
            .flatMap<Any> { networkResult ->
                when (networkResult) {
                    is SdpResponse.Success<*> -> onResponseReceived(networkResult.data, sdpRequest, identityKey)
                    is SdpResponse.Parse -> Observable.just<Any>(networkResult)
                    else -> Observable.empty()
                }
            }
            .onErrorResumeNext { throwable ->
                onRequestError(throwable, identityKey, sdpRequest)
            }

        return networkRequest
    }

    override fun isRunning(sdpRequest: SdpRequest): Boolean {
        val key = sdpRequest.url
        val responseType = sdpRequest.responseType
        val identityKey = sdpRequest.identityKey
        // A duplicate-ignoring request whose key is lastIdentityKey reports false even while it is
        // pending.
        return key.isNotEmpty() && responseType != null
            && pendingRequests.containsKey(identityKey) && identityKey != lastIdentityKey
    }

    private fun createNetwork(method: HttpMethod, url: String, responseType: Class<*>): Network {
        // Any method other than GET, POST or DELETE is sent as GET.
        return when (method) {
            HttpMethod.GET -> network.get(url, responseType)
            HttpMethod.POST -> network.post(url, responseType)
            HttpMethod.DELETE -> network.delete(url, responseType)
            else -> network.get(url, responseType)
        }
    }

    private fun onResponseReceived(
        response: Any?,
        sdpRequest: SdpRequest,
        identityKey: String
    ): Observable<Any> {
        // Removed here as well as in doFinally, because doFinally runs only once the whole stream
        // terminates.
        pendingRequests.remove(identityKey)

        // The result of a duplicate-ignoring request is discarded when a newer duplicate-ignoring
        // request has replaced the held key.
        if (sdpRequest.isIgnoreDuplicates && lastIdentityKey.isNotEmpty()) {
            if (identityKey != lastIdentityKey) {
                L.log(TAG, "identityKey : $identityKey")
                L.log(TAG, "lastIgnoreKey : $lastIdentityKey")
                return Observable.empty()
            }
        }
        if (identityKey == lastIdentityKey) {
            lastIdentityKey = ""
        }

        sdpLog.log("onResponse: $identityKey")

        // JsonResponse and JsonBase are unwrapped; any other type, including null, becomes a
        // BusinessError with code ERROR_0000.
        return when (response) {
            is JsonResponse -> onJsonResponse(response, identityKey)
            is JsonBase -> onJsonBase(response, identityKey)
            else -> emitError("ERROR_0000", null, null, SdpNetworkHelper.NetworkErrorType.BusinessError, identityKey, null)
        }
    }

    private fun onJsonResponse(response: JsonResponse, identityKey: String): Observable<Any> {
        // A success flag with null rdata still counts as a business error. On failure, rErrorData
        // is passed on as the action.
        return if (response.isSuccess) {
            val data = response.rdata
            if (data != null) {
                Observable.just(SdpResponse.Success(data))
            } else {
                emitError(response.rCode, response.rMessage, null, SdpNetworkHelper.NetworkErrorType.BusinessError, identityKey, null)
            }
        } else {
            emitError(response.rCode, response.rMessage, response.rErrorData, SdpNetworkHelper.NetworkErrorType.BusinessError, identityKey, null)
        }
    }

    private fun onJsonBase(base: JsonBase, identityKey: String): Observable<Any> {
        // Only an rCode of exactly RET0000 succeeds, and the whole JsonBase becomes the payload.
        return when (base.rCode) {
            "RET0000" -> Observable.just(SdpResponse.Success(base))
            else -> emitError(
                base.rCode,
                base.rMessage,
                null,
                SdpNetworkHelper.NetworkErrorType.BusinessError,
                identityKey,
                null
            )
        }
    }

    private fun onRequestError(
        throwable: Throwable,
        identityKey: String,
        sdpRequest: SdpRequest
    ): Observable<Any> {
        pendingRequests.remove(identityKey)

        // Unlike the response path, this drops the error for a duplicate-ignoring request whenever
        // its key differs, even when lastIdentityKey is empty.
        if (sdpRequest.isIgnoreDuplicates && identityKey != lastIdentityKey) {
            return Observable.empty()
        }
        if (identityKey == lastIdentityKey) {
            lastIdentityKey = ""
        }

        // A throwable that is not an HttpNetworkError gets an empty code and the Unknown type. For
        // an HttpNetworkError, the status code becomes the text code, so 404 becomes "404".
        val networkError = throwable as? HttpNetworkError
        val code = networkError?.statusCode?.toString() ?: ""
        val errorType = mapErrorType(networkError)
        return emitError(code, null, null, errorType, identityKey, throwable)
    }

    private fun emitError(
        code: String?,
        message: String?,
        action: ActionVO<*>?,
        errorType: SdpNetworkHelper.NetworkErrorType,
        identityKey: String?,
        throwable: Throwable?
    ): Observable<Any> {
        if (identityKey != null) {
            sdpLog.log("processError: $identityKey")
        }
        // The new SdpException and the original throwable, which may be null, are both handed to
        // attachCause. The result is emitted as a normal item, so subscribers must inspect each
        // item rather than rely on onError.
        val exception = SDPAvailabilityLogger.attachCause(
                SdpException(code, message, errorType, action),
                throwable
            )
        return Observable.just<Any>(SdpResponse.Error(exception))
    }

    private fun mapErrorType(networkError: HttpNetworkError?): SdpNetworkHelper.NetworkErrorType {
        if (networkError == null) return SdpNetworkHelper.NetworkErrorType.Unknown
        // Each error is matched in order, so a type matching several branches takes the first.
        // HttpNetworkError subtypes not listed map to ConnectionError.
        return when (networkError) {
            is AuthorizationError -> SdpNetworkHelper.NetworkErrorType.AuthError
            is HttpStatusError -> SdpNetworkHelper.NetworkErrorType.ServerError
            is ParseError -> SdpNetworkHelper.NetworkErrorType.ParseError
            is TimeoutError -> SdpNetworkHelper.NetworkErrorType.TimeoutError
            else -> SdpNetworkHelper.NetworkErrorType.ConnectionError
        }
    }

    /**
     * 요청이 스킵되었을 때 발생시키는 예외.
     *
     * @property requestUrl 요청한 URL
     * @property httpMethod HTTP 메서드 문자열
     * @property payloadString 요청 바디 문자열(없을 수 있음)
     */
    data class RequestSkippedException(
        val requestUrl: String,
        val httpMethod: String,
        val payloadString: String?
    ) : Exception(
        "Request skipped: $httpMethod: $requestUrl, Payload $payloadString"
    )

    companion object {
        private const val TAG = "SdpNetworkImpl"
    }
}

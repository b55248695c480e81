/*
 * Implements the payment HttpClient on top of an injected network builder factory. Each verb
 * builds a request, adds the interceptors supplied by the optional provider, and passes the built
 * request to executeRequest. executeRequest suspends the caller until the network callback fires.
 * It resumes with a Response on success or a NetworkException failure on error, and it cancels the
 * request if the coroutine is cancelled. Headers captured in onParse reach onResponse and onError
 * through fields of the callback object.
 */
package com.telvilia.mobile.business.ecommerce.payment.config

import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.network.HttpRequestVO
import com.telvilia.mobile.network.Network
import com.telvilia.mobile.network.core.IRequest
import com.telvilia.mobile.network.core.callback.HttpResponseCallback
import com.telvilia.mobile.network.core.callback.Interceptor
import com.telvilia.mobile.network.core.error.HttpNetworkError
import com.telvilia.mobile.paybox.foundation.data.network.HttpClient
import com.telvilia.mobile.paybox.foundation.data.network.Response
import com.telvilia.mobile.paybox.foundation.domain.model.NetworkException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.reflect.KClass

/**
 * PaymentNetworkClient
 * HttpClient 구현
 */
class PaymentNetworkClient(
    private val coupangNetwork: CoupangNetwork,
    private val interceptorsProvider: (() -> List<Interceptor<*>>?)?,
) : HttpClient {

    /**
     * Only post consults this provider; when it returns null for a type, setParser is skipped.
     */
    private val responseParserProvider: ResponseParserProvider = PayboxResponseParserProvider()

    override suspend fun <T : Any> get(
        url: String,
        headers: LinkedHashMap<String, String>?,
        responseType: KClass<T>,
    ): Response<T>? {
        val network = coupangNetwork.get(url, responseType.java)
        // Non-empty headers are handed to the builder as a list of entries; a null or empty map
        // adds nothing.
        if (!headers.isNullOrEmpty()) {
            network.paramEntries(headers.entries.toList())
        }
        // Interceptors must be attached before build(), because the built request is what gets
        // executed.
        applyInterceptors(network)
        return executeRequest(network.build())
    }

    override suspend fun <T : Any, U : Any> post(
        url: String,
        headers: LinkedHashMap<String, String>?,
        postData: T?,
        responseType: KClass<U>,
    ): Response<U>? {
        val network = coupangNetwork.post(url, responseType.java).setBody(postData)
        responseParserProvider.getParser(responseType)?.let { network.setParser(it) }
        applyInterceptors(network)
        return executeRequest(network.build())
    }

    override suspend fun <T : Any, U : Any> put(
        url: String,
        headers: LinkedHashMap<String, String>?,
        putData: T?,
        responseType: KClass<U>,
    ): Response<U>? {
        val network = coupangNetwork.put(url, responseType.java).setBody(putData)
        applyInterceptors(network)
        return executeRequest(network.build())
    }

    override suspend fun <T : Any, U : Any> delete(
        url: String,
        headers: LinkedHashMap<String, String>?,
        postData: T?,
        responseType: KClass<U>,
    ): Response<U>? {
        val network = coupangNetwork.delete(url, responseType.java).setBody(postData)
        applyInterceptors(network)
        return executeRequest(network.build())
    }

    private fun applyInterceptors(network: Network<*>) {
        // The provider is invoked on every request, so each call gets the current list; a null
        // provider or a null list attaches no interceptors.
        interceptorsProvider?.invoke()?.forEach { interceptor ->
            network.interceptor(interceptor)
        }
    }

    private suspend fun <T> executeRequest(request: IRequest<T>): Response<T> {
        // Bridges the callback-based request to a suspending call; exactly one of onResponse or
        // onError is expected to resume the continuation.
        return suspendCancellableCoroutine { continuation ->
            continuation.invokeOnCancellation { request.cancel() }
            request.execute(object : HttpResponseCallback<T>() {
                // These stay null unless onParse runs before the final callback, in which case
                // Response and NetworkException get no headers.
                private var responseHeaders: Map<String, List<String>>? = null
                private var requestHeaders: Map<String, List<String>>? = null

                override fun onParse(
                    responseCode: Int,
                    headers: Map<String, String>?,
                    payload: ByteArray?,
                    totalLength: Long,
                    httpVO: HttpRequestVO?,
                ) {
                    // Both header maps are converted to one-item lists before delegating. For
                    // example, {"Content-Type": "json"} becomes {"Content-Type": ["json"]}.
                    requestHeaders = httpVO?.getHeaders()?.toHeaderLists()
                    responseHeaders = headers?.toHeaderLists()
                    // The base class parsing still runs after the headers are stored.
                    super.onParse(responseCode, headers, payload, totalLength, httpVO)
                }

                override fun onResponse(t: T?) {
                    // Success always reports status 200 with reason "OK" and a null body. The
                    // parsed object travels in result, alongside whatever headers onParse stored.
                    continuation.resumeWith(
                        Result.success(
                            Response(
                                statusCode = 200,
                                reasonPhrase = "OK",
                                responseHeaders = responseHeaders,
                                requestHeaders = requestHeaders,
                                body = null,
                                result = t,
                            ),
                        ),
                    )
                }

                override fun onError(e: HttpNetworkError?) {
                    // Resuming with a failure makes the suspended caller throw the
                    // NetworkException built here.
                    continuation.resumeWith(
                        Result.failure(
                            createNetworkException(e, requestHeaders, responseHeaders),
                        ),
                    )
                }
            })
        }
    }

    private fun createNetworkException(
        e: HttpNetworkError?,
        requestHeaders: Map<String, Any>?,
        responseHeaders: Map<String, Any>?,
    ): NetworkException {
        // With an error object, its status code and message are kept together with the captured
        // headers. With a null error, only a fixed message is set, and no status or headers are
        // included.
        return if (e != null) {
            NetworkException(
                statusCode = e.statusCode,
                errorMessage = e.message,
                requestHeaders = requestHeaders,
                responseHeaders = responseHeaders,
            )
        } else {
            NetworkException(
                errorMessage = "onError called with no HttpNetworkError",
            )
        }
    }
}

/**
 * Each header value becomes a one-item list, the form Response carries headers in.
 */
private fun Map<*, *>.toHeaderLists(): Map<String, List<String>> =
    entries.associate { (key, value) -> key.toString() to listOf(value.toString()) }

/*
 * Maps a Single of JsonResponse to a Single of the requested type, honouring the response's
 * isSuccess flag. mapResponseData throws on two fixed result codes and on unsuccessful responses.
 * It then emits rdata when requireData is set, or the response itself otherwise. apply adds an
 * error branch that logs HTTP failures through the optional errorLogger and converts them to
 * NetworkError. Errors leave that branch wrapped in Single.just, so subscribers receive them as
 * items.
 */
package com.telvilia.mobile.domain.cart.util

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse
import com.telvilia.mobile.domain.cart.available.CartAvailabelityLogger
import com.telvilia.mobile.domain.cart.data.exception.CartApiError
import com.telvilia.mobile.network.core.error.HttpNetworkError
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.core.SingleTransformer
import io.reactivex.rxjava3.functions.Function
import java.util.AbstractMap
import kotlin.reflect.KClass

/**
 * API response 에서 데이터를 꺼내느 역할
 */
class CartApiDataHandlerV2<Downstream : Any> (
    private val requireData: Boolean,
    private val type: KClass<*>,
    private val errorLogger: CartApiErrorLogger?,
    private val url: String?
) : SingleTransformer<JsonResponse, Downstream> {

    /**
     * Checks run in a fixed order: invalid code, the successful rdata branch, failure, null rdata,
     * then the response type check.
     */
    private fun mapResponseData(
        single: Single<JsonResponse>,
        responseType: KClass<*>
    ): Single<Any> {
        return single
            .map(object : Function<JsonResponse, Any> {
                @SuppressWarnings("unchecked")
                @Throws(Exception::class)
                override fun apply(`response`: JsonResponse): Any {
                    // This runs before isSuccess is read, so these codes give CartInvalidateError
                    // even on a successful response.
                    if (isInvalidCode(`response`.getrCode())) {
                        throw CartApiError.CartInvalidateError(`response`.getrCode(), `response`.getrMessage())
                    }

                    if (`response`.isSuccess && requireData) {
                        val rData = `response`.rdata
                        if (rData != null) {
                            // Present rdata of a class other than responseType is treated like
                            // null and hits the throw below.
                            val item = rData.takeIf { responseType.isInstance(it) }
                            if (item != null)
                                return item
                        }
                        throw CartApiError.DataNotAvailable("rData is null", `response`.getrCode(), `response`.getrMessage())
                    }

                    // The branch above returns or throws whenever it is entered, so this line in
                    // effect throws ServiceError for every unsuccessful response. Example:
                    // isSuccess false with requireData false gives ServiceError, while isSuccess
                    // true with requireData false continues to the rdata null check.
                    if (!`response`.isSuccess || requireData) {
                        throw CartApiError.ServiceError(`response`.getrCode(), `response`.getrMessage())
                    }

                    if (`response`.rdata == null) {
                        throw CartApiError.DataNotAvailable("rData is null", `response`.getrCode(), `response`.getrMessage())
                    }

                    // Emits the whole JsonResponse, which only passes when type is JsonResponse or
                    // a supertype.
                    return `response`.takeIf { responseType.isInstance(it) }
                        ?: throw CartApiError.DataNotAvailable("Unknown", `response`.getrCode(), `response`.getrMessage())
                }
            })
    }

    /**
     * Only an exact match on one of these two codes counts; every other code passes.
     */
    private fun isInvalidCode(code: String): Boolean {
        return "RET31554" == code || "RET31556" == code
    }

    /**
     * Example: an HttpNetworkError with status 404 and a null message yields (404, its fully
     * qualified class name). A non-HTTP error keeps -1, and a null e gives (-1, Unknown).
     */
    private fun buildErrorEntry(e: Throwable?): AbstractMap.SimpleEntry<Int, CharSequence> {
        var statusCode = -1
        val errorMessage: CharSequence
        if (e == null) {
            errorMessage = "Unknown"
        } else {
            if(e is HttpNetworkError) statusCode = e.statusCode.toInt()

            var log = e.message ?: ""
            if(log.isEmpty()) log = e.javaClass.name
            errorMessage = log
        }

        return AbstractMap.SimpleEntry(statusCode, errorMessage)
    }

    @Throws(Exception::class)
    override fun apply(upstream: Single<JsonResponse>): Single<Downstream> {
        val single =
            mapResponseData(upstream, type)
                .onErrorResumeNext(object : Function<Throwable, SingleSource<*>> {
                    @Throws(Exception::class)
                    override fun apply(throwable: Throwable): SingleSource<*> {
                        if (throwable is HttpNetworkError) {
                            val errorMessage = buildErrorEntry(throwable)
                            // The cast to String holds because a non-null error always produces a
                            // String message; a null url falls back to UNKNOWN_URL.
                            errorLogger?.logApiError(url ?: UNKNOWN_URL, errorMessage.key.toLong(), errorMessage.value as String)
                            return Single.just(
                                CartAvailabelityLogger.chainCause(
                                    CartApiError.NetworkError(
                                        throwable.statusCode.toInt(),
                                        errorMessage,
                                        throwable.message
                                    ), throwable
                                )
                            )
                        } else {
                            // The extra log is sent only for /wish/nudge urls failing with
                            // DataNotAvailable, with the fixed code 9999; other non-HTTP errors
                            // pass on unlogged.
                            if(url?.startsWith("/wish/nudge") == true && throwable is CartApiError.DataNotAvailable) {
                                errorLogger?.logApiError(url, 9999, "internal-timeout")
                            }
                            return Single.just(throwable)
                        }
                    }
                })

        // The cast is unchecked under erasure: downstream gets either the mapped value or a
        // Throwable emitted by the error branch.
        return single as Single<Downstream>
    }

    companion object {
        const val UNKNOWN_URL = "Unknown Url"
    }
}

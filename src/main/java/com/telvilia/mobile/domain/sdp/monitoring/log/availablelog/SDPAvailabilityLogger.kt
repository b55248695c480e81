/*
 * Decides whether an error counts toward product detail unavailability and sends unavailability
 * events, tagged with the sdp domain, to a lazily built availability logger. isReportable checks
 * HTTP errors, fail exceptions behind an A/B flag, and Glide errors, then falls back to searching
 * the cause chain for an HTTP error. runIfReportable gates a block on that result. attachCause
 * appends a cause at the end of a throwable's chain.
 */
package com.telvilia.mobile.domain.sdp.monitoring.log.availablelog

import com.bumptech.glide.load.engine.GlideException
import com.telvilia.mobile.common.abtest.schema.CspUnavailableEvent
import com.telvilia.mobile.common.logger.AvailabilityLogger
import com.telvilia.mobile.common.logger.AvailabilityLoggerImpl
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.common.network.response.IgnoredError
import com.telvilia.mobile.domain.sdp.data.model.ProductDetailFailException
import com.telvilia.mobile.domain.sdp.interfaces.model.SdpNetworkHelper
import com.telvilia.mobile.network.core.error.HttpNetworkError
import com.telvilia.mobile.network.core.error.TimeoutError
import java.io.InterruptedIOException
import java.net.SocketException
import java.net.UnknownHostException
import javax.net.ssl.SSLException

/**
 * SDP 네트워크 비가용성 로거
 *
 * 비가용성을 보고할 이벤트를 로깅한다.
 **/
object SDPAvailabilityLogger {

    /**
     * Built on first use, so no logger exists until an event is logged.
     */
    private val logger: AvailabilityLogger by lazy { AvailabilityLoggerImpl() }

    /**
     * 비가용성 보고 대상을 판단하고, 대상이면 액션 블록을 실행한다.
     **/
    fun Throwable?.runIfReportable(f: () -> Unit) {
        // A null receiver is not reportable, so f does not run.
        if (isReportable()) f()
    }

    /**
     * 비가용성 보고 대상이 맞는지 판단한다.
     **/
    fun Throwable?.isReportable(): Boolean {
        return when {
            // This branch comes before the flag branch, so HTTP errors are judged the same
            // whatever the A/B flag says.
            this is HttpNetworkError -> isReportableHttpError()
            // When the flag is off, a ProductDetailFailException falls through to the cause-chain
            // search below.
            CommonABTestMap.isSdpFailExceptionFilterEnabled() && this is ProductDetailFailException ->
                isReportableFailException()

            this == null -> false

            else -> {
                (this as? GlideException)?.let { return it.isReportableGlideException() }

                // Keeps the deepest HttpNetworkError found in the cause chain
                var httpError: HttpNetworkError? = null
                var current: Throwable? = this
                // The receiver itself is skipped because the loop moves to its cause before
                // testing. A later match overwrites httpError.
                while (current != null) {
                    current = current.cause
                    if (current is HttpNetworkError) {
                        httpError = current
                    }
                }
                // If the chain holds no HTTP error, the error is reported.
                httpError?.isReportableHttpError() ?: true
            }
        }
    }

    /**
     * ProductDetailFailException 일 때 비가용성 보고 대상이 맞는지 판단한다.
     **/
    private fun ProductDetailFailException.isReportableFailException(): Boolean {
        return when (this.errorType) {
            // Timeouts and connection failures are not reported; every other error type is.
            SdpNetworkHelper.NetworkErrorType.TimeoutError,
            SdpNetworkHelper.NetworkErrorType.ConnectionError -> false
            else -> true
        }
    }

    /**
     * GlideException 일 때 비가용성 보고 대상이 맞는지 판단한다.
     **/
    private fun GlideException.isReportableGlideException(): Boolean {
        // Only the first cause is tested. An empty cause list counts as reportable.
        val valid = causes.firstOrNull()?.run {
            this !is UnknownHostException
                    && this !is SocketException
                    && this !is InterruptedIOException
                    && this !is SSLException
        } ?: true
        return valid
    }

    /**
     * HttpNetworkError 일 때 비가용성 보고 대상이 맞는지 판단한다.
     **/
    private fun HttpNetworkError.isReportableHttpError(): Boolean {
        // Example: a plain HttpNetworkError with status 0 is reported; one with status -1 is not.
        return this.statusCode >= 0
                && this !is TimeoutError
                && this !is IgnoredError
    }

    fun Throwable.attachCause(cause: Throwable?): Throwable {

        // A null cause leaves the chain unchanged and returns the receiver.
        if (cause == null) return this

        var last = this
        var _cause = this.cause

        // Walks to the last throwable in the chain and stops early if a cause repeats the previous
        // link.
        while (_cause != null && last != _cause) {
            last = _cause
            _cause = _cause.cause
        }

        // Per Throwable.initCause, this throws if the last link's cause was already set or if
        // cause is that same throwable. The original receiver is returned.
        last.initCause(cause)
        return this
    }

    fun logEvent(
        eventType: CspUnavailableEvent.EventType,
        eventName: String,
        errorName: String,
        domainName: String? = null,
        source: CspUnavailableEvent.Source = CspUnavailableEvent.Source.SERVER,
        errorDescription: String? = null,
        extra: Map<String, String> = mutableMapOf(),
        pageName: String = "ProductDetailActivity"
    ) {
        // The caller's domainName is sent as domainErrorName, while domainName is always "sdp".
        logger.log(
            domainName = "sdp",
            pageName = pageName,
            eventName = eventName,
            source = source,
            type = eventType,
            errorName = errorName,
            domainErrorName = domainName,
            errorDescription = errorDescription,
            extra = extra,
        )
    }
}

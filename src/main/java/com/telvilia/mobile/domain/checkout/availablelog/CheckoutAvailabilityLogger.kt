/*
 * Reports checkout availability failures to one shared AvailabilityLogger under the checkout
 * domain. Callers can use isReportable to filter out errors before logging. logWithContext derives
 * a page name from the Android context and delegates to logWithPage, which takes an explicit page.
 * Both paths end in a single logger.log call.
 */
package com.telvilia.mobile.domain.checkout.availablelog

import android.content.Context

import com.telvilia.mobile.common.abtest.schema.CspUnavailableEvent
import com.telvilia.mobile.common.logger.AvailabilityLogger
import com.telvilia.mobile.common.logger.AvailabilityLoggerImpl
import com.telvilia.mobile.common.network.response.IgnoredError
import com.telvilia.mobile.domain.checkout.presentation.view.onetouchpurchase.OneTouchPurchaseActivity
import com.telvilia.mobile.network.core.error.HttpNetworkError
import com.telvilia.mobile.network.core.error.TimeoutError

object CheckoutAvailabilityLogger {
    /**
     * Built on the first log call and reused afterwards; Kotlin's default lazy mode synchronizes
     * that first creation.
     */
    private val logger : AvailabilityLogger by lazy { createLogger() }

    private fun hasReportableStatus(e : HttpNetworkError) : Boolean {
        // An HTTP error counts only with a status of 0 or more that is neither a TimeoutError nor
        // an IgnoredError; for example, status -1 is not reported.
        return e.statusCode >= 0 && e !is TimeoutError && e !is IgnoredError
    }

    @JvmStatic
    fun isReportable(e : Throwable?) : Boolean {
        // Any throwable that is not an HttpNetworkError, including null, is treated as reportable.
        return if (e is HttpNetworkError)
             hasReportableStatus(e)
        else
            true
    }

    fun logWithContext(
        eventType : CspUnavailableEvent.EventType,
        eventName : String,
        errorName : String,
        domainName : String? = null,
        source : CspUnavailableEvent.Source = CspUnavailableEvent.Source.SERVER,
        errorType : String? = "apiError",
        extra: Map<*, *> = mutableMapOf<String, Any>(),
        context: Context?
    ) {
        // Only a OneTouchPurchaseActivity context gets its own page name; any other context,
        // including null, is logged as CheckoutActivity.
        val pageName = when (context) {
            is OneTouchPurchaseActivity -> "OneTouchPurchaseActivity"
            else -> "CheckoutActivity"
        }
        logWithPage(
            eventType = eventType,
            eventName = eventName,
            errorName = errorName,
            domainName = domainName,
            source = source,
            errorType = errorType,
            extra = extra,
            pageName = pageName.toString()
        )
    }

    fun logWithPage(
        eventType : CspUnavailableEvent.EventType,
        eventName : String,
        errorName : String,
        domainName : String? = null,
        source : CspUnavailableEvent.Source = CspUnavailableEvent.Source.SERVER,
        errorType : String? = "apiError",
        extra : Map<*, *> = mutableMapOf<String, Any>(),
        pageName : String = "CheckoutActivity"
    ) {
        // The domain is fixed to checkout, and every other argument is passed through unchanged.
        logger.log(
            domain = "checkout",
            page = pageName,
            event = eventName,
            source = source,
            eventType = eventType,
            errorName = errorName,
            domainName = domainName,
            errorType = errorType,
            extra = extra
        )
    }

    private fun createLogger() : AvailabilityLoggerImpl {
        return AvailabilityLoggerImpl()
    }
}

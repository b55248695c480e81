/*
 * Assembles the payment module's configuration from the context, scheme handler and host URL
 * provider it holds. Each provider getter builds a new object on every access, passing along only
 * the dependency that object needs. The other switches are fixed, except for the OCR type, which
 * depends on the running package name. Web events named by the module are queued on the shared web
 * event queue.
 */
package com.telvilia.mobile.business.tw.payment.config

import android.content.Context
import com.telvilia.mobile.common.event.webevent.WebEventManager
import com.telvilia.mobile.common.event.webevent.dto.WebEvent
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.network.dto.HostUrlsProvider
import com.telvilia.mobile.payment.configuration.ICustomActionbarProvider
import com.telvilia.mobile.payment.configuration.IETCConfigProvider
import com.telvilia.mobile.payment.configuration.IPayboxApiUrl
import com.telvilia.mobile.payment.configuration.IPaymentBaseUrl
import com.telvilia.mobile.payment.configuration.IPaymentConfigProvider
import com.telvilia.mobile.payment.configuration.IPaymentUrl
import com.telvilia.mobile.payment.configuration.IWebviewConfigProvider
import com.telvilia.mobile.payment.configuration.PaymentConfiguration
import okhttp3.Interceptor

class PaymentConfigProvider(private val context: Context,
                            private val schemeHandler: SchemeHandler,
                            private val hostUrlsProvider: HostUrlsProvider) : IPaymentConfigProvider {
    override val etcConfigProvider: IETCConfigProvider
        get() = ETCConfigProvider(context)
    override val webViewConfigProvider: IWebviewConfigProvider
        get() = WebviewConfigProvider(schemeHandler)
    override val paymentBaseUrl: IPaymentBaseUrl
        get() = PaymentBaseUrl(hostUrlsProvider)
    override val payboxApiUrl: IPayboxApiUrl
        get() = PayboxApiUrl()
    override val paymentUrl: IPaymentUrl
        get() = PaymentApiUrl()
    /**
     * The package name "com.telvilia.mobile" gets card and ID OCR. Any other name gets card-only
     * OCR, including the empty string returned when the package name can't be read.
     */
    override val ocrType: PaymentConfiguration.OcrType
        get() = if (getAppPackageName(context) == "com.telvilia.mobile"){
            PaymentConfiguration.OcrType.CARD_AND_ID
        } else {
            PaymentConfiguration.OcrType.CARD
        }
    override val customActionbarProvider: ICustomActionbarProvider
        get() = CustomActionbarProvider()
    override val enableNewPaymentItemDesign: Boolean
        get() = true
    override val enablePlayIntegrityAPI: Boolean
        get() = false
    override val interceptor: Interceptor?
        get() = null
    /**
     * Returns a lambda, so each event name the module reports goes through sendWebEvent.
     */
    override val webEventSender: (String) -> Unit
        get() = { sendWebEvent(it) }

    private fun sendWebEvent(eventName: String) {
        // Each name becomes a WebEvent with a null second field, stamped with the current time in
        // milliseconds when it is queued.
        WebEventManager.getEventQueue().addEvent(WebEvent(eventName, null, System.currentTimeMillis()))
    }

    /**
     * Gives an empty string when the context is null, when packageName is null or when reading it
     * throws. Callers therefore get a string, never an exception.
     */
    fun getAppPackageName(context: Context?): String {
        if (context == null) {
            return ""
        }
        return try {
            val packageName = context.packageName
            packageName ?: ""
        } catch (e: Throwable) {
            ""
        }
    }
}

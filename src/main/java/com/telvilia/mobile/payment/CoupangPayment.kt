/*
 * Holds the payment SDK's process-wide configuration in a single shared instance and exposes its
 * parts as read-only properties. A host calls initialize with a PaymentConfiguration, which stores
 * it and sets up networking and logging. Every getter reads the stored configuration on each
 * access, so reading any of them before initialize throws. The one setter writes into that same
 * configuration object.
 */
package com.telvilia.mobile.payment

import android.content.Context
import com.telvilia.mobile.payment.configuration.IClientInfoProvider
import com.telvilia.mobile.payment.configuration.ICustomActionbarProvider
import com.telvilia.mobile.payment.configuration.IETCConfigProvider
import com.telvilia.mobile.payment.configuration.ILogInteractor
import com.telvilia.mobile.payment.configuration.IPaymentSchemeHandler
import com.telvilia.mobile.payment.configuration.IWebLogInteractor
import com.telvilia.mobile.payment.configuration.IWebviewConfigProvider
import com.telvilia.mobile.payment.configuration.PaymentAbTest
import com.telvilia.mobile.payment.configuration.PaymentConfiguration
import com.telvilia.mobile.payment.internal.network.IPayboxApi
import com.telvilia.mobile.payment.internal.network.IRocketpayApi
import com.telvilia.mobile.payment.internal.network.PayboxApi
import com.telvilia.mobile.payment.internal.network.PaymentNetwork
import com.telvilia.mobile.payment.internal.network.RocketpayApi
import com.telvilia.mobile.payment.internal.util.L
import com.google.android.play.core.integrity.StandardIntegrityManager

class CoupangPayment private constructor() {

    /**
     * Each read builds a new PayboxApi from the current base and payment URLs, so a later
     * initialize affects the next read.
     */
    val payboxApi: IPayboxApi
        get() = PayboxApi(this.configuration.paymentBaseUrl, this.configuration.paymentUrl)

    val rocketpayApi: IRocketpayApi
        get() = RocketpayApi(this.configuration.paymentBaseUrl, this.configuration.paymentUrl)

    val context: Context
        get() = configuration.applicationContext

    val schemeHandler: IPaymentSchemeHandler
        get() = configuration.paymentSchemeHandler

    val webviewConfigProvider: IWebviewConfigProvider?
        get() = configuration.webviewConfigProvider

    val clientInfoProvider: IClientInfoProvider
        get() = configuration.clientInfoProvider

    val logInteractor: ILogInteractor
        get() = configuration.logInteractor

    val abTest: PaymentAbTest
        get() = configuration.paymentAbTest

    val webLogInteractor: IWebLogInteractor?
        get() = configuration.webLogInteractor

    val webCallback: ((String) -> Unit)?
        get() = configuration.webEventSender

    val logCallback: ((Context) -> Context)?
        get() = configuration.contextConfigurationUpdater

    val ocrType: PaymentConfiguration.OcrType
        get() = configuration.ocrType

    val integrityTokenProvider: StandardIntegrityManager.StandardIntegrityTokenProvider?
        get() = configuration.tokenProvider

    val actionbarProvider: ICustomActionbarProvider?
        get() = configuration.customActionbarProvider

    val etcConfigProvider: IETCConfigProvider?
        get() = configuration.etcConfigProvider

    /**
     * Mutates the stored configuration, so it must run after initialize; later reads of
     * integrityTokenProvider then return this provider.
     */
    fun setIntegrityTokenProvider(tokenProvider: StandardIntegrityManager.StandardIntegrityTokenProvider) {
        configuration.tokenProvider = tokenProvider
    }

    /**
     * Assigned only in initialize; any read before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var configuration: PaymentConfiguration
    /**
     * Calling this again replaces the configuration and reruns network and logging setup with the
     * new values.
     */
    fun initialize(configuration: PaymentConfiguration) {
        this.configuration = configuration
        PaymentNetwork.configure(configuration)
        L.setup(configuration.enableLogcat, "PaymentSdk")
    }

    companion object {
        @JvmStatic
        val instance: CoupangPayment
            get() = SingleTonHolder.instance
    }

    /**
     * Kotlin creates this object on first access, so the single CoupangPayment is built on the
     * first read of instance; the private constructor keeps other code from making more.
     */
    private object SingleTonHolder {
        val instance = CoupangPayment()
    }

    /**
     * Returns the configured function itself, not its result, so callers evaluate the flag each
     * time they invoke it.
     */
    val firstCallback: () -> Boolean
        get() = configuration.enableNewPaymentItemDesign

    val secondCallback: () -> Boolean
        get() = configuration.enablePlayIntegrityAPI

    val thirdCallback: () -> Boolean
        get() = configuration.isCardRemovalPopupChange

    val fourthCallback: () -> Boolean
        get() = configuration.isEnableWebSecurityCheck

    val fifthCallback: () -> Boolean
        get() = configuration.isWebViewHandleHwBackActionEnabled
}

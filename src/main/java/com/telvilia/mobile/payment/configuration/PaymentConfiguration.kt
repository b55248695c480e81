/*
 * Collects the settings a payment module runs with, builds them in stages, and fetches a Play
 * Integrity token provider with retries. Callers start at createUrlChain and move through
 * UrlChain, ClientIdProviderChain and ClientLogInteractorChain, which forces the base URL, URL,
 * client info provider and log interactor to be supplied in that order before any optional setter
 * on Builder is reachable. build() then copies every field into a PaymentConfiguration. Most
 * feature flags are stored as lambdas, so each read re-evaluates them instead of freezing a value
 * at build time. requestIntegrityToken hands its result to the shared payment instance and, on
 * failure, reschedules itself with growing delays.
 */
package com.telvilia.mobile.payment.configuration

import android.content.Context
import com.telvilia.mobile.payment.CoupangPayment
import com.telvilia.mobile.payment.internal.schema.CpPlayIntegrityApiError
import com.google.android.play.core.integrity.IntegrityManagerFactory
import com.google.android.play.core.integrity.StandardIntegrityManager
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlin.random.Random
import android.content.IntentFilter
import android.content.SharedPreferences
import com.telvilia.mobile.payment.R
import okhttp3.Interceptor

/**
 * Asynchronous and returns nothing; the only outcome is a token provider pushed into the shared
 * instance. With the defaults there are at most 10 attempts: each failure with remainingAttempts
 * other than 1 recurses with one fewer, so a starting value of 1 or more keeps the loop finite.
 * The default executor is built only on the first call, because every retry passes the same one
 * along.
 */
internal fun requestIntegrityToken(
    applicationContext: Context,
    backoffExecutor: ThreadPoolExecutor =
        ThreadPoolExecutor(1, 1, 5, TimeUnit.MINUTES, LinkedBlockingQueue()),
    backoffMillis: Long = 1_000,
    remainingAttempts: Int = 10
) {
    // A new integrity manager and prepare request are created on every attempt, so a retry repeats
    // the whole preparation.
    IntegrityManagerFactory.createStandard(applicationContext)
        .prepareIntegrityToken(
            StandardIntegrityManager.PrepareIntegrityTokenRequest.builder()
                .setCloudProjectNumber(0L) // Google Cloud project number
                .build()
        )
        .addOnSuccessListener {
            // This listener gets no executor, so Play Tasks runs it on the main thread; each
            // success replaces whatever provider was stored before.
            CoupangPayment.instance.setIntegrityTokenProvider(it)
        }
        .addOnFailureListener(backoffExecutor) { e ->
            // weblogger 전송 (10000회당 1회)
            if (Random.nextInt(10000) == 0) {
                // The sample is drawn on each failed attempt, so ten failures give ten independent
                // chances to log.
                CoupangPayment.instance.logInteractor.log(
                    CpPlayIntegrityApiError.Builder("integrityError")
                        .setIdentifier("PaymentInitializer")
                        .setErrorMessage(e.message)
                        .build()
                )
            }

            // Backoff
            if (remainingAttempts != 1) {
                // The failure listener runs on backoffExecutor, so this sleep blocks its single
                // worker thread rather than the main thread. Because that executor has one thread
                // and an unbounded queue, retries run strictly one after another.
                Thread.sleep(backoffMillis)

                // Growth is randomized: after sleeping 1000 ms, the next delay is drawn from 1600
                // up to (but not including) 2400. If 2000 is drawn, the delay after that comes
                // from 3200 to 4800, so delays grow about twofold per attempt.
                requestIntegrityToken(
                    applicationContext,
                    backoffExecutor,
                    Random.nextLong((backoffMillis * 1.6).toLong(), (backoffMillis * 2.4).toLong()),
                    remainingAttempts - 1
                )
            }
        }
}

/**
 * Function-typed fields are called on each use, so a flag can change while the module runs.
 * tokenProvider is the only var and can be replaced after construction. Equality from the data
 * class compares the lambdas by reference.
 */
data class PaymentConfiguration(
        val paymentBaseUrl: IPaymentBaseUrl,
        val paymentUrl: IPaymentUrl,
        val clientInfoProvider: IClientInfoProvider,
        val logInteractor: ILogInteractor,
        val etcConfigProvider: IETCConfigProvider,
        val paymentSchemeHandler: IPaymentSchemeHandler,
        val customActionbarProvider: ICustomActionbarProvider?,
        val webviewConfigProvider: IWebviewConfigProvider?,
        val webLogInteractor: IWebLogInteractor?,
        val interceptor: Interceptor?,
        val enableLogcat: Boolean,
        val enableNewPaymentItemDesign: () -> Boolean,
        var tokenProvider: StandardIntegrityManager.StandardIntegrityTokenProvider?,
        val enablePlayIntegrityAPI: () -> Boolean,
        val ocrType: OcrType,
        private val enableErrorOnMainThread: () -> Boolean,
        val applicationContext: Context,
        val contextConfigurationUpdater: (Context) -> Context,
        val webEventSender:(String) -> Unit,
        val isEnableWebSecurityCheck: () -> Boolean,
        val isCardRemovalPopupChange: () -> Boolean,
        val isWebViewHandleHwBackActionEnabled: () -> Boolean,
        val paymentAbTest: PaymentAbTest,
        val networkInterceptors: List<Interceptor>,
) {

    /**
     * Builder uses NONE unless setOcrType is called.
     */
    enum class OcrType {
        CARD_AND_ID,
        CARD,
        NONE
    }

    /**
     * First stage of the chain; it holds nothing and only passes the two URL objects on.
     */
    class UrlChain {
        fun createClientIdProviderChain(paymentBaseUrl: IPaymentBaseUrl, paymentUrl: IPaymentUrl): ClientIdProviderChain {
            return ClientIdProviderChain(paymentBaseUrl, paymentUrl)
        }
    }

    /**
     * Each stage keeps the values gathered so far and adds one more, so none of the four required
     * values can be skipped.
     */
    class ClientIdProviderChain(private val paymentBaseUrl: IPaymentBaseUrl, private val paymentUrl: IPaymentUrl) {
        fun createClientLogInteractorChain(clientInfoProvider: IClientInfoProvider): ClientLogInteractorChain {
            return ClientLogInteractorChain(paymentBaseUrl, paymentUrl, clientInfoProvider)
        }
    }

    /**
     * Last stage before Builder; createBuilder adds the fourth required value.
     */
    class ClientLogInteractorChain(
            private val paymentBaseUrl: IPaymentBaseUrl,
            private val paymentUrl: IPaymentUrl,
            private val clientInfoProvider: IClientInfoProvider
    ) {
        fun createBuilder(logInteractor: ILogInteractor): Builder {
            return Builder(paymentBaseUrl, paymentUrl, clientInfoProvider, logInteractor)
        }
    }

    /**
     * The four constructor values are fixed. Every other field starts from a default here and can
     * be overwritten by a setter that returns this for chaining.
     */
    class Builder(private val paymentBaseUrl: IPaymentBaseUrl,
                  private val paymentUrl: IPaymentUrl,
                  private val clientInfoProvider: IClientInfoProvider,
                  private val logInteractor: ILogInteractor) {
        /**
         * Unless replaced, the default provider classes at the bottom of this type supply these
         * three values.
         */
        private var etcConfigProvider: IETCConfigProvider = DefaultETCConfigProvider()
        private var paymentSchemeHandler: IPaymentSchemeHandler = DefaultPaymentSchemeHandler()
        private var customActionbarProvider: ICustomActionbarProvider = DefaultCustomActionbarProvider()
        /**
         * These three stay null unless their setters are called; there is no way to set them back
         * to null.
         */
        private var webviewConfigProvider: IWebviewConfigProvider? = null
        private var webLogInteractor: IWebLogInteractor? = null
        private var interceptor: Interceptor? = null
        /**
         * Every Boolean flag defaults to false, whether stored as a plain value or as a lambda
         * that returns false.
         */
        private var enableLogcat: Boolean = false
        private var enableNewPaymentItemDesign: () -> Boolean = { defaultEnableNewPaymentItemDesign() }
        /**
         * Builder has no setter for this, so build() always passes null, and the provider can only
         * be filled in later on the built configuration.
         */
        private var tokenProvider: StandardIntegrityManager.StandardIntegrityTokenProvider? = null
        private var enablePlayIntegrityAPI: () -> Boolean = { defaultEnablePlayIntegrityAPI() }
        private var ocrType = OcrType.NONE
        /**
         * Builder has no setter for this either, so the built configuration always gets the false
         * default.
         */
        private var enableErrorOnMainThread: () -> Boolean = { defaultEnableErrorOnMainThread() }
        /**
         * build() throws UninitializedPropertyAccessException if setApplicationContext has not
         * been called first.
         */
        private lateinit var applicationContext: Context
        /**
         * The default returns the context unchanged, and the default web event sender discards
         * every event.
         */
        private var contextConfigurationUpdater: (Context) -> Context = {context -> passThroughContext(context)}
        private var webEventSender: (String) -> Unit = {context -> consumeWebEvent(context)}
        private var isEnableWebSecurityCheck: () -> Boolean = {defaultEnableWebSecurityCheck()}
        private var isCardRemovalPopupChange: () -> Boolean = {defaultCardRemovalPopupChange()}
        private var isWebViewHandleHwBackActionEnabled: () -> Boolean = {defaultWebViewHandleHwBackAction()}
        /**
         * An anonymous implementation that overrides nothing, so every member keeps what the
         * PaymentAbTest interface itself defines.
         */
        private var paymentAbTest: PaymentAbTest = object : PaymentAbTest {}

        /**
         * Read-only list; adding creates a new list rather than changing this one.
         */
        private var networkInterceptors = emptyList<Interceptor>()

        private fun defaultEnableErrorOnMainThread(): Boolean {
            return false
        }

        private fun defaultEnableNewPaymentItemDesign(): Boolean {
            return false
        }


        private fun defaultEnablePlayIntegrityAPI(): Boolean {
            return false
        }

        private fun passThroughContext(context: Context): Context {
            return context
        }

        private fun consumeWebEvent(context: String) {
        }

        private fun defaultCardRemovalPopupChange(): Boolean {
            return false
        }

        private fun defaultEnableWebSecurityCheck(): Boolean {
            return false
        }

        private fun defaultWebViewHandleHwBackAction() : Boolean {
            return false
        }


        fun setIsWebViewHandleHwBackActionEnabled(isWebViewHandleHwBackActionEnabled: () -> Boolean) : Builder {
            this.isWebViewHandleHwBackActionEnabled = isWebViewHandleHwBackActionEnabled
            return this
        }

        fun setInterceptor(interceptor: Interceptor): Builder {
            this.interceptor = interceptor
            return this
        }

        fun setOcrType(ocrType: OcrType): Builder {
            this.ocrType = ocrType
            return this
        }

        fun setPaymentAbTest(paymentAbTest: PaymentAbTest): Builder {
            this.paymentAbTest = paymentAbTest
            return this
        }

        fun setPaymentSchemeHandler(paymentSchemeHandler: IPaymentSchemeHandler): Builder {
            this.paymentSchemeHandler = paymentSchemeHandler
            return this
        }

        fun setWebEventSender(webEventSender: (String) -> Unit): Builder {
            this.webEventSender = webEventSender
            return this
        }

        fun setWebLogInteractor(webLogInteractor: IWebLogInteractor): Builder {
            this.webLogInteractor = webLogInteractor
            return this
        }

        fun setWebviewConfigProvider(webviewConfigProvider: IWebviewConfigProvider): Builder {
            this.webviewConfigProvider = webviewConfigProvider
            return this
        }

        /**
         * Order of calls is kept and duplicates are allowed. A list passed to an earlier build()
         * is not affected by later adds, because each add assigns a new list.
         */
        fun addNetworkInterceptor(networkInterceptor: Interceptor): Builder {
            this.networkInterceptors = this.networkInterceptors + networkInterceptor
            return this
        }

        /**
         * Arguments are positional and must match the constructor order of PaymentConfiguration
         * exactly; lambdas and provider objects are passed by reference, not copied.
         */
        fun build(): PaymentConfiguration {
            return PaymentConfiguration(
                    paymentBaseUrl,
                    paymentUrl,
                    clientInfoProvider,
                    logInteractor,
                    etcConfigProvider,
                    paymentSchemeHandler,
                    customActionbarProvider,
                    webviewConfigProvider,
                    webLogInteractor,
                    interceptor,
                    enableLogcat,
                    enableNewPaymentItemDesign,
                    tokenProvider,
                    enablePlayIntegrityAPI,
                    ocrType,
                    enableErrorOnMainThread,
                    applicationContext,
                    contextConfigurationUpdater,
                    webEventSender,
                    isEnableWebSecurityCheck,
                    isCardRemovalPopupChange,
                    isWebViewHandleHwBackActionEnabled,
                    paymentAbTest,
                    networkInterceptors
            )
        }

        fun setApplicationContext(applicationContext:Context): Builder {
            this.applicationContext = applicationContext
            return this
        }

        fun setContextConfigurationUpdater(contextConfigurationUpdater: (Context) -> Context): Builder {
            this.contextConfigurationUpdater = contextConfigurationUpdater
            return this
        }

        fun setCustomActionbarProvider(customActionbarProvider: ICustomActionbarProvider): Builder {
            this.customActionbarProvider = customActionbarProvider
            return this
        }

        fun setEtcConfigProvider(etcConfigProvider: IETCConfigProvider): Builder {
            this.etcConfigProvider = etcConfigProvider
            return this
        }

        fun setEnableLogcat(enable: Boolean): Builder {
            this.enableLogcat = enable
            return this
        }

        fun setEnableNewPaymentItemDesign(enableNewPaymentItemDesign: () -> Boolean): Builder {
            this.enableNewPaymentItemDesign = enableNewPaymentItemDesign
            return this
        }

        fun setEnablePlayIntegrityAPI(enablePlayIntegrityAPI: () -> Boolean): Builder {
            this.enablePlayIntegrityAPI = enablePlayIntegrityAPI
            return this
        }

        fun setIsCardRemovalPopupChange(isCardRemovalPopupChange: () -> Boolean) : Builder {
            this.isCardRemovalPopupChange = isCardRemovalPopupChange
            return this
        }

        fun setIsEnableWebSecurityCheck(isEnableWebSecurityCheck: () -> Boolean): Builder {
            this.isEnableWebSecurityCheck = isEnableWebSecurityCheck
            return this
        }
    }

    companion object {
        const val CLOUD_PROJECT_NUMBER = 66360326126L
        const val LOGGING_THRESHOLD = 10000

        /**
         * Entry point for the staged chain that ends in Builder.
         */
        fun createUrlChain(): UrlChain {
            return UrlChain()
        }
    }

    /**
     * Fixed fallback: a constant network error message, a margin of 16, and null for both shared
     * preferences and the kill intent filter.
     */
    class DefaultETCConfigProvider : IETCConfigProvider {
        override fun getDefaultNetworkErrorMessage(): String {
            return "Please check your network connection and try again."
        }

        override fun getDefaultSharedPref(): SharedPreferences? {
            return null
        }

        override fun getAppHorizontalMargin(): Int {
            return 16
        }

        override fun getKillIntentFilter(): IntentFilter? {
            return null
        }
    }

    /**
     * Returns false for every context, scheme and params, including nulls.
     */
    class DefaultPaymentSchemeHandler : IPaymentSchemeHandler {
        override fun handleScheme(context: Context?, scheme: String?, params: Map<String, String>?): Boolean {
            return false
        }
    }

    /**
     * Supplies fixed back and close drawables and fixed sizes and margins; the title style is
     * null.
     */
    class DefaultCustomActionbarProvider : ICustomActionbarProvider {

        override fun getLeftButtionImageRes(): Int {
            return R.drawable.lib_common_selector_iconbtn_back
        }

        override fun getRightButtonImageRes(): Int? {
            return R.drawable.lib_common_selector_iconbtn_close
        }

        /**
         * Mutable and null by default; getLogoImageRes reads it on every call, so a value set
         * after construction shows up on the next read.
         */
        var logoImageRes: Int? = null

        override fun getLogoImageRes(): Int? = logoImageRes

        override fun getActionbarHeight(): Int? = 48
        override fun getActionbarMarginStart(): Int? = 4
        override fun getActionbarMarginEnd(): Int? = 4
        override fun getActionbarTitleMarginStart(): Int? = 0
        override fun getActionbarTitleGoneMarginStart(): Int? = 16
        override fun getTitleStyle(): Int? = null

    }

}

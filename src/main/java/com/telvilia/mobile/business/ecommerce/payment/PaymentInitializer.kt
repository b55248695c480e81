/*
 * Sets up the payment module and the Paybox client at app start-up. initialize first copies its
 * dependencies from a Hilt entry point into the lateinit fields. It then builds a
 * PaymentConfiguration through a chain of builder calls and hands the result to
 * CoupangPayment.instance. Last, it registers factory lambdas with PayboxClient. Those lambdas
 * read the stored fields only when they run, so initialize must finish its first step before
 * Paybox calls any of them.
 */
package com.telvilia.mobile.business.ecommerce.payment

import android.app.Activity
import android.content.Context
import com.telvilia.mobile.business.ecommerce.payment.config.PayboxAbTestProvider
import com.telvilia.mobile.business.ecommerce.payment.config.PayboxTtiLogger
import com.telvilia.mobile.business.ecommerce.payment.config.PaymentAbTestProvider
import com.telvilia.mobile.business.ecommerce.payment.config.PaymentLogInteractor
import com.telvilia.mobile.business.ecommerce.payment.config.PaymentLogger
import com.telvilia.mobile.business.ecommerce.payment.config.PaymentNetworkClient
import com.telvilia.mobile.business.ecommerce.payment.config.PaymentPreferenceProvider
import com.telvilia.mobile.business.ecommerce.payment.config.PaymentSchemeHandler
import com.telvilia.mobile.business.ecommerce.payment.config.WebEventStoreOwner
import com.telvilia.mobile.business.ecommerce.payment.config.WebViewLogInteractor
import com.telvilia.mobile.common.configuration.ContextConfigurationUpdater
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.module.applicationcode.ApplicationCode
import com.telvilia.mobile.common.module.applicationcode.ApplicationCodeDataSource
import com.telvilia.mobile.common.multisourcemap.abtestmap.isB
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.foundation.util.BuildConfigProvider
import com.telvilia.mobile.network.core.callback.Interceptor
import com.telvilia.mobile.paybox.foundation.PayboxClient
import com.telvilia.mobile.paybox.foundation.config.IWebEventStoreOwner
import com.telvilia.mobile.paybox.foundation.config.Logger
import com.telvilia.mobile.paybox.foundation.config.PayboxAbTest
import com.telvilia.mobile.paybox.foundation.config.PayboxEndpoint
import com.telvilia.mobile.paybox.foundation.config.PreferenceProvider
import com.telvilia.mobile.paybox.foundation.config.TtiLogger
import com.telvilia.mobile.paybox.foundation.data.network.HttpClient
import com.telvilia.mobile.payment.CoupangPayment
import com.telvilia.mobile.payment.common.PaymentSharedPreference
import com.telvilia.mobile.payment.configuration.IClientInfoProvider
import com.telvilia.mobile.payment.configuration.IPaymentConfigProvider
import com.telvilia.mobile.payment.configuration.PaymentConfiguration
import com.telvilia.mobile.payment.configuration.requestIntegrityToken
import com.telvilia.mobile.platform.member.init.Member
import dagger.hilt.android.EntryPointAccessors
import unnamed.PaymentABTestMap

object PaymentInitializer {

    /**
     * Each lateinit field is set only in initialize. Reading one earlier, directly or through a
     * factory lambda, throws UninitializedPropertyAccessException. Calling initialize again
     * overwrites every field.
     */
    private lateinit var crashlyticsWrapper : CrashlyticsWrapper
    private lateinit var paymentConfigProvider : IPaymentConfigProvider
    private lateinit var clientInfoProvider : IClientInfoProvider
    private lateinit var applicationCodeDataSource : ApplicationCodeDataSource
    private lateinit var contextConfigurationUpdater : ContextConfigurationUpdater
    private lateinit var coupangNetwork : CoupangNetwork
    private lateinit var commonGsonProvider : CommonGsonProvider
    private lateinit var schemeHandler: SchemeHandler

    /**
     * Reads PayboxClient.ttiLogger each time it is called. A null logger or a null interceptor
     * list gives an empty list, and filterIsInstance drops any element that is not an Interceptor.
     */
    private fun collectLogInterceptors(): List<Interceptor<*>> {
        return PayboxClient.ttiLogger?.logInterceptors
            ?.filterIsInstance<Interceptor<*>>()
            ?: emptyList()
    }

    /**
     * The preferences are wrapped around the application context of whatever context is passed in,
     * not around that context itself.
     */
    private fun createPreferenceProvider(context: Context): PreferenceProvider {
        return PaymentPreferenceProvider(PaymentSharedPreference(context.applicationContext))
    }

    private fun createLogger(): Logger {
        return PaymentLogger()
    }

    /**
     * The when has no else branch, so it covers exactly the three PayboxEndpoint entries. Adding
     * an entry stops compilation until it is mapped here. payboxApiUrl is read again on every
     * call.
     */
    private fun resolveEndpointUrl(endpoint: PayboxEndpoint): String {
        val apiUrl = paymentConfigProvider.payboxApiUrl
        return when (endpoint) {
            PayboxEndpoint.GET_PAYBOX -> apiUrl.getPayboxUrl
            PayboxEndpoint.GET_CHECKOUT_PAYLOAD -> apiUrl.getCheckoutPayloadUrl
            PayboxEndpoint.GET_CARD_INSTALLMENTS -> apiUrl.getCardInstallmentsUrl
        }
    }

    private fun createTtiLogger(): TtiLogger {
        return PayboxTtiLogger()
    }

    private fun createWebEventStoreOwner(): IWebEventStoreOwner {
        return WebEventStoreOwner()
    }

    private fun createAbTestProvider(): PayboxAbTest {
        return PayboxAbTestProvider()
    }

    /**
     * Delegates to the SchemeHandler stored by initialize.
     */
    private fun openSchemeUrl(activity: Activity, url: String) {
        schemeHandler.handleUrl(activity, url)
    }

    private fun createHttpClient(): HttpClient {
        // A lambda is passed instead of a list, so the interceptors are gathered whenever the
        // client invokes it, not when the client is created.
        return PaymentNetworkClient(coupangNetwork) { collectLogInterceptors() }
    }

    /**
     * Runs three phases in order: store the dependencies, configure and initialize payment, then
     * configure Paybox. Both later phases read the fields set in the first.
     */
    fun initialize(context: Context) {
        // 1. api 모듈 Hilt 의존성 조회
        val entryPoint = EntryPointAccessors.fromApplication(context, PaymentInitializerEntryPoint::class.java)
        crashlyticsWrapper = entryPoint.crashlyticsWrapper
        // The provider is looked up by class and cast. If the returned object is not an
        // IPaymentConfigProvider, the cast throws ClassCastException.
        paymentConfigProvider = entryPoint.paymentConfigProvider.get(IPaymentConfigProvider::class.java) as IPaymentConfigProvider
        clientInfoProvider = entryPoint.clientInfoProvider
        applicationCodeDataSource = entryPoint.applicationCodeDataSource
        contextConfigurationUpdater = entryPoint.contextConfigurationUpdater
        coupangNetwork = entryPoint.coupangNetwork
        commonGsonProvider = entryPoint.commonGsonProvider
        schemeHandler = entryPoint.schemeHandler

        // Computed once here. It is then captured by the Play Integrity lambda and reused for the
        // token request below.
        val isCoupang = applicationCodeDataSource.applicationCode == ApplicationCode.COUPANG

        // 2. PaymentConfiguration 빌드
        val urlChain = PaymentConfiguration.createUrlChain()

        // Plain setters fix their values now. The lambda setters, such as new item design, web
        // security check and the A/B flags, re-evaluate each time the payment library calls them.
        // For example, Play Integrity reports true only while the application-code flag is true
        // and the provider's current enablePlayIntegrityAPI is true. Inside
        // setContextConfigurationUpdater, the lambda parameter context shadows the initialize
        // argument.
        val builder = urlChain
            .createClientIdProviderChain(paymentConfigProvider.paymentBaseUrl, paymentConfigProvider.paymentUrl)
            .createClientLogInteractorChain(clientInfoProvider)
            .createBuilder(PaymentLogInteractor(crashlyticsWrapper))
            .setEtcConfigProvider(paymentConfigProvider.etcConfigProvider)
            .setPaymentSchemeHandler(PaymentSchemeHandler())
            .setCustomActionbarProvider(paymentConfigProvider.customActionbarProvider)
            .setWebLogInteractor(WebViewLogInteractor())
            .setWebviewConfigProvider(paymentConfigProvider.webViewConfigProvider)
            .setEnableLogcat(BuildConfigProvider.INSTANCE.isDebug())
            .setEnableNewPaymentItemDesign { paymentConfigProvider.enableNewPaymentItemDesign }
            .setEnablePlayIntegrityAPI { isCoupang && paymentConfigProvider.enablePlayIntegrityAPI }
            .setOcrType(paymentConfigProvider.ocrType)
            .setWebEventSender(paymentConfigProvider.webEventSender)
            .setApplicationContext(context)
            .setContextConfigurationUpdater { context -> contextConfigurationUpdater.update(context) }
            .setIsEnableWebSecurityCheck { Member.memberConfiguration.isEnableWebSecurityCheck() }
            .setIsCardRemovalPopupChange { isB(PaymentABTestMap.CHANGE_CARD_REMOVAL_POPUP) }
            .setIsWebViewHandleHwBackActionEnabled { PaymentABTestMap.isWebViewHandleHwBackActionEnabled() }
            .setPaymentAbTest(PaymentAbTestProvider())
        // The signature header interceptor is added to the finished builder, outside the chain,
        // and before build is called.
        builder.addNetworkInterceptor(entryPoint.signatureHeaderOkHttpInterceptor)

        // When the provider has no interceptor, setInterceptor is skipped and the builder keeps
        // its own setting.
        paymentConfigProvider.interceptor?.let { builder.setInterceptor(it) }

        // build is called only after the network interceptor and the optional interceptor have
        // been applied.
        CoupangPayment.instance.initialize(builder.build())

        // This is the same condition as the Play Integrity lambda, but evaluated once at
        // initialization. The token is requested only when both parts are true at this moment.
        if (isCoupang && paymentConfigProvider.enablePlayIntegrityAPI) {
            requestIntegrityToken(context.applicationContext)
        }

        // 3. PayboxClient 초기화 (Paybox에 api 모듈 의존성 주입)
        initPayboxClient(context)
    }

    /**
     * Every setter receives a lambda, not an instance, so Paybox creates each object on demand.
     * The captured context is used only for the preference provider, through its application
     * context.
     */
    private fun initPayboxClient(context: Context) {
        PayboxClient.configureWith {
            setHttpClientFactory { createHttpClient() }
            setPreferenceProviderFactory { createPreferenceProvider(context) }
            setLoggerFactory { createLogger() }
            setApiUrlProviderFn { endpoint -> resolveEndpointUrl(endpoint) }
            setTtiLoggerFactoryFn { createTtiLogger() }
            setWebEventStoreOwnerFactoryFn { createWebEventStoreOwner() }
            setAbTestFactory { createAbTestProvider() }
            setSchemeHandlerFn { activity, url -> openSchemeUrl(activity, url) }
        }
    }
}

/*
 * Supplies the payment module's configuration by building each dependency from the constructor
 * arguments on demand. Every property uses a custom getter, so each read creates a fresh object
 * instead of returning a cached one, and callers that need one instance must keep the reference
 * themselves. The URL holders share rocketPayModelProvider, and the OCR mode follows the
 * application code. The webview setup combines the scheme, security and A/B test collaborators
 * into one WebviewConfigProvider.
 */
package com.telvilia.mobile.business.ecommerce.payment.config

import android.content.Context
import com.telvilia.mobile.business.ecommerce.payment.CoupangSchemeController
import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.event.webevent.WebEventManager
import com.telvilia.mobile.common.event.webevent.dto.WebEvent
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.module.MemberManager
import com.telvilia.mobile.common.module.applicationcode.ApplicationCode
import com.telvilia.mobile.common.module.applicationcode.ApplicationCodeDataSource
import com.telvilia.mobile.common.multisourcemap.abtestmap.ABTestMap
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.common.network.NetworkUtilProvider
import com.telvilia.mobile.common.network.dto.HostUrlsProvider
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider
import com.telvilia.mobile.domain.member.login.common.OkHttpAuthorizationTokenUpdater
import com.telvilia.mobile.domain.security.common.module.SecureBrowsingInterceptorProvider
import com.telvilia.mobile.domain.webview.common.WebViewBehavior
import com.telvilia.mobile.domain.webview.common.rebuild.action.WebviewActionFactory
import com.telvilia.mobile.payment.common.module.RocketPayModelProvider
import com.telvilia.mobile.payment.configuration.ICustomActionbarProvider
import com.telvilia.mobile.payment.configuration.IETCConfigProvider
import com.telvilia.mobile.payment.configuration.IPayboxApiUrl
import com.telvilia.mobile.payment.configuration.IPaymentBaseUrl
import com.telvilia.mobile.payment.configuration.IPaymentConfigProvider
import com.telvilia.mobile.payment.configuration.IPaymentUrl
import com.telvilia.mobile.payment.configuration.IWebviewConfigProvider
import com.telvilia.mobile.payment.configuration.PaymentConfiguration
import okhttp3.Interceptor

/**
 * PaymentConfigProvider
 * IPaymentConfigProvider 구현
 */
class PaymentConfigProvider(
    private val context: Context,
    private val rocketPayModelProvider: RocketPayModelProvider,
    private val deviceUser: DeviceUser,
    private val webViewBehavior: WebViewBehavior,
    private val schemeHandler: SchemeHandler,
    private val urlParamsBuilderProvider: UrlParamsBuilderProvider,
    private val memberManager: MemberManager,
    private val secureBrowsingInterceptorProvider: SecureBrowsingInterceptorProvider,
    private val networkUtilProvider: NetworkUtilProvider,
    private val network: CoupangNetwork,
    private val abTestMap: ABTestMap,
    private val hostUrlsProvider: HostUrlsProvider,
    private val applicationCodeDataSource: ApplicationCodeDataSource,
) : IPaymentConfigProvider {

    override val paymentBaseUrl: IPaymentBaseUrl
        get() = PaymentBaseUrl(rocketPayModelProvider)

    override val paymentUrl: IPaymentUrl
        get() = PaymentApiUrl(rocketPayModelProvider)

    override val payboxApiUrl: IPayboxApiUrl
        get() = PayboxApiUrl()

    /**
     * Chosen on each read from the application code: COUPANG maps to card plus ID scanning, and
     * RLUX maps to card only. The when has no else branch, so a new ApplicationCode value stops
     * this from compiling until it is mapped here.
     */
    override val ocrType: PaymentConfiguration.OcrType
        get() = when (applicationCodeDataSource.getApplicationCode()) {
            ApplicationCode.COUPANG -> PaymentConfiguration.OcrType.CARD_AND_ID
            ApplicationCode.RLUX -> PaymentConfiguration.OcrType.CARD
        }

    /**
     * Uses the application context, while the action bar provider below receives the context
     * exactly as given.
     */
    override val etcConfigProvider: IETCConfigProvider
        get() = ETCConfigProvider(context.applicationContext)

    override val customActionbarProvider: ICustomActionbarProvider
        get() = CustomActionbarProvider(context)

    override val interceptor: Interceptor
        get() = OkHttpAuthorizationTokenUpdater(context)

    /**
     * Queues a WebEvent on the shared WebEventManager queue, with null as its second argument and
     * the current wall-clock time in milliseconds.
     */
    private fun sendWebEvent(eventName: String) {
        WebEventManager.getEventQueue()
            .addEvent(WebEvent(eventName, null, System.currentTimeMillis()))
    }

    /**
     * This is never null here: each read returns a new lambda that forwards the event name to
     * sendWebEvent.
     */
    override val webEventSender: ((String) -> Unit)?
        get() = { sendWebEvent(it) }

    /**
     * These are fixed flags: the new payment item design stays off and the Play Integrity API
     * stays on, regardless of any other input.
     */
    override val enableNewPaymentItemDesign: Boolean
        get() = false

    override val enablePlayIntegrityAPI: Boolean
        get() = true

    /**
     * Each read asks newInstance() for a secure browsing interceptor and builds a new scheme
     * controller and a new action factory from the stored dependencies.
     */
    override val webViewConfigProvider: IWebviewConfigProvider
        get() = WebviewConfigProvider(
            webViewBehavior,
            secureBrowsingInterceptorProvider.newInstance(),
            CoupangSchemeController(
                deviceUser,
                schemeHandler,
                urlParamsBuilderProvider,
                memberManager,
                networkUtilProvider,
                network,
            ),
            WebviewActionFactory(abTestMap, hostUrlsProvider),
        )
}

/*
 * Produces the payment service URLs from two replaceable base URLs. The mobile web base feeds the
 * management page, which is wrapped in a web-auth login URL taken from the module registry. The
 * SSL API base feeds three endpoints, each built as base plus path with no query.
 */
package com.telvilia.mobile.business.ecommerce.payment.url

import android.net.Uri

import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider
import com.telvilia.mobile.domain.webview.common.url.WebAuthUrlParamsBuilder
import com.telvilia.mobile.duplo.ModuleManager
import com.telvilia.mobile.payment.common.IRocketpayUrl

class PaymentUrl(mobileWebUrl: String, mobileApiSslUrl: String) : IRocketpayUrl {
    companion object {
        const val API_URL = "https://pay.shop.example"
        const val MOBILE_WEB_URL = API_URL
        const val MOBILE_HOST = "pay.shop.example"
        const val PC_WEB_HOST = "payment.shop.example"
        const val PATH_MY_PAGE = "/rocketpay/mypage"
        const val PATH_FINGERPRINT_ACTIVATION = "/api/v1/rocketpay/member/activateTouchId"
        const val PATH_LOGGING_FOR_FAILURE_CHECK = "/api/v1/rocketpay/monitoring/alert-msg"
        const val THE_NEFARIOUS_UNDERWORLD_COVEN = "/api/v1/rocketpay/tnuc"
    }

    /**
     * Both bases are mutable overrides, and every getter reads them at call time, so a
     * reassignment affects the next URL built.
     */
    override var mobileWebUrl: String = mobileWebUrl
    override var mobileApiSslUrl: String = mobileApiSslUrl

    /**
     * If the provider yields no web-auth builder, the elvis returns early and no target is
     * appended.
     */
    private fun buildWebAuthUrl(targetUrl: String): String {
        val webAuthUrlParamsBuilder =
            (ModuleManager.requireModule(CommonModule.URL_PARAMS_BUILDER_PROVIDER) as UrlParamsBuilderProvider)
                .newUrlParamsBuilder(WebAuthUrlParamsBuilder::class.java)?.apply {
                    setUrlType(WebAuthUrlParamsBuilder.WebAuthUrlType.ALL_LOGIN_TRUE)
                } ?: return ""

        return webAuthUrlParamsBuilder.builder
            .append("&targetUrl=")
            .append(Uri.encode(targetUrl))
            .toString()
    }


    override fun getRocketpayManagementLoginUrl(): String =
        buildWebAuthUrl(
            WebUrlParamsBuilder()
                .setBaseUrl(mobileWebUrl)
                .setPath(PATH_MY_PAGE)
                .build()
        )

    fun getFingerprintActivationUrl() = KeyValueUrlParamsBuilder()
        .setBaseUrl(mobileApiSslUrl)
        .setPath(PATH_FINGERPRINT_ACTIVATION)
        .build()

    fun getLoggingFailureCheckUrl() =
        KeyValueUrlParamsBuilder()
            .setBaseUrl(mobileApiSslUrl)
            .setPath(PATH_LOGGING_FOR_FAILURE_CHECK)
            .build()

    fun getTnucUrl() =
        KeyValueUrlParamsBuilder()
            .setBaseUrl(mobileApiSslUrl)
            .setPath(THE_NEFARIOUS_UNDERWORLD_COVEN)
            .build()
}

/*
 * Builds a web auth URL that wraps a My Coupang page, choosing the login type from the device
 * user. init stores the provider, user and network, and the setters store the target, theme and
 * return URL. getBuilder reads all of them when it is called, so the setters must run before it.
 * The target gets an optional theme query parameter and is URL-encoded, followed by the encoded
 * return URL, and getUrl is just that builder's text.
 */
package com.telvilia.mobile.domain.mycoupang.url

import android.content.Context
import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.common.network.url.LinkParser
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider
import com.telvilia.mobile.domain.mycoupang.common.url.MyCoupangWebViewUrlParamsBuilder
import com.telvilia.mobile.domain.webview.common.url.WebAuthUrlParamsBuilder
import java.io.UnsupportedEncodingException
import java.net.URLEncoder

class MyCoupangWebViewUrlParamsBuilderImpl(
    private val linkParser: LinkParser
) : MyCoupangWebViewUrlParamsBuilder {
    private var targetUrl: String? = null
    private var theme: String? = null
    private var returnUrl: String? = null
    private var urlParamsBuilderProvider: UrlParamsBuilderProvider? = null
    private var deviceUser: DeviceUser? = null
    private var network: CoupangNetwork? = null

    override fun getBuilder(): StringBuilder? {
        val vWebUrlBuilder: WebAuthUrlParamsBuilder? = urlParamsBuilderProvider?.newUrlParamsBuilder(WebAuthUrlParamsBuilder::class.java)

        // A logged-in user gets ALL_LOGIN_TRUE. A null user, or one who is not logged in, gets
        // LOGIN_FALSE_WITH_SESSION_ID.
        vWebUrlBuilder?.setUrlType(if (deviceUser?.isCoupangLogin == true) WebAuthUrlParamsBuilder.WebAuthUrlType.ALL_LOGIN_TRUE else WebAuthUrlParamsBuilder.WebAuthUrlType.LOGIN_FALSE_WITH_SESSION_ID)

        val authUrlBuilder: StringBuilder? = vWebUrlBuilder?.builder

        authUrlBuilder?.let { authUrlBuilder ->
            authUrlBuilder.append("&targetUrl=")

            val targetUrlSbBuilder = StringBuilder()

            // A blank theme is skipped, so no empty theme parameter is added. Otherwise the link
            // parser adds theme=<value> to the target before encoding.
            if (!theme.isNullOrBlank()) {
                val appendTarget: String? = linkParser.appendQueryParameter(targetUrl, "theme", theme)
                targetUrlSbBuilder.append(appendTarget)
            } else {
                targetUrlSbBuilder.append(targetUrl)
            }

            try {
                authUrlBuilder.append(URLEncoder.encode(targetUrlSbBuilder.toString(), "UTF-8"))
            } catch (e: UnsupportedEncodingException) {
                // If encoding fails, the network's My Coupang URL goes in unencoded in place of
                // the target.
                authUrlBuilder.append(network?.coupangUrl?.myCoupangUrl)
            }

            authUrlBuilder.append("&rtnUrl=")
            try {
                // The string template renders a null return URL as the text "null" before it is
                // encoded.
                authUrlBuilder.append(URLEncoder.encode("${returnUrl}", "UTF-8"))
            } catch (e: UnsupportedEncodingException) {
                authUrlBuilder.append(network?.coupangUrl?.myCoupangUrl)
            }
        }
        // This is null when the provider is missing, for example before init.
        return authUrlBuilder
    }

    override fun getUrl(): String? = getBuilder().toString()

    override fun init(
        provider: UrlParamsBuilderProvider,
        builder: StringBuilder?,
        context: Context,
        deviceUser: DeviceUser,
        network: CoupangNetwork
    ) {
        // The builder and context arguments are not kept.
        this.urlParamsBuilderProvider = provider
        this.deviceUser = deviceUser
        this.network = network
    }

    override fun setTargetUrl(targetUrl: String?) {
        this.targetUrl = targetUrl
    }

    override fun setTheme(theme: String?) {
        this.theme = theme
    }

    override fun setReturnUrl(returnUrl: String?) {
        this.returnUrl = returnUrl
    }

    companion object
}

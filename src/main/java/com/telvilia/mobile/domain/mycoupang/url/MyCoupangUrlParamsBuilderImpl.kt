/*
 * Builds the address that opens the My Coupang page for a stored target URL. init must run first,
 * because it supplies the provider that creates the web auth builder, and setTargetUrl stores the
 * destination. getUrl either returns the target unchanged when the A/B flag is on, or returns the
 * auth builder's text with a fixed return URL and the encoded target appended.
 */
package com.telvilia.mobile.domain.mycoupang.url

import android.content.Context
import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider
import com.telvilia.mobile.domain.mycoupang.abtest.MyCoupangABTest
import com.telvilia.mobile.domain.mycoupang.common.url.MyCoupangUrlParamsBuilder
import com.telvilia.mobile.domain.webview.common.url.WebAuthUrlParamsBuilder
import com.telvilia.mobile.foundation.util.L
import java.io.UnsupportedEncodingException
import java.net.URLEncoder

class MyCoupangUrlParamsBuilderImpl : MyCoupangUrlParamsBuilder {

        private var targetUrl: String? = null

        private var urlParamsBuilderProvider: UrlParamsBuilderProvider? = null

        private  val tag = MyCoupangUrlParamsBuilder::class.java.simpleName

        override fun getBuilder(): StringBuilder? = null

        override fun getUrl(): String? {
                // Each call asks the provider for a fresh builder, so nothing carries over between
                // calls. Before init the provider is null and every step in this chain yields
                // null.
                val paramsBuilder = urlParamsBuilderProvider?.newUrlParamsBuilder(WebAuthUrlParamsBuilder::class.java)

                paramsBuilder?.setUrlType(WebAuthUrlParamsBuilder.WebAuthUrlType.ALL_LOGIN_TRUE)

                val authUrlBuilder: StringBuilder? = paramsBuilder?.builder

                authUrlBuilder?.append("&rtnUrl=")
                authUrlBuilder?.append("coupang://my")
                authUrlBuilder?.append("&targetUrl=")
                if (!targetUrl.isNullOrEmpty()) {
                    try {
                        authUrlBuilder?.append(URLEncoder.encode(targetUrl, "UTF-8"))
                    } catch (e: UnsupportedEncodingException) {
                        // The error is only logged, so the URL ends at "&targetUrl=".
                        L.d(tag, e.message, e)
                    }
                }

            // With the new web view login the target URL is opened directly, without the auth wrapper
            return if (MyCoupangABTest.isMyCoupangNewWebviewLoginEnabled) {
                targetUrl
            } else {
                authUrlBuilder.toString()
            }
        }

        override fun init(
            provider: UrlParamsBuilderProvider,
            builder: StringBuilder?,
            context: Context,
            deviceUser: DeviceUser,
            network: CoupangNetwork
        ) {
            // Only the provider is kept. The builder, context, user and network arguments go
            // unused.
            this.urlParamsBuilderProvider = provider
        }

        override fun setTargetUrl(targetUrl: String?) {
            this.targetUrl = targetUrl
        }
    }

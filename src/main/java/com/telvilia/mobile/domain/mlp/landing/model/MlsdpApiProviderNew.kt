/*
 * Resolves a landing API URL in two steps. A non-null result from MlpCommonApiProvider always
 * wins. Otherwise only a uri with host "mlsdp" gets a URL, built from its "url" query key with the
 * native landing path as default, and every other uri yields null.
 */
package com.telvilia.mobile.domain.mlp.landing.model

import android.content.Context
import android.net.Uri
import com.telvilia.mobile.domain.mlp.extension.buildTargetUrl

class MlsdpApiProviderNew : MlpSchemeApiProvider {
    private val commonProvider = MlpCommonApiProvider()

    override fun getUrl(context: Context?, uri: Uri?): String? {
        val commonUrl = commonProvider.getUrl(context, uri)
        if (commonUrl != null) {
            return commonUrl
        }

        return if (uri != null && uri.host == "mlsdp") {
            uri.buildNativeLandingUrl()
        } else {
            null
        }
    }

    private fun Uri.buildNativeLandingUrl(): String {
        return buildTargetUrl(
            "url",
            DEFAULT_NATIVE_LANDING_URL
        )
    }

    companion object {
        /**
         * The default is a path with no scheme or host.
         */
        const val DEFAULT_NATIVE_LANDING_URL =
            "/modular/v1/endpoints/907/mlp/v1/modules/single-product-ads-landing"
    }
}

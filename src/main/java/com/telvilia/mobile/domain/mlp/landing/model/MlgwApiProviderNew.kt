/*
 * Resolves the request URL for a scheme URI by asking the shared common provider first and
 * handling mlgw hosts itself only when that gives null. Lapsed mlgw URIs get the lapsed default
 * endpoint plus recent keywords from the context, while other mlgw URIs use the paged default
 * endpoint. A null URI or any other host yields null.
 */
package com.telvilia.mobile.domain.mlp.landing.model

import android.content.Context
import android.net.Uri
import com.telvilia.mobile.domain.mlp.extension.buildTargetUrl
import com.telvilia.mobile.domain.mlp.extension.isLapsedUri
import com.telvilia.mobile.domain.mlp.extension.withRecentKeywords

/**
 * mlgw api provider
 */
class MlgwApiProviderNew : MlpSchemeApiProvider {
    private val commonProvider = MlpCommonApiProvider()

    private fun resolveMlgwUrl(uri: Uri): String? {
        val defaultUrl = uri.buildTargetUrl("url", DEFAULT_MLGW_URL)

        return defaultUrl
    }

    // mlgwlapsed
    private fun resolveLapsedMlgwUrl(context: Context?, uri: Uri): String? {
        val defaultUrl = uri.buildTargetUrl(
            "url",
            DEFAULT_LAPSED_MLGW_URL
        )?.let { Uri.parse(it) }?.withRecentKeywords(context)

        return defaultUrl?.toString()
    }

    override fun getUrl(context: Context?, uri: Uri?): String? {
        // A non-null common result takes precedence over every mlgw rule.
        commonProvider.getUrl(context, uri)?.let { return@getUrl it }

        if (uri == null || uri.host != "mlgw") return null
        return if (uri.isLapsedUri) resolveLapsedMlgwUrl(context, uri) else resolveMlgwUrl(uri)
    }

    companion object {
        const val DEFAULT_LAPSED_MLGW_URL = "/modular/v1/endpoints/125714/mlp/mlgw/v1/modules/lapsed-reco-feeds"
        const val DEFAULT_MLGW_URL = "/modular/v1/endpoints/901/mlp/mlgw/v1/modules/paged-reco-feeds"
    }
}

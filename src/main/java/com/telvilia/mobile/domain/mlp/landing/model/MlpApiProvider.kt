/*
 * Maps an MLP scheme URI to an API URL. The common provider is asked first, and only when it
 * returns null are the scheme prefixes tried in a fixed order, each passing its own default
 * endpoint to buildTargetUrl under the url key. Unmatched URIs still go through buildTargetUrl,
 * but with no default endpoint. The lapsed mlgw route also appends recent keywords taken from the
 * context.
 */
package com.telvilia.mobile.domain.mlp.landing.model

import android.content.Context
import android.net.Uri
import com.telvilia.mobile.domain.mlp.common.SchemePrefix
import com.telvilia.mobile.domain.mlp.extension.buildTargetUrl
import com.telvilia.mobile.domain.mlp.extension.matchesTemplate
import com.telvilia.mobile.domain.mlp.extension.withRecentKeywords

/**
 * 사용할 api를 반환하는 클래스
 */
class MlpApiProvider : MlpSchemeApiProvider {
    private val commonProvider = MlpCommonApiProvider()

    // mlpmlsdp을 통해 호출하는 광고 mlsdp
    private fun resolveMlsdpUrl(uri: Uri): String? {
        val defaultUrl = uri.buildTargetUrl("url", DEFAULT_FULL_NATIVE_MLSDP)

        return defaultUrl
    }

    private fun resolveMlgwUrl(uri: Uri): String? {
        val defaultUrl = uri.buildTargetUrl("url", DEFAULT_MLGW_URL)

        return defaultUrl
    }

    // mlgwlapsed
    private fun resolveLapsedMlgwUrl(context: Context?, uri: Uri): String? {
        val defaultUrl =
            uri.buildTargetUrl("url", DEFAULT_LAPSED_MLGW_URL)

        // If buildTargetUrl returns null, the whole chain returns null and no keywords are added.
        return defaultUrl
            ?.let { Uri.parse(it) }
            ?.withRecentKeywords(context)
            ?.toString()
    }

    private fun resolveMlpCcmUrl(uri: Uri): String? {
        val defaultUrl = uri.buildTargetUrl("url", DEFAULT_CCM_URL)

        return defaultUrl
    }

    override fun getUrl(context: Context?, uri: Uri?): String? {
        commonProvider.getUrl(context, uri)?.let { return@getUrl it }
        // The first matching template wins, so a URI that matched several prefixes would resolve
        // through the earliest branch listed here.
        return when {
            uri == null -> null
            uri.matchesTemplate(SchemePrefix.MLP_MLSDP.value, true) -> resolveMlsdpUrl(uri)
            uri.matchesTemplate(SchemePrefix.MLP_MLGW.value, true) -> resolveMlgwUrl(uri)
            uri.matchesTemplate(SchemePrefix.MLP_LAPSED_MLGW.value, true) -> resolveLapsedMlgwUrl(context, uri)
            uri.matchesTemplate(SchemePrefix.MLP_ORGANIC_LANDING.value, true) -> resolveMlsrpUrl(uri)
            uri.matchesTemplate(SchemePrefix.MLP_CCM.value, true) -> resolveMlpCcmUrl(uri)
            // 그 외 mlp url은 기본 endpoint 없이 처리
            else -> uri.buildTargetUrl("url", null)
        }
    }

    // Organic landing
    private fun resolveMlsrpUrl(uri: Uri): String? {
        // Only this route passes an extra list, naming the fallback parameter, to buildTargetUrl.
        val defaultUrl =
            uri.buildTargetUrl("url", DEFAULT_ORGANIC_LANDING_URL, listOf("fallback"))

        return defaultUrl
    }

    companion object {
        const val DEFAULT_LAPSED_MLGW_URL = "/modular/v1/endpoints/125714/mlp/mlgw/v1/modules/lapsed-reco-feeds"
        const val DEFAULT_MLGW_URL = "/modular/v1/endpoints/901/mlp/mlgw/v1/modules/paged-reco-feeds"
        const val DEFAULT_FULL_NATIVE_MLSDP = "/modular/v1/endpoints/907/mlp/v1/modules/single-product-ads-landing"
        const val DEFAULT_CCM_URL = "/modular/v1/endpoints/125748/mlp/v1/modules/mlp-landing"
        const val DEFAULT_ORGANIC_LANDING_URL = "/modular/v1/endpoints/125738/mlp/v1/modules/organic-landing"
    }
}

/*
 * Turns an MLP scheme URI into a fallback scheme URL and passes it through the local assembler,
 * returning null for a null URI. The first rule that applies wins: the route's own fallback URL
 * when that flag is on, then a fallback query parameter when that flag is on, then a mapping by
 * host that mostly carries the original encoded query into a shopapp URL.
 */
package com.telvilia.mobile.domain.mlp.landing.model

import android.net.Uri
import com.telvilia.mobile.domain.mlp.common.MlpConfig
import com.telvilia.mobile.domain.mlp.common.SchemePrefix
import com.telvilia.mobile.domain.mlp.extension.getFallbackUrl
import com.telvilia.mobile.domain.mlp.extension.isLapsedUri
import com.telvilia.mobile.domain.mlp.extension.isMlpRoute
import com.telvilia.mobile.domain.mlp.extension.isMlsrpUri
import com.telvilia.mobile.domain.mlp.extension.matchesTemplate
import com.telvilia.mobile.domain.mlp.extension.nullIfEmpty

/**
 * fallback scheme 인터셉터
 */
open class MlpFallbackInterceptorLocal : MlpSchemeInterceptor {
    private val assembler = MlpSchemeAssembleLocal()

    /**
     * The two mlgw prefixes are checked by substring containment but mlsdp by template matching,
     * and anything unmatched maps to home.
     */
    private fun resolveFallbackPage(uri: Uri): String = when {
        uri.toString().contains(SchemePrefix.MLP_MLGW.value) -> "home"
        uri.toString().contains(SchemePrefix.MLP_LAPSED_MLGW.value) -> "home"
        uri.matchesTemplate(SchemePrefix.MLP_MLSDP.value, true) -> "product"
        else -> "home"
    }

    private fun buildFallbackUrl(uri: Uri): String? {
        if (MlpConfig.isUriFallbackEnabled && uri.isMlpRoute()) {
            return uri.getFallbackUrl()
        }

        if (MlpConfig.isFallbackParamEnabled) {
            // A fallback parameter that is present is returned directly, even when its value is
            // empty.
            uri.getQueryParameter("fallback")?.let { return@buildFallbackUrl it }
        }

        val baseUrl = when (uri.host) {
            "mlgw" -> {
                if (uri.isLapsedUri) {
                    "shopapp://home?${uri.encodedQuery}"
                } else {
                    "shopapp://home?${uri.encodedQuery}"
                }
            }

            "mlsdp" -> "shopapp://product?${uri.encodedQuery}"

            "mlpRoute" -> uri.getQueryParameter("fallback")

            "mlp" ->
                if (uri.isMlsrpUri) {
                    // Mlsrp의 fallback 스킴은 검색으로 이어지도록 한다.
                    val searchKey = uri.getQueryParameter("searchKey")
                    "shopapp://search?${uri.encodedQuery}${
                        searchKey?.nullIfEmpty()?.let { "&q=$it" } ?: ""
                    }"
                } else {
                    "shopapp://${resolveFallbackPage(uri)}?${uri.encodedQuery}"
                }

            "goldbox" -> uri.getQueryParameter("fallback") ?: "shopapp://home"

            else -> null
        }

        return baseUrl
    }

    override fun intercept(uri: Uri?): String? {
        uri ?: return null
        val fallbackUrl = buildFallbackUrl(uri)

        return assembler.run(fallbackUrl)
    }
}

/*
 * Rewrites deep links whose url query parameter points at the legacy mlsdp page into the inner
 * legacy wrapper scheme, and records a page-view log event for each rewrite. Any other Uri,
 * including null, yields null so a chaining manager can try the next interceptor.
 */
package com.telvilia.mobile.domain.webview.common.redirect

import android.net.Uri

import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.domain.webview.common.schema.MlpWebviewPageView
import com.telvilia.mobile.foundation.util.StringUtil

/**
 * MLGW 경로를 Legacy Inner로 리디렉션하는 Interceptor
 *
 * 현재는 MLSDP 페이지에 대해서만 Inner Legacy 페이지로 리디렉션하고 있습니다.
 */
class MlgwRedirectInterceptor(private val fontScaleInfoProvider: FontScaleInfoProvider) : RedirectInterceptor {
    companion object {
        private const val LEGACY_SDP_URL_PREFIX = "/vm/sdp/page/mlsdp"
        private const val LEGACY_INNER_MLGW_SCHEME = "coupang://mlpWebInner?mlpLegacyUrl=Y&"
        private const val MLP_TOP_GNB_YES = "Y"
        private const val QUERY_NAME_MLP_TOP_GNB = "mlpTopGnb"
        private const val QUERY_NAME_URL = "url"
        private const val NEW_LINE = "&"

        private const val QUERY_PARAM_PROVIDER_DOMAIN = "mlp"
        private const val QUERY_PARAM_MLSDP = "mlsdp"
        private const val QUERY_PARAM_WEBVIEW_EVENT_NAME = "start_webview"
        private const val QUERY_PARAM_WEBVIEW_TYPE_NAME = "mlp_view"
    }

    override fun interceptUri(uri: Uri?): Uri? {
        uri ?: return null

        val queryUrl = uri.getQueryParameter(QUERY_NAME_URL)

        // The url parameter is read decoded, so an encoded value such as
        // %2Fvm%2Fsdp%2Fpage%2Fmlsdp%2F1 still matches the prefix.
        return if (queryUrl.isNullOrEmpty() || !queryUrl.startsWith(LEGACY_SDP_URL_PREFIX)) {
            null
        } else {
            val logSchema = MlpWebviewPageView.Builder()
                .setEventName(QUERY_PARAM_WEBVIEW_EVENT_NAME)
                .setDomain(QUERY_PARAM_PROVIDER_DOMAIN)
                .setPageName(QUERY_PARAM_MLSDP)
                .setAppScheme(uri.toString())
                .setEventWebviewUrl(queryUrl)
                .setWebViewTypeName(QUERY_PARAM_WEBVIEW_TYPE_NAME)
                .setSystemFontScale(fontScaleInfoProvider.getSystemFontScale().toString())
                .setAppliedFontScale(fontScaleInfoProvider.getFontScale().toString())
                .build()
            // The log event is sent only on the rewrite path, and before the new Uri is built.
            FluentLogger.createEventBuilder().setSchema(logSchema).send()

            // Inner Legacy wrapper 페이지인 coupang://mlpWebInner 사용.
            var legacyInnerUrl = "${LEGACY_INNER_MLGW_SCHEME}${uri.encodedQuery}"

            // mlpTopGnb 파라미터 값이 있으면 mlpTopGnb=Y 를 추가한다.
            if (StringUtil.isNotEmpty(uri.getQueryParameter(QUERY_NAME_MLP_TOP_GNB))) {
                // Example: the encoded query url=%2Fvm%2Fsdp%2Fpage%2Fmlsdp&mlpTopGnb=N becomes
                // the scheme prefix, then that same query, then &mlpTopGnb=Y. Any non-empty value
                // triggers the append, and the original pair is kept.
                legacyInnerUrl = "${legacyInnerUrl}${NEW_LINE}${QUERY_NAME_MLP_TOP_GNB}=${MLP_TOP_GNB_YES}"
            }

            return Uri.parse(legacyInnerUrl)
        }
    }
}

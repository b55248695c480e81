/*
 * Replaces traffic headed for the fixed promotion with a remotely configured scheme. Each of the
 * three intercept overloads first requires a configured source URL that passes the SchemeUtil
 * check. It then applies its own match on promotion id, URI or category, and only then calls
 * redirectToGoldBox. A false result leaves the original navigation to the caller.
 */
package com.telvilia.mobile.domain.mlp.landing.interceptor

import android.content.Context
import android.net.Uri
import com.telvilia.mobile.common.dto.category.CategoryVO
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.landing.scheme.SchemeUtil
import com.telvilia.mobile.domain.mlp.common.MlpConfig
import com.telvilia.mobile.domain.mlp.extension.stringOrDefault
import com.telvilia.mobile.domain.mlp.interfaces.module.MlpGoldBoxTrafficInterceptor

/**
 * 골드박스(promotionId=7527) 유입을 가로채서 원격 설정된 스킴으로 대체
 */
class MlpGoldBoxTrafficInterceptorImpl(
    private val schemeHandler: SchemeHandler
) : MlpGoldBoxTrafficInterceptor {

    companion object {
        private fun getFallbackUrl(): String {
            return "shopapp://promotion?promotionId=7527"
        }
    }

    /**
     * A missing value, or one failing the scheme check, disables every overload, since each one
     * returns false before matching anything.
     */
    private fun getValidSourceUrl(): String? {

        val sourceUrl = MlpConfig.getGoldBoxSourceUrl()

        // 원격 설정 값이 유효한 스킴일 때만 사용한다.
        return if (sourceUrl == null || !SchemeUtil.isCoupangSchemeUrl(sourceUrl)) {
            null
        } else {
            sourceUrl
        }
    }


    private fun redirectToGoldBox(
        context: Context,
        sourceUrl: String,
        uri: Uri?,
        category: CategoryVO?,
    ): Boolean {
        // Split-traffic mode ignores the source URL and the incoming query and always opens the
        // split goldbox scheme.
        if (MlpConfig.useGoldBoxSplitTraffic()) {
            schemeHandler.handleUrl(context, "shopapp://goldbox?splitTrafficSource=others")
            return true
        }
        val fallback = uri?.toString().stringOrDefault { getFallbackUrl() } + "&skipMlpInterceptor=Y"
        val newUrlBuilder = Uri.parse(sourceUrl).buildUpon()
        val fallbackUri = Uri.parse(fallback)

        fallbackUri
            .queryParameterNames
            .forEach { newUrlBuilder.appendQueryParameter(it, fallbackUri.getQueryParameter(it)) }

        val finalUrl = newUrlBuilder
            .appendQueryParameter("fallback", fallback)
            .build()
            .toString()

        schemeHandler.handleUrl(context, finalUrl)
        return true
    }

    override fun intercept(
        context: Context,
        promotionId: String?,
    ): Boolean {
        val sourceUrl = getValidSourceUrl() ?: return false

        if (promotionId != "7527") {
            return false
        }

        return redirectToGoldBox(context, sourceUrl, null, null)
    }

    override fun intercept(
        context: Context,
        uri: Uri?,
    ): Boolean {
        val sourceUrl = getValidSourceUrl() ?: return false
        uri ?: return false

        if (uri.getQueryParameter("promotionId") != "7527") {
            return false
        }

        // redirectToGoldBox sets this flag on its fallback URL, so opening that fallback is not
        // intercepted a second time.
        if (uri.getQueryParameter("skipMlpInterceptor") == "Y") {
            return false
        }

        return redirectToGoldBox(context, sourceUrl, uri, null)
    }

    override fun intercept(
        context: Context,
        category: CategoryVO,
    ): Boolean {
        val sourceUrl = getValidSourceUrl() ?: return false
        // Both the category id and the section's request URI must match; a null section fails the
        // check.
        if (category.id == "GOLD_BOX" &&
            category.section?.requestUri == "/modular/v1/pages/20/products/promotions/7527"
        ) {
            return redirectToGoldBox(context, sourceUrl, null, category)
        }

        return false
    }
}

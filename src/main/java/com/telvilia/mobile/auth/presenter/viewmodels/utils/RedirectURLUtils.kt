/*
 * Builds a redirect URL from a base string, optionally extended with an app callback path, then
 * adds the caller's query parameters and a fixed version entry.
 */
package com.telvilia.mobile.auth.presenter.viewmodels.utils

import com.telvilia.mobile.common.util.uri.UriProxy
import com.telvilia.mobile.common.util.uri.appendQueryParams

fun String.buildRedirectUrl(
    queryParameters: Map<String, Any?>,
    appName: String?,
    withCallback: Boolean
): String {
    val redirectUrl = when (withCallback) {
        true -> buildCallbackUrl(appName)
        false -> this
    }
    return redirectUrl.appendQueryParams(
        queryParameters.toMutableMap().apply {
            put("version", "v3")
        }
    )
}

private fun String.buildCallbackUrl(appName: String?): String {
    val uri = UriProxy.parse(this)
    // Null or empty appName keeps the base; appName "shop" turns path /auth into
    // /auth/shop/callback.
    return if (appName.isNullOrEmpty()) {
        this
    } else {
        uri.buildUpon().appendPath(appName)
            .appendPath("callback").build().toString()
    }
}

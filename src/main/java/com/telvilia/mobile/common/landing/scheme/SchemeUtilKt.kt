/*
 * Static helpers for coupang scheme urls: reading query parameters through UriProxy, checking
 * scheme and host, and adding a parameter to the web url nested in the "url" parameter. Null or
 * empty input returns "", null or false without parsing.
 */
package com.telvilia.mobile.common.landing.scheme

import android.net.Uri
import com.telvilia.mobile.common.util.uri.UriProxy
import com.telvilia.mobile.foundation.util.UrlUtil

object SchemeUtilKt {

    /**
     * Adds [addKey]=[param] to the web url carried in the "url" parameter of a coupang scheme url,
     * unless that url already has the key.
     */
    @JvmStatic
    fun appendParamToSchemeUrl(schemeUrl: String?, addKey: String, param: String?): String {
        // A null param leaves schemeUrl unchanged, while a null schemeUrl becomes "".
        if (schemeUrl.isNullOrEmpty() || param == null) return schemeUrl ?: ""

        val originUrl = SchemeUtil.getQueryParameterSafe(schemeUrl, "url")
        if (originUrl.isNullOrEmpty()) return schemeUrl

        // If the nested url already has the key, the scheme url is returned as is, so the key is
        // never added twice.
        if (UriProxy.parse(originUrl).getQueryParameter(addKey) != null) return schemeUrl

        val url = UrlUtil.appendQueryParamSafe(originUrl, addKey, param) ?: return schemeUrl

        return Uri.parse(schemeUrl).run {
            Uri.Builder().scheme("coupang").authority(authority ?: "webview")
                .apply {
                    queryParameterNames.forEach {
                        when (it) {
                            "url" -> url
                            else -> getQueryParameter(it)
                        }?.let { value -> appendQueryParameter(it, value) }
                    }
                }
                .build()
        }.toString()
    }

    @JvmStatic
    fun getCoupangSrl(proxy: UriProxy?): String? = if (proxy == null) "" else try {
        proxy.getQueryParameter("coupangSrl")
    } catch (e: Exception) {
        ""
    }

    @JvmStatic
    fun getCoupangSrlFromUrl(url: String?): String? = if (url.isNullOrEmpty()) "" else getCoupangSrl(UriProxy.parse(url))

    @JvmStatic
    fun getQueryParam(url: String?, paramName: String?): String? = if (url.isNullOrEmpty()) null else UriProxy.parse(url).getQueryParameter(paramName)

    @JvmStatic
    fun isCoupangScheme(proxy: UriProxy?): Boolean = proxy != null && "coupang" == proxy.scheme

    @JvmStatic
    fun isCoupangSchemeUrl(uri: String?): Boolean = try {
                 if (uri.isNullOrEmpty()) false else isCoupangScheme(UriProxy.parse(uri))
             } catch (e: Exception) {
                 false
             }

    @JvmStatic
    fun isCoupangHost(uri: UriProxy, matchHost: String): Boolean = isCoupangScheme(uri) && matchHost == uri.host

    @JvmStatic
    fun isCoupangHostUrl(uri: String?, matchHost: String): Boolean = if (uri.isNullOrEmpty()) false else isCoupangHost(UriProxy.parse(uri), matchHost)
}

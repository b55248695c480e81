/*
 * Wraps the WebView CookieManager, fetching it from the provider on every call. It clears all or
 * only session cookies and then flushes, and it parses one URL's cookie header into a map.
 */
package com.telvilia.mobile.platform.member.util

import android.webkit.CookieManager
import android.webkit.CookieSyncManager

internal class CookieManagerHelperImpl(private val cookieManagerProvider: () -> CookieManager, private val cookieSyncManager: CookieSyncManager?) : CookieManagerHelper {
    override fun clearAllCookies() {
        cookieManagerProvider().removeAllCookies(null)
        cookieManagerProvider().flush()
    }

    override fun clearSessionCookies() {
        cookieManagerProvider().removeSessionCookies(null)
        cookieManagerProvider().flush()
    }

    override fun getCookie(key: String?): Map<String, String> {
        val cookieMap: MutableMap<String, String> = mutableMapOf()
        val cookies: String? = cookieManagerProvider().getCookie(key)

        if (cookies.isNullOrEmpty()) {
            return cookieMap
        }

        for (cookie in cookies.split(";")) {
            val keyValue = cookie.split("=")
            if (keyValue.size >= 2) {
                // Splitting on "=" drops any text after a second "=", so "a=b=c" maps a to "b".
                // Names are trimmed but values are not, and a repeated name keeps its last value.
                cookieMap[keyValue[0].trim()] = keyValue[1].replace("\"\"", "")
            }
        }

        return cookieMap
    }
}

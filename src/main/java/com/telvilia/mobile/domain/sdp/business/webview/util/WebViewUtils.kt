package com.telvilia.mobile.domain.sdp.business.webview.util

object WebViewUtils {
    /**
     * Group 1 captures the text after "Chrome/", up to the first character outside the class.
     */
    private val chromeVersionRegex = Regex("""Chrome/([0-9\\.]+)""")

    /**
     * 주어진 UserAgent 문자열에서 Chrome 버전을 추출한다.
     */
    fun extractChromeVersion(userAgent: String?): String? {
        // A null user agent is matched as an empty string, so it yields null.
        return chromeVersionRegex.find(userAgent.orEmpty())
            ?.groupValues
            ?.get(1)
    }

    /**
     * 추출된 Chrome 버전이 제공된 버전 목록에 포함되는지 확인한다.
     */
    fun isChromeVersionIn(userAgent: String?, versions: List<String>): Boolean {
        val version = extractChromeVersion(userAgent)
        // This is an exact string match, so "120.0" does not match "120.0.6099.0". A missing
        // version is never in the list.
        return versions.contains(version)
    }
}

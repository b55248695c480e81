/*
 * Exposes the Chrome version helpers as WebSettings extensions that read the settings'
 * userAgentString and delegate to WebViewUtils.
 */
@file:JvmName("WebViewUtilsKt")

package com.telvilia.mobile.domain.sdp.business.webview.util

import android.webkit.WebSettings

fun WebSettings.extractChromeVersion(): String? = WebViewUtils.extractChromeVersion(userAgentString)

fun WebSettings.isChromeVersionIn(versions: List<String>): Boolean =
    WebViewUtils.isChromeVersionIn(userAgentString, versions)

/*
 * Fills device measurements into web view URLs. When the URL contains a percent-encoded brace
 * token matching %7B letters %7D, the forms of {deviceWidth} and {statusBarHeight} returned by
 * linkParser.encodeURL are replaced with the device width and the status bar height.
 */
package com.telvilia.mobile.domain.webview.common.rebuild.data

import com.telvilia.mobile.common.network.url.LinkParser
import com.telvilia.mobile.common.util.DeviceInfoProvider

internal class EcommerceWebViewUrlProviderImpl constructor(
    private val deviceInfoProvider: DeviceInfoProvider,
    private val linkParser: LinkParser
) : EcommerceWebViewUrlProvider {
    private fun hasUrlPlaceholder(url: String): Boolean = Regex("%7B[a-zA-Z]+%7D").containsMatchIn(url)

    override fun provide(url: String?): String? {
        // A null URL, or one with no such token, is returned as is, so no encoding work happens.
        if (url == null || !hasUrlPlaceholder(url)) return url
        val deviceWidthPlaceholder = linkParser.encodeURL("{deviceWidth}")
        val deviceHeightPlaceholder = linkParser.encodeURL("{statusBarHeight}")

        // If either placeholder cannot be encoded, the URL is left untouched.
        if(deviceWidthPlaceholder==null || deviceHeightPlaceholder==null) return url
        return url.replace(deviceWidthPlaceholder, deviceInfoProvider.getDeviceWidth().toString())
            .replace(deviceHeightPlaceholder, deviceInfoProvider.getDeviceStatusBarHeight().toString())

    }

    companion object
}

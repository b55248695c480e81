/*
 * Gives cart code one object for reaching shared URL, text and threading utilities; each method
 * forwards to a single utility call, and only encodeUrl adds its own fallback.
 */
package com.telvilia.mobile.domain.cart.util

import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.common.util.uri.UriProxy
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.cart.presentation.view.util.CartUtil
import com.telvilia.mobile.foundation.util.UrlUtil

import io.reactivex.rxjava3.functions.Consumer

import java.net.URLEncoder

class CartUtilProviderImpl (private val network: CoupangNetwork) : CartUtilProvider {

    override fun runIoThread(action: Consumer<*>) {
        CartUtil.postDefaultEvent(action)
    }

    override fun getHost(url: String): String = UriProxy.parse(url).host

    /**
     * Uses form-style encoding from java.net.URLEncoder, so a space becomes '+' and "a b&c"
     * becomes "a+b%26c"; any failure yields an empty string instead of an exception.
     */
    override fun encodeUrl(rawText: String): String {
        try {
            return URLEncoder.encode(rawText, "UTF-8")
        } catch (e: Exception) {
            // falls back to an empty string
        }

        return ""
    }

    override fun makeQueryString(baseUrl: String?, map: MutableMap<*, *>?): String {
        return UrlUtil.makeQueryString(baseUrl, map)
    }

    override fun spannedToPlainText(texts: List<*>?): String {
        return SpannedUtil.joinText(texts).toString()
    }

}

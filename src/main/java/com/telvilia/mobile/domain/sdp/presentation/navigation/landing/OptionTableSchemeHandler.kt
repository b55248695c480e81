/*
 * Shows an option-table popup for a scheme URI and attaches click-logging data built from its
 * query parameters. canHandleProxy gates on the decoded url being a valid API request URL, and
 * handleProxy decodes sixteen parameters into fields. handleContext then passes url, the three ids
 * and a ClickLogging from buildClickLogging to showOrFallback. The fields are the only state
 * shared between these calls, so handleContext sees whatever handleProxy last stored.
 */
package com.telvilia.mobile.domain.sdp.presentation.navigation.landing

import android.content.Context

import com.telvilia.mobile.common.landing.scheme.SchemeActionWithUriProxy
import com.telvilia.mobile.common.network.NetworkUtilProvider
import com.telvilia.mobile.common.util.uri.UriProxy
import com.telvilia.mobile.domain.sdp.business.coupon.presentation.view.util.OptionTablePopupBuilder
import com.telvilia.mobile.foundation.util.UrlUtil

import javax.inject.Provider

class OptionTableSchemeHandler internal constructor(
    private val provider:  Provider<OptionTablePopupBuilder>,
    private val networkUtilProvider: NetworkUtilProvider
) : SchemeActionWithUriProxy() {

    private var url: String? = null
    private var referrer: String? = null
    /**
     * Ids stay strings here and become Long only in buildClickLogging.
     */
    private var productId: String? = null
    private var itemId: String? = null
    private var vendorItemId: String? = null
    private var domain: String? = null
    private var pageName: String? = null
    private var price: Long = 0
    private var orderId: Long = 0
    private var uniqueOrderId: Long = 0
    private var pdd: String? = ""
    private var isRocketMart: Boolean = false
    private var sourceType: String? = ""
    private var sourceTypePostfix: String? = ""
    private var isQuickATC: Boolean = false
    private var feedId: String? = ""

    override fun handleContext(context: Context) {
        provider.get().showOrFallback(context, url, productId, itemId, vendorItemId, buildClickLogging())
    }

    public override fun handleProxy(uri: UriProxy) {
        // Assignments run in order inside one try, so a failure stops the rest. With price=12a,
        // toLong throws NumberFormatException after url through pageName are set, and price and
        // every later field keep their previous values.
        try {
            url = UrlUtil.decodeURL(uri.getQueryParameter("url"))
            referrer = UrlUtil.decodeURL(uri.getQueryParameter("referrer"))
            productId = UrlUtil.decodeURL(uri.getQueryParameter("pId"))
            itemId =  UrlUtil.decodeURL(uri.getQueryParameter("itemId"))
            vendorItemId = UrlUtil.decodeURL(uri.getQueryParameter("vendorItemId"))
            domain = UrlUtil.decodeURL(uri.getQueryParameter("domain"))
            pageName = UrlUtil.decodeURL(uri.getQueryParameter("pageName"))
            price = UrlUtil.decodeURL(uri.getQueryParameter("price")).toLong()
            orderId = UrlUtil.decodeURL(uri.getQueryParameter("orderId")).toLong()
            uniqueOrderId = UrlUtil.decodeURL(uri.getQueryParameter("uniqueOrderId")).toLong()
            pdd = UrlUtil.decodeURL(uri.getQueryParameter("pdd"))
            // String.toBoolean is true only for "true" ignoring case, so "1" or "yes" give false.
            isRocketMart = UrlUtil.decodeURL(uri.getQueryParameter("isRocketMart")).toBoolean()
            sourceType = UrlUtil.decodeURL(uri.getQueryParameter("sourceType"))
            sourceTypePostfix = UrlUtil.decodeURL(uri.getQueryParameter("sourceTypePostfix"))
            isQuickATC = UrlUtil.decodeURL(uri.getQueryParameter("isQuickATC")).toBoolean()
            feedId = UrlUtil.decodeURL(uri.getQueryParameter("feedId"))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    public override fun canHandleProxy(uri: UriProxy): Boolean = networkUtilProvider.isValidApiRequestUrl(UrlUtil.decodeURL(uri.getQueryParameter("url")))

    /**
     * Converts the three id strings to Long, using 0 for a null id. If any id is not numeric, the
     * whole result is ClickLogging(), so vendorItemId=abc discards a stored price of 500 as well.
     */
    fun buildClickLogging(): ClickLogging {
        return try {
            ClickLogging(
                vendorItemId = vendorItemId?.toLong() ?: 0L,
                productId = productId?.toLong() ?: 0L,
                itemId = itemId?.toLong() ?: 0L,
                price = price,
                orderId = orderId,
                uniqueOrderId = uniqueOrderId,
                pdd = pdd,
                isRocketMart = isRocketMart,
                sourceType = sourceType,
                sourceTypePostfix = sourceTypePostfix,
                isQuickATC = isQuickATC,
                feedId = feedId,
                domain = domain,
                pageName = pageName
            )
        } catch (e: Exception) {
            ClickLogging()
        }
    }
}

/*
 * Assembles a direct-checkout URL for a gift purchase from fields copied in by setParams, using
 * the provider and network given to init. init must run first, because provider and network are
 * lateinit and throw if read before being set. getTargetUrl builds the checkout page URL with
 * order, campaign, option, search and tracking parameters and returns it URL-encoded as one
 * string. getUrl decodes that string and makes sure it carries sid when useTargetUrl(true) was
 * set; otherwise it returns the auth builder's query with the encoded target URL embedded as
 * targetUrl.
 */
package com.telvilia.mobile.domain.sdp.util.url

import android.content.Context
import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.logger.util.CampaignLogHelper
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider
import com.telvilia.mobile.common.network.url.builder.UrlParamsHandler
import com.telvilia.mobile.common.util.AppVersionUtil
import com.telvilia.mobile.common.util.uri.UriProxy
import com.telvilia.mobile.domain.checkout.common.url.CheckOutUrlParamsDTO
import com.telvilia.mobile.domain.legacy.common.TrackingKey
import com.telvilia.mobile.domain.sdp.interfaces.url.EGiftCheckOutUrlParamsBuilder
import com.telvilia.mobile.domain.webview.common.url.WebAuthUrlParamsBuilder
import com.telvilia.mobile.foundation.util.CollectionUtil
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.StringUtil
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.net.URLEncoder

class EGiftCheckOutUrlParamsBuilderImpl() : EGiftCheckOutUrlParamsBuilder {
    private lateinit var provider: UrlParamsBuilderProvider
    private var context: Context? = null
    private lateinit var network: CoupangNetwork

    private var requestUrl: String? = null
    private var funnelName: String? = null
    private var clickCode: String? = null
    private var searchKeyword: String? = null
    private var searchId: String? = null
    private var productId: String? = null
    private var optionSrl: String? = null
    private var coupangSrl: String? = null
    private var vendorItemPackageId: String? = null
    private var trackInfo: HashMap<TrackingKey, Any?>? = null
    private var preOrder: String? = null
    private var bundleProduct = false
    private var extraParams: Map<String, Any?>? = null
    private var bundleOptions: String? = null
    private var relationKey: String? = null

    /**
     * Chooses which of the two shapes getUrl returns, and whether campaign parameters are encoded
     * once or twice.
     */
    private var targetUrlEnabled = false

    override fun getBuilder(): StringBuilder? {
        // The url type is set before the builder is read. If the provider returns null, builder is
        // null and every append below that uses ?. is skipped.
        val builder = provider.newUrlParamsBuilder(WebAuthUrlParamsBuilder::class.java)
                .apply {
                    this?.urlType =
                            WebAuthUrlParamsBuilder.WebAuthUrlType.LOGIN_FALSE_ACCESS_TOKEN
                }
                ?.builder

        if (StringUtil.isNotEmpty(funnelName)) {
            builder?.append("&funnelName=")
            builder?.append(funnelName)
        }

        builder?.append("&clickCode=")
        // A null clickCode is appended as the text null.
        builder?.append(clickCode)

        try {
            UrlParamsHandler.appendQuery(builder, searchKeyword)
        } catch (e: UnsupportedEncodingException) {
            L.error(context, e.message, e)
        }

        builder?.append("&rtnUrl=")
        builder?.append("shopapp://purchaseComplete")

        builder?.append("&targetUrl=")
        // The target URL is already URL-encoded, so its own & and = characters do not split this
        // query. A null result is appended as null.
        builder?.append(getTargetUrl())

        UrlParamsHandler.appendSid(builder)

        return builder
    }

    override fun getTargetUrl(): String? {
        val builder = StringBuilder()

        // An empty requestUrl means the default checkout path; a value starting with http is used
        // as is; anything else is treated as a path appended to the purchase base URL.
        if (StringUtil.isEmpty(requestUrl)) {
            builder.append(network.coupangUrl.purchaseDirectUrl)
            builder.append("/m/createCheckout.pang")
        } else if (requestUrl!!.startsWith("http")) {
            builder.append(requestUrl)
        } else {
            builder.append(network.coupangUrl.purchaseDirectUrl)
            builder.append(requestUrl)
        }

        // This decides the separator. A parse failure counts as no query, so ? is appended.
        val hasQuery = try {
            CollectionUtil.isNotEmpty(UriProxy.parse(builder.toString()).queryParameterNames)
        } catch (e: Exception) {
            L.error(context, e.message, e)
            false
        }

        if (hasQuery) {
            builder.append("&")
        } else {
            builder.append("?")
        }
        var hasAppver = false
        try {
            // The check runs after the separator is appended, to see whether the source URL
            // already carried appver.
            hasAppver = StringUtil.isNotEmpty(UriProxy.parse(builder.toString()).getQueryParameter("appver"))
        } catch (e: Exception) {
            L.error(context, e.message, e)
        }

        // appver is added only when it is missing, e.g. a requestUrl ending in ?appver=1 gets only
        // &isDirectOrder=Y&type=direct appended.
        if (hasAppver) {
            builder.append("isDirectOrder=Y&type=direct")
        } else {
            builder.append("isDirectOrder=Y&type=direct&appver=")
            builder.append(AppVersionUtil.getAppVersion(context))
        }

        if (StringUtil.isNotEmpty(vendorItemPackageId)) {
            builder.append("&vendorItemPackageId=")
            builder.append(vendorItemPackageId)
        }

        if (StringUtil.isNotEmpty(preOrder)) {
            builder.append("&preOrder=")
            builder.append(preOrder)
        }

        try {
            // Campaign parameters follow the previous text directly, with no separator added here.
            // When targetUrlEnabled is false they are encoded here and again at the final encode,
            // so they end up encoded twice.
            builder.append(
                    if (targetUrlEnabled) {
                        CampaignLogHelper.getCampaignParams()
                    } else {
                        URLEncoder.encode(CampaignLogHelper.getCampaignParams(), "UTF-8")
                    }
            )
        } catch (e: UnsupportedEncodingException) {
            L.error(context, e.message, e)
        }

        UrlParamsHandler.appendOptionEntries(builder, coupangSrl, optionSrl)

        try {
            UrlParamsHandler.appendQuery(builder, searchKeyword)
        } catch (e: UnsupportedEncodingException) {
            L.error(context, e.message, e)
        }

        UrlParamsHandler.appendSearchId(builder, searchId)
        UrlParamsHandler.appendProductId(builder, productId)

        if (CollectionUtil.isMapNotEmpty(trackInfo)) {
            for ((key, value) in trackInfo!!) {
                // Each entry becomes &name=value with the value unencoded; a null value is written
                // as null.
                val param = String.format("&%s=%s", key.trackingName(), value)
                builder.append(param)
            }
        }

        // 최종 전달되는 Url은 URL Encode하여 전달
        var encodedQuery: String? = null
        try {
            // Encoding the whole URL lets it travel as a single parameter value. On failure the
            // method returns null.
            encodedQuery = URLEncoder.encode(builder.toString(), "UTF-8")
        } catch (e: UnsupportedEncodingException) {
            L.error(context, e.message, e)
        }

        return encodedQuery
    }

    override fun getUrl() : String {
        return if (targetUrlEnabled) {
            // The decode reverses the single final encode and restores the readable target URL.
            val proxy: UriProxy = UriProxy.parse(URLDecoder.decode(getTargetUrl()))
            val queries = proxy.getQueryParameterNames()
            val builder = StringBuilder(proxy.toString())
            // sid is appended only when the query does not already contain it.
            if (queries == null || !queries.contains("sid")) {
                UrlParamsHandler.appendSid(builder)
            }
            builder.toString()
        } else {
            // If getBuilder returns null, Kotlin's toString on null yields the text null.
            getBuilder().toString()
        }
    }

    /**
     * Must be called before getBuilder, getTargetUrl or getUrl.
     */
    override fun init(provider: UrlParamsBuilderProvider,
                      builder: StringBuilder,
                      context: Context,
                      deviceUser: DeviceUser,
                      network: CoupangNetwork) {
        this.provider = provider
        this.context = context
        this.network = network
    }

    override fun setParams(dto: CheckOutUrlParamsDTO?) {
        // A null dto leaves every previously set field as it was; nothing is reset.
        if (dto != null) {
            funnelName = dto.funnelName
            clickCode = dto.clickCode
            searchKeyword = dto.searchKeyword
            searchId = dto.searchId
            productId = dto.productId
            optionSrl = dto.optionSrl
            coupangSrl = dto.coupangSrl
            requestUrl = dto.requestUrl
            vendorItemPackageId = dto.vendorItemPackageId
            trackInfo = dto.trackInfo
            // preOrder comes from a Boolean, so after a non-null dto it is always true or false
            // and is appended even when false.
            preOrder = dto.isPreOrder.toString()
            bundleProduct = dto.isBundleProduct
            extraParams = dto.extraParams
            bundleOptions = dto.bundleOptions
            relationKey = dto.relationKey
        }
    }

    override fun useTargetUrl(targetUrlEnabled: Boolean) {
        // Set this before calling getUrl. It also changes how getTargetUrl encodes campaign
        // parameters.
        this.targetUrlEnabled = targetUrlEnabled
    }

}

/*
 * Builds a travel direct-order checkout link in two layers. The inner layer is a target query that
 * names the checkout page and carries order, option, search, campaign and tracking parameters,
 * URL-encoded as a whole. The outer layer is a login parameter string that carries the target as
 * targetUrl, next to funnel, click and return values. init must run before any getter because
 * provider and network are lateinit. setParams, setTargetUrlPostfix and useTargetUrl should come
 * before reading, since each getter rebuilds from these fields. With useTargetUrl(true), getUrl
 * returns the decoded target itself instead of the login string.
 */
package com.telvilia.mobile.domain.travel.url

import android.content.Context
import android.net.Uri
import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.logger.util.CampaignLogHelper
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider
import com.telvilia.mobile.common.network.url.builder.UrlParamsHandler
import com.telvilia.mobile.common.util.AppVersionUtil
import com.telvilia.mobile.domain.checkout.common.url.CheckOutUrlParamsDTO
import com.telvilia.mobile.domain.legacy.common.TrackingKey
import com.telvilia.mobile.domain.travel.common.url.TravelDaysCheckOutUrlParamsBuilder
import com.telvilia.mobile.domain.webview.common.url.WebAuthUrlParamsBuilder
import com.telvilia.mobile.foundation.util.CollectionUtil
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.StringUtil
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.net.URLEncoder
import java.util.HashMap

class TravelDaysCheckOutUrlParamsBuilderImpl : TravelDaysCheckOutUrlParamsBuilder {
    private var context: Context? = null
    private lateinit var provider: UrlParamsBuilderProvider
    private lateinit var network: CoupangNetwork
    private var funnelName: String? = null
    private var clickCode: String? = null
    private var searchKeyword: String? = null
    private var searchId: String? = null
    private var productId: String? = null
    private var optionSrl: String? = null
    private var coupangSrl: String? = null
    private var requestUrl: String? = null
    private var vendorItemPackageId: String? = null
    /**
     * Each key is written out by its trackingName(), and each value by its string form.
     */
    private var trackInfo: HashMap<TrackingKey, Any>? = null
    private var preOrder: String? = null
    private var bundleProduct: Boolean = false
    private var extraParams: MutableMap<String, String>? = null
    private var targetUrlPostfix: String? = null
    private var targetUrlEnabled: Boolean = false
    private var bundleOptions: String? = null
    private var relationKey: String? = null

    /**
     * Returns the whole query URL-encoded, or null when that final UTF-8 encoding throws.
     */
    private fun buildTargetQuery(): String? {
        val query = StringBuilder()
        // A null requestUrl skips this block, so the result is a bare query that starts with "?"
        // and has no host.
        requestUrl?.let {
            // An empty requestUrl falls back to the default checkout page, an absolute "http..."
            // URL is used as it is, and a relative path such as "/m/foo" becomes purchaseDirectUrl
            // + "/m/foo".
            if (StringUtil.isEmpty(it)) {
                query.append(network.coupangUrl.purchaseDirectUrl)
                query.append("/m/createCheckout.pang")
            } else if (it.startsWith("http")) {
                query.append(it)
            } else {
                query.append(network.coupangUrl.purchaseDirectUrl)
                query.append(it)
            }
        }

        // Uri.getQueryParameter throws on a non-hierarchical URI. That case is caught and treated
        // as having no appver, so the app version is appended below.
        val containAppVersion = try {
            val uri = Uri.parse(query.toString())
            StringUtil.isNotEmpty(uri.getQueryParameter("appver"))
        } catch (e: Exception) {
            L.error(context, e.message, e)
            false
        }

        // Picks "&" when requestUrl already has a query and "?" otherwise, so the fixed
        // direct-order parameters always join correctly.
        if (query.toString().contains("?")) {
            query.append("&")
        } else {
            query.append("?")
        }

        if (containAppVersion) {
            query.append("isDirectOrder=Y&type=direct")
        } else {
            query.append("isDirectOrder=Y&type=direct&appver=")
            query.append(AppVersionUtil.getAppVersion(context))
        }
        if (StringUtil.isNotEmpty(vendorItemPackageId)) {
            query.append("&vendorItemPackageId=")
            query.append(vendorItemPackageId)
        }
        if (StringUtil.isNotEmpty(preOrder)) {
            query.append("&preOrder=")
            query.append(preOrder)
        }
        // telco is appended only when bundleProduct is true, so its value is always "true".
        if (bundleProduct) {
            query.append("&telco=")
            query.append(bundleProduct)
        }
        if (StringUtil.isNotEmpty(bundleOptions)) {
            query.append("&bundleItems=")
            query.append(bundleOptions)
        }
        if (StringUtil.isNotEmpty(relationKey)) {
            query.append("&relationKey=")
            query.append(relationKey)
        }
        // Keys and values go in unescaped here, and only the final encode in this method escapes
        // them.
        extraParams?.apply {
            if (CollectionUtil.isMapNotEmpty(this)) {
                for (key in this.keys) {
                    query.append("&")
                    query.append(key)
                    query.append("=")
                    query.append(this[key])
                }
            }
        }
        try {
            // When the target is used as the page URL, the campaign text goes in raw because
            // getUrl decodes it only once. Otherwise it is pre-encoded, so it stays one encoding
            // level deeper than the rest of the query.
            query.append(if (targetUrlEnabled) CampaignLogHelper.getCampaignParams() else URLEncoder.encode(CampaignLogHelper.getCampaignParams(), "UTF-8"))
        } catch (e: UnsupportedEncodingException) {
            L.error(context, e.message, e)
        }
        // Bundle products write options through appendOptions, and other products through
        // appendOptionEntries.
        if (bundleProduct) {
            UrlParamsHandler.appendOptions(query, coupangSrl, optionSrl)
        } else {
            UrlParamsHandler.appendOptionEntries(query, coupangSrl, optionSrl)
        }
        try {
            UrlParamsHandler.appendQuery(query, searchKeyword)
        } catch (e: UnsupportedEncodingException) {
            L.error(context, e.message, e)
        }
        UrlParamsHandler.appendSearchId(query, searchId)
        UrlParamsHandler.appendProductId(query, productId)

        trackInfo?.apply {
            if (CollectionUtil.isMapNotEmpty(this)) {
                for (entry in this.entries) {
                    query.append(String.format("&%s=%s", entry.key.trackingName(), entry.value))
                }
            }
        }
        // Encoding the whole query lets it travel as the single value of targetUrl in getBuilder.
        return try {
            URLEncoder.encode(query.toString(), "UTF-8")
        } catch (e: UnsupportedEncodingException) {
            L.error(context, e.message, e)
            null
        }
    }

    override fun getBuilder(): StringBuilder? {
        // Starts from the web-auth parameter builder set to LOGIN_FALSE_ACCESS_TOKEN. If the
        // provider yields nothing, every append below is skipped and null is returned.
        val queryBuilder = provider.newUrlParamsBuilder(WebAuthUrlParamsBuilder::class.java)?.apply {
            setUrlType(WebAuthUrlParamsBuilder.WebAuthUrlType.LOGIN_FALSE_ACCESS_TOKEN)
        }?.builder

        if (StringUtil.isNotEmpty(funnelName)) {
            queryBuilder?.append("&funnelName=")
            queryBuilder?.append(funnelName)
        }
        queryBuilder?.append("&clickCode=")
        queryBuilder?.append(clickCode)
        try {
            UrlParamsHandler.appendQuery(queryBuilder, searchKeyword)
        } catch (e: UnsupportedEncodingException) {
            L.error(context, e.message, e)
        }
        // The return URL is a fixed app scheme, and the target comes from getTargetUrl, already
        // encoded.
        queryBuilder?.append("&rtnUrl=")
        queryBuilder?.append("exampleshop://purchaseComplete")
        queryBuilder?.append("&targetUrl=")
        queryBuilder?.append(targetUrl)
        UrlParamsHandler.appendSid(queryBuilder)
        return queryBuilder
    }

    /**
     * Returns null when buildTargetQuery fails, and returns the target unchanged when there is no
     * postfix.
     */
    override fun getTargetUrl(): String? {
        val target: String = buildTargetQuery() ?: return null
        return if (StringUtil.isNotEmpty(target) && StringUtil.isNotEmpty(targetUrlPostfix)) {
            try {
                // The target is decoded so that the postfix joins the plain query, and the result
                // is then encoded again.
                val query = StringBuilder(URLDecoder.decode(target, "UTF-8"))
                // A postfix "foo=1" becomes "...&foo=1", while "&foo=1" is added as it is.
                if (!targetUrlPostfix!!.startsWith("&")) {
                    query.append("&")
                }
                query.append(targetUrlPostfix)
                URLEncoder.encode(query.toString(), "UTF-8")
            } catch (e: UnsupportedEncodingException) {
                // If decoding or encoding fails, the target without the postfix is returned.
                L.d(TravelDaysCheckOutUrlParamsBuilderImpl::class.java.simpleName, e)
                target
            }
        } else {
            target
        }
    }

    override fun getUrl(): String {
        return if (targetUrlEnabled) {
            // Decodes the encoded target once to get a parseable URL.
            val uri = Uri.parse(URLDecoder.decode(targetUrl))
            val queryParamCondition = uri.queryParameterNames
            val builder = StringBuilder(uri.toString())

            // sid is added only when the target does not already carry one, so it is not
            // duplicated.
            if (queryParamCondition == null || !queryParamCondition.contains("sid"))
                UrlParamsHandler.appendSid(builder)
             builder.toString()
        } else {
            // Without target mode, the login parameter string from getBuilder is returned.
            builder.toString()
        }
    }

    /**
     * Only provider, context and network are kept.
     */
    override fun init(provider: UrlParamsBuilderProvider, urlBuilder: StringBuilder?, context: Context, deviceUser: DeviceUser, network: CoupangNetwork) {
        this.provider = provider
        this.context = context
        this.network = network
    }

    override fun setParams(checkOutUrlParamsDTO: CheckOutUrlParamsDTO?) {
        // A null DTO leaves all values from any earlier call in place.
        if (null != checkOutUrlParamsDTO) {
            this.funnelName = checkOutUrlParamsDTO.funnelName
            this.clickCode = checkOutUrlParamsDTO.clickCode
            this.searchKeyword = checkOutUrlParamsDTO.searchKeyword
            this.searchId = checkOutUrlParamsDTO.searchId
            this.productId = checkOutUrlParamsDTO.productId
            this.optionSrl = checkOutUrlParamsDTO.optionSrl
            this.coupangSrl = checkOutUrlParamsDTO.coupangSrl
            this.requestUrl = checkOutUrlParamsDTO.requestUrl
            this.vendorItemPackageId = checkOutUrlParamsDTO.vendorItemPackageId
            this.trackInfo = checkOutUrlParamsDTO.trackInfo
            // Because this stores the string form of isPreOrder, preOrder is set whenever a DTO is
            // given.
            this.preOrder = checkOutUrlParamsDTO.isPreOrder.toString()
            bundleProduct = checkOutUrlParamsDTO.isBundleProduct
            extraParams = checkOutUrlParamsDTO.getExtraParams()
            bundleOptions = checkOutUrlParamsDTO.bundleOptions
            relationKey = checkOutUrlParamsDTO.relationKey
        }
    }

    override fun setTargetUrlPostfix(postfix: String?) {
        targetUrlPostfix = postfix
    }

    override fun useTargetUrl(enabled: Boolean) {
        targetUrlEnabled = enabled
    }
}

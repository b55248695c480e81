/*
 * Builds checkout URLs from the values stored by setParams, after init has supplied the provider,
 * context and network. getTargetUrl assembles the direct-order URL and returns it URL-encoded.
 * getBuilder wraps that encoded target in a query started by a WebAuthUrlParamsBuilder when the
 * provider has one. getUrl picks the mode set by useTargetUrl: either the target URL itself,
 * decoded once and given a sid, or the wrapping query. The same flag decides whether campaign
 * params get an extra encoding inside the target.
 */
package com.telvilia.mobile.domain.checkout.util.url

import android.content.Context

import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.landing.scheme.getQueryParam
import com.telvilia.mobile.common.logger.util.CampaignLogProvider
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider
import com.telvilia.mobile.common.network.url.builder.UrlParamsHandler
import com.telvilia.mobile.common.util.AppVersionUtil
import com.telvilia.mobile.common.util.uri.UriProxy
import com.telvilia.mobile.domain.checkout.common.url.CheckOutUrlParamsBuilder
import com.telvilia.mobile.domain.checkout.common.url.CheckOutUrlParamsDTO
import com.telvilia.mobile.domain.legacy.common.TrackingKey
import com.telvilia.mobile.domain.webview.common.url.WebAuthUrlParamsBuilder
import com.telvilia.mobile.foundation.util.L

import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.net.URLEncoder

open class CheckOutUrlParamsBuilderImpl constructor(private val campaignLogProvider: CampaignLogProvider) : CheckOutUrlParamsBuilder {
    private lateinit var provider: UrlParamsBuilderProvider
    private var context: Context? = null
    private lateinit var network: CoupangNetwork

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
    private var extraParams: Map<String, String>? = null
    private var bundleOptions: String? = null
    private var relationKey:String? = null
    private var requestUrl: String? = null
    /**
     * Set by useTargetUrl. It switches getUrl between its two outputs and controls whether
     * getTargetUrl encodes the campaign params.
     */
    private var targetUrlEnabled = false

    override fun getBuilder(): StringBuilder {
        var builderImpl: WebAuthUrlParamsBuilder? = null
        // Falls back to an empty StringBuilder when the provider has no builder of this type, so
        // the resulting query then begins with '&'.
        val builder = provider.newUrlParamsBuilder(WebAuthUrlParamsBuilder::class.java)
        if (builder != null) {
            builder.setUrlType(WebAuthUrlParamsBuilder.WebAuthUrlType.LOGIN_FALSE_ACCESS_TOKEN)
            builderImpl = builder
        }
        val param: StringBuilder = builderImpl?.getBuilder() ?: StringBuilder()

        // funnelName is added only when non-empty, unlike clickCode just below, which is always
        // written.
        if (funnelName != null && funnelName!!.isNotEmpty()) {
            param.append("&").append("funnelName=").append(funnelName)
        }
        param.append("&").append("clickCode=").append(clickCode)
        try {
            UrlParamsHandler.appendQuery(param, searchKeyword)
        } catch (e: UnsupportedEncodingException) {
            L.error(context,e.message,e)
        }
        param.append("&").append("rtnUrl=").append("coupang://purchaseComplete")
        // targetUrl resolves to getTargetUrl(), so the whole direct-order URL is embedded here as
        // one already-encoded parameter value.
        param.append("&").append("targetUrl=").append(targetUrl)
        UrlParamsHandler.appendSid(param)
        return param
    }

    override fun getTargetUrl(): String? {
        val builder = StringBuilder()
        // A null requestUrl adds no base, leaving text that starts with '?isDirectOrder=Y'. An
        // empty one uses the default createCheckout.pang path on the purchase host. One starting
        // with http, which includes https, is taken whole. Anything else is treated as a path on
        // the purchase host.
        requestUrl?.also {
            when {
                it.isEmpty() -> {
                    builder.append(network.getCoupangUrl().getPurchaseDirectUrl())
                    builder.append("/m/createCheckout.pang")
                }
                it.startsWith("http") -> builder.append(it)
                else -> {
                    builder.append(network.getCoupangUrl().getPurchaseDirectUrl())
                    builder.append(it)
                }
            }
        }

        // appver is appended below only when the request URL lacks it, so this code never adds a
        // second appver.
        var isInnerRequestAppVer = !getQueryParam(builder.toString(), "appver").isNullOrEmpty()

        // For example, /m/a.pang?x=1 already holds '?', so '&' joins the new params, while
        // /m/a.pang gets '?'.
        val mark = if (builder.toString().contains("?")) "&" else "?"
        builder.append(mark)
        builder.append("isDirectOrder=Y&type=direct")
        if(!isInnerRequestAppVer) {
            builder.append("&appver=").append(AppVersionUtil.getAppVersion(context))
        }

        // Each optional field is added only when set. bundleProduct adds telco=true only when
        // true.
        if (!vendorItemPackageId.isNullOrEmpty()) {
            builder.append("&vendorItemPackageId=").append(vendorItemPackageId)
        }
        if(!preOrder.isNullOrEmpty()) {
            builder.append("&preOrder=").append(preOrder)
        }
        if (bundleProduct) {
            builder.append("&telco=").append(bundleProduct)
        }
        if (!bundleOptions.isNullOrEmpty()) {
            builder.append("&bundleItems=").append(bundleOptions)
        }

        if (!relationKey.isNullOrEmpty()) {
            builder.append("&relationKey=").append(relationKey)
        }

        // Extra params are appended raw, without encoding, in the map's key iteration order.
        extraParams?.also {
            if (it.isNotEmpty()) {
                it.keys.forEach { key ->
                    builder.append("&").append(key).append("=").append(it[key])
                }
            }
        }

        try {
            // With the target-URL mode, getUrl decodes the result once, so raw params end up as
            // plain query text. Otherwise they are encoded here and then encoded again by the
            // final encode below.
            if (targetUrlEnabled) {
                builder.append(campaignLogProvider.getCampaignParams2())
            } else {
                builder.append(URLEncoder.encode(campaignLogProvider.getCampaignParams2(), "UTF-8"))
            }
        } catch (e: UnsupportedEncodingException) {
            L.error(context,e.message,e)
        }
        // 상품 pdsrl 과 아이템 옵션 pdsrl을 수동으로 넣어 준다.
        if (bundleProduct) {
            UrlParamsHandler.appendOptions(builder, coupangSrl, optionSrl)
        } else {
            UrlParamsHandler.appendOptionEntries(builder, coupangSrl, optionSrl)
        }

        try {
            // The keyword goes into the target URL here and, separately, into the outer query
            // built in getBuilder.
            UrlParamsHandler.appendQuery(builder, searchKeyword)
        } catch (e: UnsupportedEncodingException) {
            L.error(context,e.message,e)
        }
        UrlParamsHandler.appendSearchId(builder, searchId)
        UrlParamsHandler.appendProductId(builder, productId)

        // Each tracking entry is appended as &name=value through String.format, without encoding.
        // A null value is written as the text null.
        if (trackInfo != null && trackInfo!!.isNotEmpty()) {
            trackInfo!!.entries.forEach {
                builder.append(String.format("&%s=%s", it.key.trackingName(), it.value))
            }
        }

        var targetUrl:String? = null
        try {
            // Encoding the whole string turns it into a single query value. The JVM always
            // supports UTF-8, so the null return on the catch path is not expected in practice.
            targetUrl = URLEncoder.encode(builder.toString(), "UTF-8")
        } catch (e: UnsupportedEncodingException) {
            L.error(context,e.message,e)
        }
        return targetUrl
    }

    override fun getUrl(): String? {
        return if (targetUrlEnabled) {
            // Undoes the encoding from getTargetUrl once to get a plain URL. sid is appended only
            // when the URL has no sid query parameter yet.
            val proxy:UriProxy = UriProxy.parse((URLDecoder.decode(getTargetUrl())))
            val queryNames = proxy.queryParameterNames
            val builder = StringBuilder(proxy.toString())
            if (queryNames.isNullOrEmpty() || !queryNames.contains("sid")) {
                UrlParamsHandler.appendSid(builder)
            }
            builder.toString()
        }  else {
            getBuilder().toString()
        }
    }

    /**
     * Must run before getBuilder, getTargetUrl or getUrl, because provider and network are
     * lateinit and would throw if read unset. Only provider, context and network are kept.
     */
    override fun init(
        provider: UrlParamsBuilderProvider,
        builder: StringBuilder?,
        context: Context,
        deviceUser: DeviceUser,
        network: CoupangNetwork
    ) {
        this.provider = provider
        this.context = context
        this.network = network
    }

    override fun setParams(params: CheckOutUrlParamsDTO?) {
        // A null DTO leaves every field as it was. A non-null one overwrites all the URL param
        // fields, nulls included, so nothing carries over from an earlier call. targetUrlEnabled
        // is not touched.
        params?.also {
            funnelName = it.funnelName
            clickCode = it.clickCode
            searchKeyword = it.searchKeyword
            searchId = it.searchId
            productId = it.productId
            optionSrl = it.optionSrl
            coupangSrl = it.coupangSrl
            requestUrl = it.requestUrl
            vendorItemPackageId = it.vendorItemPackageId
            trackInfo = it.trackInfo
            // Stored as the toString() of isPreOrder. getTargetUrl appends it whenever that text
            // is not empty.
            preOrder = it.isPreOrder.toString()
            bundleProduct = it.isBundleProduct
            extraParams = it.extraParams
            bundleOptions = it.bundleOptions
            relationKey = it.relationKey
        }
    }

    override fun useTargetUrl(use: Boolean) {
        targetUrlEnabled = use
    }
}

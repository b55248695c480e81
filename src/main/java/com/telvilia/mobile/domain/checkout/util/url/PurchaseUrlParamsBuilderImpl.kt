/*
 * Builds the URL that returns from purchase to the app. setType prepares a cart target URL, and
 * getBuilder appends rtnUrl and targetUrl params to the builder passed to init. init must run
 * before setType, because setType reads the lateinit network. The builder is held across calls, so
 * appended params accumulate on it.
 */
package com.telvilia.mobile.domain.checkout.util.url

import android.content.Context

import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.logger.util.CampaignLogProvider
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider
import com.telvilia.mobile.common.util.AppVersionUtil
import com.telvilia.mobile.domain.checkout.common.url.PurchaseUrlParamsBuilder
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.UrlUtil

import java.net.URLEncoder

class PurchaseUrlParamsBuilderImpl constructor(private val campaignLogProvider: CampaignLogProvider) : PurchaseUrlParamsBuilder {
    /**
     * Holds the query text. getBuilder replaces it with a fresh builder when it is null or empty
     * and keeps the result for the next call.
     */
    private var builder: StringBuilder? = null
    private var context: Context? = null
    private lateinit var network: CoupangNetwork
    private var targetUrl: String? = null

    override fun getBuilder(): StringBuilder? {
        var current = builder
        // Each call appends another rtnUrl/targetUrl pair to the held builder and stores the
        // result.
        if (current == null || current.isEmpty()) {
            current = StringBuilder()
        }
        current.apply {
            // the separator is taken from the builder held before this call
            append(String.format("%srtnUrl=%s", UrlUtil.getQuerySeparator(this@PurchaseUrlParamsBuilderImpl.builder.toString()), "coupang://purchaseComplete"))
            // targetUrl is appended as setType left it, with no further encoding. When it is
            // unset, the param value stays empty.
            append("&targetUrl=")
            if (!targetUrl.isNullOrEmpty()) {
                append(targetUrl)
            }
        }
        builder = current
        return current
    }

    override fun getUrl(): String? {
        return getBuilder().toString()
    }

    override fun init(
        provider: UrlParamsBuilderProvider,
        builder: StringBuilder?,
        context: Context,
        deviceUser: DeviceUser,
        network: CoupangNetwork
    ) {
        this.builder = builder
        this.context = context
        this.network = network
    }

    override fun setType(type: PurchaseUrlParamsBuilder.TargetUrlType?) {
        // A null type keeps any earlier targetUrl.
        if (type == null) {
            return
        }
        val targetUrl = network.getCoupangUrl().getCartUrl()

        val builder = StringBuilder(targetUrl)
        // CART_VIEW adds only appver. CART_VIEW_WITH_CAMPAIGN also appends the encoded campaign
        // params right after the version. Any other type leaves the bare cart URL.
        if (type == PurchaseUrlParamsBuilder.TargetUrlType.CART_VIEW) {
            builder.append("?appver=").append(AppVersionUtil.getAppVersion(context))
        } else if (type == PurchaseUrlParamsBuilder.TargetUrlType.CART_VIEW_WITH_CAMPAIGN) {
            try {
                builder.append("?appver=").append(AppVersionUtil.getAppVersion(context))
                        .append(URLEncoder.encode(campaignLogProvider.getCampaignParams2(), "UTF-8"))
            } catch (e: Exception) {
                // On failure, the builder keeps whatever was appended before the exception, and
                // that partial URL is still stored as targetUrl.
                L.error(context,e.message, e)
            }

        }
        this.targetUrl = builder.toString()
    }
}

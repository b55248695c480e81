/*
 * Builds the share link for a product-list page from the host's share product URL, adding one path
 * segment and a pageKey query parameter. The segment and parameter come from the first identifier
 * that StringUtil.t accepts, checked in the order promotion, campaign, component. Callers set the
 * mutable properties and then call getUrl, which rebuilds the URL from them on each call. init
 * does nothing, so no setup call is needed first.
 */
package com.telvilia.mobile.domain.share.url

import android.content.Context
import android.net.Uri
import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.common.network.dto.HostUrlsProvider
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider
import com.telvilia.mobile.domain.share.common.url.PlpSharePageUrlParamsBuilder
import com.telvilia.mobile.foundation.util.StringUtil

public class PlpSharePageUrlParamsBuilderImpl(
    private val hostUrlsProvider: HostUrlsProvider
) : PlpSharePageUrlParamsBuilder {
    private val pageKeyParam: String = "pageKey"
    public override var campaignId: String? = null
    public override var componentId: String? = null
    public override var promotionId: String? = null
    public override var title: String? = null

    public override fun getBuilder(): StringBuilder {
        // appendEncodedPath adds its segment as given, while appendQueryParameter encodes the
        // value. If no identifier passes, the base share URL is returned with nothing added.
        val builder = Uri.parse(hostUrlsProvider.hostUrls.shareProductUrl).buildUpon()

        // promotion first, then campaign, then component
        if (StringUtil.t(promotionId)) {
            builder.appendEncodedPath("re/SHAREPROMONUL")
            builder.appendQueryParameter(pageKeyParam, promotionId)
        } else if (StringUtil.t(campaignId)) {
            builder.appendEncodedPath("re/SHARECAMPNUL")
            builder.appendQueryParameter(pageKeyParam, campaignId)
        } else if (StringUtil.t(componentId)) {
            builder.appendEncodedPath("re/SHAREPLPNUL")
            builder.appendQueryParameter(pageKeyParam, componentId)
            // Only the component branch adds a title, so promotion and campaign links never carry
            // one even when title is set.
            builder.appendQueryParameter("title", title)
        }

        // A new StringBuilder is returned, so a caller's edits to it do not affect later calls.
        return StringBuilder(builder.toString())
    }

    public override fun getUrl(): String {
        return getBuilder().toString()
    }

    public override fun init(
        provider: UrlParamsBuilderProvider,
        builder: StringBuilder?,
        context: Context,
        deviceUser: DeviceUser,
        network: CoupangNetwork
    ) {
    }
}

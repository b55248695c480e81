/*
 * Builds the cart page URL from the network object's base URL, followed by an appver query
 * parameter holding the app version name and then the campaign parameters. init must run first,
 * because the stored context is what the version lookup and the error logger receive.
 */
package com.telvilia.mobile.domain.cart.util

import android.content.Context

import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.logger.util.CampaignLogProvider
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider
import com.telvilia.mobile.common.network.url.builder.UrlParamsHandler
import com.telvilia.mobile.domain.cart.common.url.CartUrlParamsBuilder
import com.telvilia.mobile.foundation.util.L

class CartUrlParamsBuilderImpl(
    private val campaignLogProvider: CampaignLogProvider,
    private val appInfoUtilProvider: AppInfoUtilProvider,
    private val coupangNetwork: CoupangNetwork
) : CartUrlParamsBuilder {

    /**
     * Rebuilds the whole URL on every call, so each call reflects the current version and campaign
     * values.
     */
    override fun getUrl(): String = getBuilder().toString()

    /**
     * Null until init is called; written only by init and read by getBuilder.
     */
    private var context: Context? = null

    override fun init(
        provider: UrlParamsBuilderProvider,
        builder: StringBuilder?,
        context: Context,
        deviceUser: DeviceUser,
        network: CoupangNetwork
    ) {
        this.context = context
    }

    override fun getBuilder(): StringBuilder {
        val builder = UrlParamsHandler.getCartUrlStringBuilder(coupangNetwork)

        // Both values are fetched before anything is appended, so if a lookup throws, the builder
        // comes back holding only the base URL.
        try {
            val appVerName = appInfoUtilProvider.getVersionName(context)
            val campaignParam = campaignLogProvider.getCampaignParams2()

            builder.apply {
                append("?appver=")
                append(appVerName)
                append(campaignParam)
            }
        } catch (e: Exception) {
            L.error(context, e.message, e)
        }

        return builder
    }
}

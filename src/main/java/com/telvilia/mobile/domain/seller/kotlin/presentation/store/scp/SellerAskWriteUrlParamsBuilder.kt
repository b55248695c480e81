/*
 * Produces an inquiry path by putting productId and vendorItemId into a fixed template. For
 * example, productId "10" and vendorItemId "20" give "/v3/products/10/vendor-items/20/inquiries".
 * init ignores its arguments, and getUrl returns the same path that getBuilder builds.
 */
package com.telvilia.mobile.domain.seller.kotlin.presentation.store.scp

import android.content.Context
import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilder
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider

class SellerAskWriteUrlParamsBuilder : UrlParamsBuilder {

    private var vendorItemId: String? = null
    private var productId: String? = null

    override fun init(provider: UrlParamsBuilderProvider, builder: StringBuilder?, context: Context, deviceUser: DeviceUser, network: CoupangNetwork) {
    }

    override fun getBuilder(): StringBuilder {
        // The values are inserted as they are, with no encoding step.
        return StringBuilder().append("/v3/products/$productId/vendor-items/$vendorItemId/inquiries")
    }

    override fun getUrl(): String {
        return getBuilder().toString()
    }
}

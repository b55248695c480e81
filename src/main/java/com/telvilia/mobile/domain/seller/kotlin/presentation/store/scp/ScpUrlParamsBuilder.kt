/*
 * Builds a filter query string from four fields. Each value is URL-encoded, passed through
 * emptyIfBlank, and written as KEY:value. The pairs are joined with "|" and end in "|@VENDOR". For
 * example, F, S, V1 and P2 give
 * "?filter=FILTER_KEY:F|SORT_KEY:S|VENDOR_ID:V1|OUTBOUND_SHIPPING_PLACE_ID:P2|@VENDOR". getUrl and
 * getBuilder rebuild the string from the current fields on every call.
 */
package com.telvilia.mobile.domain.seller.kotlin.presentation.store.scp

import android.content.Context
import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.common.network.url.UrlUtils
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilder
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider
import com.telvilia.mobile.foundation.util.StringUtil

class ScpUrlParamsBuilder : UrlParamsBuilder {

    private var filterKey: String? = null
    private var sortKey: String? = null
    private var vendorId: String? = null
    private var outboundShippingPlaceId: String? = null

    private fun buildFilterQuery(): String {
        return "?filter=FILTER_KEY:${StringUtil.emptyIfBlank(UrlUtils.encodeUrlValue(filterKey))}" +
                "|SORT_KEY:${StringUtil.emptyIfBlank(UrlUtils.encodeUrlValue(sortKey))}" +
                "|VENDOR_ID:${StringUtil.emptyIfBlank(UrlUtils.encodeUrlValue(vendorId))}" +
                "|OUTBOUND_SHIPPING_PLACE_ID:${StringUtil.emptyIfBlank(UrlUtils.encodeUrlValue(outboundShippingPlaceId))}" +
                "|@VENDOR"
    }

    /**
     * The arguments are not used; output depends only on the fields.
     */
    override fun init(provider: UrlParamsBuilderProvider, builder: StringBuilder?, context: Context, deviceUser: DeviceUser, network: CoupangNetwork) {
    }

    override fun getBuilder(): StringBuilder {
        // A new builder on every call, so setter changes show up in the next result.
        return StringBuilder().append(buildFilterQuery())
    }

    override fun getUrl(): String {
        return getBuilder().toString()
    }

    fun setOutboundShippingPlaceId(outboundShippingPlaceId: String?) {
        this.outboundShippingPlaceId = outboundShippingPlaceId
    }

    fun setVendorId(vendorId: String?) {
        this.vendorId = vendorId
    }
}

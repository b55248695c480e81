/*
 * Turns affiliate marketing inputs into POST requests that expect a JsonAffiliateMarketingVO. Both
 * overloads collect their parameters into an insertion-ordered map and pass it, with the
 * interceptor, to the network's post builder.
 */
package com.telvilia.mobile.domain.share.model

import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.share.common.dto.JsonAffiliateMarketingVO
import com.telvilia.mobile.domain.share.common.model.AffiliateMarketingRequestBuilder
import com.telvilia.mobile.network.core.IRequest
import com.telvilia.mobile.network.core.callback.Interceptor

import java.util.LinkedHashMap

class NetworkAffiliateMarketingRequestBuilder(private val network: CoupangNetwork) : AffiliateMarketingRequestBuilder {

    override fun build(url: String, productId: Long, itemId: Long, vendorItemId: Long, finalPrice: Double, categoryId: Long, bypass: String, style: String?, interceptor: Interceptor): IRequest<JsonAffiliateMarketingVO> {
        // LinkedHashMap keeps the parameters in insertion order, with productId first and bypass
        // or style last.
        val requestMap = LinkedHashMap<String, String>()
        requestMap["productId"] = productId.toString()
        requestMap["itemId"] = itemId.toString()
        requestMap["vendorItemId"] = vendorItemId.toString()
        // Uses the Double.toString form, so 9900.0 becomes "9900.0" and not "9900".
        requestMap["finalPrice"] = finalPrice.toString()
        requestMap["categoryId"] = categoryId.toString()
        requestMap["bypass"] = bypass
        // style is sent only when it is non-null; otherwise no key is added.
        if (style != null) {
            requestMap["style"] = style
        }

        return network.post<JsonAffiliateMarketingVO>(url, JsonAffiliateMarketingVO::class.java)
                .r(requestMap)
                .c(interceptor)
                .j()
    }


    override fun build(url: String, map: Map<String, String>?, style: String?, interceptor: Interceptor): IRequest<JsonAffiliateMarketingVO> {
        val requestMap = LinkedHashMap<String, String>()
        // A null map adds no caller parameters; otherwise entries are copied in the map's
        // iteration order.
        if (map != null) {
            for ((key, value) in map) {
                requestMap[key] = value ?: ""
            }
        }
        // Because this is written after the copy, it replaces any caller entry that has the same
        // key.
        if (style != null) {
            requestMap["title"] = style!!
        }

        return network.post(url, JsonAffiliateMarketingVO::class.java)
                .r(requestMap)
                .c(interceptor)
                .j()
    }

}

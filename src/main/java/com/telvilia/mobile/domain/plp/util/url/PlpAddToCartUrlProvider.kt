/*
 * Supplies the add-to-cart request path and form entries for a listing item. provide builds the
 * path from a Param id, and buildAddCartParams builds the body fields.
 */
package com.telvilia.mobile.domain.plp.util.url

import com.telvilia.mobile.common.network.url.UrlParams

class PlpAddToCartUrlProvider : IPlpAddToCartUrlProvider {
    override fun buildAddCartParams(
        sid: String,
        id: String,
        vendorItemId: String,
        referrer: String,
        type: String,
        optionNumber: Int,
        validations: String?
    ): List<Map.Entry<String, String>> {
        // options joins the vendor item id and option number with a colon; for example, "777" and
        // 2 give "777:2".
        return mapOf(
            "sid" to sid,
            "coupangSrl" to id,
            "type" to type,
            "options" to String.format("%s:%s", vendorItemId, optionNumber),
            "referrer" to referrer
        )
            .toMutableMap()
            .apply {
                // validations is added only when it is non-null, so the result has five or six
                // entries.
                validations?.let {
                    put("validations", it)
                }
            }
            .entries.toList()
    }

    override fun provide(params: UrlParams?): String {
        // A null or non-Param argument yields an empty path.
        return when(params) {
            is Param -> String.format("/v3/cart/products/%s/add", params.id)
            else -> ""
        }
    }

    data class Param(
        val id: String?
    ) : UrlParams
}

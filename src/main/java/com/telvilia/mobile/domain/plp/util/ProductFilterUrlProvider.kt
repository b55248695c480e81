/*
 * Turns a Param into a filter URL by appending "&version=V2" and replacing {componentId} with id,
 * or with nothing when id is null; a non-Param or an empty url gives "".
 */
package com.telvilia.mobile.domain.plp.util

import com.telvilia.mobile.common.network.url.UrlParams

class ProductFilterUrlProvider: IProductFilterUrlProvider {

    override fun provide(params: UrlParams?): String = (params as? Param)?.run {
            url.isNotEmpty().takeIf { it }?.let {
                this
            }?.run {
                "$url&version=V2".replace("{componentId}", id ?: "")
            }
        } ?: ""

    data class Param(val url: String, val id: String?) : UrlParams
}

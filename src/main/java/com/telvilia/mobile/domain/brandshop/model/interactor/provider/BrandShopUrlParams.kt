/*
 * Carries the inputs for building a brand shop request URL. brandShopPageType chooses the builder
 * in BrandShopUrlProviderImpl, every other field defaults to null, and isNextLoad defaults to
 * false.
 */
package com.telvilia.mobile.domain.brandshop.model.interactor.provider

import com.telvilia.mobile.common.network.url.UrlParams
import com.telvilia.mobile.domain.brandshop.model.enums.BrandShopPageType

data class BrandShopUrlParams(
    val brandShopPageType: BrandShopPageType,
    val nextPageKey: String? = null,
    val targetFilter: String? = null,
    val fallbackKeyword: String? = null,
    val searchKeyword: String? = null,
    val isNextLoad: Boolean? = false,
    val codeId: String? = null,
    val type: String? = null,
    val sortType: String? = null,
    val componentId: String? = null,
    val previewChecked: String? = null,
) : UrlParams

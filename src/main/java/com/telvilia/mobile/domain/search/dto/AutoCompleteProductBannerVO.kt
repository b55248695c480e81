/*
 * Wraps a ProductBannerEntity as an autocomplete entry whose type is always BANNER_DELIVERY_PDD.
 */
package com.telvilia.mobile.domain.search.dto

import com.telvilia.mobile.common.dto.search.enums.AutoComplete
import com.telvilia.mobile.common.dto.widget.ProductBannerEntity
import com.telvilia.mobile.domain.search.common.dto.AutoCompleteVO

class AutoCompleteProductBannerVO(
        val banner: ProductBannerEntity
) : AutoCompleteVO(AutoComplete.Type.BANNER_DELIVERY_PDD)

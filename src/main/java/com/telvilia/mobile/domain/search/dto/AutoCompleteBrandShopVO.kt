/*
 * Carries the list of brand shops shown as one autocomplete entry.
 */
package com.telvilia.mobile.domain.search.dto

import com.telvilia.mobile.common.dto.product.BrandShopInfoVO
import com.telvilia.mobile.domain.search.common.dto.AutoCompleteVO

data class AutoCompleteBrandShopVO(
    val brandShops: List<BrandShopInfoVO>
) : AutoCompleteVO()

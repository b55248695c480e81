/*
 * Autocomplete entry with an optional title, a past-viewed products entity and a list of common
 * entities; every field defaults to null.
 */
package com.telvilia.mobile.domain.search.data.datasource.pickwhereyouleft

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.domain.search.common.dto.AutoCompleteVO
import com.telvilia.mobile.domain.search.common.dto.PastViewedProductsEntity

data class PickUpWhereYouLeftData(
    val title: String? = null,
    val browsedProducts: PastViewedProductsEntity? = null,
    val entityList: List<CommonListEntity>? = null
) : AutoCompleteVO()

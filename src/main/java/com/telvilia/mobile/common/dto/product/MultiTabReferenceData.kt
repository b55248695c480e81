/*
 * Pairs a tab index with that tab's product list data.
 */
package com.telvilia.mobile.common.dto.product

import com.telvilia.mobile.foundation.dto.VO

data class MultiTabReferenceData(
    val tabIndex: Int,
    val productListData: ProductListDataVO
) : VO

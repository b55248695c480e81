/*
 * Identifies one wish entry to delete by its type and four numeric ids, along with an optional
 * source type, header view and fill tab.
 */
package com.telvilia.mobile.domain.wish.common.dto

import com.telvilia.front.datamodel.common.definition.rds.units.FillTabVO
import com.telvilia.mobile.common.dto.HeaderViewVO
import com.telvilia.mobile.foundation.dto.VO

data class WishDeleteItemVO(
    val type : WishProductType? = null,

    val packageId : Long = 0,
    val productId : Long = 0,
    val itemId : Long = 0,
    val vendorItemId : Long = 0,

    val sourceType : String? = null,

    val headerView: @JvmSuppressWildcards HeaderViewVO? = null,
    val fillTab :FillTabVO? = null,
) : VO

/*
 * Pairs optional row and column ProductItemDividerVO settings, each null by default.
 */
package com.telvilia.mobile.common.dto

import com.telvilia.mobile.foundation.dto.VO

data class ProductItemDividerConfigVO(
    val rowDivider: ProductItemDividerVO? = null,
    val columnDivider: ProductItemDividerVO? = null
) : VO

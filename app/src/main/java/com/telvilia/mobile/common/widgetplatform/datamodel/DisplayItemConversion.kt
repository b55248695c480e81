package com.telvilia.mobile.common.widgetplatform.datamodel

import com.telvilia.mobile.common.dto.product.DisplayItemVO

/**
 * Only displayItemList can be null. displayItemsForFillTab is never null and defaults to empty.
 */
data class DisplayItemConversion(val displayItemList: List<DisplayItemVO>? = null, val displayItemsForFillTab: List<List<DisplayItemVO>> = emptyList())

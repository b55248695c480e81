/*
 * Holds the text and items for a merged-order bottom sheet; each field defaults to null, so any
 * subset can be supplied.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

data class MergedOrderBottomSheetInfo(
    val title: List<TextAttributeVO>? = null,
    val subTitle: List<TextAttributeVO>? = null,
    val positiveText : String? = null,
    val negativeText : String? = null,
    val itemInfos : List<OrderedItemInfo>? = null,
) : VO

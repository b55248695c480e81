/*
 * Holds the content of a cart discount bottom sheet: an entity list, the bottom info background
 * and rich text, and whether tapping the positive button closes the sheet.
 */
package com.telvilia.mobile.domain.cart.common.bottomsheet

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.units.BottomSheetContainerVO
import com.telvilia.mobile.foundation.dto.VO

data class CartWowDiscountBottomSheetVO(
    val entityList: List<CartWowDiscountInfoEntity>? = null,
    val bottomInfoBackground: String? = null,
    val bottomInfoText: List<RichTextItemVO<*>>? = null,
    val closingOnClickPositiveButton: Boolean = false
) : BottomSheetContainerVO(), VO

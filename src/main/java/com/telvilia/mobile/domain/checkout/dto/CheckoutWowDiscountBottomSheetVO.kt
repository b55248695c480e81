/*
 * Bottom sheet content: a list of discount entries above a footer with its own background colour
 * and rich text.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.units.BottomSheetContainerVO
import com.telvilia.mobile.foundation.dto.VO

data class CheckoutWowDiscountBottomSheetVO(
    val entityList: List<CheckoutWowDiscountInfo>? = null,
    val bottomInfoBackground: String? = null,
    val bottomInfoText: List<RichTextItemVO<*>>? = null
) : BottomSheetContainerVO(), VO

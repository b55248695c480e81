/*
 * Wraps an optional BottomSheetContentsVO in a type that is both a BottomSheetContainerVO and a
 * VO.
 */
package com.telvilia.mobile.common.dto.product

import com.telvilia.front.datamodel.common.definition.rds.units.BottomSheetContainerVO
import com.telvilia.mobile.foundation.dto.VO

data class BottomSheetVO(
    val contents : BottomSheetContentsVO? = null
): BottomSheetContainerVO(), VO

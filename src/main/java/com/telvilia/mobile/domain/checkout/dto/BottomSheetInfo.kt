/*
 * Bundles a bottom sheet's optional content items and container settings with separate logging for
 * dismissing the sheet and for pressing its close button.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.front.datamodel.common.definition.rds.units.BottomSheetContainerVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO

data class BottomSheetInfo(
    val content: List<Data>? = null,
    val bottomSheetContainer: BottomSheetContainerVO? = null,
    val dismissLogging: LoggingVO? = null,
    val closeButtonLogging: LoggingVO? = null,
) : VO {
}

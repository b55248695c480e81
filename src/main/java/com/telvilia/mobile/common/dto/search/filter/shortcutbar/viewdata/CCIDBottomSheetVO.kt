/*
 * Holds a bottom sheet's optional rich-text description and its chip list, both null by default.
 */
package com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.units.BottomSheetContainerVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * Extends the bottom-sheet container base, so it can go wherever that type is expected.
 */
data class CCIDBottomSheetVO(
    val description: List<RichTextItemVO<*>>? = null,
    val ccidChips: List<CCIDChipInfoVO>? = null
) : BottomSheetContainerVO(), VO

/*
 * Holds the LoggingVO from the last load so that later click logs can reuse it.
 */
package com.telvilia.mobile.commonui.fragment.collapsiblebottomsheet

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO

internal data class CollapsibleBottomSheetModelState(
    val logging: LoggingVO? = null
) : VO

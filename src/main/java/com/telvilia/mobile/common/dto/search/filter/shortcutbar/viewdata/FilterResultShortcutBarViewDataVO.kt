/*
 * Carries the required, non-null logging data tied to opening the bottom sheet.
 */
package com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO

data class FilterResultShortcutBarViewDataVO(
        val loggingWhenBottomSheetOpen: LoggingVO
): VO

/*
 * Holds header settings: exposure count and strategy, close button, status bar content, border and
 * visible domains, all nullable; domains form a Set, so duplicates collapse.
 */
package com.telvilia.mobile.commonui.promotionheader.dto

import com.telvilia.mobile.common.dto.widget.BorderVO
import com.telvilia.mobile.common.exposurestrategy.ExposureStrategyVO
import com.telvilia.mobile.foundation.dto.VO

data class PromotionHeaderMetaVO constructor(
    val exposureCount: Int?,
    val closeButton: CloseButtonVO?,
    val statusBarContent: StatusBarContentVO?,
    val entityBorder: BorderVO?,
    val visibleDomains: Set<String>?,
    val exposureStrategy: ExposureStrategyVO?
) : VO

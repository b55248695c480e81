/*
 * Bundles a page title with optional fit, chart, measuring-guide, model-size and logging sections;
 * every field defaults to null, so any section may be missing.
 */
package com.telvilia.mobile.domain.sdp.business.fashionsize.dto

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

data class SizeDetailVO(
    val pageTitle: String? = null,
    val fitGuide: FitGuide? = null,
    val sizeChart: SizeChart? = null,
    val sizeMeasureGuide: SizeMeasureGuide? = null,
    val modelSizeDetail: ModelSizeDetail? = null,
    val logging: LoggingVO? = null
): VO, Serializable

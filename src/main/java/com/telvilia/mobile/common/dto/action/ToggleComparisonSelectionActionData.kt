/*
 * Payload for toggling a comparison selection: image URL, category id, vendor item id and logging
 * data, each defaulting to null.
 */
package com.telvilia.mobile.common.dto.action

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

data class ToggleComparisonSelectionActionData(
    val imageUrl: String? = null,
    val kanCategoryId: Long? = null,
    val vendorItemId: String? = null,
    val logging: LoggingVO? = null,
) : VO, Serializable

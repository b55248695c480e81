/*
 * Describes one cart item in a preview, identified by cartItemId, with a thumbnail, a tooltip,
 * logging data and nullable flags.
 */
package com.telvilia.mobile.domain.cart.dto

import com.telvilia.front.datamodel.common.definition.rds.elements.ImageVO
import com.telvilia.mobile.common.dto.TooltipNudgeDataVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO

data class FreshPreviewItemVO(
    val thumbnailImageUrl: ImageVO? = null,
    val cartItemId: Long = 0,
    val logging: LoggingVO? = null,
    var isChecked: Boolean? = false,
    val tooltip: TooltipNudgeDataVO? = null,
    val oos: Boolean? = false
) : VO

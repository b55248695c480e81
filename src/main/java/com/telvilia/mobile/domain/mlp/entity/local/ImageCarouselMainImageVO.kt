/*
 * Describes the main carousel image with the same image, overlay color, action and logging fields
 * as ImageCarouselAdditionalImageVO.
 */
package com.telvilia.mobile.domain.mlp.entity.local

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * It adds qatcEnabled, which defaults to false rather than null, so it is null only when passed
 * explicitly.
 */
data class ImageCarouselMainImageVO(
    val image: ImageVO? = null,
    val qatcEnabled: Boolean? = false,
    val overlayColor: String? = null,
    val action: ActionVO<*>? = null,
    val logging: LoggingVO? = null,
) : VO

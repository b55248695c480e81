/*
 * Describes one additional carousel image with its image, an overlay color string, an action of
 * any type and logging data, all defaulting to null.
 */
package com.telvilia.mobile.domain.mlp.entity.local

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.foundation.dto.VO

data class ImageCarouselAdditionalImageVO(
    val image: ImageVO? = null,
    val overlayColor: String? = null,
    val action: ActionVO<*>? = null,
    val logging: LoggingVO? = null,
) : VO

/*
 * Groups recommended carousel items with a set-level action and logging; a null items list is
 * distinct from an empty one.
 */
package com.telvilia.mobile.domain.mlp.entity.local

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO

data class ImageCarouselRecommendSetVO(
    val items: List<ImageCarouselRecommendItemVO>? = null,

    val action: ActionVO<*>? = null,
    val logging: LoggingVO? = null
) : VO

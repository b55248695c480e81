/*
 * Describes a similar-item recommendation widget as nullable parts: a header, an image, four
 * abstract text slots, a general action, a quick-action payload and logging data.
 */
package com.telvilia.mobile.common.dto.cart

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.rds.elements.ImageVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RdsTextViewVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

/**
 * The action field uses a star projection, so it accepts an ActionVO of any data type, while
 * qatcAction nests the Serializable QATC object.
 */
data class SimilarItemRecommendationWidgetVO(
    val header: RdsTextViewVO? = null,
    val imageInfo: ImageVO? = null,
    val abstractOne: RdsTextViewVO? = null,
    val abstractTwo: RdsTextViewVO? = null,
    val abstractThree: RdsTextViewVO? = null,
    val abstractFour: RdsTextViewVO? = null,

    val action: ActionVO<*>? = null,

    val qatcAction: SimilarItemRecommendationWidgetQATCVO? = null,
    val logging: LoggingVO? = null,
) : VO, Serializable

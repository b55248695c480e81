package com.telvilia.front.datamodel.common.definition.rds.parts

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.rds.misc.ComponentVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import java.io.Serializable

/**
 * 별점 (테마 지원)
 *
 * @property action 액션
 * @property logging 로깅
 */
open class StarRatingVO(
    var component: ComponentVO? = null,
    var rating: Float = -1.0f,
    var endText: String? = null,
    var endTextExpression: List<RichTextItemVO<*>>? = null,
    var action: ActionVO<*>? = null,
    var logging: Any? = null,
    var theme: String? = null,
    var starSize: Float = 0f,
    var isFontScale: Boolean = false,
    var isFlexible: Boolean = false
) : Serializable

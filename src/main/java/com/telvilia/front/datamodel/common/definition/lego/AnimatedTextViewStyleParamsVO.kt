package com.telvilia.front.datamodel.common.definition.lego

import com.telvilia.front.datamodel.common.definition.rds.misc.BackgroundVO
import com.telvilia.front.datamodel.common.definition.rds.misc.CornerRadiiVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RippleVO
import java.io.Serializable

/**
 * AnimatedTextView 기반 스타일 정의 정보를 표현하는 오브젝트다.
 */
class AnimatedTextViewStyleParamsVO(
    var backgroundColor: String? = null,
    var borderColor: String? = null,
    var borderWidth: Int = -1,
    var cornerRadius: Int = -1,
    var cornerRadii: CornerRadiiVO? = null,
    background: BackgroundVO? = null,
    alpha: Float = 1f,
    ripple: RippleVO? = null
) : LegoStyleParamsVO(background, alpha, ripple), Serializable

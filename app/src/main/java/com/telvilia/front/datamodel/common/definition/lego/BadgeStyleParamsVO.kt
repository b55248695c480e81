package com.telvilia.front.datamodel.common.definition.lego

import com.telvilia.front.datamodel.common.definition.rds.misc.BackgroundVO
import com.telvilia.front.datamodel.common.definition.rds.misc.ComponentVO
import com.telvilia.front.datamodel.common.definition.rds.misc.PaddingVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RippleVO
import java.io.Serializable

/**
 * BadgeView 기반 스타일 정의 정보를 표현하는 오브젝트다.
 */
class BadgeStyleParamsVO(
    var component: ComponentVO? = null,
    var appearance: String? = null,
    var ratio: String? = null,
    var backgroundColor: String? = null,
    var borderColor: String? = null,
    var borderWidth: Int = -1,
    var cornerRadius: Int = -1,
    var padding: PaddingVO? = null,
    var minWidth: Float = -1.0f,
    var theme: String? = null,
    background: BackgroundVO? = null,
    alpha: Float = 1f,
    ripple: RippleVO? = null
) : LegoStyleParamsVO(background, alpha, ripple), Serializable

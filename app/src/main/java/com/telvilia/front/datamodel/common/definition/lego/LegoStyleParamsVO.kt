package com.telvilia.front.datamodel.common.definition.lego

import com.telvilia.front.datamodel.common.definition.rds.misc.BackgroundVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RippleVO

import java.io.Serializable

/**
 * Lego개별 조각의 스타일 정보를 표현하기 위한 객체입니다.
 *
 */
open class LegoStyleParamsVO(
    var background: BackgroundVO? = null,

    // alpha
    var alpha: Float = 1.0f,
    
    var ripple: RippleVO? = null

) : Serializable

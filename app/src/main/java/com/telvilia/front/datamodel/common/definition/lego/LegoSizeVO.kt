package com.telvilia.front.datamodel.common.definition.lego

import java.io.Serializable

/**
 * LegoSizeVO - 레고 조각 레이아웃의 크기 표현을 위한 정보 VO 입니다.
 */
open class LegoSizeVO(
    var width: Float = -1.0f,
    var height: Float = -1.0f,
    var minWidth: Float = -1.0f,
    var maxWidth: Float = -1.0f
) : Serializable

package com.telvilia.front.datamodel.common.definition.lego

import java.io.Serializable

/**
 * Rect는 margin, padding등을 좌우 상하의 길이로 표현한 데이터입니다.
 */
open class LegoRectVO(
    var start: Float = 0.0f,
    var top: Float = 0.0f,
    var end: Float = 0.0f,
    var bottom: Float = 0.0f
) : Serializable

package com.telvilia.front.datamodel.common.definition.lego

import java.io.Serializable

/**
 * Indicator 좌표 형태.
 *
 * @param positionType 좌표 형태, 기본값은 BOTTOM
 * @param alignment 컨테이너에 따른 정렬 형태 VO
 * @param margin 마진 형태 VO
 */
open class IndicatorPositionVO(
    var positionType: String? = "BOTTOM",
    var alignment: LegoAlignmentVO? = null,
    var margin: LegoRectVO? = null
) : Serializable

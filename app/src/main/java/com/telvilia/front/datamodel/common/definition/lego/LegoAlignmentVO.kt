package com.telvilia.front.datamodel.common.definition.lego

import java.io.Serializable

/**
 * LEGO 정렬 VO
 *
 * @param horizontal 가로 방향 정렬 정보
 * @param vertical 세로 방향 정렬 정보
 */
open class LegoAlignmentVO(
    var horizontal: String? = null,
    var vertical: String? = null
) : Serializable

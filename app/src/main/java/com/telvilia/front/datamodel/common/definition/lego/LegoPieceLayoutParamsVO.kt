package com.telvilia.front.datamodel.common.definition.lego

import java.io.Serializable

/**
 * Lego개별 조각을 표현하기 위한 객체의 레이아웃 정보입니다.
 */
open class LegoPieceLayoutParamsVO(
    var margin: LegoRectVO? = null,
    var size: LegoSizeVO? = null,
    var alignment: LegoAlignmentVO? = null,
    var flex: LegoFlexVO? = null,
    var viewArrangement: LegoPieceViewArrangementVO? = null
) : Serializable

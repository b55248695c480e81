package com.telvilia.front.datamodel.common.definition.lego

import java.io.Serializable

/**
 * 리스트 파츠를 그리기 위한 Inner Params
 */
open class ListInnerParamsVO(
    var style: ListStyleParamsVO? = null
) : LegoInnerParamsVO(), Serializable

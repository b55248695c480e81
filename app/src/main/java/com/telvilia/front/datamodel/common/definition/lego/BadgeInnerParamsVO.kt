package com.telvilia.front.datamodel.common.definition.lego

import java.io.Serializable

/**
 * BadgeView 에 의해 필요한 InnerParams 를 표현한다.
 */
class BadgeInnerParamsVO(
    var style: BadgeStyleParamsVO? = null
) : LegoInnerParamsVO(), Serializable

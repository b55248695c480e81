package com.telvilia.front.datamodel.common.definition.business

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicComponentItemVO

import java.io.Serializable

/**
 * 캐러셀 데이터모델
 */
open class CarouselVO(
    var children: List<DynamicComponentItemVO<*>>? = null,
    var endInvisibleChildrenCounter: InvisibleChildrenCounterVO? = null,
    var action: ActionVO<*>? = null,
    var logging: Any? = null,
) : Serializable

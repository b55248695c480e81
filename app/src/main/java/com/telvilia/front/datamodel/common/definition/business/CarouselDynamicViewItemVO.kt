/*
 * Wraps CarouselVO as the typed data of a generic dynamic view item. CarouselVO holds a list of
 * dynamic items as its children, so a carousel can nest other items, including other carousels.
 */
package com.telvilia.front.datamodel.common.definition.business

import com.telvilia.front.datamodel.common.definition.lego.LegoPieceLayoutParamsVO
import com.telvilia.front.datamodel.common.definition.rds.business.CommonExposureVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicComponentItemVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicViewItemStyleVO

import java.io.Serializable

/**
 * All six arguments are optional and go straight to the parent in the same order.
 */
open class CarouselDynamicViewItemVO(
    /**
     * 아이템타입 아이디
     */
    type: String? = null,
    /**
     * 아이템데이터
     */
    data: CarouselVO? = null,
    id: String? = null,
    style: DynamicViewItemStyleVO? = null,
    exposureStrategy: CommonExposureVO? = null,
    layoutParams: LegoPieceLayoutParamsVO? = null,
) : Serializable, DynamicComponentItemVO<CarouselVO>(type, data, id, style, exposureStrategy, layoutParams)

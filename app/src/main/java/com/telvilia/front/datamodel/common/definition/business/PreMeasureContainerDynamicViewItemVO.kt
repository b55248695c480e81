package com.telvilia.front.datamodel.common.definition.business

import com.telvilia.front.datamodel.common.definition.lego.LegoPieceLayoutParamsVO
import com.telvilia.front.datamodel.common.definition.rds.business.CommonExposureVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicComponentItemVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicViewItemStyleVO

import java.io.Serializable

/**
 * 측정용 Container DynamicViewItem VO
 */
open class PreMeasureContainerDynamicViewItemVO(
    type: String? = null,
    data: PreMeasureContainerVO? = null,
    id: String? = null,
    style: DynamicViewItemStyleVO? = null,
    exposureStrategy: CommonExposureVO? = null,
    layoutParams: LegoPieceLayoutParamsVO? = null
) : DynamicComponentItemVO<PreMeasureContainerVO>(
    type = type,
    data = data,
    id = id,
    style = style,
    exposureStrategy = exposureStrategy,
    layoutParams = layoutParams
), Serializable

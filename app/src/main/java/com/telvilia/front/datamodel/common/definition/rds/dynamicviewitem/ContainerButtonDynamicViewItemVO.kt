/*
 * Ties a ContainerButtonVO payload to the shared dynamic view item fields by fixing the generic
 * type of DynamicComponentItemVO.
 */
package com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem

import com.telvilia.front.datamodel.common.definition.lego.LegoPieceLayoutParamsVO
import com.telvilia.front.datamodel.common.definition.rds.business.CommonExposureVO
import com.telvilia.front.datamodel.common.definition.rds.parts.ContainerButtonVO

import java.io.Serializable

/**
 * Every parameter is optional and nullable and is passed by name, unchanged, to the superclass;
 * none is val or var, so this class holds no state itself.
 */
open class ContainerButtonDynamicViewItemVO(
    type: String? = null,
    data: ContainerButtonVO? = null,
    id: String? = null,
    style: DynamicViewItemStyleVO? = null,
    exposureStrategy: CommonExposureVO? = null,
    layoutParams: LegoPieceLayoutParamsVO? = null,
) : DynamicComponentItemVO<ContainerButtonVO>(
    type = type,
    data = data,
    id = id,
    style = style,
    exposureStrategy = exposureStrategy,
    layoutParams = layoutParams
), Serializable

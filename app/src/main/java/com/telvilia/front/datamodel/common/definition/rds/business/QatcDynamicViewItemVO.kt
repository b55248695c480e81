/*
 * Places a QatcViewItemVO, an action plus a logging value, inside the generic dynamic component
 * envelope with its type, id, style, exposure and layout values.
 */
package com.telvilia.front.datamodel.common.definition.rds.business

import com.telvilia.front.datamodel.common.definition.lego.LegoPieceLayoutParamsVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicComponentItemVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicViewItemStyleVO
import java.io.Serializable

/**
 * All six arguments are nullable, default to null and are passed to the base unchanged.
 */
open class QatcDynamicViewItemVO(
    type: String? = null,
    data: QatcViewItemVO? = null,
    id: String? = null,
    style: DynamicViewItemStyleVO? = null,
    exposureStrategy: CommonExposureVO? = null,
    layoutParams: LegoPieceLayoutParamsVO? = null
) : DynamicComponentItemVO<QatcViewItemVO>(type, data, id, style, exposureStrategy, layoutParams), Serializable

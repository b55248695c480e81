/*
 * Binds DynamicComponentItemVO to a CountDownTimerVO payload, so a count-down timer travels as a
 * dynamic view item together with its style, exposure strategy and layout params.
 */
package com.telvilia.front.datamodel.common.definition.rds.business

import com.telvilia.front.datamodel.common.definition.lego.LegoPieceLayoutParamsVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicComponentItemVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicViewItemStyleVO
import java.io.Serializable

/**
 * Every constructor argument defaults to null and is passed positionally to
 * DynamicComponentItemVO, so this order must match that constructor's parameters.
 */
open class CountDownTimerDynamicViewItemVO(
    type: String? = null,
    data: CountDownTimerVO? = null,
    id: String? = null,
    style: DynamicViewItemStyleVO? = null,
    exposureStrategy: CommonExposureVO? = null,
    layoutParams: LegoPieceLayoutParamsVO? = null
) : DynamicComponentItemVO<CountDownTimerVO>(type, data, id, style, exposureStrategy, layoutParams), Serializable

/*
 * Wraps a payload holding a button and a quantity picker in the generic dynamic component
 * envelope, so it travels with the type, id, style, exposure and layout values that the base class
 * takes.
 */
package com.telvilia.front.datamodel.common.definition.rds.business

import com.telvilia.front.datamodel.common.definition.lego.LegoPieceLayoutParamsVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicComponentItemVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicViewItemStyleVO
import java.io.Serializable

/**
 * Every parameter defaults to null, so an instance can be built with no arguments; all six go to
 * the base unchanged, with the data typed as QatcCtaQuantityPickerViewItemVO.
 */
open class QatcCtaQuantityPickerDynamicViewItemVO(
    type: String? = null,
    data: QatcCtaQuantityPickerViewItemVO? = null,
    id: String? = null,
    style: DynamicViewItemStyleVO? = null,
    exposureStrategy: CommonExposureVO? = null,
    layoutParams: LegoPieceLayoutParamsVO? = null
) : DynamicComponentItemVO<QatcCtaQuantityPickerViewItemVO>(type, data, id, style, exposureStrategy, layoutParams), Serializable

/*
 * Wraps a QatcQuantityPickerViewItemVO payload in the generic dynamic component envelope, together
 * with the type, id, style, exposure and layout values that the base receives.
 */
package com.telvilia.front.datamodel.common.definition.rds.business

import com.telvilia.front.datamodel.common.definition.lego.LegoPieceLayoutParamsVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicComponentItemVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicViewItemStyleVO
import java.io.Serializable

/**
 * Has the same constructor shape as QatcCtaQuantityPickerDynamicViewItemVO but binds a different
 * data type, so the two cannot stand in for each other.
 */
open class QatcQuantityPickerDynamicViewItemVO(
    type: String? = null,
    data: QatcQuantityPickerViewItemVO? = null,
    id: String? = null,
    style: DynamicViewItemStyleVO? = null,
    exposureStrategy: CommonExposureVO? = null,
    layoutParams: LegoPieceLayoutParamsVO? = null
) : DynamicComponentItemVO<QatcQuantityPickerViewItemVO>(type, data, id, style, exposureStrategy, layoutParams), Serializable

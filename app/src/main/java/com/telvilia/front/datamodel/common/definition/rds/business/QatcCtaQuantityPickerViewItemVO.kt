/*
 * Holds the payload for QatcCtaQuantityPickerDynamicViewItemVO.
 */
package com.telvilia.front.datamodel.common.definition.rds.business

import com.telvilia.front.datamodel.common.definition.rds.parts.ContainerButtonVO
import com.telvilia.front.datamodel.common.definition.rds.parts.QuantityPickerVO
import java.io.Serializable

/**
 * Pairs a button with a quantity picker; both are optional and can be reassigned after
 * construction.
 */
open class QatcCtaQuantityPickerViewItemVO(
    var cta: ContainerButtonVO? = null,
    var quantityPicker: QuantityPickerVO? = null
) : Serializable

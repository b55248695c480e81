/*
 * Holds the payload for QatcQuantityPickerDynamicViewItemVO.
 */
package com.telvilia.front.datamodel.common.definition.rds.business

import com.telvilia.front.datamodel.common.definition.rds.parts.ContainerButtonVO
import com.telvilia.front.datamodel.common.definition.rds.parts.QuantityPickerVO
import java.io.Serializable

/**
 * Has the same two optional fields as QatcCtaQuantityPickerViewItemVO, yet the two types are
 * unrelated.
 */
open class QatcQuantityPickerViewItemVO(
    var cta: ContainerButtonVO? = null,
    var quantityPicker: QuantityPickerVO? = null
) : Serializable

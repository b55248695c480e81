/*
 * Fixes the payload of a dynamic component item to MessageBoxVO and forwards the six constructor
 * values, in order, to DynamicComponentItemVO.
 */
package com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem

import com.telvilia.front.datamodel.common.definition.lego.LegoPieceLayoutParamsVO
import com.telvilia.front.datamodel.common.definition.rds.business.CommonExposureVO
import com.telvilia.front.datamodel.common.definition.rds.parts.MessageBoxVO
import java.io.Serializable

/**
 * Java serialization of an instance succeeds only if every non-null object it references,
 * including the message box payload, is itself serializable.
 */
open class MessageBoxDynamicViewItemVO(
    type: String? = null,
    data: MessageBoxVO? = null,
    id: String? = null,
    style: DynamicViewItemStyleVO? = null,
    exposureStrategy: CommonExposureVO? = null,
    layoutParams: LegoPieceLayoutParamsVO? = null,
) : DynamicComponentItemVO<MessageBoxVO>(type, data, id, style, exposureStrategy, layoutParams),
    Serializable

/*
 * Fixes the payload of a dynamic component item to MultiUWidgetVO and passes every constructor
 * value positionally to DynamicComponentItemVO.
 */
package com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem

import com.telvilia.front.datamodel.common.definition.lego.LegoPieceLayoutParamsVO
import com.telvilia.front.datamodel.common.definition.protocol.MultiUWidgetVO
import com.telvilia.front.datamodel.common.definition.rds.business.CommonExposureVO
import java.io.Serializable

/**
 * Because the class is open and lacks a serialVersionUID, changing it or its subclasses can make
 * stored serialized instances unreadable.
 */
open class MultiUWidgetDynamicViewItemVO(
    type: String? = null,
    data: MultiUWidgetVO? = null,
    id: String? = null,
    style: DynamicViewItemStyleVO? = null,
    exposureStrategy: CommonExposureVO? = null,
    layoutParams: LegoPieceLayoutParamsVO? = null,
) : DynamicComponentItemVO<MultiUWidgetVO>(type, data, id, style, exposureStrategy, layoutParams),
    Serializable

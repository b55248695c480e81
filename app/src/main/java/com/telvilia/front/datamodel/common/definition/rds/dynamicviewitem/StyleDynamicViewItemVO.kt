/*
 * Fixes the payload of a dynamic component item to StyleDynamicVO and forwards all six constructor
 * values in order to DynamicComponentItemVO.
 */
package com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem

import com.telvilia.front.datamodel.common.definition.lego.LegoPieceLayoutParamsVO
import com.telvilia.front.datamodel.common.definition.rds.business.CommonExposureVO
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.StyleDynamicVO
import java.io.Serializable

/**
 * The payload type StyleDynamicVO is separate from the style argument, which takes a
 * DynamicViewItemStyleVO and is passed on as its own value.
 */
open class StyleDynamicViewItemVO(
    type: String? = null,
    data: StyleDynamicVO? = null,
    id: String? = null,
    style: DynamicViewItemStyleVO? = null,
    exposureStrategy: CommonExposureVO? = null,
    layoutParams: LegoPieceLayoutParamsVO? = null,
) : DynamicComponentItemVO<StyleDynamicVO>(type, data, id, style, exposureStrategy, layoutParams),
    Serializable

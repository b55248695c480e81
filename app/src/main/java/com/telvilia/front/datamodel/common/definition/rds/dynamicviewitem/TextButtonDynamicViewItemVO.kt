/*
 * Binds DynamicComponentItemVO to a TextButtonVO payload, forwarding type, data, id, style,
 * exposure strategy and layout params unchanged.
 */
package com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem

import com.telvilia.front.datamodel.common.definition.lego.LegoPieceLayoutParamsVO
import com.telvilia.front.datamodel.common.definition.rds.business.CommonExposureVO
import com.telvilia.front.datamodel.common.definition.rds.parts.TextButtonVO
import java.io.Serializable

/**
 * Every argument defaults to null, so callers may supply only what they have:
 * TextButtonDynamicViewItemVO(data = button) leaves the other five null.
 */
open class TextButtonDynamicViewItemVO(
    type: String? = null,
    data: TextButtonVO? = null,
    id: String? = null,
    style: DynamicViewItemStyleVO? = null,
    exposureStrategy: CommonExposureVO? = null,
    layoutParams: LegoPieceLayoutParamsVO? = null
) : DynamicComponentItemVO<TextButtonVO>(type, data, id, style, exposureStrategy, layoutParams), Serializable

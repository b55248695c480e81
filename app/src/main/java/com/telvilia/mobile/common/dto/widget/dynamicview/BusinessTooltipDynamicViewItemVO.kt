/*
 * Makes a dynamic item whose content slot is typed as a nullable TooltipVO, and marks it as both
 * Serializable and VO. All six constructor arguments default to null and are passed straight to
 * DynamicComponentItemVO in declaration order. The tooltip argument fills the generic content
 * position, and the class adds no fields or methods.
 */
package com.telvilia.mobile.common.dto.widget.dynamicview

import com.telvilia.front.datamodel.common.definition.lego.LegoPieceLayoutParamsVO
import com.telvilia.front.datamodel.common.definition.rds.business.CommonExposureVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicComponentItemVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicViewItemStyleVO
import com.telvilia.front.datamodel.common.definition.rds.parts.TooltipVO
import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

class BusinessTooltipDynamicViewItemVO(
    id: String? = null, tooltip: TooltipVO? = null,
    key: String? = null,
    style: DynamicViewItemStyleVO? = null,
    exposure: CommonExposureVO? = null,
    layoutParams: LegoPieceLayoutParamsVO? = null
) : DynamicComponentItemVO<TooltipVO?>(
    id, tooltip, key, style, exposure, layoutParams
), Serializable, VO

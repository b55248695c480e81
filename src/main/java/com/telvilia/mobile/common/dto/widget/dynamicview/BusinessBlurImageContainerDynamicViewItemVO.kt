/*
 * Wraps BlurContainerVO settings as a dynamic view item. It passes id, data, key, style, exposure
 * and layout parameters to DynamicComponentItemVO in that order.
 */
package com.telvilia.mobile.common.dto.widget.dynamicview

import com.telvilia.front.datamodel.common.definition.lego.LegoPieceLayoutParamsVO
import com.telvilia.front.datamodel.common.definition.rds.business.CommonExposureVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicComponentItemVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicViewItemStyleVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * All six arguments default to null. With null data the item has no blur settings; the
 * BlurContainerVO defaults apply only once one is built.
 */
class BusinessBlurImageContainerDynamicViewItemVO(
        id: String? = null,
        data: BlurContainerVO? = null,
        key: String? = null,
        style: DynamicViewItemStyleVO? = null,
        exposure: CommonExposureVO? = null,
        layoutParams: LegoPieceLayoutParamsVO? = null)
    : DynamicComponentItemVO<BlurContainerVO>(id, data, key, style, exposure, layoutParams), VO

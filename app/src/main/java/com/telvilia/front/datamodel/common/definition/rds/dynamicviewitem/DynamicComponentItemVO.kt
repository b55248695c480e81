/*
 * Sits between the typed item classes and DynamicViewItemVO, passing all six constructor arguments
 * through unchanged while leaving T open. The parameters are not val or var, so this class stores
 * nothing itself; every subclass shown fixes only T.
 */
package com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem

import com.telvilia.front.datamodel.common.definition.lego.LegoPieceLayoutParamsVO
import com.telvilia.front.datamodel.common.definition.rds.business.CommonExposureVO

import java.io.Serializable

open class DynamicComponentItemVO<T>(
    type: String? = null,
    data: T? = null,
    id: String? = null,
    style: DynamicViewItemStyleVO? = null,
    exposureStrategy: CommonExposureVO? = null,
    layoutParams: LegoPieceLayoutParamsVO? = null,
) : DynamicViewItemVO<T>(
    type = type,
    data = data,
    id = id,
    style = style,
    exposureStrategy = exposureStrategy,
    layoutParams = layoutParams
), Serializable

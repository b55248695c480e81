/*
 * Binds DynamicComponentItemVO to a ViewPagerDataVO payload taken from the container package
 * rather than parts, forwarding all six constructor arguments unchanged.
 */
package com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem

import com.telvilia.front.datamodel.common.definition.lego.LegoPieceLayoutParamsVO
import com.telvilia.front.datamodel.common.definition.rds.business.CommonExposureVO
import com.telvilia.front.datamodel.common.definition.rds.container.ViewPagerDataVO
import java.io.Serializable

/**
 * Open and free of extra state, so subclasses inherit the same six-argument shape; omitted
 * arguments are null.
 */
open class ViewPagerDynamicViewItemVO(
    type: String? = null,
    data: ViewPagerDataVO? = null,
    id: String? = null,
    style: DynamicViewItemStyleVO? = null,
    exposureStrategy: CommonExposureVO? = null,
    layoutParams: LegoPieceLayoutParamsVO? = null
) : DynamicComponentItemVO<ViewPagerDataVO>(type, data, id, style, exposureStrategy, layoutParams), Serializable

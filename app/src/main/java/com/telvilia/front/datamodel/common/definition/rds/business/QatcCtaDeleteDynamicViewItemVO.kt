/*
 * Specializes the generic dynamic component item for a view item holding two container buttons,
 * forwarding all six constructor arguments unchanged to the superclass.
 */
package com.telvilia.front.datamodel.common.definition.rds.business

import com.telvilia.front.datamodel.common.definition.lego.LegoPieceLayoutParamsVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicComponentItemVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicViewItemStyleVO
import java.io.Serializable

open class QatcCtaDeleteDynamicViewItemVO: DynamicComponentItemVO<QatcCtaDeleteViewItemVO>, Serializable {

    /**
     * Chains to the six-argument constructor with nulls, so every argument that reaches the
     * superclass is null.
     */
    constructor() : this(null, null, null, null, null, null)

    constructor(type: String?, data: QatcCtaDeleteViewItemVO?, id: String?, style: DynamicViewItemStyleVO?, exposureStrategy: CommonExposureVO?, layoutParams: LegoPieceLayoutParamsVO?) : super(type, data, id, style, exposureStrategy, layoutParams)
}

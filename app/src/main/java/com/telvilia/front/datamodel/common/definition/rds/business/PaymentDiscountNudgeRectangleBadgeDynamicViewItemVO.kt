/*
 * Binds the rectangle badge data type to the generic dynamic component item, so the item's data
 * slot is typed as the badge value object.
 */
package com.telvilia.front.datamodel.common.definition.rds.business

import com.telvilia.front.datamodel.common.definition.lego.LegoPieceLayoutParamsVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicComponentItemVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicViewItemStyleVO
import java.io.Serializable

open class PaymentDiscountNudgeRectangleBadgeDynamicViewItemVO: DynamicComponentItemVO<PaymentDiscountNudgeRectangleBadgeVO>, Serializable {

    /**
     * Delegates to the full constructor with all six arguments null, giving an empty instance
     * whose values can be assigned afterwards.
     */
    constructor() : this(null, null, null, null, null, null)

    constructor(type: String?, data: PaymentDiscountNudgeRectangleBadgeVO?, id: String?, style: DynamicViewItemStyleVO?, exposureStrategy: CommonExposureVO?, layoutParams: LegoPieceLayoutParamsVO?) : super(type, data, id, style, exposureStrategy, layoutParams)
}

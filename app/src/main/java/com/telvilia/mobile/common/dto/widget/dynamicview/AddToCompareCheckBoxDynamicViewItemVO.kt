/*
 * Declares the item model for an add-to-compare checkbox in a dynamic view, with
 * AddToCompareCheckboxData as its payload type. It adds no members of its own and hands all six
 * constructor arguments, in order, to DynamicComponentItemVO.
 */
package com.telvilia.mobile.common.dto.widget.dynamicview

import com.telvilia.front.datamodel.common.definition.lego.LegoPieceLayoutParamsVO
import com.telvilia.front.datamodel.common.definition.rds.business.CommonExposureVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicComponentItemVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicViewItemStyleVO
import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

/**
 * The class is open, so it can be subclassed. Every argument defaults to null, so an instance with
 * no arguments is allowed.
 */
open class AddToCompareCheckBoxDynamicViewItemVO(
        id: String? = null,
        data: AddToCompareCheckboxData? = null,
        key: String? = null,
        style: DynamicViewItemStyleVO? = null,
        exposure: CommonExposureVO? = null,
        layoutParams: LegoPieceLayoutParamsVO? = null) :
        DynamicComponentItemVO<AddToCompareCheckboxData>(id, data, key, style, exposure, layoutParams), Serializable, VO {
}

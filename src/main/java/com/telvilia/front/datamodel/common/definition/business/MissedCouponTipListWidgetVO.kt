/*
 * Binds the missed-coupon tip list payload to a Lego widget, passing every widget field unchanged
 * to LegoWidgetVO with MissedCouponTipListViewVO as its data type.
 */
package com.telvilia.front.datamodel.common.definition.business

import com.telvilia.front.datamodel.common.definition.lego.LegoPieceLayoutParamsVO
import com.telvilia.front.datamodel.common.definition.lego.LegoPieceVO
import com.telvilia.front.datamodel.common.definition.rds.business.CommonExposureVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicViewItemStyleVO
import com.telvilia.front.datamodel.common.definition.widget.LegoEventVO
import com.telvilia.front.datamodel.common.definition.widget.LegoWidgetVO

import java.io.Serializable

/**
 * Arguments go to the superclass by position, so they must keep the order of LegoWidgetVO's
 * parameters; path, type and id share the type String?, so a swap would still compile.
 */
open class MissedCouponTipListWidgetVO(
    children: List<LegoWidgetVO<*>>? = null,
    layout: LegoPieceVO<*>? = null,
    events: List<LegoEventVO>? = null,
    path: String? = null,
    metadata: Map<String, Any>? = null,
    type: String? = null,
    data: MissedCouponTipListViewVO? = null,
    id: String? = null,
    style: DynamicViewItemStyleVO? = null,
    exposureStrategy: CommonExposureVO? = null,
    layoutParams: LegoPieceLayoutParamsVO? = null
) : LegoWidgetVO<MissedCouponTipListViewVO>(
    children, layout, events, path, metadata, type, data, id, style, exposureStrategy, layoutParams
), Serializable

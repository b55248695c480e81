package com.telvilia.front.datamodel.common.definition.widget

import com.telvilia.front.datamodel.common.definition.lego.LegoPieceLayoutParamsVO
import com.telvilia.front.datamodel.common.definition.lego.LegoPieceVO
import com.telvilia.front.datamodel.common.definition.rds.business.CommonExposureVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicViewItemStyleVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicViewItemVO

import java.io.Serializable

/**
 * 레고 위젯 오브젝트
 */
open class LegoWidgetVO<T>(
    var children: List<LegoWidgetVO<*>>? = null,
    var layout: LegoPieceVO<*>? = null, // 컴포넌트 타입 별로 다양한 타입이 들어옴
    var events: List<LegoEventVO>? = null,
    var path: String? = null,
    var metadata: Map<String, Any?>? = null,
    type: String? = null,
    data: T? = null,
    id: String? = null,
    style: DynamicViewItemStyleVO? = null,
    exposureStrategy: CommonExposureVO? = null,
    layoutParams: LegoPieceLayoutParamsVO? = null,
): DynamicViewItemVO<T>(type, data, id, style, exposureStrategy, layoutParams), Serializable

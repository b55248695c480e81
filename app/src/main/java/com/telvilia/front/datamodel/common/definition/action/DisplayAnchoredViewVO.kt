package com.telvilia.front.datamodel.common.definition.action

import com.telvilia.front.datamodel.common.definition.lego.LegoPieceLayoutParamsVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicComponentItemVO

import java.io.Serializable

/**
 * @param data Anchor 뷰에 표시할 컴포넌트 데이터
 * @param anchorDuration 앵커 표시 시간
 * @param actionAfterAnchorDuration 일정시간 노출 후 동작 Action
 */
open class DisplayAnchoredViewVO(
        var anchorId: String? = null,
        var data: DynamicComponentItemVO<*>? = null,
        var anchorDuration: Long = 0,
        var actionAfterAnchorDuration: ActionVO<*>? = null,
        var layoutParams: LegoPieceLayoutParamsVO? = null) : Serializable

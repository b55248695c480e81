package com.telvilia.mobile.commonui.widget.commonlist.template.binder.keyfetcher

import com.telvilia.front.datamodel.common.definition.lego.LegoPieceVO
import com.telvilia.mobile.commonui.template.ViewType

/**
 * piece 에 callback 을 호출하고, layout group 이면 자식 piece 들도 재귀적으로 방문함
 */
fun forEachPiece(vo: LegoPieceVO<*>?, callback: (LegoPieceVO<*>) -> Unit) {
    if (vo == null) {
        return
    }
    // The callback runs on a piece before its children, in pre-order.
    callback.invoke(vo)

    vo.type?.let(ViewType::fromViewTypeString)
        ?.takeIf { it.isLayoutGroup }
        ?.let {
            // Null children are skipped. Only layout-group types are descended into.
            vo.children?.filterNotNull()?.forEach { forEachPiece(it, callback) }
        }
}

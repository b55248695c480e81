/*
 * Finds every list piece in a widget's template tree and pairs each child of that list with the
 * widget data entry named by the child's data key. All template entries are placed under one root
 * and walked lazily through bfsSequence. A chain of private helpers then turns each list into
 * (listId, child) pairs, then (listId, dataKey) pairs, then relations. Each step silently drops an
 * entry whose id, data key or data value is missing, so the result can be empty.
 */
package com.telvilia.mobile.commonui.rds.renderengine.view.list

import com.telvilia.front.datamodel.common.definition.lego.LegoPieceVO
import com.telvilia.front.datamodel.common.definition.protocol.UWidgetVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicComponentItemVO
import com.telvilia.mobile.common.dto.uwidget.extractLegoPieceVO
import com.telvilia.mobile.common.util.bfsSequence
import com.telvilia.mobile.commonui.template.ViewType

data class ListChildRelation(

    /**
     * 리스트의 id.
     */
    val listId: String,

    /**
     * 자식의 데이터를 조회하기 위한 key.
     */
    val childDataKey: String,

    /**
     * 자식의 데이터.
     */
    val childData: DynamicComponentItemVO
) {

    companion object {

        fun childRelationsOf(uWidgetVO: UWidgetVO): Sequence<ListChildRelation> {
            // A single root lets one traversal cover every template entry.
            val root = LegoPieceVO(
                children = uWidgetVO.template.orEmpty().values.map { it.extractLegoPieceVO() }
            )

            // Sequence 로 구현됨으로써 bfs 또는 불필요한 연산이 생략됨.
            return root
                .bfsSequence { lego -> lego.children.orEmpty().asIterable() }
                .filter { lego -> isListPiece(lego) }
                .mapNotNull { it.toListIdWithChildren() }
                .expandChildrenWithListId()
                .mapNotNull { it.toListIdWithDataKey() }
                .mapNotNull { it.toChildRelation(uWidgetVO) }
        }
    }

}

private fun isListPiece(it: LegoPieceVO) =
    it.type == ViewType.LIST.getViewTypeString()

/**
 * Lists without an id are skipped. A list whose children are null still yields a pair with an
 * empty list, which then expands to nothing.
 */
private fun LegoPieceVO.toListIdWithChildren(): Pair<String, List<LegoPieceVO>>? {
    val resId = id ?: return null
    return resId to children.orEmpty()
}

/**
 * One list with three children becomes three (listId, child) pairs in the children's order.
 */
private fun Sequence<Pair<String, List<LegoPieceVO>>>.expandChildrenWithListId() =
    flatMap { (listId, children) -> children.asSequence().map { listId to it } }

/**
 * Children without a data key are dropped here.
 */
private fun Pair<String, LegoPieceVO>.toListIdWithDataKey(): Pair<String, String>? {
    val (listId, it) = this
    val dataKey = it.dataKey ?: return null
    return listId to dataKey
}

private fun Pair<String, String>.toChildRelation(widgetVO: UWidgetVO): ListChildRelation? {
    val (listId, dataKey) = this
    // A key absent from data yields null and the relation is dropped. A present value of another
    // type makes the cast throw ClassCastException.
    val data = widgetVO.data.orEmpty()[dataKey] as DynamicComponentItemVO? ?: return null
    return ListChildRelation(
        listId = listId,
        childDataKey = dataKey,
        childData = data
    )
}

/*
 * Carries list scroll positions between widgets by finding list pieces in their lego templates and
 * reading or writing the ListScrollPositionData stored under "listScrollPositionData" in each
 * list's component-level client data. Both public methods walk the piece tree breadth-first.
 * Resetting zeroes one list's position. Copying moves the replacement widget's entries into the
 * destination for each list id found in either template.
 */
package com.telvilia.mobile.commonui.rds.bussiness.sendfilterrequest

import com.telvilia.front.datamodel.common.definition.lego.LegoPieceVO
import com.telvilia.front.datamodel.common.definition.lego.ListLegoPieceVO
import com.telvilia.front.datamodel.common.definition.lego.MultiUDynamicViewsLegoPieceVO
import com.telvilia.front.datamodel.common.definition.protocol.UWidgetVO
import com.telvilia.mobile.common.dto.uwidget.extractLegoPieceVO
import com.telvilia.mobile.common.dto.uwidget.getCurrentTemplateVO
import com.telvilia.mobile.common.dto.uwidget.getWidgetClientData
import com.telvilia.mobile.common.util.bfsSequence
import com.telvilia.mobile.commonui.rds.renderengine.view.list.ListScrollPositionData
import com.telvilia.mobile.commonui.template.ViewType

object ListScrollPositionDataReplacer {
    /**
     * Returns null when the widget has no client data, has no component data for listId, or holds
     * another type under the key. Otherwise it inserts a fresh ListScrollPositionData when the key
     * is absent, so calling it can change the widget.
     */
    private fun UWidgetVO.getScrollPositionEntry(listId: String): Pair<String, ListScrollPositionData>? {
        val clientData = this.getWidgetClientData()
        val componentLevelClientData = clientData?.getComponentLevelClientData(listId)
        val data =
            (
                clientData?.takeIf { componentLevelClientData != null }
                    ?.let { componentLevelClientData }
            )?.getOrPut("listScrollPositionData") { ListScrollPositionData() }
                ?.let { it as? ListScrollPositionData }
                ?: return null

        return listId to data
    }

    fun resetScrollPosition(uWidget: UWidgetVO, multiUDynamicViewDataKey: String) {
        val listPieceVO = uWidget.getCurrentTemplateVO()?.extractLegoPieceVO()?.let { root ->
            // template 중 List LegoPieceVO 를 반환한다.
            // List LegoPieceVO의 children에 MultiUDynamicViewsLegoPieceVO 가 있고 해당 LegoPieceVO의 dataKey가 multiUDynamicViewDataKey 와 같아야 한다.
            // 주의: 두 개 이상인 경우가 있기 때문에 단 하나만 있는 상태로 단정지을 수 없다.
            root.bfsSequence { (it.children ?: emptyList()).filterNotNull() }.firstOrNull { listLegoPiece ->
                listLegoPiece is ListLegoPieceVO &&
                    listLegoPiece.children?.any {
                        it is MultiUDynamicViewsLegoPieceVO &&
                            it.dataKey == multiUDynamicViewDataKey
                    } == true
            }
        }

        // Nothing is reset when no list piece holds a matching dynamic-views child, or when that
        // piece has no id.
        val listId = listPieceVO?.id ?: return

        val clientData = uWidget.getWidgetClientData() ?: return
        // Unlike copying, this only reads the entry and never creates one, so a list without
        // stored data stays untouched.
        val listScrollPositionData = clientData.getComponentLevelClientData(listId)
            ?.get("listScrollPositionData")
            as? ListScrollPositionData
        listScrollPositionData?.scrollPosition = 0
    }

    fun copyScrollPositions(replacement: UWidgetVO, destination: UWidgetVO) {
        // A blank root gathers the root pieces of both widgets' templates, so a single
        // breadth-first walk reaches every list in either one.
        val root: LegoPieceVO<*> =
            LegoPieceVO<Any>().apply {
                children =
                    (replacement.template.orEmpty().values + destination.template.orEmpty().values)
                        .mapNotNull { it.extractLegoPieceVO() }
            }
        // Entries are always taken from the replacement, even for ids found only in the
        // destination's template. The replacement's object itself is put into the destination, not
        // a copy. Ids without component data in the destination are skipped.
        root.bfsSequence {
            (it.children ?: emptyList()).filterNotNull()
        }.filter {
            it.type == ViewType.LIST.viewTypeString
        }.mapNotNull {
            it.id
        }.mapNotNull { id ->
            replacement.getScrollPositionEntry(id)
        }.forEach { (id, data) ->
            destination.getWidgetClientData()?.getComponentLevelClientData(id)?.put("listScrollPositionData", data)
        }
    }
}

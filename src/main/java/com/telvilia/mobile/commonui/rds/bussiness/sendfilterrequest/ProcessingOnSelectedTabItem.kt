/*
 * Stores a client-data-free copy of the widget under the SendFilterRequest cache key of the
 * selected tab, together with the current list scroll positions. The key comes in steps. The
 * single tab data entry gives a data key and the selected tab id. The single template component
 * bound to that data key gives an onItemClick expression. Resolving that expression with the tab
 * id names an event, and the first SendFilterRequest action in that event holds the key.
 */
package com.telvilia.mobile.commonui.rds.bussiness.sendfilterrequest

import com.telvilia.front.datamodel.common.definition.lego.LegoPieceVO
import com.telvilia.front.datamodel.common.definition.protocol.UMultipleEventVO
import com.telvilia.front.datamodel.common.definition.protocol.USingleEventVO
import com.telvilia.front.datamodel.common.definition.protocol.UWidgetVO
import com.telvilia.front.datamodel.common.definition.rds.units.FillTabVO
import com.telvilia.front.datamodel.common.definition.rds.units.ImageTabVO
import com.telvilia.mobile.common.dto.rds.action.SendFilterRequestDataVO
import com.telvilia.mobile.common.dto.uwidget.copyWithoutClientData
import com.telvilia.mobile.common.dto.uwidget.extractLegoPieceVO
import com.telvilia.mobile.common.dto.uwidget.getCurrentTemplateVO
import com.telvilia.mobile.common.dto.uwidget.getWidgetClientData
import com.telvilia.mobile.common.util.bfsSequence
import com.telvilia.mobile.commonui.rds.renderengine.expression.ExpressionContextProvider
import com.telvilia.mobile.commonui.rds.renderengine.expression.UExpressionHandlerImpl
import com.telvilia.mobile.rds.extension.getSelectedTabItem

/**
 * FillTab 또는 ImageTab 컴포넌트에서 선택된 탭 아이템의 SendFilterRequest cacheKey로 현재 위젯의 복사본을 sendFilterRequestCache에 저장한다.
 */
object ProcessingOnSelectedTabItem {
    /**
     * Returns null as soon as any step finds nothing or finds more than one candidate.
     */
    private fun UWidgetVO.findCacheKey(): String? {
        val dataKeyAndSelectedTabId = this.data.orEmpty()
            .mapNotNull { entry -> entry.value?.data?.let { entry.key to it } }
            .singleOrNull {
                it.second is FillTabVO ||
                    it.second is ImageTabVO
            } ?: return null

        val selectedTabId =
            when (val data = dataKeyAndSelectedTabId.second) {
                is FillTabVO -> {
                    // The selected tab id can be null. It is still passed to the expression
                    // context.
                    data.getSelectedTabItem()?.id
                }

                is ImageTabVO -> {
                    data.getSelectedTabItem()?.id
                }

                else -> {
                    return null
                }
            }

        // 템플릿 전체에서 해당 dataKey를 가진 컴포넌트가 하나만 있어야 한다.
        val componentWithTab = this.getCurrentTemplateVO().extractLegoPieceVO()
            .bfsSequence { getChildPieces(it) }
            .filterNotNull()
            .singleOrNull { it.dataKey == dataKeyAndSelectedTabId.first }
            ?: return null

        // 선택된 탭 id로 onItemClick 수식을 풀어 이벤트를 찾는다.
        val onItemClick = componentWithTab.onEvent
            ?.onItemClick
            ?: return null
        val escapeExpression = UExpressionHandlerImpl.escapeExpression(onItemClick, ExpressionContextProvider(selectedTabId))

        val action = this.event?.get(escapeExpression) ?: return null
        // A multiple event adds its event list and a single event adds itself, with nulls dropped.
        // The first SendFilterRequest action in that order supplies the key.
        return action.let {
            (it as? UMultipleEventVO)?.eventList.orEmpty() + (it as? USingleEventVO)
        }
            .mapNotNull {
                it?.action?.data as? SendFilterRequestDataVO
            }.firstOrNull()
            ?.cacheKey
    }

    /**
     * A null piece or a piece without children ends that branch of the traversal.
     */
    private fun getChildPieces(piece: LegoPieceVO<*>?): Iterable<LegoPieceVO<*>?> = piece?.children ?: emptyList()

    fun updateSendFilterCache(uWidgetVO: UWidgetVO) {
        // Nothing is cached if no key is found.
        val cacheKey = uWidgetVO.findCacheKey() ?: return
        val copy = uWidgetVO.copyWithoutClientData()
        uWidgetVO.getWidgetClientData()?.widgetLevelClientData?.sendFilterRequestCache?.put(cacheKey, copy)
        // The copy is already in the cache when the live widget's scroll positions are copied into
        // it. Lists whose component-level map is missing in the copy are skipped.
        ListScrollPositionDataReplacer.copyScrollPositions(uWidgetVO, copy)
    }
}

/*
 * Forwards a video-log action to every video view under the widget whose click event carries that
 * exact action instance. onHandleAction walks all views under the widget's root view and keeps
 * those that implement Delegate and have a video. It then asks hasVideoLogAction whether the
 * video's click event holds this SendVideoLogVO. That check runs two searches. findDynamicView
 * walks the widget data tree to the item holding the video and takes the last UDynamicViewVO on
 * that path. findClickEvent walks the current template's lego pieces to a video piece, resolves
 * the onClick expression against that dynamic view's id, and reads the event from the widget's
 * event map. Matching uses reference identity, so an equal but separate log object never matches.
 */
package com.telvilia.mobile.commonui.rds.bussiness.livestream

import android.content.Context

import androidx.core.view.allViews

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.business.CmgVideoDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.business.CmgVideoLegoPieceVO
import com.telvilia.front.datamodel.common.definition.business.CmgVideoVO
import com.telvilia.front.datamodel.common.definition.lego.LegoPieceVO
import com.telvilia.front.datamodel.common.definition.lego.MultiUDynamicViewsInnerParamsVO
import com.telvilia.front.datamodel.common.definition.protocol.UDynamicViewVO
import com.telvilia.front.datamodel.common.definition.protocol.UEventVO
import com.telvilia.front.datamodel.common.definition.protocol.UMultipleEventVO
import com.telvilia.front.datamodel.common.definition.protocol.USingleEventVO
import com.telvilia.front.datamodel.common.definition.protocol.UTemplateVO
import com.telvilia.front.datamodel.common.definition.protocol.UWidgetVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.MultiUDynamicViewsDynamicViewItemVO
import com.telvilia.mobile.common.dto.action.SendVideoLogVO
import com.telvilia.mobile.common.dto.uwidget.extractLegoPieceVO
import com.telvilia.mobile.common.dto.uwidget.getCurrentTemplateVO
import com.telvilia.mobile.common.util.collectPathUntil
import com.telvilia.mobile.commonui.rds.renderengine.event.UActionHandler
import com.telvilia.mobile.commonui.rds.renderengine.event.UWidgetActionDataProvider
import com.telvilia.mobile.commonui.rds.renderengine.expression.ExpressionContextProvider
import com.telvilia.mobile.commonui.rds.renderengine.expression.UExpressionHandlerImpl

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

internal class SendVideoLogUActionHandler @AssistedInject constructor(
    @Assisted private val uWidgetActionDataProvider: UWidgetActionDataProvider,
) : UActionHandler() {

    override fun onHandleAction(context: Context?, actionVO: ActionVO): Boolean {
        val sendVideoLogVO = actionVO.data as? SendVideoLogVO ?: return false
        val widgetVO = uWidgetActionDataProvider.widgetVOProvider() ?: return false
        val rootView = uWidgetActionDataProvider.widgetViewProvider()

        rootView.allViews
            .filterIsInstance<Delegate>()
            .filter { delegate ->
                val videoVO = delegate.cmgVideoVO ?: return@filter false
                // Delegates without a video are dropped before this check.
                widgetVO.hasVideoLogAction(videoVO, sendVideoLogVO)
            }
            .forEach { delegate ->
                delegate.sendVideoLog(sendVideoLogVO)
            }
        return true
    }

    /**
     * Implemented by views that play a video. cmgVideoVO must be the same instance as the item in
     * the widget data, because findDynamicView compares by identity.
     */
    interface Delegate {
        val cmgVideoVO: CmgVideoVO?
        fun sendVideoLog(sendVideoLogVO: SendVideoLogVO)
    }

    companion object {
        // 비디오가 속한 dynamic view의 click 이벤트에 이 로그 액션이 걸려 있는지 확인한다.
        private fun UWidgetVO.hasVideoLogAction(
            videoVO: CmgVideoVO,
            sendVideoLogVO: SendVideoLogVO,
        ): Boolean {
            val dynamicViewVO = findDynamicView(videoVO) ?: return false
            val clickEvent = findClickEvent(dynamicViewVO) ?: return false

            val singleEvent = clickEvent as? USingleEventVO
            val eventList = (clickEvent as? UMultipleEventVO)?.eventList
            // A single event becomes a one-element list, and a multiple event adds a trailing
            // null. Null entries never match, because sendVideoLogVO is non-null.
            return (eventList.orEmpty() + singleEvent)
                .any { event -> event?.action?.data === sendVideoLogVO }
        }

        private fun UWidgetVO.findDynamicView(
            videoVO: CmgVideoVO,
        ): UDynamicViewVO? {

            // Defines the child nodes for each data type. Widget and dynamic-view maps yield their
            // values, a multi-view item yields its items, and any other value is a leaf.
            fun <T> T.getNestedValues(): List<Any> {
                return when (this) {
                    is UWidgetVO -> data.orEmpty().values.filterNotNull()
                    is MultiUDynamicViewsDynamicViewItemVO -> data?.items.orEmpty().filterNotNull()
                    is UDynamicViewVO -> content.orEmpty().values.filterNotNull()
                    is Map<*, *> -> values.filterNotNull()
                    else -> emptyList()
                }
            }

            fun Any.isTargetVideoItem(): Boolean {
                return this is CmgVideoDynamicViewItemVO && this.data === videoVO
            }

            // If no UDynamicViewVO appears on the collected path, the result is null and the video
            // is skipped.
            return (this as Any).collectPathUntil(
                stopIf = { it.isTargetVideoItem() },
                children = { it.getNestedValues() },
            ).filterIsInstance<UDynamicViewVO>().lastOrNull()
        }

        private fun UWidgetVO.findClickEvent(dynamicViewVO: UDynamicViewVO): UEventVO? {
            // Besides a piece's own children, this descends into the component template that a
            // multi-dynamic-views piece renders for this dynamic view's type. That lets the search
            // reach a video piece defined inside such a template.
            fun getChildPieces(piece: LegoPieceVO): Iterable<LegoPieceVO> =
                piece.children.orEmpty().filterNotNull() +
                    listOfNotNull(piece.getComponentTemplate(dynamicViewVO.dynamicViewType).extractLegoPieceVO())

            fun LegoPieceVO.isCmgVideoPiece(): Boolean = this is CmgVideoLegoPieceVO

            val cmgVideoPieceVO = getCurrentTemplateVO()
                .extractLegoPieceVO()
                ?.collectPathUntil(
                    stopIf = { it.isCmgVideoPiece() },
                    children = { getChildPieces(piece = it) },
                ) ?: return null

            // The last piece on the path that has an onEvent supplies the handler. A path with no
            // onEvent or no onClick yields null.
            val clickHandler =
                cmgVideoPieceVO
                    .mapNotNull { piece -> piece.onEvent }
                    .lastOrNull()
                    ?.onClick ?: return null

            // The onClick expression is resolved in the context of this dynamic view's id to form
            // the key into the widget's event map. A missing entry gives null.
            val escapedKey = UExpressionHandlerImpl.escapeExpression(
                input = clickHandler,
                contextProvider = ExpressionContextProvider(uniqueTransformerId = dynamicViewVO.id),
            )

            return event?.get(escapedKey)
        }

        /**
         * The template registered for the type is used, and the default template otherwise. Pieces
         * without MultiUDynamicViewsInnerParamsVO contribute nothing.
         */
        private fun LegoPieceVO.getComponentTemplate(componentTypeKey: String): UTemplateVO? {
            val innerParams = this.innerParams as? MultiUDynamicViewsInnerParamsVO ?: return null
            return innerParams.componentTemplates?.get(componentTypeKey)
                ?: innerParams.defaultComponentTemplate
        }
    }

    @dagger.assisted.AssistedFactory
    interface AssistedFactory {
        fun create(
            uWidgetActionDataProvider: UWidgetActionDataProvider,
        ): SendVideoLogUActionHandler
    }
}

/*
 * Handles an action that advances a list component's visible-item counter kept in widget client
 * data. The counter changes only when the context is a ViewContextWrapper whose view is actually
 * on screen. refreshVisibleItems looks up the component's client data map, adjusts the counters
 * through ListClientDataRetriever, and then calls getVisibleComponentLogging for that component.
 * The action and scrolling share the same map. Once the list reports scrolled items, the action
 * only clears its by-action flag instead of counting.
 */
package com.telvilia.mobile.commonui.rds.bussiness.display

import android.content.Context
import android.graphics.Rect
import android.view.View

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.protocol.UWidgetVO
import com.telvilia.mobile.common.dto.rds.action.UpdateNumVisibleItemActionDataVO
import com.telvilia.mobile.common.dto.uwidget.getVisibleComponentLogging
import com.telvilia.mobile.common.dto.uwidget.getWidgetClientData
import com.telvilia.mobile.commonui.ViewContextWrapper
import com.telvilia.mobile.commonui.rds.renderengine.event.UActionHandler
import com.telvilia.mobile.commonui.rds.renderengine.event.UWidgetActionDataProvider
import com.telvilia.mobile.commonui.rds.renderengine.view.list.ListClientDataRetriever

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

internal class UpdateNumVisibleItemUActionHandler @AssistedInject constructor(
    @Assisted private val uWidgetActionDataProvider: UWidgetActionDataProvider,
) : UActionHandler() {

    override fun onHandleAction(context: Context?, actionVO: ActionVO): Boolean {
        val actionData = actionVO.data as? UpdateNumVisibleItemActionDataVO
            ?: return false
        // A missing widget returns false, whereas a hidden or absent view below still returns
        // true.
        val widgetVO = uWidgetActionDataProvider.widgetVOProvider() ?: return false
        val view = (context as? ViewContextWrapper)?.view
        // An off-screen view skips the update but the action still counts as handled.
        if (view != null && view.isViewVisible()) {
            refreshVisibleItems(widgetVO, actionData.componentId)
        }
        return true
    }

    /**
     * The view must be shown through its ancestors, be VISIBLE itself, have a non-empty visible
     * rect, and start left of the screen's right edge. For example, a page at left 1080 on a
     * 1080-pixel-wide screen fails the last check.
     */
    private fun View.isViewVisible(): Boolean {
        val boundsRect = Rect()
        getGlobalVisibleRect(boundsRect)
        val screenWidth = this.resources.displayMetrics.widthPixels
        return this.isShown
                && this.visibility == View.VISIBLE
                && boundsRect.width() > 0
                && boundsRect.height() > 0
                && boundsRect.left < screenWidth
    }

    private fun refreshVisibleItems(widgetVO: UWidgetVO, componentId: String?) {
        if (componentId == null) {
            return
        }
        val clientData = widgetVO.getWidgetClientData()
        if (clientData != null) {
            val componentClientData = clientData.getComponentLevelClientData(componentId)
            updateVisibleItemCount(componentClientData)
            // This runs after the counter update, and its return value is discarded.
            clientData.getVisibleComponentLogging(componentId)
        }
    }

    /**
     * The map may be null and is handed unchanged to every retriever call.
     */
    private fun updateVisibleItemCount(map: MutableMap<String, Any?>?) {
        val numScrolledToItems = ListClientDataRetriever.getNumScrolledToItems(map)
        if (numScrolledToItems > 0) {
            // 스크롤링 되었을 때는 이전에 count를 증가하는 로직 수행했었는지 여부만 false 해준다.
            ListClientDataRetriever.setNumVisibleItemsByAction(map, false)
        } else {
            // 스크롤되지 않은 경우, 액션으로 count를 증가시킨 적이 있으면 +1, 아니면 1로 시작한다.
            val numVisibleItems = ListClientDataRetriever.getNumVisibleItems(map)
                .takeIf { it.toInt() >= 0 }
            if (numVisibleItems != null) {
                val visibleItems = numVisibleItems.toInt()
                // Example: with a count of 3 and the flag set, the count becomes 4. With the flag
                // clear, the flag is set and the count restarts at 1 regardless of the 3.
                if (ListClientDataRetriever.getNumVisibleItemsByAction(map)) {
                    ListClientDataRetriever.setNumVisibleItems(map, visibleItems + 1)
                } else {
                    ListClientDataRetriever.setNumVisibleItemsByAction(map, true)
                    ListClientDataRetriever.setNumVisibleItems(map, 1)
                }
            }
        }
    }

    @dagger.assisted.AssistedFactory
    interface AssistedFactory {
        fun create(
            uWidgetActionDataProvider: UWidgetActionDataProvider,
        ): UpdateNumVisibleItemUActionHandler
    }
}

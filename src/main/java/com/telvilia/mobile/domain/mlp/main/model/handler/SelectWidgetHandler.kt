/*
 * Handles a select action URI by looking up the widget named by widgetId among the current widgets
 * and emitting UpdateWidget with a copy that carries the index parameter as its pending selected
 * index. A missing, empty or unparseable parameter, or an unknown widget id, ends the action
 * silently with no state change.
 */
package com.telvilia.mobile.domain.mlp.main.model.handler

import android.net.Uri
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.domain.mlp.common.createWidgetListOperator
import com.telvilia.mobile.domain.mlp.extension.nullIfEmpty
import com.telvilia.mobile.domain.mlp.extension.withPendingSelectedIndex
import com.telvilia.mobile.domain.mlp.main.model.MlpActionHandler
import com.telvilia.mobile.domain.mlp.main.ui.WidgetListContract
import com.telvilia.mobile.foundation.util.L

/**
 * Handles the select widget action
 */
class SelectWidgetHandler(
    private val getWidgets: () -> List<CommonListEntity>,
    private val onStateChange: (WidgetListContract.ViewState) -> Unit
) : MlpActionHandler {

    companion object {
        private const val TAG = "SelectWidgetHandler"
    }

    override fun onMlpAction(uri: Uri?) {
        uri ?: return
        
        // Extract widget ID and selected index from URI parameters
        val widgetId = uri.getQueryParameter("widgetId")?.nullIfEmpty() ?: return
        // For example, "index=abc" or an empty index returns early, while a negative number such
        // as -1 passes because no range is checked here.
        val selectedIndex = uri.getQueryParameter("index")?.nullIfEmpty()?.toIntOrNull() ?: return
        
        val currentWidgets = getWidgets().createWidgetListOperator()
        // The widget list is read fresh on each call, so the lookup sees the latest widgets.
        val targetWidget = currentWidgets.getWidget(widgetId) ?: return
        
        // Create updated widget with pending selected index
        val updatedWidget = targetWidget.withPendingSelectedIndex(
            selectedIndex = selectedIndex
        )
        
        // Update the widget in the list
        onStateChange(WidgetListContract.ViewState.UpdateWidget(updatedWidget))
        
        L.b(TAG, "Updated selectedIndex to $selectedIndex for widget: $widgetId")
    }
}

/*
 * Applies show and hide instructions from a uri to the widget list. The "hide" and "show" query
 * parameters hold comma-separated widget keys. Each widget found by its key is updated as hidden
 * or unhidden in an operator, and the committed list replaces the manager's widgets.
 */
@file:JvmName("ShowAndHideWidgetHandlerKt")

package com.telvilia.mobile.domain.mlp.main.presenter.action

import android.net.Uri
import com.telvilia.mobile.domain.mlp.common.createWidgetListOperator
import com.telvilia.mobile.domain.mlp.entity.MlpAction
import com.telvilia.mobile.domain.mlp.extension.hideWidget
import com.telvilia.mobile.domain.mlp.extension.unhideWidget
import com.telvilia.mobile.domain.mlp.main.model.WidgetListManager

fun MlpAction.showAndHideWidgets(uri: Uri, widgetListManager: WidgetListManager?)  {
    widgetListManager ?: return
    val operator = widgetListManager.widgets.createWidgetListOperator()
    // For example, "?hide=a,b&show=c" yields [a, b] and [c]; the keys are not trimmed, so spaces
    // stay part of a key.
    val hideWidgets = uri.getQueryParameter("hide")?.split(",") ?: emptyList()
    val showWidgets = uri.getQueryParameter("show")?.split(",") ?: emptyList()
    hideWidgets.forEach {
        // Keys with no matching widget are skipped, and the hide pass runs before the show pass.
        val widget = operator.getWidget(it) ?: return@forEach
        operator.updateWidget(widget.hideWidget())
    }

    showWidgets.forEach {
        val widget = operator.getWidget(it) ?: return@forEach
        operator.updateWidget(widget.unhideWidget())
    }

    val newWidgets = operator.commitChanges()


    // The manager is reset with the whole committed list, not only the changed widgets.
    widgetListManager.reset(newWidgets)
}

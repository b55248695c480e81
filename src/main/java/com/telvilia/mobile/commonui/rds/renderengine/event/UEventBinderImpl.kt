/*
 * Connects a view's RDS event declarations to the events in eventMap. bindEvent resolves the
 * onClick expression to a key and binds that event to the view. processOnPostDataBindEvents
 * dispatches the onPostDataBind event right away with trigger point POST_DATA_BIND. Both do
 * nothing when the binder, the map or the matching event is missing.
 */
package com.telvilia.mobile.commonui.rds.renderengine.event

import android.view.View
import com.telvilia.front.datamodel.common.definition.protocol.UEventBinderVO
import com.telvilia.front.datamodel.common.definition.protocol.UEventVO
import com.telvilia.mobile.commonui.rds.renderengine.view.bindEvent
import com.telvilia.mobile.commonui.rds.renderengine.view.dispatchEvent
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProvider
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider

class UEventBinderImpl : UEventBinder {
    override fun bindEvent(
        view: View,
        uEventBinder: UEventBinderVO?,
        eventMap: Map<String, @JvmSuppressWildcards UEventVO>?,
        dependenciesProvider: DependenciesProvider?,
        onPostDataBindFunction: (() -> Unit)?) {
        if (uEventBinder == null) return

        val eventMap = eventMap ?: return

        val expressionContext = dependenciesProvider?.expressionContextProvider

        // The onClick value goes through the expression handler with the provider's expression
        // context. Without a dependenciesProvider, the lookup key is null.
        val value =
            uEventBinder.onClick?.let { if (dependenciesProvider != null) dependenciesProvider.expressionHandler?.escapeExpression(it, expressionContext) else null }
        val eventObject: UEventVO = eventMap[value] ?: return
        bindClickEvent(view, eventObject, dependenciesProvider, onPostDataBindFunction)
    }

    override fun processOnPostDataBindEvents(
        view: View,
        uEventBinder: UEventBinderVO?,
        eventMap: Map<String, @JvmSuppressWildcards UEventVO>?,
        dependenciesProvider: DependenciesProvider?
    ) {
        val onPostDataBindKey = uEventBinder?.onPostDataBind?.takeIf { it.isNotEmpty() } ?: return
        val uEventVO = eventMap?.get(onPostDataBindKey) ?: return
        // Views that are not VISIBLE, INVISIBLE ones included, get no post-data-bind event.
        if (view.visibility != View.VISIBLE) return
        // The extension service provider passed here may be null, because this path has no
        // singleton fallback.
        view.dispatchEvent(
            uEventVO, EventTriggerPoint.POST_DATA_BIND,
            dependenciesProvider?.rdsExtensionServiceProvider,
            dependenciesProvider
        )
    }

    private fun bindClickEvent(
        view: View,
        uEventVO: UEventVO,
        dependenciesProvider: DependenciesProvider?,
        onPostDataBindFunction: (() -> Unit)?
    ) {
        // Click binding falls back to the RdsExtensionServiceProvider singleton when the
        // dependencies provider has none.
        val extensionServiceProvider = dependenciesProvider?.rdsExtensionServiceProvider
            ?: RdsExtensionServiceProvider.getInstance()
        view.bindEvent(uEventVO, extensionServiceProvider, onPostDataBindFunction, dependenciesProvider)
    }
}

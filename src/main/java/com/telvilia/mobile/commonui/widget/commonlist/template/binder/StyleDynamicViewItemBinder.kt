/*
 * Binds a StyleDynamicViewItemVO onto a list item's view: it attaches logging data, adds a ripple
 * foreground when the item has an action, wires click handling, then applies the item's style,
 * with logging delegated to a LogBinderImpl.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.binder

import android.view.View

import androidx.core.content.ContextCompat

import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.StyleDynamicViewItemVO
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.template.Binder
import com.telvilia.mobile.commonui.template.ViewHolder
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.extension.util.bindClickAction

class StyleDynamicViewItemBinder(private val dependenciesProvider: DependenciesProvider) : Binder<StyleDynamicViewItemVO>, LogBinder {

    override fun bind(data: StyleDynamicViewItemVO, viewHolder: ViewHolder<*>) {
        val view = viewHolder.view
        bindLog(viewHolder.view, data.data?.logging)
        data.data?.action?.let {
            // The ripple is added only when an action is present.
            view.foreground = ContextCompat.getDrawable(view.context, R.drawable.ripple_list_item_bg)
        }
        view.bindClickAction(data.data?.action,
                data.data?.logging, null, extensionServiceProvider = dependenciesProvider.rdsExtensionServiceProvider ?: RdsExtensionServiceProvider.getInstance())
        view.applyDynamicViewStyle(data.style)
    }

    /**
     * The crashlytics wrapper is read from dependenciesProvider only when the lazy value is first
     * requested.
     */
    private val logBinder = LogBinderImpl(
            lazyCrashlyticsWrapper = lazy { dependenciesProvider.crashlyticsWrapper }
    )

    override fun bindLog(view: View, logData: Any?) {
        logBinder.bindLog(view, logData)
    }
}

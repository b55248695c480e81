/*
 * Supplies, for any view type, a binder that attaches a click listener to the item's root view
 * through ClickHookDispatcher; the listener hands the bound entity and the clicked view to the
 * provider's ListItemEntityNavigator.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.binder.factory

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.ListItemEntity
import com.telvilia.mobile.commonui.template.Binder
import com.telvilia.mobile.commonui.template.ViewHolder
import com.telvilia.mobile.commonui.template.ViewType
import com.telvilia.mobile.commonui.widget.commonlist.handler.ListItemEntityNavigator
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.BinderFactory
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProvider

object ListItemOnClickBinderFactory : BinderFactory<ListItemEntity> {
    override fun getBinder(
        viewType: ViewType,
        provider: DependenciesProvider
    ): Binder<ListItemEntity> {
        // The navigator is read from the provider on each getBinder call and captured by the new
        // binder; if it is null, the listener is still set but a click does nothing.
        return OnClickBinder(provider.listItemEntityNavigator)
    }

    private class OnClickBinder(private val navigator: ListItemEntityNavigator?): Binder<ListItemEntity> {
        override fun bind(
            data: ListItemEntity,
            viewHolder: ViewHolder<*>
        ) {
            ClickHookDispatcher.setOnClickListener(viewHolder.view) { view ->
                navigator?.landing(data, view)
            }
        }
    }
}

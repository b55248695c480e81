/*
 * Gives one view holder a lazy handle to ListItemEntityNavigator, resolved through the scoped
 * module container found from that holder.
 */
package com.telvilia.mobile.commonui.widget.commonlist.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.module.di.lazyInject
import com.telvilia.mobile.commonui.widget.commonlist.handler.ListItemEntityNavigator

class ListItemEntityNavigatorProvider(
    private val holder: RecyclerView.ViewHolder
) : () -> Lazy<ListItemEntityNavigator> {
    /**
     * Passes a container function rather than a container, so the lookup runs only when lazyInject
     * calls it.
     */
    override fun invoke(): Lazy<ListItemEntityNavigator> {
        return holder.lazyInject(
            ListItemEntityNavigator::class,
            moduleContainerProvider = ListItemEntityNavigatorModuleContainer(holder)
        )
    }
}

/*
 * Gives one view holder a lazy handle to LegoActionProxy, resolved through that holder's scoped
 * module container.
 */
package com.telvilia.mobile.commonui.widget.commonlist.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.module.di.lazyInject
import com.telvilia.mobile.commonui.widget.commonlist.handler.LegoActionProxy

class LegoActionProxyProvider(
    private val holder: RecyclerView.ViewHolder
) : () -> Lazy<LegoActionProxy> {
    /**
     * Passes a container function rather than a container, so the lookup runs only when lazyInject
     * calls it.
     */
    override fun invoke(): Lazy<LegoActionProxy> {
        return holder.lazyInject(
            LegoActionProxy::class,
            moduleContainerProvider = LegoActionProxyModuleContainer(holder)
        )
    }
}

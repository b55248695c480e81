/*
 * Gives one view holder a lazy handle to FlushOnPageExitEventModelProxy, resolved through the
 * scoped module container found from that holder.
 */
package com.telvilia.mobile.commonui.widget.commonlist.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.module.di.lazyInject
import com.telvilia.mobile.commonui.widget.commonlist.handler.FlushOnPageExitEventModelProxy

class FlushOnPageExitEventModelProxyProvider(
    private val holder: RecyclerView.ViewHolder
) : () -> Lazy<FlushOnPageExitEventModelProxy> {
    /**
     * Each invoke builds a new Lazy and a new container function, and the lookup runs only when
     * lazyInject calls that function.
     */
    override fun invoke(): Lazy<FlushOnPageExitEventModelProxy> {
        return holder.lazyInject(
            FlushOnPageExitEventModelProxy::class,
            moduleContainerProvider = FlushOnPageExitEventModelProxyModuleContainer(holder)
        )
    }
}

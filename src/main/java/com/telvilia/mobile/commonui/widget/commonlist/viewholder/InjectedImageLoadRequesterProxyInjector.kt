/*
 * Wraps createLazy so that invoking this object with no arguments yields a Lazy
 * InjectedImageLoadRequesterProxy bound to one view holder.
 */
package com.telvilia.mobile.commonui.widget.commonlist.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.module.di.createLazy
import com.telvilia.mobile.commonui.widget.commonlist.handler.InjectedImageLoadRequesterProxy

/** Creates a lazy [InjectedImageLoadRequesterProxy] resolved from the holder's scoped module container. */
class InjectedImageLoadRequesterProxyInjector(private val holder: RecyclerView.ViewHolder) :
    () -> Lazy<InjectedImageLoadRequesterProxy> {
    /**
     * Qualifier and parameters stay null; the container is handed over as a provider, so no lookup
     * happens in this method.
     */
    override fun invoke(): Lazy<InjectedImageLoadRequesterProxy> = holder.createLazy(
        createObject = InjectedImageLoadRequesterProxy::class,
        qualifier = null,
        containerProvider = InjectedImageLoadRequesterProxyContainerProvider(holder),
        parameters = null
    )
}

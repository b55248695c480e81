/*
 * Hands out a Lazy ClientSelectionsProvider for one view holder by forwarding to createLazy.
 */
package com.telvilia.mobile.commonui.widget.commonlist.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.module.di.createLazy
import com.telvilia.mobile.commonui.widget.commonlist.handler.ClientSelectionsProvider

/** Creates a lazy [ClientSelectionsProvider] resolved from the holder's scoped module container. */
class ClientSelectionsProviderInjector(private val holder: RecyclerView.ViewHolder) :
    () -> Lazy<ClientSelectionsProvider> {
    /**
     * No qualifier or parameters; the container is passed as a provider function, so this method
     * never looks it up itself.
     */
    override fun invoke(): Lazy<ClientSelectionsProvider> = holder.createLazy(
        createObject = ClientSelectionsProvider::class,
        qualifier = null,
        containerProvider = ClientSelectionsProviderContainerProvider(holder),
        parameters = null
    )
}

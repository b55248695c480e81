/*
 * Invoking this object yields a Lazy ReplaceProductUnitProxy for one view holder, created via
 * createLazy.
 */
package com.telvilia.mobile.commonui.widget.commonlist.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.module.di.createLazy
import com.telvilia.mobile.commonui.widget.commonlist.handler.ReplaceProductUnitProxy

/** Creates a lazy [ReplaceProductUnitProxy] resolved from the holder's scoped module container. */
class ReplaceProductUnitProxyInjector(private val holder: RecyclerView.ViewHolder) :
    () -> Lazy<ReplaceProductUnitProxy> {
    /**
     * Qualifier and parameters stay null, and the container comes through a provider object, so
     * this method performs no lookup itself.
     */
    override fun invoke(): Lazy<ReplaceProductUnitProxy> = holder.createLazy(
        createObject = ReplaceProductUnitProxy::class,
        qualifier = null,
        containerProvider = ReplaceProductUnitProxyContainerProvider(holder),
        parameters = null
    )
}

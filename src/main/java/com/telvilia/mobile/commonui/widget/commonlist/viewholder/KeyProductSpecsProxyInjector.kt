/*
 * Invoking this object returns a Lazy KeyProductSpecsProxy for its view holder, built through
 * createLazy.
 */
package com.telvilia.mobile.commonui.widget.commonlist.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.module.di.createLazy
import com.telvilia.mobile.commonui.widget.commonlist.handler.KeyProductSpecsProxy

/** Creates a lazy [KeyProductSpecsProxy] resolved from the holder's scoped module container. */
class KeyProductSpecsProxyInjector(private val holder: RecyclerView.ViewHolder) :
    () -> Lazy<KeyProductSpecsProxy> {
    /**
     * Qualifier and parameters are null; the container source is a provider object, so finding the
     * container is left to createLazy.
     */
    override fun invoke(): Lazy<KeyProductSpecsProxy> = holder.createLazy(
        createObject = KeyProductSpecsProxy::class,
        qualifier = null,
        containerProvider = KeyProductSpecsProxyContainerProvider(holder),
        parameters = null
    )
}

/*
 * Gives one view holder a lazy handle to ProductVitaminProxy, resolved through that holder's
 * scoped module container.
 */
package com.telvilia.mobile.commonui.widget.commonlist.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.module.di.lazyInject
import com.telvilia.mobile.commonui.widget.commonlist.handler.ProductVitaminProxy

class ProductVitaminProxyProvider(
    private val holder: RecyclerView.ViewHolder
) : () -> Lazy<ProductVitaminProxy> {
    /**
     * Passes a container function rather than a container, so the lookup runs only when lazyInject
     * calls it.
     */
    override fun invoke(): Lazy<ProductVitaminProxy> {
        return holder.lazyInject(
            ProductVitaminProxy::class,
            moduleContainerProvider = ProductVitaminProxyModuleContainer(holder)
        )
    }
}

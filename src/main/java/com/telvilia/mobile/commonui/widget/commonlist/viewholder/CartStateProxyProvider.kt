/*
 * Gives one view holder a lazy handle to CartStateProxy, resolved through that holder's scoped
 * module container.
 */
package com.telvilia.mobile.commonui.widget.commonlist.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.module.di.lazyInject
import com.telvilia.mobile.commonui.widget.commonlist.handler.product.CartStateProxy

class CartStateProxyProvider(
    private val holder: RecyclerView.ViewHolder
) : () -> Lazy<CartStateProxy> {
    /**
     * Passes a container function rather than a container, so the lookup runs only when lazyInject
     * calls it.
     */
    override fun invoke(): Lazy<CartStateProxy> {
        return holder.lazyInject(
            CartStateProxy::class,
            moduleContainerProvider = CartStateProxyModuleContainer(holder)
        )
    }
}

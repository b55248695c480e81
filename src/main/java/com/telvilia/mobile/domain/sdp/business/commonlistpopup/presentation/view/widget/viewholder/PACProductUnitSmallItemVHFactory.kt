/*
 * Builds the view holder for a small product unit in the popup list. VH binds the product into a
 * PACProductUnitSmallView and routes taps through ClickHookDispatcher to an injected navigator,
 * logging an implicit click. It also grows its own height whenever its first child extends past
 * its bounds.
 */
package com.telvilia.mobile.domain.sdp.business.commonlistpopup.presentation.view.widget.viewholder

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.module.di.lazyInject
import com.telvilia.mobile.commonui.widget.commonlist.handler.ListItemEntityNavigator
import com.telvilia.mobile.commonui.widget.commonlist.handler.ProductVitaminProxy
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.sdp.business.commonlistpopup.presentation.view.widget.PACProductUnitSmallView
import com.telvilia.mobile.foundation.util.view.notifyRecyclerViewChanged
import com.telvilia.mobile.implicitlogging.ImplicitLoggingUtil

class PACProductUnitSmallItemVHFactory : CommonViewHolderFactory<ProductVitaminEntity> {
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<ProductVitaminEntity> =
        VH(PACProductUnitSmallView(parent.context))

    private class VH(private val view: PACProductUnitSmallView) : CommonViewHolder<ProductVitaminEntity>(view) {
        private val navigatorLazy: Lazy<ListItemEntityNavigator> by lazyInject<ListItemEntityNavigator>()
        private val proxyLazy: Lazy<ProductVitaminProxy> by lazyInject<ProductVitaminProxy>()

        init {
            view.addOnLayoutChangeListener { v, _, top, _, bottom, _, _, _, _ ->
                val firstChild = this.view.children.firstOrNull() ?: return@addOnLayoutChangeListener
                // If the laid-out height is shorter than the first child's bottom edge, the height
                // is raised to that edge and notifyRecyclerViewChanged is called. For example, top
                // 0, bottom 100 and a child bottom of 120 set the height to 120. With no child,
                // nothing changes.
                if (bottom - top < firstChild.bottom) {
                    v.layoutParams.height = firstChild.bottom
                    this.view.notifyRecyclerViewChanged()
                }
            }
        }

        override fun bindItem(entity: ProductVitaminEntity?) {
            view.bindProduct(entity)
            // The listener is replaced on each bind and captures this bind's entity, so a reused
            // holder never opens a stale product.
            ClickHookDispatcher.setOnClickListener(view, View.OnClickListener { onItemClick(entity) })
            view.setLazyProductVitaminProxy(proxyLazy)
        }

        private fun onItemClick(entity: ProductVitaminEntity?) {
            navigatorLazy.value?.landing(entity, view)

            // A null entity still reaches landing and is still logged, with a null vendorItemId.
            ImplicitLoggingUtil.logImplicitClick(view, emptyArray(), "LIST_ITEM", entity?.vendorItemId)
        }
    }
}

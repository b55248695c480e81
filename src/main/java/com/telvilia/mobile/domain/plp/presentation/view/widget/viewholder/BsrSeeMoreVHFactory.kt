/*
 * Creates view holders whose BsrSeeMoreGridItemView gets its action proxy from the view holder's
 * scoped module container, not from a scoped module store. VH resolves BsrActionProxy lazily and
 * hands it to setViewDataWithProxy on each bind.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget.viewholder

import android.view.ViewGroup
import com.telvilia.mobile.common.module.di.createLazy
import com.telvilia.mobile.common.module.di.findModuleContainer
import com.telvilia.mobile.commonui.widget.commonlist.handler.BsrActionProxy
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.plp.common.dto.BsrUWidgetEntity

class BsrSeeMoreVHFactory : CommonViewHolderFactory<BsrUWidgetEntity> {
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<BsrUWidgetEntity> {
        val view = BsrSeeMoreGridItemView(parent.context)
        return VH(view)
    }

    class VH(private val view: BsrSeeMoreGridItemView) : CommonViewHolder<BsrUWidgetEntity>(view) {
        // Resolved from the scoped module container of this view holder on first use
        private val actionProxyLazy = lazy {
            createLazy(
                BsrActionProxy::class,
                qualifier = null,
                containerProvider = { findModuleContainer() },
                parameters = null
            )
        }

        override fun bindItem(entity: BsrUWidgetEntity?) {
            entity ?: return
            // Position 0 and a null mode are passed because setViewData does not read them. The
            // first .value opens the outer lazy and the second opens the lazy returned by
            // createLazy. A null entity returns early, before the proxy is resolved.
            view.setViewDataWithProxy(entity, 0, null, actionProxyLazy.value.value)
        }
    }
}

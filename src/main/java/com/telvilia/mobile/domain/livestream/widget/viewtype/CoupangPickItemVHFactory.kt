/*
 * Creates preview card holders for live widget entities. Each bind first gives the card the
 * holder's injected LiveStreamProxy, then binds the entity only when it is non-null.
 */
package com.telvilia.mobile.domain.livestream.widget.viewtype

import android.view.ViewGroup
import com.telvilia.mobile.common.module.di.lazyInject
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.livestream.dto.LiveWidgetEntity
import com.telvilia.mobile.domain.livestream.scopedmodule.LiveStreamProxy
import com.telvilia.mobile.domain.livestream.widget.view.CoupangPickDetailPreviewCardView

class CoupangPickItemVHFactory : CommonViewHolderFactory<LiveWidgetEntity> {
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<*> {
        val context = parent.context
        val itemEntityWidgetView = CoupangPickDetailPreviewCardView(context)
        return ItemVH(itemEntityWidgetView)
    }

    class ItemVH(target: CoupangPickDetailPreviewCardView) :
        CommonViewHolder<LiveWidgetEntity>(target) {
        /**
         * Same instance as the itemView given to the superclass, kept under its concrete type so
         * the card's own methods can be called.
         */
        private val pickCardView: CoupangPickDetailPreviewCardView = target

        private val proxyLazy by lazyInject<LiveStreamProxy>()

        override fun bindItem(entity: LiveWidgetEntity?) {
            pickCardView.setLazyLiveStreamProxy(proxyLazy)
            // For a null entity the proxy is still set but binding is skipped, leaving earlier
            // content in place.
            entity?.let { pickCardView.bindEntity(it) }
        }
    }
}

/*
 * Builds list rows for pick entities. The factory wraps a freshly created pick widget view in a
 * VH, and each bind hands that view the injected live stream proxy before passing it the entity.
 * The proxy is handed over still wrapped in Lazy, so resolving it is left to the view.
 */
package com.telvilia.mobile.domain.livestream.widget.viewtype

import android.view.ViewGroup
import com.telvilia.mobile.common.module.di.lazyInject
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.livestream.dto.CoupangPickEntity
import com.telvilia.mobile.domain.livestream.scopedmodule.LiveStreamProxy
import com.telvilia.mobile.domain.livestream.widget.view.CoupangPickWidgetView

class CoupangPickWidgetVHFactory : CommonViewHolderFactory<CoupangPickEntity> {

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<CoupangPickEntity> {
        return VH(
            CoupangPickWidgetView(parent.context)
        )
    }

    class VH(
        private val pickWidgetView: CoupangPickWidgetView
    ) : CommonViewHolder<CoupangPickEntity>(pickWidgetView) {

        // The proxy itself stays lazy; the view resolves it when needed
        private val liveStreamProxyLazy: Lazy<LiveStreamProxy> by lazyInject<LiveStreamProxy>()

        override fun bindItem(entity: CoupangPickEntity) {
            // Assigned before bindEntity so the view already holds the proxy while it handles the
            // entity.
            pickWidgetView.lazyLiveStreamProxy = liveStreamProxyLazy
            pickWidgetView.bindEntity(entity)
        }
    }
}

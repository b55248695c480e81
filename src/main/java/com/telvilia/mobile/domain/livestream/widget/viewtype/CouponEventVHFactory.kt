/*
 * Produces list rows for coupon event entities. createViewHolder wraps a new CouponEventView in
 * VH, and VH.bindItem gives the view the injected live stream proxy, still unresolved inside Lazy,
 * then binds the entity.
 */
package com.telvilia.mobile.domain.livestream.widget.viewtype

import android.view.ViewGroup
import com.telvilia.mobile.common.module.di.lazyInject
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.livestream.dto.CouponEventEntity
import com.telvilia.mobile.domain.livestream.scopedmodule.LiveStreamProxy
import com.telvilia.mobile.domain.livestream.widget.view.CouponEventView

class CouponEventVHFactory : CommonViewHolderFactory<CouponEventEntity> {

    /**
     * Returns the concrete VH type instead of CommonViewHolder, which Kotlin allows as a covariant
     * override return type.
     */
    override fun createViewHolder(parent: ViewGroup): VH {
        return VH(
            CouponEventView(parent.context)
        )
    }

    class VH(
        private val eventView: CouponEventView
    ) : CommonViewHolder<CouponEventEntity>(eventView) {

        // The proxy itself stays lazy; the view resolves it when needed
        private val liveStreamProxyLazy: Lazy<LiveStreamProxy> by lazyInject<LiveStreamProxy>()

        override fun bindItem(entity: CouponEventEntity) {
            // Set ahead of bind so the view has the proxy available while binding.
            eventView.lazyLiveStreamProxy = liveStreamProxyLazy
            eventView.bind(entity)
        }
    }
}

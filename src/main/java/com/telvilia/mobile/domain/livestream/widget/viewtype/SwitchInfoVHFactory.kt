/*
 * Creates one row per SwitchEntity, backed by a PushStatusView. On each bind the view holder first
 * hands the view a lazily resolved LiveStreamProxy, then the entity.
 */
package com.telvilia.mobile.domain.livestream.widget.viewtype

import android.view.ViewGroup
import com.telvilia.mobile.common.module.di.createLazy
import com.telvilia.mobile.common.module.di.findModuleContainer
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.livestream.dto.SwitchEntity
import com.telvilia.mobile.domain.livestream.scopedmodule.LiveStreamProxy
import com.telvilia.mobile.domain.livestream.widget.view.PushStatusView

class SwitchInfoVHFactory : CommonViewHolderFactory<SwitchEntity> {
    class VH(
        private val statusView: PushStatusView
    ) : CommonViewHolder<SwitchEntity>(statusView) {
        /**
         * The outer lazy builds the inner Lazy once per view holder. The inner Lazy resolves the
         * proxy from the module container found for this holder, so repeated binds reuse the same
         * Lazy.
         */
        private val lazyLiveStreamProxy: Lazy<Lazy<LiveStreamProxy>> = lazy {
            createLazy(
                LiveStreamProxy::class,
                scope = null,
                containerProvider = { findModuleContainer(this) },
                parameters = null
            )
        }
        private fun getLiveStreamProxy(): Lazy<LiveStreamProxy> = lazyLiveStreamProxy.value

        override fun bindItem(entity: SwitchEntity) {
            // Runs before setData, so the view already holds the proxy when the data arrives.
            statusView.setLazyLiveStreamProxy(getLiveStreamProxy())
            statusView.setData(entity)
        }
    }

    override fun createViewHolder(parent: ViewGroup): VH {
        return VH(PushStatusView(parent.context))
    }
}

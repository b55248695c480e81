/*
 * Creates list rows for StreamEntity items, each backed by a StreamDefaultItemView. The factory
 * adds a ripple foreground once, when it creates a view. Each bind gives the view a lazily created
 * LiveStreamProxy and then calls bindWithDefaults with the entity and the holder's adapter
 * position.
 */
package com.telvilia.mobile.domain.livestream.widget.viewtype

import android.view.ViewGroup
import com.telvilia.mobile.common.module.di.createLazy
import com.telvilia.mobile.common.module.di.findModuleContainer
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.livestream.dto.StreamEntity
import com.telvilia.mobile.domain.livestream.scopedmodule.LiveStreamProxy
import com.telvilia.mobile.domain.livestream.util.applyRippleForeground
import com.telvilia.mobile.domain.livestream.widget.view.StreamDefaultItemView

class StreamDefaultItemVHFactory : CommonViewHolderFactory<StreamEntity> {

    class VH(
        private val streamDefaultItemView: StreamDefaultItemView
    ) : CommonViewHolder<StreamEntity>(streamDefaultItemView) {

        /**
         * createLazy runs on the first access, which is the first bind, and later binds of this
         * holder reuse the same Lazy.
         */
        private val lazyLiveStreamProxy: Lazy<LiveStreamProxy> by lazy {
            createLazy(
                LiveStreamProxy::class,
                qualifier = null,
                containerProvider = { findModuleContainer() },
                parameters = null
            )
        }

        override fun bindItem(entity: StreamEntity?) {
            streamDefaultItemView.lazyLiveStreamProxy = lazyLiveStreamProxy
            // The proxy is assigned first, so it is already set when bindWithDefaults runs.
            streamDefaultItemView.bindWithDefaults(
                entity,
                adapterPosition
            )
        }
    }

    override fun createViewHolder(parent: ViewGroup): VH {
        val view = StreamDefaultItemView(parent.context)
        applyRippleForeground(view)
        return VH(view)
    }
}

/*
 * Creates list rows for StreamerDetailTabEntity items, each backed by a StreamerTabView used as
 * the row's item view. Binding does not pass the entity to the view. Its only effect is to give
 * the view a lazily created LiveStreamProxy.
 */
package com.telvilia.mobile.domain.livestream.widget.viewtype

import android.view.ViewGroup
import com.telvilia.mobile.common.module.di.createLazy
import com.telvilia.mobile.common.module.di.findModuleContainer
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.livestream.dto.StreamerDetailTabEntity
import com.telvilia.mobile.domain.livestream.scopedmodule.LiveStreamProxy
import com.telvilia.mobile.domain.livestream.widget.view.StreamerTabView

class StreamerTabVHFactory : CommonViewHolderFactory<StreamerDetailTabEntity> {

    /**
     * 전용 ViewHolder. DefaultCommonViewHolder 를 쓰지 않고 StreamerTabView 를 실제
     * ItemView 로 사용한다.
     */
    class VH(
        private val streamerTabView: StreamerTabView
    ) : CommonViewHolder<StreamerDetailTabEntity>(streamerTabView) {

        /**
         * This is evaluated on the first bind, so createLazy runs once per holder, and a recycled
         * holder gives the view the same Lazy.
         */
        private val lazyLiveStreamProxy: Lazy<LiveStreamProxy> by lazy {
            createLazy(
                LiveStreamProxy::class,
                qualifier = null,
                containerProvider = { findModuleContainer() },
                parameters = null
            )
        }

        /**
         * A null entity and a non-null one behave the same here, because entity is never read.
         */
        override fun bindItem(entity: StreamerDetailTabEntity?) {
            streamerTabView.lazyLiveStreamProxy = lazyLiveStreamProxy
        }
    }

    override fun createViewHolder(parent: ViewGroup): VH {
        val streamerTabView = StreamerTabView(parent.context)
        return VH(streamerTabView)
    }
}

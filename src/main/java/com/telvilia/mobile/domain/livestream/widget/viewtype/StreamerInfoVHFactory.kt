/*
 * Creates list rows for StreamerEntity items and uses a StreamerInfoView directly as each row's
 * item view. Binding sets the view's LiveStreamProxy holder before it passes the entity to
 * setData, so the proxy is in place while the data is applied.
 */
package com.telvilia.mobile.domain.livestream.widget.viewtype

import android.view.ViewGroup
import com.telvilia.mobile.common.module.di.createLazy
import com.telvilia.mobile.common.module.di.findModuleContainer
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.domain.livestream.dto.StreamerEntity
import com.telvilia.mobile.domain.livestream.scopedmodule.LiveStreamProxy
import com.telvilia.mobile.domain.livestream.widget.view.StreamerInfoView

class StreamerInfoVHFactory : CommonViewHolderFactory<StreamerEntity> {

    /**
     * 전용 ViewHolder. DefaultCommonViewHolder 를 쓰지 않고 StreamerInfoView 를 실제
     * ItemView 로 사용한다.
     */
    class VH(
        private val streamerInfoView: StreamerInfoView
    ) : CommonViewHolder<StreamerEntity>(streamerInfoView) {

        /**
         * Because of the outer lazy, createLazy is called once per holder, on its first bind. The
         * same Lazy goes to the view on every later bind.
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
         * When entity is null, the proxy is still assigned and setData receives null.
         */
        override fun bindItem(entity: StreamerEntity?) {
            streamerInfoView.lazyLiveStreamProxy = lazyLiveStreamProxy
            streamerInfoView.setData(entity)
        }
    }

    override fun createViewHolder(parent: ViewGroup): VH {
        val streamerInfoView = StreamerInfoView(parent.context)
        return VH(streamerInfoView)
    }
}

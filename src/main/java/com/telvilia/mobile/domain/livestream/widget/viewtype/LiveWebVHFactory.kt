/*
 * Shows live web entities in list rows, each backed by its own FoldWebView. The factory makes one
 * web view per holder. On every bind the holder gives that view its lazily resolved
 * LiveStreamProxy and then passes it the entity.
 */
package com.telvilia.mobile.domain.livestream.widget.viewtype

import android.view.ViewGroup
import com.telvilia.mobile.common.module.di.createLazy
import com.telvilia.mobile.common.module.di.findModuleContainer
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.livestream.dto.LiveWebEntity
import com.telvilia.mobile.domain.livestream.scopedmodule.LiveStreamProxy
import com.telvilia.mobile.domain.livestream.widget.view.FoldWebView

class LiveWebVHFactory : CommonViewHolderFactory<LiveWebEntity> {

    override fun createViewHolder(parent: ViewGroup): VH {
        return VH(FoldWebView(parent.context))
    }

    class VH(private val webView: FoldWebView) : CommonViewHolder<LiveWebEntity>(webView) {
        // Resolved from the module container scoped to this view holder
        private val liveStreamProxy by lazy {
            // Because of by lazy, createLazy runs on the first bind rather than at construction,
            // and findModuleContainer is passed as a lambda rather than called here.
            createLazy(LiveStreamProxy::class, null, null, { findModuleContainer() }, null)
        }

        override fun bindData(entity: LiveWebEntity) {
            // The proxy is assigned before setData, so it is already set on the view when the
            // entity is applied.
            webView.lazyLiveStreamProxy = liveStreamProxy
            webView.setData(entity)
        }
    }
}

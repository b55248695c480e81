/*
 * Creates rows for notice widgets, each a NoticeWidgetView in a plain holder. On bind the holder
 * first gives the view a LiveStreamProxy, created once per holder on its first bind, and then
 * passes the view the entity.
 */
package com.telvilia.mobile.domain.livestream.widget.viewtype

import android.view.ViewGroup
import com.telvilia.mobile.common.module.di.createLazy
import com.telvilia.mobile.common.module.di.findModuleContainer
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.livestream.dto.NoticeWidgetEntity
import com.telvilia.mobile.domain.livestream.scopedmodule.LiveStreamProxy
import com.telvilia.mobile.domain.livestream.widget.view.NoticeWidgetView

/**
 * 공지 위젯을 표시하는 ViewHolderFactory
 */
class NoticeWidgetVHFactory : CommonViewHolderFactory<NoticeWidgetEntity> {

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<*> {
        val context = parent.context
        val widgetView = NoticeWidgetView(context)
        return VH(widgetView)
    }

    class VH(
        private val view: NoticeWidgetView
    ) : CommonViewHolder<NoticeWidgetEntity>(view) {

        private val liveStreamProxyLazy by lazy {
            createLazy(
                LiveStreamProxy::class,
                qualifier = null,
                ownerProducer = { findModuleContainer() },
                parameters = null
            )
        }

        override fun bindItem(item: NoticeWidgetEntity) {
            // The proxy is set before bind so it is already in place when the view binds the
            // entity.
            view.setLazyLiveStreamProxy(liveStreamProxyLazy)
            view.bind(item)
        }
    }
}

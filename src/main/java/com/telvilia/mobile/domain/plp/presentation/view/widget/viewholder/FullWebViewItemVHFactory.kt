/*
 * Supplies list rows for a WebViewEntity. createViewHolder creates a FullWebViewItemView from the
 * parent's context and wraps it in VH. On each bind, VH first gives the view its tracking logger,
 * navigator and image-load requester, then binds the entity. When the entity carries logging data,
 * VH also records an impression through ViewEventLogHelper.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget.viewholder

import android.view.ViewGroup
import com.telvilia.mobile.common.dto.WebViewEntity
import com.telvilia.mobile.common.module.di.lazyInject
import com.telvilia.mobile.commonui.widget.commonlist.handler.InjectedImageLoadRequesterProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.ListItemEntityNavigator
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.plp.presentation.view.widget.FullWebViewItemView

class FullWebViewItemVHFactory : CommonViewHolderFactory<WebViewEntity> {

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<WebViewEntity> {
        val fullWebViewItemView = FullWebViewItemView(parent.context)
        return VH(fullWebViewItemView)
    }

    class VH(
        private val fullWebViewItemView: FullWebViewItemView
    ) : CommonViewHolder<WebViewEntity>(fullWebViewItemView) {

        /**
         * The three dependencies are held as Lazy wrappers; only trackingLoggerLazy is resolved
         * here, when an impression is logged.
         */
        private val trackingLoggerLazy by lazyInject<TrackingLogger>()
        private val listItemNavigatorLazy by lazyInject<ListItemEntityNavigator>()
        private val imageLoadRequesterLazy by lazyInject<InjectedImageLoadRequesterProxy>()

        override fun bindItem(entity: WebViewEntity?) {
            // A null entity returns before any dependencies are set or impression logged, leaving
            // the view as it was.
            if (entity == null) return

            fullWebViewItemView.apply {
                // The dependencies are handed to the view before bind(entity) runs, so they are
                // already in place when the view binds the entity.
                setLazyDependencies(
                    trackingLoggerLazy,
                    listItemNavigatorLazy,
                    imageLoadRequesterLazy
                )
                bind(entity)
            }

            // An impression is logged only when loggingVO is non-null. Reading
            // trackingLoggerLazy.value resolves the logger at this point.
            entity.loggingVO?.let { loggingVO ->
                ViewEventLogHelper.logImpressionInstant(
                    trackingLoggerLazy.value,
                    fullWebViewItemView,
                    loggingVO,
                    entity
                )
            }
        }
    }
}

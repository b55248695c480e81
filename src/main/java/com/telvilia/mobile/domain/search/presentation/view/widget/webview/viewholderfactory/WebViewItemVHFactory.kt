/*
 * Makes list view holders that each wrap a new `WebViewListItem` and connect its events to
 * injected helpers. A finished page is reported to a load-finished proxy along with the holder's
 * position. A navigation taken over by the client is logged as a click. An impression is logged on
 * every bind that has logging data, even when the URL is unchanged and nothing reloads.
 */
package com.telvilia.mobile.domain.search.presentation.view.widget.webview.viewholderfactory

import android.view.ViewGroup
import com.telvilia.mobile.common.dto.WebViewEntity
import com.telvilia.mobile.common.module.di.inject
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.search.presentation.scopedmodule.WebViewLoadFinishedProxy
import com.telvilia.mobile.domain.search.presentation.view.widget.webview.WebViewListItem
import java.lang.ref.WeakReference

class WebViewItemVHFactory : CommonViewHolderFactory<WebViewEntity> {
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<WebViewEntity> {
        val context = parent.context
        // Each call builds a fresh web view from the parent's context.
        return VH(WebViewListItem(context), parent)
    }

    class VH(private val listItem: WebViewListItem, parent: ViewGroup) : CommonViewHolder<WebViewEntity>(listItem) {
        private val loadFinishedProxy by inject<WebViewLoadFinishedProxy>()
        private val trackingLogger by inject<TrackingLogger>()

        override fun bindItem(item: WebViewEntity?) {
            // A null item binds nothing, and the view keeps whatever page it showed before.
            item?.let {
                // The callback kept by the web view holds the proxy only weakly. If the proxy is
                // collected, `get()` returns null and the notice is dropped.
                val loadFinishedProxyWeakRef = WeakReference(loadFinishedProxy)
                listItem.loadEntity(it, {
                    // The position is read when the page finishes, not at bind time.
                    loadFinishedProxyWeakRef.get()?.onWebViewLoadFinished(bindingAdapterPosition)
                }, {
                    // A click is logged only when the entity carries logging data.
                    it.loggingVO?.let { loggingVO ->
                        ViewEventLogHelper.logClickAction(trackingLogger, listItem, loggingVO, it)
                    }
                })
                // Runs on every non-null bind, whether or not `loadEntity` actually reloaded.
                it.loggingVO?.let { loggingVO ->
                    ViewEventLogHelper.logImpressionInstant(trackingLogger, listItem, loggingVO, it)
                }
            }
        }
    }
}

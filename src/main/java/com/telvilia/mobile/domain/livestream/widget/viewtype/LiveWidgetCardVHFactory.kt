/*
 * Builds list view holders for live-stream cards and turns a card tap into click logging plus
 * navigation. The factory wraps the subclass's card view in a VH. Each bind gives the card its
 * injected proxies and adapter position, then installs a click listener. A click first sends click
 * logs, then asks buildStreamUrl for a link and passes any non-empty result to the scheme handler.
 * For livestream links, buildStreamUrl walks up to the enclosing horizontal list and appends ids
 * from every qualifying item in its adapter, so the landing page receives the whole row rather
 * than just the tapped card.
 */
package com.telvilia.mobile.domain.livestream.widget.viewtype

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.landing.scheme.SchemeUtil
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.module.di.inject
import com.telvilia.mobile.common.module.di.lazyInject
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter
import com.telvilia.mobile.commonui.widget.commonlist.handler.InjectedImageLoadRequesterProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.livestream.dto.LiveWidgetEntity
import com.telvilia.mobile.domain.livestream.log.StreamTracker
import com.telvilia.mobile.domain.livestream.scopedmodule.LiveStreamProxy
import com.telvilia.mobile.domain.livestream.util.applyRippleForeground
import com.telvilia.mobile.domain.livestream.util.appendQueryParam
import com.telvilia.mobile.domain.livestream.util.isTypeFive
import com.telvilia.mobile.domain.livestream.util.isTypeThree
import com.telvilia.mobile.domain.livestream.util.isTypeTwo
import com.telvilia.mobile.domain.livestream.widget.adapter.RecyclerAdapter
import com.telvilia.mobile.domain.livestream.widget.view.LiveCardView
import com.telvilia.mobile.duplo.ModuleManager

/**
 * Subclasses only decide which LiveCardView to inflate; holder creation, binding and click
 * handling are shared.
 */
abstract class LiveWidgetCardVHFactory : CommonViewHolderFactory<LiveWidgetEntity> {

    /**
     * VH takes a LiveCardView, so the ripple extension's result is the card that gets wrapped.
     */
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<*> =
        VH(createCardView(parent).applyRippleForeground())

    abstract fun createCardView(parent: ViewGroup): LiveCardView

    open class VH(val cardView: LiveCardView) : CommonViewHolder<LiveWidgetEntity>(cardView) {
        /**
         * This can be null; trackClickSchemas checks it before use and otherwise falls back to the
         * logging VO's own schemas.
         */
        private val trackingLogger by inject<TrackingLogger>()
        private val liveStreamProxy by lazyInject<LiveStreamProxy>()
        private val imageLoadRequester by lazyInject<InjectedImageLoadRequesterProxy>()

        override fun bindItem(entity: LiveWidgetEntity?) {
            // The proxies are assigned before cardView.bindItem so the card can use them while it
            // binds.
            cardView.lazyLiveStreamProxy = liveStreamProxy
            cardView.lazyImageLoadRequesterProxy = imageLoadRequester
            cardView.bindItem(entity, adapterPosition)
            // The listener is reinstalled on every bind so that its closure captures the entity
            // currently shown, not the one from an earlier use of this recycled holder.
            ClickHookDispatcher.setOnClickListener(cardView) { handleItemClick(cardView, entity) }
        }

        private fun handleItemClick(view: View, entity: LiveWidgetEntity?) {
            trackClickSchemas(view, entity)
            // ifEmpty turns the empty string returned for a null entity or null requestUri into
            // null, so no navigation happens in that case.
            buildStreamUrl(itemView, entity).ifEmpty { null }?.let {
                (ModuleManager.getModule(CommonModule.SCHEME_HANDLER) as SchemeHandler).handleUrl(view.context, it)
            }
        }

        private fun trackClickSchemas(view: View, entity: LiveWidgetEntity?) {
            val loggingVO = entity?.logging
            // With a null entity both arguments are null, and trackClickSchemas sends nothing.
            trackClickSchemas(entity?.bypass?.clickSchemas, loggingVO, view)
        }

        // Bypass click schemas win; otherwise the tracking logger is used, falling back to the logging VO's schemas.
        private fun trackClickSchemas(clickSchemas: List<EventModel>?, loggingVO: LoggingVO?, view: View) {
            // An empty bypass list counts as absent. When there are no bypass schemas and no
            // logging VO, the when has no matching branch and nothing is logged.
            when {
                !clickSchemas.isNullOrEmpty() -> StreamTracker.send(clickSchemas)
                loggingVO != null -> if (trackingLogger != null) {
                    ViewEventLogHelper.sendClickLog(trackingLogger, view, loggingVO)
                } else {
                    val loggingSchemas = loggingVO.clickSchemas
                    if (!loggingSchemas.isNullOrEmpty()) StreamTracker.send(loggingSchemas)
                }
            }
        }
    }

    companion object {
        /**
         * Example: the tapped card's requestUri starts with the livestream scheme, and the row
         * holds qualifying siblings with batch ids 11 and 12, whose first-product vendorItemIds
         * are 5 and none. The result gains backType=1, idList=11,12 and vidList=5, and then
         * productId and vendorItemId from the tapped entity's first product.
         */
        fun buildStreamUrl(itemView: View, entity: LiveWidgetEntity?): String {
            val requestUri = entity?.requestUri
            // Only livestream links are enriched; any other URI is returned unchanged.
            if (requestUri?.startsWith("shopapp://livestream") == true) {
                var uriString = requestUri.appendQueryParam("backType", "1")
                val idListAppender = StringBuilder()
                val vendorItemAppender = StringBuilder()

                forEachListItem(itemView) { collectIds(idListAppender, vendorItemAppender, it) }

                if (idListAppender.isNotEmpty()) {
                    // The trailing comma is removed. The non-empty guard keeps deleteCharAt from
                    // being called on an empty builder.
                    uriString = uriString.appendQueryParam("idList", idListAppender.deleteCharAt(idListAppender.length - 1).toString())
                }
                // Every qualifying item adds at least a comma here, so vidList is present exactly
                // when idList is.
                if (vendorItemAppender.isNotEmpty()) {
                    uriString = uriString.appendQueryParam("vidList", vendorItemAppender.deleteCharAt(vendorItemAppender.length - 1).toString())
                }
                entity?.productList?.firstOrNull()?.let { uriString = uriString.appendQueryParam("productId", it.productId.toString()) }
                // vendorItemId is added only when the URI does not already carry a non-empty one,
                // so an existing value is kept.
                if (SchemeUtil.getQueryParameter(uriString, "vendorItemId").isNullOrEmpty())
                    entity?.productList?.firstOrNull()?.let { uriString = uriString.appendQueryParam("vendorItemId", it.vendorItemId.toString()) }
                return uriString
            }
            // A null requestUri becomes the empty string, which handleItemClick treats as "do not
            // navigate".
            return requestUri ?: ""
        }

        // Passes every item of the enclosing horizontal RecyclerView's adapter to the action.
        private fun forEachListItem(view: View, action: (item: Any?) -> Unit) {
            (generateSequence(view.parent) {
                (it as? View)?.parent
            }.find { it is RecyclerView } as? RecyclerView)?.let { rv ->
                if ((rv.layoutManager as? LinearLayoutManager)?.orientation == RecyclerView.HORIZONTAL) {
                    // Only the nearest RecyclerView ancestor with a horizontal LinearLayoutManager
                    // is used; a vertical or non-linear list yields no items.
                    val adapter = rv.adapter
                    val itemCount = adapter?.itemCount ?: 0
                    // The loop goes over the adapter's full item count, not just the visible
                    // children, so off-screen cards are included.
                    if (adapter is CommonListAdapter<*>) {
                        (0 until itemCount).forEach { action(adapter.getEntity(it)) }
                    }
                    // The two adapter types are checked separately; an adapter of any other type
                    // contributes nothing.
                    if (adapter is RecyclerAdapter<*, *>) {
                        (0 until itemCount).forEach { action(adapter.getItem(it)) }
                    }
                }
            }
        }

        /**
         * Only LiveWidgetEntity items whose liveType is two, three or five are collected. Each one
         * appends exactly one entry and one comma to both builders, so positions in idList and
         * vidList stay aligned; a missing first product leaves an empty slot, as in "5,,".
         */
        private fun collectIds(idListAppender: StringBuilder, vendorItemAppender: StringBuilder, item: Any?) {
            if (item is LiveWidgetEntity && (item.liveType.isTypeTwo() || item.liveType.isTypeThree() || item.liveType.isTypeFive())) {
                idListAppender.append(item.liveRoomBatchId).append(',')
                val firstProduct = item.productList?.firstOrNull()
                vendorItemAppender.append(if (firstProduct != null) firstProduct.vendorItemId else "").append(',')
            }
        }
    }
}

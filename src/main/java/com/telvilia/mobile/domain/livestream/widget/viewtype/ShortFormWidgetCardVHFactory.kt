/*
 * Creates small live cards with a ripple foreground for short-form widgets. VH injects a track
 * source into the log schemas, binds the card with its position, and sets a click handler; this
 * bind sends no exposure logs. A click sends the click logs, builds the URL with
 * LiveWidgetCardVHFactory.buildSchemeUrl, adds a source query parameter only when a stored source
 * exists, and opens the result through the scheme handler. When the chronometer subscribes, cards
 * nested inside a ShortFormWidgetView lose the ripple.
 */
package com.telvilia.mobile.domain.livestream.widget.viewtype

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.livestream.dto.LiveWidgetEntity
import com.telvilia.mobile.domain.livestream.log.StreamTracker
import com.telvilia.mobile.domain.livestream.store.SpLiveStore
import com.telvilia.mobile.domain.livestream.util.appendQueryParam
import com.telvilia.mobile.domain.livestream.util.applyRippleForeground
import com.telvilia.mobile.domain.livestream.util.removeForeground
import com.telvilia.mobile.domain.livestream.widget.view.LiveCardView
import com.telvilia.mobile.domain.livestream.widget.view.LiveCardViewSmallV1
import com.telvilia.mobile.domain.livestream.widget.view.ShortFormWidgetView
import com.telvilia.mobile.duplo.ModuleManager

internal class ShortFormWidgetCardVHFactory : CommonViewHolderFactory<LiveWidgetEntity> {

    internal class VH(private val view: LiveCardView) : CommonViewHolder<LiveWidgetEntity>(view) {

        override fun bindItem(item: LiveWidgetEntity?) {
            // Unlike the home list card, no event ID is passed to the injection or to the send in
            // trackClick.
            StreamTracker.injectTrackSourceByEventId(item?.logging?.clickSchemas)
            StreamTracker.injectTrackSourceByEventId(item?.logging?.loggingBypass?.exposureSchemas)
            view.bindItem(item, adapterPosition)
            ClickHookDispatcher.setOnClickListener(view) {
                openScheme(view, item)
            }
        }

        private fun openScheme(view: View, item: LiveWidgetEntity?) {
            trackClick(item)
            val scheme = LiveWidgetCardVHFactory.buildSchemeUrl(view, item)
            val schemeHandler = ModuleManager.requireModule<SchemeHandler>(
                CommonModule.SCHEME_HANDLER
            )

            // With an empty stored source, the URL from buildSchemeUrl is opened unchanged.
            if (SpLiveStore.getSource2().isNotEmpty()) {
                val btnSource = SpLiveStore.getSource2()
                val newSchemeUrl = appendQueryParam(scheme, "source",btnSource)
                schemeHandler.handleUrl(view.context, newSchemeUrl)
            } else {
                schemeHandler.handleUrl(view.context, scheme)
            }
        }

        private fun trackClick(item: LiveWidgetEntity?) {
            // Prefers bypass.clickSchemas and falls back to logging.loggingBypass.clickSchemas.
            val logList = item?.bypass?.clickSchemas ?: item?.logging?.loggingBypass?.clickSchemas
            StreamTracker.sendEventList(logList)
        }

        /**
         * The check walks card, inner RecyclerView, its parent, then that parent's parent. A card
         * not yet attached to a RecyclerView, or nested at a different depth, keeps its ripple.
         */
        override fun subscribeChronometer() {
            super.subscribeChronometer()
            // Cards shown inside a ShortFormWidgetView drop the ripple foreground
            if ((view.parent as? RecyclerView)?.parent?.parent is ShortFormWidgetView) {
                view.removeForeground()
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<LiveWidgetEntity> {
        val view = LiveCardViewSmallV1(parent.context).applyRippleForeground()
        return VH(view)
    }
}

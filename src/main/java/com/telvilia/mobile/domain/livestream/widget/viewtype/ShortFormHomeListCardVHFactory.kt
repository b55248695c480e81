/*
 * Creates short-form home list cards with a ripple foreground. On each bind, VH injects a track
 * source into the item's click and exposure log schemas, binds the card with its adapter position,
 * installs a click listener through ClickHookDispatcher, and sends exposure logs. A click first
 * sends click logs and then opens the item's URI through the scheme handler module. A livestream
 * URI gets backType and source parameters appended if they are missing.
 */
package com.telvilia.mobile.domain.livestream.widget.viewtype

import android.view.View
import android.view.ViewGroup
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.livestream.dto.LiveWidgetEntity
import com.telvilia.mobile.domain.livestream.log.StreamTracker
import com.telvilia.mobile.domain.livestream.store.SpLiveStore
import com.telvilia.mobile.domain.livestream.util.applyRippleForeground
import com.telvilia.mobile.domain.livestream.widget.view.ShortFormHomeListCardView
import com.telvilia.mobile.duplo.ModuleManager

class ShortFormHomeListCardVHFactory : CommonViewHolderFactory<LiveWidgetEntity> {

    internal open class VH(private val view: ShortFormHomeListCardView) : CommonViewHolder<LiveWidgetEntity>(view) {

        override fun bindItem(item: LiveWidgetEntity?) {
            // The same event ID is used here and in trackClick when the click logs are sent.
            StreamTracker.injectTrackSourceByEventId(item?.logging?.clickSchemas, "5329")
            StreamTracker.injectTrackSourceByEventId(item?.logging?.loggingBypass?.exposureSchemas, "6985")
            view.bind(item, adapterPosition)
            // The listener is replaced on every bind, so it captures the item bound most recently.
            ClickHookDispatcher.setOnClickListener(view) {
                openScheme(view, item)
            }
            ComponentLogFacade.sendExposureLogs(item?.loggingVO)
        }

        private fun openScheme(view: View, item: LiveWidgetEntity?) {
            trackClick(item)
            // A null or empty URI makes the click return after logging, and nothing is opened.
            val scheme = item?.requestUri?.takeIf { it.isNotEmpty() }?.let {
                if (it.contains("livestream") && !it.contains("backType")) {
                    "$it&backType=1"
                } else it
            }?.let {
                if (it.contains("livestream") && !it.contains("source")) {
                    "$it&source=${SpLiveStore.getSource2()}"
                } else it
            } ?: return
            val schemeHandler = ModuleManager.requireModule<SchemeHandler>(
                CommonModule.SCHEME_HANDLER
            )
            schemeHandler.handleUrl(view.context, scheme)
        }

        private fun trackClick(item: LiveWidgetEntity?) {
            // Prefers bypass.clickSchemas and falls back to logging.loggingBypass.clickSchemas
            // when the first is null.
            val logList = item?.bypass?.clickSchemas ?: item?.logging?.loggingBypass?.clickSchemas
            StreamTracker.sendEventListById(logList, "5329")
        }

    }

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<LiveWidgetEntity> {
        val view = ShortFormHomeListCardView(parent.context).applyRippleForeground()
        return VH(view)
    }
}

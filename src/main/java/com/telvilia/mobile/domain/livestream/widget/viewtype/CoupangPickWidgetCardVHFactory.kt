/*
 * Creates live preview card holders whose URL callback is routed through the app's scheme handler.
 * On each bind the card receives the entity, a fixed position of 0, the injected proxy and a
 * callback. The callback fetches the SchemeHandler from ModuleManager and opens the URL only when
 * SchemeUtil's scheme check accepts it.
 */
package com.telvilia.mobile.domain.livestream.widget.viewtype

import android.view.ViewGroup
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.landing.scheme.SchemeUtil
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.module.di.lazyInject
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.livestream.dto.LiveWidgetEntity
import com.telvilia.mobile.domain.livestream.scopedmodule.LiveStreamProxy
import com.telvilia.mobile.domain.livestream.widget.view.LivePreviewCardView
import com.telvilia.mobile.duplo.ModuleManager

class CoupangPickWidgetCardVHFactory : CommonViewHolderFactory<LiveWidgetEntity> {

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<*> {
        val context = parent.context
        val itemEntityWidgetView = LivePreviewCardView(context)
        return ItemVHNew(itemEntityWidgetView)
    }

    class ItemVHNew(private val cardView: LivePreviewCardView) :
        CommonViewHolder<LiveWidgetEntity>(cardView) {

        private val proxyLazy by lazyInject<LiveStreamProxy>()

        override fun bindItem(entity: LiveWidgetEntity?) {
            // Always passes 0 as the position, unlike the bpva holder, which passes
            // bindingAdapterPosition.
            cardView.bind(entity, 0, proxyLazy) { liveWidgetEntity, url ->
                ModuleManager.get<SchemeHandler>(CommonModule.SCHEME_HANDLER).let {
                    // URLs that fail the check are dropped silently, though the handler is still
                    // looked up on every callback call.
                    if (SchemeUtil.isCoupangSchemeUrl(url)) {
                        it.handleUrl(cardView.context, url)
                    }
                }
            }
        }
    }
}

/*
 * Creates and binds rows that show the best VOD widget in a BestVODWidgetView. Each bind tags the
 * entity's live entries with the widget's view type where none is set, passes the view a lazily
 * resolved LiveStreamProxy, and then hands it the entity.
 */
package com.telvilia.mobile.domain.livestream.widget.viewtype

import android.view.ViewGroup
import com.telvilia.mobile.common.module.di.lazyInject
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.livestream.dto.BestVodWidgetEntity
import com.telvilia.mobile.domain.livestream.exporter.LiveWidgetEntityParser
import com.telvilia.mobile.domain.livestream.scopedmodule.LiveStreamProxy
import com.telvilia.mobile.domain.livestream.widget.view.BestVODWidgetView

class BestVODWidgetVHFactory: CommonViewHolderFactory<BestVodWidgetEntity> {
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<BestVodWidgetEntity> {
        return VH(BestVODWidgetView(parent.context))
    }

    class VH(private val bestVodView: BestVODWidgetView): CommonViewHolder<BestVodWidgetEntity>(bestVodView) {

        private val liveStreamProxyHolder = lazyInject<LiveStreamProxy>()

        /**
         * The getter returns the Lazy itself rather than the proxy, so the view decides when the
         * proxy is resolved.
         */
        private val liveStreamProxyLazy: Lazy<LiveStreamProxy>
            get() = liveStreamProxyHolder.value

        override fun bindItem(entity: BestVodWidgetEntity?) {
            // Runs before bindEntity so the live entries carry the parent view type by the time
            // the view reads them; both arguments are null when entity is null.
            LiveWidgetEntityParser.setParentViewTypeIfAbsent(entity?.liveEntities, entity?.commonViewType)
            bestVodView.setLazyLiveStreamProxy(liveStreamProxyLazy)
            bestVodView.bindEntity(entity)
        }
    }
}

/*
 * Creates carousel view holders. On each bind the carousel's child live entities are given the
 * carousel's own view type where they lack one, then the view gets the injected LiveStreamProxy,
 * and only then is the entity bound.
 */
package com.telvilia.mobile.domain.livestream.widget.viewtype

import android.view.ViewGroup
import com.telvilia.mobile.common.module.di.lazyInject
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.livestream.dto.CarouselWidgetEntity
import com.telvilia.mobile.domain.livestream.exporter.LiveWidgetEntityParser
import com.telvilia.mobile.domain.livestream.scopedmodule.LiveStreamProxy
import com.telvilia.mobile.domain.livestream.widget.view.CarouselWidgetView

class CarouselWidgetVHFactory : CommonViewHolderFactory<CarouselWidgetEntity> {

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<*> {
        val carouselView = CarouselWidgetView(parent.context)
        return VH(carouselView)
    }

    class VH(private val carouselView: CarouselWidgetView) : CommonViewHolder<CarouselWidgetEntity>(carouselView) {

        private val proxyLazy by lazyInject<LiveStreamProxy>()

        override fun bindItem(entity: CarouselWidgetEntity?) {
            // Runs even for a null entity, in which case both arguments passed to the parser are
            // null.
            LiveWidgetEntityParser.setParentViewTypeIfAbsent(entity?.liveEntities, entity?.commonViewType)
            // Set before bind so the proxy is already available while the view binds the entity.
            carouselView.setLazyLiveStreamProxy(proxyLazy)
            carouselView.bind(entity)
        }
    }

}

/*
 * Builds view holders that show a BannerCarouselView. Each holder creates its view in code from
 * the parent's context. On every bind, it gives the view the holder's lazy TrackingLogger before
 * the list entity.
 */
package com.telvilia.mobile.domain.advertising.view.viewholder

import android.view.View
import android.view.ViewGroup
import com.telvilia.mobile.common.dto.ListItemEntity
import com.telvilia.mobile.common.module.di.createLazy
import com.telvilia.mobile.common.module.di.findModuleContainer
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.advertising.view.widget.BannerCarouselView

class BannerCarouselVHFactory : CommonViewHolderFactory<ListItemEntity?> {

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<ListItemEntity?>? {
        return BannerCarouselViewHolder(BannerCarouselView(parent.context))
    }

    class BannerCarouselViewHolder(itemView: View) :
        CommonViewHolder<ListItemEntity?>(itemView) {

        // Lazily resolves a lazy TrackingLogger from the holder's module container
        private val trackingLoggerLazy by lazy {
            // The outer lazy builds this wrapper once per holder, and the container lookup is
            // handed over as a lambda rather than run here.
            createLazy<TrackingLogger>(
                providerProvider = {
                    findModuleContainer()
                }
            )
        }

        override fun bindItem(entity: ListItemEntity?) {
            (itemView as BannerCarouselView).run {
                // The logger is set before setData, so it is in place while the new data is
                // applied.
                setLazyTrackingLogger(trackingLoggerLazy)
                setData(entity)
            }
        }
    }
}

/*
 * Builds list rows that show a brand carousel. The factory wraps a new NewBrandCarouselView in a
 * private holder, and each bind passes the entity and a lazily resolved TrackingLogger to that
 * view. The lookup is deferred twice: the first bind only sets up the lookup through the holder's
 * module container, and the logger itself is created only when the view reads the inner lazy.
 */
package com.telvilia.mobile.business.ecommerce.view.viewtype

import android.view.View
import android.view.ViewGroup
import com.telvilia.mobile.common.dto.widget.LinkBrandGroupEntity
import com.telvilia.mobile.common.module.di.createLazy
import com.telvilia.mobile.common.module.di.findModuleContainer
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.plp.presentation.view.widget.NewBrandCarouselView

class NewBrandCarouselVHFactory : CommonViewHolderFactory<LinkBrandGroupEntity> {
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<LinkBrandGroupEntity> {
        return ViewHolder(NewBrandCarouselView(parent.context))
    }

    private class ViewHolder(itemView: View) : CommonViewHolder<LinkBrandGroupEntity>(itemView) {

        // The logger's lazy is itself created on first use from this holder's module container.
        private val loggerLazy: Lazy<Lazy<TrackingLogger?>> = lazy {
            createLazy(TrackingLogger::class, null, null, { findModuleContainer() }, null)
        }

        init {
            // The view is built from a context alone, so it has no layout params yet; this makes
            // it fill the width and take its height from its content.
            itemView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        private fun getLoggerLazy(): Lazy<TrackingLogger?> {
            return loggerLazy.value
        }

        /**
         * A null entity is still passed on to the view; the safe cast only skips an itemView that
         * is not a NewBrandCarouselView.
         */
        override fun bind(entity: LinkBrandGroupEntity?) {
            (itemView as? NewBrandCarouselView)?.bind(entity, getLoggerLazy())
        }
    }
}

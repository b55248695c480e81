/*
 * Supplies list rows that render a LinkBrandGroupEntity in a NewBrandCarouselLabelView built in
 * code. Each holder gives its view full-width, content-height layout params when it is created. On
 * bind it passes the entity and a tracking logger, obtained through lazyInject, to the view's
 * bindData.
 */
package com.telvilia.mobile.business.ecommerce.view.viewtype

import android.view.View
import android.view.ViewGroup
import com.telvilia.mobile.common.dto.widget.LinkBrandGroupEntity
import com.telvilia.mobile.common.module.di.lazyInject
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.plp.presentation.view.widget.NewBrandCarouselLabelView

class NewBrandCarouselLabelVHFactory : CommonViewHolderFactory<LinkBrandGroupEntity> {
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<LinkBrandGroupEntity> {
        return ViewHolder(NewBrandCarouselLabelView(parent.context))
    }

    private class ViewHolder(itemView: View) : CommonViewHolder<LinkBrandGroupEntity>(itemView) {
        init {
            itemView.run {
                // The view is constructed without a parent, so it gets its layout params here:
                // width fills the list, height follows the content.
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
        }
        private val trackingLoggerLazy by lazyInject<TrackingLogger>()

        /**
         * The as? cast skips binding when itemView is not a NewBrandCarouselLabelView;
         * createViewHolder always supplies that type.
         */
        override fun bindItem(entity: LinkBrandGroupEntity?) {
            (itemView as? NewBrandCarouselLabelView)?.bindData(entity, trackingLoggerLazy)
        }
    }
}

/*
 * Supplies list view holders that show a LinkBrandGroupEntity in a NewBrandCarouselLabelView.
 * createViewHolder builds that view from the parent's context, and each bind passes the item and
 * the holder's event sender to the view.
 */
package com.telvilia.mobile.application.commonviewtype

import android.view.View
import android.view.ViewGroup
import com.telvilia.mobile.common.dto.widget.LinkBrandGroupEntity
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.plp.widget.NewBrandCarouselLabelView

class NewBrandCarouselLabelVHFactory : CommonViewHolderFactory<LinkBrandGroupEntity> {

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<LinkBrandGroupEntity> {
        return ViewHolder(NewBrandCarouselLabelView(parent.context))
    }

    private class ViewHolder(itemView: View) : CommonViewHolder<LinkBrandGroupEntity>(itemView) {

        init {
            // The view is created from a context alone and has no layout params yet, so full width
            // and wrapped height are set here before the list measures it.
            itemView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }

        /**
         * A null item is passed through as is, and the safe cast skips binding if itemView is
         * another type.
         */
        override fun bindItem(item: LinkBrandGroupEntity?) {
            (itemView as? NewBrandCarouselLabelView)?.bindBrandGroup(item, eventSender())
        }
    }
}

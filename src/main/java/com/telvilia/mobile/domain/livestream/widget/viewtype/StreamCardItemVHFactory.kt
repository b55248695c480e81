/*
 * Supplies list view holders for StreamEntity items, each wrapping a StreamCardItemView created
 * from the parent's context and passed through prepareView.
 */
package com.telvilia.mobile.domain.livestream.widget.viewtype

import android.view.ViewGroup
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.livestream.dto.StreamEntity
import com.telvilia.mobile.domain.livestream.util.prepareView
import com.telvilia.mobile.domain.livestream.widget.view.StreamCardItemView

class StreamCardItemVHFactory : CommonViewHolderFactory<StreamEntity> {

    override fun create(parent: ViewGroup): VH {
        val view = StreamCardItemView(parent.context).prepareView()
        return VH(view)
    }

    class VH(private val cardView: StreamCardItemView) : CommonViewHolder<StreamEntity>(cardView) {

        /**
         * The item, which may be null, goes to the card together with the base holder's
         * eventSender(), so the card gets both its data and its event sender on each bind.
         */
        override fun bind(item: StreamEntity?) {
            cardView.bind(item, eventSender())
        }
    }
}

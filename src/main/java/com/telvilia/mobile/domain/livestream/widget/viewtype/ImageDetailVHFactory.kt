/*
 * Supplies list view holders for ImageEntity items: each holder wraps a new ImageDetailView built
 * from the parent's context, and binding hands the item to that view.
 */
package com.telvilia.mobile.domain.livestream.widget.viewtype

import android.view.ViewGroup
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.livestream.dto.ImageEntity
import com.telvilia.mobile.domain.livestream.widget.view.ImageDetailView

class ImageDetailVHFactory : CommonViewHolderFactory<ImageEntity> {

    override fun create(parent: ViewGroup): VH {
        val context = parent.context
        val detailView = ImageDetailView(context)

        return VH(detailView)
    }

    class VH(private val detailView: ImageDetailView) : CommonViewHolder<ImageEntity>(detailView) {

        /**
         * A null item is passed to setData unchanged, so the view itself handles an empty cell.
         */
        override fun bind(item: ImageEntity?) {
            detailView.setData(item)
        }
    }
}

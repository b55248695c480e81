/*
 * Renders a BannerEntity as text in a SimpleTextView created in code. The holder only forwards
 * each bound item, null included, to that view.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget.viewholder

import android.view.ViewGroup
import com.telvilia.mobile.common.dto.widget.BannerEntity
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory

class SimpleTextVHFactory : CommonViewHolderFactory<BannerEntity> {

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<BannerEntity?> {
        return VH(
            containerView = SimpleTextView(
                context = parent.context
            )
        )
    }

    private class VH(
        containerView: ViewGroup
    ) : CommonViewHolder<BannerEntity?>(containerView) {
        /**
         * VH is private and is built only by createViewHolder with a SimpleTextView, so this cast
         * of itemView holds.
         */
        override fun bindItem(item: BannerEntity?) {
            (itemView as SimpleTextView).bind(item)
        }
    }
}

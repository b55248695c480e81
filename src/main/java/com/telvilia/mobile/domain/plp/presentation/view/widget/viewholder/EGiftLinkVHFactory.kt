/*
 * Supplies list view holders for e-gift link items by wrapping a new EGiftLinkItemView, then
 * forwards each bound entity, null included, to that view's bind.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget.viewholder

import android.view.ViewGroup
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.plp.dto.EGiftLinkEntity

class EGiftLinkVHFactory : CommonViewHolderFactory<EGiftLinkEntity> {

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<EGiftLinkEntity> {
        val itemView = EGiftLinkItemView(parent.context)
        return VH(itemView)
    }

    /**
     * Private, and only built by createViewHolder with an EGiftLinkItemView, which keeps the cast
     * in bindItem valid.
     */
    private class VH(
        containerView: ViewGroup
    ) : CommonViewHolder<EGiftLinkEntity>(containerView) {

        override fun bindItem(item: EGiftLinkEntity?) {
            (itemView as EGiftLinkItemView).bind(item)
        }
    }
}

/*
 * Builds view holders whose item view is an `EGiftLinkItemView`. Each bind casts the item view
 * back to that type and forwards the item, which may be null, together with the holder's current
 * event sender.
 */
package com.telvilia.mobile.domain.plp.widget.viewholder

import android.view.ViewGroup

import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.plp.dto.EGiftLinkEntity

class EGiftLinkVHFactory : CommonViewHolderFactory<EGiftLinkEntity> {

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<EGiftLinkEntity> {
        return VH(EGiftLinkItemView(parent.context))
    }

    /**
     * Private, and constructed only in `createViewHolder`, so the cast in `onBindItem` always sees
     * an `EGiftLinkItemView`.
     */
    private class VH(containerView: ViewGroup) : CommonViewHolder<EGiftLinkEntity>(containerView) {

        override fun onBindItem(item: EGiftLinkEntity?) {
            (itemView as EGiftLinkItemView).bind(item, getViewEventSender())
        }
    }
}

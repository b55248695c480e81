/*
 * Binds a BannerEntity into a SimpleTextView created by the factory, forwarding the item as it is,
 * including null.
 */
package com.telvilia.mobile.domain.plp.widget.viewholder

import android.view.ViewGroup
import com.telvilia.mobile.common.dto.widget.BannerEntity
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory

class SimpleTextVHFactory : CommonViewHolderFactory<BannerEntity> {
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<BannerEntity> {
        return VH(SimpleTextView(parent.context))
    }

    private class VH(containerView: ViewGroup) : CommonViewHolder<BannerEntity>(containerView) {
        override fun onBindItem(item: BannerEntity?) {
            (itemView as SimpleTextView).bindBanner(item)
        }
    }

}

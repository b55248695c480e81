/*
 * Creates view holders that wrap a brand new arrival banner and forward each bound item to the
 * banner's own bind, including a null item.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget.viewholder

import android.view.ViewGroup
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.plp.dto.BrandNewArrivalBannerEntity

class BrandNewArrivalBannerVHFactory : CommonViewHolderFactory<BrandNewArrivalBannerEntity> {
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<BrandNewArrivalBannerEntity> {
        return VH(BrandNewArrivalBanner(parent.context))
    }

    private class VH(containerView: ViewGroup) : CommonViewHolder<BrandNewArrivalBannerEntity>(containerView) {
        override fun bindItem(item: BrandNewArrivalBannerEntity?) {
            (itemView as? BrandNewArrivalBanner)?.bind(item)
        }
    }
}

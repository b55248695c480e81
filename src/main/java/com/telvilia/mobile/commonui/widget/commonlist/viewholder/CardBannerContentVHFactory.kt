/*
 * Shows a descriptive banner in a CardBannerContentView. A bind happens only when the holder's
 * exposure checker accepts the banner's exposureStrategy for the view.
 */
package com.telvilia.mobile.commonui.widget.commonlist.viewholder

import android.view.ViewGroup
import com.telvilia.mobile.common.dto.widget.DescriptiveBannerEntity
import com.telvilia.mobile.commonui.widget.CardBannerContentView

class CardBannerContentVHFactory : CommonViewHolderFactory<DescriptiveBannerEntity> {
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<DescriptiveBannerEntity> {
        val view = CardBannerContentView(parent.context)
        return VH(itemView = view)
    }

    class VH(private val itemView: CardBannerContentView) : CommonViewHolder<DescriptiveBannerEntity>(itemView) {
        /**
         * One checker per holder, kept for the holder's lifetime, so its state carries over from
         * one rebind to the next.
         */
        private val contentExposureChecker = ExposureViewChecker(context = itemView.context)
        override fun bindItem(item: DescriptiveBannerEntity?) {
            // If the item or its cardBannerInfo is null, the method returns and leaves the view
            // exactly as its last bind left it.
            val cardContentBannerInfo = item?.cardBannerInfo ?: return
            // When applyExposure returns false, the banner content is not bound.
            if(contentExposureChecker.applyExposure(view = itemView, exposureStrategy = cardContentBannerInfo.exposureStrategy)) {
                itemView.bind(bannerInfo = cardContentBannerInfo)
            }
        }
    }
}

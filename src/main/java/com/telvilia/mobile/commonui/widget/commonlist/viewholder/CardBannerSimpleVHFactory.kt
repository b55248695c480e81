/*
 * Shows a descriptive banner in the simpler CardBannerSimpleView. It only binds once the holder's
 * exposure checker accepts the banner's exposureStrategy.
 */
package com.telvilia.mobile.commonui.widget.commonlist.viewholder

import android.view.ViewGroup
import com.telvilia.mobile.common.dto.widget.DescriptiveBannerEntity
import com.telvilia.mobile.commonui.widget.CardBannerSimpleView

class CardBannerSimpleVHFactory : CommonViewHolderFactory<DescriptiveBannerEntity> {
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<DescriptiveBannerEntity> {
        val view = CardBannerSimpleView(parent.context)
        return VH(itemView = view)
    }

    class VH(private val itemView: CardBannerSimpleView) : CommonViewHolder<DescriptiveBannerEntity>(itemView) {
        private val simpleExposureChecker = ExposureViewChecker(context = itemView.context)
        override fun bindItem(item: DescriptiveBannerEntity?) {
            // A null item or null cardBannerInfo returns early and leaves the previous content in
            // place.
            val bannerInfo = item?.cardBannerInfo ?: return
            // The checker decides from the view and the banner's strategy. A false result skips
            // bind.
            if(simpleExposureChecker.applyExposure(view = itemView, exposureStrategy = bannerInfo.exposureStrategy)) {
                itemView.bind(bannerInfo = bannerInfo)
            }
        }

    }
}

/*
 * Produces holders that show a HotTrendListingBannerView and pass each bound list entity, together
 * with the adapter's sender, to the banner's bindData.
 */
package com.telvilia.mobile.domain.advertising.common.viewholder

import android.view.ViewGroup
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.advertising.adfeedback.widget.HotTrendListingBannerView

class HotTrendListingBannerVHFactory : CommonViewHolderFactory<CommonListEntity> {

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<CommonListEntity> {
        return VH(HotTrendListingBannerView(parent.context))
    }

    private class VH(private val bannerView: HotTrendListingBannerView) : CommonViewHolder<CommonListEntity>(bannerView) {

        override fun bind(item: CommonListEntity?) {
            // The item may be null; it is forwarded unchanged, with -1 and null as fixed middle
            // arguments.
            bannerView.bindData(item, -1, null, sender)
        }
    }
}

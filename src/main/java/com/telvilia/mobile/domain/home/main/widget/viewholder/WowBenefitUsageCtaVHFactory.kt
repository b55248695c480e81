/*
 * Builds list view holders that show a benefit usage entity in a new WowBenefitUsageCtaView,
 * created from the parent's context, and each bind passes the entity to that view's setData.
 */
package com.telvilia.mobile.domain.home.main.widget.viewholder

import android.view.ViewGroup
import com.telvilia.mobile.common.dto.widget.BenefitUsageEntity
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.home.main.widget.WowBenefitUsageCtaView

class WowBenefitUsageCtaVHFactory : CommonViewHolderFactory<BenefitUsageEntity> {
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<BenefitUsageEntity> {
        val ctaView = WowBenefitUsageCtaView(parent.context)
        return VH(ctaView)
    }

    private class VH(private val ctaView: WowBenefitUsageCtaView) : CommonViewHolder<BenefitUsageEntity>(ctaView) {
        override fun bindItem(entity: BenefitUsageEntity?) {
            // A null entity is ignored, so the view keeps whatever data it last received.
            if (entity == null) return
            ctaView.setData(entity)
        }
    }
}

/*
 * Builds a view holder that renders a banner by applying its flexBox data model to a bare
 * FlexboxLayout.
 */
package com.telvilia.mobile.domain.sdp.business.commonlistpopup.presentation.view.widget.viewholder

import android.view.ViewGroup
import com.telvilia.mobile.common.dto.widget.BannerEntity
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.rds.extension.dynamiclayout.applyDataModel
import com.google.android.flexbox.FlexboxLayout

class PLBTopBannerVHFactory : CommonViewHolderFactory<BannerEntity> {
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<BannerEntity> {
        val layout = FlexboxLayout(parent.context)
        return object : CommonViewHolder<BannerEntity>(layout) {
            override fun bindItem(entity: BannerEntity?) {
                // A null entity leaves the layout untouched, so a reused holder keeps showing the
                // previous banner.
                entity?.also {
                    layout.applyDataModel(it.flexBox)
                }
            }
        }
    }
}

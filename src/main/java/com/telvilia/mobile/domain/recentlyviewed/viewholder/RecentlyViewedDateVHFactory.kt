/*
 * Builds list rows for banner entities: each row is a FlexboxLayout created in code, and binding
 * hands the entity's flexBox model to bindDataModelWithOptions to fill it.
 */
package com.telvilia.mobile.domain.recentlyviewed.viewholder

import android.view.ViewGroup
import com.telvilia.mobile.common.dto.widget.BannerEntity
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.rds.extension.dynamiclayout.bindDataModelWithOptions
import com.google.android.flexbox.FlexboxLayout

class RecentlyViewedDateVHFactory : CommonViewHolderFactory<BannerEntity> {
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<BannerEntity> {
        val itemView = FlexboxLayout(parent.context)

        return object : CommonViewHolder<BannerEntity>(itemView) {
            override fun bindItem(entity: BannerEntity?) {
                // A null entity leaves the row untouched, so a recycled row keeps whatever its
                // previous binding put there.
                entity?.let {
                    itemView.bindDataModelWithOptions(it.flexBox)
                }
            }
        }
    }
}

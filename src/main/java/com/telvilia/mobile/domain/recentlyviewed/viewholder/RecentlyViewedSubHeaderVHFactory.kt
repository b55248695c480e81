/*
 * Builds the sub-header row of the recently viewed list. Its content comes from a
 * RecentViewProvider's optional flex box model, not from the bound entity, which is ignored: a
 * present model is bound into the row's flexbox and shown, a missing one hides it.
 */
package com.telvilia.mobile.domain.recentlyviewed.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.recentlyviewed.databinding.ItemRecentViewListSubHeaderBinding
import com.telvilia.mobile.rds.extension.dynamiclayout.bindDataModelWithOptions
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

class RecentlyViewedSubHeaderVHFactory(
    private val recentViewProvider: RecentViewProvider
) : CommonViewHolderFactory<CommonListEntity> {

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<CommonListEntity> {
        return VH(
            ItemRecentViewListSubHeaderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    /**
     * Read on every bind, so a value that later turns null hides the flexbox on the next rebind.
     */
    interface RecentViewProvider {
        val subTitleFlexBox: FlexBoxVO?
    }

    inner class VH(
        private val binding: ItemRecentViewListSubHeaderBinding
    ) : CommonViewHolder<CommonListEntity>(binding.root) {

        override fun bindItem(entity: CommonListEntity?) {
            val subTitleFlexBox = recentViewProvider.subTitleFlexBox
            if (subTitleFlexBox != null) {
                binding.subTitleFlexbox.bindDataModelWithOptions(subTitleFlexBox)
                // Shown explicitly because a recycled holder may have been hidden by an earlier
                // bind with a null model.
                binding.subTitleFlexbox.setVisible()
            } else {
                binding.subTitleFlexbox.setGone()
            }
        }
    }
}

/*
 * Builds the header of the followed-store list: the factory inflates the header layout, and each
 * bind formats a count from the enclosing factory's provider into storeCountText. The count is
 * read on each bind, and unlike the wish header, a zero count is still shown.
 */
package com.telvilia.mobile.domain.wish.view.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.wish.R
import com.telvilia.mobile.domain.wish.databinding.ItemFollowlistHeaderBinding
import java.util.Locale

class StoreListHeaderVHFactory(private val followCountProvider: FollowCountProvider) : CommonViewHolderFactory<CommonListEntity> {

    /**
     * Queried on every bind, so the header follows count changes once the row is rebound.
     */
    interface FollowCountProvider {
        val followCount: Int
    }

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<CommonListEntity> {
        val binding = ItemFollowlistHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VH(binding)
    }

    /**
     * Inner so bind can read followCountProvider from the enclosing factory; the entity argument
     * is not used.
     */
    inner class VH(private val binding: ItemFollowlistHeaderBinding) : CommonViewHolder<CommonListEntity>(binding.root) {

        override fun bindItem(entity: CommonListEntity?) {
            binding.storeCountText.run {
                // The resource is used as a format pattern with the count as its single argument,
                // formatted in the default locale.
                text = String.format(Locale.getDefault(), context.getString(R.string.store_list_tab_name_follow_with_count), followCountProvider.followCount)
            }
        }
    }
}

/*
 * Supplies a header row for a common list that shows a message box taken from a provider rather
 * than from the bound list entity. The provider is asked again on every bind, so the header
 * reflects the provider's current value.
 */
package com.telvilia.mobile.domain.fbi.widget.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.widget.MessageBoxVO
import com.telvilia.mobile.commonui.rds.MessageBoxUtil
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.fbi.databinding.ItemFbiMessageBoxHeaderBinding

class RdsMessageBoxHeaderVHFactory(
    private val recentViewCountProvider: RdsMessageBoxHeaderProvider
) : CommonViewHolderFactory<CommonListEntity> {
    interface RdsMessageBoxHeaderProvider {
        fun getRdsMessageBox(): MessageBoxVO?
    }

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<CommonListEntity> {
        // The row is not attached to the parent here, because the list adds the returned holder's
        // root view itself.
        val binding = ItemFbiMessageBoxHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VH(binding)
    }

    /**
     * The holder is an inner class so that it can reach the factory's provider.
     */
    internal inner class VH(private val binding: ItemFbiMessageBoxHeaderBinding) : CommonViewHolder<CommonListEntity>(binding.root) {
        override fun bindItem(entity: CommonListEntity?) {
            // The entity argument is ignored. A null message box skips binding and leaves the view
            // as it was.
            recentViewCountProvider.getRdsMessageBox()?.let {
                MessageBoxUtil.bindMessageBoxFull(binding.fbiHeaderMessageBox, it, false)
            }
        }
    }
}

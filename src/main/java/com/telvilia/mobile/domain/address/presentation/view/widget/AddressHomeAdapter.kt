/*
 * Adapter for a paged list of address search results that shows either result rows or an
 * empty-state row. Each item carries its own view type as a ViewType ordinal. getItemViewType
 * reads that ordinal, onCreateViewHolder maps it back to a ViewType to inflate the matching
 * binding, and onBindViewHolder fills only result rows. Clicking a result row passes its address
 * and session id to the callback stored in its data.
 */
package com.telvilia.mobile.domain.address.presentation.view.widget

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.domain.address.common.dto.Address
import com.telvilia.mobile.domain.address.dto.viewdata.VD
import com.telvilia.mobile.domain.address.util.UIUtil
import com.telvilia.mobile.global.domain.lightspeed.databinding.ItemAddressSearchBinding
import com.telvilia.mobile.global.domain.lightspeed.databinding.ItemSearchEmptyBinding

class AddressHomeAdapter: PagedAdapter<AddressHomeAdapter.ListItem, RecyclerView.ViewHolder>() {

    interface ListItem: VD {
        val viewType: Int
    }

    enum class ViewType {
        SEARCH,
        EMPTY
    }

    /**
     * The number returned here is later used as an index into ViewType.entries, so each item's
     * viewType must be a valid ordinal; a null item gives -1.
     */
    override fun getItemViewType(position: Int): Int = getItem(position)?.viewType ?: -1

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when(ViewType.entries[viewType]) {
            ViewType.SEARCH -> SearchVH(ItemAddressSearchBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false))
            ViewType.EMPTY -> EmptyVH(ItemSearchEmptyBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false))
        }

    /**
     * Only result rows need binding; the empty-state holder has no data to show, so every other
     * item falls through untouched.
     */
    override fun onBindViewHolder(vh: RecyclerView.ViewHolder, position: Int) {
        when(val item = getItem(position)) {
            is SearchVH.Data -> {
                if (vh is SearchVH) vh.bind(item)
            }
            else -> {}
        }
    }

    class SearchVH(private val binding: ItemAddressSearchBinding):
        RecyclerView.ViewHolder(binding.root) {

        data class Data (
            override val viewType: Int = ViewType.SEARCH.ordinal,
            val addressName: String?,
            val address: Address,
            val sessionId: String?,
            val onClickSearchItem: (Address, String?) -> Unit
        ): ListItem

        fun bind(data: Data){
            // Only the row at adapter position 0 gets a 16dp top padding, and its start, end and
            // bottom paddings are kept as they are.
            if(bindingAdapterPosition == 0) {
                binding.root.setPadding(
                    binding.root.paddingStart,
                    UIUtil.dpToPx(binding.root.context,16),
                    binding.root.paddingEnd,
                    binding.root.paddingBottom
                )
            }

            UIUtil.setTextOrHide(binding.addressView, data.addressName)
            UIUtil.setSafeClickListener(binding.addressView) {
                invokeSearchClick(data)
            }
        }

        private fun invokeSearchClick(data: Data) {
            data.onClickSearchItem(data.address, data.sessionId)
        }
    }

    class EmptyVH(private val binding: ItemSearchEmptyBinding):
        RecyclerView.ViewHolder(binding.root) {

        data class Data (
            override val viewType: Int = ViewType.EMPTY.ordinal
        ): ListItem
    }
}

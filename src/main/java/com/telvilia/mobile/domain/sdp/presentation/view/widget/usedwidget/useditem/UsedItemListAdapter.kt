/*
 * Feeds a fixed list of UsedItem entries to a RecyclerView and picks one of four view holders from
 * each item's type. getItemViewType maps the item's type to its itemViewType, and
 * onCreateViewHolder inflates the matching binding. onBindViewHolder then casts the item back to
 * the VO that holder expects. A missing item or type falls back to the normal holder, and
 * useV2Layout only reaches the V2 holder.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.usedwidget.useditem

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.telvilia.mobile.domain.sdp.databinding.ItemNormalUsedItemBinding
import com.telvilia.mobile.domain.sdp.databinding.ItemNormalUsedItemV2Binding
import com.telvilia.mobile.domain.sdp.databinding.ItemSeeMoreUsedItemBinding
import com.telvilia.mobile.domain.sdp.databinding.ItemSingleUsedItemBinding
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.UsedItem
import com.telvilia.mobile.domain.sdp.presentation.view.widget.usedwidget.useditem.viewholder.NormalUsedItemV2ViewHolder
import com.telvilia.mobile.domain.sdp.presentation.view.widget.usedwidget.useditem.viewholder.NormalUsedItemViewHolder
import com.telvilia.mobile.domain.sdp.presentation.view.widget.usedwidget.useditem.viewholder.SeeMoreUsedItemViewHolder
import com.telvilia.mobile.domain.sdp.presentation.view.widget.usedwidget.useditem.viewholder.SingleUsedItemViewHolder
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider

/**
 * itemList is only read here, so the adapter shows the list as given. serviceProvider only goes to
 * the V2 holder.
 */
class UsedItemListAdapter(
    private val itemList: List<UsedItem>,
    private val serviceProvider: RdsExtensionServiceProvider?,
    private val useV2Layout: Boolean,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = itemList.size

    override fun getItemViewType(position: Int): Int {
        // Both an out-of-range position and an item with a null type count as NORMAL. For example,
        // position 4 in a three-item list returns NORMAL's view type.
        return itemList.getOrNull(position)?.type?.itemViewType ?: UsedItem.ItemType.NORMAL.itemViewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = itemList.getOrNull(position)
        // The safe cast yields null when the item's class does not match the holder, so a holder
        // can be bound with null. The itemCount passed to the normal holders is the whole list
        // size, see-more entries included.
        when(holder) {
            is NormalUsedItemViewHolder -> holder.bind(item as? UsedItem.UsedItemVO, itemCount)
            is SingleUsedItemViewHolder -> holder.bind(item as? UsedItem.SingleUsedItemVO)
            is SeeMoreUsedItemViewHolder -> holder.bind(item as? UsedItem.SeeMoreUsedItemVO)
            is NormalUsedItemV2ViewHolder -> holder.bind(item as? UsedItem.UsedItemV2VO, itemCount, useV2Layout)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType) {
            UsedItem.ItemType.NORMAL.itemViewType -> {
                NormalUsedItemViewHolder(ItemNormalUsedItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
            UsedItem.ItemType.SINGLE.itemViewType -> {
                SingleUsedItemViewHolder(ItemSingleUsedItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
            UsedItem.ItemType.SEE_MORE.itemViewType -> {
                SeeMoreUsedItemViewHolder(ItemSeeMoreUsedItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
            UsedItem.ItemType.NORMAL_V2.itemViewType -> {
                // Only this holder receives serviceProvider, which may be null.
                NormalUsedItemV2ViewHolder(ItemNormalUsedItemV2Binding.inflate(LayoutInflater.from(parent.context), parent, false), serviceProvider)
            }
            else -> {
                // Any view type not matched above gets the normal holder, in line with the NORMAL
                // fallback in getItemViewType.
                NormalUsedItemViewHolder(ItemNormalUsedItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
        }
    }
}

/*
 * Shows fixed-width cards and stretches them to a common height. Each card is sized to itemWidth
 * and filled from the item's flexBox. Each VH reports its laid-out height through a callback, and
 * updateMaxHeight raises the shared maxHeight and pushes it as a minimum height to every tracked
 * holder. Binding also applies the current maxHeight. Tapping an unselected card sends click logs
 * and calls onItemClick.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.rocketmarket

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.trackExposure
import com.telvilia.mobile.domain.sdp.databinding.ItemSwitchRocketMarketCardBinding
import com.telvilia.mobile.domain.sdp.dto.SwitchRocketMarketWithPddItem
import com.telvilia.mobile.rds.extension.dynamiclayout.bindFlexBox
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider

class CardListAdapter(
    initialItems: List<SwitchRocketMarketWithPddItem>,
    private val itemWidth: Int,
    private val rdsServiceProvider: RdsExtensionServiceProvider,
    private val onItemClick: (SwitchRocketMarketWithPddItem) -> Unit,
) : RecyclerView.Adapter<CardListAdapter.VH>() {

    private var items: List<SwitchRocketMarketWithPddItem> = initialItems
    /**
     * Tallest card height seen so far, in px; 0 means nothing has been measured for the current
     * list.
     */
    private var maxHeight: Int = 0
    /**
     * Holders that updateMaxHeight raises; filled in onCreateViewHolder and emptied in
     * onViewRecycled.
     */
    private val holders: java.util.ArrayList<VH> = java.util.ArrayList<VH>()

    override fun getItemCount(): Int {
        return this.items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val binding = ItemSwitchRocketMarketCardBinding.inflate(
            LayoutInflater.from(parent.context), parent, false,
        )
        // Width is fixed and height wraps, so the layout listener sees each card's natural content
        // height.
        binding.root.layoutParams = RecyclerView.LayoutParams(this.itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
        val holder = VH(binding) { updateMaxHeight(it) }
        this.holders.add(holder)
        return holder
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = this.items[position]
        val binding = holder.binding

        // Applied before binding so a reused card starts at the current shared height rather than
        // its previous one.
        holder.applyMinHeight(this.maxHeight)

        binding.flexbox.bindFlexBox(
            flexBox = item.flexBox,
            rdsServiceProvider = this.rdsServiceProvider,
            maxWidth = this.itemWidth,
        )

        val params = binding.root.layoutParams as? RecyclerView.LayoutParams
        if (params != null) {
            params.width = this.itemWidth
        }
        binding.root.layoutParams = params

        // A click on the selected card is ignored: no log and no callback.
        ClickHookDispatcher.setOnClickListener(holder.itemView) {
            if (item.isSelected) {
                return@setOnClickListener
            }
            ComponentLogFacade.sendClickLogs(item.logging)
            onItemClick.invoke(item)
        }

        holder.itemView
            .trackExposure(onViewable = {
                ComponentLogFacade.sendExposureLogs(item.logging)
            })
    }

    override fun onViewRecycled(holder: VH) {
        super.onViewRecycled(holder)
        // Once recycled, the holder no longer receives min-height updates from updateMaxHeight.
        this.holders.remove(holder)
    }

    fun setItems(newItems: List<SwitchRocketMarketWithPddItem>) {
        this.items = newItems
        // Reset so the new list's heights are measured again from zero.
        this.maxHeight = 0
        this.notifyDataSetChanged()
    }

    // Keeps every attached card at least as tall as the tallest one laid out so far.
    private fun updateMaxHeight(currentHeight: Int) {
        // Only a strictly taller card counts: with maxHeight 120, a card laying out at 150 sets
        // maxHeight to 150, and every holder gets minimumHeight 150.
        if (currentHeight > this.maxHeight) {
            this.maxHeight = currentHeight
            this.holders.forEach {
                it.applyMinHeight(this.maxHeight)
            }
        }
    }

    class VH(
        val binding: ItemSwitchRocketMarketCardBinding,
        private val onHeightChanged: (Int) -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.addOnLayoutChangeListener { _, _, top, _, bottom, _, _, _, _ ->
                val height = bottom - top
                // A card that is only as tall as its forced minimum is not reported again, so
                // raising minimumHeight does not feed back into the callback.
                if (height > 0 && height > binding.root.minimumHeight) {
                    onHeightChanged(height)
                }
            }
        }

        fun applyMinHeight(minHeight: Int) {
            // Negative input becomes 0, and the unchanged case returns early, so the setter is not
            // called again.
            val safeHeight = minHeight.coerceAtLeast(0)
            if (binding.root.minimumHeight == safeHeight) {
                return
            }
            binding.root.minimumHeight = safeHeight
        }
    }
}

/*
 * Shows the current display items of an IntendedToBuyItemsEntityState as horizontal cards, sizing
 * each card by how many items remain. submit swaps in a new state and redraws everything.
 * onItemRemoved deletes through the same state object, animates the removal, and reports the
 * updated totals through onItemDeleted. Click lambdas passed to the constructor are forwarded to
 * every view holder. setRdsConfig has to run before holders are created, because the config is
 * only handed over at creation.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget.intendedtobuy.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.telvilia.front.datamodel.common.definition.rds.misc.RdsTextViewVO
import com.telvilia.mobile.domain.cart.abtest.CartABTestMap
import com.telvilia.mobile.domain.cart.databinding.CartItemIntendedToBuyHorizontalBinding
import com.telvilia.mobile.domain.cart.dto.IntendedToBuyItemVO
import com.telvilia.mobile.domain.cart.dto.intendedtobuy.IntendedToBuyItemsEntityState
import com.telvilia.mobile.domain.cart.presentation.view.util.CartRdsConfig
import com.telvilia.mobile.domain.cart.presentation.view.widget.intendedtobuy.viewholder.CartIntendedToBuyHorizontalItemVH
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil
import com.telvilia.mobile.rds.parts.util.dpToPxRounded

class CartIntendedToBuyHorizontalViewAdapter(
    private val onDeleteButtonClicked: (IntendedToBuyItemVO) -> Unit,
    private val onAddToCartButtonClicked: (IntendedToBuyItemVO) -> Unit,
    private val onItemDeleted: (RdsTextViewVO?, Int) -> Unit
) : RecyclerView.Adapter<CartIntendedToBuyHorizontalItemVH>(),
    CartIntendedToBuyItemsAdapter {

    /**
     * Stays null until submit is called, so getItemCount returns 0 until then. Counts and items
     * are always read live from this object rather than from a copied list.
     */
    private var itemsState: IntendedToBuyItemsEntityState? = null

    private var rdsConfig: CartRdsConfig? = null

    /**
     * Only affects holders created after this call; holders that already exist keep whatever
     * config they were built with.
     */
    public fun setRdsConfig(config: CartRdsConfig?) {
        rdsConfig = config
    }

    override fun getItemCount(): Int {
        return itemsState?.getCurrentDisplayItems()?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CartIntendedToBuyHorizontalItemVH {
        var binding: CartItemIntendedToBuyHorizontalBinding =
            CartItemIntendedToBuyHorizontalBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false)

        return CartIntendedToBuyHorizontalItemVH(
            binding,
            { item -> onDeleteButtonClicked(item) },
            { item -> onAddToCartButtonClicked(item) },
            rdsConfig
        )
    }

    override fun onBindViewHolder(holder: CartIntendedToBuyHorizontalItemVH, position: Int) {
        // Skips binding when there is no state or the position is past the current list, which
        // leaves the holder showing its previous content.
        val items = itemsState?.getCurrentDisplayItems() ?: return
        if (position < items.size) {
            // Width is reapplied on every bind because it depends on the total count, not on the
            // item. For example, with three items each card gets the fixed 320dp width.
            applyItemWidth(holder, items.size)
            holder.bind(items[position])
        }
    }

    override fun submit(itemsState: IntendedToBuyItemsEntityState) {
        this.itemsState = itemsState
        notifyDataSetChanged()
    }

    override fun onItemRemoved(item: IntendedToBuyItemVO) {
        val items = itemsState?.getCurrentDisplayItems() ?: return
        // The index is taken before removal so notifyItemRemoved receives the position the item
        // held. An item not found (-1) is ignored, and no callback fires for it.
        val index = items.indexOf(item)

        if (index >= 0) {
            // The state is updated before notifying, so getItemCount already returns the smaller
            // count when RecyclerView queries it.
            itemsState?.removeItem(item)
            notifyItemRemoved(index)

            // Rebind a single remaining item so its width is recalculated
            if (CartABTestMap.isIntendedToBuyFullWidthEnabled()) {
                // Example: two cards shown, one deleted, so remainingSize is 1 and position 0 is
                // rebound. onBindViewHolder then applies the full-width branch.
                val remainingSize = itemsState?.getCurrentDisplayItems()?.size ?: 0
                if (remainingSize == 1) {
                    notifyItemRangeChanged(0, remainingSize)
                }
            }

            // Totals are read after removal, so the callback gets post-delete values. The count
            // falls back to 0 if the state is null.
            onItemDeleted(
                itemsState?.getFormattedTotalCount(),
                itemsState?.getCurrentTotalCount() ?: 0
            )
        }
    }

    // A single item spans the screen width minus side margins; otherwise items get a fixed width
    private fun applyItemWidth(holder: CartIntendedToBuyHorizontalItemVH, totalCount: Int): Unit {
        if (totalCount == 1) {
            val screenWidth = DeviceInfoUtil.getScreenWidth(holder.itemView.getContext())
            val margin = holder.itemView.getContext().dpToPxRounded(16)
            // Example: on a 1080px-wide screen where the margin resolves to 48px, the card is 1080
            // - 96 = 984px wide.
            val itemWidth = screenWidth - (margin * 2)
            holder.setItemWidth(itemWidth)
        } else {
            holder.setItemWidth(holder.itemView.getContext().dpToPxRounded(320))
        }
    }
}

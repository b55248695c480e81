/*
 * Shows the display items of an IntendedToBuyItemsEntityState as horizontal cards inside a bottom
 * sheet. Unlike the on-page horizontal adapter, layout params are set once per holder at creation
 * rather than per bind, so card width does not follow the item count. submit replaces the state
 * and redraws everything. onItemRemoved deletes through the shared state and reports the new
 * totals through onItemDeleted. setRdsConfig must precede holder creation.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget.intendedtobuy.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.telvilia.front.datamodel.common.definition.rds.misc.RdsTextViewVO
import com.telvilia.mobile.domain.cart.databinding.CartItemIntendedToBuyHorizontalBinding
import com.telvilia.mobile.domain.cart.dto.IntendedToBuyItemVO
import com.telvilia.mobile.domain.cart.dto.intendedtobuy.IntendedToBuyItemsEntityState
import com.telvilia.mobile.domain.cart.presentation.view.util.CartRdsConfig
import com.telvilia.mobile.domain.cart.presentation.view.widget.intendedtobuy.viewholder.CartIntendedToBuyHorizontalItemVH

class CartIntendedToBuyHorizontalViewBottomSheetAdapter(
    private val onDeleteButtonClicked: (IntendedToBuyItemVO) -> Unit,
    private val onAddToCartButtonClicked: (IntendedToBuyItemVO) -> Unit,
    private val onItemDeleted: (RdsTextViewVO?, Int) -> Unit
) : RecyclerView.Adapter<CartIntendedToBuyHorizontalItemVH>(),
    CartIntendedToBuyItemsAdapter {

    /**
     * Null until submit. Item count and bound items are read from this object on every call.
     */
    private var itemsState: IntendedToBuyItemsEntityState? = null

    private var rdsConfig: CartRdsConfig? = null

    /**
     * Only holders created after this call receive the new config.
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

        val vh = CartIntendedToBuyHorizontalItemVH(
            binding,
            { item -> onDeleteButtonClicked(item) },
            { item -> onAddToCartButtonClicked(item) },
            rdsConfig
        )
        // Applied once here, so a recycled holder keeps these params across binds of different
        // items.
        vh.applyLayoutParams()
        return vh
    }

    override fun onBindViewHolder(holder: CartIntendedToBuyHorizontalItemVH, position: Int) {
        // Nothing is bound when no state exists or the position is out of range.
        val items = itemsState?.getCurrentDisplayItems() ?: return
        if (position < items.size) {
            holder.bind(items[position])
        }
    }

    override fun submit(itemsState: IntendedToBuyItemsEntityState) {
        this.itemsState = itemsState
        notifyDataSetChanged()
    }

    override fun onItemRemoved(item: IntendedToBuyItemVO) {
        val items = itemsState?.getCurrentDisplayItems() ?: return
        // The position is captured before removal for the animation. Items not present are ignored
        // without calling onItemDeleted.
        val index = items.indexOf(item)

        if (index >= 0) {
            // Removal precedes notifyItemRemoved so the adapter's count already matches the
            // shrunken list.
            itemsState?.removeItem(item)
            notifyItemRemoved(index)

            // Totals come from the state after removal. The count falls back to 0 when the state
            // is null.
            onItemDeleted(
                itemsState?.getFormattedTotalCount(),
                itemsState?.getCurrentTotalCount() ?: 0
            )
        }
    }
}

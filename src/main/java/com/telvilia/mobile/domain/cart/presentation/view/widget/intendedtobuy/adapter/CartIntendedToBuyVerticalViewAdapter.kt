/*
 * Shows the display items of an IntendedToBuyItemsEntityState as vertical rows, with no width
 * logic of its own. submit installs the state and redraws all rows. onItemRemoved deletes an item
 * through that state, animates the removal at its old position, and then passes the updated
 * formatted and numeric totals to onItemDeleted. Delete and add-to-cart clicks from each holder go
 * to the constructor lambdas. The RDS config is handed to holders only at creation, so
 * setRdsConfig must come first.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget.intendedtobuy.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.telvilia.front.datamodel.common.definition.rds.misc.RdsTextViewVO
import com.telvilia.mobile.domain.cart.databinding.CartItemIntendedToBuyVerticalBinding
import com.telvilia.mobile.domain.cart.dto.IntendedToBuyItemVO
import com.telvilia.mobile.domain.cart.dto.intendedtobuy.IntendedToBuyItemsEntityState
import com.telvilia.mobile.domain.cart.presentation.view.util.CartRdsConfig
import com.telvilia.mobile.domain.cart.presentation.view.widget.intendedtobuy.viewholder.CartIntendedToBuyVerticalItemVH

class CartIntendedToBuyVerticalViewAdapter(
    private val onDeleteButtonClicked: (IntendedToBuyItemVO) -> Unit,
    private val onAddToCartButtonClicked: (IntendedToBuyItemVO) -> Unit,
    private val onItemDeleted: (RdsTextViewVO?, Int) -> Unit
) : RecyclerView.Adapter<CartIntendedToBuyVerticalItemVH>(),
    CartIntendedToBuyItemsAdapter {

    /**
     * Null until submit, which makes getItemCount return 0. The list is read live from here on
     * each call.
     */
    private var itemsState: IntendedToBuyItemsEntityState? = null

    private var rdsConfig: CartRdsConfig? = null

    /**
     * Holders already created keep their earlier config.
     */
    public fun setRdsConfig(config: CartRdsConfig?) {
        rdsConfig = config
    }

    override fun getItemCount(): Int {
        return itemsState?.getCurrentDisplayItems()?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CartIntendedToBuyVerticalItemVH {
        var binding: CartItemIntendedToBuyVerticalBinding =
            CartItemIntendedToBuyVerticalBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false)

        return CartIntendedToBuyVerticalItemVH(
            binding,
            { item -> onDeleteButtonClicked(item) },
            { item -> onAddToCartButtonClicked(item) },
            rdsConfig
        )
    }

    override fun onBindViewHolder(holder: CartIntendedToBuyVerticalItemVH, position: Int) {
        // Binding is skipped when there is no state or the position exceeds the current list.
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
        // The old position is found before removal. When the item is absent (-1), nothing changes
        // and no callback runs.
        val index = items.indexOf(item)

        if (index >= 0) {
            // Updating the state first keeps getItemCount consistent when RecyclerView processes
            // the removal notice.
            itemsState?.removeItem(item)
            notifyItemRemoved(index)

            // Post-removal totals are reported. The count defaults to 0 if the state is null.
            onItemDeleted(
                itemsState?.getFormattedTotalCount(),
                itemsState?.getCurrentTotalCount() ?: 0
            )
        }
    }
}

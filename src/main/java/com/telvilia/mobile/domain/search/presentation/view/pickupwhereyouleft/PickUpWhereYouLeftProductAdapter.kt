/*
 * Supplies a horizontal list of past-viewed products, one CircularProductImageView per row. The
 * adapter keeps its own list of entity references. Selection is stored on the entities through
 * their selected flag, so setSelectedIndex also changes objects the caller still holds.
 */
package com.telvilia.mobile.domain.search.presentation.view.pickupwhereyouleft

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.domain.search.common.dto.PastViewedProductEntity
import com.telvilia.mobile.domain.search.widget.CircularProductImageView

class PickUpWhereYouLeftProductAdapter : RecyclerView.Adapter<PickUpWhereYouLeftProductViewHolder>() {

    private val products = mutableListOf<PastViewedProductEntity>()

    /**
     * Copies the items instead of keeping the caller's list, then redraws every row.
     */
    fun setProducts(value: List<PastViewedProductEntity>) {
        products.clear()
        products.addAll(value)
        notifyDataSetChanged()
    }

    fun getProducts(): MutableList<PastViewedProductEntity> {
        return products
    }

    /**
     * At most one entity ends up selected. An index outside 0 until size clears all of them; for
     * example, -1 deselects every item.
     */
    fun setSelectedIndex(selectedIndex: Int) {
        products.forEachIndexed { index, pastViewedProductEntity ->
            pastViewedProductEntity.selected = index == selectedIndex
        }

        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return products.size
    }

    override fun onBindViewHolder(holder: PickUpWhereYouLeftProductViewHolder, position: Int) {
        holder.bind(products[position], position)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PickUpWhereYouLeftProductViewHolder {
        return PickUpWhereYouLeftProductViewHolder(CircularProductImageView(parent.context))
    }
}

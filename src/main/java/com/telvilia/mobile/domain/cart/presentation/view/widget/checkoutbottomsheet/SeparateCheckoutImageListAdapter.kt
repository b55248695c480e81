/*
 * Shows one image per product item in a RecyclerView. setProductItems copies the given items into
 * the adapter's own list and redraws every row. onCreateViewHolder inflates the image row layout.
 * Each holder passes the item's image to CartUtil.bindImage.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget.checkoutbottomsheet

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.domain.cart.databinding.CartDialogScImageListBinding
import com.telvilia.mobile.domain.cart.dto.vo.ProductItemInfo
import com.telvilia.mobile.domain.cart.presentation.view.util.CartUtil

class SeparateCheckoutImageListAdapter() :
    RecyclerView.Adapter<SeparateCheckoutImageListAdapter.SeparateCheckoutItemImageHolder>() {
    /**
     * This list belongs to the adapter. setProductItems refills it by copying elements, so later
     * changes to the caller's list do not show until setProductItems is called again.
     */
    private val productItems: MutableList<ProductItemInfo> = mutableListOf()

    override fun onBindViewHolder(holder: SeparateCheckoutItemImageHolder, position: Int) {
        holder.bindItem(productItems[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SeparateCheckoutItemImageHolder {
        val binding = CartDialogScImageListBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return SeparateCheckoutItemImageHolder(binding)
    }

    class SeparateCheckoutItemImageHolder(private val binding: CartDialogScImageListBinding)
        : RecyclerView.ViewHolder(binding.root) {

        fun bindItem(item: ProductItemInfo?) {
            // A null item binds nothing, so a reused row keeps whatever image it last showed.
            item?.let {
                CartUtil.bindImage(binding.imageRoot, it.image)
            }
        }
    }

    fun setProductItems(productItemList: List<ProductItemInfo>) {
        productItems.clear()
        productItems.addAll(productItemList)
        // Every row is rebound, because the list may have been replaced entirely.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return productItems.size
    }
}

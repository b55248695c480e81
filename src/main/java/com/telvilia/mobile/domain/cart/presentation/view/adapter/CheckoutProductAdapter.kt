/*
 * Shows a list of products in a RecyclerView, each row with an image, a badge image and a
 * rich-text title. A caller replaces the whole list through setProductItems, which redraws every
 * row. onBindViewHolder then passes the stored item at each position to its view holder's bind.
 */
package com.telvilia.mobile.domain.cart.presentation.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.telvilia.mobile.domain.cart.databinding.CartDialogProductItemBinding
import com.telvilia.mobile.domain.cart.dto.vo.ProductItemInfo
import com.telvilia.mobile.domain.cart.presentation.view.util.CartUtil
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag

class CheckoutProductAdapter : RecyclerView.Adapter<CheckoutProductAdapter.CheckoutProductItemViewHolder>() {
    /**
     * Only setProductItems changes this list. It copies the caller's elements, so later changes to
     * the passed list do not reach the adapter.
     */
    private val items: MutableList<ProductItemInfo> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CheckoutProductItemViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val binding = CartDialogProductItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CheckoutProductItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CheckoutProductItemViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    fun setProductItems(productItemList: List<ProductItemInfo>) {
        items.clear()
        items.addAll(productItemList)
        // Refreshes the whole list without per-item diffing, so every visible row rebinds even if
        // it is unchanged.
        notifyDataSetChanged()
    }

    class CheckoutProductItemViewHolder(private val binding: CartDialogProductItemBinding) : RecyclerView.ViewHolder(
        binding.getRoot()
    ) {
        fun bind(info: ProductItemInfo?) {
            // For a null item nothing is set, so a recycled row keeps the image, badge and title
            // from its previous item.
            info?.let {
                CartUtil.bindImage(binding.image, it.image)
                CartUtil.bindImage(binding.badge, it.badge)
                binding.title.renderRichTextWithFlag(it.title)
            }
        }
    }
}

/*
 * Renders a gift-wrapping sample row. The delegate inflates the sample layout, claims positions
 * whose item is a GiftWrappingSampleView, and binds its image and title. The row has no click
 * handling or state, so binding only displays data.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.adapter.delegate

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.annotation.checkout.CheckoutDelegate
import com.telvilia.mobile.domain.checkout.databinding.ItemGiftWrappingSampleViewBinding
import com.telvilia.mobile.domain.checkout.dto.Data
import com.telvilia.mobile.domain.checkout.dto.GiftWrappingSampleView
import com.telvilia.mobile.domain.checkout.presentation.view.adapter.template.BaseCheckoutDelegate
import com.telvilia.mobile.domain.checkout.presentation.view.widget.util.CheckoutUIUtils

@CheckoutDelegate(dataClass = GiftWrappingSampleView::class, type = "GIFT_WRAPPING_SAMPLE_VIEW")
class GiftWrappingSampleViewDelegate(context: Context) : BaseCheckoutDelegate(context) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = ItemGiftWrappingSampleViewBinding.inflate(layoutInflater, parent, false)
        return GiftWrappingSampleViewHolder(binding.root, binding)
    }

    override fun isForPosition(items: List<Data?>, position: Int): Boolean {
        // The match depends only on the runtime type of the item at this position.
        return items.size >= position && items[position] is GiftWrappingSampleView
    }

    override fun bindViewHolder(items: List<Data?>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        if (items.size < position) {
            return
        }

        if (holder !is GiftWrappingSampleViewHolder) {
            return
        }

        // A null or other-typed item stops binding, which leaves the recycled holder's earlier
        // image and title in place.
        holder.bind(items[position] as? GiftWrappingSampleView ?: return, position)
    }

    class GiftWrappingSampleViewHolder(itemView: View, private val binding: ItemGiftWrappingSampleViewBinding) : RecyclerView.ViewHolder(itemView) {

        fun bind(data: GiftWrappingSampleView, position: Int) {
            // Image and title go through the same CheckoutUIUtils helpers as the product row, so
            // null handling follows those helpers.
            CheckoutUIUtils.setImage(binding.sampleImage, data.image)
            CheckoutUIUtils.setTextAttributes(binding.title, data.title)
        }
    }
}

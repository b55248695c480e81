/*
 * Adapter delegate that shows WowFeeChangeVO checkout items with the radio-text-link layout and is
 * registered under type "CHECKOUT_RADIO_TEXT_LINK". isForPosition picks the item, createViewHolder
 * inflates the binding, and bindViewHolder passes the item and the constructor's showTextLink flag
 * on to the holder.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.adapter.delegate

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.annotation.checkout.CheckoutDelegate
import com.telvilia.mobile.domain.checkout.databinding.CheckoutViewItemRadioTextLinkBinding
import com.telvilia.mobile.domain.checkout.dto.Data
import com.telvilia.mobile.domain.checkout.dto.WowFeeChangeVO
import com.telvilia.mobile.domain.checkout.presentation.view.adapter.template.BaseCheckoutDelegate

@CheckoutDelegate(dataClass = WowFeeChangeVO::class, type = "CHECKOUT_RADIO_TEXT_LINK")
class CheckoutWowFeeChangeDelegate(context: Context, private val showTextLink: Boolean = false) : BaseCheckoutDelegate(context) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder? {
        // Returns null instead of a holder when the parent has no context. The binding is inflated
        // unattached, so the RecyclerView attaches the row itself.
        return parent.context?.let { context ->
            VH(CheckoutViewItemRadioTextLinkBinding.inflate(
                LayoutInflater.from(context), parent, false
            ))
        }
    }

    override fun isForPosition(data: List<Data?>, position: Int): Boolean {
        return data.size >= position && data[position] is WowFeeChangeVO
    }

    override fun bindViewHolder(data: List<Data?>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        if (holder !is VH) {
            return
        }

        // cast
        val vo = data.getOrNull(position) as? Data ?: return

        // bind data to view
        if (vo is WowFeeChangeVO) {
            // showTextLink is fixed per delegate instance and defaults to false, so every item
            // bound here gets the same value.
            holder.bind(vo, showTextLink)
        }
    }

}

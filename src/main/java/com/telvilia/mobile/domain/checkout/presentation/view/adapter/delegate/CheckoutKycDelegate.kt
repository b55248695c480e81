/*
 * Shows a KycInfo list item as a KycInfoView, built in code rather than inflated from a layout,
 * inside a KycInfoViewHolder. The annotation ties the delegate to the KycInfo class and the
 * "CHECKOUT_KYC" type string.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.adapter.delegate

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.annotation.checkout.CheckoutDelegate
import com.telvilia.mobile.domain.checkout.dto.KycInfo
import com.telvilia.mobile.domain.checkout.presentation.view.adapter.template.BaseCheckoutDelegate
import com.telvilia.mobile.domain.checkout.presentation.view.widget.KycInfoView

@CheckoutDelegate(dataClass = KycInfo::class, type = "CHECKOUT_KYC")
class CheckoutKycDelegate(context: Context) : BaseCheckoutDelegate(context) {

    override fun isForPosition(items: List<*>, position: Int): Boolean {
        return items.size >= position && items[position] is KycInfo
    }

    override fun bindViewHolder(
        items: List<*>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any?>
    ) {
        if (items.size < position || holder !is KycInfoViewHolder) {
            return
        }
        // The safe cast skips items that are not KycInfo. A holder of another class, or a position
        // past the list size, also binds nothing.
        val data = items[position] as? KycInfo
        if (data != null) {
            holder.view.bind(data)
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // Each holder gets a fresh KycInfoView created with the parent's context.
        val kycImageView = KycInfoView(parent.context)
        return KycInfoViewHolder(kycImageView)
    }
}

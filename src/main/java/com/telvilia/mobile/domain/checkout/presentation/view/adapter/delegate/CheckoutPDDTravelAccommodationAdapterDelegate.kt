/*
 * Renders a PDD travel accommodation row in checkout: a title followed by one
 * CheckoutPDDTravelAccommodationItemView per vendor item, stacked in a LinearLayout container.
 * Each bind sends a data log for the model, rebuilds the item views and, under the RLUX theme,
 * paints the row white.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.adapter.delegate

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.annotation.checkout.CheckoutDelegate
import com.telvilia.mobile.domain.checkout.R
import com.telvilia.mobile.domain.checkout.dto.CheckoutTravelAccommodation
import com.telvilia.mobile.domain.checkout.mornitoring.logger.CheckoutLogInteractor
import com.telvilia.mobile.domain.checkout.presentation.view.adapter.template.BaseCheckoutDelegate
import com.telvilia.mobile.domain.checkout.presentation.view.widget.CheckoutPDDTravelAccommodationItemView
import com.telvilia.mobile.domain.checkout.presentation.view.widget.util.CheckoutUIUtils
import com.telvilia.mobile.platform.rds.theme.Theme

/**
 * Description : 결제/주문서 PDD 숙박 상품 Delegate
 */
@CheckoutDelegate(
    dataClass = CheckoutTravelAccommodation::class,
    type = "CHECKOUT_PDD_TRAVEL_ACCOMMODATION"
)
class CheckoutPDDTravelAccommodationAdapterDelegate(context: Context) : BaseCheckoutDelegate(context) {

    override fun isForItem(items: MutableList<*>, position: Int): Boolean {
        // getOrNull makes an out-of-range position return false instead of throwing.
        return items.getOrNull(position) is CheckoutTravelAccommodation
    }

    override fun onBindViewHolder(
        items: MutableList<*>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        // Holders of another type are skipped.
        if (holder !is CheckoutPDDTravelAccommodationHolder) return
        
        (items.getOrNull(position) as? CheckoutTravelAccommodation)?.let { model ->
            CheckoutLogInteractor.sendDataLog(model)
            
            holder.title.let {
                CheckoutUIUtils.setTextAttributes(it, model.title)
            }

            // Cleared first because holders are recycled; without this, item views from earlier
            // binds would pile up. If vendorItems is null, the container stays empty.
            holder.container.removeAllViews()
            model.vendorItems?.let { vendorItems ->
                vendorItems.forEach { vendorItem ->
                    val itemView = CheckoutPDDTravelAccommodationItemView(context)
                    itemView.bind(vendorItem)
                    holder.container.addView(itemView)
                }
            }
            
            applyRluxBackground(holder)
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return CheckoutPDDTravelAccommodationHolder(
            layoutInflater.inflate(R.layout.item_checkout_pdd_travel, parent, false)
        )
    }

    private fun applyRluxBackground(holder: CheckoutPDDTravelAccommodationHolder) {
        // Only RLUX sets a background here; under other themes the row keeps the background from
        // its layout or from an earlier bind.
        if (theme == Theme.RLUX) {
            holder.itemView.setBackgroundColor(
                ContextCompat.getColor(context, R.color.rds_white)
            )
        }
    }

    /**
     * Holds the title view and the container that receives the vendor item views.
     */
    class CheckoutPDDTravelAccommodationHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.tv_travel_title)
        val container: LinearLayout = itemView.findViewById(R.id.travel_item_container)
    }
}

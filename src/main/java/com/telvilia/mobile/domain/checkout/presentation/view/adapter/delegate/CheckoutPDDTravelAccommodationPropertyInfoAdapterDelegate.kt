/*
 * Renders the property-info row of the checkout list with the same shared travel layout and holder
 * fields as the guest-info delegate. It adds one child view per non-null vendor item and has no
 * border styling or click handling. The adapter calls isForPosition to match a
 * CheckoutTravelAccommodationPropertyInfo, createViewHolder to inflate, and bindViewHolder to log
 * the item, set the title, rebuild the children and apply the RLUX background.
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
import com.telvilia.mobile.domain.checkout.dto.CheckoutTravelAccommodationPropertyInfo
import com.telvilia.mobile.domain.checkout.mornitoring.logger.CheckoutLogInteractor
import com.telvilia.mobile.domain.checkout.presentation.view.adapter.template.BaseCheckoutDelegate
import com.telvilia.mobile.domain.checkout.presentation.view.widget.CheckoutPDDTravelAccommodationPropertyInfoItemView
import com.telvilia.mobile.domain.checkout.presentation.view.widget.util.CheckoutUIUtils
import com.telvilia.mobile.platform.rds.theme.Theme

@CheckoutDelegate(dataClass = CheckoutTravelAccommodationPropertyInfo::class, type = "CHECKOUT_PDD_TRAVEL_ACCOMMODATION_PROPERTY_INFO")
class CheckoutPDDTravelAccommodationPropertyInfoAdapterDelegate(context: Context) : BaseCheckoutDelegate(context) {

    /**
     * Has the same name as the holder in the guest-info delegate, but each is nested in its own
     * delegate, so the two do not clash.
     */
    class CheckoutPDDTravelAccommodationHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView = itemView.findViewById(R.id.tv_travel_title)
        val containerLayout: LinearLayout = itemView.findViewById(R.id.travel_item_container)
    }

    override fun isForPosition(items: MutableList<Any>, position: Int): Boolean {
        return items.getOrNull(position) is CheckoutTravelAccommodationPropertyInfo
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = layoutInflater.inflate(R.layout.item_checkout_pdd_travel, parent, false)
        return CheckoutPDDTravelAccommodationHolder(view)
    }

    override fun bindViewHolder(items: MutableList<Any>, position: Int, viewHolder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        // Returns without binding when the holder is of another type or the item does not match.
        if (viewHolder !is CheckoutPDDTravelAccommodationHolder) return

        val vm = items.getOrNull(position) as? CheckoutTravelAccommodationPropertyInfo ?: return
        CheckoutLogInteractor.sendDataLog(vm)

        CheckoutUIUtils.setTextAttributes(viewHolder.titleView, vm.title)

        // Clearing first keeps a recycled holder from keeping vendor views from an earlier item.
        viewHolder.containerLayout.removeAllViews()

        (vm.vendorItems ?: emptyList()).filterNotNull().forEach { data ->
            val view = CheckoutPDDTravelAccommodationPropertyInfoItemView(context)
            // A null vendorItems is treated as empty and null entries are filtered out, so bind
            // only receives non-null data.
            view.bind(data)
            viewHolder.containerLayout.addView(view)
        }

        // Under RLUX, the itemView background is set to white after the children are added.
        applyRluxBackground(viewHolder)
    }

    private fun applyRluxBackground(holder: CheckoutPDDTravelAccommodationHolder) {
        if (theme == Theme.RLUX) {
            holder.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.rds_white))
        }
    }
}

/*
 * Renders the benefit-info row for a PDD travel accommodation: a title, then one full-width
 * FlexboxLayout per vendor entry, built from server layout data. The entries come from
 * sduiVendorItems when that list is non-null, bound with bindFlexLayoutSized, and otherwise from
 * vendorItems, bound with applyDataModel; null entries are skipped in both. Each bind sends a data
 * log, clears and rebuilds the container, and applies a white background under the RLUX theme. It
 * uses the same row layout as the accommodation delegate but its own holder class.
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
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProviderImpl
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.bindFlexLayoutSized
import com.telvilia.mobile.domain.checkout.R
import com.telvilia.mobile.domain.checkout.dto.CheckoutTravelAccommodationBenefitInfo
import com.telvilia.mobile.domain.checkout.mornitoring.logger.CheckoutLogInteractor
import com.telvilia.mobile.domain.checkout.presentation.view.adapter.template.BaseCheckoutDelegate
import com.telvilia.mobile.domain.checkout.presentation.view.widget.util.CheckoutUIUtils
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.rds.extension.dynamiclayout.applyDataModel
import com.google.android.flexbox.FlexboxLayout

/**
 * Description : 결제/주문서 PDD 숙박 혜택 정보 Delegate
 */
@CheckoutDelegate(
    dataClass = CheckoutTravelAccommodationBenefitInfo::class,
    type = "CHECKOUT_PDD_TRAVEL_ACCOMMODATION_BENEFIT_INFO"
)
class CheckoutPDDTravelAccommodationBenefitInfoAdapterDelegate(context: Context) : BaseCheckoutDelegate(context) {

    override fun isForItem(items: MutableList<*>, position: Int): Boolean {
        // getOrNull makes an out-of-range position return false instead of throwing.
        return items.getOrNull(position) is CheckoutTravelAccommodationBenefitInfo
    }

    override fun onBindViewHolder(
        items: MutableList<*>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        // Holders of another type are skipped.
        if (holder !is CheckoutPDDTravelAccommodationHolder) return

        (items.getOrNull(position) as? CheckoutTravelAccommodationBenefitInfo)?.let { model ->
            CheckoutLogInteractor.sendDataLog(model)
            
            holder.title.let {
                CheckoutUIUtils.setTextAttributes(it, model.title)
            }

            // Cleared because the holder may be recycled; otherwise flexboxes from earlier binds
            // would stay.
            holder.container.removeAllViews()
            
            // sduiVendorItems wins whenever it is non-null, even if empty. For example, an empty
            // sduiVendorItems with three vendorItems leaves the container empty.
            if (model.sduiVendorItems != null) {
                model.sduiVendorItems!!.filterNotNull().forEach { dynamicLayout ->
                    val flexboxLayout = FlexboxLayout(context).apply {
                        // LinearLayout params because the flexbox goes into the LinearLayout
                        // container, filling its width and wrapping its height.
                        layoutParams = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, 
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                    }
                    // A new common dependency provider is created for each entry.
                    flexboxLayout.bindFlexLayoutSized(
                        flexLayoutVO = dynamicLayout,
                        commonProvider = DependenciesProviderImpl.createCommonProvider(context)
                    )
                    holder.container.addView(flexboxLayout)
                }
            } else {
                // Fallback path when there is no sduiVendorItems list; a null vendorItems leaves
                // the container empty.
                model.vendorItems?.filterNotNull()?.forEach { flexBoxVO ->
                    val flexboxLayout = FlexboxLayout(context).apply {
                        layoutParams = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, 
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                    }
                    // Called without a service provider or an actions flag, so the defaults of
                    // applyDataModel apply.
                    flexboxLayout.applyDataModel(flexBoxVO)
                    holder.container.addView(flexboxLayout)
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
        // Other themes leave the background as it is, including any color set by an earlier bind.
        if (theme == Theme.RLUX) {
            holder.itemView.setBackgroundColor(
                ContextCompat.getColor(context, R.color.rds_white)
            )
        }
    }

    /**
     * Same view ids as the accommodation delegate's holder, but a separate class, so the type
     * check in onBindViewHolder accepts only holders made here.
     */
    class CheckoutPDDTravelAccommodationHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.tv_travel_title)
        val container: LinearLayout = itemView.findViewById(R.id.travel_item_container)
    }
}

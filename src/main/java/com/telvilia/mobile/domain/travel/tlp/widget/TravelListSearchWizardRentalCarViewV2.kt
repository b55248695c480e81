/*
 * Splits a date-range string into a pickup date and a dropoff date and hands them, along with
 * region display codes and dialog requests, to three child layouts. Unlike the other wizard views,
 * it binds no click handlers of its own. setOnClickEventListener passes the listener straight to
 * the region, pickup and dropoff layouts. Search text, customer count and cursor calls are
 * accepted but change nothing.
 */
package com.telvilia.mobile.domain.travel.tlp.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.telvilia.mobile.domain.travel.databinding.TravelListPageSearchWizardRentalCarV2Binding
import com.telvilia.mobile.domain.travel.dto.gateway.TravelRentalCarDisplayCodeVO
import com.telvilia.mobile.domain.travel.model.dto.tdp.CalendarSelectSource

class TravelListSearchWizardRentalCarViewV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr), TravelListSearchWizardView {

    private val binding = TravelListPageSearchWizardRentalCarV2Binding.inflate(LayoutInflater.from(context), this, true)

    private var clickEventListener: TravelListSearchWizardView.OnClickEventListener? = null

    override fun updateSearchText(searchText: String?) {
        // NOT IMPL.
    }

    override fun updateDateTimeText(source: CalendarSelectSource?, dateTimeText: String?, periodText: String?) {
        // An empty string leaves the current pickup and dropoff dates as they are.
        if (dateTimeText?.isEmpty() == true) return

        // For example, "A - B" yields ["A", "B"], while " - B" splits into ["", "B"] and is
        // filtered to ["B"]. Any count other than two then returns without updating either layout.
        val dates = dateTimeText!!.split(Regex(" - "))
            .filter { it.isNotEmpty() }

        if (dates.size != 2) return

        binding.pickupLayout.setDate(dates[0])
        binding.dropoffLayout.setDropoffDate(dates[1])
        // periodText is not used, and the dropoff layout gets the calendar source instead.
        binding.dropoffLayout.setPeriod(source)
    }

    override fun updateCustomerCount(count: String?) {
        // NOT IMPL.
    }

    override fun hideCustomerLayout() {
        // NOT IMPL.
    }

    override fun showCursor() {
        // NOT IMPL.
    }

    fun setOnClickEventListener(clickEventListener: TravelListSearchWizardView.OnClickEventListener?) {
        this.clickEventListener = clickEventListener
        // The same listener instance is shared by all three child layouts, and passing null hands
        // null to each of them.
        binding.regionLayout.setOnClickListener(clickEventListener)
        binding.pickupLayout.setOnClickListener(clickEventListener)
        binding.dropoffLayout.setOnClickListener(clickEventListener)
    }

    override fun updateDisplayCategoryCodes(list: List<TravelRentalCarDisplayCodeVO>?, categoryCode: String?) {
        binding.regionLayout.setDisplayCodeList(list, categoryCode)
    }

    override fun showRentalCarRegionDialog(displayCodeList: List<TravelRentalCarDisplayCodeVO>?) {
        binding.regionLayout.showRegionDialog(displayCodeList)
    }
}

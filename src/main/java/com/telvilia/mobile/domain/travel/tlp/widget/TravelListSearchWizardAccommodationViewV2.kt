/*
 * A LinearLayout that inflates its generated layout into itself and fills its search, date and
 * customer-count fields from calls made through TravelListSearchWizardView. Taps on the search,
 * date and customer-count areas are routed through ClickHookDispatcher to the one listener stored
 * by setOnClickEventListener, and they do nothing until a listener is set. The calendar source,
 * date-range, cursor and rental-car calls are accepted but change nothing here.
 */
package com.telvilia.mobile.domain.travel.tlp.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.travel.R
import com.telvilia.mobile.domain.travel.databinding.TravelListPageSearchWizardAccommodationV2Binding
import com.telvilia.mobile.domain.travel.dto.gateway.TravelRentalCarDisplayCodeVO
import com.telvilia.mobile.domain.travel.model.dto.tdp.CalendarSelectSource

class TravelListSearchWizardAccommodationViewV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr), TravelListSearchWizardView {

    private val binding = TravelListPageSearchWizardAccommodationV2Binding.inflate(LayoutInflater.from(context), this, true)

    private var clickEventListener: TravelListSearchWizardView.OnClickEventListener? = null

    /**
     * Property initializers and init blocks run in declaration order, so binding already exists
     * when the click handlers are attached.
     */
    init {
        bindClickListeners()
    }

    override fun updateSearchText(searchText: String?) {
        // An empty string falls back to the destination hint, but null is assigned as it is, so
        // null clears the text instead of showing the hint.
        binding.searchText.text = if (searchText?.isEmpty() == true) getDefaultSearchText() else searchText
    }

    fun getDefaultSearchText(): String {
        return resources.getString(R.string.travel_input_destination)
    }

    override fun updateDateTimeText(source: CalendarSelectSource?, dateTimeText: String?, periodText: String?) {
        binding.dateTimeText.text = dateTimeText
        WidgetUtil.setTextAndVisibility(binding.periodText, periodText)
    }

    fun setDateRange(startDate: String?, endDate: String?) {
        // NOT IMPL.
    }

    override fun updateCustomerCount(count: String?) {
        binding.customerCountText.text = count
        // The text is always assigned, while the row's visibility follows whether count is
        // non-empty, so null or "" hides the whole row.
        WidgetUtil.setVisible(binding.customerCountLayout, !count.isNullOrEmpty())
    }

    override fun hideCustomerLayout() {
        // Hides the row without touching its text, and a later updateCustomerCount with a
        // non-empty count shows it again.
        WidgetUtil.setVisible(binding.customerCountLayout, false)
    }

    override fun showCursor() {
        // NOT IMPL.
    }

    fun setOnClickEventListener(clickEventListener: TravelListSearchWizardView.OnClickEventListener?) {
        this.clickEventListener = clickEventListener
    }

    /**
     * Each area gets one handler, and each handler forwards to the matching callback of the
     * current listener.
     */
    fun bindClickListeners() {
        ClickHookDispatcher.setOnClickListener(binding.searchLayout) { onSearchClicked() }

        ClickHookDispatcher.setOnClickListener(binding.dateDescriptionLayout) { onStartEndDateClicked() }

        ClickHookDispatcher.setOnClickListener(binding.customerCountLayout) { onCustomerCountClicked() }
    }

    private fun onCustomerCountClicked() {
        clickEventListener?.onClickCustomerCount()
    }

    private fun onStartEndDateClicked() {
        clickEventListener?.onClickStartEndDate()
    }

    private fun onSearchClicked() {
        clickEventListener?.onClickSearch()
    }

    override fun updateDisplayCategoryCodes(list: List<TravelRentalCarDisplayCodeVO>?, categoryCode: String?) {
        // NOT IMPL.
    }

    override fun showRentalCarRegionDialog(displayCodeList: List<TravelRentalCarDisplayCodeVO>?) {
        // NOT IMPL.
    }
}

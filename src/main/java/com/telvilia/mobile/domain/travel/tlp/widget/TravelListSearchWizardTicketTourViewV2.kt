/*
 * A LinearLayout wizard row for search text and a single date line, inflated into itself when
 * constructed, that reports taps to one stored listener. The date area and its divider are shown
 * only when there is date text. Taps on the search and date areas go through ClickHookDispatcher
 * to onClickSearch and onClickStartEndDate, and they are ignored while no listener is set.
 * Customer count, cursor and rental-car calls are accepted but change nothing.
 */
package com.telvilia.mobile.domain.travel.tlp.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.travel.databinding.TravelListPageSearchWizardTicketTourV2Binding
import com.telvilia.mobile.domain.travel.dto.gateway.TravelRentalCarDisplayCodeVO
import com.telvilia.mobile.domain.travel.model.dto.tdp.CalendarSelectSource

class TravelListSearchWizardTicketTourViewV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr), TravelListSearchWizardView {

    private val binding = TravelListPageSearchWizardTicketTourV2Binding.inflate(LayoutInflater.from(context), this, true)

    private var clickEventListener: TravelListSearchWizardView.OnClickEventListener? = null

    /**
     * Runs after binding is initialized because it comes later in declaration order.
     */
    init {
        bindClickListeners()
    }

    override fun updateSearchText(searchText: String?) {
        // The default here is an empty string, so "" stays blank. A null input is assigned
        // directly instead of taking the default.
        binding.searchText.text = if (searchText?.isEmpty() == true) getDefaultSearchText() else searchText
    }

    fun getDefaultSearchText(): String {
        return ""
    }

    override fun updateDateTimeText(source: CalendarSelectSource?, dateTimeText: String?, periodText: String?) {
        // Null or "" hides both the date area and its divider, and the text is still assigned, so
        // an empty value leaves the hidden label blank.
        val isAvailableDate = !dateTimeText.isNullOrEmpty()
        WidgetUtil.setVisible(binding.dateLayout, isAvailableDate)
        WidgetUtil.setVisible(binding.dividerView, isAvailableDate)
        binding.dateText.text = dateTimeText
    }

    override fun updateCustomerCount(count: String?) {
        // NOT IMPL.
    }

    override fun hideCustomerLayout() {
        // NOT IMPL.
    }

    override fun showCursor() {
        // NOT IMPL
    }

    fun setOnClickEventListener(clickEventListener: TravelListSearchWizardView.OnClickEventListener?) {
        this.clickEventListener = clickEventListener
    }

    /**
     * Only the search and date areas get handlers, because this row has no customer-count area
     * wired up.
     */
    fun bindClickListeners() {
        ClickHookDispatcher.setOnClickListener(binding.searchLayout) { onSearchClicked() }

        ClickHookDispatcher.setOnClickListener(binding.dateLayout) { onStartEndDateClicked() }
    }

    private fun onStartEndDateClicked() {
        clickEventListener?.onClickStartEndDate()
    }

    private fun onSearchClicked() {
        clickEventListener?.onClickSearch()
    }

    override fun showRentalCarRegionDialog(displayCodeList: List<TravelRentalCarDisplayCodeVO>?) {
        // NOT IMPL.
    }

    override fun updateDisplayCategoryCodes(list: List<TravelRentalCarDisplayCodeVO>?, categoryCode: String?) {
        // NOT IMPL.
    }
}

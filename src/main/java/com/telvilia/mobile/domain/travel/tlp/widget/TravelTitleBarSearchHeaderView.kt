/*
 * A title-bar header that shows a search label, a date summary and a customer count, and forwards
 * taps on each of them through ClickHookDispatcher to its own OnClickEventListener.
 * updateSummaryTexts is the combined entry point: an empty date hides both the date and the count,
 * and otherwise each part is set by its own setter. The search label comes either from
 * setSearchText or from a rental-car display code matched by updateDisplayCategory. Taps are
 * ignored until setOnClickEventListener has stored a listener.
 */
package com.telvilia.mobile.domain.travel.tlp.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.util.DisplayMetricsProvider
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.travel.databinding.LayoutTravelTitleBarSearchHeaderViewBinding
import com.telvilia.mobile.domain.travel.dto.gateway.TravelRentalCarDisplayCodeVO
import com.telvilia.mobile.domain.travel.util.TravelRentalCarDisplayCodeUtil

class TravelTitleBarSearchHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var clickEventListener: OnClickEventListener? = null

    /**
     * Declared before init, so the binding exists when bindClickListeners runs.
     */
    private val binding = LayoutTravelTitleBarSearchHeaderViewBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        bindClickListeners()
    }

    private fun bindClickListeners() {
        binding.apply {
            // Integer math caps the date text at five sevenths of the screen width, so a width of
            // 1080 gives 5400 / 7 = 771.
            headerStartEndDateText.maxWidth = DisplayMetricsProvider.getScreenWidth(context).times(5).div(7)
            ClickHookDispatcher.setOnClickListener(customerCountText) { onCustomerCountClicked() }
            ClickHookDispatcher.setOnClickListener(headerStartEndDateText) { onStartEndDateClicked() }
            ClickHookDispatcher.setOnClickListener(searchLayout) { onSearchClicked() }
        }
    }

    private fun onCustomerCountClicked() {
        clickEventListener?.onClickCustomerCount()
    }

    private fun onSearchClicked() {
        clickEventListener?.onClickSearch()
    }

    private fun onStartEndDateClicked() {
        clickEventListener?.onClickStartEndDate()
    }

    fun updateSummaryTexts(startEndDate: String?, customerCount: String?) {
        // Only an empty string takes this branch, and null falls through to the setters.
        // setStartEndDateText changes only the text, so a date hidden here is not shown again by
        // this class, while the count can be shown again by setCustomerCountText.
        if (startEndDate?.isEmpty() == true) {
            binding.headerStartEndDateText.visibility = View.GONE
            binding.customerCountText.visibility = View.GONE
            return
        }

        setStartEndDateText(startEndDate)
        setCustomerCountText(customerCount)
    }

    fun setOnClickEventListener(clickEventListener: OnClickEventListener?) {
        this.clickEventListener = clickEventListener
    }

    fun setStartEndDateText(startEndDate: String?) {
        binding.headerStartEndDateText.text = startEndDate
    }

    fun setCustomerCountText(customerCount: String?) {
        if (customerCount.isNullOrEmpty()) {
            binding.customerCountText.visibility = View.GONE
            return
        }

        binding.customerCountText.visibility = View.VISIBLE
        // The count is prefixed with " / " so that it reads as a continuation of the date, so "2"
        // is shown as " / 2".
        WidgetUtil.setTextAndVisibility(binding.customerCountText, " / $customerCount")
    }

    fun updateDisplayCategory(displayCodeList: List<TravelRentalCarDisplayCodeVO?>?, categoryCode: String?) {
        // When a display code matches categoryCode, its value becomes the label. Otherwise the
        // label is hidden, and setSearchText sets only its text, not its visibility.
        val displayCode = TravelRentalCarDisplayCodeUtil.findDisplayCode(displayCodeList, categoryCode)
        if (displayCode != null) {
            WidgetUtil.setTextAndVisibility(binding.searchText, displayCode.value)
        } else {
            binding.searchText.visibility = View.GONE
        }
    }

    fun setSearchText(searchText: String?) {
        binding.searchText.text = searchText
    }

    /**
     * Has one callback for each tappable area of the header.
     */
    interface OnClickEventListener {
        fun onClickCustomerCount()
        fun onClickSearch()
        fun onClickStartEndDate()
    }
}

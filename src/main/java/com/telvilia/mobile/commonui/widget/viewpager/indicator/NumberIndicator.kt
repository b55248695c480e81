/*
 * Shows the pager position as text: the current page number followed by " / total". setCurrentPage
 * and setPageCount write straight to the two text views. refresh moves back to the first page only
 * when the stored total lies in 2..20. So setPageCount has to run before refresh for a new count
 * to take effect.
 */
package com.telvilia.mobile.commonui.widget.viewpager.indicator

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.databinding.NumberIndicatorBinding
import com.telvilia.mobile.design.presentation.view.pagination.Indicator

class NumberIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : Indicator(context, attrs, defStyleAttr) {

    /**
     * Inflated with this view as the parent, so the layout's views become this indicator's
     * children.
     */
    private val binding: NumberIndicatorBinding = NumberIndicatorBinding.inflate(LayoutInflater.from(context), this)
    private val minPageCount = 2
    private val maxPageCount = 20

    private var currentPageIndex = 0
    private var totalPageCount = 0

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        setBackgroundResource(R.drawable.bg_number_indicator)
    }

    private fun formatTotalLabel(total: Int): String {
        return " / $total"
    }

    private fun setCurrentPageIndex(index: Int) {
        currentPageIndex = index
        // The index is zero based but shown one based, so index 0 shows "1".
        binding.currentPageText.text = (index + 1).toString()
    }

    private fun setTotalPageCount(total: Int) {
        totalPageCount = total
        binding.totalPageCountText.text = formatTotalLabel(total)
    }

    override fun refresh() {
        val pageCount = totalPageCount
        // A total of 0, 1 or above 20 leaves the current page text as it was.
        if (pageCount in minPageCount..maxPageCount) {
            setCurrentPageIndex(0)
        }
    }

    override fun setCurrentPage(index: Int) {
        setCurrentPageIndex(index)
    }

    override fun setPageCount(count: Int) {
        setTotalPageCount(count)
    }
}

/*
 * One vertical column of the chart: an optional bold header, then one cell per size value,
 * separated by horizontal dividers. Value cells are kept in items in value order and tagged with
 * their index. Clicks move the single selected cell and report that index through
 * onSelectionChanged, while setSelectedItem moves it from outside, so several columns can stay in
 * step. After layout, updateRowHeights can force one row's height so the taller selected cell
 * lines up across columns.
 */
package com.telvilia.mobile.domain.sdp.sizeconversion

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpSizeConversionChartVO
import com.telvilia.mobile.rds.parts.Divider

class SizeConversionChartColumn @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): LinearLayout(context,attrs,defStyleAttr),View.OnClickListener {
    /**
     * Holds only the value cells, not the header or dividers, so a position here equals the index
     * in sizeValues.
     */
    private val items = mutableListOf<View>()
    private var selectedView : View? = null
    var onSelectionChanged : OnSelectionChanged? = null

    interface OnSelectionChanged {
        fun onSelectionChanged(index: Int?)
    }

    init {
        layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        gravity = Gravity.CENTER_HORIZONTAL
        orientation = LinearLayout.VERTICAL
    }
    private fun createDivider(): View {
        return Divider.create(context, Divider.Style.HORIZONTAL_SMALL)
    }

    /**
     * Height of the selected cell, or 0 when none; before layout the height is also 0, so it is
     * read only after layout.
     */
    val selectedRowSize : Int
        get() = selectedView?.height?:0

    // Gives the row at selectedIndex the given height so that all columns stay aligned
    fun updateRowHeights(selectedIndex : Int,rowHeight : Int) {
        items.forEachIndexed{
            // Uses the column's own current width for every cell, so the call is meaningful only
            // once the column has been laid out.
            index, view -> view.layoutParams = LinearLayout.LayoutParams(width,if(index == selectedIndex) rowHeight else LayoutParams.WRAP_CONTENT)
        }
    }

    fun populate(sizeVO: SdpSizeConversionChartVO.SizeVO, selectedItemBgColor: String?, isFixed : Boolean = false, selectedIndex : Int? = null) {
        sizeVO.header?.let {
            val header = ChartRowItem.createBoldHeaderItem(context,it, selectedItemBgColor)
            addView(header)
            addView(createDivider())
        }
        // For three values lastIndex is 2, so dividers follow cells 0 and 1 only; with no values
        // it is -1 and the loop does not run.
        val lastIndex = (sizeVO.sizeValues?.size ?: 0) - 1

        sizeVO.sizeValues?.forEachIndexed { index, item ->
            val chartItem : View =
                if(selectedIndex != null && selectedIndex == index) {
                    ChartRowItem.createSelectedItem(context, item, selectedItemBgColor,sizeVO.selectedText)
                        .also {
                            it.setOnClickListener(this)
                            selectedView = it
                        }
                } else {
                    if (isFixed) ChartRowItem.createHeaderItem(context, item ,selectedItemBgColor).apply {
                        setOnClickListener(this@SizeConversionChartColumn)
                    } else
                        ChartRowItem.createTextView(context, item,selectedItemBgColor).apply {
                        setOnClickListener(this@SizeConversionChartColumn)
                    }
                }
            chartItem.tag = index
            items.add(chartItem)
            addView(chartItem)
            if (index != lastIndex) {
                addView(createDivider())
            }
        }
    }

    override fun onClick(v: View?) {
        if(v != null) {
            selectedView?.isSelected = false
            // The previous cell is cleared before this check, so a tap on the current selection
            // also ends up selected and reported again.
            if(!v.isSelected) {
                v.isSelected = true
                onSelectionChanged?.onSelectionChanged(v.tag as? Int)
            }
            selectedView = v
        }
    }

    fun setSelectedItem(index : Int) {
        // getOrNull makes an index past this column's cells a no-op; for example, index 5 on a
        // three-value column keeps the old selection. No listener is called here.
        val item = items.getOrNull(index)
        if(item != null) {
            selectedView?.isSelected = false
            item.isSelected = true
            selectedView = item
        }
    }
}

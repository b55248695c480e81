/*
 * Indicator tabs using the multi-line tab style. After the superclass measures, the title's top
 * padding is 16 dp except in the first section. On bind, the item list is resized to a computed
 * height plus its own vertical padding.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.tabselector

import android.content.Context
import android.util.AttributeSet
import com.telvilia.mobile.domain.sdp.dto.TabSelectorItemDTO

internal class IndicatorMultiLineTabSelector @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : IndicatorTabSelector(context, attrs, defStyle) {

    init {
        // Set in init so the adapter has the multi-line style before any item is bound.
        adapter.setTabStyle(TabSelectorType.INDICATOR_MULTY_LINE)
    }

    override fun onMeasureChanged(position: Int, size: Int) {
        super.onMeasureChanged(position, size)
        if (position != 0) {
            setTitleViewPadding(0F, 16F, 0F, 0F)
        } else {
            setTitleViewPadding(0F, 0F, 0F, 0F)
        }
    }

    override fun onItemBound(data: TabSelectorItemDTO, position: Int) {
        super.onItemBound(data, position)
        // Any exception maps to 0, which leaves the list height unchanged.
        val height = try {
            calculateItemListHeight(data)
        } catch (e: Exception) {
            0
        }
        if (height > 0) {
            delegate.itemListView?.let {
                // Example: a computed height of 200 px with 10 px top and bottom padding gives 220
                // px.
                it.layoutParams.height = height + it.paddingTop + it.paddingBottom
            }
        }
    }
}

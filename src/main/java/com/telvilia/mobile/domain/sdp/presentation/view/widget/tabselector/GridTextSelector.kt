/*
 * Shows tab items as a grid whose column count comes from columnNumber, falling back to 4. Cells
 * have 8 dp spacing, the title and list get fixed dp paddings, and animation is turned on.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.tabselector

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.commonui.widget.recyclerview.decoration.GridSpaceItemDecorationV2
import com.telvilia.mobile.domain.sdp.dto.TabSelectorItemDTO
import com.telvilia.mobile.foundation.util.view.dpToPixels

internal class GridTextSelector @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : CommonTabSelector(context, attrs, defStyle) {

    override fun onMeasureChanged(position: Int, size: Int) {
        setNestedScroll(false)
        setTitleViewPadding(0F, 16F, 0F, 4F)
        setItemListPadding(16F, 0F, 16F, 16F)
        setBottomDividerMargin(16F, 0F, 16F, 0F)
    }

    override fun onItemBound(data: TabSelectorItemDTO, position: Int) {
        // The span count here must match the one in createLayoutManager, or the spacing will not
        // line up with the cells. Both use the same fallback of 4.
        val decoration = GridSpaceItemDecorationV2(
            data.columnNumber ?: 4,
            dpToPixels(8, context), dpToPixels(8, context)
        )
        addItemDecoration(decoration)
    }

    override fun isAnimated(): Boolean = true

    override fun createLayoutManager(data: TabSelectorItemDTO): RecyclerView.LayoutManager {
        return GridLayoutManager(context, data.columnNumber ?: 4)
    }
}

/*
 * Pads image rectangle tabs from the bound item's space. If the item has a space, the title takes
 * its top space and the list takes its bottom space. The list also takes the top space when the
 * title view is not visible.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.tabselector

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.telvilia.mobile.domain.sdp.dto.TabSelectorItemDTO

internal class ImageRectangleTabSelector @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : CommonTabSelector(context, attrs, defStyle) {

    private var item: TabSelectorItemDTO? = null

    override fun onMeasureChanged(position: Int, size: Int) {
        // Default padding, which is replaced below whenever the cached item has a space.
        setTitleViewPadding(0F, 16F, 0F, 4F)

        // Example: with topSpace 12 and the title gone, the list top padding is 12. With the title
        // visible, the title carries the 12 and the list top padding is 0.
        val topSpacing: Float = getItemListTopPadding()
        item?.space?.let { space ->
            setTitleViewPadding(0F, space.topSpace, 0F, 0F)
            setItemListPadding(0F, topSpacing, 0F, space.bottomSpace)
        }
    }

    override fun onItemBound(data: TabSelectorItemDTO, position: Int) {
        this.item = data
    }

    private fun getItemListTopPadding(): Float {
        // A missing title view counts as visible.
        return if ((delegate.titleView?.visibility ?: View.VISIBLE) == View.VISIBLE) {
            0f
        } else {
            item?.space?.topSpace ?: 0f
        }
    }
}

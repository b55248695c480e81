/*
 * Selectable, fixed-width text tab selector that nests scroll by default and spaces its tabs with
 * a horizontal decoration. The init block sets a list bottom padding of 10 and adds a decoration
 * whose last argument is 12. onItemBound runs the base binding and stores the item for
 * onMeasureChanged. It may also rebuild that decoration and resize the list.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.tabselector

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.AttrRes
import com.telvilia.mobile.commonui.widget.recyclerview.decoration.HorizontalSpaceDecoration
import com.telvilia.mobile.domain.sdp.dto.TabSelectorItemDTO
import com.telvilia.mobile.domain.sdp.presentation.view.util.applyStylePadding
import com.telvilia.mobile.foundation.util.view.viewToPixels

class TextOnlyWithPointerTabSelector @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : CommonTabSelector(context, attributeSet, defStyleAttr) {

    override fun isSelectable() = true

    override fun isFixedWidth() = true

    override fun isNestedScrollDefault() = true

    private var item: TabSelectorItemDTO? = null
    override fun onMeasureChanged(tabCount: Int, maxItemCount: Int) {

        val item = item

        // Top padding is 4 when there are no tabs, else 16; bottom is 6 when the item has a
        // message, else 10.
        setTitleViewPadding(0f, if (tabCount == 0) 4f else 16f, 0f, if (item?.message != null) 6f else 10f)
        setTopMessagePadding(16f, 0f, 16f, 10f)
    }

    override fun onItemBound(item: TabSelectorItemDTO, tabIndex: Int) {
        super.onItemBound(item, tabIndex)
        this.item = item
        // Only an item without a title applies its space as item list padding.
        if (item.title == null) {
            delegate.itemListView?.apply {
                applyStylePadding(item.space)
            }
        }
        // removeFirstItemDecoration runs before the new decoration is added, whose last argument
        // is 8 instead of init's 12.
        if (item.items.hasPopularTag()) {
            removeFirstItemDecoration()
            addItemDecoration(HorizontalSpaceDecoration(viewToPixels(16), viewToPixels(16), viewToPixels(8)))
        }
        try {
            item.let { this@TextOnlyWithPointerTabSelector.calculateItemListHeight(it) }
        } catch (ex: Exception) {
            // A failed height calculation counts as 0 and leaves the list height unchanged;
            // otherwise the list's own vertical padding is added to it.
            0
        }?.takeIf {
            it > 0
        }?.let { height ->
            delegate.itemListView?.apply {
                layoutParams.height = height + paddingTop + paddingBottom
            }
        }
    }

    override fun onDataRefresh() {
        setCollapseLayoutPadding(0f, 16f, 0f, 16f)
    }

    override fun onRefresh() {
        setCollapseLayoutPadding(0f, 16f, 0f, 10f)
    }

    init {
        setItemListPadding(0f, 0f, 0f, 10f)
        addItemDecoration(HorizontalSpaceDecoration(viewToPixels(16), viewToPixels(16), viewToPixels(12)))
    }

    companion object
}

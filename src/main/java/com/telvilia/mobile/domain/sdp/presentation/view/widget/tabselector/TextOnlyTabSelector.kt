/*
 * Fixed-width, selectable, animated text tab selector that recomputes its paddings on each measure
 * from the item stored by onItemBound. topPadding and bottomPadding hold the collapse layout's
 * last vertical padding. onDataRefresh and onRefresh reset the bottom to 16 or 10 and keep the top
 * that the latest measure chose.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.tabselector

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.telvilia.mobile.domain.sdp.dto.TabSelectorItemDTO

class TextOnlyTabSelector @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : CommonTabSelector(context, attributeSet, defStyleAttr) {

    override fun isFixedWidth() = true

    override fun isSelectable() = true

    override fun isPreMeasureDefault() = true

    override fun isAnimated() = true

    private var item: TabSelectorItemDTO? = null

    private var topPadding = 16f
    private var bottomPadding = 16f

    /**
     * Item list top padding is the bound item's space.topSpace only when the title view exists and
     * is not visible, else 0.
     */
    private val itemListTopPadding: Float
        get() {
            var topSpace = 0f
            val titleView = delegate.titleView
            if (titleView != null && titleView.visibility != View.VISIBLE) {
                topSpace = item?.space?.topSpace ?: topSpace
            }
            return topSpace
        }

    override fun onMeasureChanged(tabCount: Int, maxItemCount: Int) {

        // The title's bottom padding is titleSpace.bottomSpace or 10, but always 6 when the item
        // has a message.
        var titlePadding = item?.titleSpace?.bottomSpace ?: 10f
        if (item?.message != null) titlePadding = 6f

        val topPadding = itemListTopPadding

        if (tabCount == 0) {
            setTitleViewPadding(0f, 4f, 0f, titlePadding)
        } else {
            setTitleViewPadding(0f, 16f, 0f, titlePadding)
        }

        // A tabCount of 0 uses the tighter top padding of 4, matching the title padding above.
        this.topPadding = if (tabCount == 0) 4f else 16f
        this.bottomPadding = 10f


        // When the item list is gone, the collapse bottom becomes 16 instead of 10.
        if (delegate.itemListView?.visibility == View.GONE) {
            bottomPadding = 16f
        }

        setCollapseLayoutPadding(0f, this.topPadding, 0f, this.bottomPadding)
        setItemListPadding(0f, 0f, 0f, 16f)
        setFixedSeeAllButtonPadding(0f, 0f, 0f, 16f)
        setBottomMessagePadding(16f, 0f, 16f, 16f)
        setTopMessagePadding(16f, 0f, 16f, 10f)
        item?.run {
            space?.apply {
                // topPadding here is the local value from itemListTopPadding, since a local
                // outranks the field.
                setItemListPadding(0f, topPadding, 0f, bottomSpace)
                setFixedSeeAllButtonPadding(0f, 0f, 0f, bottomSpace)
                setTitleViewPadding(0f, topSpace, 0f, titlePadding)
            }
        }

        try {
            item?.run { this@TextOnlyTabSelector.calculateItemListHeight(this) }
        } catch (ex: Exception) {
            // A failed height calculation counts as 0 and, like a null item, leaves the list
            // height unchanged.
            0
        }?.takeIf {
           it > 0
        }?.let { height ->
            delegate.itemListView?.apply {
                layoutParams.height = height + paddingTop + paddingBottom
            }
        }
    }

    override fun onItemBound(item: TabSelectorItemDTO, tabIndex: Int) {
        this.item = item
    }

    override fun onDataRefresh() {
        setCollapseLayoutPadding(0f, topPadding, 0f, 16f)
        bottomPadding = 16f
    }

    override fun onRefresh() {
        setCollapseLayoutPadding(0f, topPadding, 0f, 10f)
        bottomPadding = 10f
    }
}

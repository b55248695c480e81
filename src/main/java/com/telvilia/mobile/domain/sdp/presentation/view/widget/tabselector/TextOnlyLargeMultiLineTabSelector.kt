/*
 * Lays out a tab selector whose width is not fixed and which nests scroll by default, taking its
 * paddings from the bound item. onItemBound stores the item, sizes the item list and rebuilds the
 * spacing decoration. onMeasureChanged later reads the stored item to pick the title padding, so a
 * bind before a measure pass shapes that padding.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.tabselector

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.telvilia.mobile.domain.sdp.dto.TabSelectorItemDTO

class TextOnlyLargeMultiLineTabSelector @JvmOverloads constructor(
   context: Context,
   attributeSet: AttributeSet? = null,
   defStyleAttr: Int = 0
) : CommonTabSelector(context, attributeSet, defStyleAttr) {

    override fun isFixedWidth(): Boolean = false

    override fun isNestedScrollDefault(): Boolean = true

    override fun onMeasureChanged(tabCount: Int, maxItemCount: Int) {
        val defaultSpace = 4f

        // Defaults come first; the item's titleSpace or space below overrides only the title
        // padding.
        setTitleViewPadding(0f, 15f, 0f, defaultSpace)
        setTopMessagePadding(16f, 0f, 16f, defaultSpace)
        setBottomDividerMargin(16f, 15f, 16f, 0f)
        setTopDividerMargin(16f, 0f, 16f, 0f)

        item?.run {
            this.titleSpace?.run {
                // 우선 titleSpace 적용
                if (setTitleViewPadding(leftSpace, topSpace, rightSpace, bottomSpace) != null) {
                    return
                }
            }
            this.space?.run {
                // A zero bottomSpace falls back to 4, e.g. space top 8, bottom 0 gives title
                // padding 0, 8, 0, 4.
                setTitleViewPadding(0f, topSpace, 0f, bottomSpace.takeIf { it != 0f } ?: defaultSpace)
            }
        }

    }

    override fun onItemBound(item: TabSelectorItemDTO, tabIndex: Int) {
        this.item = item

        calculateItemListHeight(item)
            .takeIf { it > 0 }
            ?.run {
                delegate.itemListView
                    ?.layoutParams
                    ?.let { lp ->
                        (lp as? ViewGroup.LayoutParams)?.let {
                            // Height is the computed list height plus the list's own vertical
                            // padding; assigning layoutParams back requests a new layout.
                            it.height = this + paddingTop + paddingBottom
                            delegate.itemListView?.layoutParams = it
                        }
                    }
            }

        item.spaceBetweenItems?.apply {
            removeFirstItemDecoration()
            addItemDecoration(
                    SampleItemDecoration(context, toInt())
            )
        }
    }

    private var item: TabSelectorItemDTO? = null
}

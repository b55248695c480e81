/*
 * Records impression counts on a widget entity, but only when it implements
 * HorizontalImpressionable: bind stores the entity and records how many items are visible, and
 * updateScrolledItemCount records how far the user has paged. Both counters are only ever raised,
 * so paging back never lowers them, and entities that are not impressionable are ignored.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.widget

import com.telvilia.mobile.common.dto.product.HorizontalImpressionable
import com.telvilia.mobile.common.dto.widget.legowidget.RdsProductViewPagerWidgetEntity
import kotlin.math.min

class RdsProductViewPagerItemImpressionLoggingHandler {
    private var entity: RdsProductViewPagerWidgetEntity? = null

    private fun updateVisibleItemCount() {
        val impressionable = entity as? HorizontalImpressionable ?: return
        // Only one item is visible at a time in the view pager
        val visibleItemCount = entity?.children?.size?.coerceAtMost(1) ?: return
        if (impressionable.numVisibleItems < visibleItemCount) {
            impressionable.numVisibleItems = visibleItemCount
        }
    }

    fun bind(item: RdsProductViewPagerWidgetEntity) {
        entity = item
        updateVisibleItemCount()
    }

    fun updateScrolledItemCount(position: Int) {
        val impressionable = entity as? HorizontalImpressionable ?: return
        // Position 2 with 5 children gives 3, and the count is capped at the number of children.
        val scrolledItemCount = min(entity?.children?.size ?: 0, position + 1)
        if (impressionable.numScrolledToItems < scrolledItemCount) {
            impressionable.numScrolledToItems = scrolledItemCount
        }
    }
}

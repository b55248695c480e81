/*
 * Records horizontal impression counts on a product group. setProductGroup stores the group and
 * marks one item visible when it has any products, and updateScrolledItemCount raises the
 * scrolled-to count as paging advances. Both act only when the group also implements
 * HorizontalImpressionable, and neither ever lowers a stored count, so the counts behave as
 * high-water marks.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder

import com.telvilia.mobile.common.dto.product.HorizontalImpressionable
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity

import kotlin.math.min

class ViewPagerItemImpressionLoggingHandler {
    private var productGroup: MixedProductGroupEntity? = null

    private fun updateVisibleItemCount() {
        val horizontalImpressionable = (productGroup as? HorizontalImpressionable) ?: return
        val productEntities = productGroup?.productEntities ?: return
        val numVisibleItems = if (productEntities.size > 0) 1 else 0
        if (horizontalImpressionable.getNumVisibleItems() < numVisibleItems) {
            horizontalImpressionable.setNumVisibleItems(numVisibleItems)
        }
    }

    fun setProductGroup(productGroup: MixedProductGroupEntity) {
        this.productGroup = productGroup
        updateVisibleItemCount()
    }

    fun updateScrolledItemCount(maxItemPosition: Int) {
        val horizontalImpressionable = (productGroup as? HorizontalImpressionable) ?: return
        val itemCount = productGroup?.productEntities?.size ?: 0
        // Turns a zero-based position into a count capped at the list size: with 10 products,
        // position 3 gives 4 and position 12 gives 10.
        val numScrolledToItems = min(itemCount, maxItemPosition + 1)
        if (horizontalImpressionable.getNumScrolledToItems() < numScrolledToItems) {
            horizontalImpressionable.setNumScrolledToItems(numScrolledToItems)
        }
    }
}

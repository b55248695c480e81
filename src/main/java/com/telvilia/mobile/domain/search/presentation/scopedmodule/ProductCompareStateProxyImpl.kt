/*
 * Turns the repository's shared comparison state into per-item UI state: whether one vendor item
 * is selected, disabled or visible. Each list item subscribes with its own id, and every
 * subscription maps the same repository stream.
 */
package com.telvilia.mobile.domain.search.presentation.scopedmodule

import com.telvilia.mobile.common.dto.comparison.ProductCompareState
import com.telvilia.mobile.commonui.widget.commonlist.handler.ProductCompareStateProxy
import com.telvilia.mobile.domain.search.data.repository.contract.comparison.ComparisonStateRepository
import com.telvilia.mobile.domain.search.domain.model.ComparisonMode

import io.reactivex.rxjava3.core.Flowable

class ProductCompareStateProxyImpl(
    private val repository: ComparisonStateRepository
) : ProductCompareStateProxy {
    /**
     * Equal consecutive results, as judged by ProductCompareState's equals, are dropped, so
     * changes elsewhere that leave this item's state unchanged emit nothing.
     */
    override fun observeState(vendorItemId: String): Flowable<ProductCompareState> =
        repository.observeState().map { domainState ->
            val item = domainState.items[vendorItemId]

            // An id missing from the items map counts as unselected. For example, with
            // maxSelections 3 and three items selected, every unselected item is disabled while
            // the three selected ones are not.
            ProductCompareState(
                vendorItemId = vendorItemId,
                isSelected = item?.isSelected ?: false,
                isDisabled = !(item?.isSelected ?: false) &&
                        domainState.countSelected() >= domainState.maxSelections,
                isVisible = domainState.mode == ComparisonMode.COMPARISON
            )
        }.distinctUntilChanged()
}

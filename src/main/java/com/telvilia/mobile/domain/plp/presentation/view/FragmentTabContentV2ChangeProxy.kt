/*
 * Lets the best-ranking carousel's tab widget ask the fragment's view model either to load new tab
 * contents from a request URL for a given widget or to clear its cached tab contents.
 */
package com.telvilia.mobile.domain.plp.presentation.view

import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity
import com.telvilia.mobile.commonui.widget.carousel.bestranking.TabContentV2ChangeProxy

class FragmentTabContentV2ChangeProxy(
    private val fragment: ProductListFragment
) : TabContentV2ChangeProxy {
    override fun onRequestTabContentV2Change(
        requestUrl: String,
        widgetVO: MixedProductGroupEntity
    ) {
        fragment.viewModel.updateTabWidgetContents(requestUrl, widgetVO)
    }

    override fun clearTabContentV2Cache() {
        fragment.viewModel.clearTabWidgetCache()
    }
}

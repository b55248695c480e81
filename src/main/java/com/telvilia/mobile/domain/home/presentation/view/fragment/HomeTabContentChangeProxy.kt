/*
 * Implements the tab content change callbacks by forwarding both to the home fragment's view
 * model, fetched via HomeFragment.getHomeViewModel on each call.
 */
package com.telvilia.mobile.domain.home.presentation.view.fragment

import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity
import com.telvilia.mobile.domain.home.presentation.view.widget.TabContentChangeProxy

class HomeTabContentChangeProxy(private val fragment: HomeFragment) : TabContentChangeProxy {
    public override fun clearTabContentCache() {
        HomeFragment.getHomeViewModel(this.fragment).clearTabContentCache()
    }

    public override fun onRequestTabContentChange(requestUrl: String, widgetVO: MixedProductGroupEntity) {
        // The request URL and widget entity are passed through unchanged.
        HomeFragment.getHomeViewModel(this.fragment).changeTabContent(requestUrl, widgetVO)
    }
}

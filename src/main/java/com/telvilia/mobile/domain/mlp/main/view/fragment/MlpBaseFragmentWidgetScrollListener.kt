/*
 * Relays widget-visibility events from the list to the fragment's widgetListViewModel, passing
 * both entities through unchanged, nulls included.
 */
package com.telvilia.mobile.domain.mlp.main.view.fragment

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.domain.mlp.main.view.common.WidgetScrollListener

class MlpBaseFragmentWidgetScrollListener(private val fragment: MlpBaseFragment): WidgetScrollListener {
    override fun onWidgetVisible(it: CommonListEntity?, display: CommonListEntity?) {
        fragment.widgetListViewModel.onWidgetVisible(it, display)
    }

}

/*
 * Adapts a four-argument function to the fragment's addCommonListViewToStickyView, passing the
 * sticky view type, the view, the Int and the Boolean in order.
 */
package com.telvilia.mobile.domain.plp.presentation.view

import android.view.View
import com.telvilia.mobile.domain.plp.presentation.view.widget.viewholder.StickyableCommonListView

internal class StickyViewEventFunction(
    private val fragment: ProductListFragment
) : Function4<StickyableCommonListView.StickyViewType, View, Int, Boolean, Unit> {
    override fun invoke(p1: StickyableCommonListView.StickyViewType, p2: View, p3: Int, p4: Boolean) {
        fragment.addCommonListViewToStickyView(p1, p2, p3, p4)
    }
}

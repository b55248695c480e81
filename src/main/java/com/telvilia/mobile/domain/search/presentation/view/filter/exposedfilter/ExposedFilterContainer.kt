/*
 * Wraps an ExposedFilterView inflated from a layout and passes the other FilterContract.View calls
 * straight to it, returning itself from toView. Window attach and detach drive the inner view's
 * lifecycle: it is resumed before the framework's attach work and paused after the detach work. If
 * the layout has no exposed_filter view, the field is null and each forwarding call does nothing.
 */
package com.telvilia.mobile.domain.search.presentation.view.filter.exposedfilter

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import com.telvilia.mobile.common.domainmodel.search.FilterContract
import com.telvilia.mobile.common.dto.search.FilterData
import com.telvilia.mobile.common.dto.search.FilterLoadingStatus
import com.telvilia.mobile.common.dto.search.ProductListData
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterShortcutBar
import com.telvilia.mobile.domain.search.R

class ExposedFilterContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttrs: Int = 0
) : FrameLayout(context, attrs, defStyleAttrs), FilterContract.View {
    /**
     * The field is public and mutable, so replacing or clearing it redirects or silences every
     * forwarding call below.
     */
    var exposedFilterView: ExposedFilterView? = inflate(context, R.layout.search_view_layout_exposed_filter_container, this)
        .findViewById(R.id.exposed_filter)

    override fun toView(): ExposedFilterContainer = this

    override fun onAttachedToWindow() {
        exposedFilterView?.resumeLifecycle()
        super.onAttachedToWindow()
    }

    /**
     * Pausing drops the inner view to STARTED and tells its view model whether the list has no
     * rows.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        exposedFilterView?.pauseLifecycle()
    }

    override fun setFilterDataSet(filterData: FilterData, uiData: FilterShortcutBar?) {
        exposedFilterView?.setFilterDataSet(filterData, uiData)
    }

    override fun setLoadingStatus(status: FilterLoadingStatus) {
        exposedFilterView?.setLoadingStatus(status)
    }

    override fun setLoggable(loggable: Boolean) {
        exposedFilterView?.setLoggable(loggable)
    }

    override fun setProductListDataSet(productListData: ProductListData) {
        exposedFilterView?.setProductListDataSet(productListData)
    }

    override fun setViewController(controller: FilterContract.ViewController) {
        exposedFilterView?.setViewController(controller)
    }

    override fun updateState() {
        exposedFilterView?.updateState()
    }
}

/*
 * Wraps one inflated HorizontalExposedFilterView and forwards every FilterContract.View call and
 * the view model binding to it. The child view is obtained once, during construction, and every
 * later call goes through the same nullable reference. If the layout has no view with that id,
 * each forwarded call quietly does nothing. Window attach and detach events are turned into
 * onResume and onDestroy calls on the child, so a container that is detached and attached again
 * gets a destroy followed by a resume.
 */
package com.telvilia.mobile.domain.search.presentation.view.filter.horizontalfilter

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import com.telvilia.mobile.common.domainmodel.search.FilterContract
import com.telvilia.mobile.common.dto.search.FilterData
import com.telvilia.mobile.common.dto.search.FilterLoadingStatus
import com.telvilia.mobile.common.dto.search.ProductListData
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterShortcutBar
import com.telvilia.mobile.domain.search.R
import com.telvilia.mobile.domain.search.presentation.viewmodel.horizontalfilter.HorizontalFilterBottomSheetViewModel

class HorizontalFilterContainer @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attributeSet, defStyleAttr), FilterContract.View {

    /**
     * Built while the constructor runs: View.inflate attaches the layout to this container and
     * returns the root, and findViewById then returns null if the id is absent. Any null result is
     * why every call below uses the safe-call operator.
     */
    var horizontalExposedFilterView: HorizontalExposedFilterView? =
        View.inflate(
            context,
            R.layout.search_view_layout_horizontal_filters_container,
            this,
        ).findViewById(R.id.horizontal_filters_view)

    fun bindViewModel(viewModel: HorizontalFilterBottomSheetViewModel) {
        horizontalExposedFilterView?.bindViewModel(viewModel)
    }

    override fun toView(): HorizontalFilterContainer {
        return this
    }

    /**
     * onResume runs before the super call, so the child resumes as soon as the container reaches a
     * window.
     */
    override fun onAttachedToWindow() {
        horizontalExposedFilterView?.onResume()
        super.onAttachedToWindow()
    }

    /**
     * onDestroy runs after the super call, on every detach, and nothing clears the reference
     * afterwards.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        horizontalExposedFilterView?.onDestroy()
    }

    override fun setFilterDataSet(filterData: FilterData, filterShortcutBar: FilterShortcutBar?) {
        horizontalExposedFilterView?.setFilterDataSet(filterData, filterShortcutBar)
    }

    override fun setLoadingStatus(filterLoadingStatus: FilterLoadingStatus) {
        horizontalExposedFilterView?.setLoadingStatus(filterLoadingStatus)
    }

    override fun setLoggable(isLoggable: Boolean) {
        horizontalExposedFilterView?.setLoggable(isLoggable)
    }

    override fun setProductListDataSet(content: ProductListData) {
        horizontalExposedFilterView?.setProductListDataSet(content)
    }

    override fun setViewController(viewController: FilterContract.ViewController) {
        horizontalExposedFilterView?.setViewController(viewController)
    }

    override fun updateState() {
        horizontalExposedFilterView?.updateState()
    }
}

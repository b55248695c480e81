/*
 * Hosts a shared ExposedFilterView through an ExposedFilterViewShare found in its inflated layout,
 * and implements FilterContract.View by forwarding each call to whatever view the share currently
 * holds. When the share attaches the view here, the listener unfolds its filter groups without
 * logging a toggle. Window attach and detach register and unregister the shared view's change
 * listener, so data-store updates reach it only while this container is on screen. Calls made
 * while the share holds no view are dropped.
 */
package com.telvilia.mobile.domain.search.filter.exposedfilter.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import com.telvilia.mobile.common.domainmodel.search.FilterContract
import com.telvilia.mobile.common.domainmodel.search.FilterLoadingStatus
import com.telvilia.mobile.common.domainmodel.search.ProductListData
import com.telvilia.mobile.common.dto.search.FilterData
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterShortcutBar
import com.telvilia.mobile.domain.search.R

class ExposedFilterContainer @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), FilterContract.View {

    // Shows the filter groups unfolded whenever the shared view is attached here
    private val attachListener: ViewShare.AttachListener<ExposedFilterView> =
            object : ViewShare.AttachListener<ExposedFilterView> {
                override fun onAttached(view: ExposedFilterView) {
                    view.refreshFilterGroups(false)
                }
            }

    val viewShare: ExposedFilterViewShare

    /**
     * The layout must be inflated before findViewById runs, and the share gets its view id and
     * attach listener before any forwarding call can reach it.
     */
    init {
        inflate(context, R.layout.search_view_layout_exposed_filter_container, this)
        viewShare = findViewById<ExposedFilterViewShare>(R.id.view_share).also {
            it.setViewById(R.id.exposed_filter)
            it.setAttachListener(attachListener)
        }
    }

    /**
     * Returns null when the share holds no view, which turns every forwarding method below into a
     * no-op.
     */
    private fun getExposedFilter(): ExposedFilterView? {
        return viewShare.view
    }

    override fun setLoadingStatus(loadingStatus: FilterLoadingStatus) {
        getExposedFilter()?.setLoadingStatus(loadingStatus)
    }

    override fun release() {
        getExposedFilter()?.release()
    }

    override fun setViewController(viewController: FilterContract.ViewController) {
        getExposedFilter()?.setViewController(viewController)
    }

    override fun onAttachedToWindow() {
        getExposedFilter()?.registerChangeListener()
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        getExposedFilter()?.unregisterChangeListener()
    }

    override fun getContainerView(): ExposedFilterContainer = this

    override fun setLoggable(isLoggable: Boolean) {
        getExposedFilter()?.setLoggable(isLoggable)
    }

    override fun setProductListDataSet(dataSet: ProductListData) {
        getExposedFilter()?.setProductListDataSet(dataSet)
    }

    override fun bindFilterData(filterData: FilterData, shortcutData: FilterShortcutBar?) {
        getExposedFilter()?.bindFilterData(filterData, shortcutData)
    }
}

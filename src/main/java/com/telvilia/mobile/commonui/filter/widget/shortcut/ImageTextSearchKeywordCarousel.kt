/*
 * Shows a horizontal strip of image-and-text shortcuts from a FilterShortcutBar and routes taps on
 * them to the scheme handler. The controller passes data in through setFilterDataSet, and
 * updateState then toggles visibility and binds the shortcuts into the adapter. setLoadingStatus
 * triggers exposure logging on INIT and STOP. A scroll listener and a one-shot layout listener
 * track how many items were scrolled to and how many were first visible, and logExposure writes
 * both counts into the bar's logging before sending the impression to the controller. The custom
 * layout manager reports taller items, the list's minimum height is raised after the measure pass,
 * and the controller is then notified.
 */
package com.telvilia.mobile.commonui.filter.widget.shortcut

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.common.domainmodel.search.FilterContract
import com.telvilia.mobile.common.dto.search.FilterData
import com.telvilia.mobile.common.dto.search.FilterLoadingStatus
import com.telvilia.mobile.common.dto.search.ProductListData
import com.telvilia.mobile.common.dto.search.filter.Filter
import com.telvilia.mobile.common.dto.search.filter.FilterContentAction
import com.telvilia.mobile.common.dto.search.filter.filteritem.FilterItem
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterShortcutBar
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.landing.scheme.isSchemeUrl
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.databinding.CommonViewImageTextSearchKeywordCarouselBinding
import dagger.hilt.android.EntryPointAccessors
import kotlin.math.min

class ImageTextSearchKeywordCarousel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), FilterContract.View, HorizontalScrollable, SimpleFilterItemAdapter.FilterItemClickListener {
    private val binding = CommonViewImageTextSearchKeywordCarouselBinding.inflate(LayoutInflater.from(context), this, true)
    private var viewController: FilterContract.ViewController? = null
    private var filterShortcutBar: FilterShortcutBar? = null
    private var filterData: FilterData? = null
    private var loggable: Boolean = false
    private val schemeHandler: SchemeHandler = EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint::class.java).getSchemeHandler()
    /**
     * Items reached by scrolling right; reset to 0 for each new data set and reported in exposure
     * logging.
     */
    private var numScrolledToItems = 0
    /**
     * Items visible at the first layout; it is set only once because the layout listener removes
     * itself.
     */
    private var numVisibleItems = 0

    init {
        setupLayoutManager()
    }

    /**
     * Each call creates a fresh, empty adapter and adds another scroll listener.
     */
    private fun setupAdapter() {
        val roundedImageTextItemAdapter = RoundedImageTextItemAdapter { handleContentAction(it) }
        binding.recyclerView.addOnScrollListener(object: RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Only rightward scrolls update the count.
                if (dx > 0) {
                    val lastVisibleItemPosition = (binding.recyclerView.layoutManager as? LinearLayoutManager)?.findLastVisibleItemPosition() ?: 0
                    // Example: with 8 items and last visible index 3 this gives min(8, 4) = 4;
                    // with a single item it is min(1, last index), so index 0 gives 0.
                    numScrolledToItems = roundedImageTextItemAdapter.itemCount.run { if (this > 1) min(this, lastVisibleItemPosition + 1) else min(this, lastVisibleItemPosition) }
                }

            }
        })
        binding.recyclerView.adapter = roundedImageTextItemAdapter
    }

    private fun handleContentAction(action: FilterContentAction?) {
        // Any action that is not a SCHEME type with a valid scheme URL is ignored, with no
        // navigation and no click log.
        if (action != null && action.type == FilterContentAction.Type.SCHEME && isSchemeUrl(action.value)) {
            schemeHandler.handleUrl(context, action.value)
            ComponentLogFacade.logClick(action.logging)
        }
    }

    private fun setupLayoutManager() {
        binding.recyclerView.layoutManager =
            CustomLinearLayoutManager(
                binding.recyclerView.context,
                ::onPossibleHeightChange
            )
        setupAdapter()
        // Runs after the first global layout to count the items on screen (first 0 and last 3
        // gives 4), then unregisters itself.
        binding.recyclerView.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val firstVisibleItemPosition = (binding.recyclerView.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: 0
                val lastVisibleItemPosition = (binding.recyclerView.layoutManager as? LinearLayoutManager)?.findLastVisibleItemPosition() ?: 0
                numVisibleItems = lastVisibleItemPosition - firstVisibleItemPosition + 1
                binding.recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    private fun onPossibleHeightChange(maxHeight: Int) {
        // The callback arrives during the list's measure pass, so the height change is posted to
        // run after that pass.
        binding.recyclerView.post { updateMinimumHeight(maxHeight) }
    }

    private fun updateMinimumHeight(calculatedMinimumHeight: Int) {
        with(binding.recyclerView) {
            // Example: minimum 0, measured 100 and calculated 150 sets 150; measured 200 and
            // calculated 150 sets 200. The controller is notified only when this branch runs.
            if (minimumHeight < this.measuredHeight || minimumHeight < calculatedMinimumHeight) {
                minimumHeight = calculatedMinimumHeight.coerceAtLeast(this.measuredHeight)
                viewController?.notifyFilterUIChanged()
            }
        }
    }

    private fun logShortcutBarImpression(shortcutBar: FilterShortcutBar?) {
        viewController?.logShortcutBarImpression(shortcutBar, ArrayList<Filter>())
    }

    private fun bindShortcuts(filterData: FilterData?, filterShortcutBar: FilterShortcutBar?) {
        val adapter = binding.recyclerView.adapter as? RoundedImageTextItemAdapter ?: return
        filterShortcutBar?.shortcuts?.let { shortcuts -> adapter.setItems(shortcuts) }
    }

    private fun logExposure() {
        if (loggable) {
            filterShortcutBar?.run {
                this.logging
                    ?.loggingBypass
                    ?.exposureSchema
                    ?.mandatory
                    ?.run {
                        // The counts are written into the bar's mandatory exposure data just
                        // before the impression is sent, so they reflect scrolling up to that
                        // moment.
                        put("numScrolledToItems", numScrolledToItems)
                        put("numVisibleItems", numVisibleItems)
                    }
                logShortcutBarImpression(this)
            }
        }
    }

    /**
     * Places item 0 at offset -toX; for example, toX 120 starts the first item 120 px before the
     * start edge.
     */
    override fun scrollToX(toX: Int) {
        (binding.recyclerView.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(0, -toX)
    }

    override fun setFilterDataSet(filterData: FilterData, filterShortcutBar: FilterShortcutBar?) {
        this.filterData = filterData
        this.filterShortcutBar = filterShortcutBar
        numScrolledToItems = 0
        // With no bar, the adapter keeps its previous items, and updateState then hides the view.
        filterShortcutBar ?: return
        bindShortcuts(filterData, filterShortcutBar)
    }

    override fun setLoadingStatus(status: FilterLoadingStatus) {
        when (status) {
            FilterLoadingStatus.INIT -> {
                // INIT replaces the adapter, so no items are shown until the next setFilterDataSet
                // or updateState binds them.
                setupAdapter()
                logExposure()
            }
            FilterLoadingStatus.STOP -> logExposure()
            else -> {
            }
        }
    }

    override fun onItemClick(filterItem: FilterItem) {
    }

    override fun setProductListDataSet(productListData: ProductListData) {
    }

    override fun setLoggable(isLoggable: Boolean) {
        loggable = isLoggable
    }

    override fun setViewController(controller: FilterContract.ViewController) {
        this.viewController = controller
    }

    override fun toView(): View? {
        return this
    }

    override fun updateState() {
        // The strip is hidden when the bar is missing or has no shortcuts.
        visibility = if (filterShortcutBar?.shortcuts.isNullOrEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }
        bindShortcuts(filterData, filterShortcutBar)
    }
}

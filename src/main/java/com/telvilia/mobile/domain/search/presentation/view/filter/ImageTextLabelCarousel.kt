/*
 * Shows a horizontal strip of image-and-text shortcut tiles as a filter view. At construction it
 * inflates its layout and builds a horizontal RecyclerView with a RoundedImageTextItemAdapter.
 * Later, setFilterDataSet and updateState push the shortcut bar's shortcuts into that adapter.
 * Tile clicks that carry an app-scheme action go to the SchemeHandler and are click-logged. A
 * scroll listener and a one-shot layout listener fill two counters, and logExposure writes both
 * into the exposure payload when the loading status reaches INIT or STOP.
 */
package com.telvilia.mobile.domain.search.presentation.view.filter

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
import com.telvilia.mobile.common.landing.scheme.isAppSchemeUrl
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.filter.widget.shortcut.HorizontalScrollable
import com.telvilia.mobile.commonui.filter.widget.shortcut.SimpleFilterItemAdapter
import com.telvilia.mobile.domain.search.databinding.LayoutImageTextLabelSearchBinding
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import dagger.hilt.android.EntryPointAccessors

class ImageTextLabelCarousel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), FilterContract.View, HorizontalScrollable,
    SimpleFilterItemAdapter.FilterItemClickListener {

    /**
     * Inflated with attachToRoot set to true, so the layout's views become children of this
     * LinearLayout itself.
     */
    private val binding: LayoutImageTextLabelSearchBinding =
        LayoutImageTextLabelSearchBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Looked up through the application's Hilt entry point when the view is built, because the
     * factory creates this view with only a Context.
     */
    private val schemeHandler: SchemeHandler =
        EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint::class.java).schemeHandler

    private var viewController: FilterContract.ViewController? = null
    private var shortcutBar: FilterShortcutBar? = null
    private var filterData: FilterData? = null
    private var isLoggable: Boolean = false

    /**
     * How many tiles the user has scrolled to. Only rightward scrolls update it, setFilterDataSet
     * resets it to 0, and logExposure reads it.
     */
    private var scrolledItemCount: Int = 0
    /**
     * How many tiles fit on screen, measured once at the first global layout.
     */
    private var visibleItemCount: Int = 0

    init {
        setupRecyclerView()
    }

    /**
     * Places item 0 at offset -x, so the strip lands at an absolute horizontal position x counted
     * from the start of the first item; for example, x = 120 shifts everything 120 px left.
     */
    override fun scrollToX(x: Int) {
        (binding.recyclerView.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(0, -x)
    }

    override fun setFilterDataSet(filterData: FilterData, shortcutBar: FilterShortcutBar?) {
        this.filterData = filterData
        this.shortcutBar = shortcutBar
        // Reset so that exposure for a new data set does not carry the scroll depth of the
        // previous one.
        scrolledItemCount = 0
        // With a null bar, both fields are still stored, but padding and adapter contents are left
        // as they were.
        shortcutBar ?: return
        applyPadding(shortcutBar)
        bindShortcuts(filterData, shortcutBar)
    }

    override fun setProductListDataSet(productListData: ProductListData) {
        // NA
    }

    /**
     * INIT installs a fresh, empty adapter and then logs, so shortcuts have to be bound again
     * afterwards through updateState or setFilterDataSet. STOP only logs; every other status is
     * ignored.
     */
    override fun setLoadingStatus(status: FilterLoadingStatus) {
        when (status) {
            FilterLoadingStatus.INIT -> {
                setupAdapter()
                logExposure()
            }
            FilterLoadingStatus.STOP -> logExposure()
            else -> { /* nothing */
            }
        }
    }

    override fun setLoggable(loggable: Boolean) {
        isLoggable = loggable
    }

    override fun setViewController(viewController: FilterContract.ViewController) {
        this.viewController = viewController
    }

    override fun updateState() {
        val shortcuts = shortcutBar?.shortcuts
        // A null bar, null shortcuts or an empty list hides the view. The bind still runs, and it
        // does nothing when shortcuts are null.
        if (!shortcuts.isNullOrEmpty()) {
            visibility = View.VISIBLE
        } else {
            visibility = View.GONE
        }

        bindShortcuts(filterData, shortcutBar)
    }

    private fun setupAdapter() {
        val adapter = RoundedImageTextItemAdapter { action ->
            if (action != null && action.type == FilterContentAction.Type.SCHEME && action.value.isAppSchemeUrl) {
                schemeHandler.handleUrl(context, action.value)
                ComponentLogFacade.sendClickLogs(action.logging)
            }
        }

        val logScrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Leftward scrolls leave the count unchanged, so returning toward the start does
                // not lower it.
                if (dx > 0) {
                    val layoutManager = (binding.recyclerView.layoutManager as? LinearLayoutManager)
                    val lastVisibleItem = layoutManager?.findLastVisibleItemPosition() ?: 0
                    val itemCount = adapter.itemCount
                    // Converts the last visible position into a count. With 10 items and last
                    // visible position 4, the count is min(10, 5) = 5. With a single item it is
                    // min(1, 0) = 0.
                    scrolledItemCount = if (itemCount > 1) {
                        kotlin.math.min(itemCount, lastVisibleItem + 1)
                    } else {
                        kotlin.math.min(itemCount, lastVisibleItem)
                    }
                }
            }
        }

        binding.recyclerView.addOnScrollListener(logScrollListener)
        binding.recyclerView.adapter = adapter
    }

    private fun setupRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(binding.recyclerView.context, LinearLayoutManager.HORIZONTAL, false)
        // Added once here, so it stays in place when setLoadingStatus later swaps in a new
        // adapter.
        binding.recyclerView.addItemDecoration(
            ItemSpacingDecoration(16, 16, 8)
        )
        // An adapter must exist before the first bindShortcuts call, or that call returns without
        // binding.
        setupAdapter()

        binding.recyclerView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            // Runs at the first global layout, when visible positions are known. For example,
            // first 0 and last 3 gives 4. If nothing is laid out, both positions are -1, which
            // gives 1.
            override fun onGlobalLayout() {
                val layoutManager = binding.recyclerView.layoutManager as? LinearLayoutManager
                val firstVisibleItem = layoutManager?.findFirstVisibleItemPosition() ?: 0
                val lastVisibleItem = layoutManager?.findLastVisibleItemPosition() ?: 0
                visibleItemCount = lastVisibleItem - firstVisibleItem + 1
                // Remove the listener to ensure it only runs once
                binding.recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    /**
     * Only the shortcuts are pushed; the call returns quietly if the RecyclerView holds no
     * RoundedImageTextItemAdapter.
     */
    private fun bindShortcuts(filterData: FilterData?, shortcutBar: FilterShortcutBar?) {
        val adapter = binding.recyclerView.adapter as? RoundedImageTextItemAdapter ?: return
        shortcutBar?.shortcuts?.let { adapter.setShortcuts(it) }
    }

    /**
     * No layoutConfig or padding leaves padding unchanged. A negative side keeps that side's
     * current padding, and each non-negative side is taken as dp and converted to pixels; for
     * example, start 12 and top -1 sets start to 12dp and keeps top.
     */
    private fun applyPadding(shortcutBar: FilterShortcutBar) {
        val container = binding.filterRow
        val layoutPadding = shortcutBar.layoutConfig?.padding ?: return

        container.setPadding(
            if (layoutPadding.start >= 0) context.dpToPxRounded(layoutPadding.start.toInt()) else container.paddingStart,
            if (layoutPadding.top >= 0) context.dpToPxRounded(layoutPadding.top.toInt()) else container.paddingTop,
            if (layoutPadding.end >= 0) context.dpToPxRounded(layoutPadding.end.toInt()) else container.paddingEnd,
            if (layoutPadding.bottom >= 0) context.dpToPxRounded(layoutPadding.bottom.toInt()) else container.paddingBottom
        )
    }

    override fun onItemClick(filterItem: FilterItem) {
        // Not used; clicks come through the RoundedImageTextItemAdapter callback
    }

    /**
     * Does nothing without a bar or when not loggable. The counters are written into the bar's own
     * mandatory exposure map before the impression is sent, so that map is changed in place.
     */
    private fun logExposure() {
        val shortcutBar = shortcutBar ?: return
        if (isLoggable) {
            shortcutBar.logging?.loggingBypass?.exposureSchema?.mandatory?.apply {
                put("numScrolledToItems", scrolledItemCount)
                put("numVisibleItems", visibleItemCount)
            }

            logShortcutBarImpression(shortcutBar)
        }
    }

    /**
     * The controller is called through its Loggable role with an empty filter list, and nothing is
     * sent when no controller has been set.
     */
    private fun logShortcutBarImpression(shortcutBar: FilterShortcutBar) {
        val filters = ArrayList<Filter>()
        val loggable: FilterContract.Loggable? = viewController
        loggable?.logShortcutBarImpression(shortcutBar, filters)
    }

    override fun toView(): View {
        return this
    }
}

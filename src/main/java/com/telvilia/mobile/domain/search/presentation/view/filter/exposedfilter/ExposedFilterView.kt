/*
 * Shows filter groups in a vertical RecyclerView fed by an ExposedFilterViewModel, and acts as its
 * own lifecycle owner so LiveData and lifecycle observation follow this view. Construction
 * inflates the layout, wires the adapter, registers the view model as a lifecycle observer and
 * starts observing the group list. A host must call resumeLifecycle for data to flow and
 * pauseLifecycle when leaving. Clicks and scrolls go to the view model, which publishes group
 * lists that are pushed into the adapter and then trigger TTI logging.
 */
package com.telvilia.mobile.domain.search.presentation.view.filter.exposedfilter

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.common.domainmodel.search.FilterContract
import com.telvilia.mobile.common.dto.search.FilterData
import com.telvilia.mobile.common.dto.search.FilterLoadingStatus
import com.telvilia.mobile.common.dto.search.ProductListData
import com.telvilia.mobile.common.dto.search.filter.filteritem.FilterGroupItem
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterShortcutBar
import com.telvilia.mobile.common.module.CommonFeatureFlag
import com.telvilia.mobile.commonui.CommonUiModuleEntryPoint
import com.telvilia.mobile.commonui.filter.tti.logger.ExposedFilterTtiManager
import com.telvilia.mobile.commonui.filter.widget.shortcut.exposedfilter.adapter.FilterGroupAdapter
import com.telvilia.mobile.commonui.widget.tooltip.redesign.TooltipManager
import com.telvilia.mobile.domain.search.R
import com.telvilia.mobile.domain.search.di.factory.ExposedFilterViewModelFactory
import com.telvilia.mobile.domain.search.presentation.view.autocomplete.registerImageProfiles
import com.telvilia.mobile.domain.search.presentation.viewmodel.exposedfilter.ExposedFilterViewModel
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

import dagger.hilt.android.EntryPointAccessors

class ExposedFilterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), FilterContract.View, LifecycleOwner {
    /**
     * The view model is lazy but is first forced in init by addObserver. It comes from a factory
     * that is given the Crashlytics instance from the application's Hilt entry point.
     */
    private val viewModel by lazy {
        createViewModel(context)
    }
    private val tooltipManager by lazy {
        resolveTooltipManager(this)
    }
    private val lifecycleRegistry = LifecycleRegistry(this)

    private val groupRecyclerView: RecyclerView
    private lateinit var filterGroupAdapter: FilterGroupAdapter

    private var loggable = false

    /**
     * Relays row scrolls inside a group to the view model by group index and visible item index;
     * visibility reports are ignored.
     */
    private val filterScrollListener = object : FilterGroupAdapter.FilterGroupItemBehaviorListener {
        override fun onItemScroll(groupIndex: Int, visibleItemIndex: Int) {
            viewModel.onItemScrolled(groupIndex, visibleItemIndex)
        }

        override fun onItemVisible(groupIndex: Int, visibleItemIndex: Int) {
            // nothing here, for now.
        }
    }
    /**
     * Maps taps to view model actions, either by group and filter index or by group together with
     * the current select-all state.
     */
    private val itemClickListener = object : FilterGroupAdapter.FilterGroupItemClickListener {
        override fun onItemClick(groupIndex: Int, filterIndex: Int) {
            viewModel.handleFilterClick(groupIndex, filterIndex)
        }

        override fun onSelectAllClick(groupIndex: Int, allSelected: Boolean) {
            viewModel.handleSelectAllFilterClick(groupIndex, allSelected);
        }
    }

    /**
     * Read once at construction: the feature flag chooses which three dp sizes, converted to
     * rounded pixels, and which plain integer the title width calculator gets.
     */
    private val titleWidthCalculator: FilterGroupAdapter.TitleWidthCalculator = if (CommonFeatureFlag.isParityExposedFilterChangesEnabled()) {
        FilterGroupAdapter.TitleWidthCalculator(
            context.dpToPxRounded(14),
            context.dpToPxRounded(18),
            context.dpToPxRounded(120),
            12
        )
    } else {
        FilterGroupAdapter.TitleWidthCalculator(
            context.dpToPxRounded(14),
            context.dpToPxRounded(32),
            context.dpToPxRounded(93),
            6
        )
    }

    /**
     * Order matters here. The layout must be inflated before the list is looked up, and the list
     * must exist before the adapter is attached. The registry reaches CREATED only after the view
     * model is observing it, so the view model receives that event. LiveData delivers nothing
     * until the registry reaches STARTED, which happens in resumeLifecycle.
     */
    init {
        inflate(context, R.layout.search_view_layout_exposed_filter, this)

        groupRecyclerView = createGroupRecyclerView()

        setupAdapter()

        lifecycleRegistry.addObserver(viewModel)
        lifecycleRegistry.currentState = Lifecycle.State.CREATED

        observeFilterGroupList()
    }

    /**
     * Also rerun on an INIT loading status; the fresh adapter replaces the old one, so earlier
     * items are dropped until the next group list arrives.
     */
    private fun setupAdapter() {
        filterGroupAdapter = FilterGroupAdapter(
            itemClickListener,
            filterScrollListener,
            titleWidthCalculator,
            tooltipManager
        )
        groupRecyclerView.adapter = filterGroupAdapter
    }

    /**
     * The divider decoration is added only when the drawable resolves; otherwise rows are laid out
     * without divider offsets.
     */
    private fun createGroupRecyclerView(): RecyclerView {
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        return findViewById<RecyclerView>(R.id.filter_group_list).apply {
            this.layoutManager = layoutManager
            ContextCompat.getDrawable(context, R.drawable.search_divider_exposed_filter_group)?.let {
                addItemDecoration(createDividerDecoration(it))
            }
        }
    }

    private fun createDividerDecoration(drawable: Drawable): RecyclerView.ItemDecoration {
        return object : DividerItemDecoration(context, LinearLayoutManager.VERTICAL) {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // Other view types get the default DividerItemDecoration offset. The top divider
                // hidden by the type 4 case is shown again by setFilterDataSet.
                val itemPosition = parent.getChildAdapterPosition(view)
                when (parent.adapter?.getItemViewType(itemPosition)) {
                    // view type 4 gets no divider; when it is first, the top divider is hidden too
                    4 -> {
                        outRect.set(0, 0, 0, 0)
                        if (itemPosition == 0) {
                            this@ExposedFilterView.findViewById<View>(R.id.filter_list_top_divider)
                                .setGone()
                            this@ExposedFilterView.requestLayout()
                        }
                    }
                    else -> super.getItemOffsets(outRect, view, parent, state)
                }
            }
        }.apply { setDrawable(drawable) }
    }

    override fun getLifecycle(): Lifecycle = lifecycleRegistry

    fun observeFilterGroupList() = viewModel.getFilterGroupListData().observe(this) {
        onFilterDataStoreChanged(it)
    }

    fun resumeLifecycle() {
        lifecycleRegistry.currentState = Lifecycle.State.RESUMED
    }

    /**
     * Drops to STARTED rather than CREATED, so the group list observer stays active while
     * detached. The view model is told whether the list currently has no child rows.
     */
    fun pauseLifecycle() {
        lifecycleRegistry.currentState = Lifecycle.State.STARTED

        viewModel.onViewReset(groupRecyclerView.childCount == 0)
    }

    override fun toView(): ExposedFilterView = this

    /**
     * Logging is posted to the list's message queue, so it runs on a later main thread turn rather
     * than inside this update.
     */
    fun onFilterDataStoreChanged(groupList: List<FilterGroupItem>) {
        filterGroupAdapter.setItems(groupList)

        groupRecyclerView.post {
            logTtiMetrics(this)
        }
    }

    /**
     * The top divider is made visible before new data arrives, since the divider decoration may
     * have hidden it for a type 4 first row.
     */
    override fun setFilterDataSet(filterData: FilterData, uiData: FilterShortcutBar?) {
        findViewById<View>(R.id.filter_list_top_divider).setVisible()
        viewModel.setData(filterData, uiData)
    }

    override fun setProductListDataSet(productListData: ProductListData) {
        // nothing here, for now.
    }

    override fun setLoadingStatus(status: FilterLoadingStatus) {
        viewModel.setLoadingStatus(status)

        // The status reaches the view model first; an INIT status then rebuilds the adapter and
        // clears the view model's stored offset.
        if (status == FilterLoadingStatus.INIT) {
            setupAdapter()

            viewModel.clearOffset()
        }
    }

    override fun setLoggable(loggable: Boolean) {
        this.loggable = loggable
    }

    override fun setViewController(controller: FilterContract.ViewController) {
        viewModel.attachViewController(controller)
    }

    override fun updateState() {
        viewModel.updateData()
    }

    companion object {
        /**
         * Does nothing when no TTI logger is current. Otherwise it registers the list's image
         * profiles, then marks the data submitted and asks the logger to finish.
         */
        private fun logTtiMetrics(view: ExposedFilterView) {
            ExposedFilterTtiManager.getLogger()?.let { logger ->
                view.groupRecyclerView.registerImageProfiles(logger)

                logger.markSubmitted()
                logger.tryFinish()
            }
        }

        private fun resolveTooltipManager(view: ExposedFilterView): TooltipManager {
            val context = view.rootView.context
            return EntryPointAccessors.fromApplication(
                context,
                CommonUiModuleEntryPoint::class.java
            ).getTooltipManager()
        }

        private fun createViewModel(context: Context): ExposedFilterViewModel {
            val commonModuleEntry =
                EntryPointAccessors.fromApplication(
                    context,
                    CommonModuleEntryPoint::class.java
                )

            return ExposedFilterViewModelFactory.createViewModel(commonModuleEntry.getCrashlytics())
        }
    }
}

/*
 * Shows a seller collection list in a RecyclerView and connects it to a view model. LiveData
 * streams from the view model feed the adapter, the pagination scroll listener, the empty views,
 * the move-to-top button and the host's title. On attach, the fragment registers handler factories
 * with ScopedModuleExporter, so list components in its scope can get a bound controller, an
 * exposure controller, navigators and an item proxy, each of which turns binds and clicks into
 * view model calls. The lifecycle order matters: onCreate sets the latency logger, onCreateView
 * builds the adapter and scroll listener, onViewCreated attaches observers, and onActivityCreated
 * notifies the view model. The host activity is reached only through safe casts, so an activity
 * without those interfaces just skips the calls.
 */
package com.telvilia.mobile.domain.seller.kotlin.presentation.clp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.ListItemEntity
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.module.di.ScopedModuleExporter
import com.telvilia.mobile.common.tti.SimpleLatencyLogger
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapterFactory
import com.telvilia.mobile.commonui.widget.commonlist.handler.BoundController
import com.telvilia.mobile.commonui.widget.commonlist.handler.DefaultExposureController
import com.telvilia.mobile.commonui.widget.commonlist.handler.ExposureController
import com.telvilia.mobile.commonui.widget.commonlist.handler.ListItemEntityNavigator
import com.telvilia.mobile.commonui.widget.commonlist.handler.NewImpressionOnBoundController
import com.telvilia.mobile.domain.seller.R
import com.telvilia.mobile.domain.seller.databinding.FragmentSellerCollectionListPageBinding
import com.telvilia.mobile.domain.seller.kotlin.domain.clp.list.SellerCollectionListPageViewModel
import com.telvilia.mobile.domain.seller.kotlin.domain.clp.list.viewstate.SellerCollectionListPaginationState
import com.telvilia.mobile.domain.seller.kotlin.domain.clp.list.viewstate.SellerCollectionListState
import com.telvilia.mobile.domain.seller.kotlin.domain.clp.list.viewstate.SellerCollectionMoveToTopState
import com.telvilia.mobile.domain.seller.kotlin.model.clp.SclpPageType
import com.telvilia.mobile.domain.seller.kotlin.model.dto.SellerListHeaderEntity
import com.telvilia.mobile.domain.seller.kotlin.presentation.widget.SellerListEmptyView
import com.telvilia.mobile.domain.seller.kotlin.presentation.widget.SellerRecyclerViewScrollEventListener
import com.telvilia.mobile.domain.seller.kotlin.presentation.widget.SellerRecyclerViewScrollListener
import com.telvilia.mobile.domain.seller.scopedmodule.SellerCollectionEntityProxyImpl
import com.telvilia.mobile.domain.seller.scopedmodule.SellerCollectionListBoundController
import com.telvilia.mobile.domain.seller.scopedmodule.SellerCollectionListItemProxy
import com.telvilia.mobile.domain.seller.scopedmodule.SellerCollectionListListItemNavigatorImpl
import com.telvilia.mobile.domain.seller.scopedmodule.SellerListHeadEntityNavigatorImpl
import com.telvilia.mobile.domain.seller.scopedmodule.SellerListHeaderEntityNavigator
import com.telvilia.mobile.foundation.util.NumberUtil
import com.telvilia.mobile.foundation.util.view.CompatUtils
import com.telvilia.mobile.tti.ListViewSupportUtil
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SellerCollectionListPageMvvmFragment : Hilt_SellerCollectionListPageMvvmFragment() {
    /**
     * Receives the title bar's vertical scroll offset, and titleBarScrollListener implements it to
     * place the move-to-top button.
     */
    interface OnTitleBarScrollListener {
        fun onScrolled(scrollY: Int)
    }

    @Inject
    lateinit var commonListAdapterFactory: CommonListAdapterFactory

    /**
     * Assigned in initRecyclerView during onCreateView, and the bound controller reads it through
     * a lambda, so a bind before that point would hit an uninitialized lateinit.
     */
    private lateinit var commonListAdapter: CommonListAdapter
    /**
     * Also created in initRecyclerView, and the pagination observer uses it, so observers must be
     * attached after onCreateView, which onViewCreated does.
     */
    private lateinit var scrollListener: SellerRecyclerViewScrollListener

    /**
     * Holds the last value given to setUserVisibleHint and stays false until that is called, and
     * it gates reload, impression logging, logger capture and title-bar tracking.
     */
    private var userVisible = false
    /**
     * Stays null unless the page was visible in onCreate and the activity supplies a logger, and a
     * null logger skips the image scan after the first layout.
     */
    private var ttiLatencyLogger: SimpleLatencyLogger? = null
    /**
     * Public, read-only copy of the last state.scrollable, updated on every list state whether or
     * not the page is visible.
     */
    var isScrolling = false
        private set

    private lateinit var binding: FragmentSellerCollectionListPageBinding

    private val viewModel: SellerCollectionListPageViewModel by viewModels()

    override fun initOnAttach() {
        super.initOnAttach()
        // Binds one factory lambda per handler interface, scoped to this fragment, and the
        // handlers built by these factories call back into the private methods below.
        ScopedModuleExporter.Builder()
            .forFragment(this)
            .bind(BoundController::class.java, { provideBoundController() })
            .bind(ExposureController::class.java, { provideExposureController() })
            .bind(SellerListHeaderEntityNavigator::class.java, { createHeaderNavigator() })
            .bind(ListItemEntityNavigator::class.java, { createListItemNavigator() })
            .bind(SellerCollectionListItemProxy::class.java, { createItemProxy() })
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Passes the visibility known at this point, which is false if no hint has been set yet.
        viewModel.onViewCreated(userVisible)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initClickListeners()

        // Observers use viewLifecycleOwner, so they stop when the view is destroyed, even if the
        // fragment itself stays alive.
        viewModel.pageItems.observe(viewLifecycleOwner) { list ->
            handleCollectionListState(list)
        }
        viewModel.pagination.observe(viewLifecycleOwner) { state ->
            handlePaginationState(state)
        }
        viewModel.listState.observe(viewLifecycleOwner) { state ->
            handleListState(state)
        }
        viewModel.message.observe(viewLifecycleOwner) { message ->
            updateTitle(message)
        }
        viewModel.moveToTop.observe(viewLifecycleOwner) { state ->
            handleMoveToTopState(state)
        }
    }

    override fun onPause() {
        // The impression is logged before super.onPause runs, with the current visibility.
        viewModel.logImpressionIfVisible(userVisible)
        super.onPause()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        userVisible = isVisibleToUser
        // The hint can arrive while the fragment is detached, and in that case only the flag is
        // stored so that later lifecycle methods can read it.
        if (context == null) {
            return
        }
        // Becoming visible reloads the data, and becoming hidden logs the screen impression.
        if (userVisible) {
            viewModel.reload()
        } else {
            viewModel.logScreenImpression()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The logger is captured only if a true hint was set before onCreate, and a later hint
        // does not pick it up.
        if (userVisible) {
            ttiLatencyLogger = (activity as? SellerCollectionListTtiLoggerOwner)?.ttiLogger
        }
        viewModel.setLatencyLogger(ttiLatencyLogger)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflated without a parent container, and the binding is kept for all later view access.
        binding = FragmentSellerCollectionListPageBinding.inflate(inflater)
        initView()
        return binding.root
    }

    override fun onStop() {
        viewModel.onStop()
        super.onStop()
    }

    private fun createBoundController(): SellerCollectionListBoundController {
        // Combines a deferred adapter supplier with an impression callback that reports each bound
        // entity and its position.
        return SellerCollectionListBoundController(
            { commonListAdapter },
            NewImpressionOnBoundController { entity, position ->
                onItemBound(entity, position)
            }
        )
    }

    private fun onItemBound(item: CommonListEntity, position: Int) {
        // Only ListItemEntity binds update the search index, so headers and other entity types are
        // ignored.
        if (item is ListItemEntity) {
            viewModel.updateItemSearchIndex(item, position)
        }
    }

    private fun createCountAttributes(totalCount: Int): List<TextAttributeVO> {
        // A count of zero or less yields no attributes, so the header shows no count text.
        if (totalCount <= 0) {
            return ArrayList()
        }
        // For a count of 1234 this gives three attributes: the prefix string, 1234 formatted with
        // digit grouping, and the counter string, and only the middle one passes true.
        return arrayListOf(
            TextAttributeVO(getString(R.string.scp_count_prefix), "#111111", false, 0),
            TextAttributeVO(NumberUtil.formatWithGrouping(totalCount.toLong()), "#111111", true, 0),
            TextAttributeVO(getString(R.string.scp_header_counter), "#111111", false, 0)
        )
    }

    private fun handleCollectionListState(list: List<CommonListEntity>) {
        // Header entities are changed in place before the list reaches the adapter, so their count
        // text is always rebuilt from totalCount.
        list.filterIsInstance<SellerListHeaderEntity>()
            .forEach { header ->
                header.totalCountText = createCountAttributes(header.totalCount)
            }
        commonListAdapter.setItemList(list)
        // Redraws the whole list instead of diffing, on every emission.
        commonListAdapter.notifyDataSetChanged()
    }

    private fun handleListState(state: SellerCollectionListState) {
        // A non-null loadingStatus is treated as the error or empty state.
        val hasError = state.loadingStatus != null
        // state.scrollable chooses between the scrolling and the static empty container, and both
        // are hidden when there is no status.
        WidgetUtil.setVisibleOrGone(binding.listEmptyScrollView, hasError && state.scrollable)
        WidgetUtil.setVisibleOrGone(binding.staticEmptyView, hasError && !state.scrollable)

        state.loadingStatus?.let { loadingStatus ->
            if (hasError) {
                binding.scrollingEmptyView.setEmptyView(loadingStatus)
                binding.staticEmptyView.setEmptyView(loadingStatus)
                binding.searchEmptyView.setEmptyView(loadingStatus)
            }
        }

        // Only a visible page with a scrollable state notifies the activity, so setScrolling is
        // called here only with true.
        if (userVisible) {
            if (state.scrollable) {
                val activity = activity as? SellerCollectionListActivityAction
                activity?.setScrolling(state.scrollable)
            }
        }
        isScrolling = state.scrollable
    }

    private fun handleMoveToTopState(state: SellerCollectionMoveToTopState) {
        // INVISIBLE keeps the button's layout space, unlike GONE.
        binding.moveTopImage.visibility = if (state.visible) View.VISIBLE else View.INVISIBLE
    }

    private fun handlePaginationState(state: SellerCollectionListPaginationState) {
        when (state) {
            is SellerCollectionListPaginationState.UpdatePagination -> {
                // Passes hasMore and the page size to the scroll listener, which calls loadNext.
                scrollListener.configure(state.hasMore, state.countPerPage)
            }
            is SellerCollectionListPaginationState.ResetPagination -> {
                // Resets the listener's paging state, for example before a fresh first page.
                scrollListener.reset()
            }
        }
    }

    private fun initEmptyViews() {
        val main = getString(R.string.seller_collection_list_empty_main)
        val sub = getString(R.string.seller_collection_list_empty_sub)

        // The retry button on each empty view reloads from the first page.
        binding.scrollingEmptyView.setOnListEmptyViewRequestListener(object : SellerListEmptyView.OnListEmptyViewRequestListener {
            override fun onRequestButtonClick(v: View?) {
                viewModel.loadFirstPage()
            }
        })
        binding.scrollingEmptyView.setMessages(main, sub)

        binding.staticEmptyView.setOnListEmptyViewRequestListener(object : SellerListEmptyView.OnListEmptyViewRequestListener {
            override fun onRequestButtonClick(v: View?) {
                viewModel.loadFirstPage()
            }
        })
        binding.staticEmptyView.setMessages(main, sub)
    }

    private fun initRecyclerView() {
        commonListAdapter = commonListAdapterFactory.create()
        val linearLayoutManager = LinearLayoutManager(context)
        binding.productListView.layoutManager = linearLayoutManager
        binding.productListView.setFadingEdgeLength(0)
        // Fixed size lets RecyclerView skip relayout of itself when the adapter contents change.
        binding.productListView.setHasFixedSize(true)
        binding.productListView.adapter = commonListAdapter

        // Waits until the first child is laid out, then removes itself so it runs once, scans
        // image views if a logger exists, and submits the latency log.
        binding.productListView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (binding.productListView.childCount > 0) {
                    CompatUtils.removeLayoutListener(binding.productListView, this)
                    ttiLatencyLogger?.let { logger ->
                        ListViewSupportUtil.scanImageViews(logger.ttiLogger, binding.productListView)
                    }
                    viewModel.submitLatencyLog()
                }
            }
        })

        // Forwards near-end events as next-page loads and passes each scroll offset to the view
        // model.
        scrollListener = SellerRecyclerViewScrollListener(
            linearLayoutManager,
            object : SellerRecyclerViewScrollEventListener {
                override fun loadNext() {
                    viewModel.loadNextPage()
                }

                override fun scrolled(y: Int) {
                    viewModel.onListScrolled(y)
                }
            }
        )
        binding.productListView.addOnScrollListener(scrollListener)
    }

    private fun createHeaderNavigator(): SellerListHeaderEntityNavigator {
        // Header clicks go to the view model, and the clicked view is not used.
        return SellerListHeadEntityNavigatorImpl { headerEntity, v ->
            onHeaderClick(headerEntity, v)
        }
    }

    private fun onHeaderClick(headerEntity: SellerListHeaderEntity, v: View?) {
        viewModel.onSellerListHeaderClick(headerEntity)
    }

    private fun createListItemNavigator(): ListItemEntityNavigator {
        // List item clicks become onCollectionClicked calls on the view model.
        return SellerCollectionListListItemNavigatorImpl { item, v ->
            onListItemClick(item, v)
        }
    }

    private fun onListItemClick(item: ListItemEntity, v: View?) {
        viewModel.onCollectionClicked(item)
    }

    private fun createItemProxy(): SellerCollectionListItemProxy {
        // The first lambda handles item clicks as curation widget clicks, and the second handles
        // count clicks, which update the carousel search index with the position.
        return SellerCollectionEntityProxyImpl(
            { entity, view ->
                onItemClick(entity, view)
            },
            { entity, position ->
                onItemCountClick(entity, position)
            }
        )
    }

    private fun onItemClick(item: ListItemEntity, v: View?) {
        viewModel.onCurationWidgetClicked(item)
    }

    private fun onItemCountClick(item: ListItemEntity, position: Int) {
        viewModel.updateCarouselSearchIndex(item, position)
    }

    private fun provideBoundController(): BoundController {
        return createBoundController()
    }

    private fun provideExposureController(): ExposureController {
        // Each request gets a new DefaultExposureController, with no fragment callbacks.
        return DefaultExposureController()
    }

    private fun initClickListeners() {
        ClickHookDispatcher.setOnClickListener(binding.moveTopImage) { v ->
            onMoveToTopClick(v)
        }
    }

    private fun onMoveToTopClick(v: View?) {
        // Jumps the list to the first item without animation, then asks the activity to reset its
        // own scroll.
        binding.productListView.scrollToPosition(0)
        val activity = activity as? SellerCollectionListActivityAction
        activity?.moveScrollToTop()
    }

    private fun initView() {
        // The recycler view is set up first, and the empty views second.
        initRecyclerView()
        initEmptyViews()
    }

    private fun updateTitle(title: String) {
        val activity = activity as? SellerCollectionListActivityAction
        // Title messages from the view model are passed on only if the activity implements
        // SellerCollectionListActivityAction.
        activity?.updateTitle(title)
    }

    // Keeps the move-to-top button anchored to the bottom of the list while the title bar scrolls
    val titleBarScrollListener: OnTitleBarScrollListener = object : OnTitleBarScrollListener {
        override fun onScrolled(scrollY: Int) {
            if (userVisible) {
                // With a list y of 100, a list height of 1000, a scrollY of 50 and a button height
                // of 80, the button y is 100 + 1000 + 50 - 80 = 1070, which puts its bottom edge
                // at the list's bottom plus the scroll offset.
                binding.moveTopImage.y = binding.productListView.y + binding.productListView.height + scrollY - binding.moveTopImage.height
            }
        }
    }

    companion object {
        const val ARG_KEY_REQUEST_URI: String = "request_uri"
        const val ARG_KEY_CATEGORY_ID: String = "category_id"

        fun newInstance(
            sclpPageType: SclpPageType,
            requestUri: String?,
            categoryId: String?,
            title: String?,
            position: Int
        ): SellerCollectionListPageMvvmFragment {
            // Arguments are packed into a Bundle so they survive recreation, and page_type is
            // stored as a Serializable.
            val fragment = SellerCollectionListPageMvvmFragment()
            val args = Bundle()
            args.putSerializable("page_type", sclpPageType)
            args.putString(ARG_KEY_REQUEST_URI, requestUri)
            args.putString(ARG_KEY_CATEGORY_ID, categoryId)
            args.putInt("position", position)
            fragment.arguments = args
            return fragment
        }
    }
}

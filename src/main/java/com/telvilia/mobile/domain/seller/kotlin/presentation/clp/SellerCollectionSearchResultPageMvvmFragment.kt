/*
 * Shows seller collection search results in a RecyclerView whose content comes from
 * SellerCollectionSearchResultPageViewModel. On attach, it registers scoped controllers and
 * navigators so that list clicks, impressions and carousel index changes all reach the view model.
 * Creating the view inflates the binding, builds the adapter, and wires the empty views and the
 * scroll listener. Creating the view also subscribes to the view model's LiveData to refresh the
 * adapter, pagination, empty views, title and move-to-top button. The host activity is reached
 * only through safe casts, so calls to it are skipped when it does not implement the expected
 * interface.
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
import com.telvilia.mobile.domain.seller.kotlin.domain.clp.list.viewstate.SellerCollectionListPaginationState
import com.telvilia.mobile.domain.seller.kotlin.domain.clp.list.viewstate.SellerCollectionListState
import com.telvilia.mobile.domain.seller.kotlin.domain.clp.list.viewstate.SellerCollectionMoveToTopState
import com.telvilia.mobile.domain.seller.kotlin.domain.clp.search.SellerCollectionSearchResultPageViewModel
import com.telvilia.mobile.domain.seller.kotlin.domain.clp.search.viewstate.SellerCollectionEmptyMessageState
import com.telvilia.mobile.domain.seller.kotlin.model.LoadStatus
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
class SellerCollectionSearchResultPageMvvmFragment : Hilt_SellerCollectionSearchResultPageMvvmFragment() {

    /**
     * Assigned in onCreateView; titleBarScrollListener, the observers and every helper read it, so
     * they must not run before the view is inflated or they throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentSellerCollectionListPageBinding
    private val viewModel: SellerCollectionSearchResultPageViewModel by viewModels()

    @Inject
    lateinit var commonListAdapterFactory: CommonListAdapterFactory

    val titleBarScrollListener: OnTitleBarScrollListener = object : OnTitleBarScrollListener {
        override fun onScrolled(offset: Int) {
            // Puts the bottom edge of the move-to-top image at the bottom of the list, shifted by
            // offset; e.g. list y 100, height 800, offset -50 and image height 60 give y = 790.
            binding.moveTopImage.y = binding.productListView.y + binding.productListView.height + offset - binding.moveTopImage.height
        }
    }

    /**
     * Assigned in setupRecyclerView; the bound controller reads it through a lambda, so the
     * controller may be built before this property is set, as long as the lambda is called
     * afterwards.
     */
    private lateinit var commonListAdapter: CommonListAdapter
    private lateinit var scrollListener: SellerRecyclerViewScrollListener
    /**
     * Stays null when the host activity is not a SellerCollectionListTtiLoggerOwner; the layout
     * listener then skips the image scan.
     */
    private var latencyLogger: SimpleLatencyLogger? = null

    private fun createBoundController(): SellerCollectionListBoundController {
        return SellerCollectionListBoundController(
            { commonListAdapter },
            NewImpressionOnBoundController { entity, position ->
                if (entity is ListItemEntity) {
                    // Only ListItemEntity impressions report their position to the view model;
                    // impressions of other entity types are dropped.
                    viewModel.onItemSearchIndexChanged(entity, position)
                }
            }
        )
    }

    // MARK: - Lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        latencyLogger = (activity as? SellerCollectionListTtiLoggerOwner)?.getTtiLogger()
        // Passed to the view model even when null, so it always receives the current logger state.
        viewModel.setLatencyLogger(latencyLogger)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflated without the container, so the fragment manager attaches the root view itself.
        binding = FragmentSellerCollectionListPageBinding.inflate(inflater)
        initView()
        return binding.root
    }

    override fun onPause() {
        // The view model is notified before the superclass call, while the fragment is still in
        // its pre-pause state; onStop follows the same order.
        viewModel.onPause()
        super.onPause()
    }

    override fun onStop() {
        viewModel.onStop()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindClickListeners()
        // Observers are bound to viewLifecycleOwner so they detach when the view is destroyed and
        // are not duplicated when it is recreated.
        viewModel.list.observe(viewLifecycleOwner) { handleCollectionListState(it) }
        // The explicit cast throws if the pagination LiveData ever emits a value of another type;
        // the moveToTop cast below has the same requirement.
        viewModel.pagination.observe(viewLifecycleOwner) { handlePaginationState(it as SellerCollectionListPaginationState) }
        viewModel.listState.observe(viewLifecycleOwner) { handleListState(it) }
        viewModel.keyword.observe(viewLifecycleOwner) { updateTitle(it) }
        viewModel.emptyMessage.observe(viewLifecycleOwner) { updateEmptyText(it) }
        viewModel.moveToTop.observe(viewLifecycleOwner) { handleMoveToTopState(it as SellerCollectionMoveToTopState) }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after onViewCreated, so every observer is already registered when the view model
        // starts emitting.
        viewModel.onViewCreated()
    }

    // MARK: - Initialization

    override fun initOnAttach() {
        super.initOnAttach()
        // Each bind registers a factory lambda for this fragment's scope. The click navigators
        // ignore their second argument and forward only the entity to the view model.
        ScopedModuleExporter.Builder()
            .forFragment(this)
            .bind(BoundController::class.java, { createBoundController() })
            .bind(ExposureController::class.java, { DefaultExposureController() })
            .bind(SellerListHeaderEntityNavigator::class.java, {
                SellerListHeadEntityNavigatorImpl { sellerListHeaderEntity, _ ->
                    viewModel.onHeaderClicked(sellerListHeaderEntity)
                }
            })
            .bind(ListItemEntityNavigator::class.java, {
                SellerCollectionListListItemNavigatorImpl { listItemEntity, _ ->
                    viewModel.onCollectionClicked(listItemEntity)
                }
            })
            .bind(SellerCollectionListItemProxy::class.java, {
                // The first callback handles curation item clicks, and the second reports which
                // carousel index is showing so the view model can track it.
                SellerCollectionEntityProxyImpl(
                    { sellerCollectionEntity, _ -> viewModel.onCurationItemClicked(sellerCollectionEntity) },
                    { sellerCollectionEntity, index -> viewModel.onCarouselSearchIndexChanged(sellerCollectionEntity, index) },
                )
            })
    }

    private fun initView() {
        setupRecyclerView()
        setupEmptyViews()
    }

    private fun setupRecyclerView() {
        commonListAdapter = commonListAdapterFactory.create()

        val layoutManager: LinearLayoutManager = LinearLayoutManager(context)
        binding.productListView.layoutManager = layoutManager
        binding.productListView.setFadingEdgeLength(0)
        // Declares that adapter changes do not resize the RecyclerView itself, which avoids a full
        // relayout on each update.
        binding.productListView.setHasFixedSize(true)
        binding.productListView.adapter = commonListAdapter

        // Global layout fires repeatedly; the listener waits until at least one row exists, then
        // removes itself so latency is scanned and submitted only once.
        binding.productListView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (binding.productListView.childCount > 0) {
                    CompatUtils.removeLayoutListener(binding.productListView, this)
                    if (latencyLogger != null) {
                        // Image views are scanned only when a logger exists, but submitLatency
                        // below runs in either case.
                        ListViewSupportUtil.scanImageViews(latencyLogger?.ttiLogger, binding.productListView)
                    }
                    viewModel.submitLatency()
                }
            }
        })

        // Paging is driven by this listener. Its limits are set and cleared later through
        // handlePaginationState, and every scroll delta is forwarded to the view model.
        scrollListener = SellerRecyclerViewScrollListener(layoutManager, object : SellerRecyclerViewScrollEventListener {
            override fun loadNext() {
                viewModel.loadNextPage()
            }

            override fun scrolled(dy: Int) {
                viewModel.onListScrolled(dy)
            }
        })
        binding.productListView.addOnScrollListener(scrollListener)
    }

    /**
     * Both the scrolling and the static empty views retry by reloading the first page. The search
     * empty view has no retry listener and gets an empty sub message.
     */
    private fun setupEmptyViews() {
        val emptyMainText = getString(R.string.seller_collection_list_empty_main)
        val emptySubText = getString(R.string.seller_collection_list_empty_sub)

        binding.scrollingEmptyView.onListEmptyViewRequestListener = object : SellerListEmptyView.OnListEmptyViewRequestListener {
            override fun onRequestButtonClick(v: View) {
                viewModel.loadFirstPage()
            }
        }
        binding.scrollingEmptyView.setMessages(emptyMainText, emptySubText)

        binding.staticEmptyView.onListEmptyViewRequestListener = object : SellerListEmptyView.OnListEmptyViewRequestListener {
            override fun onRequestButtonClick(v: View) {
                viewModel.loadFirstPage()
            }
        }
        binding.staticEmptyView.setMessages(emptyMainText, emptySubText)

        binding.searchEmptyView.setMessages(getString(R.string.seller_collection_search), "")
    }

    private fun bindClickListeners() {
        ClickHookDispatcher.setOnClickListener(binding.moveTopImage) {
            // Jumps straight to the first row without animation, then asks the host activity to
            // scroll its own container to the top.
            binding.productListView.scrollToPosition(0)
            (activity as? SellerCollectionListActivityAction)?.moveScrollToTop()
        }
    }

    // MARK: - State Observers

    private fun handleListState(state: SellerCollectionListState) {
        // A null status hides all three empty views; otherwise scrollable chooses the scrolling or
        // the static view. For example, SEARCH with scrollable false shows staticEmptyView and
        // searchEmptyView together.
        val loadingStatus = state.loadingStatus

        WidgetUtil.setVisibleOrGone(
            binding.listEmptyScrollView,
            loadingStatus != null && state.scrollable,
        )
        WidgetUtil.setVisibleOrGone(
            binding.staticEmptyView,
            loadingStatus != null && !state.scrollable,
        )
        WidgetUtil.setVisibleOrGone(
            binding.searchEmptyView,
            loadingStatus == LoadStatus.SEARCH,
        )

        // All three views receive the status, even those just hidden, so each view is current when
        // its visibility later changes.
        if (loadingStatus != null) {
            binding.scrollingEmptyView.setEmptyView(loadingStatus)
            binding.staticEmptyView.setEmptyView(loadingStatus)
            binding.searchEmptyView.setEmptyView(loadingStatus)
        }

        // The activity is told only when scrollable is true, so a non-scrollable state leaves the
        // activity's scrolling setting as it was.
        if (state.scrollable) {
            (activity as? SellerCollectionListActivityAction)?.setScrolling(state.scrollable)
        }
    }

    private fun handleCollectionListState(list: List<CommonListEntity>) {
        // Header entities are changed in place before they reach the adapter, so the count text is
        // present when the rows bind.
        val headerEntities = list.filterIsInstance<SellerListHeaderEntity>()
        headerEntities.forEach { header ->
            val attributes = buildCountAttributes(header.totalCount)
            header.totalCountText = attributes
        }
        commonListAdapter.setItemList(list)
        // Rebinds every row, since no diff of the old and new lists is computed.
        commonListAdapter.notifyDataSetChanged()
    }

    private fun handlePaginationState(state: SellerCollectionListPaginationState) {
        when (state) {
            is SellerCollectionListPaginationState.UpdatePagination -> {
                // Passes the view model's hasMore flag and page size to the scroll listener so it
                // knows whether and when to request the next page.
                scrollListener.configure(state.hasMore, state.countPerPage)
            }
            is SellerCollectionListPaginationState.ResetPagination -> {
                scrollListener.reset()
            }
        }
    }

    private fun updateTitle(value: String) {
        (activity as? SellerCollectionListActivityAction)?.updateTitle(value)
    }

    private fun updateEmptyText(state: SellerCollectionEmptyMessageState) {
        // The keyword lines go into the main message, and the sub message is cleared in both empty
        // views.
        val lines = buildEmptyAttributes(state.message)
        binding.scrollingEmptyView.setMessageLists(lines, emptyList())
        binding.staticEmptyView.setMessageLists(lines, emptyList())
    }

    private fun handleMoveToTopState(state: SellerCollectionMoveToTopState) {
        // INVISIBLE rather than GONE keeps the image's layout slot, so the position set by
        // titleBarScrollListener still applies.
        binding.moveTopImage.visibility = if (state.visible) View.VISIBLE else View.INVISIBLE
    }

    // MARK: - Public API

    fun searchByKeyword(keyword: String) {
        // Lets the host pass a new search keyword; reloading and the title update flow back
        // through the observers.
        viewModel.onKeywordChanged(keyword)
    }

    // MARK: - Utility

    private fun buildCountAttributes(totalCount: Int): List<TextAttributeVO> {
        // A zero or negative count yields an empty list, so no count text appears. A positive
        // count yields prefix, grouped number and counter suffix, with only the number segment
        // having its boolean flag set.
        if (totalCount <= 0) return arrayListOf()
        return listOf(
            TextAttributeVO(getString(R.string.scp_count_prefix), "#111111", false, 0),
            TextAttributeVO(
                NumberUtil.formatWithGrouping(totalCount),
                "#111111",
                true,
                0,
            ),
            TextAttributeVO(getString(R.string.scp_header_counter), "#111111", false, 0),
        )
    }

    /**
     * A null keyword appears as 'null' in quotes, because Kotlin string templates print null as
     * the text null.
     */
    private fun buildEmptyAttributes(keyword: String?): List<TextAttributeVO> {
        return listOf(
            TextAttributeVO("'$keyword'", "#346aff", false, 16),
            TextAttributeVO(
                getString(R.string.has_no_result_about),
                "#111111",
                false,
                16,
            ),
        )
    }

    // MARK: - Companion

    companion object {
        /**
         * These constants match the keys written in newInstance; the other argument keys are
         * inline literals and must match whatever code reads them.
         */
        const val ARG_KEY_REQUEST_URI: String = "request_uri"
        const val ARG_KEY_CATEGORY_ID: String = "category_id"

        fun newInstance(
            pageType: SclpPageType,
            requestUri: String?,
            categoryId: String?,
            keyword: String?,
            pagePosition: Int,
        ): SellerCollectionSearchResultPageMvvmFragment {
            val fragment = SellerCollectionSearchResultPageMvvmFragment()
            val args = Bundle()
            // putSerializable requires SclpPageType to be Serializable.
            args.putSerializable("page_type", pageType)
            args.putString("request_uri", requestUri)
            args.putString("category_id", categoryId)
            args.putString("searchKeyword", keyword)
            args.putInt("position", pagePosition)
            fragment.arguments = args
            return fragment
        }
    }

    // MARK: - Interface

    interface OnTitleBarScrollListener {
        /**
         * The offset is added directly to the image's computed y, so a negative value moves the
         * button up.
         */
        fun onScrolled(offset: Int)
    }
}

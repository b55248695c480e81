/*
 * Shows a seller collection list in a RecyclerView backed by a CommonListAdapter and driven by an
 * MVP presenter chosen from the fragment arguments. newInstance stores the arguments,
 * createPresenter reads them back to build either a search-result presenter or a list presenter,
 * and onCreateView binds the views before wiring the list, the empty views and the event handlers.
 * The presenter then calls back through the view methods to append rows, set paging, swap empty
 * states and update the title, while the scroll listener asks it for more pages. The visibleToUser
 * flag is shared state: it gates the latency logger, the move-top button position and scroll
 * forwarding to the activity.
 */
package com.telvilia.mobile.domain.seller.kotlin.presentation.clp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.ListItemEntity
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.module.ModuleManager
import com.telvilia.mobile.commonui.architecture.fragment.BaseMvpFragment
import com.telvilia.mobile.commonui.module.CommonUiModule
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEvent
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventHandler
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventManager
import com.telvilia.mobile.commonui.widget.commonlist.eventhandler.ImpressionOnBoundEventHandler
import com.telvilia.mobile.domain.seller.R
import com.telvilia.mobile.domain.seller.R2
import com.telvilia.mobile.domain.seller.kotlin.domain.clp.SellerCollectionListPagePresenter
import com.telvilia.mobile.domain.seller.kotlin.domain.clp.SellerCollectionListPageView
import com.telvilia.mobile.domain.seller.kotlin.domain.clp.list.SellerCollectionListPageListPresenter
import com.telvilia.mobile.domain.seller.kotlin.domain.clp.search.SellerCollectionSearchResultPagePresenter
import com.telvilia.mobile.domain.seller.kotlin.log.LogHandler
import com.telvilia.mobile.domain.seller.kotlin.model.clp.SclpPageType
import com.telvilia.mobile.domain.seller.kotlin.model.dto.SellerListHeaderEntity
import com.telvilia.mobile.domain.seller.kotlin.presentation.eventhandler.SellerViewInnerItemEventHandler
import com.telvilia.mobile.domain.seller.kotlin.presentation.widget.SellerListEmptyView
import com.telvilia.mobile.domain.seller.kotlin.presentation.widget.SellerListEmptyView.LoadStatus
import com.telvilia.mobile.domain.seller.kotlin.presentation.widget.SellerRecyclerViewScrollEventListener
import com.telvilia.mobile.domain.seller.kotlin.presentation.widget.SellerRecyclerViewScrollListener
import com.telvilia.mobile.domain.seller.kotlin.remote.clp.SellerCollectionListPageInteractorImpl
import com.telvilia.mobile.domain.seller.kotlin.remote.clp.SellerCollectionSearchResultPageInteractorImpl
import com.telvilia.mobile.domain.travel.common.util.logger.InternalLogImpl
import com.telvilia.mobile.foundation.util.view.CompatUtils
import com.telvilia.mobile.tti.ListViewSupportUtil

class SellerCollectionListPageFragment :
    BaseMvpFragment<SellerCollectionListPageView, SellerCollectionListPagePresenter>(),
    SellerCollectionListPageView {

    companion object {
        /**
         * Minimum first-visible index for the move-top button; once row 0 has scrolled off the
         * top, index 1 or higher is first and the button may appear.
         */
        const val SHOW_MOVE_TOP_LIST_POSITION = 1

        /**
         * The argument keys written here must match the keys createPresenter reads, or the
         * presenter falls back to its defaults.
         */
        fun newInstance(pageType: SclpPageType, categoryUri: String?, categoryId: String?,
                        searchKeyword: String?, position: Int): SellerCollectionListPageFragment {
            val instance = SellerCollectionListPageFragment()
            val args = Bundle()
            args.putSerializable("page_type", pageType)
            args.putString("request_uri", categoryUri)
            args.putString("category_id", categoryId)
            args.putString("searchKeyword", searchKeyword)
            args.putInt("position", position)
            instance.arguments = args
            return instance
        }
    }

    /**
     * Callback for the hosting title bar, which reports its current vertical offset in pixels.
     */
    interface OnTitleBarScrollListener {
        fun onOffsetChanged(offsetY: Int)
    }

    @BindView(R2.id.list_empty_scroll_view)
    lateinit var listEmptyScrollView: View

    @BindView(R2.id.scrolling_empty_view)
    lateinit var scrollingEmptyView: SellerListEmptyView

    @BindView(R2.id.static_empty_view)
    lateinit var staticEmptyView: SellerListEmptyView

    @BindView(R2.id.search_empty_view)
    lateinit var searchEmptyView: SellerListEmptyView

    @BindView(R2.id.item_list_view)
    lateinit var itemListView: RecyclerView

    @BindView(R2.id.move_top_image)
    lateinit var moveTopImage: ImageView

    @BindView(R2.id.content_layout)
    lateinit var contentLayout: RelativeLayout

    private lateinit var commonListAdapter: CommonListAdapter
    private lateinit var scrollListener: SellerRecyclerViewScrollListener
    /**
     * Written by setUserVisibleHint and forced to true in createPresenter for search results; read
     * when choosing the latency logger, moving the button and forwarding scroll state.
     */
    private var visibleToUser: Boolean = false

    // Keeps the move-top button pinned to the bottom of the list while the title bar scrolls.
    val onTitleBarScrollListener: OnTitleBarScrollListener = object : OnTitleBarScrollListener {
        override fun onOffsetChanged(offsetY: Int) {
            if (visibleToUser) {
                // Places the button's bottom edge on the list's bottom edge shifted by the offset.
                // For example, list y 100, height 1000, offset -50 and button height 60 give y
                // 990.
                moveTopImage.y = itemListView.y + itemListView.height + offsetY - moveTopImage.height
            }
        }
    }

    private fun setUpRecyclerView() {
        commonListAdapter = CommonListAdapter()

        val linearLayoutManager = LinearLayoutManager(context)

        itemListView.layoutManager = linearLayoutManager
        itemListView.setFadingEdgeLength(0)
        itemListView.setHasFixedSize(true)
        itemListView.adapter = commonListAdapter

        // Runs once, after the first layout that produces child rows. The listener then removes
        // itself so the TTI stop and logger attachment are not repeated on later layouts.
        itemListView.viewTreeObserver.addOnGlobalLayoutListener(
            (object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    if (itemListView.childCount > 0) {
                        CompatUtils.removeOnGlobalLayoutListener(itemListView, this)
                        // The logger is attached only when the presenter holds one, which
                        // createPresenter arranges only for a visible list page.
                        if (presenter.latencyLogger != null) {
                            ListViewSupportUtil.attachLatencyLogger(presenter.getTtiLogger(), itemListView)
                        }
                        presenter.stopTti()
                    }
                }
            })
        )

        // onLoadMore passes true to request the next page, while the empty-view retries pass
        // false.
        scrollListener = SellerRecyclerViewScrollListener(linearLayoutManager, object : SellerRecyclerViewScrollEventListener {
            override fun onLoadMore() {
                presenter.requestData(true)
            }

            override fun onFirstVisibleItemChanged(firstVisibleItem: Int) {
                // Both conditions must hold: the presenter must report many items and the first
                // visible index must be at least 1. Otherwise the button is INVISIBLE, which keeps
                // its layout space.
                moveTopImage.visibility = if (canShowMoveTop() && firstVisibleItem >= SHOW_MOVE_TOP_LIST_POSITION) View.VISIBLE else View.INVISIBLE
            }
        })

        itemListView.addOnScrollListener(scrollListener)
    }

    /**
     * Order matters here: setUpEventHandlers uses commonListAdapter, which is a lateinit field
     * first assigned in setUpRecyclerView, so reversing these calls would throw on access.
     */
    private fun setupViews() {
        setUpRecyclerView()
        setUpEmptyViews()
        setUpEventHandlers()
    }

    private fun setUpEmptyViews() {
        val main = getString(R.string.seller_collection_list_empty_main)
        val subs = getString(R.string.seller_collection_list_empty_sub)

        // Both general empty views retry by requesting data with false, the same request as a
        // first load rather than a page append.
        scrollingEmptyView.setOnListEmptyViewRequestListener(object : SellerListEmptyView.OnListEmptyViewRequestListener {
            override fun onEmptyViewRequested(view: View?) {
                presenter.requestData(false)
            }
        })
        scrollingEmptyView.setEmptyTexts(main, subs)

        staticEmptyView.setOnListEmptyViewRequestListener(object : SellerListEmptyView.OnListEmptyViewRequestListener {
            override fun onEmptyViewRequested(view: View?) {
                presenter.requestData(false)
            }
        })
        staticEmptyView.setEmptyTexts(main, subs)

        // The search empty view gets no retry listener and an empty sub text, so it only shows the
        // search message.
        searchEmptyView.setEmptyTexts(getString(R.string.seller_collection_search), "")
    }

    private fun setUpEventHandlers() {
        // Returns true only when the event is consumed. A null event, any action other than
        // LANDING, or an entity of another type returns false.
        val eventHandler = ViewEventHandler { views ->
            views ?: return@ViewEventHandler false

            if (views.action != ViewEvent.Action.LANDING) {
                return@ViewEventHandler false
            }

            val entity = views.entity
            when {
                // Only headers whose view type is the checkbox header reach onHeaderCheckChanged;
                // other header entities fall to the later branches.
                entity is SellerListHeaderEntity && entity.commonViewType == CommonViewType.SELLER_COLLECTION_CHECK_BOX_HEADER ->
                    presenter.onHeaderCheckChanged(entity)

                entity is ListItemEntity -> presenter.logItemClick(entity)
                else -> return@ViewEventHandler false
            }
            true
        }

        val sellerViewInnerItemEventHandler = SellerViewInnerItemEventHandler().apply {
            // The inner-item click forwards its entity to logItemExposure, and the swipe forwards
            // the entity and position to onItemBound, dropping null entities.
            setItemClickListener { entity, _ ->
                presenter.logItemExposure(entity)
            }
            setItemSwipeListener { entity, position ->
                entity?.let { presenter.onItemBound(it, position) }
            }
        }
        // Only bound rows that are ListItemEntity are reported, with their adapter position.
        val impressionOnBoundEventHandler = ImpressionOnBoundEventHandler(commonListAdapter) { entity, position ->
            if (entity is ListItemEntity) {
                presenter.onCuratedItemBound(entity, position)
            }
        }

        val eventManager: ViewEventManager = ModuleManager.get(CommonUiModule.VIEW_EVENT_MANAGER)
        eventManager.attachFragmentSender(this, commonListAdapter, eventHandler, sellerViewInnerItemEventHandler, impressionOnBoundEventHandler)
    }

    override fun hideRefresh() {
        // Clears the scroll listener's loading state once the presenter has finished a request.
        scrollListener.resetLoading()
    }

    fun canShowMoveTop(): Boolean {
        return presenter.hasManyItems()
    }

    /**
     * A null loadStatus means loading, which hides both general empty views. Otherwise scrollable
     * picks one: with SEARCH and scrollable false, the static and search views show and the
     * scroll-wrapped view hides.
     */
    override fun showListState(loadStatus: LoadStatus?, hasCuration: Boolean, scrollable: Boolean) {
        val isLoading = loadStatus == null

        WidgetUtil.setVisible(listEmptyScrollView, !isLoading && scrollable)
        WidgetUtil.setVisible(staticEmptyView, !isLoading && !scrollable)
        WidgetUtil.setVisible(searchEmptyView, loadStatus == LoadStatus.SEARCH)

        // All three views receive the status even when hidden, so whichever becomes visible later
        // already shows it.
        if (loadStatus != null && !isLoading) {
            scrollingEmptyView.setEmptyView(loadStatus)
            staticEmptyView.setEmptyView(loadStatus)
            searchEmptyView.setEmptyView(loadStatus)
        }
    }

    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View? {
        super.onCreateView(layoutInflater, viewGroup, bundle)
        val view = layoutInflater.inflate(R.layout.fragment_seller_collection_list_page, null)
        ButterKnife.bind(this, view)
        setupViews()
        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Each presenter call in the lifecycle callbacks is guarded by mvpPresenter being set.
        if (mvpPresenter != null) {
            presenter.onUserVisible(visibleToUser)
        }
    }

    override fun onPause() {
        if (mvpPresenter != null) {
            presenter.logVisibleBypass(visibleToUser)
        }
        super.onPause()
    }

    override fun onStop() {
        if (mvpPresenter != null) {
            presenter.onStop()
        }
        super.onStop()
    }

    override fun createPresenter(): SellerCollectionListPagePresenter {
        // Missing arguments fall back to a LIST page and empty strings, so the presenters never
        // receive null for these values.
        val pageType = arguments?.getSerializable("page_type") as? SclpPageType ?: SclpPageType.LIST
        val uri = arguments?.getString("request_uri") ?: ""
        val categoryId = arguments?.getString("category_id") ?: ""
        val searchKeyword = arguments?.getString("searchKeyword") ?: ""
        // A latency logger is taken only if the fragment is already visible when the presenter is
        // built and the activity implements SellerCollectionListActivityAction.
        val latencyLogger = if (visibleToUser) (activity as? SellerCollectionListActivityAction)?.getLatencyLogger() else null

        return if (pageType == SclpPageType.SEARCH_RESULT) {
            // Search results are treated as visible from creation and get no latency logger,
            // unlike the list presenter below.
            visibleToUser = true
            SellerCollectionSearchResultPagePresenter(
                SellerCollectionSearchResultPageInteractorImpl.create(),
                categoryId, uri, searchKeyword, LogHandler(), ModuleManager.get(CommonModule.RESOURCE_WRAPPER),
                null, InternalLogImpl()
            )
        } else {
            SellerCollectionListPageListPresenter(
                SellerCollectionListPageInteractorImpl.create(),
                categoryId, uri, searchKeyword, LogHandler(), ModuleManager.get(CommonModule.RESOURCE_WRAPPER),
                latencyLogger, InternalLogImpl()
            )
        }
    }

    override fun setScrollEnabled(enable: Boolean) {
        // Scroll state reaches the activity only for a visible page whose presenter reports many
        // items.
        if (visibleToUser && canShowMoveTop()) {
            (activity as? SellerCollectionListActivityAction)?.setScrollEnabled(enable)
        }
    }

    fun search(keyword: String) {
        presenter.searchByKeyword(keyword)
    }

    override fun clearList() {}

    override fun showEmptyText(emptyText: List<TextAttributeVO>) {
        // The same text attributes go to both general empty views, each with an empty second list.
        scrollingEmptyView.setEmptyTextAttributes(emptyText, emptyList())
        staticEmptyView.setEmptyTextAttributes(emptyText, emptyList())
    }

    override fun updateTitle(title: String) {
        (activity as? SellerCollectionListActivityAction)?.updateTitle(title)
    }

    override fun updatePaging(hasNext: Boolean, countPerPage: Int) {
        // The scroll listener keeps hasNext and countPerPage and uses them to decide when
        // onLoadMore fires.
        scrollListener.setPaging(hasNext, countPerPage)
    }

    override fun appendEntities(entityList: List<CommonListEntity>) {
        // New rows are added to the end of the list, then the whole adapter is refreshed.
        commonListAdapter.addEntities(entityList)
        commonListAdapter.notifyDataSetChanged()
    }

    @OnClick(R2.id.move_top_image)
    fun setOnTopClick() {
        if (mvpPresenter != null) {
            presenter.retryView()
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // The flag is stored before the presenter calls, so later listeners and createPresenter
        // read the new value.
        visibleToUser = isVisibleToUser
        if (mvpPresenter != null) {
            // Becoming visible refreshes the page, and becoming hidden logs the bypass models
            // instead.
            if (isVisibleToUser) {
                presenter.refreshPage()
            } else {
                presenter.logBypassModels()
            }
        }
    }

    override fun refreshList() {
        // Jumps to the first row before asking the activity to refresh, so the reloaded list
        // starts at the top.
        itemListView.scrollToPosition(0)
        (activity as? SellerCollectionListActivityAction)?.refreshList()
    }
}

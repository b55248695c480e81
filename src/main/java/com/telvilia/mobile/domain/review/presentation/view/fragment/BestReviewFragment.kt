/*
 * Shows a paged list of best reviews. The view model delivers pages through observed streams, and
 * the fragment renders them into a RecyclerView that has an intro header, pull-to-refresh, a
 * scroll-to-top button and an empty view. Page 0 is loaded in onActivityCreated and on refresh,
 * and later pages are requested by the list's next-page callback. Every response passes through
 * handleContentListChange into applyPage. Product clicks go to the view model, which answers with
 * a router event, while review-content clicks navigate directly. The binding, adapter, divider and
 * empty view are nullable fields, so each helper works through safe calls and does nothing once
 * the binding is gone.
 */
package com.telvilia.mobile.domain.review.presentation.view.fragment

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.widget.EmptyView
import com.telvilia.mobile.commonui.widget.commonlist.CommonViewTypeStore
import com.telvilia.mobile.commonui.widget.toast.ToastManager
import com.telvilia.mobile.domain.review.common.model.ReviewActivityType
import com.telvilia.mobile.domain.review.common.model.dto.ReviewContentVO
import com.telvilia.mobile.domain.review.common.module.ReviewNavigator
import com.telvilia.mobile.domain.review.databinding.FragmentReviewListBinding
import com.telvilia.mobile.domain.review.dto.ReviewListIntroVO
import com.telvilia.mobile.domain.review.monitoring.logger.BestReviewLogger
import com.telvilia.mobile.domain.review.presentation.model.PageInfo
import com.telvilia.mobile.domain.review.presentation.view.widget.ReviewListDividerDecoration
import com.telvilia.mobile.domain.review.presentation.view.widget.ReviewListView
import com.telvilia.mobile.domain.review.presentation.view.widget.adapter.BestReviewAdapter
import com.telvilia.mobile.domain.review.presentation.view.widget.model.ReviewListDataSet
import com.telvilia.mobile.domain.review.presentation.view.widget.viewholder.BestReviewViewHolder
import com.telvilia.mobile.domain.review.presentation.view.widget.viewholder.ReviewListItemViewHolderFactoryImpl
import com.telvilia.mobile.domain.review.presentation.view.widget.viewholder.headerViewHolder.ReviewHeaderClickType
import com.telvilia.mobile.domain.review.presentation.view.widget.viewholder.headerViewHolder.ReviewHeaderViewType
import com.telvilia.mobile.domain.review.presentation.viewmodels.BestReviewViewModel
import com.telvilia.mobile.domain.review.presentation.viewstate.ReviewContentListChange
import com.telvilia.mobile.domain.review.presentation.viewstate.ReviewRouterEvent
import com.telvilia.mobile.domain.review.presentation.viewstate.ShowToastOrEmptyView
import com.telvilia.mobile.domain.review.util.ReviewCommon
import com.telvilia.mobile.foundation.arch.observeEvent
import com.telvilia.mobile.foundation.util.view.CompatUtils
import com.telvilia.mobile.tti.ListViewSupportUtil
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Hilt fills the lateinit fields below when the fragment attaches, so they are ready by onCreate,
 * where the logger is first used.
 */
@AndroidEntryPoint
class BestReviewFragment : Hilt_BestReviewFragment() {

    companion object {
        @JvmStatic
        fun newInstance(): BestReviewFragment = BestReviewFragment()
    }

    @Inject
    lateinit var activityNavigator: ReviewNavigator

    @Inject
    lateinit var referrerStore: ReferrerStore

    @Inject
    lateinit var logger: BestReviewLogger

    @Inject
    lateinit var toastManager: ToastManager

    @Inject
    lateinit var viewTypeManager: CommonViewTypeStore

    /**
     * The view model is scoped to this fragment and created lazily on first access, which happens
     * in onCreate through setLogger.
     */
    private val viewModel: BestReviewViewModel by viewModels()

    /**
     * The binding is cleared in onDestroy; after that every helper that reads it silently does
     * nothing.
     */
    private var binding: FragmentReviewListBinding? = null
    private var dividerDecoration: ReviewListDividerDecoration? = null
    private var emptyView: EmptyView? = null
    private var adapter: BestReviewAdapter? = null

    /**
     * Set only by onProductClick and read later when the view model's router event arrives, so
     * navigation receives the view that started it; it keeps the old view until the next product
     * click.
     */
    private var lastClickedView: View? = null

    // ─── lifecycle ─────────────────────────────────────────────────────────

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding must exist before initView runs, because initView, setupRecyclerView and the
        // click listeners all reach the views through it.
        binding = FragmentReviewListBinding.inflate(layoutInflater)
        initView()
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observers are bound to viewLifecycleOwner, which exists only once the view is
        // created, so they are registered here rather than in onCreate.
        observeViewModel()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        logger.logOnActivityCreated()
        // The first request runs after onViewCreated has registered the observers, so its response
        // reaches handleContentListChange.
        loadPage(0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The tag is set before the logger is handed to the view model, so the view model receives
        // a logger that is already initialised.
        logger.initTTILogger("best_review")
        viewModel.setLogger(logger)
    }

    override fun onDestroy() {
        binding = null
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        logger.logOnResume()
    }

    override fun onStop() {
        logger.logOnStop()
        super.onStop()
    }

    // ─── setup ─────────────────────────────────────────────────────────────

    private fun initView() {
        // Without a context nothing is set up, but onCreateView still returns the inflated root.
        val ctx = context ?: return
        setupRecyclerView()

        emptyView = EmptyView(ctx)
        // The empty view is attached to a layout found in the host activity, not to the fragment's
        // own layout; if the context is not an Activity or no such layout is found, it stays
        // detached and setEmptyState only toggles an unattached view.
        val activity = ctx as? Activity
        activity?.findViewById<ViewGroup>(com.telvilia.mobile.domain.review.R.id.review_parent_layout)?.run {
            addView(emptyView)
        }

        binding?.run {
            // Hides the button before jumping, so it does not linger while the list lands at the
            // top without smooth scrolling.
            ClickHookDispatcher.setOnClickListener(reviewTopButtonLayout.reviewTopButton) {
                setTopButtonVisible(false)
                binding?.reviewListView?.scrollToPosition(0)
            }
            listRefreshLayout.setColorSchemeColors(
                ContextCompat.getColor(ctx, R.color.progress_bar_color)
            )
            // Pull-to-refresh goes through loadPage(0), which also resets the list's paging state.
            listRefreshLayout.setOnRefreshListener { loadPage(0) }
        }

        logger.logOnPageView("BestReviewFragment")
    }

    private fun setupRecyclerView() {
        // setupAdapter must run before setAdapter, because setAdapter reads the adapter field it
        // assigns; resetPageInfo makes paging start fresh for the new adapter.
        binding?.reviewListView?.run {
            setupAdapter()
            setAdapter(this@BestReviewFragment.adapter)
            resetPageInfo()
            setImpressLogName(getString(com.telvilia.mobile.common.R.string.review_list_impression))

            val layoutManager = LinearLayoutManager(activity)
            setLayoutManager(layoutManager)
            setCallback(object : ReviewListView.Callback {
                // The page number comes from ReviewListView's own paging state, which applyPage
                // updates through applyPageInfo.
                override fun onGetNextPage(page: Int) {
                    setRefreshing(true)
                    loadPage(page)
                }

                override fun onScroll(dx: Int, dy: Int) {
                    // Only the vertical delta is forwarded; the view model decides the button's
                    // visibility and sends it back through topButtonVisibilityEvent.
                    viewModel.onListScrolled(dy)
                }

                override fun onScrollGetTop() {
                    setTopButtonVisible(false)
                }

                override fun onScrollGetBottom() {}
            })

            // Reports image-load timing once, as soon as the list has laid out its first children.
            viewTreeObserver?.addOnGlobalLayoutListener(object :
                    ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // The listener stays registered through empty layouts and removes itself
                        // on the first layout that has at least one child, so the image scan and
                        // TTI summary run only once.
                        if ((binding?.reviewListView?.childCount ?: 0) > 0) {
                            CompatUtils.removeLayoutListener(binding?.reviewListView, this)
                            ListViewSupportUtil.scanImageViews(
                                logger.getTtiLogger(),
                                binding?.reviewListView
                            )
                            logger.logSummitAddImageLoadTTILogger()
                        }
                    }
                })
        }

        // The null check keeps the divider from being added a second time if this setup runs
        // again.
        if (dividerDecoration == null) {
            dividerDecoration = ReviewListDividerDecoration(
                ResourcesCompat.getDrawable(
                    resources, com.telvilia.mobile.domain.review.R.drawable.divider_review_layout_child, null
                )
            ).apply { setSkipFirst(true) }
            binding?.reviewListView?.addItemDecoration(dividerDecoration!!)
        }
        binding?.reviewListView?.setBackgroundResource(com.telvilia.mobile.domain.review.R.color.rds_white)
    }

    private fun setupAdapter() {
        // Each call builds a new adapter around an empty data set, so any earlier items are
        // dropped along with the old adapter.
        adapter = BestReviewAdapter(
            ReviewListDataSet(),
            ReviewListItemViewHolderFactoryImpl(referrerStore),
            viewTypeManager
        ).also {
            it.setActivityType(ReviewActivityType.REVIEW_HOME_DETAIL)
            it.setClickListener(object : BestReviewViewHolder.BestReviewViewClickListener {
                override fun onProductClick(vo: ReviewContentVO?, view: View) {
                    // Stored before calling the view model, because the router event that the call
                    // may trigger reads it in handleRouterEvent.
                    lastClickedView = view
                    viewModel.onProductClick(vo)
                }

                override fun onReviewContentClick(vo: ReviewContentVO?) {
                    // A null review is ignored, so neither navigation nor logging happens.
                    vo?.let {
                        activityNavigator.toReviewDetailActivity(
                            it.productId.toString(),
                            it.reviewId.toString(),
                            it.sellerReviewId.toString(),
                            it.market
                        )
                        logger.logOnReviewContentLink()
                    }
                }
            })
            // Only the banner click type is handled; every other header click type is ignored.
            it.setHeaderItemClickListener { _, _, clickType ->
                if (clickType == ReviewHeaderClickType.REVIEW_HEADER_BANNER_CLICK) {
                    logger.logOnClickVineBanner()
                    activityNavigator.toReviewWebViewActivity(
                        ReviewCommon.getString(R.string.check_adventurer),
                        "/m/adventurer/howToAdventurer",
                        11
                    )
                }
            }
        }
    }

    private fun observeViewModel() {
        viewModel.reviewContentListChange().observe(viewLifecycleOwner) { handleContentListChange(it) }

        viewModel.routerEvent().observeEvent(viewLifecycleOwner) { handleRouterEvent(it) }

        viewModel.toastOrEmptyViewEvent().observeEvent(viewLifecycleOwner) { handleToastOrEmpty(it) }

        viewModel.topButtonVisibilityEvent().observeEvent(viewLifecycleOwner) { setTopButtonVisible(it.visible) }
    }

    private fun loadPage(page: Int) {
        // Page 0 resets the list's paging first; for example, a refresh resets the paging, then
        // calls requestReviewList(0), and the reply clears and rebuilds the adapter in applyPage.
        if (page == 0) {
            binding?.reviewListView?.resetPageInfo()
        }
        setRefreshing(false)
        viewModel.requestReviewList(page)
    }

    private fun handleContentListChange(change: ReviewContentListChange) {
        // Every content reply ends the refresh spinner, whichever page it belongs to.
        setRefreshing(false)
        applyPage(change.pageInfo, change.currentPage, change.contentList)
    }

    private fun handleRouterEvent(event: ReviewRouterEvent) {
        when (event) {
            is ReviewRouterEvent.MoveToProductDetailActivityBySelectedReviewItem -> {
                // lastClickedView is null if no product has been clicked since the fragment was
                // created.
                activityNavigator.toProductDetailActivity(
                    event.divisionType, event.selectedReviewItem, lastClickedView
                )
            }

            is ReviewRouterEvent.MoveToProductDetailActivityByProductId -> {
                activityNavigator.toProductDetailActivity(event.productId)
            }

            is ReviewRouterEvent.MoveToProductDetailActivityByDivisionType -> {
                activityNavigator.toProductDetailActivity(
                    event.divisionType,
                    event.productId.toString(),
                    event.vendorItemPackageId,
                    lastClickedView
                )
            }

            is ReviewRouterEvent.MoveToCoupangDetailActivityWithSrl -> {
                activityNavigator.toProductDetailActivity(event.coupangSrl)
            }
        }
    }

    private fun handleToastOrEmpty(view: ShowToastOrEmptyView) {
        setRefreshing(false)
        // The empty view takes priority, so when both flags are set no toast is shown; a null or
        // empty toast message falls back to the temporary_load_fail string.
        if (view.showEmptyView) {
            setEmptyState(true, EmptyView.LoadStatus.FAIL)
        } else if (view.showToast) {
            showToast(
                view.toastMessage?.takeIf { it.isNotEmpty() }
                    ?: ReviewCommon.getString(R.string.temporary_load_fail)
            )
        }
    }

    // ─── UI helpers ────────────────────────────────────────────────────────

    private fun applyPage(pageInfo: PageInfo, currentPage: Int, reviewList: List<*>?) {
        // A reply for a later page is dropped when the adapter holds no items; for example,
        // currentPage 3 with an empty adapter returns before the paging info is updated.
        if (currentPage > 0 && adapter?.isListEmpty() == true) return

        binding?.reviewListView?.applyPageInfo(pageInfo)

        // A page-0 reply with a list replaces the contents with the intro header plus the new
        // reviews; a page-0 reply with a null list skips the reset, so the earlier items stay.
        if (currentPage == 0 && reviewList != null) {
            binding?.reviewListView?.scrollToPosition(0)

            val intro = ReviewListIntroVO().apply {
                title = ReviewCommon.getString(com.telvilia.mobile.domain.review.R.string.best_review_new)
                content = ReviewCommon.getString(com.telvilia.mobile.domain.review.R.string.best_review_intro_new)
            }
            val introList = arrayListOf(ReviewHeaderViewType.REVIEW_LIST_INTRO.wrapper(intro))

            adapter?.run {
                clearItems()
                prependItems(introList)
            }
        }

        adapter?.appendItems(reviewList)
        // Any applied page hides the empty view and then recomputes whether the list or the
        // no-content text is shown.
        setEmptyState(false, null)
    }

    /**
     * isEmpty true shows the empty view with the given status and hides both the list and the
     * text; false hides it and lets updateListVisibility choose from the item count.
     */
    private fun setEmptyState(isEmpty: Boolean, status: EmptyView.LoadStatus?) {
        if (isEmpty) {
            emptyView?.visibility = View.VISIBLE
            emptyView?.setEmptyView(status)
        } else {
            emptyView?.visibility = View.GONE
        }
        updateListVisibility(!isEmpty)
    }

    private fun updateListVisibility(hasContent: Boolean) {
        // A missing adapter counts as zero items, so the no-content text is shown instead of the
        // list.
        val isEmptyList = (adapter?.itemCount ?: 0) <= 0
        if (hasContent) {
            if (isEmptyList) {
                binding?.reviewListView?.visibility = View.GONE
                binding?.emptyListText?.visibility = View.VISIBLE
                setTopButtonVisible(false)
            } else {
                binding?.reviewListView?.visibility = View.VISIBLE
                binding?.emptyListText?.visibility = View.GONE
            }
        } else {
            binding?.reviewListView?.visibility = View.GONE
            binding?.emptyListText?.visibility = View.GONE
            setTopButtonVisible(false)
        }
    }

    private fun setTopButtonVisible(isVisible: Boolean) {
        binding?.reviewTopButtonLayout?.reviewTopButton?.run {
            // A show request takes effect only while the button is enabled, and a hide request
            // always applies; a disabled button therefore keeps its current visibility when asked
            // to show.
            if (isVisible && isEnabled) visibility = View.VISIBLE
            else if (!isVisible) visibility = View.GONE
        }
    }

    private fun setRefreshing(isRefreshing: Boolean) {
        binding?.listRefreshLayout?.run {
            // The spinner state changes only while the refresh layout is enabled; otherwise the
            // call is ignored.
            if (isEnabled) this.isRefreshing = isRefreshing
        }
    }

    private fun showToast(message: String?) {
        // A null message shows nothing.
        message?.let { toastManager.showMessage(it) }
    }
}

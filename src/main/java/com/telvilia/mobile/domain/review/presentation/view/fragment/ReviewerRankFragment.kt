/*
 * Shows a paged reviewer ranking list inside a pull-to-refresh RecyclerView, with an intro header
 * on the first page, a scroll-to-top button and a next-page button. Page requests go to the view
 * model through loadPage. Results come back on three observed streams that feed handleListChange,
 * handleToastOrEmpty and onTopButtonVisibility, which update the adapter, the empty view and the
 * buttons. The views are built in onCreateView, observers are registered in onViewCreated, and the
 * first load starts in onActivityCreated, which runs after onViewCreated. Binding is cleared in
 * onDestroyView, so every view access goes through binding?.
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
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.module.CommonABTest
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.widget.EmptyView
import com.telvilia.mobile.commonui.widget.commonlist.CommonViewTypeStore
import com.telvilia.mobile.commonui.widget.toast.ToastManager
import com.telvilia.mobile.domain.review.common.model.ReviewActivityType
import com.telvilia.mobile.domain.review.common.module.ReviewNavigator
import com.telvilia.mobile.domain.review.databinding.FragmentReviewListBinding
import com.telvilia.mobile.domain.review.dto.ReviewListIntroVO
import com.telvilia.mobile.domain.review.dto.ReviewerRankMemberVO
import com.telvilia.mobile.domain.review.monitoring.logger.ReviewerRankLogger
import com.telvilia.mobile.domain.review.presentation.model.PageInfo
import com.telvilia.mobile.domain.review.presentation.view.widget.ReviewListDividerDecoration
import com.telvilia.mobile.domain.review.presentation.view.widget.ReviewListView
import com.telvilia.mobile.domain.review.presentation.view.widget.adapter.ReviewerRankAdapter
import com.telvilia.mobile.domain.review.presentation.view.widget.model.ReviewListDataSet
import com.telvilia.mobile.domain.review.presentation.view.widget.viewholder.ReviewListItemViewHolderFactoryImpl
import com.telvilia.mobile.domain.review.presentation.view.widget.viewholder.headerViewHolder.ReviewHeaderViewType
import com.telvilia.mobile.domain.review.presentation.viewmodels.ReviewerRankViewModel
import com.telvilia.mobile.domain.review.presentation.viewstate.ChangeTopButtonVisibility
import com.telvilia.mobile.domain.review.presentation.viewstate.ReviewerRankingListChange
import com.telvilia.mobile.domain.review.presentation.viewstate.ShowToastOrEmptyView
import com.telvilia.mobile.domain.review.util.ReviewCommon
import com.telvilia.mobile.foundation.arch.EventObserver
import com.telvilia.mobile.foundation.util.view.CompatUtils
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setInvisible
import com.telvilia.mobile.rds.parts.util.setVisible
import com.telvilia.mobile.tti.ListViewSupportUtil
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ReviewerRankFragment : Hilt_ReviewerRankFragment() {

    @Inject
    lateinit var logger: ReviewerRankLogger
    @Inject
    lateinit var referrerStore: ReferrerStore
    @Inject
    lateinit var deviceUser: DeviceUser
    @Inject
    lateinit var activityNavigator: ReviewNavigator
    @Inject
    lateinit var toastManager: ToastManager
    @Inject
    lateinit var viewTypeManager: CommonViewTypeStore

    /**
     * Non-null only between onCreateView and onDestroyView, so layout listeners or observers that
     * fire after teardown find null and do nothing.
     */
    private var binding: FragmentReviewListBinding? = null
    /**
     * Kept outside the binding because it is added to the activity's layout, not to this
     * fragment's root.
     */
    private var emptyView: EmptyView? = null
    /**
     * Rebuilt by initAdapter for each new view; after a page-0 load it holds the intro header
     * followed by the ranking rows.
     */
    private var adapter: ReviewerRankAdapter? = null

    private val viewModel: ReviewerRankViewModel by viewModels()

    private fun onRefresh() {
        loadPage()
    }

    /**
     * Hides the top button before jumping, so it does not stay visible while the list is already
     * at position 0.
     */
    private fun onScrollTopClick(view: View?) {
        setTopButtonVisible(false)
        scrollToPosition(0)
    }

    private fun onScrollBottomClick(view: View?) {
        viewModel.n()
        scrollToBottom()
    }

    /**
     * The !! turns a null emission into an exception instead of an empty update.
     */
    private fun onListChange(listChange: ReviewerRankingListChange?) {
        handleListChange(listChange!!)
    }

    /**
     * Any list result ends the refresh spinner before rows are applied.
     */
    private fun handleListChange(listChange: ReviewerRankingListChange) {
        setRefreshing(false)
        updateList(listChange.getPageInfo(), listChange.getCurrentPage(), listChange.getReviewerRankList())
    }

    private fun onTopButtonVisibility(visibility: ChangeTopButtonVisibility) {
        setTopButtonVisible(visibility.isVisible())
    }

    /**
     * The empty view takes priority: if both flags are true, only the empty view with FAIL status
     * appears. A null or empty toast message falls back to the shared temporary-load-fail string.
     */
    private fun handleToastOrEmpty(toastOrEmpty: ShowToastOrEmptyView) {
        setRefreshing(false)
        if (toastOrEmpty.isShowEmptyView) {
            setEmptyState(true, EmptyView.LoadStatus.FAIL)
        } else if (toastOrEmpty.isShowToast) {
            val msg = if (!toastOrEmpty.getToastMessage().isNullOrEmpty()) toastOrEmpty.getToastMessage() else ReviewCommon.g(R.string.temporary_load_fail)
            showToast(msg)
        }
    }

    /**
     * Targets index itemCount − 1, clamped at 0; for example, 21 items scroll to position 20.
     * Nothing happens when the adapter is null or holds no list items.
     */
    private fun scrollToBottom() {
        if (adapter != null && !adapter!!.isListEmpty()) {
            val count = if (adapter != null) adapter!!.getItemCount() else 0
            scrollToPosition(Math.max(count - 1, 0))
        }
    }

    /**
     * Each adapter starts with a fresh data set, and rank-row clicks are forwarded to onItemClick
     * with the clicked view and row.
     */
    private fun initAdapter() {
        adapter = ReviewerRankAdapter(ReviewListDataSet(), ReviewListItemViewHolderFactoryImpl(referrerStore), viewTypeManager)
        adapter!!.setActivityType(ReviewActivityType.REVIEW_HOME_DETAIL)
        adapter!!.setRankClickListener { view, vo -> onItemClick(view, vo) }
    }

    /**
     * Null rows are ignored. When CommonABTest.Y() is true, the choice uses vo.getIsMyReview(),
     * and the V2 reviewer page also receives the ranking id and score. Otherwise it uses
     * ReviewCommon.i on the member id, and getMember()!! throws if the member is null. In both
     * paths, the user's own row leads to login when the device user is not logged in, and
     * otherwise to the my-reviewer screen. The click is logged for every non-null row.
     */
    private fun onItemClick(v: View?, vo: ReviewerRankMemberVO?) {
        if (vo == null) return
        if (CommonABTest.Y()) {
            if (vo.getIsMyReview()) {
                if (!deviceUser.isCoupangLogin()) {
                    activityNavigator.toLoginActivity()
                } else {
                    activityNavigator.toMyReviewerActivity()
                }
            } else {
                activityNavigator.toReviewerPageActivityV2(vo.getDisplayName(), null, null, vo.getRankingId(), vo.getRankingScore(), vo.getIsMyReview())
            }
        } else if (ReviewCommon.i(vo.getMember()!!.id)) {
            if (!deviceUser.isCoupangLogin()) {
                activityNavigator.toLoginActivity()
            } else {
                activityNavigator.toMyReviewerActivity()
            }
        } else {
            activityNavigator.toReviewerPageActivity(vo.getDisplayName(), vo.getMember()!!.id)
        }
        logger.logOnClickReviewer()
    }

    /**
     * The item count includes the intro header. So a page-0 result with zero reviews still counts
     * 1 and shows the list rather than emptyListText.
     */
    private fun updateListVisibility(isShowList: Boolean) {
        val itemCount = if (adapter != null) adapter!!.getItemCount() else 0
        val hasItems = itemCount > 0
        // With isShowList false, the list, the empty text and the top button are all hidden. With
        // true, either the list or emptyListText shows, depending on the count.
        if (isShowList) {
            if (hasItems) {
                binding?.reviewListView?.setVisibility(View.VISIBLE)
                binding?.emptyListText?.setVisibility(View.GONE)
            } else {
                binding?.reviewListView?.setVisibility(View.GONE)
                binding?.emptyListText?.setVisibility(View.VISIBLE)
                setTopButtonVisible(false)
            }
        } else {
            binding?.reviewListView?.setVisibility(View.GONE)
            binding?.emptyListText?.setVisibility(View.GONE)
            setTopButtonVisible(false)
        }
    }

    /**
     * The EmptyView and the list are mutually exclusive: showing the empty view passes false to
     * updateListVisibility, and hiding it passes true.
     */
    private fun setEmptyState(isShow: Boolean, status: EmptyView.LoadStatus?) {
        if (isShow) {
            emptyView?.setVisibility(View.VISIBLE)
            emptyView?.setEmptyView(status)
        } else {
            emptyView?.setVisibility(View.GONE)
        }
        updateListVisibility(!isShow)
    }

    /**
     * Page info reaches the list view even when the rows are then discarded, so paging state stays
     * in step with the last response.
     */
    private fun updateList(pageInfo: PageInfo?, currentPage: Int, reviews: Collection<*>?) {
        binding?.reviewListView?.applyPageInfo(pageInfo)
        // Drops a later page that arrives while the adapter is empty; for example, currentPage 2
        // with 0 items returns before anything is appended.
        if (currentPage > 0 && adapter != null && adapter!!.getItemCount() == 0) {
            return
        }
        // Page 0 clears the adapter and re-adds the intro header, so a refresh replaces the rows
        // instead of stacking a second copy.
        if (currentPage == 0 && reviews != null) {
            val viewWrappers: MutableList<Any> = ArrayList()
            val vo = ReviewListIntroVO()
            vo.setTitle(ReviewCommon.g(com.telvilia.mobile.domain.review.R.string.raking_label))
            vo.setContent(ReviewCommon.g(com.telvilia.mobile.domain.review.R.string.reviewer_ranking_intro_new))
            viewWrappers.add(ReviewHeaderViewType.REVIEW_LIST_INTRO.wrapper(vo))
            adapter?.clearItems()
            adapter?.prependItems(viewWrappers)
        }
        adapter?.appendItems(reviews)

        // Every applied page hides the empty view and re-evaluates list visibility from the new
        // item count.
        setEmptyState(false, null)

        // 레이아웃 후 한 번만 하단 버튼 상태 갱신
        val listView = binding?.reviewListView
        if (listView != null) {
            // One-shot listener that removes itself on the first layout. The next-page button is
            // recalculated only after the new rows are laid out, because lastVisibleItemPosition
            // depends on that layout.
            listView.getViewTreeObserver().addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    CompatUtils.removeGlobalOnLayoutListener(listView, this)
                    updateBottomButton()
                }
            })
        }
    }

    /**
     * Page 0 (first load and pull-to-refresh) resets the list's page info and starts the spinner
     * before the request; later pages come from onGetNextPage and skip the reset.
     */
    private fun loadPage(page: Int = 0) {
        //첫번째 호출되는 상황에서만 pagingInfo, refresh넣어줌
        if(page == 0) {
            resetList();
        }
        viewModel.k(page)
    }

    /**
     * Without a context the whole setup is skipped. initListView runs first so the adapter exists
     * before any other binding setup.
     */
    private fun initView() {
        val context = getContext() ?: return

        initListView()
        // Replaces the injected ToastManager with one built from this context.
        toastManager = ToastManager(context)
        val view = EmptyView(context)
        (context as? Activity)?.findViewById<ViewGroup>(com.telvilia.mobile.domain.review.R.id.review_parent_layout)?.addView(view)
        emptyView = view

        binding?.reviewTopButtonLayout?.reviewTopButton?.visibility = View.GONE
        // The top button starts hidden and the next-page button starts visible; updateBottomButton
        // changes the latter after layout.
        binding?.reviewTopButtonLayout?.reviewNextPage?.visibility = View.VISIBLE

        val divider = ReviewListDividerDecoration(ResourcesCompat.getDrawable(resources, com.telvilia.mobile.domain.review.R.drawable.divider_review_layout_child, null))
        // The first row is skipped, which after a page-0 load is the intro header.
        divider.setSkipFirst(true)
        divider.setSideMargin(resources.getDimensionPixelSize(com.telvilia.mobile.domain.review.R.dimen.review_list_item_left_right_padding))
        binding?.reviewListView?.addItemDecoration(divider)

        binding?.let {
            ClickHookDispatcher.setOnClickListener(it.reviewTopButtonLayout.reviewTopButton, { view -> onScrollTopClick(view) })
            ClickHookDispatcher.setOnClickListener(it.reviewTopButtonLayout.reviewNextPage, { view -> onScrollBottomClick(view) })
            it.listRefreshLayout.setColorSchemeColors(ContextCompat.getColor(context, R.color.progress_bar_color))
            // Pull-to-refresh goes through onRefresh into loadPage(0).
            it.listRefreshLayout.setOnRefreshListener { onRefresh() }
        }
    }

    private fun initListView() {
        // If the binding is absent, this returns before initAdapter, leaving the adapter null.
        val listView = binding?.reviewListView ?: return

        initAdapter()
        listView.adapter = adapter
        listView.resetPageInfo()
        listView.setImpressLogName(getString(com.telvilia.mobile.common.R.string.review_list_impression))
        listView.layoutManager = LinearLayoutManager(activity)
        // Reaching the end requests nextPage through loadPage. Each scroll passes deltaY to
        // viewModel.m and recomputes the next-page button, and reaching the top hides the top
        // button.
        listView.setCallback(object : ReviewListView.Callback {
            override fun onGetNextPage(nextPage: Int) {
                loadPage(nextPage)
            }

            override fun onScroll(scrollY: Int, deltaY: Int) {
                viewModel.m(deltaY)
                updateBottomButton()
            }

            override fun onScrollGetTop() {
                setTopButtonVisible(false)
            }

            override fun onScrollGetBottom() {}
        })
        // LISTVIEW가 생성 된뒤에 유틸을 실행하기위해
        listView.getViewTreeObserver().addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val reviewListView = binding?.reviewListView ?: return
                if (reviewListView.getChildCount() <= 0) {
                    return
                }
                CompatUtils.removeGlobalOnLayoutListener(binding?.reviewListView, this)
                ListViewSupportUtil.scanImageViews(logger.getTtiLogger(), binding?.reviewListView)
                logger.logSummitAddImageLoadTTILogger()
            }
        })
    }

    private fun resetList() {
        binding?.reviewListView?.resetPageInfo()
        setRefreshing(true)
    }

    private fun scrollToPosition(position: Int) {
        binding?.reviewListView?.scrollToPosition(position)
    }

    private fun setRefreshing(isRefreshing: Boolean) {
        val refreshLayout = binding?.listRefreshLayout
        // A disabled refresh layout is left untouched, so its spinner state never changes.
        if (refreshLayout != null && refreshLayout.isEnabled()) {
            binding?.listRefreshLayout?.setRefreshing(isRefreshing)
        }
    }

    private fun showToast(msg: String?) {
        // Null messages are skipped; handleToastOrEmpty already supplies a fallback for empty
        // ones.
        if (msg != null) {
            toastManager.showMessage(msg)
        }
    }

    private fun updateBottomButton() {
        val reviewListView = binding?.reviewListView
        // Hides the button when the last adapter index equals the last visible position; with 21
        // items and position 20 visible, the button becomes invisible.
        val hideButton = reviewListView != null && ((if (adapter != null) adapter!!.getItemCount() else 0) - 1 == reviewListView.lastVisibleItemPosition)
        val showButton = !hideButton
        binding?.reviewTopButtonLayout?.reviewNextPage?.let {
            // A disabled button is never shown but can still be hidden. INVISIBLE keeps its layout
            // space, unlike the top button's GONE.
            if (showButton && it.isEnabled()) {
                it.setVisible()
            } else if (!showButton) {
                it.setInvisible()
            }
        }
    }

    private fun setTopButtonVisible(show: Boolean) {
        binding?.reviewTopButtonLayout?.reviewTopButton?.let {
            // Showing requires the button to be enabled, while hiding always applies and uses
            // GONE.
            if (show && it.isEnabled()) {
                it.setVisible()
            } else if (!show) {
                it.setGone()
            }
        }
    }

    /**
     * Observers are tied to viewLifecycleOwner, so they detach at onDestroyView and are registered
     * again for each new view. Because the list stream uses a plain Observer, a recreated view
     * receives the latest list value again.
     */
    private fun observeViewModel() {
        viewModel.h().observe(viewLifecycleOwner, Observer { listChange -> onListChange(listChange) })
        viewModel.i().observe(viewLifecycleOwner, EventObserver<ShowToastOrEmptyView> { view -> handleToastOrEmpty(view) })
        viewModel.j().observe(viewLifecycleOwner, EventObserver<ChangeTopButtonVisibility> { visibility -> onTopButtonVisibility(visibility) })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates with the fragment's own layoutInflater and no container; initView needs the
        // binding already set.
        binding = FragmentReviewListBinding.inflate(layoutInflater)
        initView()
        return binding?.root
    }

    override fun onDestroyView() {
        // Cleared before super so later callbacks see a null binding.
        binding = null
        super.onDestroyView()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        logger.logOnActivityCreated()
        // Starts page 0, which also resets page info and shows the spinner.
        loadPage()
    }

    override fun onResume() {
        super.onResume()
        logger.logOnResume()
    }

    override fun onStop() {
        logger.logOnStop()
        super.onStop()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The TTI logger is initialised with the screen type before the logger is passed to
        // viewModel.o; the injected fields are already set by onCreate.
        logger.initTTILogger(TTI_SCREEN_TYPE)
        viewModel.o(logger)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
    }

    companion object {
        /**
         * Screen-type key given to the TTI logger in onCreate.
         */
        const val TTI_SCREEN_TYPE = "reviewer_ranking"

        @JvmStatic
        fun createFragment(): ReviewerRankFragment {
            return ReviewerRankFragment()
        }
    }
}

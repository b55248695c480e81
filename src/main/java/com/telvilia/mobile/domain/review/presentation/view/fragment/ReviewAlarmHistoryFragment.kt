/*
 * Shows a refreshable, paged list of review alarm history entries and opens the matching review or
 * product page when an entry is tapped. Lifecycle callbacks build the list view and register
 * observers, then request page 0 from ReviewAlarmHistoryViewModel. Results come back through
 * observers that fill the adapter, update single items, show an error dialog, toggle the top
 * button or trigger navigation. Page index 0 always resets both the list's page info and the
 * adapter contents, while higher pages append. Scroll distances and item taps go to the view
 * model, which decides on top-button visibility and routing.
 */
package com.telvilia.mobile.domain.review.presentation.view.fragment

import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.widget.EmptyView
import com.telvilia.mobile.commonui.widget.commonlist.CommonViewTypeStore
import com.telvilia.mobile.commonui.widget.dialog.CommonDialog
import com.telvilia.mobile.commonui.widget.dialog.CoupangProgressDialog
import com.telvilia.mobile.commonui.widget.toast.ToastManager
import com.telvilia.mobile.domain.review.common.model.ReviewActivityResult
import com.telvilia.mobile.domain.review.common.model.ReviewActivityType
import com.telvilia.mobile.domain.review.common.module.ReviewNavigator
import com.telvilia.mobile.domain.review.databinding.FragmentReviewListBinding
import com.telvilia.mobile.domain.review.dto.AlarmHistoryVO
import com.telvilia.mobile.domain.review.monitoring.logger.ReviewAlarmHistoryLogger
import com.telvilia.mobile.domain.review.presentation.view.widget.ReviewListDividerDecoration
import com.telvilia.mobile.domain.review.presentation.view.widget.ReviewListView
import com.telvilia.mobile.domain.review.presentation.view.widget.adapter.ReviewAlarmListAdapter
import com.telvilia.mobile.domain.review.presentation.view.widget.model.ReviewListDataSet
import com.telvilia.mobile.domain.review.presentation.view.widget.viewholder.ReviewAlarmHistoryViewHolder
import com.telvilia.mobile.domain.review.presentation.view.widget.viewholder.ReviewListItemViewHolderFactoryImpl
import com.telvilia.mobile.domain.review.presentation.viewmodels.ReviewAlarmHistoryViewModel
import com.telvilia.mobile.domain.review.presentation.viewstate.ChangeTopButtonVisibility
import com.telvilia.mobile.domain.review.presentation.viewstate.OnAlarmHistoryLoad
import com.telvilia.mobile.domain.review.presentation.viewstate.ReviewRouterEvent
import com.telvilia.mobile.domain.review.presentation.viewstate.ShowErrorView
import com.telvilia.mobile.domain.sdp.interfaces.deeplink.SdpRemoteIntentBuilder
import com.telvilia.mobile.foundation.arch.EventObserver
import com.telvilia.mobile.foundation.util.view.CompatUtils
import com.telvilia.mobile.tti.ListViewSupportUtil
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import javax.inject.Provider

@AndroidEntryPoint
class ReviewAlarmHistoryFragment : Hilt_ReviewAlarmHistoryFragment() {
    @Inject
    lateinit var referrerStore: ReferrerStore

    @Inject
    lateinit var navigator: ReviewNavigator

    @Inject
    lateinit var logger: ReviewAlarmHistoryLogger

    @Inject
    lateinit var viewTypeManager: CommonViewTypeStore

    @Inject
    lateinit var toastManager: ToastManager

    @Inject
    lateinit var sdpRemoteIntentBuilder: Provider<SdpRemoteIntentBuilder>

    /**
     * Scoped to this fragment; onCreate hands it the logger before any load is requested.
     */
    private val viewModel: ReviewAlarmHistoryViewModel by viewModels()
    /**
     * Assigned in onCreateView, so any method that reads it earlier throws because it is lateinit.
     */
    private lateinit var binding: FragmentReviewListBinding
    /**
     * Assigned in createAdapter, which setupRecyclerView calls, so updateListVisibility and
     * onAlarmHistoryLoaded depend on that setup having run.
     */
    private lateinit var reviewAdapter: ReviewAlarmListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The TTI logger is initialised before it is given to the view model, so the view model
        // gets a logger that is ready to use.
        logger.initTTILogger(TTI_SCREEN_TYPE)
        viewModel.setLogger(logger)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentReviewListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Also called from onResume, so on first display the view model is told twice: once here
        // and once on resume.
        viewModel.onViewVisible()

        // Returns before any setup when there is no context, which means no list, listeners or
        // observers are registered for this view.
        val context = context ?: return

        setupRecyclerView()

        ClickHookDispatcher.setOnClickListener(binding.reviewTopButtonLayout.topButton) {
            setTopButtonVisible(false)
            scrollToPosition(0)
        }
        binding.floatingContainer.visibility = View.GONE

        binding.emptyListText.setText(getString(com.telvilia.mobile.domain.review.R.string.no_alarm_history))
        binding.listRefreshLayout.setColorSchemeColors(ResourcesCompat.getColor(context.resources, com.telvilia.mobile.commonui.R.color.progress_bar_color, null))
        binding.listRefreshLayout.setOnRefreshListener {
            loadPage()
        }
        setTopButtonVisible(false)

        observeViewModel()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // loadPage(0) turns the spinner on through resetList and then off again, so refreshing is
        // switched back on right after it; onAlarmHistoryLoaded or showLoadError turns it off
        // later.
        loadPage()
        logger.logViewCreated()
        setRefreshing(true)
    }

    override fun onResume() {
        super.onResume()
        logger.logOnResume()
        viewModel.onViewVisible()
    }

    override fun onStop() {
        logger.logOnStop()
        super.onStop()
    }

    /**
     * Ignores every result except RESULT_OK; a missing or non-matching extra falls back to
     * REVIEW_DEFAULT, which never triggers a reload.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode != Activity.RESULT_OK) {
            return
        }

        val resultType = data?.getSerializableExtra("resultType") as? ReviewActivityResult
            ?: ReviewActivityResult.REVIEW_DEFAULT

        // Reloads from page 0 only for request code 3 combined with a REVIEW_DELETED result.
        if (requestCode == 3 &&
            resultType === ReviewActivityResult.REVIEW_DELETED
        ) {
            // 삭제시
            loadPage()
        }
    }

    fun scrollToPosition(position: Int) {
        binding.reviewListView.scrollToPosition(position)
    }

    fun resetList() {
        // Clears the list view's paging state so the next page counting starts again from the
        // beginning.
        binding.reviewListView.resetPageInfo()
        setRefreshing(true)
    }

    /**
     * Has no effect while the refresh layout is disabled, so a disabled layout never shows the
     * spinner.
     */
    fun setRefreshing(refresh: Boolean) {
        if (binding.listRefreshLayout.isEnabled) {
            binding.listRefreshLayout.isRefreshing = refresh
        }
    }

    fun setProgressVisible(visible: Boolean) {
        // Does nothing when there is no Activity context or the activity is finishing, so the
        // dialog is never shown on a dying window.
        val activity = context as? Activity ?: return
        if (activity.isFinishing) {
            return
        }

        if (visible) {
            TouchHookDispatcher.showDialog(progressDialog)
        } else {
            progressDialog.dismiss()
        }
    }

    fun setTopButtonVisible(visible: Boolean) {
        val topButton = binding.reviewTopButtonLayout.topButton
        // Showing requires the button to be enabled, while hiding is unconditional. A disabled
        // button therefore stays in its current state when asked to show.
        if (visible && topButton.isEnabled) {
            topButton.visibility = View.VISIBLE
        } else if (!visible) {
            topButton.visibility = View.GONE
        }
    }

    /**
     * Passing true shows either the list or the empty text, depending on the adapter count.
     * Passing false hides both, as when the separate empty view takes over; the top button is
     * hidden whenever the list is not shown.
     */
    fun updateListVisibility(visible: Boolean) {
        val isListNotEmpty = reviewAdapter.itemCount > 0
        if (visible) {
            if (isListNotEmpty) {
                binding.reviewListView.visibility = View.VISIBLE
                binding.emptyListText.visibility = View.GONE
            } else {
                binding.reviewListView.visibility = View.GONE
                binding.emptyListText.visibility = View.VISIBLE
                setTopButtonVisible(false)
            }
        } else {
            binding.reviewListView.visibility = View.GONE
            binding.emptyListText.visibility = View.GONE
            setTopButtonVisible(false)
        }
    }

    /**
     * Created on first use and cannot be dismissed by touch or back, so only
     * setProgressVisible(false) closes it.
     */
    private val progressDialog: CoupangProgressDialog by lazy {
        val progressDialog = CoupangProgressDialog(context)
        progressDialog.setMessage(progressDialog.context.getString(R.string.str_loading))
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER)
        progressDialog.setCanceledOnTouchOutside(false)
        progressDialog.setCancelable(false)
        progressDialog
    }

    /**
     * Created on the first showEmptyState call. It is added to the activity's review_parent_layout
     * only when the context is an Activity and that view exists.
     */
    private val emptyView: EmptyView by lazy {
        val emptyView = EmptyView(context)
        val activity = emptyView.context as? Activity
        val parent = activity?.findViewById<ViewGroup>(com.telvilia.mobile.domain.review.R.id.review_parent_layout)
        parent?.addView(emptyView)
        emptyView
    }

    private fun setupRecyclerView() {
        val reviewListView = binding.reviewListView

        createAdapter()
        // apply returns the list view itself, so the following run block keeps configuring the
        // same view.
        reviewListView.apply {
            adapter = reviewAdapter
            resetPageInfo()
            setImpressLogName(getString(com.telvilia.mobile.common.R.string.review_list_impression))
            layoutManager = LinearLayoutManager(activity)
            setCallback(object : ReviewListView.Callback {
                // The list view asks for later pages here, and they go through loadPage with a
                // non-zero index, so nothing is reset.
                override fun onGetNextPage(page: Int) {
                    loadPage(page)
                }

                override fun onScroll(dx: Int, dy: Int) {
                    viewModel.onScroll(dy)
                }

                override fun onScrollGetTop() {
                    setTopButtonVisible(false)
                }

                override fun onScrollGetBottom() {}
            })
        }.run {
            val padding = resources.getDimensionPixelSize(com.telvilia.mobile.domain.review.R.dimen.review_base_padding)
            addItemDecoration(
                ReviewListDividerDecoration(
                    ResourcesCompat.getDrawable(
                        context.resources,
                        com.telvilia.mobile.domain.review.R.drawable.spacer_review_layout_content,
                        null
                    )
                )
            )
            setBackgroundResource(R.color.light_gray_eeeeee)
            setPadding(padding, padding, padding, padding)

            // Global layout runs again and again, so the listener removes itself on the first pass
            // that has children. It then scans their images for TTI timing and reports image load
            // once.
            viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    if (reviewListView.childCount > 0) {
                        CompatUtils.removeLayoutListener(reviewListView, this)
                        ListViewSupportUtil.scanImageViews(logger.ttiLogger, reviewListView)
                        logger.logSummitAddImageLoadTTILogger()
                    }
                }
            })
        }
    }

    private fun createAdapter() {
        reviewAdapter = ReviewAlarmListAdapter(
            ReviewListDataSet(),
            ReviewListItemViewHolderFactoryImpl(referrerStore),
            viewTypeManager
        ).apply {
            setActivityType(ReviewActivityType.DEFAULT)
            // Alarm taps go to the view model, which answers through routerEvent. Product-link
            // taps open the product page directly.
            setAlarmItemClickListener(object :
                ReviewAlarmHistoryViewHolder.OnAlarmItemClickListener {
                override fun onAlarmItemClick(vo: AlarmHistoryVO) {
                    viewModel.onAlarmItemClick(vo)
                }

                override fun onProductLinkClick(productId: Long) {
                    // A fresh builder is taken from the Provider on each click; the product id is
                    // passed as text, e.g. 1234L becomes "1234".
                    sdpRemoteIntentBuilder.get()
                        .from(productId.toString())
                        .setSourceType("review")
                        .start(activity)
                }
            })
        }
    }

    /**
     * Page 0 resets list and spinner state before the request. Every call hides the spinner and
     * progress dialog, and the visible list stays until results arrive.
     */
    private fun loadPage(pageIndex: Int = 0) {
        if (pageIndex == 0) {
            resetList()
        }
        setRefreshing(false)
        setProgressVisible(false)
        viewModel.loadAlarmHistory(pageIndex)
    }

    private fun moveToReviewDetail(alarmHistoryVo: AlarmHistoryVO) {
        val reviewType = alarmHistoryVo.reviewType
        // A null reviewType opens the generic detail screen with product, review and seller review
        // ids. "product" and "seller" open their notification screens, and any other value does
        // nothing.
        if (reviewType == null) {
            navigator.toReviewDetailActivity(
                alarmHistoryVo.productId.toString(),
                alarmHistoryVo.reviewId.toString(),
                alarmHistoryVo.sellerReviewId.toString(),
                null
            )
        } else when (reviewType) {
            "product" ->
                navigator.toProductReviewNotificationDetailActivity(
                    alarmHistoryVo.productId.toString(),
                    alarmHistoryVo.reviewId.toString()
                )
            "seller" ->
                navigator.toSellerReviewNotificationDetailActivity(
                    alarmHistoryVo.reviewId.toString(),
                    alarmHistoryVo.actionType
                )
        }
    }

    fun updateItem(key: String, data: Any) {
        reviewAdapter.replaceItemByKey(key, data)
    }

    /**
     * The empty view and the list area are mutually exclusive: showing one always hides the other
     * through updateListVisibility.
     */
    fun showEmptyState(visible: Boolean, loadStatus: EmptyView.LoadStatus?) {
        if (visible) {
            emptyView.visibility = View.VISIBLE
            emptyView.setEmptyView(loadStatus)
        } else {
            emptyView.visibility = View.GONE
        }
        updateListVisibility(!visible)
    }

    private fun observeViewModel() {
        // Full page loads and single-item updates use plain observers; errors, top-button changes
        // and routing are wrapped in EventObserver.
        viewModel.alarmHistoryLoad().observe(viewLifecycleOwner) { load ->
            onAlarmHistoryLoaded(load)
        }
        viewModel.alarmHistoryUpdate().observe(viewLifecycleOwner) { update ->
            updateItem(update.key, update.data)
        }
        viewModel.showErrorView().observe(viewLifecycleOwner, EventObserver<ShowErrorView> {
            showLoadError()
        })

        viewModel.changeTopButtonVisibility()
            .observe(viewLifecycleOwner, EventObserver { visibility ->
                onTopButtonVisibilityChanged(visibility)
            })

        viewModel.routerEvent()
            .observe(viewLifecycleOwner, EventObserver { event ->
                onRouterEvent(event)
            })
    }

    private fun onTopButtonVisibilityChanged(visibility: ChangeTopButtonVisibility) {
        setTopButtonVisible(visibility.visible)
    }

    /**
     * A later page that arrives while the adapter is empty is dropped, e.g. pageIndex 2 after a
     * refresh cleared the list. Page 0 clears the items before appending, and later pages only
     * append.
     */
    private fun onAlarmHistoryLoaded(load: OnAlarmHistoryLoad) {
        setRefreshing(false)
        if (load.pageIndex > 0 && reviewAdapter.itemCount == 0) {
            return
        }
        binding.reviewListView.applyPageInfo(load.pageInfo)
        if (load.pageIndex == 0) {
            reviewAdapter.clearItems()
        }
        reviewAdapter.appendItems(load.itemList)
        // Hiding the empty state also decides between list and empty text: an empty page 0 shows
        // the no-history message.
        showEmptyState(false, null)
    }

    private fun onRouterEvent(event: ReviewRouterEvent) {
        when (event) {
            is ReviewRouterEvent.MoveToReviewDetailWithAlarm ->
                moveToReviewDetail(event.alarmHistoryVO)
        }
    }

    /**
     * Stops the spinner, then shows a one-button network error alert and a load-failure toast at
     * the same time.
     */
    private fun showLoadError() {
        setRefreshing(false)
        TouchHookDispatcher.showDialog(
            CommonDialog.createAlert(
                context,
                null,
                getString(R.string.msg_network_status_error),
                getString(R.string.str_identify),
                null,
                null,
                null
            )
        )

        toastManager.showMessage(getString(R.string.temporary_load_fail))
    }

    companion object {

        /**
         * Passed to the TTI logger in onCreate to name this screen.
         */
        const val TTI_SCREEN_TYPE = "review_alarm"

        @JvmStatic
        fun newInstance(): ReviewAlarmHistoryFragment {
            return ReviewAlarmHistoryFragment()
        }
    }
}

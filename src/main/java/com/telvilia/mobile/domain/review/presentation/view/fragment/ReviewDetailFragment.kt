/*
 * Shows a single review screen as a paged review list with inline ads, and sends user actions on
 * that list to the shared ReviewDetailViewModel. Actions flow from the adapter's click listeners,
 * title-bar events and activity results into the view model. Its LiveData streams come back here
 * to fill the adapter, switch the theme, route to other activities, show toasts or the empty view,
 * and set the host activity's result. The view binding exists only between onCreateView and
 * onDestroyView, so every view access goes through a nullable binding. The adapter and rank dialog
 * are built in initView, before any observer can run.
 */
package com.telvilia.mobile.domain.review.presentation.view.fragment

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.module.di.ScopedModuleExporter
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore
import com.telvilia.mobile.common.network.dto.HostUrlsProvider
import com.telvilia.mobile.commonui.architecture.fragment.FragmentUtil
import com.telvilia.mobile.commonui.architecture.fragment.event.MultiFragmentEvent
import com.telvilia.mobile.commonui.gnb.NewGnbUtils
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarFragment
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle
import com.telvilia.mobile.commonui.widget.EmptyView
import com.telvilia.mobile.commonui.widget.commonlist.CommonViewTypeStore
import com.telvilia.mobile.commonui.widget.commonlist.handler.BoundController
import com.telvilia.mobile.commonui.widget.commonlist.handler.DefaultExposureController
import com.telvilia.mobile.commonui.widget.commonlist.handler.ExposureController
import com.telvilia.mobile.commonui.widget.commonlist.handler.InjectedImageLoadRequesterProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.InjectedImageLoadRequesterProxyImpl
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLoggerImpl
import com.telvilia.mobile.commonui.widget.toast.ToastManager
import com.telvilia.mobile.domain.advertising.common.abtest.AdvertisingABTest
import com.telvilia.mobile.domain.advertising.logger.AdUELogger
import com.telvilia.mobile.domain.advertising.logger.viewable.ViewableImpressionLogManager
import com.telvilia.mobile.domain.review.R
import com.telvilia.mobile.domain.review.common.model.ReviewActivityResult
import com.telvilia.mobile.domain.review.common.model.ReviewActivityType
import com.telvilia.mobile.domain.review.common.model.dto.AdditionalReviewInfoEntity
import com.telvilia.mobile.domain.review.common.model.dto.ReviewAttachmentInfoEntity
import com.telvilia.mobile.domain.review.common.model.dto.ReviewContentVO
import com.telvilia.mobile.domain.review.common.module.ReviewControlProvider
import com.telvilia.mobile.domain.review.common.module.ReviewNavigator
import com.telvilia.mobile.domain.review.databinding.FragmentReviewListBinding
import com.telvilia.mobile.domain.review.monitoring.logger.ReviewDetailLogger
import com.telvilia.mobile.domain.review.presentation.view.widget.ReviewListAdDecorator
import com.telvilia.mobile.domain.review.presentation.view.widget.ReviewListView
import com.telvilia.mobile.domain.review.presentation.view.widget.adapter.ReviewListAdapter
import com.telvilia.mobile.domain.review.presentation.view.widget.model.ReviewListDataSet
import com.telvilia.mobile.domain.review.presentation.view.widget.popup.MessageWithTitleAlertDialog
import com.telvilia.mobile.domain.review.presentation.view.widget.popup.ReviewerRankInfoDialog
import com.telvilia.mobile.domain.review.presentation.view.widget.viewholder.ReviewListItemViewHolder
import com.telvilia.mobile.domain.review.presentation.view.widget.viewholder.ReviewListItemViewHolderFactoryImpl
import com.telvilia.mobile.domain.review.presentation.view.widget.viewholder.ReviewListPageItemViewHolder
import com.telvilia.mobile.domain.review.presentation.viewmodels.ReviewDetailViewModel
import com.telvilia.mobile.domain.review.presentation.viewstate.ReviewRouterEvent
import com.telvilia.mobile.domain.review.presentation.viewstate.ShowToastOrEmptyView
import com.telvilia.mobile.domain.review.util.ReviewCommon
import com.telvilia.mobile.foundation.arch.observeEvent
import com.telvilia.mobile.foundation.util.BasicNameValuePair
import com.telvilia.mobile.foundation.util.NameValuePair
import com.telvilia.mobile.foundation.util.view.CompatUtils
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.rds.extension.util.parseThemeSafely
import com.telvilia.mobile.rds.units.SnackBar
import com.telvilia.mobile.tti.ListViewSupportUtil
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ReviewDetailFragment : Hilt_ReviewDetailFragment(), TitleBarFragment.Callback {

    /**
     * Shared by every callback in this fragment; it is the only place that loads data and decides
     * navigation, while this class renders and forwards.
     */
    private val viewModel by viewModels<ReviewDetailViewModel>()
    /**
     * Non-null only while the view exists; reset in onDestroyView, so every access uses a safe
     * call and becomes a no-op after the view is gone.
     */
    private var binding: FragmentReviewListBinding? = null
    /**
     * Product image view from the last product click; it is passed to the product-detail navigator
     * calls in routeEvent and is only replaced by the next product click.
     */
    private var selectedView: View? = null

    /**
     * Added to rootContainer in initView; updateEmptyView toggles it against the list.
     */
    private var emptyView: EmptyView? = null
    @Inject
    lateinit var logger: ReviewDetailLogger

    /**
     * Assigned in setUpAdapter, which runs from initView inside onCreateView, so the observers
     * attached later in onViewCreated can use it.
     */
    private lateinit var reviewAdapter: ReviewListAdapter

    /**
     * Built in initView; opened from rank icon clicks and dismissed by its own confirm button.
     */
    private lateinit var reviewerRankInfoDialog: ReviewerRankInfoDialog

    /**
     * Theme parsed from the last contentWithAd emission; null until then. It chooses between
     * snackbar and toast, decides whether ads are requested, and is forwarded to reviewer-page and
     * web-view navigation.
     */
    private var theme: Theme? = null

        @Inject
    lateinit var activityNavigator: ReviewNavigator

        @Inject
    lateinit var referrerStore: ReferrerStore

        @Inject
    lateinit var deviceUser: DeviceUser

        @Inject
    lateinit var toastManager: ToastManager

        @Inject
    lateinit var hostUrlsProvider: HostUrlsProvider

        @Inject
    lateinit var viewableImpressionLogManager: ViewableImpressionLogManager

        @Inject
    lateinit var viewTypeManager: CommonViewTypeStore

        @Inject
    lateinit var adUELogger: AdUELogger

        @Inject
    lateinit var advertisingABTest: AdvertisingABTest

        @Inject
    lateinit var reviewControlProvider: ReviewControlProvider

    /**
     * The logger must be handed to the view model before onClickPdpContent, so anything that call
     * logs goes through this fragment's logger.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logger.initTTILogger()
        viewModel.setLogger(logger)
        viewModel.onClickPdpContent()
    }

    /**
     * The binding is stored before initView runs, because initView and setUpList read every view
     * through it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentReviewListBinding.inflate(layoutInflater).apply { binding = this }
        initView()
        return binding?.root
    }

    /**
     * Parses the name with a safe parser and always passes the result to the adapter. Only the
     * RLUX theme also changes the window: light status-bar icons, the default status bar, and a
     * centered-title back-button title bar placed in title_container. The field is set before the
     * comparison because the contentWithAd observer reads it right after this call.
     */
    private fun applyTheme(themeName: String?) {
        val theme = parseThemeSafely(themeName)
        this.theme = theme
        reviewAdapter.setTheme(theme)
        if (theme == Theme.RLUX) {
            activity?.let {
                applyLightStatusBars(it)
                NewGnbUtils.setDefaultStatusBar(it)
                FragmentUtil.replaceFragment(it, R.id.title_container,
                    TitleBarFragment.create(TitleBarStyle.RLUX_BACK_BUTTON_WITH_CENTER_TITLE, it.getString(R.string.review_detail_title_new)))
            }
        }
    }

    /**
     * Does nothing once the view is destroyed, because the insets controller needs the root view
     * of the binding.
     */
    private fun applyLightStatusBars(activity: FragmentActivity){
        val _binding = binding ?: return
        activity.window?.let { window ->
            WindowCompat.getInsetsController(window, _binding.root).isAppearanceLightStatusBars = true
        }
    }

    /**
     * Showing needs the button to be enabled, while hiding always works. For example, visible=true
     * on a disabled button leaves its visibility untouched, and visible=false sets GONE whatever
     * its enabled state.
     */
    private fun setTopButtonVisible(visible: Boolean) {
        binding?.reviewTopButtonLayout?.reviewTopButton?.let { topButton ->
            when {
                visible && topButton.isEnabled -> topButton.visibility = View.VISIBLE
                !visible -> topButton.visibility = View.GONE
                else -> return@let
            }
        }
    }

    /**
     * Title-bar events: back logs and finishes the host activity, and modify opens the adventurer
     * guide page. Any other event is ignored.
     */
    override fun onReceiveEvent(event: MultiFragmentEvent, data: Any?) {
        when (event) {
            MultiFragmentEvent.BACK_PRESSED -> {
                logger.logOnBackKey()
                finishActivity()
            }
            MultiFragmentEvent.MODIFY -> launchAdventurerWebView()
            else -> {}
        }
    }

    /**
     * Registers the list-handler implementations this fragment's scope supplies to list view
     * holders. Ad exposure is tied to adUELogger through the bound controller, and tracking goes
     * through the review logger's tracking action.
     */
    override fun registerScopedModules() {
        super.registerScopedModules()
        ScopedModuleExporter.Builder()
            .forFragment(this)
            .bind(BoundController::class.java) {
                object : BoundController {
                    /**
                     * Called per bound list item, so every bound view and its entity are
                     * registered with the ad logger.
                     */
                    override fun boundHandle(srcView: View, position: Int, entity: CommonListEntity?) {
                        adUELogger.registerView(srcView, entity)
                    }
                }
            }
            .bind(ExposureController::class.java) { DefaultExposureController() }
            .bind(TrackingLogger::class.java) { TrackingLoggerImpl(logger.trackingAction) }
            .bind(InjectedImageLoadRequesterProxy::class.java) { InjectedImageLoadRequesterProxyImpl.createDefault() }
    }

    /**
     * The result type is read for every request code and posted to the view model before the
     * request-specific handling below. A missing extra or one of another type becomes null through
     * the safe cast.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val result = data?.getSerializableExtra("resultType") as? ReviewActivityResult
        viewModel.postActivityResult(result)
        when (requestCode) {
            // returning from the review edit screen
            2 -> {
                // A deleted review closes the whole screen, a modified one reloads from the first
                // page, and any other result changes nothing here.
                if (ReviewActivityResult.REVIEW_DELETED == result) {
                    finishActivity()
                } else if (ReviewActivityResult.REVIEW_MODIFIED == result) {
                    reloadReviews()
                }
            }
            // returning from the login screen
            7 -> {
                // The login screen returns the pending action's parameters in a nested bundle; if
                // that bundle is absent, everything passed on is null or false, and
                // handleLoginResult then returns at once.
                val extraValues = data?.getBundleExtra("login_params")
                handleLoginResult(
                    extraValues?.getString("back_type"),
                    extraValues?.getString("reviewId"),
                    extraValues?.getString("sellerReviewId"),
                    extraValues?.getBoolean("useful", false) ?: false
                )
            }
        }
    }

    /**
     * Resumes the action that needed a login. A null back type returns immediately, and unknown
     * values match no branch and do nothing. HELPFUL replays the vote with the returned ids and
     * then reloads so the counts refresh.
     */
    private fun handleLoginResult(backType: String?, reviewId: String?, sellerReviewId: String?, isUseful: Boolean) {
        when (backType ?: return) {
            "HELPFUL" -> {
                viewModel.onClickHelpful(reviewId, sellerReviewId, isUseful)
                reloadReviews()
            }
            "reviewableProduct" -> activityNavigator.toMyReviewerActivity(0)
            "reportPage" -> {
                // The report page receives only the review id as a request parameter;
                // sellerReviewId is not used on this path.
                val param: MutableList<NameValuePair> = ArrayList()
                param.add(BasicNameValuePair("reviewId", reviewId))
                logger.logOnClickReport()
                activityNavigator.toReviewWebViewActivity(ReviewCommon.getString4(R.string.report_review), "/m/report/reviews", param, null)
            }
        }
    }

    /**
     * Maps each router event from the view model onto one navigator call. Product-detail routes
     * that need a shared-element view use selectedView, and reviewer-page and web-view routes
     * carry the current theme. An isMyReview value of null is sent as false.
     */
    private fun routeEvent(event: ReviewRouterEvent) {
        when (event) {
            is ReviewRouterEvent.MoveToProductDetailActivityByProductId -> activityNavigator.toProductDetailActivity(event.productId)
            is ReviewRouterEvent.MoveToProductDetailActivityBySelectedReviewItem -> activityNavigator.toProductDetailActivity(event.divisionType, event.selectedReviewItem, selectedView)
            is ReviewRouterEvent.MoveToProductDetailActivityByDivisionType -> activityNavigator.toProductDetailActivity(event.divisionType, event.productId.toString(), event.vendorItemPackageId, selectedView)
            is ReviewRouterEvent.MoveToCoupangDetailActivityWithSrl -> activityNavigator.toProductDetailActivity(event.coupangSrl)
            is ReviewRouterEvent.MoveToLoginActivity -> activityNavigator.toLoginActivity()
            is ReviewRouterEvent.MoveToHelpfulLoginActivity -> activityNavigator.toHelpfulLoginActivity(event.reviewerId, event.isUseful)
            is ReviewRouterEvent.MoveToReviewModifyActivity -> activityNavigator.toReviewModifyActivity(event.productId, event.reviewId, event.isFromMyCoupang, event.vendorItemId)
            is ReviewRouterEvent.MoveToMyReviewerActivity -> activityNavigator.toMyReviewerActivity()
            is ReviewRouterEvent.MoveToReviewerPageActivity -> activityNavigator.toReviewerPageActivity(event.reviewerId, event.reviewerName, theme)
            is ReviewRouterEvent.MoveToReviewerPageActivityV2 -> activityNavigator.toReviewerPageActivityV2(event.reviewerName, event.rankingId, event.rankingScore, theme,
                event.reviewId, event.vendorItemId, event.isMyReview ?: false)
            is ReviewRouterEvent.MoveToLoginActivityWithBackType -> activityNavigator.toLoginActivity(event.backType)
            is ReviewRouterEvent.MoveToLoginActivityWithReviewId -> activityNavigator.toLoginActivity(event.backType, event.reviewerId)
            is ReviewRouterEvent.MoveToReviewWebViewActivity -> activityNavigator.toReviewWebViewActivity(event.title, event.url, event.params, theme)
        }
    }

    /**
     * The empty view wins over the toast: when both flags are set, only the empty view appears.
     * Either way the pull-to-refresh spinner is stopped first.
     */
    private fun showToastOrEmpty(event: ShowToastOrEmptyView) {
        hideRefreshing()
        if (event.showEmptyView) {
            updateEmptyView(true, EmptyView.LoadStatus.FAIL)
        } else if (event.showToast) {
            // RLUX shows a top snackbar inside snackBarContainer instead of a toast, and does
            // nothing if the binding is gone. A null or empty message falls back to the
            // temporary-load-failure string on both paths.
            if (theme == Theme.RLUX) {
                val text = event.toastMessage?.takeIf { it.isNotEmpty() } ?:
                ReviewCommon.getString4(com.telvilia.mobile.commonui.R.string.temporary_load_fail)

                binding?.snackBarContainer?.let { container ->
                    SnackBar.obtain(container,
                        location = SnackBar.Location.TOP)
                        .withText(text)
                        .withTheme(Theme.RLUX)
                        .show()
                }

            } else {
                showToast(event.toastMessage?.takeIf { it.isNotEmpty() } ?:
                ReviewCommon.getString4(com.telvilia.mobile.commonui.R.string.temporary_load_fail))
            }
        }
    }

    /**
     * Clears the spinner only when pull-to-refresh is enabled on the layout.
     */
    private fun hideRefreshing() {
        if (binding?.listRefreshLayout?.isEnabled == true) binding?.listRefreshLayout?.isRefreshing = false
    }

    /**
     * Builds the adapter and then wires the list to it. setUpAdapter must run first, because
     * reviewAdapter is lateinit and is attached two lines later. Returns without building anything
     * when the binding is absent.
     */
    private fun setUpList() {
        val listView = binding?.reviewListView ?: return
        setUpAdapter()

        listView.addItemDecoration(ReviewListAdDecorator(listView.context))
        listView.adapter = reviewAdapter
        listView.resetPageInfo()
        listView.setImpressLogName(getString(com.telvilia.mobile.common.R.string.review_list_impression))
        listView.layoutManager = LinearLayoutManager(activity)
        listView.setCallback(object : ReviewListView.Callback {
            override fun onGetNextPage(callCount: Int) {}

            // Vertical scroll distance goes to the view model, which emits topButtonVisibility
            // events back to setTopButtonVisible.
            override fun onScroll(dx: Int, dy: Int) {
                viewModel.onScroll(dy)
            }

            // Reaching either end of the list hides the top button.
            override fun onScrollGetBottom() {
                setTopButtonVisible(false)
            }

            override fun onScrollGetTop() {
                setTopButtonVisible(false)
            }
        })

        binding?.floatingContainer?.visibility = View.GONE

        // Waits for the first layout pass in which the list actually has children. It then removes
        // itself, scans the visible image views once for the TTI logger, and logs the image-load
        // mark. Earlier passes with zero children keep the listener attached.
        listView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if ((binding?.reviewListView?.childCount ?: 0) > 0) {
                    CompatUtils.removeLayoutListener(binding?.reviewListView, this)
                    ListViewSupportUtil.scanImageViews(logger.ttiLogger, binding?.reviewListView)
                    logger.logSummitAddImageLoadTTILogger()
                }
            }
        })
    }

    private fun setUpAdapter() {
        // The adapter starts from an empty data set and runs in DETAIL mode. Two listener sets are
        // attached because two view-holder types report clicks through different interfaces.
        reviewAdapter = ReviewListAdapter(ReviewListDataSet(), ReviewListItemViewHolderFactoryImpl(referrerStore), viewTypeManager).apply {
            setActivityType(ReviewActivityType.DETAIL)
            setClickListener(object : ReviewListItemViewHolder.OnReviewListItemClickListener {
                override fun onHelpfulButtonClick(reviewId: String?, referrerId: String?, referrerReviewId: String?) {
                    // The boolean decides the vote: true for helpful, false for unhelpful. The
                    // referrer ids are passed on, not reviewId.
                    viewModel.onClickHelpfulWithLogin(referrerId, referrerReviewId, true)
                }

                override fun onUnhelpfulButtonClick(reviewId: String?, referrerId: String?, referrerReviewId: String?) {
                    viewModel.onClickHelpfulWithLogin(referrerId, referrerReviewId, false)
                }

                override fun onAttachedImageClick(index: Int, attachments: List<ReviewAttachmentInfoEntity?>?, reviewId: String, productId: String,
                                                  imageCount: Long, vendorItemPackageId: String?) {
                    // Out-of-range indexes and null or empty attachment lists are ignored, so the
                    // viewer only opens on a valid starting index. For example, index 3 with 3
                    // attachments does nothing.
                    if (!attachments.isNullOrEmpty() && index < attachments.size) {
                        activityNavigator.toCaptionImageDetailActivity(index, attachments)
                        logger.logOnClickAttachedImage()
                    }
                }

                override fun onAttachedVideoClick(imageUrl: String?, isUgcVideo: Boolean, playTime: Int, productId: String?,
                                                  vendorItemId: String?, imageCount: Long, vendorItemPackageId: String?) {
                    activityNavigator.toReviewMediaSimplePlayerActivity(imageUrl, isUgcVideo, productId)
                }

                override fun onReportReviewClick(reviewId: String?, reviewCid: String?) {
                    viewModel.onClickReport(reviewId, reviewCid)
                }

                override fun onModifyReviewClick(productId: String?, reviewId: String?, vendorItemId: String?,
                                                 offerId: String?, draftId: String?, imageUrl: String?, isFromMyCoupang: Boolean) {
                    // Modify clicks are handed to the view model as a review-detail click with
                    // product, vendor item and review ids; the other parameters are not used.
                    viewModel.onClickReviewDetail(productId, vendorItemId, reviewId)
                }

                override fun onProductClick(contentVO: ReviewContentVO?, productImageView: View) {
                    // Stored before the view model call, because the routing event that call may
                    // emit reads selectedView.
                    selectedView = productImageView
                    viewModel.onClickProduct(contentVO)
                }

                override fun onReviewerClick(view: View?, reviewerId: String?, reviewerName: String?) {
                    // In this listener set, reviewer, rank-icon and challenger-help clicks take
                    // effect only when reviewControlProvider allows the next page; the page-item
                    // listener below applies no such check.
                    if(reviewControlProvider.enableNextPage()) viewModel.onClickReviewer(reviewerId, reviewerName)
                }

                override fun onReviewerClickV2(view: View?, reviewerName: String?, isMyReview: Boolean, reviewId: Long?, vendorItemId: Long?) {
                    if(reviewControlProvider.enableNextPage()) viewModel.onClickReviewerV2(reviewerName,isMyReview,reviewId, vendorItemId)
                }

                override fun onRankIconClick() {
                    if(reviewControlProvider.enableNextPage()) {
                        reviewerRankInfoDialog.show()
                        logger.logOnClickRankIcon()
                    }
                }

                override fun onAdditionalInfoIconClick(additionalInfo: List<AdditionalReviewInfoEntity?>?) {

                }

                override fun onChallengerHelpClick() {
                    if(reviewControlProvider.enableNextPage()) launchAdventurerWebView()
                }
            })

            // Listener for page-style items. Its actions match the set above, but its reviewer,
            // rank and challenger handlers run without the next-page check, and its rank click
            // does not log.
            setReviewListListener(object : ReviewListPageItemViewHolder.OnReviewListItemClickListener {
                override fun onHelpfulButtonClick(reviewId: String?, referrerId: String?, referrerReviewId: String?) {
                    viewModel.onClickHelpfulWithLogin(referrerId, referrerReviewId, true)
                }

                override fun onUnhelpfulButtonClick(reviewId: String?, referrerId: String?, referrerReviewId: String?) {
                    viewModel.onClickHelpfulWithLogin(referrerId, referrerReviewId, false)
                }

                override fun onAttachedImageClick(index: Int, reviewAttachmentInfoList: List<ReviewAttachmentInfoEntity?>) {
                    // Same index guard as above, applied to a non-null list.
                    if (reviewAttachmentInfoList.isNotEmpty() && index < reviewAttachmentInfoList.size) {
                        activityNavigator.toCaptionImageDetailActivity(index, reviewAttachmentInfoList)
                        logger.logOnClickAttachedImage()
                    }
                }

                override fun onAttachedVideoClick(imageUrl: String?, isUgcVideo: Boolean, productId: String?) {
                    activityNavigator.toReviewMediaSimplePlayerActivity(imageUrl, isUgcVideo, productId)
                }

                override fun onReportReviewClick(reviewId: String?, reviewCid: String?) {
                    viewModel.onClickReport(reviewId, reviewCid)
                }

                override fun onModifyReviewClick(productId: String?, reviewId: String?, vendorItemId: String?, offerId: String?) {
                    viewModel.onClickReviewDetail(productId, vendorItemId, reviewId)
                }

                override fun onProductClick(contentVO: ReviewContentVO?, productImageView: View) {
                    selectedView = productImageView
                    viewModel.onClickProduct(contentVO)
                }

                override fun onReviewerClick(view: View?, reviewerId: String?, reviewerName: String?) {
                    viewModel.onClickReviewer(reviewerId, reviewerName)
                }

                override fun onReviewerClickV2(view: View?, reviewerName: String?, isMyReview: Boolean, reviewId: Long?, vendorItemId: Long?) {
                    viewModel.onClickReviewerV2(reviewerName,isMyReview,reviewId, vendorItemId)
                }

                override fun onRankIconClick() {
                    reviewerRankInfoDialog.show()
                }

                override fun onChallengerHelpClick() {
                    launchAdventurerWebView()
                }
            })
        }
    }

    /**
     * Exactly one impression mechanism runs, chosen by the AB flag. The UE logger is bound to this
     * fragment's lifecycle; otherwise the viewable-impression manager watches the list view.
     */
    private fun startImpressionTracking() {
        if (advertisingABTest.isUETimerLogEnable) {
            lifecycle.addObserver(adUELogger)
        } else {
            viewableImpressionLogManager.initLifecycleOwner(this)
            viewableImpressionLogManager.startWatching(binding?.reviewListView)
        }
    }

    /**
     * Full reload from the first page: paging state is reset, the spinner is cleared, and the view
     * model is asked to load. Used by pull-to-refresh, empty-view retry, a modified-review result
     * and a HELPFUL login result.
     */
    private fun reloadReviews() {
        binding?.reviewListView?.resetPageInfo()
        hideRefreshing()
        viewModel.loadInterceptors()
    }

    companion object {
        /**
         * Key under which callers put the review detail data in the intent; this class does not
         * read it.
         */
        const val REVIEW_DETAIL_INTENT_KEY = "REVIEW_DETAIL_INTENT"

        @JvmStatic
        fun createInstance(bundle: Bundle?): ReviewDetailFragment {
            val fragment = ReviewDetailFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Opens the adventurer guide web page; used by the MODIFY title-bar event and by
     * challenger-help clicks.
     */
    private fun launchAdventurerWebView() {
        activityNavigator.toReviewWebViewActivity(ReviewCommon.getString4(com.telvilia.mobile.commonui.R.string.check_adventurer),
            "/m/adventurer/howToAdventurer", 11)
    }

    override fun onResume() {
        super.onResume()
        logger.logOnResume()
        // Also called once from onViewCreated, so the view model is told on first display and
        // again on each later resume.
        viewModel.onViewResumed()
    }

    override fun onStop() {
        // The view model is notified before the superclass stops the fragment.
        viewModel.onStop()
        super.onStop()
    }

    /**
     * Opens the mobile web host in an external app; when no app can handle the intent, a toast is
     * shown instead of crashing.
     */
    private fun openBrowser() {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(hostUrlsProvider.hostUrls.mobileWebUrl))
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            showToast(getString(R.string.unable_to_launch_browser_message))
        }
    }

    private fun finishActivity() {
        activity?.finish()
    }

    /**
     * Drops the binding so the destroyed view hierarchy is not kept alive; later callbacks that
     * touch views then do nothing.
     */
    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    /**
     * Observers are attached with the view lifecycle owner, so they stop with this view. Then the
     * first page is requested and impression tracking starts on the already-built list.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logger.logOnViewCreated()
        observeViewModel()
        reloadReviews()
        viewModel.onViewResumed()
        startImpressionTracking()
    }

    private fun observeViewModel() {

        // Both content streams go through updateReviewList, which clears the adapter when the page
        // number is 0.
        viewModel.contentList.observe(viewLifecycleOwner) {
            updateReviewList(it.currentPage, it.contentList)
        }
        viewModel.contentWithAd.observe(viewLifecycleOwner) {
            // The theme must be applied before the items and the ad are inserted, and the ad
            // request is only made for non-RLUX themes. The follow-up result arrives on the
            // advertisement stream and replaces the placeholder entity.
            applyTheme(it.theme)
            updateReviewList(it.pageInfo, it.contentList)
            reviewAdapter.insertAdEntity(it.advertisement)
            if (theme != Theme.RLUX) {
                it.advertisement?.adRequest?.let { adRequestVO -> viewModel.loadAdvertisement(adRequestVO) }
            }
        }
        viewModel.advertisement.observe(viewLifecycleOwner) {
            reviewAdapter.replaceAdEntity(it)
        }

        viewModel.topButtonVisibility.observeEvent(viewLifecycleOwner) {
            setTopButtonVisible(it.visible)
        }

        // Keeps the host activity's result in step with changes made on this screen.
        viewModel.activityResult.observe(viewLifecycleOwner) {
            setActivityResultAndExtras(it.result, it.reviewId, it.sellerReview)
        }

        viewModel.routerEvents.observeEvent(viewLifecycleOwner) {
            routeEvent(it)
        }

        viewModel.toast.observeEvent(viewLifecycleOwner) {
            showToastOrEmpty(it)
        }
    }

    /**
     * Does nothing without a context, so the list, empty view and dialog are created only when the
     * fragment is attached. setUpList runs first because later steps and every observer rely on
     * reviewAdapter.
     */
    private fun initView() {
        val context = context ?: return
        setUpList()
        emptyView = EmptyView(context).apply {
            // The empty view retries with a full reload, and its mobile-web action opens the
            // external browser.
            setOnEmptyViewListener { reloadReviews() }
            setOnEmptyViewMobileWebVisibleListener { openBrowser() }
        }
        binding?.rootContainer?.addView(emptyView)
        reviewerRankInfoDialog = ReviewerRankInfoDialog(activity).apply {
            setDialogListener(object : MessageWithTitleAlertDialog.OnDialogListener {
                override fun onDialogDismiss() {}
                // Confirm sends the user toward their own reviews through the view model, then
                // closes the dialog.
                override fun onConfirmButtonClick() {
                    viewModel.onClickMyReview()
                    reviewerRankInfoDialog.dismissDialog()
                }
            })
        }

        binding?.let { b ->
            ClickHookDispatcher.setOnClickListener(b.reviewTopButtonLayout.reviewTopButton) {
                setTopButtonVisible(false)
                scrollToPosition(0)
            }
            b.listRefreshLayout.setColorSchemeColors(ContextCompat.getColor(context, com.telvilia.mobile.commonui.R.color.progress_bar_color))
            b.listRefreshLayout.setOnRefreshListener { reloadReviews() }
        }

        // The top button starts hidden until a scroll event asks for it.
        setTopButtonVisible(false)
    }

    /**
     * Nothing is set when resultType is null. Otherwise the activity result is RESULT_OK, with the
     * same extra keys that onActivityResult reads on the caller side.
     */
    private fun setActivityResultAndExtras(resultType: ReviewActivityResult?, reviewId: String?, sellerReviewId: String?) {
        resultType?.let {
            val i = Intent()
            i.putExtra("resultType", it)
            i.putExtra("reviewId", reviewId)
            i.putExtra("sellerReviewId", sellerReviewId)
            activity?.setResult(Activity.RESULT_OK, i)
        }
    }

    /**
     * Three cases: when visible with items, the list shows; when visible with zero items, the
     * empty text shows instead; when not visible, both are hidden. The top button is hidden
     * whenever the list is hidden.
     */
    private fun updateListVisibility(visible: Boolean) {
        val hasContent = reviewAdapter.itemCount > 0
        when {
            visible && hasContent -> {
                binding?.reviewListView?.visibility = View.VISIBLE
                binding?.emptyListText?.visibility = View.GONE
            }
            visible -> {
                binding?.reviewListView?.visibility = View.GONE
                binding?.emptyListText?.visibility = View.VISIBLE
                setTopButtonVisible(false)
            }
            else -> {
                binding?.reviewListView?.visibility = View.GONE
                binding?.emptyListText?.visibility = View.GONE
                setTopButtonVisible(false)
            }
        }
    }

    /**
     * The empty view and the list are shown one at a time. Enabling sets the load status, shows
     * the empty view and hides the list. Disabling hides the empty view and shows the list or the
     * empty text, depending on the item count.
     */
    private fun updateEmptyView(enable: Boolean, loadStatus: EmptyView.LoadStatus?) {
        if (enable) {
            emptyView?.setEmptyView(loadStatus)
        }
        emptyView?.setVisible(enable)
        updateListVisibility(!enable)
    }

    /**
     * Page 0 with a non-null list replaces the contents, and any other page appends. For example,
     * page 0 with 10 items leaves 10 items, and page 1 with 10 more leaves 20. A null list on page
     * 0 keeps the existing items. The empty view is hidden after every update.
     */
    private fun updateReviewList(currentPage: Int, contentList: Collection<ReviewContentVO?>?) {
        hideRefreshing()
        if (currentPage == 0 && contentList != null) {
            reviewAdapter.clearItems()
        }

        reviewAdapter.appendItems(contentList)
        updateEmptyView(false, null)
    }

    /**
     * A null or empty text falls back to the temporary-load-failure string, so a toast is never
     * blank.
     */
    private fun showToast(text: String?) {
        val _text = when {
            text.isNullOrEmpty() -> ReviewCommon.getString4(com.telvilia.mobile.commonui.R.string.temporary_load_fail)
            else -> text
        }
        toastManager.showMessage(_text)
    }

    private fun scrollToPosition(position: Int) {
        binding?.reviewListView?.scrollToPosition(position)
    }
}

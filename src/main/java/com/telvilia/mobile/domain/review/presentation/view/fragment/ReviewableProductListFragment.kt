/*
 * Shows a paged list of products the user can review, draws the state that
 * ReviewableProductListViewModel publishes through LiveData, and sends user actions back to it.
 * onCreate binds the progress handler and logger to the view model. onCreateView inflates the
 * binding and builds the empty view, divider and RecyclerView through initView and
 * setupRecyclerView. onViewCreated subscribes to the view model before it asks for page 0, so the
 * first screen state is not missed. Screen states pass through renderScreen into body, header and
 * footer handlers that fill ReviewProductAdapter, and router events become navigator calls. The
 * host activity type and the arguments bundle choose page names, entry-point strings and which
 * banners appear.
 */
package com.telvilia.mobile.domain.review.presentation.view.fragment

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.common.dto.review.ReviewLoadRepurchaseProductsVO
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.common.logger.internal.schema.ReviewSubmission
import com.telvilia.mobile.common.module.CommonABTest
import com.telvilia.mobile.common.module.di.ScopedModuleExporter
import com.telvilia.mobile.common.module.di.lazyInject
import com.telvilia.mobile.common.module.region.DisparityComponentProvider
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore
import com.telvilia.mobile.common.network.NetworkProgressHandler
import com.telvilia.mobile.commonui.widget.EmptyView
import com.telvilia.mobile.commonui.widget.commonlist.CommonViewTypeStore
import com.telvilia.mobile.commonui.widget.commonlist.handler.BoundController
import com.telvilia.mobile.commonui.widget.commonlist.handler.DefaultBoundController
import com.telvilia.mobile.commonui.widget.commonlist.handler.DefaultExposureController
import com.telvilia.mobile.commonui.widget.commonlist.handler.ExposureController
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLoggerImpl
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.commonui.widget.toast.ToastManager
import com.telvilia.mobile.domain.review.R
import com.telvilia.mobile.domain.review.abtest.ReviewABTestMap
import com.telvilia.mobile.domain.review.common.ReviewConstants
import com.telvilia.mobile.domain.review.common.model.ReviewActivityType
import com.telvilia.mobile.domain.review.common.model.ReviewViewType
import com.telvilia.mobile.domain.review.common.model.dto.EmptyListMessageVO
import com.telvilia.mobile.domain.review.common.model.dto.IncentivizeBannerVO
import com.telvilia.mobile.domain.review.common.model.dto.ReviewProductVO
import com.telvilia.mobile.domain.review.common.model.dto.ReviewTextBannerVO
import com.telvilia.mobile.domain.review.common.model.dto.SnackBarMessageVO
import com.telvilia.mobile.domain.review.common.module.ReviewNavigator
import com.telvilia.mobile.domain.review.common.view.widget.StickyViewAnchorView
import com.telvilia.mobile.domain.review.databinding.FragmentReviewListBinding
import com.telvilia.mobile.domain.review.dto.CustomerFeedbackSubmitResponseVO
import com.telvilia.mobile.domain.review.dto.ReviewHeaderBannerVO
import com.telvilia.mobile.domain.review.dto.ReviewHeaderDataWrapper
import com.telvilia.mobile.domain.review.dto.ReviewProfileQuestVO
import com.telvilia.mobile.domain.review.dto.WritableReviewDividerType
import com.telvilia.mobile.domain.review.monitoring.logger.ReviewableProductListLogger
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewWriteOneClickRatingWriteReviewClick
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewWriteRenewalProductReviewRatingClick
import com.telvilia.mobile.domain.review.presentation.navigation.landing.ReviewWriteHandler
import com.telvilia.mobile.domain.review.presentation.view.activity.MyCoupangReviewActivity
import com.telvilia.mobile.domain.review.presentation.view.activity.ReviewableProductListActivity
import com.telvilia.mobile.domain.review.presentation.view.widget.IncentivizeBannerAction
import com.telvilia.mobile.domain.review.presentation.view.widget.IncentivizeBannerStickyView
import com.telvilia.mobile.domain.review.presentation.view.widget.OnWritableReviewItemClickListener
import com.telvilia.mobile.domain.review.presentation.view.widget.ReviewListDividerDecoration
import com.telvilia.mobile.domain.review.presentation.view.widget.ReviewListView
import com.telvilia.mobile.domain.review.presentation.view.widget.StoppableSwipeHelperCallback
import com.telvilia.mobile.domain.review.presentation.view.widget.SwipeListener
import com.telvilia.mobile.domain.review.presentation.view.widget.SwipeOption
import com.telvilia.mobile.domain.review.presentation.view.widget.adapter.ReviewProductAdapter
import com.telvilia.mobile.domain.review.presentation.view.widget.dialog.ReviewIncentivizeBottomSheetDialogFragment
import com.telvilia.mobile.domain.review.presentation.view.widget.listener.OnFragmentItemClickListener
import com.telvilia.mobile.domain.review.presentation.view.widget.listener.ReviewListCallback
import com.telvilia.mobile.domain.review.presentation.view.widget.model.ReviewListDataSet
import com.telvilia.mobile.domain.review.presentation.view.widget.popup.SingleMessageDialogListener
import com.telvilia.mobile.domain.review.presentation.view.widget.popup.SingleMessageTwoButtonDialog
import com.telvilia.mobile.domain.review.presentation.view.widget.viewholder.ReviewListItemViewHolderFactoryImpl
import com.telvilia.mobile.domain.review.presentation.view.widget.viewholder.WritableReviewViewHolderV2
import com.telvilia.mobile.domain.review.presentation.view.widget.viewholder.headerViewHolder.ReviewHeaderViewType
import com.telvilia.mobile.domain.review.presentation.viewmodels.ReviewableProductListViewModel
import com.telvilia.mobile.domain.review.presentation.viewstate.ReviewRouterEvent
import com.telvilia.mobile.domain.review.presentation.viewstate.ShowToastOrEmptyView
import com.telvilia.mobile.domain.review.presentation.viewstate.reviewableproductlist.BodySectionUi
import com.telvilia.mobile.domain.review.presentation.viewstate.reviewableproductlist.FooterSectionUi
import com.telvilia.mobile.domain.review.presentation.viewstate.reviewableproductlist.HeaderSectionUi
import com.telvilia.mobile.domain.review.presentation.viewstate.reviewableproductlist.RepurchaseProductsUi
import com.telvilia.mobile.domain.review.presentation.viewstate.reviewableproductlist.ReviewableProductDecorationUi
import com.telvilia.mobile.domain.review.presentation.viewstate.reviewableproductlist.ReviewableProductScreenUi
import com.telvilia.mobile.domain.review.presentation.viewstate.reviewableproductlist.SnackBarUi
import com.telvilia.mobile.domain.review.util.ReviewCommon
import com.telvilia.mobile.foundation.arch.observeEvent
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.foundation.util.view.CompatUtils
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.rds.parts.util.getColorCompat
import com.telvilia.mobile.rds.parts.util.gone
import com.telvilia.mobile.rds.parts.util.visible
import com.telvilia.mobile.rds.units.SnackBar
import com.telvilia.mobile.tti.ListViewSupportUtil
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import com.telvilia.mobile.common.R as CommonR
import com.telvilia.mobile.commonui.R as CommonUiR

@AndroidEntryPoint
class ReviewableProductListFragment : Hilt_ReviewableProductListFragment() {

    /**
     * Passed to viewModel.rateReview as the page source when a rating is clicked; only this class
     * can assign it.
     */
    var pageSource: String? = null
        private set
    /**
     * Set from each feedback response in handleFeedbackResponse. moveToWriteReview uses it only
     * when arguments have no "closeBehavior" and only when it equals
     * "MOVE_TO_REVIEW_HOME_WRITE_TAB".
     */
    private var closeButtonBehavior: String? = null
    /**
     * Non-null only between onCreateView and onDestroyView; every access uses ?. so callbacks that
     * arrive after the view is gone do nothing.
     */
    private var binding: FragmentReviewListBinding? = null
    /**
     * Last product view passed to onProductItemClick; it is handed to the navigator for the
     * division-type product detail route.
     */
    private var clickedView: View? = null

    @Inject
    lateinit var schemeHandler: SchemeHandler

    @Inject
    lateinit var activityNavigator: ReviewNavigator

    @Inject
    lateinit var toastManager: ToastManager

    @Inject
    lateinit var networkProgressHandler: NetworkProgressHandler

    @Inject
    lateinit var logger: ReviewableProductListLogger

    @Inject
    lateinit var referrerStore: ReferrerStore

    @Inject
    lateinit var viewTypeManager: CommonViewTypeStore

    @Inject
    lateinit var reviewWriteHandler: ReviewWriteHandler

    @Inject
    lateinit var defaultHeaderBannerProvider: DisparityComponentProvider

    /**
     * Created in setupRecyclerView during onCreateView; before that every adapter call through ?.
     * is skipped and item counts read as 0.
     */
    private var productAdapter: ReviewProductAdapter? = null

    /**
     * Built in initView but added to the list only by applyDecoration; handleHeaderSection sets
     * its skip count.
     */
    private var dividerDecoration: ReviewListDividerDecoration? = null
    /**
     * Added to the host activity's review_parent_layout, not to this fragment's binding; if the
     * context is not an Activity or that id is absent, the view exists but is never attached.
     */
    private var emptyView: EmptyView? = null
    /**
     * Kept in a field so the action lambda can dismiss the same instance it belongs to.
     */
    private var snackBar: SnackBar? = null
    /**
     * Kept so onDestroyView, and a later setupRecyclerView call, can remove it before another is
     * added.
     */
    private var childAttachStateListener: RecyclerView.OnChildAttachStateChangeListener? = null

    /**
     * Supplied by the host through setOnFragmentItemClickListener; told about top-button clicks.
     */
    private var itemClickListener: OnFragmentItemClickListener? = null
    /**
     * Supplied by the host; told about each page-0 list refresh in handleBodySection.
     */
    private var listCallback: ReviewListCallback? = null

    /**
     * Resolved on the first .value read, which happens only in showRatingSnackBar.
     */
    private val trackingLogger: Lazy<TrackingLogger> by lazyInject()

    /**
     * Scoped to this fragment, so it outlives view recreation but not the fragment itself.
     */
    private val viewModel: ReviewableProductListViewModel by viewModels()

    /**
     * Read on every onResume; when false, logOnResume is skipped but the page tracking code is
     * still logged.
     */
    private var shouldLogOnResume: Boolean = true

    /**
     * One instance serves both the sticky banner views built in addBannerHeaders and the list
     * items that get it through exportModules, so a click behaves the same in either place.
     */
    private val incentivizeBannerAction = object : IncentivizeBannerAction {
        override fun bannerClick(incentivizeBannerVO: IncentivizeBannerVO) {
            // Without bottom-sheet info the click does nothing; with it, a result listener is
            // registered first and the sheet is shown after, so a result delivered by the sheet
            // finds a listener waiting.
            incentivizeBannerVO.getBottomSheetInfo()?.let { info ->
                childFragmentManager.setFragmentResultListener(
                    "ReviewIncentivizeBottomSheetDialogFragment",
                    viewLifecycleOwner,
                ) { _, bundle ->
                    val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        // From TIRAMISU on, the typed getSerializable is used; older releases use
                        // the untyped call with a safe cast. Both give null when "RESULT" is
                        // missing or of another type.
                        bundle.getSerializable(
                            "RESULT",
                            ReviewIncentivizeBottomSheetDialogFragment.IncentivizeBottomSheetResult::class.java,
                        )
                    } else {
                        bundle.getSerializable("RESULT")
                            as? ReviewIncentivizeBottomSheetDialogFragment.IncentivizeBottomSheetResult
                    }
                    // A returned product opens the modify flow with the one-click page name and a
                    // null detail source. Otherwise, isModify true reloads the list, and any other
                    // result, null included, does nothing.
                    if (result?.product != null) {
                        viewModel.modifyReview(
                            result.product,
                            getWriteOneClickPageName(),
                            getWriteReviewFrom(),
                            null,
                        )
                    } else if (result?.isModify == true) {
                        // The default pageIndex 0 also scrolls to the top and hides the top
                        // button.
                        refreshList()
                    }
                }
                // The result listener is bound to viewLifecycleOwner, so it is cleared when the
                // view is destroyed even if the sheet is still open.
                ReviewIncentivizeBottomSheetDialogFragment.newInstance(info)
                    .show(
                        childFragmentManager,
                        "LLMReviewFeedbackCollectionBottomSheet",
                    )
            }
        }
    }

    /**
     * Runs from onCreateView after binding is set; it returns at once when the fragment has no
     * context.
     */
    private fun initView() {
        val context = context ?: return
        emptyView = run {
            val emptyView = EmptyView(context)
            val parent = context as? Activity
            val parentLayoutView = parent?.findViewById<ViewGroup>(
                R.id.review_parent_layout,
            )
            parentLayoutView?.addView(emptyView)
            return@run emptyView
        }
        // Reads the spacer drawable with a null theme; the decoration holds it until
        // applyDecoration adds it to the list.
        dividerDecoration = ReviewListDividerDecoration(
            ResourcesCompat.getDrawable(
                context.resources,
                R.drawable.spacer_review_layout_content,
                null,
            ),
        )

        binding?.apply {
            reviewListView.setBackgroundResource(R.color.review_light_gray)
            ClickHookDispatcher.setOnClickListener(topDownButtonLayout.imgviewCommonTopButton) {
                setTopButtonVisible(false)
                reviewListView.scrollToPosition(0)
            }

            // Must run before anything that touches productAdapter, because this is where the
            // adapter is created and attached.
            setupRecyclerView()

            swipeRefreshLayout.setColorSchemeColors(
                ContextCompat.getColor(
                    context,
                    CommonUiR.color.progress_bar_color,
                ),
            )
            // Pull-to-refresh reloads from page 0 through refreshList, which also stops the
            // spinner straight away.
            swipeRefreshLayout.setOnRefreshListener {
                refreshList()
            }

            // Top-button handler that hides the button, jumps to position 0 and then notifies
            // itemClickListener.
            ClickHookDispatcher.setOnClickListener(topDownButtonLayout.imgviewCommonTopButton) {
                setTopButtonVisible(false)
                reviewListView.scrollToPosition(0)
                itemClickListener?.onTopButtonClick()
            }
        }
    }

    /**
     * Empties the sticky container on every call so repeated header updates do not pile up sticky
     * views. Headers are collected in the order list banner, text banner, incentive banner.
     * Example: 3 products in the adapter, isListBanner true, no text banner and no incentive
     * banner gives one header, which is inserted only if item 0 is not already a header view type.
     */
    private fun addBannerHeaders(isListBanner: Boolean, textBanner: ReviewTextBannerVO?, incentiveBanner: IncentivizeBannerVO?) {
        binding?.stickyBannerContainer?.let {
            it.removeAllViews()
        }
        val headers = mutableListOf<ReviewHeaderDataWrapper>()
        if (isListBanner) {
            // The list banner's content comes from defaultHeaderBannerProvider, not from the
            // screen state.
            headers.add(
                ReviewHeaderViewType.REVIEW_LIST_BANNER.wrapper(defaultHeaderBannerProvider.get(ReviewHeaderBannerVO::class.java)),
            )
        }
        textBanner?.let {
            headers.add(ReviewHeaderViewType.REVIEW_TEXT_BANNER.wrapper(it))
        }
        // The incentive banner goes into the list and also into the sticky container; the
        // child-attach listener hides or shows that container as the StickyViewAnchorView enters
        // or leaves the screen.
        incentiveBanner?.let {
            headers.add(ReviewHeaderViewType.REVIEW_INCENTIVIZE_BANNER.wrapper(it))
            binding?.stickyBannerContainer?.let { stickyBannerContainer ->
                val stickyView = IncentivizeBannerStickyView(stickyBannerContainer.context)
                // The action is wrapped in lazy, so the view reads incentivizeBannerAction only
                // when it needs it.
                stickyView.bindBanner(it, lazy { incentivizeBannerAction })
                stickyBannerContainer.addView(stickyView)
            }
        }
        // With an empty adapter the headers are dropped; renderScreen handles the body before the
        // header, so page-0 items are present when this runs.
        if (headers.isNotEmpty() && (productAdapter?.itemCount ?: 0) > 0) {
            // Keeps headers from being inserted again when a later update arrives while the first
            // row is already a header; the sticky view is still rebuilt in that case.
            if (!ReviewViewType.isReviewHeaderViewType(productAdapter?.getItemViewType(0) ?: 0)) {
                productAdapter?.insertItemsAfterHeaders(headers)
            }
        }
    }

    /**
     * Shown when the view model emits a profile quest, for example after requestQuest in the
     * feedback flow.
     */
    private fun showProfileQuest(questVO: ReviewProfileQuestVO) {
        binding?.questBottomSheetView?.let {
            it.showQuest(questVO)
        }
    }

    /**
     * Used only on the profile-renewal path from handleFooter. The banner is appended to the end
     * of the list, and only when the list has items and no headers, while the background change
     * below always applies.
     */
    private fun addTextBanner(eligibleProductMsgVO: ReviewTextBannerVO?) {
        val headers = mutableListOf<ReviewHeaderDataWrapper>()
        if (eligibleProductMsgVO != null) {
            headers.add(ReviewHeaderViewType.REVIEW_TEXT_BANNER.wrapper(eligibleProductMsgVO))
        }
        if (headers.isNotEmpty() && (productAdapter?.itemCount ?: 0) > 0) {
            if (productAdapter?.hasHeaders() != true) {
                productAdapter?.appendListItems(headers)
            }
        }
        binding?.reviewListView?.setBackgroundResource(R.color.rds_bluegray_150)
    }

    /**
     * Looks up the source in this order: root activity extra "detailWriteReviewFrom", argument
     * "detailWriteReviewFrom", root extra "writeReviewFrom", argument "writeReviewFrom". Example:
     * root intent has writeReviewFrom "order_detail" and the arguments have detailWriteReviewFrom
     * "x", so "x" is returned. It returns null when none is set.
     */
    private fun getDetailWriteReviewFrom(): String? {
        val detailWriteReviewFrom =
            activity?.let { ActivityUtil.findRootActivity(it) }?.intent?.getStringExtra("detailWriteReviewFrom")
                ?: arguments?.getString("detailWriteReviewFrom")
        if (detailWriteReviewFrom != null) {
            return detailWriteReviewFrom
        }
        val writeReviewFrom =
            activity?.let { ActivityUtil.findRootActivity(it) }?.intent?.getStringExtra("writeReviewFrom")
        val argumentWriteReviewFrom = arguments?.getString("writeReviewFrom")
        return writeReviewFrom ?: argumentWriteReviewFrom
    }

    /**
     * The review-home host (the activity that getReviewPageName maps to REVIEW_HOME) always yields
     * "my_reviewer_page", whatever the extras say. Other hosts use the root activity's extra, then
     * the argument. The type test is on the direct activity, while the extra is read from the root
     * activity.
     */
    private fun getWriteReviewFrom(): String? {
        var writeReviewFrom: String? =
            activity?.let { ActivityUtil.findRootActivity(it) }?.intent?.getStringExtra("writeReviewFrom")
        val argumentWriteReviewFrom = arguments?.getString("writeReviewFrom")
        writeReviewFrom =
            if (activity is MyCoupangReviewActivity) {
                "my_reviewer_page"
            } else {
                writeReviewFrom ?: argumentWriteReviewFrom
            }
        return writeReviewFrom
    }

    /**
     * Nothing happens when the fragment is detached. The referrer source follows the host:
     * "review_home" or "order_list", else null. Close behavior comes from the "closeBehavior"
     * argument first, else from the stored value only when it is exactly
     * "MOVE_TO_REVIEW_HOME_WRITE_TAB". Example: no argument and a stored "CLOSE" give null.
     */
    private fun moveToWriteReview(productVO: ReviewProductVO, initRatingScore: String?) {
        if (activity == null) return
        val referrerSource =
            when (activity) {
                is MyCoupangReviewActivity -> {
                    "review_home"
                }

                is ReviewableProductListActivity -> {
                    "order_list"
                }

                else -> {
                    null
                }
            }
        val closeButtonBehavior =
            (
                arguments?.getString("closeBehavior")
                    ?: this.closeButtonBehavior?.takeIf {
                        it == "MOVE_TO_REVIEW_HOME_WRITE_TAB"
                    }
                )
        // Passes this fragment so the handler can start the write screen from it, with both
        // write-source strings resolved at call time.
        reviewWriteHandler.moveToReviewWrite(this@ReviewableProductListFragment, productVO, referrerSource, getWriteReviewFrom(), closeButtonBehavior, getDetailWriteReviewFrom())
    }

    /**
     * Only page 0 resets the scroll position and hides the top button; later pages keep the user's
     * place. The load is flagged by whether the host is the review-home host.
     */
    private fun refreshList(pageIndex: Int = 0) {
        if (pageIndex == 0) {
            binding?.reviewListView?.hideTopButton()
            binding?.reviewListView?.scrollToPosition(0)
        }
        // Stops the pull-to-refresh spinner as soon as a load is requested, rather than when data
        // arrives.
        hideRefreshIndicator()

        viewModel.loadReviewableProducts(pageIndex, activity is MyCoupangReviewActivity)
    }

    /**
     * A null text shows nothing.
     */
    private fun showToast(text: String?) {
        text?.let { toastManager.showMessage(it) }
    }

    /**
     * The host can turn off the per-resume arguments log; the next onResume reads the new value.
     */
    fun setShouldLogOnResume(shouldLogOnResume: Boolean) {
        this.shouldLogOnResume = shouldLogOnResume
    }

    fun setOnFragmentItemClickListener(listener: OnFragmentItemClickListener?) {
        itemClickListener = listener
    }

    fun setReviewListCallback(callback: ReviewListCallback?) {
        listCallback = callback
    }

    /**
     * Adds fragment-scoped bindings after the parent's exports, so views inside this fragment can
     * resolve a bound controller, an exposure controller, a tracking logger built on
     * logger.trackingAction, and the same incentivizeBannerAction used by the sticky banner.
     */
    override fun exportModules() {
        super.exportModules()
        ScopedModuleExporter.Builder()
            .scope(this)
            .bind(BoundController::class.java) { DefaultBoundController() }
            .bind(ExposureController::class.java) { DefaultExposureController() }
            .bind(TrackingLogger::class.java) {
                TrackingLoggerImpl(logger.trackingAction)
            }
            .bind(IncentivizeBannerAction::class.java) {
                incentivizeBannerAction
            }
    }

    /**
     * Every observer is tied to viewLifecycleOwner, so this must run after the view exists (it is
     * called from onViewCreated), and the observers go away with the view. Plain observe is used
     * for state streams and observeEvent for the event-wrapped streams.
     */
    private fun observeViewModel() {
        viewModel.screen.observe(viewLifecycleOwner) {
            renderScreen(it)
        }

        viewModel.decoration.observeEvent(viewLifecycleOwner) {
            applyDecoration(it)
        }

        // Demand-only products are logged for impression, added to the adapter, and then the list
        // or empty text is shown according to the new item count.
        viewModel.demandReviewsOnly.observe(viewLifecycleOwner) { demandProducts ->
            logger.logOnImpressionDemandProducts(demandProducts)
            productAdapter?.addDemandItems(demandProducts)
            updateEmptyState(true)
        }

        viewModel.errorToast.observeEvent(viewLifecycleOwner) { showToastOrEmpty(it) }

        // Each submit response is logged first, with the review id and vendor item id, and then
        // applied to the adapter and snack bar or quest flow.
        viewModel.reviewEvent.observe(viewLifecycleOwner) { response ->
            val reviewId = response.productReviewWriteResponse?.reviewId
            val writeReviewFrom = getWriteReviewFrom()
            logReviewSubmission(reviewId, response.productReviewWriteResponse?.vendorItemId, writeReviewFrom, getDetailWriteReviewFrom())
            handleFeedbackResponse(response)
        }

        // Snack bar events carry one of three shapes; see showSnackBar.
        viewModel.snackBar.observeEvent(viewLifecycleOwner) { showSnackBar(it) }
        viewModel.topButton.observeEvent(
            viewLifecycleOwner,
        ) {
            // Scroll position reaches the view model through onListScrolled, and its decision
            // comes back here.
            setTopButtonVisible(it.visible)
        }

        viewModel.router.observeEvent(viewLifecycleOwner) {
            handleRouterEvent(it)
        }

        // Items whose vendor item ids are in the emitted set are removed from the adapter.
        viewModel.filteredIds.observe(viewLifecycleOwner) { deletedVendorItemIds ->
            updateAdapterSet(deletedVendorItemIds)
        }

        viewModel.reviewProfileQuest.observeEvent(viewLifecycleOwner) { showProfileQuest(it) }

        // Expanding or collapsing a repurchase group inserts or removes rows after its anchor
        // item.
        viewModel.repurchaseProducts.observeEvent(viewLifecycleOwner) { repurchaseUi -> applyRepurchaseState(repurchaseUi) }
    }

    /**
     * The layout is inflated without the container, and initView must run after binding is
     * assigned because it reads it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentReviewListBinding.inflate(layoutInflater)
        initView()
        return binding?.root
    }

    /**
     * The network progress handler and logger are bound once per fragment instance, before any
     * load is started in onViewCreated.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logger.initTTILogger()
        viewModel.bindNetworkProgressHandler(networkProgressHandler)
        viewModel.bindLogger(logger)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK && (requestCode == 1 || requestCode == 2)) {
            // Cases: data null reloads page 0. A missing extra gives false == false, which
            // finishes. An extra of true gives true == true, which finishes. An extra of false
            // gives true != false, which reloads page 0. Results other than RESULT_OK, or other
            // request codes, are ignored.
            val hasSellerEvaluationExtra = data?.extras?.get("isFromSellerEvaluation") != null
            val isFromSellerEvaluation = data?.getBooleanExtra("isFromSellerEvaluation", false) ?: false
            // Finishes unless the seller evaluation extra is present but false.
            if (data != null && hasSellerEvaluationExtra == isFromSellerEvaluation) {
                activity?.finish()
            } else {
                // Uses loadPage directly rather than refreshList, so the scroll position and the
                // top button are left as they are.
                viewModel.loadPage(0)
            }
        }
    }

    override fun onDestroy() {
        // The view model is told before the fragment's own teardown runs.
        viewModel.onDestroy()
        super.onDestroy()
    }

    override fun onDestroyView() {
        // The attach listener is removed while binding is still set, because the list view can
        // only be reached through it; binding is cleared after super.
        childAttachStateListener?.let { binding?.reviewListView?.removeOnChildAttachStateChangeListener(it) }
        childAttachStateListener = null
        super.onDestroyView()
        binding = null
    }

    /**
     * The page tracking code is logged on every resume. The resume log, when enabled, reads
     * orderId and writeReviewFrom from the arguments only, not from the root activity's intent.
     */
    override fun onResume() {
        super.onResume()
        viewModel.onResume()
        logger.logReviewPageTrackingCode(getString(CommonR.string.review_product_list))
        if (shouldLogOnResume) {
            val orderId = arguments?.getString("orderId")
            val writeReviewFrom = arguments?.getString("writeReviewFrom")
            logger.logOnResume(orderId, writeReviewFrom)
        }
    }

    override fun onStop() {
        logger.logOnStop()
        super.onStop()
    }

    /**
     * Observers are attached before refreshList, so the state produced by the first load is
     * delivered to them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logger.logOnViewCreated()
        observeViewModel()
        refreshList()
    }

    /**
     * Maps writeReviewFrom to a page name and entry point: "order_detail" and "my_orders_list"
     * give "review_product_list", and "my_reviewer_page" gives itself. The "pageName" and
     * "entryPoint" arguments each override their own value. Example: writeReviewFrom "search" with
     * no pageName argument leaves pageName null, and nothing is logged.
     */
    fun logReviewSubmission(
        reviewId: Long?,
        vendorItemId: Long?,
        writeReviewFrom: String?,
        detailWriteReviewFrom: String?,
    ) {
        var pageName: String? = null
        var entryPoint: String? = null

        when (writeReviewFrom) {
            "order_detail",
            "my_orders_list",
            ->
                {
                    pageName = "review_product_list"
                    entryPoint = "review_product_list"
                }

            "my_reviewer_page" -> {
                pageName = "my_reviewer_page"
                entryPoint = "my_reviewer_page"
            }
        }

        arguments?.getString("pageName")?.let {
            pageName = it
        }
        arguments?.getString("entryPoint")?.let {
            entryPoint = it
        }

        // Without a page name nothing is sent; the entry point may still be null when logging goes
        // ahead.
        if (pageName == null) return

        // The product is found by the vendor item id as a string key; it is null when the id is
        // null, the item is no longer in the adapter, or the item is not a ReviewProductVO.
        val reviewProduct = productAdapter?.getItemByKey(vendorItemId?.toString()) as? ReviewProductVO
        val builder =
            ReviewSubmission.Builder(pageName!!)
                .setReviewId(reviewId)
                .setEntryPoint(entryPoint)
                .setDetailWriteReviewFrom(detailWriteReviewFrom)
        // The extra records whether the matched product's isEligibleForIncentive is non-null; a
        // product that is not found gives false.
        builder.setExtra("isIncentivizedItem:${reviewProduct?.isEligibleForIncentive != null}")
        FluentLogger.getInstance()
            .log(builder.build())
            .send()
    }

    /**
     * Hosts other than the two known ones fall back to REVIEW_PRODUCT_LIST.
     */
    private fun getWriteOneClickPageName(): ReviewWriteOneClickRatingWriteReviewClick.PageName =
        when (activity) {
            is ReviewableProductListActivity -> ReviewWriteOneClickRatingWriteReviewClick.PageName.REVIEW_PRODUCT_LIST
            is MyCoupangReviewActivity -> ReviewWriteOneClickRatingWriteReviewClick.PageName.MY_REVIEWER_PAGE
            else -> ReviewWriteOneClickRatingWriteReviewClick.PageName.REVIEW_PRODUCT_LIST
        }

    /**
     * Unknown hosts fall back to REVIEW_WRITE_RENEWAL_PAGE.
     */
    private fun getWriteRenewalPageName(): ReviewWriteRenewalProductReviewRatingClick.PageName =
        when (activity) {
            is ReviewableProductListActivity -> ReviewWriteRenewalProductReviewRatingClick.PageName.REVIEW_WRITE_RENEWAL_PAGE
            is MyCoupangReviewActivity -> ReviewWriteRenewalProductReviewRatingClick.PageName.MY_REVIEWER_PAGE
            else -> ReviewWriteRenewalProductReviewRatingClick.PageName.REVIEW_WRITE_RENEWAL_PAGE
        }

    /**
     * Only the reviewable-product-list host gets REVIEWABLE_PRODUCT_LIST; every other host, known
     * or not, gets REVIEW_HOME.
     */
    private fun getReviewPageName(): ReviewConstants.ReviewPageName =
        when (activity) {
            is ReviewableProductListActivity -> ReviewConstants.ReviewPageName.REVIEWABLE_PRODUCT_LIST
            is MyCoupangReviewActivity -> ReviewConstants.ReviewPageName.REVIEW_HOME
            else -> ReviewConstants.ReviewPageName.REVIEW_HOME
        }

    /**
     * Wires the list in one pass: adapter, layout manager, paging and scroll callbacks, a one-time
     * render timing hook, swipe-to-delete and the child-attach listener for sticky banners and
     * ghost logging.
     */
    private fun setupRecyclerView() {
        // getClamp converts 92 dp to pixels with the current context on each call; the other two
        // values are returned as constants.
        val swipeOption =
            object : SwipeOption {
                override fun getClamp(): Float {
                    return Dp.toPxFloat(context, 92)
                }

                override fun getClampRange(): Float {
                    return 1f
                }

                override fun getEscapeClamp(): Float {
                    return 2.0f
                }
            }
        val swipeListener =
            object : SwipeListener {
                // A completed swipe on a writable-review row asks the view model to remove the
                // product at that row's adapter position with the SWIPE remove type; other row
                // types are ignored.
                override fun onDeleted(viewHolder: RecyclerView.ViewHolder) {
                    if (viewHolder is WritableReviewViewHolderV2) {
                        viewModel.removeProduct(productAdapter?.getReviewProductAt(viewHolder.adapterPosition), ReviewConstants.ReviewRemoveType.SWIPE)
                    }
                }

                // The swiping flag on the row is set while a swipe is in progress and cleared when
                // it ends.
                override fun onSwipeEnd(viewHolder: RecyclerView.ViewHolder) {
                    if (viewHolder is WritableReviewViewHolderV2) {
                        viewHolder.setSwiping(false)
                    }
                }

                override fun onSwiping(viewHolder: RecyclerView.ViewHolder) {
                    if (viewHolder is WritableReviewViewHolderV2) {
                        viewHolder.setSwiping(true)
                    }
                }
            }

        // Everything below is skipped when the binding or list view is missing, which leaves
        // productAdapter null.
        binding?.reviewListView?.let { listView ->
            productAdapter =
                ReviewProductAdapter(
                    ReviewListDataSet(),
                    ReviewListItemViewHolderFactoryImpl(referrerStore),
                    viewTypeManager,
                )
            // Every list built here uses the REVIEW_BY_ORDER activity type, whatever the host
            // activity is.
            productAdapter?.setActivityType(ReviewActivityType.REVIEW_BY_ORDER)

            listView.setAdapter(productAdapter)
            listView.hideTopButton()
            listView.setImpressLogName(getString(CommonR.string.review_list_impression))
            listView.setLayoutManager(LinearLayoutManager(activity))
            listView.setCallback(
                object : ReviewListView.Callback {
                    // The list view asks for the next page itself; the spinner is stopped before
                    // the view model loads that page.
                    override fun onGetNextPage(pageIndex: Int) {
                        hideRefreshIndicator()
                        viewModel.loadPage(pageIndex)
                    }

                    // Only the scroll range is forwarded; the view model answers through the
                    // topButton event.
                    override fun onScroll(passedY: Int, range: Int) {
                        viewModel.onListScrolled(range)
                    }

                    // Reaching the top hides the top button directly, without going through the
                    // view model.
                    override fun onScrollGetTop() {
                        setTopButtonVisible(false)
                    }

                    override fun onScrollGetBottom() {
                    }
                },
            )
            // Runs on every layout pass until the list has at least one child, then removes
            // itself, so the render timing and image-load timing are logged once.
            listView.viewTreeObserver.addOnGlobalLayoutListener(
                object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        if ((binding?.reviewListView?.childCount ?: 0) > 0) {
                            CompatUtils.removeOnGlobalLayoutListener(binding?.reviewListView, this)
                            ListViewSupportUtil.logListRendered(logger.ttiLogger, binding?.reviewListView)
                            logger.logSummitAddImageLoadTTILogger()
                        }
                    }
                },
            )

            // Swipe handling combines the swipe option's values with the listener above.
            val helperCallback = StoppableSwipeHelperCallback(swipeOption, swipeListener)
            val itemTouchHelper = ItemTouchHelper(helperCallback)
            itemTouchHelper.attachToRecyclerView(listView)

            // Every touch attaches the helper again and rebinds the list to the callback; the
            // lambda returns false, so the touch is not consumed and scrolling and clicks still
            // work.
            TouchHookDispatcher.setViewOnTouchListener(
                listView,
            ) { _, _ ->
                itemTouchHelper.attachToRecyclerView(listView)
                helperCallback.bindRecyclerView(listView)
                false
            }

            // Removes any listener left from an earlier setup before adding a new one, so
            // callbacks are not doubled.
            childAttachStateListener?.let {
                listView.removeOnChildAttachStateChangeListener(it)
            }
            val listener =
                object : RecyclerView.OnChildAttachStateChangeListener {
                    // When the inline anchor row comes on screen, the sticky copy is hidden. For
                    // any other row at a valid position, a product that carries ghost-logging data
                    // has it sent through the view model each time the row is attached.
                    override fun onChildViewAttachedToWindow(view: View) {
                        if (view is StickyViewAnchorView) {
                            binding?.stickyBannerContainer?.gone()
                            return
                        }
                        listView.getChildViewHolder(view)?.let { viewHolder ->
                            val adapterPosition = viewHolder.absoluteAdapterPosition
                            if (adapterPosition != RecyclerView.NO_POSITION) {
                                val entity = productAdapter?.getItemAt(adapterPosition) as? ReviewProductVO
                                entity?.ghostLogging?.let {
                                    viewModel.sendGhostLogging(it)
                                }
                            }
                        }
                    }

                    // When the anchor row scrolls off, the sticky container is shown again and
                    // each sticky incentive banner in it logs an exposure.
                    override fun onChildViewDetachedFromWindow(view: View) {
                        if (view is StickyViewAnchorView) {
                            binding?.stickyBannerContainer?.visible()
                            binding?.stickyBannerContainer?.let { viewGroup ->
                                for (i in 0 until viewGroup.childCount) {
                                    (viewGroup.getChildAt(i) as? IncentivizeBannerStickyView)
                                        ?.logExposure()
                                }
                            }
                        }
                    }
                }
            listView.addOnChildAttachStateChangeListener(listener)
            childAttachStateListener = listener
        }
    }

    /**
     * Header clicks pass the header type and its data to the view model; handleBodySection sets
     * this again on each page-0 refresh.
     */
    private fun setHeaderClickListener() {
        productAdapter?.setHeaderItemClickListener { _, data, type ->
            viewModel.onHeaderItemClick(type, data)
        }
    }

    /**
     * Routes every row action to the view model; handleBodySection sets it again after each page-0
     * clear.
     */
    private fun setListItemClickListener() {
        productAdapter?.setOnItemClickListener(object : OnWritableReviewItemClickListener {
            override fun onClickRepurchaseReviewProductsCollapseButton(product: ReviewProductVO) {
                viewModel.collapseRepurchaseProducts(product)
            }

            override fun onClickRepurchaseReviewProductsExpandButton(
                product: ReviewProductVO,
                products: ReviewLoadRepurchaseProductsVO?,
            ) {
                viewModel.expandRepurchaseProducts(product, products)
            }

            // This overload, with a position, asks for confirmation and logs the click; the
            // overload without a position further down removes the product at once.
            override fun onDeleteReviewClick(reviewProductVO: ReviewProductVO, position: Int) {
                showReviewableDeleteDialog(reviewProductVO)
                logger.logOnClickDelete(reviewProductVO.productId.toString())
            }

            // On the review-home host, the image-and-title test is checked first, then the
            // title-only test; otherwise the view model handles the click with its location.
            // Example: location "image" with image-and-title off and title-only on falls through
            // to onProductClick with "image". Other hosts always pass an empty location.
            override fun onProductItemClick(reviewProductVO: ReviewProductVO, view: View, location: String) {
                clickedView = view
                if (activity is MyCoupangReviewActivity) {
                    when (true) {
                        ReviewABTestMap.isProductImageAndTitleClickEnabled() && (location == "title" || location == "image") -> {
                            logger.logOnClickProduct(
                                reviewProductVO.productId.toString(),
                                reviewProductVO.socialSignalText != null,
                                reviewProductVO.vendorItemId,
                                location,
                            )
                            viewModel.openProductDetail(reviewProductVO, getWriteReviewFrom())
                        }

                        ReviewABTestMap.isProductTitleClickEnabled() && location == "title" -> {
                            logger.logOnClickProduct(
                                reviewProductVO.productId.toString(),
                                reviewProductVO.socialSignalText != null,
                                reviewProductVO.vendorItemId,
                                location,
                            )
                            viewModel.openProductDetail(reviewProductVO, getWriteReviewFrom())
                        }

                        else -> viewModel.onProductClick(reviewProductVO, location)
                    }
                } else {
                    viewModel.onProductClick(reviewProductVO, "")
                }
            }

            // Opens the modify flow with the one-click page name and both write-source strings
            // resolved now.
            override fun onReviewModifyClick(reviewProductVO: ReviewProductVO) {
                if (activity is MyCoupangReviewActivity) {
                    // The results are not used here.
                    ReviewABTestMap.isProductTitleClickEnabled()
                    ReviewABTestMap.isProductImageAndTitleClickEnabled()
                }
                viewModel.modifyReview(
                    reviewProductVO,
                    getWriteOneClickPageName(),
                    getWriteReviewFrom(),
                    getDetailWriteReviewFrom(),
                )
            }

            // The rating click carries whether the host is the review-home host, plus three page
            // names and the detail source.
            override fun onReviewRatingClick(reviewProductVO: ReviewProductVO) {
                viewModel.rateReview(
                    reviewProductVO,
                    activity is MyCoupangReviewActivity,
                    getReviewPageName(),
                    getWriteRenewalPageName(),
                    pageSource,
                    getDetailWriteReviewFrom(),
                )
            }

            // Starts writing with only the plain write source; the detail source is resolved later
            // in moveToWriteReview.
            override fun onReviewWritingClick(reviewProductVO: ReviewProductVO) {
                if (activity is MyCoupangReviewActivity) {
                    // The results are not used here.
                    ReviewABTestMap.isProductTitleClickEnabled()
                    ReviewABTestMap.isProductImageAndTitleClickEnabled()
                }
                viewModel.writeReview(
                    reviewProductVO,
                    getWriteReviewFrom(),
                )
            }

            override fun onDeleteReviewClick(reviewProductVO: ReviewProductVO) {
                viewModel.removeProduct(reviewProductVO, ReviewConstants.ReviewRemoveType.BUTTON)
            }
        })
    }

    /**
     * The positive button removes the product with the BUTTON remove type and then closes the
     * dialog; the negative button only closes it.
     */
    private fun showReviewableDeleteDialog(reviewProductVO: ReviewProductVO) {
        val dialog = SingleMessageTwoButtonDialog(activity)
        dialog.setMessageText(getString(R.string.hide_reviewable_product_title))
            .setSubTitleText(getString(R.string.hide_reviewable_product_sub_title))
            .setPositiveButtonText(getString(R.string.hide))
            .setNegativeButtonText(getString(R.string.review_cancel))
        dialog.setDialogListener(
            object : SingleMessageDialogListener {
                override fun onPositiveButtonClick(view: View) {
                    viewModel.removeProduct(reviewProductVO, ReviewConstants.ReviewRemoveType.BUTTON)
                    dialog.dismiss()
                }

                override fun onNegativeButtonClick(view: View) {
                    dialog.dismiss()
                }
            },
        )
        dialog.show()
    }

    /**
     * Showing needs the button to be enabled, while hiding always applies. Example: a request to
     * show a disabled button leaves it as it was.
     */
    private fun setTopButtonVisible(isVisible: Boolean) {
        binding?.topDownButtonLayout?.imgviewCommonTopButton?.let {
            if (isVisible && it.isEnabled) {
                it.visibility = View.VISIBLE
            } else if (!isVisible) {
                it.visibility = View.GONE
            }
        }
    }

    /**
     * Toggles the overlay empty view, then updates the list and empty text with the opposite flag,
     * so an overlay error hides both.
     */
    private fun showEmptyState(showEmpty: Boolean, loadStatus: EmptyView.LoadStatus?) {
        if (showEmpty) {
            emptyView?.apply {
                visibility = View.VISIBLE
                setEmptyView(loadStatus)
            }
        } else {
            emptyView?.visibility = View.GONE
        }
        updateEmptyState(!showEmpty)
    }

    /**
     * Three outcomes: content with items shows the list; content without items shows the empty
     * text and hides the top button; no content hides the list, the text and the top button.
     */
    private fun updateEmptyState(hasContent: Boolean) {
        val hasItems = (productAdapter?.itemCount ?: 0) > 0

        if (hasContent) {
            if (hasItems) {
                binding?.reviewListView?.let {
                    it.visibility = View.VISIBLE
                }
                binding?.emptyListText?.visibility = View.GONE
            } else {
                binding?.reviewListView?.let {
                    it.visibility = View.GONE
                }
                binding?.emptyListText?.visibility = View.VISIBLE
                setTopButtonVisible(false)
            }
        } else {
            binding?.reviewListView?.let {
                it.visibility = View.GONE
            }
            binding?.emptyListText?.visibility = View.GONE
            setTopButtonVisible(false)
        }
    }

    /**
     * The body is applied before the header and footer, because header and footer insertion both
     * need items already in the adapter.
     */
    private fun renderScreen(screenUi: ReviewableProductScreenUi) {
        hideRefreshIndicator()
        when (screenUi) {
            is ReviewableProductScreenUi.EmptyScreen -> {
                showEmptyScreen(screenUi)
            }

            is ReviewableProductScreenUi.SuccessScreen -> {
                handleBodySection(screenUi.bodySection)
                handleHeaderSection(screenUi.headerSection)
                handleFooter(screenUi.footerSection)
            }

            is ReviewableProductScreenUi.NotUpdateScreen -> {}
        }
    }

    /**
     * Any snack bar request first stops the refresh spinner.
     */
    private fun showSnackBar(snackBarUi: SnackBarUi) {
        hideRefreshIndicator()
        when (snackBarUi) {
            is SnackBarUi.Action -> {
                // An action snack bar needs both its message and its action label; if either is
                // null or empty, nothing is shown.
                if (snackBarUi.action.isNullOrEmpty() || snackBarUi.actionMessage.isNullOrEmpty()) return
                binding?.coordinatorLayout?.let {
                    snackBar =
                        SnackBar.make(it)
                            .setMessage(snackBarUi.action)
                            .setAction(snackBarUi.actionMessage) { _ ->
                                snackBarUi.message.invoke(activity is MyCoupangReviewActivity)
                                // Runs the supplied callback with the review-home flag, then
                                // dismisses the same snack bar.
                                snackBar?.dismiss()
                            }
                    snackBar?.show()
                }
            }

            is SnackBarUi.ShowError -> {
                // A null error message falls back to the network-retry string, shown with a red
                // attention icon.
                val message = snackBarUi.message ?: getString(R.string.review_network_error_retry_message)
                binding?.coordinatorLayout?.let {
                    SnackBar.make(it).setMessage(message).setIcon(R.drawable.rds_ic_attention_filled, context.getColorCompat(R.color.rds_red_500)).show()
                }
            }

            is SnackBarUi.Rating -> {
                showRatingSnackBar(snackBarUi.snackBarMessage)
            }
        }
    }

    /**
     * Shows a star snack bar and, when the message has logging data, logs a view event against the
     * snack bar's own view.
     */
    private fun showRatingSnackBar(message: SnackBarMessageVO) {
        binding?.coordinatorLayout?.let {
            val bar = SnackBar.make(it)
                .setMessage(message.message)
                .setIcon(R.drawable.rds_ic_star_filled, context.getColorCompat(R.color.rds_yellow_600))
                .also { snackBar -> snackBar.show() }
            message.logging?.let { logging ->
                ViewEventLogHelper.logViewEvent(trackingLogger.value, bar.view, logging)
            }
        }
    }

    private fun updateAdapterSet(set: Set<String?>) {
        // Each vendor item id in the set leads to removal of the matching rows.
        productAdapter?.removeItemsByVendorItemIds(set)
    }

    /**
     * The empty view takes priority over the toast; an empty or null toast text falls back to the
     * temporary load-failure string.
     */
    private fun showToastOrEmpty(value: ShowToastOrEmptyView) {
        hideRefreshIndicator()
        if (value.showEmptyView) {
            showEmptyState(true, EmptyView.LoadStatus.FAIL)
        } else if (value.showToast) {
            showToast(value.toastMessage?.takeIf { it.isNotEmpty() } ?: ReviewCommon.getResString(CommonUiR.string.temporary_load_fail))
        }
    }

    /**
     * The swipe guide only marks a pending write on the adapter. The divider is added when the
     * type is null or LEGACY_DIVIDER, and skipped for any other type.
     */
    private fun applyDecoration(decoration: ReviewableProductDecorationUi) {
        if (decoration.showSwipeGuide) {
            productAdapter?.setPendingWrite(true)
        }

        if (decoration.dividerType == null || decoration.dividerType == WritableReviewDividerType.LEGACY_DIVIDER) {
            dividerDecoration?.let {
                binding?.reviewListView?.addItemDecoration(it)
            }
        }
    }

    /**
     * Only responses with a write result are applied. With a quest URL, the snack bar message is
     * handed to the view model along with the quest request; without one, the rating snack bar is
     * shown at once.
     */
    private fun handleFeedbackResponse(event: CustomerFeedbackSubmitResponseVO?) {
        event?.productReviewWriteResponse?.let { productReviewWriteResponseVO ->
            closeButtonBehavior = event.closeButtonBehavior
            productAdapter?.onReviewSubmitted(event)

            val snackBarMessage = productReviewWriteResponseVO.snackBarMessage
            val requestQuestUrl = event.requestQuestUrl

            if (requestQuestUrl != null) {
                viewModel.requestQuest(requestQuestUrl, snackBarMessage)
            } else {
                snackBarMessage?.let(::showRatingSnackBar)
            }
        }
    }

    /**
     * Header text is set only for a non-empty message list; then the overlay is hidden and
     * updateEmptyState(true) shows the empty text if the adapter has no items.
     */
    private fun showEmptyScreen(emptyScreen: ReviewableProductScreenUi.EmptyScreen) {
        emptyScreen.emptyListMessages?.let {
            if (!it.isEmpty()) {
                updateHeaderText(emptyScreen.emptyListMessages)
            }
        }
        showEmptyState(false, null)
    }

    /**
     * Ignores pages after 0 when the adapter is empty, so a late page cannot fill a list that was
     * cleared.
     */
    private fun handleBodySection(bodySection: BodySectionUi?) {
        bodySection ?: return
        if (bodySection.currentPageIndex > 0 && (productAdapter?.isListEmpty() == true)) {
            return
        }
        // The list view is given the page info before any items change, so its paging callback
        // sees current data.
        binding?.reviewListView?.setPageInfo(bodySection.pageInfo)

        // With the fallback test on, onListUpdated is called only for page 0; with it off, it is
        // called on every page. Example: page 2 with the test on skips onListUpdated. In both
        // branches, an empty page 0 keeps the old items instead of clearing them.
        if (CommonABTest.isMlgwForceFallbackEnabled()) {
            if (bodySection.currentPageIndex == 0) {
                if (bodySection.contents.isNotEmpty()) {
                    productAdapter?.clearItems()
                    setHeaderClickListener()
                    setListItemClickListener()
                    listCallback?.onListRefreshed(bodySection.pageInfo.pageInfo)
                }
                viewModel.onListUpdated()
            }
        } else {
            if (bodySection.currentPageIndex == 0 && bodySection.contents.isNotEmpty()) {
                productAdapter?.clearItems()
                setHeaderClickListener()
                setListItemClickListener()
                listCallback?.onListRefreshed(bodySection.pageInfo.pageInfo)
            }
            viewModel.onListUpdated()
        }

        // Contents of every accepted page reach the adapter here, then the overlay empty view is
        // hidden.
        productAdapter?.replaceAdEntity(bodySection.contents)
        showEmptyState(false, null)
    }

    /**
     * Reads three values from the arguments: the list-banner flag, the eligible-period notice and
     * the profile-renewal flag. In profile renewal the notice is left out of the header, because
     * handleFooter appends it instead.
     */
    private fun handleHeaderSection(headerSectionUi: HeaderSectionUi?) {
        headerSectionUi ?: return
        when (headerSectionUi) {
            is HeaderSectionUi.Update -> {
                val banner = arguments?.getBoolean("banner") ?: false
                val notification =
                    arguments?.getParcelable<ReviewTextBannerVO>(
                        "ELIGIBLE_PERIOD_NOTICE_MASSAGE",
                    )
                val isProfileRenewal = arguments?.getBoolean("isProfileRenewal") ?: false

                addBannerHeaders(banner, notification.takeIf { !isProfileRenewal }, headerSectionUi.incentivizeBanner)
                // The divider skips every row before the first non-header row, so it is not drawn
                // between the banner headers.
                if (!isProfileRenewal && notification != null) {
                    dividerDecoration?.setSkipCount(productAdapter?.getFirstNonHeaderIndex() ?: 0)
                }
            }

            is HeaderSectionUi.NotUpdate -> {}
        }
    }

    /**
     * Only the profile-renewal case adds anything here: the eligible-period notice as a trailing
     * text banner.
     */
    private fun handleFooter(footerSectionUi: FooterSectionUi?) {
        footerSectionUi ?: return
        when (footerSectionUi) {
            is FooterSectionUi.Update -> {
                val eligiblePeriodNotification =
                    arguments?.getParcelable<ReviewTextBannerVO>(
                        "ELIGIBLE_PERIOD_NOTICE_MASSAGE",
                    )
                val isProfileRenewal = arguments?.getBoolean("isProfileRenewal") ?: false
                if (isProfileRenewal) {
                    addTextBanner(eligiblePeriodNotification)
                }
            }

            is FooterSectionUi.NotUpdate -> {}
        }
    }

    /**
     * Each route maps to one navigator call; routes not listed are ignored.
     */
    private fun handleRouterEvent(route: ReviewRouterEvent) {
        when (route) {
            is ReviewRouterEvent.MoveToScheme -> {
                schemeHandler.handleUrl(context, route.url)
            }

            is ReviewRouterEvent.MoveToProductDetailActivityByProductId -> {
                activityNavigator.toProductDetailActivity(route.productId)
            }

            is ReviewRouterEvent.MoveToProductDetailActivityByDivisionType -> {
                // clickedView is the last product view tapped in onProductItemClick; it may be
                // null if no product was tapped.
                activityNavigator.toProductDetailActivity(route.divisionType, route.productId.toString(), route.vendorItemPackageId, clickedView)
            }

            is ReviewRouterEvent.MoveToCoupangDetailActivityWithSrl -> {
                activityNavigator.toProductDetailActivity(route.coupangSrl)
            }

            is ReviewRouterEvent.MoveToReviewModifyActivity -> {
                activityNavigator.toReviewModifyActivity(route.productId, route.reviewId, route.isAttachMedia, route.vendorItemId)
            }

            is ReviewRouterEvent.MoveToReviewModifyActivityWithProduct -> {
                activityNavigator.toReviewModifyActivity(route.productVO)
            }

            is ReviewRouterEvent.MoveToReviewWriteActivityWithProduct -> {
                // Goes through moveToWriteReview so the referrer source and close behavior are
                // resolved from the host and the arguments.
                moveToWriteReview(route.product, route.backUrl)
            }

            is ReviewRouterEvent.MoveToReviewWriteActivityWithImageUrl -> {
                activityNavigator.toReviewWriteActivity(route.productId, route.vendorItemId, route.imageUrl)
            }

            is ReviewRouterEvent.MoveToReviewWebViewActivityWithRequestCode -> {
                activityNavigator.toReviewWebViewActivity(route.url, route.requestCode, route.title)
            }

            else -> {}
        }
    }

    /**
     * Builds spanned text from the message list and sets a fixed top margin of 204 dp on the empty
     * text.
     */
    private fun updateHeaderText(emptyListMessageVOS: List<EmptyListMessageVO?>?) {
        binding?.emptyListText?.let {
            it.text = SpannedUtil.buildSpanned(it.context, emptyListMessageVOS)
        }

        val params = binding?.emptyListText?.layoutParams as ViewGroup.MarginLayoutParams?
        params?.topMargin = Dp.toPx(204, context)
    }

    /**
     * Clears the spinner only when the refresh layout is enabled; a disabled layout is left
     * untouched.
     */
    private fun hideRefreshIndicator() {
        binding?.swipeRefreshLayout?.let {
            if (it.isEnabled) {
                it.isRefreshing = false
            }
        }
    }

    /**
     * Expand inserts the given items after the row keyed by completedOrderVendorItemId. Collapse
     * removes as many rows after that key as the collapse state lists, so that list has to match
     * what was expanded.
     */
    private fun applyRepurchaseState(repurchaseProducts: RepurchaseProductsUi) {
        when (repurchaseProducts) {
            is RepurchaseProductsUi.Expand -> {
                productAdapter?.addItemsAfter(repurchaseProducts.completedOrderVendorItemId, repurchaseProducts.items)
            }
            is RepurchaseProductsUi.Collapse -> {
                productAdapter?.removeItemsAfter(repurchaseProducts.completedOrderVendorItemId, repurchaseProducts.items.size)
            }
        }
    }

    companion object {
        /**
         * A null bundle is allowed; every arguments lookup then gives null or its false default.
         */
        fun newInstance(args: Bundle?) =
            ReviewableProductListFragment().apply {
                arguments = args
            }
    }
}

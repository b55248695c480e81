/*
 * Shows a bottom sheet listing products that can be reviewed for an incentive, lets the user give
 * a one-click rating or pick a product to modify, and reports the outcome to the caller as a
 * fragment result when the sheet closes. Arguments are read into bottomSheetInfo, which supplies
 * the header and the exposure logging. onViewCreated configures the sheet, subscribes to the view
 * model's screen, rating and snack bar streams, requests page 0 and builds the list. Each screen
 * state renders either an empty message or list contents, then makes sure the banner header is the
 * first adapter item. Rating submissions and modify clicks set isModified, which onDismiss packs
 * into IncentivizeBottomSheetResult.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget.dialog

import android.content.Context
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.mobile.common.dto.review.ReviewLoadRepurchaseProductsVO
import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.common.logger.internal.schema.ReviewSubmission
import com.telvilia.mobile.common.module.di.FragmentScopeModuleUtil
import com.telvilia.mobile.common.module.di.HasScopedModuleContainer
import com.telvilia.mobile.common.module.di.ScopedModuleExporter
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore
import com.telvilia.mobile.commonui.fragment.commonbottomsheet.findBottomSheetLayout
import com.telvilia.mobile.commonui.widget.commonlist.CommonViewTypeStore
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLoggerImpl
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.review.R
import com.telvilia.mobile.domain.review.common.ReviewConstants
import com.telvilia.mobile.domain.review.common.model.ReviewActivityType
import com.telvilia.mobile.domain.review.common.model.ReviewViewType
import com.telvilia.mobile.domain.review.common.model.dto.IncentivizeBottomSheetInfo
import com.telvilia.mobile.domain.review.common.model.dto.ReviewProductVO
import com.telvilia.mobile.domain.review.databinding.FragmentIncentivizeReviewListBottomSheetBinding
import com.telvilia.mobile.domain.review.dto.CustomerFeedbackSubmitResponseVO
import com.telvilia.mobile.domain.review.dto.ReviewHeaderDataWrapper
import com.telvilia.mobile.domain.review.monitoring.logger.ReviewableProductListLogger
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewWriteRenewalProductReviewRatingClick
import com.telvilia.mobile.domain.review.presentation.view.activity.MyCoupangReviewActivity
import com.telvilia.mobile.domain.review.presentation.view.widget.OnWritableReviewItemClickListener
import com.telvilia.mobile.domain.review.presentation.view.widget.ReviewListView
import com.telvilia.mobile.domain.review.presentation.view.widget.adapter.ReviewProductAdapter
import com.telvilia.mobile.domain.review.presentation.view.widget.model.ReviewListDataSet
import com.telvilia.mobile.domain.review.presentation.view.widget.viewholder.ReviewListItemViewHolderFactoryImpl
import com.telvilia.mobile.domain.review.presentation.view.widget.viewholder.headerViewHolder.ReviewHeaderViewType
import com.telvilia.mobile.domain.review.presentation.viewmodels.ReviewableProductListViewModel
import com.telvilia.mobile.domain.review.presentation.viewstate.reviewableproductlist.BodySectionUi
import com.telvilia.mobile.domain.review.presentation.viewstate.reviewableproductlist.ReviewableProductScreenUi
import com.telvilia.mobile.domain.review.presentation.viewstate.reviewableproductlist.SnackBarUi
import com.telvilia.mobile.foundation.arch.observeEvent
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.extension.HeaderUtil
import com.telvilia.mobile.rds.parts.util.getColorStateListSafely
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import com.telvilia.mobile.rds.units.SnackBar
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable
import javax.inject.Inject

/**
 * Hilt injects the three fields below before onAttach completes, so they are usable from onAttach
 * onward.
 */
@AndroidEntryPoint
class ReviewIncentivizeBottomSheetDialogFragment : Hilt_ReviewIncentivizeBottomSheetDialogFragment() {

    /**
     * Passed to the view holder factory when the adapter is built in setupReviewList.
     */
    @Inject
    lateinit var referrerStore: ReferrerStore

    @Inject
    lateinit var viewTypeManager: CommonViewTypeStore

    /**
     * Shared by the view model (via setLogger), the tracking logger factory and the impression
     * logging in this class.
     */
    @Inject
    lateinit var logger: ReviewableProductListLogger

    /**
     * Stays null when the arguments hold no matching serializable; then no banner header is added
     * and no exposure impressions are sent.
     */
    private var bottomSheetInfo: IncentivizeBottomSheetInfo? = null
    /**
     * Null until setupReviewList runs, so every adapter?. call before that does nothing.
     */
    private var adapter: ReviewProductAdapter? = null
    /**
     * Created on the first snack bar and reused afterwards, so the decor view gains at most one
     * extra CoordinatorLayout.
     */
    private var snackBarLayout: ViewGroup? = null
    /**
     * Becomes true after any one-click rating response or modify click and never resets, so it is
     * reported on dismiss.
     */
    private var isModified: Boolean = false
    /**
     * Only the modify click sets this; after a one-click rating the result carries isModify true
     * with a null product.
     */
    private var modifiedProduct: ReviewProductVO? = null
    private val viewModel: ReviewableProductListViewModel by viewModels()

    /**
     * Inflated once on first access with no parent, so getBinding always hands the base class the
     * same view tree.
     */
    private val binding: FragmentIncentivizeReviewListBottomSheetBinding by lazy {
        FragmentIncentivizeReviewListBottomSheetBinding.inflate(LayoutInflater.from(this.context), null, false)
    }

    override fun getBinding(): FragmentIncentivizeReviewListBottomSheetBinding {
        return binding
    }

    /**
     * Binds the header set in obtainArguments; the handler ignores which action was tapped and
     * always dismisses.
     */
    override fun onHeaderReady() {
        val headerUnit = binding.header
        HeaderUtil.bindHeaderUnit(headerUnit, header, false) { _, vo ->
            onHeaderActionClick(vo)
        }
        headerUnit.setBackgroundColor(Color.TRANSPARENT)
    }

    /**
     * Registers the tracking logger factory at attach time, before onViewCreated builds the list.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        initTrackingLogger()
    }

    /**
     * Publishes a result on every dismiss, including a plain close, where it carries isModify
     * false and a null product.
     */
    override fun onDismiss(dialog: DialogInterface) {
        setFragmentResult(
            SUCCESS_RESULT_KEY,
            bundleOf(
                RESULT to IncentivizeBottomSheetResult(
                    isModified,
                    modifiedProduct
                )
            )
        )
        // The result is set before super so it is posted before the dismissal is handed to the
        // base class.
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The logger is handed over before any load request is made below.
        viewModel.setLogger(logger)

        // When no bottom sheet layout is found, the default behavior is left untouched.
        findBottomSheetLayout()?.also { bottomSheetLayout ->
            val behavior = BottomSheetBehavior.from(bottomSheetLayout)
            behavior.isDraggable = false
            behavior.state = BottomSheetBehavior.STATE_DRAGGING
            // Converts 1500 dp to pixels for this context before using it as the peek height.
            behavior.peekHeight = 1500.dpToPixels(context)
            setBehavior(behavior)
        }

        FragmentScopeModuleUtil.setFragmentTag(this, view)
        observeViewModel()
        // Page 0 resets the list's page info before the first request, so pagination starts from
        // scratch.
        loadReviewPage(0)
        setupReviewList()
    }

    override fun obtainArguments() {
        arguments?.let {
            // From API 33 the typed getSerializable is used; older versions fall back to an as?
            // cast, which yields null for a value of another type.
            val incentivizePageInfo: IncentivizeBottomSheetInfo? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable(
                    KEY_REVIEW_INCENTIVE_INFO,
                    IncentivizeBottomSheetInfo::class.java
                )
            } else {
                it.getSerializable(KEY_REVIEW_INCENTIVE_INFO) as? IncentivizeBottomSheetInfo
            }

            // Both the header and bottomSheetInfo stay unset when the argument is missing or of
            // the wrong type.
            incentivizePageInfo?.apply {
                setHeader(this.header)
                bottomSheetInfo = this
            }
        }
    }

    /**
     * Returns true after dismissing to report the action as handled; vo is not read.
     */
    private fun onHeaderActionClick(vo: ActionVO): Boolean {
        dismiss()
        return true
    }

    /**
     * Observers are bound to viewLifecycleOwner so they stop with the view; the snack bar stream
     * is consumed as one-shot events.
     */
    private fun observeViewModel() {
        viewModel.screenState.observe(viewLifecycleOwner, ::handleScreenState)
        viewModel.oneClickRatingState.observe(viewLifecycleOwner, ::handleFeedbackSubmitted)
        viewModel.snackBar.observeEvent(viewLifecycleOwner, ::handleSnackBarEvent)
    }

    private fun initTrackingLogger() {
        // Only registers when the host activity implements HasScopedModuleContainer; otherwise no
        // TrackingLogger is bound for this fragment.
        if (activity != null && activity is HasScopedModuleContainer) {
            ScopedModuleExporter.Builder().forFragment(this)
                .bindNamed(TrackingLogger::class.java, {
                    createTrackingLogger()
                })
        }
    }

    private fun createTrackingLogger(): TrackingLogger {
        return TrackingLoggerImpl(logger.trackingAction)
    }

    private fun handleScreenState(ui: ReviewableProductScreenUi) {
        renderScreen(ui)
    }

    private fun handleSnackBarEvent(ui: SnackBarUi) {
        showSnackBarUi(ui)
    }

    /**
     * Logs the submission even when the review id is null, and marks the sheet modified even when
     * handleWriteResponse finds no write response.
     */
    private fun handleFeedbackSubmitted(result: CustomerFeedbackSubmitResponseVO) {
        logReviewSubmission(result.productReviewWriteResponse?.reviewId)
        handleWriteResponse(result)
        isModified = true
    }

    private fun loadReviewPage(page: Int) {
        if (page == 0) {
            binding.reviewListview.resetPageInfo()
        }
        // isModify is always false here; the last argument tags the request with the string
        // "incentivize".
        viewModel.loadLandingScreen(
            currentPageIndex = page,
            isModify = false,
            "incentivize"
        )
    }

    /**
     * Without a write response the adapter is left unchanged and no snack bar is shown.
     */
    private fun handleWriteResponse(result: CustomerFeedbackSubmitResponseVO) {
        val writeResponse = result.productReviewWriteResponse ?: return

        adapter?.applyWriteResponse(result)

        // A success message shows a star icon with a yellow tint, and its impression is sent only
        // when it carries logging.
        writeResponse.snackBarMessage?.let { message ->
            showBottomSheetSnackBar(
                message = message.message,
                iconRes = R.drawable.rds_ic_star_filled,
                tintColor = context.getColorStateListSafely(R.color.rds_yellow_600)
            )

            message.logging?.let { logging ->
                logger.logSendImpression(logging)
            }
        }
    }

    private fun renderScreen(ui: ReviewableProductScreenUi) {
        when (ui) {
            is ReviewableProductScreenUi.EmptyScreen -> showEmptyScreen(ui)
            is ReviewableProductScreenUi.SuccessScreen -> showSuccessScreen(ui.bodySectionUi)
        }
        // Runs after either branch, so the banner is checked after every screen state.
        updateHeaderItem()
    }

    private fun showSnackBarUi(ui: SnackBarUi) {
        // Only ShowError produces a snack bar; a null message falls back to the network retry
        // string.
        when (ui) {
            is SnackBarUi.ShowError -> {
                val message = ui.message
                    ?: getString(R.string.review_network_error_retry_message)
                showBottomSheetSnackBar(
                    message = message,
                    iconRes = R.drawable.rds_ic_attention_filled,
                    tintColor = context.getColorStateListSafely(R.color.rds_red_500)
                )
            }
        }
    }

    private fun showBottomSheetSnackBar(
        message: String,
        iconRes: Int,
        tintColor: ColorStateList?
    ) {
        // Returns silently if there is no dialog window, the decor view is not a ViewGroup or the
        // material bottom sheet container cannot be found.
        val window = dialog?.window ?: return
        val decorView = window.decorView as? ViewGroup ?: return
        val bottomSheetContainer = decorView.findViewById<ViewGroup>(
            com.google.android.material.R.id.design_bottom_sheet
        ) ?: return

        // The bottom margin takes binding.root.height at creation time and is not updated later; a
        // freshly built CoordinatorLayout has no layout params, so the MarginLayoutParams branch
        // is the one used.
        if (snackBarLayout == null) {
            val bottomSheetRoot = CoordinatorLayout(ContextThemeWrapper(context, com.telvilia.mobile.commonui.R.style.Theme_AppCompat))
            val layoutParams = (bottomSheetRoot.layoutParams ?: ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )).apply {
                if (this is ViewGroup.MarginLayoutParams) {
                    bottomMargin = binding.root.height
                }
            }
            bottomSheetRoot.layoutParams = layoutParams

            snackBarLayout = bottomSheetRoot
            decorView.addView(bottomSheetRoot)
        }

        snackBarLayout?.let {
            // The snack bar is shown in the shared coordinator and anchored to the bottom sheet
            // container so it sits relative to the sheet.
            SnackBar.obtain(
                it,
                bottomSheetContainer,
                0,
                SnackBar.Location.BOTTOM,
                1005
            )
                .setAnchorView(bottomSheetContainer)
                .withIcon(iconRes, tintColor)
                .withText(message)
                .show()
        }
    }

    private fun setupReviewList() {
        // Starts from an empty data set; items arrive only through showSuccessScreen.
        adapter = ReviewProductAdapter(
            ReviewListDataSet(),
            ReviewListItemViewHolderFactoryImpl(referrerStore),
            viewTypeManager
        ).apply {
            activityType = ReviewActivityType.REVIEW_BY_ORDER
        }

        binding.reviewListview.apply {
            setAdapter(this@ReviewIncentivizeBottomSheetDialogFragment.adapter)

            resetPageInfo()
            impressLogName = getString(com.telvilia.mobile.common.R.string.review_list_impression)
            layoutManager = LinearLayoutManager(activity)
            // Only next-page requests and scroll offsets are forwarded to the view model; reaching
            // the top or bottom does nothing.
            callback = object : ReviewListView.Callback {
                override fun onGetNextPage(nextPage: Int) {
                    viewModel.loadReviewableList(nextPage)
                }

                override fun onScrollGetTop() {
                }

                override fun onScrollGetBottom() {
                }

                override fun onScroll(direction: Int, yOffset: Int) {
                    viewModel.updateScrollOffset(yOffset)
                }
            }
        }
    }

    /**
     * Page name, entry point and extra attribute are fixed, so every submission from this sheet is
     * tagged the same way.
     */
    private fun logReviewSubmission(reviewId: Long?) {
        val schema = ReviewSubmission.Builder("my_reviewer_page")
            .setReviewId(reviewId)
            .setEntryPoint("incentivized_review_bottomsheet")
            .setExtraAttributes("isIncentivizedItem:true")
            .build()
        FluentLogger.getInstance().log(schema).send()
    }

    /**
     * The message is shown only for a non-empty list; the list view's visibility is not changed
     * here.
     */
    private fun showEmptyScreen(ui: ReviewableProductScreenUi.EmptyScreen) {
        if (!ui.emptyListMessages.isNullOrEmpty()) {
            with(binding.emptyView) {
                text = SpannedUtil.buildSpannableList(context, ui.emptyListMessages)
                setVisible(this)
            }
        }

        // Writes an empty item list and a count of "0" into each exposure schema before sending
        // the impression; these maps are held by bottomSheetInfo, so later renders overwrite them.
        bottomSheetInfo?.run {
            logging?.let { logging ->
                logging.exposureSchemas?.forEach { exposureSchema ->
                    exposureSchema.mandatory["reviewEligibleItems"] = ""
                    exposureSchema.mandatory["numReviewEligibleItems"] = "0"
                }
                logger.logSendImpression(logging)
            }
        }
    }

    /**
     * The list holds at most one banner wrapper. It is prepended when the adapter is empty or its
     * first item is not a header type; with a null adapter both checks are false and nothing
     * happens. Example: page 0 with items A and B gives A first, so the banner is prepended; the
     * next page finds the header at position 0 and skips.
     */
    private fun updateHeaderItem() {
        val headerItemList = mutableListOf<ReviewHeaderDataWrapper>()
        bottomSheetInfo?.run {
            headerItemList.add(ReviewHeaderViewType.REVIEW_INCENTIVIZE_BANNER_BOTTOM_SHEET_HEADER.wrapper(this))
        }

        if (adapter?.itemCount == 0 || adapter?.getItemViewType(0)?.let {
                !ReviewViewType.isReviewHeaderViewType(it)
            } == true
        ) {
            adapter?.prependItemsAndRefresh(headerItemList)
        }
    }

    private fun showSuccessScreen(ui: BodySectionUi?) {
        if (ui == null) return

        // A later page is dropped when the adapter holds nothing, so results cannot be appended
        // without a first page.
        if (ui.currentPageIndex > 0 && adapter?.isListEmpty() == true) {
            return
        }

        with(binding.reviewListview) {
            applyPageInfo(ui.pageInfo)
        }

        // Only a non-empty page 0 clears old items, installs the click listener and requests
        // current demand reviews; an empty page 0 appends nothing and leaves existing items.
        if (ui.currentPageIndex == 0 && ui.contents.isNotEmpty()) {
            adapter?.clearItems()
            setListItemClickListener()

            viewModel.requestCurrentDemandReviews()
        }

        adapter?.appendItems(ui.contents)

        setGone(binding.emptyView)
        setVisible(binding.reviewListview)

        // Example: three items with vendorItemIds 11, 12 and 13 write "11,12,13" and "3" into each
        // schema before the impression is sent.
        bottomSheetInfo?.run {
            logging?.let { logging ->
                logging.exposureSchemas?.forEach { exposureSchema ->
                    exposureSchema.mandatory["reviewEligibleItems"] = ui.contents.map { it.vendorItemId }.joinToString(",")
                    exposureSchema.mandatory["numReviewEligibleItems"] = ui.contents.size.toString()
                }
                logger.logSendImpression(logging)
            }
        }
    }

    /**
     * Only rating and modify clicks act; every other callback is left empty.
     */
    private fun setListItemClickListener() {
        adapter?.setReviewListListener(object : OnWritableReviewItemClickListener {
            override fun onReviewWritingClick(product: ReviewProductVO) {
                // Intentionally Blank
            }

            // The response comes back through oneClickRatingState into handleFeedbackSubmitted;
            // isMyCoupangPage is true only when the host activity is the review activity class
            // checked in the call.
            override fun onReviewRatingClick(product: ReviewProductVO) {
                viewModel.submitOneClickRating(
                    product = product,
                    isMyCoupangPage = activity is MyCoupangReviewActivity,
                    previousPage = ReviewConstants.ReviewPageName.REVIEW_HOME,
                    eventCaller = ReviewWriteRenewalProductReviewRatingClick.PageName.MY_REVIEWER_PAGE,
                    entryPoint = "incentivized_review_bottomsheet",
                    null
                )
            }

            // Sets the result fields before dismissing, because onDismiss reads them to build the
            // result.
            override fun onReviewModifyClick(product: ReviewProductVO) {
                isModified = true
                modifiedProduct = product
                dismiss()
            }

            override fun onDeleteReviewClick(product: ReviewProductVO) {
                // Intentionally Blank
            }

            override fun onDeleteReviewClick(
                product: ReviewProductVO,
                productListIndex: Int
            ) {
                // Intentionally Blank
            }

            override fun onProductItemClick(
                product: ReviewProductVO,
                view: View,
                clickArea: String
            ) {
                // Intentionally Blank
            }

            override fun onClickRepurchaseReviewProductsExpandButton(
                product: ReviewProductVO,
                reviewRepurchaseProductsVO: ReviewLoadRepurchaseProductsVO?
            ) {
                // Intentionally Blank
            }

            override fun onClickRepurchaseReviewProductsCollapseButton(product: ReviewProductVO) {
                // Intentionally Blank
            }
        })
    }

    /**
     * [isModify]: 변경 유무 [product] : 변경딘 상품의 Data
     */
    data class IncentivizeBottomSheetResult(
        val isModify: Boolean,
        val product: ReviewProductVO?
    ): Serializable

    /**
     * SUCCESS_RESULT_KEY is the request key for setFragmentResult, and RESULT is the bundle key
     * holding the IncentivizeBottomSheetResult.
     */
    companion object {
        private const val KEY_REVIEW_INCENTIVE_INFO = "key_review_incentive_info"
        const val RESULT = "RESULT"
        const val SUCCESS_RESULT_KEY = "ReviewIncentivizeBottomSheetDialogFragment"

        /**
         * Stores the info under the private key that obtainArguments reads back.
         */
        fun newInstance(bottomSheetInfo: IncentivizeBottomSheetInfo): ReviewIncentivizeBottomSheetDialogFragment {
            val fragment = ReviewIncentivizeBottomSheetDialogFragment()
            val bundle = Bundle()
            bundle.putSerializable(KEY_REVIEW_INCENTIVE_INFO, bottomSheetInfo)
            fragment.arguments = bundle
            return fragment
        }
    }
}

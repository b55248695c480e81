/*
 * Shows a product review list and turns user actions from the review header, the smart filter
 * drawer, the back key and an ads snack bar into calls on viewModel and logger, which are not
 * declared in this class. Lifecycle callbacks drive the view model: onViewCreated starts observing
 * and then starts landing, onResume refreshes login state, logs the page view and refreshes, and
 * onStop tracks stored items before logging. View work goes through the nullable binding, so it is
 * skipped when there is no binding. Click handling reads the "productId" and "tab" entries from
 * the Bundle passed to newInstance.
 */
package com.telvilia.mobile.domain.review.presentation.view.fragment

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.PopupWindow
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.module.FeatureControl
import com.telvilia.mobile.commonui.architecture.fragment.event.MultiFragmentEvent
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarFragment
import com.telvilia.mobile.commonui.widget.commonlist.CommonViewTypeStore
import com.telvilia.mobile.commonui.widget.toast.ToastManager
import com.telvilia.mobile.domain.advertising.common.addtocart.AdsSnackBarListener
import com.telvilia.mobile.domain.advertising.logger.viewable.ViewableImpressionLogManager
import com.telvilia.mobile.domain.checkout.common.dto.CancelActionVO
import com.telvilia.mobile.domain.review.common.ReviewConstants
import com.telvilia.mobile.domain.review.common.model.dto.ReviewMarketTabVO
import com.telvilia.mobile.domain.review.databinding.FragmentReviewListBinding
import com.telvilia.mobile.domain.review.dto.ReviewNudgeStarRateData
import com.telvilia.mobile.domain.review.dto.ReviewTranslationToggleData
import com.telvilia.mobile.domain.review.presentation.view.widget.ReviewImageSummaryView
import com.telvilia.mobile.domain.review.presentation.view.widget.SmartFilterDrawerView
import com.telvilia.mobile.domain.review.presentation.view.widget.popup.ReviewerRankInfoDialog
import com.telvilia.mobile.domain.review.presentation.view.widget.popup.ReviewerRankInfoRdsDialog
import com.telvilia.mobile.domain.review.presentation.view.widget.viewholder.headerViewHolder.ReviewHeaderClickType
import com.telvilia.mobile.domain.review.presentation.view.widget.viewholder.headerViewHolder.ReviewHeaderViewHolder
import com.telvilia.mobile.domain.review.presentation.view.widget.viewholder.headerViewHolder.SmartFilterClickData
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.rds.units.SnackBar
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ProductReviewListPageFragment :
    HesRecyclerFragment(),
    ReviewHeaderViewHolder.ReviewHeaderItemClickListener, TitleBarFragment.Callback,
    SmartFilterDrawerView.OnOptionSelectListener, AdsSnackBarListener {

    @Inject
    lateinit var toastManager: ToastManager

    @Inject
    lateinit var viewableImpressionLogManager: ViewableImpressionLogManager

    @Inject
    lateinit var schemeHandler: SchemeHandler

    @Inject
    lateinit var viewTypeManger: CommonViewTypeStore

    /**
     * Used only through safe calls here, so the padding, the button visibility and the snack bar
     * container lookup quietly do nothing while it is null.
     */
    private var binding: FragmentReviewListBinding? = null
    /**
     * Passed to the ads snack bar through withTheme, and may be null at that point.
     */
    private var theme: Theme? = null
    private var rankInfoDialog: ReviewerRankInfoDialog? = null
    private var rankInfoRdsDialog: ReviewerRankInfoRdsDialog? = null

    private var popupWindow: PopupWindow? = null
    private var imageView: ImageView? = null

    // 화면 상단에서 클릭된 이벤트 처리
    override fun onItemClick(view: View?, param: Any?, type: ReviewHeaderClickType) {
        // Each branch checks the runtime type of param before using it, so a mismatched param is
        // silently ignored. For example, a SORT_CLICK whose param is not a SortType changes
        // nothing.
        when (type) {
            // sort 박스 선택 시 이벤트 처리
            ReviewHeaderClickType.REVIEW_SUMMARY_SORT_CLICK -> {
                if (param is ReviewConstants.SortType) {
                    viewModel.applySortType(param)
                }
            }
            // 전체 보기 버튼 선택 시 이벤트 처리
            ReviewHeaderClickType.REVIEW_SUMMARY_DISPLAY_ALL_BUTTON_CLICK -> {
                viewModel.onSeeAllClick()
            }
            // 별점 필터 selection - 별점 선택 / 해제
            ReviewHeaderClickType.REVIEW_SUMMARY_RATING_CHART_CLICK -> {
                if (param is List<*>) {
                    viewModel.applyRatingFilter(param)
                }
            }
            // 이미지 요약 칩 클릭 시
            ReviewHeaderClickType.REVIEW_SUMMARY_IMAGE_SUMMARY_CLICK -> {
                // If the clicked view is not a ReviewImageSummaryView, cateCode2 becomes null. A
                // param that is not a Theme also becomes null, but the gallery is still opened
                // with those nulls.
                val image = (view as? ReviewImageSummaryView)
                val cateCode2 = image?.extraParams?.cateCode2
                viewModel.openImageGallery(param as? Theme, cateCode2)
            }
            ReviewHeaderClickType.REVIEW_SUMMARY_REVIEW_WRITE_BUTTON_CLICK -> viewModel.openReviewProduct()
            // 마켓 선택
            ReviewHeaderClickType.REVIEW_SUMMARY_MARKET_CLICK -> {
                if (param is ReviewMarketTabVO) {
                    viewModel.changeMarket(param.market, param.disableSortLatest)
                }
            }
            // 필터 토글 스마트 필터
            ReviewHeaderClickType.REVIEW_DRAWER_FILTER_TOGGLE_CLICK -> {
                // Falls back to an empty string when arguments are missing or have no productId.
                val productId = arguments?.getString("productId") ?: ""
                // The target is PRODUCT only when the "tab" argument is present and non-empty, and
                // null otherwise.
                val target = if (!arguments?.getString("tab").isNullOrEmpty()) {
                    ReviewConstants.ReviewTarget.PRODUCT
                } else {
                    null
                }
                val smartFilterData = param as? SmartFilterClickData
                logger.logOnClickSmartFilter(productId, target, smartFilterData?.widgetName)
                // The click is logged with the widget name before the drawer state flips, so the
                // log uses the arguments as they are at click time.
                applySmartFilterToggle()
            }
            ReviewHeaderClickType.REVIEW_HEADER_BANNER_CLICK -> if (param is String) {
                openSchemeUrl(param)
            }
            ReviewHeaderClickType.REVIEW_ONE_CLICK_STAR_RATE_CLICK -> if (param is Int) {
                viewModel.submitOneClickStarRating(param)
            }
            ReviewHeaderClickType.REVIEW_ONE_CLICK_MODIFY_CLICK -> if (param is String) {
                viewModel.modifyOneClickReview(reviewId = param)
            }

            ReviewHeaderClickType.REVIEW_TRANSLATION_TOGGLE_CLICK -> if (param is ReviewTranslationToggleData) {
                viewModel.applyTranslationToggle(param)
            }
            ReviewHeaderClickType.REVIEW_SUMMARY_TIME_TAB_CLICK -> {
                if (param is Int) {
                    viewModel.setPageOffset(param)
                }
            }
            // `as?` with let skips the reload when param is not a Boolean, and the same holds for
            // the option filter below.
            ReviewHeaderClickType.REVIEW_IMAGE_FILTER_CLICK -> {
                (param as? Boolean)?.let { viewModel.setImageFilterAndReload(it) }
            }
            ReviewHeaderClickType.REVIEW_OPTION_FILTER_CLICK -> {
                (param as? Boolean)?.let { viewModel.setOptionFilterAndReload(it) }
            }
            ReviewHeaderClickType.REVIEW_SEARCH_BAR_CLICK -> if (param is String) {
                viewModel.searchReviews(param)
            }
            ReviewHeaderClickType.REVIEW_SEARCH_BAR_FOCUS_CHANGED -> if (param is Boolean) {
                // A Boolean param here is the search bar's focus state, and it is passed on as is
                // so the summary scroll can be adjusted for gaining or losing focus.
                adjustSummaryScroll(param)
            }
            ReviewHeaderClickType.REVIEW_NUDGE_STAR_RATE_CLICK -> {
                if (param is ReviewNudgeStarRateData) {
                    // shouldShowCTA picks the path. For example, with starRate 4 and shouldShowCTA
                    // true the rating is submitted at once through
                    // submitOneClickStarRatingModify(4), and with false a bottom sheet is shown
                    // for 4.
                    if (param.shouldShowCTA) {
                        viewModel.submitOneClickStarRatingModify(param.starRate)
                    } else {
                        viewModel.showNudgeBottomSheet(param.starRate)
                    }
                }
            }
            else -> {}
        }
    }


    override fun onPause() {
        // Focus is cleared before super.onPause runs.
        clearSortFilterFocus()
        super.onPause()
    }

    // 뒤로가기 이벤트 처리
    override fun onReceiveEvent(event: MultiFragmentEvent?, data: Any?) {
        // Events other than BACK_PRESSED are ignored.
        if (MultiFragmentEvent.BACK_PRESSED == event) {
            // onBackKey runs on every back press, before the code decides whether to close the
            // drawer or leave.
            viewModel.onBackKey()
            // While the smart filter is active, back closes it by toggling, and
            // viewModel.onBackPressed is not called.
            if (isSmartFilterActive()) {
                applySmartFilterToggle()
            } else {
                viewModel.onBackPressed()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so a login change made while the page was hidden is picked up
        // on return.
        viewModel.refreshLoginState()
        viewModel.logPageView()
        refreshOnWebEvent()
    }

    // 스마트 드로어 별점 필터 select
    override fun onSelect(map: Map<FilterType?, String?>?) {
        // setPadding takes pixels, so the top-button layout gets 40px on its right and bottom. The
        // write button is also hidden before the filter selection is passed on.
        binding?.reviewTopButtonLayout?.root?.setPadding(0, 0, 40, 40)
        binding?.writableContainer?.toWriteReviewButton?.visibility = View.GONE

        viewModel.applyFilterSelection(map)
    }

    override fun onStop() {
        // Stored items are tracked and the stop is logged before super.onStop.
        viewModel.trackStoredItems()
        viewModel.logOnStop()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // disableClipChildren is handed to FeatureControl under this key rather than called
        // directly.
        FeatureControl.createFeature("ECFS-35740") {
            disableClipChildren()
        }
        logger.logOnViewCreated()
        // Observation is set up before initializeLanding, so whatever landing produces already has
        // observers.
        observeViewModel()
        viewModel.initializeLanding()
    }

    fun reloadReviews() {
        viewModel.publishEventInfo()
    }

    fun handleCancelAction(action: CancelActionVO) {
        viewModel.executePurchaseCancel(action)
    }

    override fun showAdsSnackBar(
        text: String,
        actionText: String?,
        vo: LoggingVO?,
        deeplink: String?,
    ) {
        // Inside a bottom sheet the bottom sheet's container is used, and otherwise the binding's
        // container. If the chosen one is null, the method returns and no snack bar is shown.
        val container = (if (isInBottomSheet()) bottomSheetSnackBarContainer else binding?.snackBarContainer) ?: return
        // The snack bar is anchored at the top in a bottom sheet and at the bottom otherwise.
        val location = if (isInBottomSheet()) SnackBar.Location.TOP else SnackBar.Location.BOTTOM

        SnackBar.createNewSnackBar(
            container,
            location = location
        )
            .withText(text)
            .withAction(actionText) { _: View? ->
                if (deeplink != null) {
                    // Links that start with the app deep link prefix and carry
                    // pageKey=MANAGE_ACTIVITY go to schemeHandler. Any other non-null link is
                    // logged and then opened as a web view, but only while an activity is
                    // attached. A null deeplink makes the action do nothing.
                    if (deeplink.startsWith(ReviewConstants.APP_DEEP_LINK) && deeplink.contains("pageKey=MANAGE_ACTIVITY")) {
                        schemeHandler.process(this, deeplink)
                    } else {
                        logger.logOnClickDeeplink(vo)
                        activity?.let {
                            RouterExtensions.openUrlAsWebView(
                                this,
                                ModuleConstants.COMMON_ID,
                                deeplink,
                                null
                            )
                        }
                    }
                }
            }
            .apply {
                // The theme is set before show, so it is in place when the snack bar appears.
                withTheme(theme)
                show()
            }
    }

    companion object {
        @JvmStatic
        fun newInstance(args: Bundle?): ProductReviewListPageFragment = ProductReviewListPageFragment().apply {
            arguments = args
        }
    }
}

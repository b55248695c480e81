/*
 * Fragment that shows a product's review list and links the list's header views, a floating filter
 * bar, add-to-cart snack bars and empty-state views to a view model and a logger. Most user
 * actions and data changes are passed to the view model or to adapter header events. The view
 * model's results come back as updates to the views or the adapter. The binding, adapter, sort
 * filter view and keyword views are nullable shared state, and the shown code reaches them with
 * safe calls, so those steps do nothing when the views are absent. Launch arguments are read by
 * key for logging and for the summary header.
 */
package com.telvilia.mobile.domain.review.presentation.view.fragment

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.view.isVisible
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarFragment
import com.telvilia.mobile.commonui.widget.commonlist.CommonViewTypeStore
import com.telvilia.mobile.commonui.widget.list.ListEmptyView
import com.telvilia.mobile.commonui.widget.toast.ToastManager
import com.telvilia.mobile.domain.advertising.common.addtocart.AdsSnackBarListener
import com.telvilia.mobile.domain.review.R
import com.telvilia.mobile.domain.review.common.model.ReviewSnackBarIconType
import com.telvilia.mobile.domain.review.common.model.ReviewViewType
import com.telvilia.mobile.domain.review.common.model.dto.ReviewContentVO
import com.telvilia.mobile.domain.review.common.model.dto.ReviewHelpfulVO
import com.telvilia.mobile.domain.review.common.model.dto.ReviewRatingSummaryTotalVO
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSurveySummaryVO
import com.telvilia.mobile.domain.review.databinding.FragmentReviewListBinding
import com.telvilia.mobile.domain.review.dto.MessageBoxNudgeVO
import com.telvilia.mobile.domain.review.monitoring.logger.ProductReviewListLogger
import com.telvilia.mobile.domain.review.presentation.navigation.landing.ReviewWriteHandler
import com.telvilia.mobile.domain.review.presentation.view.widget.LLMKeywordCompactView
import com.telvilia.mobile.domain.review.presentation.view.widget.LLMKeywordScrollHelper
import com.telvilia.mobile.domain.review.presentation.view.widget.LLMKeywordView
import com.telvilia.mobile.domain.review.presentation.view.widget.ReviewDrawerSmartFilterManager
import com.telvilia.mobile.domain.review.presentation.view.widget.ReviewListView
import com.telvilia.mobile.domain.review.presentation.view.widget.ReviewSortFilterView
import com.telvilia.mobile.domain.review.presentation.view.widget.ReviewSummaryView
import com.telvilia.mobile.domain.review.presentation.view.widget.SmartFilterDrawerView
import com.telvilia.mobile.domain.review.presentation.view.widget.adapter.ReviewListAdapter
import com.telvilia.mobile.domain.review.presentation.view.widget.popup.ReviewerRankInfoRdsDialog
import com.telvilia.mobile.domain.review.presentation.view.widget.viewholder.headerViewHolder.ReviewHeaderViewHandler
import com.telvilia.mobile.domain.review.presentation.view.widget.viewholder.headerViewHolder.ReviewHeaderViewHolder
import com.telvilia.mobile.domain.review.presentation.viewstate.productreviewlist.ReviewListFilterStatusChange
import com.telvilia.mobile.domain.review.util.ReviewCommon
import com.telvilia.mobile.domain.sdp.interfaces.widget.handlebar.HandleBar
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.parts.util.getColorStateListSafely
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import com.telvilia.mobile.rds.units.SnackBar
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import com.telvilia.mobile.commonui.R as DR

@AndroidEntryPoint
class ProductReviewListPageFragment : Hilt_ProductReviewListPageFragment(),
    ReviewHeaderViewHolder.ReviewHeaderItemClickListener,
    TitleBarFragment.Callback,
    SmartFilterDrawerView.OnOptionSelectListener,
    AdsSnackBarListener {

    /**
     * Nullable view binding; each shown use goes through `?.`, so those calls have no effect while
     * no binding is set.
     */
    private var binding: FragmentReviewListBinding? = null
    private var contentView: View? = null
    /**
     * Holds whichever header view `onTopHeaderChanged` last reported as the top of the list.
     */
    private var anchorView: View? = null
    private var sortFilterView: ReviewSortFilterView? = null
    private var adapter: ReviewListAdapter? = null
    private var keywordView: LLMKeywordView? = null
    private var keywordCompactView: LLMKeywordCompactView? = null
    private var popupWindow: PopupWindow? = null
    private var imageView: ImageView? = null
    private var anchorView2: View? = null
    private var loadingFlag = false
    /**
     * Theme passed to every snack bar; `Theme.RLUX` also turns on the arrow icon on the
     * add-to-cart action.
     */
    private var theme: Theme? = null

    @Inject lateinit var handleBar: HandleBar
    @Inject lateinit var logger: ProductReviewListLogger
    @Inject lateinit var viewTypeManager: CommonViewTypeStore
    private var smartFilterManager: ReviewDrawerSmartFilterManager? = null
    private var rankInfoRdsDialog: ReviewerRankInfoRdsDialog? = null
    @Inject lateinit var schemeHandler: SchemeHandler
    @Inject lateinit var toastManager: ToastManager
    @Inject lateinit var reviewWriteHandler: ReviewWriteHandler
    private var firstExposeLogic: MessageBoxNudgeVO.FirstExposeLogic? = null

    /**
     * Scroll distance counters, reset to 0 whenever the compact keyword view takes over the
     * floating bar.
     */
    private var upScrollDistance = 0
    private var downScrollDistance = 0
    /**
     * Fixed header type that survey expand events are sent to.
     */
    private val viewType: ReviewViewType = ReviewViewType.REVIEW_SUMMARY

    private fun onHelpfulChanged(vo: ReviewHelpfulVO?) {
        applyHelpfulUpdate(vo!!)
    }

    private fun onReviewContentItem(item: ReviewContentVO) {
        getViewModel().handleReviewContent(item)
    }

    // Called whenever the header view at the top of the list changes
    private fun onTopHeaderChanged(position: Int, view: View) {
        anchorView = view
        // The floating container is shown only while the top header is touchable; `INVISIBLE`
        // rather than `GONE` keeps its layout space reserved.
        val isTouchable = isFilterTouchable(view)
        val wasVisible = binding?.floatingContainer?.visibility == View.VISIBLE
        binding?.floatingContainer?.visibility = if (isTouchable) View.VISIBLE else View.INVISIBLE
        // Work runs only on a change of state, so repeated calls with an unchanged header do not
        // replay animations. Example: hidden to touchable syncs the keyword scroll with `true`,
        // while visible to not touchable syncs with `false` and hides the compact view.
        if (isTouchable && !wasVisible) {
            syncKeywordScrollPosition(true)
            keywordCompactView?.let {
                // A compact view that was shown before is restored; otherwise its first appearance
                // is animated.
                if (it.wasShownBefore()) {
                    it.restore()
                } else {
                    it.showWithAnimation()
                }
            }
            // With a compact keyword view present, the sort filter bar is hidden so only one
            // floating control shows, and the scroll counters start from zero.
            if (keywordCompactView != null) {
                sortFilterView?.setGone()
                upScrollDistance = 0
                downScrollDistance = 0
            }
        } else if (!isTouchable && wasVisible) {
            syncKeywordScrollPosition(false)
            keywordCompactView?.hide()
        }
        // Relayout after the visibility changes above so the sort filter measures against the new
        // state.
        sortFilterView?.requestLayout()
        val isSummaryView = view is ReviewSummaryView
        // The summary is marked hidden whenever the top header is anything other than a
        // `ReviewSummaryView`.
        getViewModel().setSummaryHidden(!isSummaryView)
        if (view is ReviewSummaryView) {
            // Launch arguments are copied onto the summary view. A missing `vendorItemId` key
            // gives `"0"`, and null arguments give the string `"null"`.
            view.invoker = arguments?.getString("invoker")
            view.reviewExtraParams = arguments?.getString("reviewExtraParams")
            view.sdpVendorItemId = arguments?.getLong("vendorItemId").toString()
            view.sdpVisitKey = arguments?.getString("sdpVisitKey")
        }
    }

    private fun onReviewContentChanged(vo: ReviewContentVO) {
        updateAdapterItem(vo.key, vo)
    }

    private fun scrollToTop(view: ReviewListView) {
        view.scrollToPosition(0)
    }

    private fun refreshReviewList() {
        getViewModel().loadReviewList(isRefresh = true)
    }

    private fun onRatingSummaryChanged(vo: ReviewRatingSummaryTotalVO) {
        notifyRatingSummaryUpdate(vo)
    }

    /**
     * The popup is dismissed before the view model is told of the confirm.
     */
    private fun onPopupConfirmClick() {
        dismissPopup()
        getViewModel().onPopupConfirm()
    }

    private fun onPopupCloseClick() {
        dismissPopup()
        // A missing `productId` is logged as an empty string; the vendor item id and visit key may
        // be null.
        logger.logOnClickPopupClose(
            arguments?.getString("productId") ?: "",
            arguments?.getLong("vendorItemId"),
            arguments?.getString("sdpVisitKey")
        )
    }

    private fun onSurveySummaryChanged(vo: ReviewSurveySummaryVO) {
        notifySurveySummaryUpdate(vo)
    }

    private fun onHeaderActionClick() {
        getViewModel().handleHeaderAction()
    }

    private fun openLink(url: String?, loggingVO: LoggingVO?) {
        // Navigation comes first, then the click is logged with the given logging data.
        schemeHandler.handleUrl(context, url)
        ComponentLogFacade.logClick(loggingVO)
    }

    private fun onTopButtonClick() {
        // The top button is hidden before the list scrolls to offset 0.
        setTopButtonVisible(false)
        handleListScroll(0)
    }

    private fun onFilterStatusChanged(change: ReviewListFilterStatusChange?) {
        applyFilterStatusChange(change!!)
    }

    private fun onEmptyRetryClick() {
        // The loading state is shown before the reload starts so the empty view does not keep its
        // old status.
        showLoadingEmpty()
        getViewModel().loadReviewList()
    }

    private fun showAddToCartError() {
        // show add to cart error
        val snackBarContainer = when {
            // Inside a bottom sheet the snack bar goes into the sheet's container at the top;
            // otherwise it goes into the binding's container at the bottom. With no container, the
            // method returns before showing or logging anything.
            isInBottomSheet() -> getBottomSheetSnackBarContainer()
            else -> binding?.snackBarContainer
        } ?: return
        val snackbarLocation = when {
            isInBottomSheet() -> SnackBar.Location.TOP
            else -> SnackBar.Location.BOTTOM
        }

        val snackBar = SnackBar.obtain(snackBarContainer, location = snackbarLocation)
                .withTextRes(R.string.coupang_detail_text_add_cart_popup_error)
                .withIcon(ReviewSnackBarIconType.ERROR.iconId, context.getColorStateListSafely(ReviewSnackBarIconType.ERROR.tintColorId))
        snackBar.withTheme(theme)
        // 16dp of elevation, converted to pixels and rounded.
        snackBar.view.elevation = context.dpToPxRounded(16).toFloat()

        snackBar.show()

        // The error path logs the same impression event as the success path.
        logger.logOnAddToCartSnackBarImpression()
    }

    private fun showAddToCartSnackBar(location: String? = null, cartTotalQuantity: Int? = null, maxQuantityReviewRequired: Int? = null) {
        // Case-insensitive match; a null `location` gives `false`.
        val snackBarLocationTop = location.equals("TOP", true)
        // The snack bar sits at the top when inside a bottom sheet or when the caller asked for
        // `"TOP"`.
        val isPlaceTop = isInBottomSheet() || snackBarLocationTop

        val snackBarContainer = when {
            isInBottomSheet() -> getBottomSheetSnackBarContainer()
            else -> binding?.snackBarContainer
        } ?: return

        val snackBarPosition = when {
            isPlaceTop -> SnackBar.Location.TOP
            else -> SnackBar.Location.BOTTOM
        }

        // Example: location `"top"`, cart total 3 and required 3 give "go to cart". A total of 2,
        // or any null quantity, gives "move". A custom message is built only for a top location.
        val isGoToCart = snackBarLocationTop && cartTotalQuantity != null && maxQuantityReviewRequired != null && cartTotalQuantity >= maxQuantityReviewRequired
        val snackBarTextString = when {
            snackBarLocationTop -> getAddToCartMessage(cartTotalQuantity, maxQuantityReviewRequired)
            else -> getString(R.string.coupang_detail_text_add_cart_popup)
        }

        val snackBarActionString = when {
            isGoToCart -> getString(DR.string.go_to_cart)
            else -> getString(DR.string.move)
        }

        val snackBar = SnackBar.obtain(snackBarContainer, location = snackBarPosition)
                .withActionArrow(snackBarActionString, showArrowIcon = theme == Theme.RLUX) {
                    moveToCart()
                    logger.logOnAddToCartSnackBarActionClick()
                }
                .withText(snackBarTextString)
        snackBar.withTheme(theme)
        snackBar.view.elevation = context.dpToPxRounded(16).toFloat()

        snackBar.show()

        logger.logOnAddToCartSnackBarImpression()
    }

    private fun setFilterValueText(keyword: String?) {
        // Both the floating bar and the in-list sort filter header get the keyword, so the two
        // copies stay in step.
        sortFilterView?.setFilterValueText(keyword)
        adapter?.handleHeaderEvent(ReviewViewType.REVIEW_SORT_FILTER, ReviewHeaderViewHandler.REVIEW_SORT_FILTER_DISPLAY_KEYWORD, keyword)
    }

    private fun setFilterRatingValue(value: Int) {
        // Both copies of the sort filter also get the rating value, as with the keyword.
        sortFilterView?.setFilterRating(value)
        adapter?.handleHeaderEvent(ReviewViewType.REVIEW_SORT_FILTER, ReviewHeaderViewHandler.REVIEW_SORT_FILTER_DISPLAY_RATING_FILTER_VALUE, value)
    }

    private fun updateSurveyExpanded(isExpanded: Boolean) {
        adapter?.handleHeaderEvent(viewType, ReviewHeaderViewHandler.REVIEW_SUMMARY_SURVEY_EXPAND, isExpanded)
    }

    private fun showLoadingEmpty() {
        binding?.emptyView?.apply {
            setEmptyView(ListEmptyView.LoadStatus.LOADING)
            setVisible()
        }
    }

    private fun showEmptyMessage(visible: Boolean, text: String?, keywordSelected: Boolean?) {
        if (visible) {
            // Text is written only when non-empty and only if `empty_list_text` is a `TextView`;
            // otherwise the layout keeps its current text.
            text.takeIf { !it.isNullOrEmpty() }?.let { emptyText ->
                binding?.emptyWarnLayout?.findViewById<View>(R.id.empty_list_text)?.takeIf { it is TextView }?.apply {
                    (this as TextView).text = emptyText
                }
            }
            setFloatingHeaderVisible(false)
            binding?.emptyWarnLayout?.isVisible = true
            // Depending on the view model's `N0()`, the method either posts a layout update or
            // shows the floating container, hiding it only when `keywordSelected` is `true`; null
            // counts as not selected.
            if (getViewModel().N0()) {
                postLayoutUpdate()
            } else {
                binding?.floatingContainer?.isVisible = keywordSelected != true
            }
        } else if (keywordView == null && keywordCompactView == null) {
            // The empty-state layout and floating container are hidden only when neither keyword
            // view exists; otherwise they are left as they are.
            binding?.emptyWarnLayout?.isVisible = false
            binding?.floatingContainer?.isVisible = false
        }
    }

    private fun updateEmptyResult(isKeywordSelect: Boolean, keyword: String?, searchKeywords: List<String>?, hashtags: List<String>?, keywordSelected: Boolean?) {
        var productName = keyword
        // A null or empty keyword falls back to the review list title string.
        if (productName.isNullOrEmpty()) {
            productName = ReviewCommon.getString4(R.string.review_list_title)
        }

        // Search keywords are checked before hashtags. Example: `isKeywordSelect` true with both
        // lists non-empty picks the rating filter message. When `isKeywordSelect` is false, the
        // text is built but `showEmptyMessage` does not use it.
        val text = when {
            isKeywordSelect && searchKeywords?.isNotEmpty() == true -> {
                String.format(ReviewCommon.getString4(R.string.review_no_rating_filter_result_new), productName)
            }
            isKeywordSelect && hashtags?.isNotEmpty() == true -> {
                String.format(ReviewCommon.getString4(R.string.review_no_search_keyword_result_new), productName)
            }
            else -> {
                String.format(ReviewCommon.getString4(R.string.product_review_list_no_result), productName)
            }
        }
        showEmptyMessage(isKeywordSelect, text, keywordSelected)
    }

    private fun hasKeywordCompactView(): Boolean {
        return keywordCompactView != null
    }

    private fun isSortFilterShown(view: View?): Boolean {
        // Only a search-type sort filter is checked against real visibility: both the floating
        // container and the sort filter view must be visible. Any other view counts as shown.
        if (view is ReviewSortFilterView && view.isSearchViewType()) {
            return binding?.floatingContainer?.visibility == View.VISIBLE && sortFilterView?.visibility == View.VISIBLE
        }
        return true
    }

    private fun setSortFilterVisible(isVisible: Boolean) {
        // Show and hide are sent as separate header events with no payload.
        adapter?.handleHeaderEvent(ReviewViewType.REVIEW_SORT_FILTER, if (isVisible) ReviewHeaderViewHandler.REVIEW_SORT_FILTER_SHOW else ReviewHeaderViewHandler.REVIEW_SORT_FILTER_HIDE, null)
    }

    private fun findKeywordScrollHelper(): LLMKeywordScrollHelper? {
        // Only direct children of the list are scanned, and the first match is returned. The
        // result is null when there is no binding or when no such child is attached.
        val list = binding?.reviewListView ?: return null
        for (i in 0 until list.childCount) {
            val child = list.getChildAt(i)
            if (child is LLMKeywordScrollHelper) {
                return child
            }
        }
        return null
    }

    private fun updateEmptyView(success: Boolean, loadState: ListEmptyView.LoadStatus?) {
        binding?.emptyView?.apply {
            // A failed load, or a null state, hides the empty view. The list is still marked empty
            // from `!success`, so a failure marks it empty even though the empty view is hidden.
            if (!success || loadState == null) {
                setGone()
            } else {
                setEmptyView(loadState)
                setVisible()
            }
        }
        updateListEmptyState(!success)
    }

    private fun dismissPopup() {
        // Dismissal is skipped when the hosting activity is not alive.
        if (ActivityUtil.isActivityAlive(activity)) {
            popupWindow?.dismiss()
        }
    }

    companion object {
        /**
         * The bundle becomes the fragment's arguments. The keys read are `invoker`,
         * `reviewExtraParams`, `vendorItemId`, `sdpVisitKey` and `productId`.
         */
        fun newInstance(bundle: Bundle?) = ProductReviewListPageFragment().apply {
            arguments = bundle
        }
    }
}

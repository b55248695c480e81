/*
 * Drives the visible state of a product review list screen: it collapses the floating sort and
 * filter bar with an animation, recolors and shows or hides the list, empty text and scroll-to-top
 * button, pushes sort and survey updates into the adapter's header, and turns router events into
 * navigator calls. State lives in nullable fields (binding, adapter, sortFilterView,
 * smartFilterManager, theme, anchorView), and most reads of them go through safe calls or early
 * returns, so an update made while a field is null is skipped. Several updates are posted to the
 * review list view so they run after its pending work. Smart filter changes pass through
 * updateSmartFilter into the filter manager, then may collapse the floating tab when the list
 * holds no rows beyond its headers.
 */
package com.telvilia.mobile.domain.review.presentation.view.fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarFragment
import com.telvilia.mobile.commonui.widget.list.ListEmptyView
import com.telvilia.mobile.commonui.widget.toast.ToastManager
import com.telvilia.mobile.domain.advertising.common.addtocart.AdsSnackBarListener
import com.telvilia.mobile.domain.review.common.ReviewConstants
import com.telvilia.mobile.domain.review.common.model.ReviewViewType
import com.telvilia.mobile.domain.review.common.module.ReviewNavigator
import com.telvilia.mobile.domain.review.databinding.FragmentReviewListBinding
import com.telvilia.mobile.domain.review.presentation.navigation.landing.ReviewWriteHandler
import com.telvilia.mobile.domain.review.presentation.view.widget.ReviewDrawerSmartFilterManager
import com.telvilia.mobile.domain.review.presentation.view.widget.ReviewSortFilterView
import com.telvilia.mobile.domain.review.presentation.view.widget.SmartFilterDrawerView
import com.telvilia.mobile.domain.review.presentation.view.widget.adapter.ReviewListAdapter
import com.telvilia.mobile.domain.review.presentation.view.widget.viewholder.headerViewHolder.ReviewHeaderViewHandler
import com.telvilia.mobile.domain.review.presentation.view.widget.viewholder.headerViewHolder.ReviewHeaderViewHolder
import com.telvilia.mobile.domain.review.presentation.viewstate.ReviewRouterEvent
import com.telvilia.mobile.domain.review.presentation.viewstate.ReviewRouterEvent.*
import com.telvilia.mobile.domain.review.presentation.viewstate.ShowToastOrEmptyView
import com.telvilia.mobile.domain.review.presentation.viewstate.productreviewlist.ReviewListSmartFilterStatusChange
import com.telvilia.mobile.domain.review.presentation.viewstate.productreviewlist.ReviewListUpdateWriteButtonStatus
import com.telvilia.mobile.domain.review.util.ReviewCommon
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.rds.parts.util.getColorSafely
import com.telvilia.mobile.rds.parts.util.setVisible
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ProductReviewListPageFragment : Hilt_ProductReviewListPageFragment(),
    ReviewHeaderViewHolder.ReviewHeaderItemClickListener, TitleBarFragment.Callback,
    SmartFilterDrawerView.OnOptionSelectListener, AdsSnackBarListener {
    /**
     * 리뷰 노출 타입.
     */
    private val viewType = ReviewViewType.REVIEW_SUMMARY
    /**
     * Treated as zero items when null, both in updateListEmptyState and in the header check of
     * updateSmartFilter.
     */
    private var adapter: ReviewListAdapter? = null

    @Inject
    lateinit var reviewWriteHandler: ReviewWriteHandler
    /**
     * Null while no view exists. Every read here uses a safe call, so view updates silently do
     * nothing in that state.
     */
    private var binding: FragmentReviewListBinding? = null

    @Inject
    lateinit var toastManager: ToastManager
    @Inject
    lateinit var reviewNavigator: ReviewNavigator
    @Inject
    lateinit var referrerStore: ReferrerStore
    /**
     * Passed as-is, possibly null, to the navigator and to viewModel.loadReviewsWithParams.
     */
    private var theme: Theme? = null
    /**
     * Handed to the product detail navigations; a null value is passed through unchanged.
     */
    private var anchorView: View? = null
    private var reviewWriteButton: View? = null
    private var sortFilterView: ReviewSortFilterView? = null
    /**
     * Holds the most recent hide animation and is used only to reject a new hide while that one is
     * running. It is never cleared, and a finished animator reports isRunning false, so a later
     * hide can start.
     */
    private var animator: ValueAnimator? = null
    private var smartFilterManager: ReviewDrawerSmartFilterManager? = null

    /**
     * Shrinks sortFilterView from its measured height to 0 while fading it out, then sets it to
     * GONE.
     */
    private fun hideFloatingTabView(duration: Long = 200L) {
        val sortFilterView = sortFilterView ?: return
        // Prevents a second animator from competing with a running one over the same height.
        if (animator != null && animator!!.isRunning) {
            return
        }
        // Measures with an AT_MOST bound of Integer.MAX_VALUE shr 2 = 536870911. MeasureSpec keeps
        // the mode in the top two bits, so a size must fit in 30 bits, and this value does.
        sortFilterView.measure(View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE shr 2, View.MeasureSpec.AT_MOST),
                               View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE shr 2, View.MeasureSpec.AT_MOST))
        val measuredHeight = sortFilterView.measuredHeight
        // With nothing to collapse, this return also prevents the alpha formula below from
        // dividing by zero.
        if (measuredHeight == 0) {
            return
        }
        // Example: with a measured height of 120 and the default 200 ms, an update value of 60
        // gives height 60 and alpha 0.5. The decelerating interpolator makes most of the shrink
        // happen early.
        val valueAnimator = ValueAnimator.ofInt(measuredHeight, 0)
        valueAnimator.duration = duration
        valueAnimator.interpolator = DecelerateInterpolator()
        valueAnimator.addUpdateListener { animation ->
            val value = animation.animatedValue as Int
            sortFilterView.layoutParams.height = value
            // Assigning layoutParams.height alone does not resize the view; requestLayout makes
            // the new height take effect.
            sortFilterView.requestLayout()
            sortFilterView.alpha = value.toFloat() / measuredHeight.toFloat()
        }
        valueAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // Also runs when the animation is cancelled. layoutParams.height is left at 0, so
                // showing the bar again needs a new height as well as a visibility change.
                sortFilterView.visibility = View.GONE
            }
        })
        valueAnimator.start()
        animator = valueAnimator
    }

    /**
     * 리스트 배경색을 설정합니다.
     */
    private fun setListBackground(isSmartFilterVisissityGone: Boolean) {
        // Passing true gives a white background and false gives gray 200.
        binding?.reviewListView?.setBackgroundColor(
            context.getColorSafely(if (isSmartFilterVisissityGone) R.color.rds_white else R.color.rds_gray_200))
    }

    private fun applyVisibilityDeferred(smartFilterVisibilityGone: Boolean) {
        // Posted, so the color is applied after the list view's queued work. No runnable is posted
        // when the binding is null.
        binding?.reviewListView?.post { setListBackground(smartFilterVisibilityGone) }
    }

    /**
     * Keeps the sort button in the adapter's sort filter header and the one in the floating
     * sortFilterView showing the same sort type.
     */
    private fun updateSortButtonStatus(sortType: ReviewConstants.SortType) {
        if (adapter != null) {
            adapter!!.handleHeaderEvent(ReviewViewType.REVIEW_SORT_FILTER,
                                        ReviewHeaderViewHandler.REVIEW_SUMMARY_SORT_BUTTON_SELECT_STATUS_CHANGE,
                                        sortType
            )
        }
        sortFilterView?.setSortButtonStatusByType(sortType)
    }

    /**
     * 최상단으로 가는 버튼을 설정합니다.
     */
    private fun setTopButtonVisible(visible: Boolean) {
        // Showing requires the button to be enabled, while hiding does not. A call with visible
        // true on a disabled button leaves its visibility unchanged.
        val reviewTopButtonImageView = binding?.reviewTopButtonLayout?.reviewTopButton ?: return

        if (visible && reviewTopButtonImageView.isEnabled) {
            reviewTopButtonImageView.visibility = View.VISIBLE
        } else if (!visible) {
            reviewTopButtonImageView.visibility = View.GONE
        }
    }

    /**
     * Three outcomes. With reviews and adapter items, the list is shown and the empty text hidden.
     * With reviews but no items, the empty text is shown and the list and top button are hidden.
     * Without reviews, list, empty text and top button are all hidden. Header rows count as items
     * here.
     */
    private fun updateListEmptyState(hasReviews: Boolean) {
        val hasAdapterItems = (adapter?.itemCount ?: 0) > 0

        if (hasReviews) {
            if (hasAdapterItems) {
                binding?.reviewListView?.visibility = View.VISIBLE
                binding?.emptyListText?.visibility = View.GONE
            } else {
                binding?.reviewListView?.visibility = View.GONE
                binding?.emptyListText?.visibility = View.VISIBLE
                setTopButtonVisible(false)
            }
        } else {
            binding?.reviewListView?.visibility = View.GONE
            binding?.emptyListText?.visibility = View.GONE
            setTopButtonVisible(false)
        }
    }

    private fun onWriteButtonStatusChange(status: ReviewListUpdateWriteButtonStatus) {
        when (status) {
            is ReviewListUpdateWriteButtonStatus.Show -> applyListHeaderState(status.title, status.logging)

            is ReviewListUpdateWriteButtonStatus.Hide -> hideWriteButton()
        }
    }

    private fun onSmartFilterChange(evt: ReviewListSmartFilterStatusChange) {
        // Filters are updated before the product target is applied.
        updateSmartFilter(evt.reviewSmartFilterList,
                          evt.selectedKeywords,
                          evt.hasImageOrVideo,
                          evt.hasOptionFilter,
                          evt.llmKeywordId)
        applyProductTarget(evt.productId, evt.productTarget)
    }

    private fun updateSmartFilter(
        reviewSmartFilterList: List<*>?,
        selectedKeywords: List<*>?,
        hasImageOrVideo: Boolean?,
        hasOptionFilter: Boolean?,
        llmKeywordId: String?
    ) {
        smartFilterManager?.updateFilters(reviewSmartFilterList, selectedKeywords)
        // The listener is set again on every update, so registering the same instance repeatedly
        // is expected.
        smartFilterManager?.setOptionSelectListener(this)
        // Because && binds tighter than ||, the collapse check runs when there is no image/video
        // filter, no option filter and no LLM keyword, or whenever any keyword is selected. A null
        // Boolean counts as not true.
        if (hasImageOrVideo != true && hasOptionFilter != true && llmKeywordId.isNullOrEmpty()
            || !selectedKeywords.isNullOrEmpty()) {
            val itemCount = adapter?.itemCount ?: 0
            // Counts rows beyond the headers. For example, 3 items with 3 headers gives 0 and
            // collapses the tab; a null adapter gives 0 - 0 = 0 and also collapses it.
            if (itemCount - (adapter?.getHeaderCount() ?: 0) <= 0) {
                updateFloatingTab(false)
            }
        }
    }

    /**
     * A null or empty keyword is ignored. Otherwise selectKeyword and then
     * updateFloatingTab(false) run together in one runnable posted to the list view.
     */
    private fun selectKeywordDeferred(keyword: String?) {
        if (!keyword.isNullOrEmpty()) {
            binding?.reviewListView?.post {
                selectKeyword(keyword)
                updateFloatingTab(false)
            }
        }
    }

    /**
     * Maps each event subtype to a single navigator or helper call, and unlisted subtypes fall to
     * an empty else branch. The gallery route falls back to the fragment argument
     * "reviewExtraParams" when the event has none. The media viewer route turns null IDs into 0 or
     * 0L and passes the fixed strings "LIST" and "RDP". The reviewer page V2 route treats a null
     * isMyReview as false. The division type route passes productId as a String.
     */
    private fun routeEvent(event: ReviewRouterEvent) {
        when (event) {
            is MoveToProductDetailActivityByProductId -> reviewNavigator.toProductDetailActivity(event.productId)

            is MoveToProductDetailActivityBySelectedReviewItem -> reviewNavigator.toProductDetailActivity(
                event.divisionType,
                event.selectedReviewItem,
                anchorView
            )

            is MoveToProductDetailActivityByDivisionType -> reviewNavigator.toProductDetailActivity(
                event.divisionType,
                event.productId.toString(),
                event.vendorItemPackageId,
                anchorView
            )

            is MoveToMyReviewerActivityWithTab -> reviewNavigator.toMyReviewerActivity(event.tab)

            is MoveToReportActivity -> openReportReviewWebView(
                event.params,
                event.requestCode
            )

            is MoveToMyCoupangReviewActivity -> reviewNavigator.toMyCoupangReviewActivity(
                event.tab,
                event.imageDialogVO,
                event.gainedScoreText,
                event.videoUploaded
            )

            is MoveToLoginActivityWithReviewId -> reviewNavigator.toLoginActivity(
                event.backType,
                event.reviewerId
            )

            is MoveToReviewImageGalleryActivity -> reviewNavigator.toReviewImageGalleryActivity(
                event.productId,
                event.vendorItemId,
                event.sdpVisitKey,
                event.roleCode,
                null,
                event.title,
                event.market,
                event.invoker,
                event.reviewExtraParams ?: arguments?.getString("reviewExtraParams"),
                event.theme
            )

            is MoveToHelpfulLoginActivity -> reviewNavigator.toHelpfulLoginActivity(
                event.reviewerId,
                event.isUseful
            )

            is MoveToLoginActivity -> reviewNavigator.toLoginActivity()

            is MoveToReviewModifyActivity -> reviewNavigator.toReviewModifyActivity(
                event.productId,
                event.reviewId,
                event.isFromMyCoupang,
                event.vendorItemId,
                event.isAttachMedia
            )

            is MoveToMyReviewerActivity -> reviewNavigator.toMyReviewerActivity()

            is MoveToReviewerPageActivity -> reviewNavigator.toReviewerPageActivity(
                event.reviewerName,
                event.reviewerId,
                theme
            )

            is MoveToReviewerPageActivityV2 -> reviewNavigator.toReviewerPageActivityV2(
                event.reviewerName,
                event.reviewId,
                event.vendorItemId,
                theme,
                event.rankingId,
                event.rankingScore,
                event.isMyReview ?: false
            )

            is MoveToCustomerFeedbackActivity -> reviewNavigator.toCustomerFeedbackActivity(
                event.closeBehavior,
                event.entryPageName,
                event.modifyTemplateUrl,
                event.reviewId,
                event.submitType
            )

            is MoveToReviewWriteActivityWithPage -> moveToReviewWrite2(
                event.product,
                event.page,
                event.isNeedActivityResult
            )

            is MoveToReviewWriteActivityWithImageUrl -> reviewNavigator.toReviewWriteActivity(
                event.productId, event.imageUrl, event.vendorItemId
            )

            is MoveToVendorItemSelectionActivity -> reviewNavigator.toVendorItemSelectionActivity(
                event.productId, event.page
            )

            is MoveToReviewProductActivity -> reviewNavigator.toReviewProductActivity(event.productId)

            is MoveToLoginActivityWithBackType -> reviewNavigator.toLoginActivity(event.backType)

            is MoveToMediaViewerActivity -> reviewNavigator.toMediaViewerActivity(
                event.reviewItemId ?: 0,
                event.productId?.toLong() ?: 0L,
                event.vendorItemId?.toLong() ?: 0L,
                event.sdpVisitKey,
                event.reviewId?.toLong() ?: 0L,
                event.attachmentOffset,
                event.lastAttachmentOffset,
                "LIST",
                event.viewExtraParam,
                "RDP",
                event.sortBy,
                event.reviewExtraParams,
                theme
            )

            else -> {}
        }
    }

    /**
     * Does nothing for a null or empty list; it does not hide the views in that case. The reload
     * callback reads the theme field when it is invoked, so it uses the theme current at click
     * time rather than at setup.
     */
    private fun showBottomButtons(list: List<*>?) {
        if (list != null && list.isNotEmpty()) {
            binding?.horizontalDivider?.setVisible()
            binding?.bottomContainerButtons?.setVisible()
            binding?.bottomContainerButtons?.setBottomButtons(
                list,
                { text, url, productId, pageType ->
                    openOptionHandleBar(text, url, productId, pageType)
                },
                { eventCrumbs, params, unitEvent, reviewsKitTopSpacingItemDecorationType ->
                    viewModel.loadReviewsWithParams(
                        eventCrumbs, params, theme, unitEvent,
                        reviewsKitTopSpacingItemDecorationType
                    )
                },
                { eventCrumbs, params ->
                    viewModel.sendFilterEvent(eventCrumbs, params)
                },
                { text, url, productId, pageType ->
                    reviewNavigator.toProductDetailActivity(text, url, productId, pageType)
                },
                activity = activity
            )
            // Any other theme leaves the divider's existing look.
            if (theme == Theme.RLUX) {
                binding?.horizontalDivider?.applyTheme(Theme.RLUX)
            }
        }
    }

    private fun notifySurveySummaryUpdate(results: Any?) {
        // Targets the header for the summary view type, while the sort button update targets the
        // sort filter header type.
        adapter?.handleHeaderEvent(viewType, ReviewHeaderViewHandler.REVIEW_SUMMARY_SURVEY_SUMMARY_UPDATE, results)
    }

    /**
     * Loading is always hidden first. The empty view takes precedence over the toast, and a null
     * or empty toast message falls back to the temporary_load_fail string. With neither flag set,
     * only the loading state changes.
     */
    private fun handleToastOrEmpty(showToastOrEmptyView: ShowToastOrEmptyView) {
        showLoading(false)
        if (showToastOrEmptyView.isShowEmptyView) {
            showEmptyView(true, ListEmptyView.LoadStatus.FAIL)
        } else if (showToastOrEmptyView.isShowToast) {
            val toastMessage = showToastOrEmptyView.toastMessage
            showThemedSnackBar(
                if (!toastMessage.isNullOrEmpty()) showToastOrEmptyView.toastMessage
                else ReviewCommon.getString(R.string.temporary_load_fail))
        }
    }

    private fun finishHostActivity() {
        // Focus is cleared before the host activity finishes; if no activity is attached, only the
        // focus is cleared.
        clearSortFilterFocus()
        activity?.finish()
    }
}

/*
 * Shows a product's review list in a RecyclerView and routes its item clicks, paging, scrolling
 * and visibility events to the view model, the navigator and the logger. initReviewList builds the
 * adapter around an empty data set and installs the click listener, the paging and scroll
 * callback, the first-visible-item observer and the visibility listener. anchorView is set by
 * product clicks, dereferenced by the rank popup and type-checked by the scroll nudge check.
 * firstExposeLogic decides whether closing the popup restores the bottom view and which scroll
 * event reloads reviews. loadingFlag is set after each nudge reload and is checked before the
 * upward-scroll reload.
 */
package com.telvilia.mobile.domain.review.presentation.view.fragment

import android.animation.ValueAnimator
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarFragment
import com.telvilia.mobile.commonui.widget.toast.ToastManager
import com.telvilia.mobile.domain.advertising.common.addtocart.AdsSnackBarListener
import com.telvilia.mobile.domain.review.R
import com.telvilia.mobile.domain.review.abtest.ReviewFeatureFlag
import com.telvilia.mobile.domain.review.common.ReviewConstants
import com.telvilia.mobile.domain.review.common.model.ReviewActivityType
import com.telvilia.mobile.domain.review.common.model.ReviewViewType
import com.telvilia.mobile.domain.review.common.model.dto.ReviewAttachmentInfoVO
import com.telvilia.mobile.domain.review.common.model.dto.ReviewContentVO
import com.telvilia.mobile.domain.review.common.model.dto.ReviewDetailGuideVO
import com.telvilia.mobile.domain.review.common.module.ReviewControlProvider
import com.telvilia.mobile.domain.review.common.module.ReviewNavigator
import com.telvilia.mobile.domain.review.databinding.FragmentReviewListBinding
import com.telvilia.mobile.domain.review.dto.MessageBoxNudgeVO
import com.telvilia.mobile.domain.review.presentation.navigation.landing.ReviewWriteHandler
import com.telvilia.mobile.domain.review.presentation.view.widget.ReviewDrawerSmartFilterManager
import com.telvilia.mobile.domain.review.presentation.view.widget.ReviewListAdDecorator
import com.telvilia.mobile.domain.review.presentation.view.widget.ReviewListView
import com.telvilia.mobile.domain.review.presentation.view.widget.ReviewSortFilterView
import com.telvilia.mobile.domain.review.presentation.view.widget.ReviewSummarySocialProofScrollEvent
import com.telvilia.mobile.domain.review.presentation.view.widget.ReviewSummaryView
import com.telvilia.mobile.domain.review.presentation.view.widget.SmartFilterDrawerView
import com.telvilia.mobile.domain.review.presentation.view.widget.adapter.ReviewListAdapter
import com.telvilia.mobile.domain.review.presentation.view.widget.model.ReviewListDataItem
import com.telvilia.mobile.domain.review.presentation.view.widget.model.ReviewListDataSet
import com.telvilia.mobile.domain.review.presentation.view.widget.viewholder.ReviewListItemViewHolder
import com.telvilia.mobile.domain.review.presentation.view.widget.viewholder.ReviewListItemViewHolderFactoryImpl
import com.telvilia.mobile.domain.review.presentation.view.widget.viewholder.headerViewHolder.ReviewHeaderViewHandler
import com.telvilia.mobile.domain.review.presentation.view.widget.viewholder.headerViewHolder.ReviewHeaderViewHolder
import com.telvilia.mobile.domain.review.util.ReviewCommon
import com.telvilia.mobile.domain.sdp.interfaces.usecase.ICheckout
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.foundation.util.view.CompatUtils
import com.telvilia.mobile.tti.ListViewSupportUtil
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ProductReviewListPageFragment : Hilt_ProductReviewListPageFragment(),
    ReviewHeaderViewHolder.ReviewHeaderItemClickListener, TitleBarFragment.Callback,
    SmartFilterDrawerView.OnOptionSelectListener, AdsSnackBarListener {

    /**
     * Nullable view binding; every access uses a safe call, so calls made while it is null change
     * nothing.
     */
    private var binding: FragmentReviewListBinding? = null

    /**
     * Holds the view passed to the last onProductClick; showRankPopup dereferences it with !! and
     * the scroll nudge check only acts when it is a ReviewSummaryView.
     */
    private var anchorView: View? = null

    private var popupWindow: PopupWindow? = null

    private var valueAnimator: ValueAnimator? = null

    private var dialogFragment: DialogFragment? = null

    /**
     * Chooses the nudge behaviour: AFTER_CLOSE_POP_UP restores the bottom view when the popup
     * closes, INLINE_NUDGE_SCROLLED_UP reloads on a downward scroll, and
     * INLINE_NUDGE_SCROLLED_DOWN reloads when the summary view becomes the first visible item;
     * null matches none of them.
     */
    private var firstExposeLogic: MessageBoxNudgeVO.FirstExposeLogic? = null

    lateinit var toastManager: ToastManager

    lateinit var reviewNavigator: ReviewNavigator

    lateinit var reviewWriteHandler: ReviewWriteHandler

    lateinit var reviewControlProvider: ReviewControlProvider

    lateinit var checkout: ICheckout

    private var sortFilterView: ReviewSortFilterView? = null
    private var smartFilterManager: ReviewDrawerSmartFilterManager? = null
    /**
     * Fixed target for the summary show and hide header events sent by updateSummaryHeader.
     */
    private val viewType = ReviewViewType.REVIEW_SUMMARY

    private fun hideWritableButton() {
        binding?.writableContainer?.toWriteReviewButton?.visibility = View.GONE
    }

    /**
     * Both calls are safe calls, so if the adapter or the sticky filter has not been created yet
     * it gets no listener; run this after initReviewList and initStickyFilter.
     */
    private fun registerHeaderClickListeners() {
        adapter?.setHeaderItemClickListener(this)
        sortFilterView?.setReviewHeaderItemClickListener(this)
    }

    private fun showRankPopup() {
        // Stops the popup from being created for an activity that is finishing or gone.
        if (!ActivityUtil.isActivityAlive(activity)) {
            return
        }

        // Called before the new window is created and stored in popupWindow.
        clearPopupState()

        // anchorView!! throws if it is null here; scheduleRankPopup checks it only when posting,
        // not when the delayed call runs.
        val popupWindow1 = createPopupWindow(binding?.rootContainer, anchorView!!)
        popupWindow = popupWindow1
        // Only AFTER_CLOSE_POP_UP restores the bottom view on dismiss; other logic values leave it
        // as it is.
        popupWindow1?.setOnDismissListener {
            if (firstExposeLogic == MessageBoxNudgeVO.FirstExposeLogic.AFTER_CLOSE_POP_UP) {
                restoreBottomViewBehavior()
            }
        }
        // Logged whenever the activity check passes, whether or not createPopupWindow returned a
        // window.
        viewModel.logWritingPopupImpression()
    }

    private fun scheduleRankPopup() {
        if (anchorView != null) {
            // Posts to the main looper with a 100 ms delay; each call posts its own runnable, so
            // two calls show the popup twice.
            Handler(Looper.getMainLooper()).postDelayed({ showRankPopup() }, 100)
        }
    }

    private fun inflateEmptyNotification() {
        // With attachToRoot true, inflate returns emptyWarnLayout itself, so findViewById searches
        // the whole warning container for the inflated notification.
        LayoutInflater.from(context)
            .inflate(R.layout.review_empty_notification_layout, binding?.emptyWarnLayout, true)
            .findViewById<View>(R.id.empty_notification_layout)
            .visibility = View.VISIBLE
    }

    private fun observeListLayout() {
        // Runs on every layout pass until the list has at least one child, then removes itself so
        // the image scan and TTI log happen once.
        binding?.reviewListView?.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val count = binding?.reviewListView?.childCount ?: 0
                if (count > 0) {
                    CompatUtils.removeLayoutListener(binding?.reviewListView, this)
                    ListViewSupportUtil.scanImageViews(logger.getTtiLogger(), binding?.reviewListView)
                    logger.logSummitAddImageLoadTTILogger()
                }
            }
        })
    }

    private fun initStickyFilter() {
        // The container starts hidden, and removeAllViews before addView means a repeat call
        // replaces the old filter instead of stacking a second one.
        binding?.floatingContainer?.visibility = View.GONE
        sortFilterView = ReviewSortFilterView(context).apply {
            setTarget(ReviewConstants.ReviewTarget.PRODUCT)
            setWidgetName("StickyTab")
        }
        binding?.floatingContainer?.removeAllViews()
        sortFilterView?.let {
            binding?.floatingContainer?.addView(it)
        }
    }

    private fun updateSummaryHeader(show: Boolean) {
        // While filters are active the summary header is left as it is, whatever show is.
        if (viewModel.hasActiveFilters()) {
            return
        }
        if (show) {
            adapter?.handleHeaderEvent(viewType, ReviewHeaderViewHandler.REVIEW_SUMMARY_SHOW, null)
        } else {
            adapter?.handleHeaderEvent(viewType, ReviewHeaderViewHandler.REVIEW_SUMMARY_HIDE, null)
        }
    }

    private var adapter: ReviewListAdapter? = null

    lateinit var schemeHandler: SchemeHandler

    private fun initReviewList() {
        binding?.reviewListView?.apply {
            // The ad decoration is added before the adapter and layout manager are set.
            addItemDecoration(ReviewListAdDecorator(context))

            val dataSet = ReviewListDataSet()
            // The adapter starts with an empty data set and a view holder factory built from
            // referrerStore, marked as the LIST activity type.
            this@ProductReviewListPageFragment.adapter = ReviewListAdapter(dataSet, ReviewListItemViewHolderFactoryImpl(referrerStore), viewTypeManager).apply {
                activityType = ReviewActivityType.LIST
            }.also {
                it.setClickListener(object : ReviewListItemViewHolder.OnReviewListItemClickListener {
                    override fun onAdditionalInfoIconClick(reviewDetailGuideVOList: List<ReviewDetailGuideVO>?) {
                        // A null or empty guide list is ignored, so no info view opens.
                        if (!reviewDetailGuideVOList.isNullOrEmpty()) {
                            showAdditionalInfo(reviewDetailGuideVOList)
                        }
                    }

                    override fun onAttachedImageClick(
                        index: Int,
                        attachInfoVOList: List<ReviewAttachmentInfoVO>?,
                        reviewId: String,
                        productId: String,
                        reviewContentId: Long,
                        impressionId: String?,
                    ) {
                        // Ignores taps whose index is past the list; for example, with 3
                        // attachments an index of 3 does nothing.
                        if (!attachInfoVOList.isNullOrEmpty() && index < attachInfoVOList.size) {
                            // With the global review flag on and theme off, the media viewer opens
                            // with the attachment id converted to Int; otherwise the caption
                            // detail screen gets the index and full list. The click is logged in
                            // both cases.
                            if (ReviewFeatureFlag.isGlobalReviewEnabled() && !viewModel.isThemeEnabled()) {
                                val attachmentId = attachInfoVOList[index].id
                                viewModel.openMediaViewer(productId, reviewId, attachmentId.toInt(), reviewContentId, impressionId)
                            } else {
                                reviewNavigator.toCaptionImageDetailActivity(index, attachInfoVOList)
                            }
                            logger.logOnClickAttachedImage()
                        }
                    }

                    override fun onAttachedVideoClick(
                        videoUrl: String?,
                        isVertical: Boolean,
                        id: Int,
                        reviewType: String?,
                        productId: String?,
                        reviewContentId: Long,
                        impressionId: String?,
                    ) {
                        // Same flag and theme check as for images, choosing between the media
                        // viewer and the simple video player.
                        if (ReviewFeatureFlag.isGlobalReviewEnabled() && !viewModel.isThemeEnabled()) {
                            viewModel.openMediaViewer(productId, reviewType, id, reviewContentId, impressionId)
                        } else {
                            reviewNavigator.toReviewMediaSimplePlayerActivity(videoUrl, isVertical, reviewType)
                        }
                    }

                    override fun onChallengerHelpClick() {
                        // == true treats a null result from enableNextPage as disabled.
                        if (reviewControlProvider.enableNextPage() == true) {
                            reviewNavigator.toReviewWebViewActivity(
                                ReviewCommon.getString4(com.telvilia.mobile.commonui.R.string.check_adventurer),
                                "/m/adventurer/howToAdventurer", 11
                            )
                        }
                    }

                    override fun onHelpfulButtonClick(position: String?, modifyReviewFlag: String?, reviewId: String?) {
                        // The position and reviewId arguments are not used; the index comes from
                        // modifyReviewFlag, and true marks a helpful vote, false in
                        // onUnhelpfulButtonClick.
                        viewModel.sendReviewAction(modifyReviewFlag, true, resolveIndex(modifyReviewFlag))
                    }

                    override fun onModifyReviewClick(
                        resultType: String?,
                        message: String?,
                        reviewContentId: String?,
                        productId: String?,
                        templateId: String?,
                        sellerId: String?,
                        isCompletedForTemplateOrder: Boolean,
                    ) {
                        // Only resultType, reviewContentId and message are forwarded, with false
                        // as the last argument; the other parameters are dropped.
                        viewModel.openReviewModify(resultType, reviewContentId, message, false)
                    }

                    override fun onProductClick(content: ReviewContentVO, view: View) {
                        // Keeps the tapped view as the anchor used later by the rank popup and the
                        // nudge check.
                        this@ProductReviewListPageFragment.anchorView = view
                        viewModel.openProductFromReview(content)
                    }

                    override fun onRankIconClick() {
                        if (reviewControlProvider.enableNextPage() == true) {
                            val dialog = rankInfoRdsDialog
                            // Uses rankInfoRdsDialog when it exists and falls back to
                            // rankInfoDialog only when it is null.
                            dialog?.show(context) ?: run {
                                rankInfoDialog?.show()
                            }
                        }
                    }

                    override fun onReportReviewClick(reviewContentId: String?, menuId: String?) {
                        viewModel.openReportReview(reviewContentId)
                    }

                    override fun onReviewerClick(view: View?, reviewerVipType: String?, reviewerId: String?) {
                        if (reviewControlProvider.enableNextPage() == true) {
                            viewModel.openReviewerPage(reviewerVipType, reviewerId)
                        }
                    }

                    override fun onReviewerClickV2(
                        view: View?,
                        reviewerId: String?,
                        isRocket: Boolean,
                        reviewAuthorLevel: Long?,
                        rocketMonth: Long?,
                    ) {
                        if (reviewControlProvider.enableNextPage() == true) {
                            viewModel.openReviewerPageV2(reviewerId, isRocket, reviewAuthorLevel, rocketMonth)
                        }
                    }

                    override fun onUnhelpfulButtonClick(position: String?, modifyReviewFlag: String?, reviewId: String?) {
                        viewModel.sendReviewAction(modifyReviewFlag, false, resolveIndex(modifyReviewFlag))
                    }
                })
                // Each item the adapter binds is handed to the view model for preloading.
                it.setBoundListener { item ->
                    viewModel.onUnReadingReviewContentForPreloading(item)
                }
            }

            setAdapter(this@ProductReviewListPageFragment.adapter)
            resetPageInfo()
            setBackgroundColor(ContextCompat.getColor(context, R.color.rds_gray_200))
            setImpressLogName(getString(com.telvilia.mobile.common.R.string.review_list_impression))
            setLayoutManager(LinearLayoutManager(activity))
            // Paging requests go straight to loadReviewListPage with the page number the list view
            // supplies.
            setCallback(object : ReviewListView.Callback {
                override fun onGetNextPage(nextPage: Int) {
                    viewModel.loadReviewListPage(nextPage)
                }

                override fun onScroll(dx: Int, dy: Int) {
                    sortFilterView?.updateOptionFilterForCount(dy)
                    this@ProductReviewListPageFragment.adapter?.handleHeaderEvent(
                        ReviewViewType.REVIEW_SORT_FILTER,
                        ReviewHeaderViewHandler.REVIEW_SORT_ON_LIST_SCROLL,
                        dy
                    )
                    // Scroll steps smaller than 2 px change nothing; for example, dy = 5 hides the
                    // keyword view and unlocks it, dy = -3 shows it, and dy = 1 is ignored.
                    if (Math.abs(dy) >= 2) {
                        llmKeywordView?.setVisibleWithAnimation(dy <= 0)
                        if (dy > 0) {
                            llmKeywordView?.setVisibleLock(false)
                        }
                    }
                    this@ProductReviewListPageFragment.adapter?.handleHeaderEvent(
                        ReviewViewType.REVIEW_SUMMARY,
                        ReviewHeaderViewHandler.REVIEW_SUMMARY_SOCIAL_PROOF_SCROLL,
                        ReviewSummarySocialProofScrollEvent(binding?.reviewListView)
                    )

                    // Reloads only on a downward scroll while loadingFlag is false and the summary
                    // anchor reports its nudge above the list; setting loadingFlag afterwards
                    // blocks further reloads from this path.
                    if (!loadingFlag && dy > 0 && firstExposeLogic == MessageBoxNudgeVO.FirstExposeLogic.INLINE_NUDGE_SCROLLED_UP) {
                        val view = binding?.reviewListView
                        val reviewSummaryView = anchorView
                        if (reviewSummaryView is ReviewSummaryView && view != null && reviewSummaryView.isNudgeAboveView(
                                view
                            ) == true
                        ) {
                            reloadReviews()
                            loadingFlag = true
                        }
                    }
                    // The scroll distance reaches the view model after all header and keyword
                    // updates for this event.
                    viewModel.scrollBy(dy)
                }

                // scrollFlag is cleared when the list reaches either its top or its bottom.
                override fun onScrollGetTop() {
                    scrollFlag = false
                }

                override fun onScrollGetBottom() {
                    scrollFlag = false
                }
            })

            // A separate RecyclerView listener; filter state is applied only while canLoadMore is
            // true, and a null compact view counts as not expanded.
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    if (canLoadMore()) {
                        val filterState = llmKeywordCompactView
                        applyFilterState(dy, filterState != null && filterState.isExpanded())
                    }
                }
            })

            // Reloads when the first visible item is the summary view, but only for
            // INLINE_NUDGE_SCROLLED_DOWN with the message box nudge enabled.
            setFirstVisibleItemObserver { position, view ->
                if (firstExposeLogic == MessageBoxNudgeVO.FirstExposeLogic.INLINE_NUDGE_SCROLLED_DOWN && viewModel.isEnableMessageBoxNudge()) {
                    if (view is ReviewSummaryView) {
                        reloadReviews()
                        loadingFlag = true
                    }
                }
            }

            setOnItemObservable(object : ReviewListView.ItemVisibleListener {
                override fun onScrollItemVisible(currentPosition: Int) {
                    viewModel.onPageSelected(currentPosition)
                }

                // Visible items are reported only once scrolling is idle, together with the
                // adapter.
                override fun onIdleItemVisible(dataSet: List<ReviewListDataItem>?) {
                    viewModel.trackVisibleItems(this@ProductReviewListPageFragment.adapter, dataSet)
                }
            })
            // Posted so the jump to the top runs after the pending layout with the new adapter and
            // layout manager.
            post { scrollToPosition(0) }
        }
    }

    companion object {
        /**
         * Stores the given bundle, which may be null, as the fragment arguments.
         */
        fun newInstance(args: Bundle?): ProductReviewListPageFragment {
            val fragment = ProductReviewListPageFragment()
            fragment.arguments = args
            return fragment
        }
    }
}

/*
 * Hosts a product review list screen and routes view-model output into the list view, its adapter,
 * the swipe-refresh layout, keyword views, filters and popups. View-model events arrive in
 * handleListEvent, which hands each ReviewListEvent variant to one helper, while
 * applyLandingScreen stops the spinner and then applies page info, the body, filter and footer
 * sections, and the list state, in that order. Screen state is held in nullable fields such as
 * binding, adapter, the keyword views and the scroll distances, and every helper null-checks them
 * rather than assuming a live view. Anonymous listener objects forward LLM feedback, keyword
 * selection and keyword scroll requests to the view model or to the list's scroll position.
 * Companion helpers take the fragment as a parameter and read its private members directly.
 */
package com.telvilia.mobile.domain.review.presentation.view.fragment

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.mobile.common.dto.review.LLMReviewPopupVO
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore
import com.telvilia.mobile.common.network.NetworkProgressHandler
import com.telvilia.mobile.common.network.dto.HostUrlsProvider
import com.telvilia.mobile.common.network.url.LinkParser
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarFragment
import com.telvilia.mobile.commonui.widget.commonlist.CommonViewTypeStore
import com.telvilia.mobile.commonui.widget.toast.ToastManager
import com.telvilia.mobile.domain.advertising.common.abtest.AdvertisingABTest
import com.telvilia.mobile.domain.advertising.common.addtocart.AdsSnackBarListener
import com.telvilia.mobile.domain.advertising.logger.AdUELogger
import com.telvilia.mobile.domain.advertising.logger.viewable.ViewableImpressionLogManager
import com.telvilia.mobile.domain.cart.common.deeplink.CartActivityRemoteIntentBuilder
import com.telvilia.mobile.domain.cart.common.interstitial.InterstitialLandingHelper
import com.telvilia.mobile.domain.review.common.model.ReviewAction
import com.telvilia.mobile.domain.review.common.model.ReviewActivityResult
import com.telvilia.mobile.domain.review.common.model.ReviewViewType
import com.telvilia.mobile.domain.review.common.module.ReviewControlProvider
import com.telvilia.mobile.domain.review.common.module.ReviewNavigator
import com.telvilia.mobile.domain.review.databinding.FragmentReviewListBinding
import com.telvilia.mobile.domain.review.dto.LLMFeedbackPayloadVO
import com.telvilia.mobile.domain.review.dto.MessageBoxNudgeVO
import com.telvilia.mobile.domain.review.monitoring.logger.ProductReviewListLogger
import com.telvilia.mobile.domain.review.presentation.model.PageInfo
import com.telvilia.mobile.domain.review.presentation.navigation.landing.ReviewWriteHandler
import com.telvilia.mobile.domain.review.presentation.view.widget.LLMKeywordAction
import com.telvilia.mobile.domain.review.presentation.view.widget.LLMFeedbackAreaAction
import com.telvilia.mobile.domain.review.presentation.view.widget.LLMKeywordCompactView
import com.telvilia.mobile.domain.review.presentation.view.widget.LLMKeywordScrollAction
import com.telvilia.mobile.domain.review.presentation.view.widget.LLMKeywordScrollHelper
import com.telvilia.mobile.domain.review.presentation.view.widget.LLMKeywordView
import com.telvilia.mobile.domain.review.presentation.view.widget.LLMKeywordViewV2
import com.telvilia.mobile.domain.review.presentation.view.widget.LLMKeywordViewV3
import com.telvilia.mobile.domain.review.presentation.view.widget.LLMKeywordViewV4
import com.telvilia.mobile.domain.review.presentation.view.widget.ReviewDrawerSmartFilterManager
import com.telvilia.mobile.domain.review.presentation.view.widget.ReviewListView
import com.telvilia.mobile.domain.review.presentation.view.widget.ReviewSortFilterView
import com.telvilia.mobile.domain.review.presentation.view.widget.SmartFilterDrawerView
import com.telvilia.mobile.domain.review.presentation.view.widget.adapter.ReviewListAdapter
import com.telvilia.mobile.domain.review.presentation.view.widget.listener.ReviewListCallback
import com.telvilia.mobile.domain.review.presentation.view.widget.popup.ReviewerRankInfoDialog
import com.telvilia.mobile.domain.review.presentation.view.widget.popup.ReviewerRankInfoRdsDialog
import com.telvilia.mobile.domain.review.presentation.view.widget.viewholder.headerViewHolder.ReviewHeaderViewHandler
import com.telvilia.mobile.domain.review.presentation.view.widget.viewholder.headerViewHolder.ReviewHeaderViewHolder
import com.telvilia.mobile.domain.review.presentation.viewmodels.ProductReviewListPageViewModel
import com.telvilia.mobile.domain.review.presentation.viewstate.ShowToastOrEmptyView
import com.telvilia.mobile.domain.review.presentation.viewstate.productreviewlist.ReviewListEvent
import com.telvilia.mobile.domain.review.presentation.viewstate.productreviewlist.ReviewListLandingScreenUi
import com.telvilia.mobile.domain.review.util.ReviewCommon
import com.telvilia.mobile.domain.sdp.interfaces.usecase.ICheckout
import com.telvilia.mobile.domain.sdp.interfaces.widget.commonlistpopup.CommonListPopupBuilder
import com.telvilia.mobile.domain.sdp.interfaces.widget.handlebar.HandleBar
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.rds.extension.bindMessageBox
import com.telvilia.mobile.rds.parts.util.setGone
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ProductReviewListPageFragment : Hilt_ProductReviewListPageFragment(),
    ReviewHeaderViewHolder.ReviewHeaderItemClickListener, TitleBarFragment.Callback,
    SmartFilterDrawerView.OnOptionSelectListener, AdsSnackBarListener {
    private var reviewListCallback: ReviewListCallback? = null
    private var rootLayoutView: View? = null
    /**
     * When this is null, scrollToKeyOrPosition falls back to the given position and getRankForKey
     * returns rank 1.
     */
    private var adapter: ReviewListAdapter? = null

    @Inject lateinit var viewableImpressionLogManager: ViewableImpressionLogManager
    @Inject lateinit var logger: ProductReviewListLogger
    @Inject lateinit var adUELogger: AdUELogger
    @Inject lateinit var advertisingABTest: AdvertisingABTest
    @Inject lateinit var handleBar: HandleBar
    @Inject lateinit var cartActivityRemoteIntentBuilder: CartActivityRemoteIntentBuilder
    @Inject lateinit var commonListPopupBuilder: CommonListPopupBuilder

    @Inject
    lateinit var linkParser: LinkParser

    @Inject
    lateinit var interstitialLandingHelper: InterstitialLandingHelper

    @Inject
    lateinit var checkoutOperation: ICheckout
    
    private var dialogFragment: DialogFragment? = null
    private var contentView: View? = null
    private var hasSearchBox: Boolean = false
    /**
     * hideKeywordOnScroll calls setVisibleLock(true) on this view before it scrolls the list.
     */
    private var keywordView: LLMKeywordView? = null

    /**
     * When this is non-null and the floating container is visible, updateKeywordCompactVisibility
     * collapses it, hides the sort filter and resets both scroll distances.
     */
    private var keywordCompactView: LLMKeywordCompactView? = null
    /**
     * Set to true when the keyword scroll action asks for a scroll after the next load.
     */
    private var reviewFlag = false
    private var scrollPosition: Pair<String?, Int?>? = null
    private var loadingFlag = false
    private var theme: Theme? = null
    /**
     * Overwritten on each bindMessageBoxNudge call with the latest nudge's value.
     */
    private var firstExposeLogic: MessageBoxNudgeVO.FirstExposeLogic? = null
    /**
     * Every access uses ?., so a call that arrives while this is null does nothing.
     */
    private var binding: FragmentReviewListBinding? = null

    @Inject
    lateinit var schemeHandler: SchemeHandler

    @Inject
    lateinit var toastManager: ToastManager

    @Inject
    lateinit var referrerStore: ReferrerStore

    @Inject
    lateinit var networkProgressHandler: NetworkProgressHandler

    @Inject
    lateinit var reviewNavigator: ReviewNavigator

    @Inject
    lateinit var hostUrlsProvider: HostUrlsProvider

    @Inject
    lateinit var viewTypeManager: CommonViewTypeStore

    @Inject
    lateinit var reviewWriteHandler: ReviewWriteHandler

    @Inject
    lateinit var reviewControlProvider: ReviewControlProvider

    private var rankInfoDialog: ReviewerRankInfoDialog? = null
    private var rankInfoRdsDialog: ReviewerRankInfoRdsDialog? = null
    private var errorView: View? = null
    private var popupWindow: PopupWindow? = null
    private var imageView: ImageView? = null//이미지 
    private var sortFilterView: ReviewSortFilterView? = null
    private var animator: ValueAnimator? = null
    /**
     * upScrollDistance and downScrollDistance are reset to 0 together in
     * updateKeywordCompactVisibility.
     */
    private var upScrollDistance = 0
    private var downScrollDistance = 0
    private var smartFilterManager: ReviewDrawerSmartFilterManager? = null
    /**
     * Header type for the first of the two updates in refreshRatingHeaders.
     */
    private val viewType = ReviewViewType.REVIEW_SUMMARY
    /**
     * Obtained with viewModels(), so the view model is scoped to this fragment.
     */
    private val viewModel: ProductReviewListPageViewModel by viewModels()

    private val lLMFeedbackAreaAction = object : LLMFeedbackAreaAction {
        // A checked thumb-down opens the review popup only when popupVO exists and sends no
        // feedback here; an unchecked one sends a payload with false in its second slot and nulls
        // in the others.
        override fun onLLMFeedbackThumbDownChecked(isChecked: Boolean, id: String?, popupVO: LLMReviewPopupVO?) {
            if (isChecked) {
                if (popupVO != null) {
                    showLLMReviewPopup(id, popupVO)
                }
            } else {
                viewModel.sendLLMFeedback(id, LLMFeedbackPayloadVO(null, false, null, null))
            }
        }

        // Sends isChecked in the first payload slot, so both checking and unchecking thumb-up are
        // reported.
        override fun onLLMFeedbackThumbUpChecked(isChecked: Boolean, id: String?) {
            viewModel.sendLLMFeedback(id, LLMFeedbackPayloadVO(isChecked, null, null, null))
        }
    }

    /**
     * Forwards V1 and V2 keyword selection changes unchanged to the matching view-model methods.
     */
    private val llmKeywordAction = object : LLMKeywordAction {
        override fun onKeywordSelectionUpdated(keyword: String?, isSelected: Boolean) {
            viewModel.onKeywordSelectionUpdated(keyword, isSelected)
        }

        override fun onKeywordSelectionUpdatedV2(keyword: String?, isSelected: Boolean) {
            viewModel.onKeywordSelectionUpdatedV2(keyword, isSelected)
        }
    }

    private val llmKeywordScrollAction = object : LLMKeywordScrollAction {
        override fun requestScrollAfterLoad() {
            reviewFlag = true
        }

        // The work is posted to the list's queue, and binding is read again inside because it may
        // have become null by the time the runnable runs.
        override fun scrollToTop(smooth: Boolean) {
            binding?.reviewListView?.post {
                binding?.reviewListView?.let { listView ->
                    // Falls back to the list state when no keyword view is among the children
                    if (scrollChildIntoView(listView, smooth)) {
                        return@let
                    }
                    applyListViewState(listView, smooth)
                }
            }
        }
    }

    /**
     * Maps each view-model event to one helper; the snack bar case stops the refresh spinner
     * before it shows the message.
     */
    private fun handleListEvent(event: ReviewListEvent) {
        when (event) {
            is ReviewListEvent.ClosePageAction -> finishHostActivity()

            is ReviewListEvent.ReviewListSnackBarUi -> {
                setRefreshing(false)
                showSnackBar(event.message, event.iconType)
            }

            is ReviewListEvent.BeginListLoad -> resetListAndReload()

            is ReviewListEvent.ScrollToPositionByKey -> scrollToKeyOrPosition(event.key, event.position)

            is ReviewListEvent.ScrollToPosition -> scrollToPosition(event.position)

            is ReviewListEvent.DelayOpenPopUp -> delayOpenPopUp()

            is ReviewListEvent.ShowReviewNudgePopUp -> showReviewImageDialog(event.imageDialogVo)

            is ReviewListEvent.NotifyDataSetChanged -> refreshAdapter()

            is ReviewListEvent.ShowAddToCartSuccessSnackBar -> showAddToCartSuccessSnackBar(event.text, event.count, event.limit)

            is ReviewListEvent.ShowAddToCartFailSnackBar -> showAddToCartFailSnackBar()

            is ReviewListEvent.OpenPac -> {
                showCommonListPopup(event.url, event.params)
            }
            is ReviewListEvent.OpenRdsReviewWritePopup -> {
                showWritePopup(event.popupInfo)
            }
        }
    }

    /**
     * Int.MIN_VALUE stands for "no index from the key", which happens when adapter is null or the
     * lookup returns that value. Example: with no adapter and a position of 5, the list scrolls to
     * 5; with neither an index nor a position, nothing happens.
     */
    private fun scrollToKeyOrPosition(key: String?, position: Int?) {
        val scrollKey = adapter?.getDataIndexByKey(key) ?: Int.MIN_VALUE
        when  {
            scrollKey != Int.MIN_VALUE ->  scrollToPosition(scrollKey)
            position != null -> scrollToPosition(position)
        }
    }

    /**
     * Stops the spinner first, then applies the sections in order, and always ends by marking the
     * list as not on its last page.
     */
    private fun applyLandingScreen(landingScreenUi: ReviewListLandingScreenUi) {
        setRefreshing(false)

        landingScreenUi.pageInfo?.let(::applyPageInfo)
        applyBodySection(landingScreenUi.bodySectionUi)
        bindFilterSection(landingScreenUi.filterSectionUi)

        val reviewFilterVO = landingScreenUi.filterSectionUi
            ?.reviewSummary
            ?.filter

        // Example: a filter with only optionFilter set passes true; a missing filter, or one with
        // both fields null, passes false.
        setListBackground(
            reviewFilterVO != null && (reviewFilterVO.imageOrVideoFilter != null || reviewFilterVO.optionFilter != null)
        )
        showBottomButtons(landingScreenUi.footerSectionUi?.bottomButtonList)
        updateListState(isLast = false, status = null)
    }

    /**
     * Resets the page info in both the view model and the list view so the two agree, shows the
     * spinner, and then adjusts the compact keyword view.
     */
    private fun resetListAndReload() {
        viewModel.resetPageInfo()
        binding?.reviewListView?.resetPageInfo()
        setRefreshing(true)
        updateKeywordCompactVisibility()
    }

    /**
     * Floating container visible: the compact view collapses, and if one exists the sort filter is
     * hidden and both scroll distances go to 0. Any other state: the compact view is hidden.
     */
    private fun updateKeywordCompactVisibility() {
        if (binding?.floatingContainer?.visibility == View.VISIBLE) {
            keywordCompactView?.collapse()
            if (keywordCompactView != null) {
                sortFilterView?.setGone()
                upScrollDistance = 0
                downScrollDistance = 0
            }
        } else {
            keywordCompactView?.hide()
        }
    }

    private fun applyPageInfo(pageInfo: PageInfo) {
        binding?.reviewListView?.applyPageInfo(pageInfo)
    }

    /**
     * Routes message box action clicks to handleMessageBoxAction; the corner radius is changed
     * only when the nudge provides one.
     */
    private fun bindMessageBoxNudge(nudge: MessageBoxNudgeVO) {
        firstExposeLogic = nudge.firstExposeLogic
        binding?.messageBox?.let { messageBox ->
            messageBox.bindMessageBox(
                nudge.messageBox,
                onActionClick = { view, action -> handleMessageBoxAction(this, view, action) }
            )
            nudge.cornerRadius?.let { radius ->
                messageBox.setCornerRadius(radius.toFloat())
            }
        }
    }

    /**
     * Scans only the currently attached children for the first V2, V3 or V4 keyword view and
     * scrolls by its top, which brings it to the list's top edge. Example: a child top of 240
     * scrolls down 240px. Returns false when no such child is laid out, so scrollToTop falls back
     * to applyListViewState.
     */
    private fun scrollChildIntoView(reviewListView: ReviewListView, smooth: Boolean): Boolean {
        for (index in 0 until reviewListView.childCount) {
            val child = reviewListView.getChildAt(index)
            if (child is LLMKeywordViewV2 || child is LLMKeywordViewV3 || child is LLMKeywordViewV4) {
                val scrollOffset = (child as LinearLayout).top
                if (smooth) {
                    reviewListView.smoothScrollBy(0, scrollOffset)
                } else {
                    reviewListView.scrollBy(0, scrollOffset)
                }
                return true
            }
        }
        return false
    }

    /**
     * Does nothing when ui or its total summary is null; otherwise it unlocks the drawer and then
     * passes the summary with the selected ratings and keywords to the smart filter manager.
     */
    private fun applyRatingFilter(ui: ReviewListLandingScreenUi.FilterSectionUi.RatingFilterUi?) {
        if (ui == null) return
        ui.reviewRatingSummaryTotalVO?.also { summary ->
            smartFilterManager?.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
            smartFilterManager?.updateRatingFilter(summary, ui.selectedRatings, ui.selectedKeywords)
        }
    }

    /**
     * DELETE checks the header for that review and then refreshes the summary, EDIT updates that
     * review, and WRITE reloads the list; other actions are ignored. Any exception is logged with
     * L.d and swallowed, so a bad result never reaches the caller.
     */
    private fun handleReviewActivityResult(result: ReviewActivityResult, reviewId: String?) {
        try {
            when (ReviewCommon.getReviewAction(result)) {
                ReviewAction.DELETE -> {
                    checkHeaderVisibility(reviewId)
                    viewModel.refreshSummary()
                }
                ReviewAction.EDIT -> viewModel.updateReview(reviewId)
                ReviewAction.WRITE -> viewModel.reloadReviewList()
                else -> Unit
            }
        } catch (e: Exception) {
            L.d(e.message)
        }
    }

    /**
     * Returns a 1-based rank, index + 1. A null or empty key uses the first non-header index
     * instead. Example: a key found at index 3 gives rank 4, and no adapter gives 1.
     */
    private fun getRankForKey(key: String?): Int {
        val currentAdapter = adapter ?: return 1

        val index = if (!key.isNullOrEmpty()) {
            currentAdapter.getDataIndexByKey(key)
        } else {
            currentAdapter.getFirstNonHeaderIndex()
        }

        return index + 1
    }

    /**
     * Sends the same payload to the summary header and the list filter header, each with its own
     * update code.
     */
    private fun refreshRatingHeaders(payload: Any?) {
        adapter?.updateHeaderItem(viewType, ReviewHeaderViewHandler.REVIEW_SUMMARY_RATING_SUMMARY_UPDATE, payload)
        adapter?.updateHeaderItem(
            ReviewViewType.REVIEW_LIST_FILTER,
            ReviewHeaderViewHandler.REVIEW_SUMMARY_RATING_SELECTOR_UPDATE,
            payload
        )
    }

    /**
     * Changes the spinner only while swipe refresh is enabled, so a disabled layout never starts
     * or stops refreshing from here.
     */
    private fun setRefreshing(refreshing: Boolean) {
        if (binding?.swipeRefreshLayout?.isEnabled == true) {
            binding?.swipeRefreshLayout?.isRefreshing = refreshing
        }
    }

    /**
     * Because these helpers live in the companion, they share the class's private scope and can
     * reach the fragment's private fields and methods.
     */
    companion object {
        /**
         * The given bundle becomes the fragment's arguments as is, including null.
         */
        fun newInstance(arguments: Bundle?) = ProductReviewListPageFragment().apply {
            this.arguments = arguments
        }

        private fun handleToastOrEmptyResult(fragment: ProductReviewListPageFragment, result: ShowToastOrEmptyView) {
            fragment.handleToastOrEmpty(result)
        }

        private fun loadImageResult(fragment: ProductReviewListPageFragment, imageUrl: String?) {
            fragment.loadImage(imageUrl)
        }

        /**
         * Returns true, meaning the click is consumed, only for the OPEN_REVIEW_WRITE type, after
         * it starts the bottom write flow; a null action or any other type returns false.
         */
        private fun handleMessageBoxAction(
            fragment: ProductReviewListPageFragment,
            view: View,
            action: ActionVO?,
        ): Boolean {
            return if (action?.type == "OPEN_REVIEW_WRITE") {
                fragment.viewModel.onBottomWriteClick()
                true
            } else {
                false
            }
        }

        /**
         * Acts only when the view is shown and contentView is not an LLMKeywordScrollHelper; it
         * then locks the keyword view visible and smooth-scrolls the list up by the view's height.
         * Example: a 120px view gives a scroll of -120.
         */
        private fun hideKeywordOnScroll(view: LinearLayout, fragment: ProductReviewListPageFragment) {
            if (view.isShown && fragment.contentView !is LLMKeywordScrollHelper) {
                fragment.keywordView?.apply {
                    setVisibleLock(true)
                }
                fragment.binding?.reviewListView?.smoothScrollBy(0, -view.height)
            }
        }

        /**
         * Gives companion callers the fragment's keyword scroll listener.
         */
        private fun getKeywordScrollAction(fragment: ProductReviewListPageFragment): LLMKeywordScrollAction {
            return fragment.llmKeywordScrollAction
        }

        /**
         * Returns early for a null body. The ad's rank is set from the selected review before the
         * page check, so it is updated on every page. The ad is inserted only on page 0 when
         * dataList is non-empty. Example: with the selected review at index 2, the ad gets rank 3.
         */
        private fun applyBodySectionItem(bodySectionUi: ReviewListLandingScreenUi.BodySectionUi?, fragment: ProductReviewListPageFragment) {
            bodySectionUi ?: return

            bodySectionUi.run {
                adData?.rank = fragment.getRankForKey(selectedReviewId)

                if (pageIndex == 0) {
                    if (!dataList.isNullOrEmpty() && adData != null) {
                        fragment.adapter?.insertAdEntity(adData)
                    }
                }

            }
        }
    }
}

/*
 * Shows a product's review list and keeps the screen in step with ProductReviewListPageViewModel.
 * observeViewModel binds each view-model stream to a handler, and together with the callback
 * objects these private helpers carry out the updates. The adapter, binding, keyword view and sort
 * filter view are nullable and reached only through safe calls, so updates that arrive while one
 * of them is unset do nothing. User actions in the LLM keyword panel and the write popup go back
 * to the view model. After those actions, the screen may be reloaded or the host activity closed.
 */
package com.telvilia.mobile.domain.review.presentation.view.fragment

import android.content.DialogInterface
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarFragment
import com.telvilia.mobile.domain.advertising.common.addtocart.AdsSnackBarListener
import com.telvilia.mobile.domain.advertising.dto.DynamicTemplateEntity
import com.telvilia.mobile.domain.cart.common.interstitial.InterstitialLandingInfo
import com.telvilia.mobile.domain.review.common.model.ReviewViewType
import com.telvilia.mobile.domain.review.common.model.dto.LLMKeywordVO
import com.telvilia.mobile.domain.review.common.module.ReviewNavigator
import com.telvilia.mobile.domain.review.databinding.FragmentReviewListBinding
import com.telvilia.mobile.domain.review.dto.MessageBoxNudgeVO
import com.telvilia.mobile.domain.review.dto.ReviewWritePopupInfoVO
import com.telvilia.mobile.domain.review.presentation.navigation.landing.ReviewWriteHandler
import com.telvilia.mobile.domain.review.presentation.view.widget.LLMFeedbackAreaActionCallback
import com.telvilia.mobile.domain.review.presentation.view.widget.LLMKeywordAction
import com.telvilia.mobile.domain.review.presentation.view.widget.LLMKeywordView
import com.telvilia.mobile.domain.review.presentation.view.widget.ReviewSortFilterView
import com.telvilia.mobile.domain.review.presentation.view.widget.SmartFilterDrawerView
import com.telvilia.mobile.domain.review.presentation.view.widget.adapter.ReviewListAdapter
import com.telvilia.mobile.domain.review.presentation.view.widget.rlp.ReviewWritablePopUpContentView
import com.telvilia.mobile.domain.review.presentation.view.widget.viewholder.headerViewHolder.ReviewHeaderViewHandler
import com.telvilia.mobile.domain.review.presentation.view.widget.viewholder.headerViewHolder.ReviewHeaderViewHolder
import com.telvilia.mobile.domain.review.presentation.viewmodels.ProductReviewListPageViewModel
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.EventInfo
import com.telvilia.mobile.foundation.arch.observeEvent
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.units.popup.CloseIconType
import com.telvilia.mobile.rds.units.popup.DismissReason
import com.telvilia.mobile.rds.units.popup.RdsFixDialogFragment
import com.telvilia.mobile.rds.units.popup.RdsPopup
import com.telvilia.mobile.rds.units.popup.RdsPopupFragment

import dagger.hilt.android.AndroidEntryPoint

// Review list fragment: applies review list data and view state to the screen,
// covering dynamic templates, the write popup, the LLM keyword panel, the interstitial landing
// and the observers set up for the view model.
@AndroidEntryPoint
class ProductReviewListPageFragment : Hilt_ProductReviewListPageFragment(),

    ReviewHeaderViewHolder.ReviewHeaderItemClickListener, TitleBarFragment.Callback, SmartFilterDrawerView.OnOptionSelectListener, AdsSnackBarListener {
    /**
     * Nullable, and reached only through safe calls, so header, ad and removal updates are skipped
     * while it is unset.
     */
    private var adapter: ReviewListAdapter? = null
    private var dialogFragment: DialogFragment? = null
    private var contentView: View? = null
    private var keywordView: LLMKeywordView? = null
    private var theme: Theme? = null
    private var binding: FragmentReviewListBinding? = null
    /**
     * Reading any of these lateinit fields before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var schemeHandler: SchemeHandler
    lateinit var reviewNavigator: ReviewNavigator
    lateinit var reviewWriteHandler: ReviewWriteHandler
    private var anchorView2: View? = null
    private var sortFilterView: ReviewSortFilterView? = null


    /**
     * viewModels() scopes the view model to this fragment, so it outlives view re-creation and
     * configuration changes.
     */
    private val viewModel: ProductReviewListPageViewModel by viewModels()

    /**
     * Each callback logs its click and then hands the action to the view model; the isLlmKeyword
     * flag is not read.
     */
    private val feedbackAreaAction = object : LLMFeedbackAreaActionCallback {
        override fun openRlp(isLlmKeyword: Boolean) {
            logger.logOnClickSummaryFeedback()
            viewModel.handleLLMSummaryFeedbackClick()
        }

        override fun openCssModal() {
            logger.logOnClickImpactfulFeedback()
            viewModel.handleImpactfulFeedbackCSSClick()
        }
    }

    /**
     * Keyword clicks and impressions go straight to the view model with their keyword or toast
     * text.
     */
    private val llmKeywordAction = object : LLMKeywordAction {
        override fun handleKeywordClickWithKeyword(keyword: String) {
            viewModel.handleLLMKeywordClick(keyword)
        }

        override fun handleKeywordImpressionWithToast(toast: String) {
            viewModel.handleLLMKeywordImpression(toast)

        }
    }

    /**
     * Item decorations are invalidated after the swap so that spacing for the replaced ad row is
     * recomputed.
     */
    private fun updateDynamicTemplate(adEntity: DynamicTemplateEntity) {
        adapter?.replaceAdEntity(adEntity)
        binding?.reviewListView?.invalidateItemDecorations()
    }

    private fun showLlmKeywords(reviewLLMKeywordVO: LLMKeywordVO) {
        // The keyword view is created only once and inserted at index 0 of floatingContainer, so
        // it draws beneath that container's other children. Without a context it stays null, and
        // the calls below do nothing.
        if (keywordView == null) {
            keywordView = context?.let { context ->
                LLMKeywordView(context).also { binding?.floatingContainer?.addView(it, 0) }
            }
        }
        // The callbacks are passed wrapped in lazy, so they are resolved only when the view first
        // uses them.
        keywordView?.bind(
            reviewLLMKeywordVO,
            lazy { feedbackAreaAction },
            lazy { llmKeywordAction }
        )
        keywordView?.showHeaderAndFeedback()
        // After the header and feedback area are shown, the whole view is set gone, so this method
        // leaves it hidden.
        keywordView?.setGone()
    }

    private fun showWritePopup(writablePopupItem: ReviewWritePopupInfoVO) {
        // If the fragment is not attached, no popup is built.
        val context = context ?: return
        val closeButtonType = CloseIconType.BLACK

        // The close log falls back to "" for a missing productId. It passes null IDs when
        // arguments is null, and Bundle.getLong yields 0 for an absent vendorItemId.
        val onClose: (View?, RdsPopupFragment) -> Unit = { _, _ ->
            logger.logOnClickPopupClose(
                arguments?.getString("productId") ?: "",
                arguments?.getLong("vendorItemId"), arguments?.getString("sdpVisitKey")
            )
        }

        val writingPopupView = ReviewWritablePopUpContentView(context)

        // The popup's write action starts review writing through the view model.
        writingPopupView.bind(writablePopupItem) {
            viewModel.writeReview()
        }

        // The list is reloaded on dismiss only when the first-expose logic is AFTER_CLOSE_POP_UP,
        // whatever the dismiss reason.
        val onDismiss: (DismissReason, DialogInterface?) -> Unit = { _, _ ->
            if (getFirstExposeLogic() == MessageBoxNudgeVO.FirstExposeLogic.AFTER_CLOSE_POP_UP) {
                reloadReviews()
            }
        }

        RdsFixDialogFragment.showPopup(
            RdsPopup.CustomBuilder(
                customContentView = writingPopupView,
                closeButtonType = closeButtonType,
                onPopupClose = onClose,
                onDismiss = onDismiss,
                theme = writablePopupItem.theme,
            ).build(),
            context
        )
        // The impression is logged once per call, after the popup is requested.
        viewModel.logWritingPopupImpression()
    }

    private fun checkHeaderVisibility(viewType: String) {
        adapter?.let {
            // If removing the item for this view type returns 0, the host activity is finished
            // instead of leaving the list in place.
            if (it.removeItemByKey(viewType) == 0) {
                finishHostActivity()
            }
        }
    }

    /**
     * Both the standalone sort filter view and the REVIEW_SORT_FILTER header row are reset, so the
     * two copies of the filter agree.
     */
    private fun resetSortFilter() {
        sortFilterView?.resetFilterView()
        adapter?.handleHeaderEvent(
            ReviewViewType.REVIEW_SORT_FILTER,
            ReviewHeaderViewHandler.REVIEW_SORT_FILTER_RESET_VIEW,
            null
        )
    }

    /**
     * Posting to the list view defers the positioning until after its pending layout, when
     * measured positions are ready. If binding or emptyWarnLayout is null, nothing is posted.
     */
    private fun postLayoutUpdate() {
        binding?.reviewListView?.let { listView ->
            binding?.emptyWarnLayout?.let {
                listView.post {
                    positionBelowSortFilter(listView, it)
                }
            }
        }
    }

    /**
     * The status is applied on a later pass of the list view's message queue. Nothing runs if the
     * binding is unset.
     */
    private fun postAutoTranslationStatus(displayText: String?) {
        binding?.reviewListView?.post { applyAutoTranslationStatus(displayText) }
    }

    private fun launchInterstitialLanding(info: InterstitialLandingInfo) {
        // The landing is launched with fixed extra arguments 0, null and false, and the info's
        // direct-purchase fallback URL. requireActivity throws if the fragment is detached.
        interstitialLandingHelper.launch(
            info,
            requireActivity(),
            0,
            null,
            info.sdpDirectPurchaseFallbackUrl,
            false
        )
    }

    /**
     * This must run once a view exists, since viewLifecycleOwner throws otherwise. Every observer
     * is tied to the view lifecycle and stops when the view is destroyed. Streams using plain
     * observe hand the latest value to a new view as soon as it is active.
     */
    private fun observeViewModel() {
        viewModel.listEvents.observeEvent(viewLifecycleOwner) { event ->
            handleReviewListEvent(event)
        }

        viewModel.landingScreenUi.observeEvent(viewLifecycleOwner) { landingUi ->
            onLandingScreenUi(
                landingUi,
            )
        }

        viewModel.emptyWarnUi.observe(viewLifecycleOwner, ::showEmptyWarning)

        viewModel.pendingFlag.observe(viewLifecycleOwner, ::dispatchBooleanEvent)
        viewModel.toastOrEmptyView.observeEvent(viewLifecycleOwner, ::showToastOrEmpty)
        viewModel.writablePopupImage.observe(viewLifecycleOwner, ::showWritablePopupImage)
        viewModel.smartFilterStatus.observe(viewLifecycleOwner, ::onSmartFilterChange)
        viewModel.writeButtonStatus.observe(viewLifecycleOwner) { onWriteButtonStatusChange(it) }

        viewModel.sortTypeState.observe(viewLifecycleOwner, ::onSortTypeChange)

        viewModel.topButtonVisibility.observe(viewLifecycleOwner) {
            onTopButtonVisibilityChange(it)
        }

        viewModel.advertisementData.observe(viewLifecycleOwner, ::onAdvertisementData)

        viewModel.helpfulResult.observe(viewLifecycleOwner, ::onHelpfulResult)

        viewModel.singleReviewContent.observe(viewLifecycleOwner, ::onSingleReviewContent)
        viewModel.ratingSummary.observe(viewLifecycleOwner, ::onRatingSummary)
        viewModel.surveySummary.observe(viewLifecycleOwner, ::onSurveySummary)

        viewModel.filterStatusChange.observe(viewLifecycleOwner, ::onFilterStatusChange)

        viewModel.messageBoxNudgeData.observeEvent(viewLifecycleOwner, ::handleMessageBoxNudge)

        viewModel.routerEvents.observeEvent(viewLifecycleOwner) { event -> handleRouterEvent(event) }

        viewModel.scrollStateLiveData.observe(viewLifecycleOwner, ::handleInterstitialLanding)

        viewModel.eventInfo.observe(viewLifecycleOwner, ::handleEventInfo)
        viewModel.themeLiveData.observe(viewLifecycleOwner) { theme ->
            onThemeChanged(
                theme,
            )
        }

        viewModel.autoTranslateStatusLiveData.observe(viewLifecycleOwner, ::onMessageEvent)

        viewModel.nudgeBottomSheetLiveData.observeEvent(viewLifecycleOwner, ::onNudgeConfig)
    }

    private fun startCheckout(info: EventInfo) {
        // The checkout uses the URL and params of the given EventInfo unchanged.
        checkoutOperation.checkout(info.url, info.params)
    }

    companion object {
        /**
         * These private extensions sit inside the class, so they can use its private members. The
         * same status text goes to the REVIEW_SORT_FILTER header row and to sortFilterView, and a
         * null text is passed through as is.
         */
        private fun ProductReviewListPageFragment.applyAutoTranslationStatus(displayText: String?) {
            adapter?.handleHeaderEvent(
                ReviewViewType.REVIEW_SORT_FILTER,
                ReviewHeaderViewHandler.REVIEW_AUTO_TRANSLATION_STATUS,
                displayText
            )
            sortFilterView?.setReviewAutoTranslationStatus(displayText)
        }

        private fun ProductReviewListPageFragment.refreshIfNotLoaded(loadMore: Boolean) {
            // A full refresh runs only when the call is not a load-more; for load-more it does
            // nothing.
            if (!loadMore) {
                refreshReviews()
            }
        }
    }
}

/*
 * Runs the customer feedback writing screen. A template view holds the product review and the
 * seller feedback, and its clicks and edits go to CustomerFeedbackViewModel through the
 * OnTemplateListener callbacks. The view model answers in two ways: a uiState that is rendered in
 * full each time, and one-shot viewEvents that open dialogs, galleries, sub-screens or close the
 * activity. Sub-screens are started with numeric request codes, and onActivityResult sends each
 * code's result back to the matching view model call. The permission helpers share
 * runtimePermissions, permissionDialog and rationalState, and onViewCreated registers the
 * observers before the first load is requested.
 */
package com.telvilia.mobile.domain.review.presentation.view.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.BulletSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.common.module.provider.ApplicationThemeProvider
import com.telvilia.mobile.common.network.NetworkProgressHandler
import com.telvilia.mobile.commonui.device.permission.RuntimePermissionDialog
import com.telvilia.mobile.commonui.gnb.NewGnbUtils
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar
import com.telvilia.mobile.commonui.util.applyWindowInsetsPadding
import com.telvilia.mobile.commonui.widget.NestedScrollViewShadowHelper
import com.telvilia.mobile.commonui.widget.dialog.CommonDialog
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.review.R
import com.telvilia.mobile.commonui.R as CommonUiR
import com.telvilia.mobile.domain.review.common.MediaType
import com.telvilia.mobile.domain.review.common.ReviewConstants
import com.telvilia.mobile.domain.review.common.model.dto.AttachmentDisclaimerVO
import com.telvilia.mobile.domain.review.common.model.dto.JsonReviewErrorInfoVO
import com.telvilia.mobile.domain.review.common.model.dto.ReviewCaptionImageVO
import com.telvilia.mobile.domain.review.common.model.dto.ReviewContentVO
import com.telvilia.mobile.domain.review.common.model.dto.ReviewDropVO
import com.telvilia.mobile.domain.review.common.model.dto.ReviewProductVO
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSurveyAnswerVO
import com.telvilia.mobile.domain.review.common.model.dto.ReviewVO
import com.telvilia.mobile.domain.review.common.model.dto.SnackBarMessageVO
import com.telvilia.mobile.domain.review.data.sharedpref.ReviewSharedPref
import com.telvilia.mobile.domain.review.databinding.FragmentCustomerFeedbackBinding
import com.telvilia.mobile.domain.review.dto.AttachmentSelectMode
import com.telvilia.mobile.domain.review.dto.CommentAnswerVO
import com.telvilia.mobile.domain.review.dto.CommentTemplateVO
import com.telvilia.mobile.domain.review.dto.CustomerFeedbackTemplateVO
import com.telvilia.mobile.domain.review.dto.FeedbackTemplateType
import com.telvilia.mobile.domain.review.dto.IncentiveNudgeVO
import com.telvilia.mobile.domain.review.dto.ProductFeedbackSubmitResponseVO
import com.telvilia.mobile.domain.review.dto.QuestionVO
import com.telvilia.mobile.domain.review.dto.ReviewImageVO
import com.telvilia.mobile.domain.review.dto.ReviewVideoInfoVO
import com.telvilia.mobile.domain.review.dto.SelectedAnswerVO
import com.telvilia.mobile.domain.review.dto.SellerFeedbackTemplateVO
import com.telvilia.mobile.domain.review.dto.SurveyAnswerVO
import com.telvilia.mobile.domain.review.dto.TemplateEditType
import com.telvilia.mobile.domain.review.monitoring.logger.FeedbackLogger
import com.telvilia.mobile.domain.review.monitoring.schema.ClickReviewWriteAddComment
import com.telvilia.mobile.domain.review.presentation.model.RationalState
import com.telvilia.mobile.domain.review.presentation.navigation.deeplink.ImageGalleryRemoteIntentBuilder
import com.telvilia.mobile.domain.review.presentation.view.activity.CustomerFeedbackActivity
import com.telvilia.mobile.domain.review.presentation.view.activity.KeyboardFocusController
import com.telvilia.mobile.domain.review.presentation.view.activity.MyCoupangReviewActivity
import com.telvilia.mobile.domain.review.presentation.view.activity.ReviewCaptionImageListActivity
import com.telvilia.mobile.domain.review.presentation.view.activity.ReviewSmartAttachImageActivity
import com.telvilia.mobile.domain.review.presentation.view.widget.OnTemplateListener
import com.telvilia.mobile.domain.review.presentation.view.widget.listener.OnAttachMenuItemClickListener
import com.telvilia.mobile.domain.review.presentation.view.widget.popup.MediaAttachSelectBottomSheet
import com.telvilia.mobile.domain.review.presentation.view.widget.write.CustomerFeedbackGuideDialog
import com.telvilia.mobile.domain.review.presentation.viewmodels.CustomerFeedbackViewModel
import com.telvilia.mobile.domain.review.presentation.viewstate.CustomerFeedbackUiState
import com.telvilia.mobile.foundation.arch.observeEvent
import com.telvilia.mobile.foundation.util.ImageUtils
import com.telvilia.mobile.foundation.util.device.NetworkInfoUtil
import com.telvilia.mobile.foundation.util.keyboard.SoftKeyboardObserverLifecycleObserver
import com.telvilia.mobile.foundation.util.keyboard.SoftKeyboardUtil
import com.telvilia.mobile.foundation.util.view.ToastUtil
import com.telvilia.mobile.permission.RuntimePermissions
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.rds.parts.util.getCompatColor
import com.telvilia.mobile.rds.parts.util.gone
import com.telvilia.mobile.rds.parts.util.visible
import com.telvilia.mobile.rds.units.SnackBar
import com.telvilia.mobile.rds.units.buttonLayout.PositiveButtonStyle
import com.telvilia.mobile.rds.units.popup.CloseIconType
import com.telvilia.mobile.rds.units.popup.RdsFixDialogFragment
import com.telvilia.mobile.rds.units.popup.RdsPopup
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import javax.inject.Inject

/**
 * Implements OnTemplateListener to receive the template view's callbacks. Implements
 * OnBackStackChangedListener so it can tell when a pushed comment-writing fragment has been popped
 * and this screen is on top again.
 */
@AndroidEntryPoint
class CustomerFeedbackFragment : Hilt_CustomerFeedbackFragment(), OnTemplateListener,
    FragmentManager.OnBackStackChangedListener {

    //region View
    private var binding: FragmentCustomerFeedbackBinding? = null
    /**
     * Stays null until an InflateTitleBar event builds it, so any title update rendered before
     * then is dropped by the safe calls.
     */
    private var titleBar: BaseTitleBar? = null
    /**
     * Holds the most recent permission request. Each image or video request replaces it, and the
     * result callback and both permission dialogs read whichever request is current.
     */
    private var runtimePermissions: RuntimePermissions? = null
    /**
     * Kept so onStop can dismiss whichever rationale or settings dialog is still open.
     */
    private var permissionDialog: Dialog? = null

    /**
     * Set only when the host activity implements KeyboardFocusController; otherwise it stays null
     * and updateTemplate skips the focus-clearing settings.
     */
    private var keyboardFocusController: KeyboardFocusController? = null
    //endregion

    //region Dependency
    @Inject
    lateinit var networkProgressHandler: NetworkProgressHandler

    /**
     * Builds the title bar in the style chosen by setupWriteTitleBar or setupModifyTitleBar.
     */
    @Inject
    lateinit var titleBarBuilder: TitleBarBuilder

    /**
     * Its theme decides whether the write title bar uses the RLUX style and status bar.
     */
    @Inject
    lateinit var themeProvider: ApplicationThemeProvider
    //endregion

    //region State
    private var rationalState: RationalState = RationalState.INITIAL_STATE
    //endregion

    //region ViewModel
    private val viewModel: CustomerFeedbackViewModel by viewModels()
    //endregion

    // =========================================================================
    // Lifecycle
    // =========================================================================

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The safe cast leaves the controller null instead of throwing when the activity does not
        // implement the interface.
        keyboardFocusController = context as? KeyboardFocusController
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Listens on the fragment manager that openWritingFragment adds its writing fragment to,
        // so popping that fragment reaches onBackStackChanged.
        requireFragmentManager().addOnBackStackChangedListener(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The root is returned unattached, and the framework adds it to the container.
        binding = FragmentCustomerFeedbackBinding.inflate(layoutInflater)
        return binding?.root
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Shadows the nullable field so the rest of setup works on a non-null binding, and stops
        // if no view was inflated.
        val binding = binding ?: return

        // The shadow helper gets the scroll events of the template view and drives the title
        // shadow view with them.
        val scrollListener = NestedScrollViewShadowHelper(binding.viewTitleShadow)
        binding.viewFeedbackTemplate.setOnScrollChangeListener(scrollListener)

        binding.viewFeedbackTemplate.setOnTemplateListener(this)
        // Retry on the empty view repeats the same initial load that onViewCreated starts.
        binding.viewEmpty.setRetryClickListener { reloadTemplate() }

        // Submit reads the current answers straight from the template view when the button is
        // pressed, not from a cached copy.
        ClickHookDispatcher.setOnClickListener(binding.buttonConfirm) {
            submitProductFeedback()
        }

        // NetworkProgressHandler를 ViewModel에 주입
        viewModel.setNetworkProgressHandler(networkProgressHandler)

        // Observers are attached before loadInitialData so the state and events caused by the
        // first load have a subscriber.
        observeViewModel()

        // 초기 데이터 로드
        viewModel.loadInitialData()
    }

    override fun onResume() {
        super.onResume()
        // Repeats the back-stack check on resume, so the view model hears that this screen is
        // visible again also when returning from another activity, not only after a fragment pop.
        checkBackStackEmpty()
    }

    override fun onStop() {
        // Dismisses the dialog before the screen stops and drops the reference, so a later stop
        // does not dismiss the same dialog again.
        permissionDialog?.dismiss()
        permissionDialog = null
        super.onStop()
    }

    override fun onDestroy() {
        // Clears this fragment's own ViewModelStore before the superclass destroy runs, which ends
        // the ViewModels scoped to it.
        viewModelStore.clear()
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Forwards permission results to the latest RuntimePermissions request, which then calls
        // its granted, rationale, denied or never-ask callback; with no request made yet, the
        // result is ignored.
        runtimePermissions?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    // =========================================================================
    // Back Press & Close
    // =========================================================================

    override fun onBackPressed(): Boolean {
        // Passes false to mark this as a system back press and not the title bar close button; the
        // Boolean result tells the caller whether the press was consumed.
        return viewModel.handleBackPress(false)
    }

    override fun onBackStackChanged() {
        checkBackStackEmpty()
    }

    private fun checkBackStackEmpty() {
        // Returns quietly when the fragment is not attached to a manager.
        val fragmentManager = fragmentManager ?: return
        // A count of zero means no writing fragment is stacked above this one. Because both
        // onResume and onBackStackChanged call here, the view model can be notified more than once
        // for one return.
        if (fragmentManager.backStackEntryCount == 0) {
            viewModel.onResumeWriteFragment()
        }
    }

    private fun reloadTemplate() {
        viewModel.loadInitialData()
    }

    private fun submitProductFeedback() {
        val binding = binding ?: return
        // The survey answers, the edit-text contents and the two has-input flags are all taken
        // from the view at submit time and passed to the view model together.
        val productSurveyAnswers = binding.viewFeedbackTemplate.productSurveyAnswers
        val allEditTextContent = binding.viewFeedbackTemplate.allEditTextContent
        val hasProductInput = binding.viewFeedbackTemplate.hasProductInput()
        val hasSellerInput = binding.viewFeedbackTemplate.hasSellerInput()
        viewModel.submitFeedback(
            productSurveyAnswers,
            allEditTextContent.productTitle,
            allEditTextContent.productContent,
            allEditTextContent.sellerContent,
            hasProductInput,
            hasSellerInput
        )
    }

    // =========================================================================
    // OnTemplateListener
    // =========================================================================

    override fun onProductCaptionClick() {
        viewModel.onProductCaptionClick()
    }

    override fun onProductAttachButtonClick(attachmentSelectMode: AttachmentSelectMode) {
        // The LEGACY product mode goes straight to the view model without a permission request
        // here; every other mode goes through the shared attach handler tagged PRODUCT.
        when (attachmentSelectMode) {
            AttachmentSelectMode.LEGACY -> viewModel.onProductLegacyAttach()
            else -> viewModel.onAttachButtonClick(FeedbackTemplateType.PRODUCT, attachmentSelectMode)
        }
    }

    override fun onProductAttachedMediaClick(image: ReviewVO) {
        viewModel.onAttachedMediaClick(FeedbackTemplateType.PRODUCT, image)
    }

    override fun onRatingBarClick(rating: Int, isHalfStar: Boolean) {
        viewModel.onRatingChanged(rating, isHalfStar)
    }

    override fun onReviewEditTextClick(
        reviewType: ClickReviewWriteAddComment.ReviewType,
        thumbType: String,
        rating: String,
        clickArea: String
    ) {
        viewModel.onEditTextClicked(reviewType, thumbType, rating, clickArea)
    }

    override fun onProductSurveyChanged(reviewQuestionId: Long, answer: String) {
        viewModel.onProductSurveyChanged(reviewQuestionId, answer)
    }

    override fun onProductSurveyInfo(answer: SelectedAnswerVO) {
        viewModel.onProductSurveyInfoClick(answer)
    }

    /**
     * Two calls on one tap: the view model opens the product input form, then gets an edit-text
     * click with review type PQR, an empty thumb type, the given rating and click area
     * goToComment.
     */
    override fun onProductInputFormClick(rating: String) {
        viewModel.onInputFormClick(FeedbackTemplateType.PRODUCT)
        viewModel.onEditTextClicked(ClickReviewWriteAddComment.ReviewType.PQR, "", rating, "goToComment")
    }

    override fun onThumbsClick(isSellerQuestion: Boolean, isPositive: Boolean) {
        viewModel.onSellerThumbsChanged(isSellerQuestion, isPositive)
    }

    override fun onAnswerDeselected(answer: SelectedAnswerVO) {
        viewModel.onSellerAnswerDeselected(answer)
    }

    override fun onAnswerSelected(answer: SelectedAnswerVO, isImpressed: Boolean) {
        viewModel.onSellerAnswerSelected(answer, isImpressed)
    }

    override fun onSellerAttachButtonClick(attachmentSelectMode: AttachmentSelectMode) {
        when (attachmentSelectMode) {
            // The LEGACY seller mode first asks for the image-read permission and opens the seller
            // general attach only when it is granted; the other modes skip the permission step
            // here.
            AttachmentSelectMode.LEGACY -> requestImagePermission { onSellerLegacyAttach() }
            else -> viewModel.onAttachButtonClick(FeedbackTemplateType.SELLER, attachmentSelectMode)
        }
    }

    override fun onSellerAttachedMediaClick(image: ReviewVO) {
        viewModel.onAttachedMediaClick(FeedbackTemplateType.SELLER, image)
    }

    /**
     * Seller counterpart of the product input form click: review type SR, the given thumb type and
     * an empty rating.
     */
    override fun onSellerInputFormClick(thumbType: String) {
        viewModel.onInputFormClick(FeedbackTemplateType.SELLER)
        viewModel.onEditTextClicked(ClickReviewWriteAddComment.ReviewType.SR, thumbType, "", "goToComment")
    }

    // =========================================================================
    // ViewModel 관찰
    // =========================================================================

    private fun observeViewModel() {
        // Each emission re-renders the whole screen. Observation is bound to the view lifecycle,
        // so it stops when the view is destroyed, even though the fragment may live on.
        viewModel.uiState.observe(viewLifecycleOwner) { state ->
            renderUiState(state)
        }

        // observeEvent delivers the one-shot events such as navigation, dialogs and toasts, which
        // handleViewEvent turns into calls.
        viewModel.viewEvent.observeEvent(viewLifecycleOwner) { event ->
            handleViewEvent(event)
        }
    }

    private fun renderUiState(state: CustomerFeedbackUiState) {
        // 타이틀 업데이트
        val titleState = state.titleState
        // A non-empty styled title list takes priority; otherwise the title comes from the retail,
        // normal-type and screen flags through getTitleText.
        if (!titleState.titleList.isNullOrEmpty()) {
            updateTitle(titleState.titleList)
        } else {
            updateTitleText(
                titleState.isRetail,
                titleState.isNormalType,
                titleState.hasSellerScreen,
                titleState.hasProductScreen
            )
        }

        // 템플릿 업데이트
        val templateState = state.templateState
        // The template is bound again on every state emission, and each bind also sets up the
        // keyboard behavior again in updateTemplate.
        updateTemplate(templateState.templateVO, templateState.isProduct)

        // 리뷰 콘텐츠 적용
        val reviewContentState = state.reviewContentState
        // A null review content or seller feedback is skipped inside the apply methods, so a state
        // without them leaves the view as it was.
        applyReviewContent(reviewContentState.reviewContentVO)

        // 셀러 피드백 적용
        val sellerFeedbackState = state.sellerFeedbackState
        applySellerFeedback(sellerFeedbackState.sellerFeedbackTemplateVO)

        // 레이아웃 마진
        templateState.templateVO.unifiedHorizontalMargin?.let { margin ->
            binding?.viewFeedbackTemplate?.setUnifiedHorizontalMargin(margin.toInt())
        }
        // Each margin is applied only when present, after conversion with toInt; a missing value
        // keeps the view's current margin.
        templateState.templateVO.bottomAreaMargin?.let { margin ->
            binding?.viewFeedbackTemplate?.setBottomAreaMargin(margin.toInt())
        }
    }

    private fun handleViewEvent(event: CustomerFeedbackViewModel.ViewEvent) {
        // Each event type is handled by exactly one UI method; the gallery events also build a
        // comment template from the event's thumb flag and template type.
        when (event) {
            is CustomerFeedbackViewModel.ViewEvent.InflateTitleBar -> {
                setupTitleBar(event.type)
            }

            is CustomerFeedbackViewModel.ViewEvent.ShowReviewCompletePage -> {
                // Only when the event has no reviewId is RESULT_OK set here, with the generic
                // completion message as gainedScoreText. In both cases the event goes on to the
                // host, which shows the complete page only if it is a CustomerFeedbackActivity.
                if (event.reviewId == null) {
                    val activity = activity
                    if (activity != null) {
                        val intent = Intent()
                        intent.putExtra(
                            "gainedScoreText",
                            resources.getString(R.string.review_complete_message)
                        )
                        activity.setResult(Activity.RESULT_OK, intent)
                    }
                }
                (activity as? CustomerFeedbackActivity)?.showReviewCompletePage(event)
            }

            is CustomerFeedbackViewModel.ViewEvent.ShowAttachmentLimitSnackBar -> {
                showAttachmentMaxErrorSnackBar(event.isDuplicated)
            }

            is CustomerFeedbackViewModel.ViewEvent.ShowAttachmentLimitAlert -> {
                showAttachmentLimitToast(event.imageCount)
            }

            is CustomerFeedbackViewModel.ViewEvent.ShowAttachmentMenuDialog -> {
                showAttachmentMenuDialog(event.isVideoAvailable)
            }

            is CustomerFeedbackViewModel.ViewEvent.ShowMediaSelectBottomSheet -> {
                // The bottom sheet itself gets only the counts and product ids; the disclaimer,
                // product and comment template are held in the result listener until the user
                // picks a source.
                showMediaSelectBottomSheet(
                    event.mediaCount,
                    event.videoCount,
                    event.disclaimerMessage,
                    event.productVO,
                    buildCommentTemplate(event.isThumbUp, event.type),
                    event.isAttached
                )
            }

            is CustomerFeedbackViewModel.ViewEvent.MoveToGallery -> {
                openImageGallery(
                    event.type,
                    event.restImageCount,
                    event.disclaimerMessage,
                    event.productVO,
                    buildCommentTemplate(event.isThumbUp, event.type)
                )
            }

            is CustomerFeedbackViewModel.ViewEvent.MoveToMediaGallery -> {
                // The event's bottom-sheet flag picks the media type; camera mode is always false
                // on this path.
                openMediaGallery(
                    event.type,
                    event.mediaCount,
                    event.disclaimerMessage,
                    event.productVO,
                    buildCommentTemplate(event.isThumbUp, event.type),
                    event.isBottomSheetVideo,
                    false,
                    event.videoCount
                )
            }

            is CustomerFeedbackViewModel.ViewEvent.MoveToSmartGallery -> {
                openSmartAttachGallery(
                    event.value,
                    event.imageCount,
                    event.disclaimerMessage
                )
            }

            is CustomerFeedbackViewModel.ViewEvent.MoveToVideoGalley -> {
                openVideoGallery(event.mediaCount, event.disclaimerMessage)
            }

            is CustomerFeedbackViewModel.ViewEvent.MoveToCaptionEditor -> {
                openCaptionEditor(event.captionImageList)
            }

            is CustomerFeedbackViewModel.ViewEvent.UpdateBottomButton -> {
                updateBottomButton(
                    event.isEnable,
                    event.customEnabledText,
                    event.customDisabledText
                )
            }

            is CustomerFeedbackViewModel.ViewEvent.UpdateProductAttachment -> {
                updateProductAttachment(event.value)
            }

            is CustomerFeedbackViewModel.ViewEvent.UpdateProductComment -> {
                updateProductComment(event.commentAnswerVO)
            }

            is CustomerFeedbackViewModel.ViewEvent.UpdateSellerAttachment -> {
                updateSellerAttachment(event.value)
            }

            is CustomerFeedbackViewModel.ViewEvent.UpdateSellerComment -> {
                updateSellerComment(event.commentAnswerVO)
            }

            is CustomerFeedbackViewModel.ViewEvent.UpdateSellerSurveyQuestion -> {
                updateSellerSurveyQuestion(event.questionVO, event.surveyAnswerVO)
            }

            is CustomerFeedbackViewModel.ViewEvent.CloseWithResultCode -> {
                closeWithResultCode(event.response, event.backUrl)
            }

            is CustomerFeedbackViewModel.ViewEvent.CloseAndMoveToReviewHome -> {
                closeAndMoveToReviewHome(event.response)
            }

            is CustomerFeedbackViewModel.ViewEvent.CloseAndShowToast -> {
                closeWithErrorToast(event.errorInfo)
            }

            is CustomerFeedbackViewModel.ViewEvent.ShowConfirmationDialog -> {
                showConfirmDialog(event.closeButtonBehavior, event.backUrl)
            }

            // ShowEmptyView is matched as a single object, not by type.
            CustomerFeedbackViewModel.ViewEvent.ShowEmptyView -> {
                showEmptyView()
            }

            is CustomerFeedbackViewModel.ViewEvent.ShowProductCommentInputForm -> {
                showProductCommentForm(
                    event.templateVO,
                    event.additionalTexts,
                    event.toolTips,
                    event.productDisclaimer,
                    event.productSurveyAnswers,
                    event.reviewProductVO,
                    event.feedbackType,
                    event.isThumbUp,
                    event.incentiveNudgeVO,
                    event.isExemptedFromSpacingCount
                )
            }

            is CustomerFeedbackViewModel.ViewEvent.ShowSellerCommentInputForm -> {
                showSellerCommentForm(
                    event.templateVO,
                    event.customHintTexts,
                    event.surveyAnswers,
                    event.reviewProductVO,
                    event.feedbackType,
                    event.isThumbUp
                )
            }

            is CustomerFeedbackViewModel.ViewEvent.ShowBlockReviewPopup -> {
                showBlockReviewPopup(event.popupMessage)
            }

            is CustomerFeedbackViewModel.ViewEvent.ShowRequestFailToast -> {
                showRequestFailToast(event.message)
            }

            is CustomerFeedbackViewModel.ViewEvent.ShowTooltipWithImage -> {
                showImageTooltip(event.imageUrl)
            }

            is CustomerFeedbackViewModel.ViewEvent.ShowTooltipWithImages -> {
                showImagesTooltip(event.imageUrlList)
            }

            is CustomerFeedbackViewModel.ViewEvent.ShowUserGuideDialog -> {
                showUserGuide(event.isRetail, event.isNormalType, event.feedbackLogger)
            }

            is CustomerFeedbackViewModel.ViewEvent.FocusSecondSection -> {
                focusSecondSection(event.isSellerFirst)
            }

            is CustomerFeedbackViewModel.ViewEvent.ShowSubmitRatingSuccessSnackBar -> {
                showSubmitRatingSnackBar(event.snackBarMessageVO)
            }
        }
    }

    // =========================================================================
    // 내부 UI 메서드
    // =========================================================================

    private fun setupTitleBar(type: ReviewConstants.OnePageReviewWriteType) {
        // The write and modify modes differ only in title bar style, status bar handling and which
        // close callback is wired.
        when (type) {
            ReviewConstants.OnePageReviewWriteType.WRITE -> setupWriteTitleBar()
            ReviewConstants.OnePageReviewWriteType.MODIFY -> setupModifyTitleBar()
        }
    }

    @Suppress("DEPRECATION")
    private fun setupWriteTitleBar() {
        val titleBarStyle: TitleBarStyle
        // Under the RLUX theme the RLUX status bar and centered close title are used; any other
        // theme gets a white status bar and a white GNB with a close button.
        if (themeProvider.theme == Theme.RLUX) {
            NewGnbUtils.applyRluxStatusBar(activity)
            titleBarStyle = TitleBarStyle.RLUX_CENTER_TITLE_WITH_CLOSE
        } else {
            NewGnbUtils.setStatusBarColor(activity, R.color.rds_white)
            titleBarStyle = TitleBarStyle.WHITE_GNB_TITLE_CLOSE
        }

        // Without a view the title bar is not built and titleBar keeps its previous value.
        view?.let { v ->
            titleBar = titleBarBuilder.build(activity, titleBarStyle, v)
            titleBar?.setCloseCallback { onWriteCloseCallback() }
        }
    }

    private fun setupModifyTitleBar() {
        NewGnbUtils.setStatusBarColor(activity, R.color.rds_white)

        view?.let { v ->
            titleBar = titleBarBuilder.build(activity, TitleBarStyle.WHITE_GNB_TITLE_DELETE, v)
            // The modify title bar uses the delete style, but its callback leads to the same close
            // handling as the write one.
            titleBar?.setCloseCallback { onModifyCloseCallback() }
        }
    }

    private fun onWriteCloseCallback() {
        onCloseButtonClick()
    }

    private fun onModifyCloseCallback() {
        onCloseButtonClick()
    }

    private fun onCloseButtonClick() {
        // True marks a close-button press. A false result means the view model did not take over
        // the close, so the activity finishes at once.
        val onClosePrompted = viewModel.handleBackPress(true)
        if (!onClosePrompted) {
            requireActivity().finish()
        }
    }

    private fun updateTitleText(
        isRetail: Boolean,
        isNormalType: Boolean,
        hasSellerScreen: Boolean,
        hasProductScreen: Boolean
    ) {
        // Does nothing visible if the title bar has not been built yet.
        val titleText = getTitleText(isRetail, isNormalType, hasSellerScreen, hasProductScreen)
        titleBar?.setTitle(titleText)
    }

    private fun updateTitle(customTitleList: List<PartData?>?) {
        // The styled title is built with the title bar's own context from the state's list of
        // parts.
        titleBar?.let { bar ->
            bar.setSpannableTitle(SpannedUtil.buildStyledText(bar.context, customTitleList))
        }
    }

    private fun updateTemplate(customerFeedbackTemplateVO: CustomerFeedbackTemplateVO, isProductScreen: Boolean) {
        // The empty view is hidden only after the template is bound, so a successful render
        // replaces a previous error screen.
        binding?.viewFeedbackTemplate?.bindTemplate(customerFeedbackTemplateVO, isProductScreen)

        // 키보드 포커스 제어 설정
        val type = customerFeedbackTemplateVO.type
        // Maps the edit type to four settings. ANCHOR_WHEN_EDIT: anchored focus, keyboard hides
        // the bottom button, focus cleared on keyboard hide and on outside tap.
        // ANCHOR_AND_STICKY_WHEN_EDIT: anchored focus, bottom button stays, focus cleared only on
        // keyboard hide. Any other type: no anchoring, button hides with the keyboard, no focus
        // clearing.
        when (type) {
            TemplateEditType.ANCHOR_WHEN_EDIT -> {
                binding?.viewFeedbackTemplate?.setEditFocusBehavior(true)
                observeSoftKeyboard(false)
                keyboardFocusController?.shouldClearFocusOnKeyboardHide(true)
                keyboardFocusController?.shouldClearFocusOnClickOutside(true)
            }

            TemplateEditType.ANCHOR_AND_STICKY_WHEN_EDIT -> {
                binding?.viewFeedbackTemplate?.setEditFocusBehavior(true)
                observeSoftKeyboard(true)
                keyboardFocusController?.shouldClearFocusOnKeyboardHide(true)
                keyboardFocusController?.shouldClearFocusOnClickOutside(false)
            }

            else -> {
                binding?.viewFeedbackTemplate?.setEditFocusBehavior(false)
                observeSoftKeyboard()
                keyboardFocusController?.shouldClearFocusOnKeyboardHide(false)
                keyboardFocusController?.shouldClearFocusOnClickOutside(false)
            }
        }

        binding?.viewEmpty?.visibility = View.GONE
    }

    // 키보드가 올라오면 하단 버튼을 숨기고, 내려가면 잠시 후 다시 표시 (sticky 모드 제외)
    private fun observeSoftKeyboard(isSticky: Boolean = false) {
        // A new observer is added to the fragment lifecycle on every call, and it is bound to the
        // fragment's lifecycle, not the view's.
        lifecycle.addObserver(SoftKeyboardObserverLifecycleObserver(activity) { isShown ->
            onSoftKeyboardChanged(isSticky, isShown)
        })
    }

    /**
     * A null isShown is treated like hidden. In sticky mode neither branch touches the button, so
     * it stays visible while the keyboard is open.
     */
    private fun onSoftKeyboardChanged(isSticky: Boolean, isShown: Boolean?) {
        if (isShown == true) {
            if (!isSticky) {
                binding?.buttonConfirm?.gone()
                binding?.viewBottomDivider?.gone()
            }
        } else if (!isSticky) {
            // Showing is posted on the root with a 100 ms delay instead of running at once; if
            // binding is null at that moment nothing is posted.
            binding?.root?.postDelayed({ showBottomButton() }, 100L)
        }
    }

    private fun showBottomButton() {
        binding?.buttonConfirm?.visible()
        binding?.viewBottomDivider?.visible()
    }

    /**
     * Picks the text by state: a custom text when one is given, otherwise the default enable or
     * disable string. For example, enable=false with no custom disabled text shows the default
     * disabled label.
     */
    private fun updateBottomButton(enable: Boolean, customEnabledText: String?, customDisabledText: String?) {
        binding?.buttonConfirm?.isEnabled = enable
        binding?.buttonConfirm?.setText(if (enable) (customEnabledText ?: getString(R.string.customer_feedback_confirm_button_enable)) else (customDisabledText ?: getString(R.string.customer_feedback_confirm_button_disable)))
    }

    private fun showEmptyView() {
        binding?.viewEmpty?.visibility = View.VISIBLE
        // The empty view also disables submit and resets the label to the default disabled text.
        updateBottomButton(false, null, null)
    }

    private fun focusSecondSection(isSellerFirst: Boolean) {
        binding?.viewFeedbackTemplate?.focusSecondSection(isSellerFirst)
    }

    // =========================================================================
    // 제품 후기 업데이트
    // =========================================================================

    private fun updateProductComment(commentAnswerVO: CommentAnswerVO?) {
        binding?.viewFeedbackTemplate?.updateProductComment(commentAnswerVO)
    }

    private fun updateProductAttachment(value: List<ReviewVO?>?) {
        binding?.viewFeedbackTemplate?.updateProductAttachments(value)
    }

    // =========================================================================
    // 판매자 후기 업데이트
    // =========================================================================

    private fun applySellerFeedback(sellerFeedbackTemplateVO: SellerFeedbackTemplateVO?) {
        // With no seller feedback in the state nothing is applied, and earlier seller input in the
        // view is left alone.
        if (sellerFeedbackTemplateVO == null) return

        // 썸업/썸다운
        val question = sellerFeedbackTemplateVO.question
        // Missing questions or distractors count as unchecked. If both are checked, thumbs up
        // wins; if neither is, no thumb state is set.
        val positiveDistractor = question?.positiveDistractor
        val correctThumbUp = positiveDistractor?.checked ?: false
        val negativeDistractor = sellerFeedbackTemplateVO.question?.negativeDistractor
        val correctThumbDown = negativeDistractor?.checked ?: false

        if (correctThumbUp) {
            binding?.viewFeedbackTemplate?.setSellerThumbsUp()
        } else if (correctThumbDown) {
            // The negative sub-question, possibly null, goes along with thumbs down so the view
            // can show it.
            val negativeSubQuestion = sellerFeedbackTemplateVO.negativeSubQuestion
            binding?.viewFeedbackTemplate?.setSellerThumbsDown(
                negativeSubQuestion?.question
            )
        }

        // 텍스트 콘텐츠
        val content = sellerFeedbackTemplateVO.content
        if (content != null) {
            // Existing seller text is given to the view model with a null title before the view
            // shows it, so submit state and display agree.
            viewModel.onCommentChanged(FeedbackTemplateType.SELLER, null, content)
            binding?.viewFeedbackTemplate?.setSellerContent(content)
        }

        // 첨부파일
        val attachments = sellerFeedbackTemplateVO.attachments
        if (attachments != null) {
            // Each server attachment is wrapped as a ReviewImageVO, and the same list is given to
            // the view and recorded in the view model.
            val sellerAttachments = attachments.map { item -> ReviewImageVO(item) }
            updateSellerAttachment(sellerAttachments)
            viewModel.setImageAttachments(FeedbackTemplateType.SELLER, sellerAttachments)
        }
    }

    private fun updateSellerAttachment(value: List<ReviewVO?>?) {
        binding?.viewFeedbackTemplate?.updateSellerAttachments(value)
    }

    private fun updateSellerComment(commentAnswerVO: CommentAnswerVO?) {
        binding?.viewFeedbackTemplate?.updateSellerComment(commentAnswerVO)
    }

    private fun updateSellerSurveyQuestion(questionVO: QuestionVO?, surveyAnswerVO: SurveyAnswerVO?) {
        binding?.viewFeedbackTemplate?.updateSellerSurveyQuestion(questionVO, surveyAnswerVO)
    }

    // =========================================================================
    // 리뷰 콘텐츠 적용
    // =========================================================================

    private fun applyReviewContent(reviewContentVO: ReviewContentVO?) {
        // Fills in a previously saved product review; a null content leaves the product section
        // untouched.
        if (reviewContentVO == null) return

        binding?.viewFeedbackTemplate?.setProductRating(reviewContentVO.rating)
        binding?.viewFeedbackTemplate?.updateProductComment(
            CommentAnswerVO(
                reviewContentVO.title,
                reviewContentVO.content
            )
        )
        binding?.viewFeedbackTemplate?.setProductSurveyAnswers(reviewContentVO.reviewSurveyAnswers)
        // The view model gets the same title and content that were just put into the view, so
        // later submit checks see them.
        viewModel.onCommentChanged(FeedbackTemplateType.PRODUCT, reviewContentVO.title, reviewContentVO.content)

        // Missing video or image lists become empty lists, so the merge below never sees null.
        val videoList = reviewContentVO.videoAttachments?.map { item -> ReviewVideoInfoVO(item) } ?: emptyList()

        val imageList = reviewContentVO.attachments?.map { item -> ReviewImageVO(item) } ?: emptyList()

        // Videos come before images in the displayed list; one video and two images give [video,
        // image, image]. The casts only widen the element type so the two lists can be flattened.
        val allAttachments = listOf(videoList as List<ReviewVO>, imageList as List<ReviewVO>).flatten()
        updateProductAttachment(allAttachments)
        viewModel.setVideoAttachments(FeedbackTemplateType.PRODUCT, videoList)
        // The view model keeps videos and images in separate typed lists, while the view gets the
        // merged list.
        viewModel.setImageAttachments(FeedbackTemplateType.PRODUCT, imageList)
    }

    // =========================================================================
    // 제출 결과 처리
    // =========================================================================

    private fun closeWithResultCode(response: ProductFeedbackSubmitResponseVO?, backUrl: String?) {
        // The result is always RESULT_OK, even for a null response. The popup extra is added only
        // when present, and reviewId, backUrl and isReviewSubmitted only when gainedScoreText is
        // non-null.
        val intent = Intent()
        if (response?.reviewWriteFeedbackPopup != null) {
            intent.putExtra("REVIEW_IMAGE_POP_UP", response.reviewWriteFeedbackPopup)
        }

        if (response?.gainedScoreText != null) {
            intent.putExtra("gainedScoreText", response.gainedScoreText)
            intent.putExtra("reviewId", response.reviewId)
            intent.putExtra("backUrl", backUrl)
            intent.putExtra("isReviewSubmitted", true)
        }
        activity?.setResult(Activity.RESULT_OK, intent)
        activity?.finish()
    }

    /**
     * Opens the review home with CLEAR_TOP on the tab chosen by selectTab, then finishes this
     * activity.
     */
    private fun closeAndMoveToReviewHome(response: ProductFeedbackSubmitResponseVO?) {
        val builder = (MyCoupangReviewActivity.intentBuilder()
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP) as MyCoupangReviewActivity.IntentBuilder)
            .selectTab(1)

        // Either attaches the gained-score text for the home screen to show or shows a completion
        // toast here.
        applyGainedScoreResult(builder, response)
        builder.start(activity)
        activity?.finish()
    }

    /**
     * Same launch as closeAndMoveToReviewHome, but with a caller-supplied message and never a
     * toast.
     */
    private fun moveToReviewHomeWithMessage(message: String) {
        val builder = (MyCoupangReviewActivity.intentBuilder()
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP) as MyCoupangReviewActivity.IntentBuilder)
            .selectTab(1)
        builder.gainedScoreText(message)
        builder.start(activity)
        activity?.finish()
    }

    private fun applyGainedScoreResult(
        builder: MyCoupangReviewActivity.IntentBuilder,
        response: ProductFeedbackSubmitResponseVO?
    ) {
        // The score text goes to the home screen only when viewType is exactly SNACK_BAR and the
        // text is non-empty. Every other case, such as viewType SNACK_BAR with an empty text or a
        // null response, falls through to the generic completion toast.
        val viewType = response?.viewType
        val snackBarViewType = "SNACK_BAR"
        if (response != null && !viewType.isNullOrEmpty() && response.viewType == snackBarViewType) {
            if (!response.gainedScoreText.isNullOrEmpty()) {
                builder.gainedScoreText(response.gainedScoreText)
                return
            }
        }
        Toast.makeText(requireContext(), getString(R.string.review_product_write_complete), Toast.LENGTH_SHORT).show()
    }

    /**
     * Shows the server error message, then finishes the activity.
     */
    private fun closeWithErrorToast(errorInfo: JsonReviewErrorInfoVO.ReviewErrorInfo) {
        ToastUtil.showToast(context, errorInfo.errorMessage, true)
        activity?.finish()
    }

    private fun showRequestFailToast(message: String?) {
        // A null message falls back to the common data-failure string.
        val toastMessage = message ?: getString(CommonUiR.string.msg_data_fail)
        Toast.makeText(requireContext(), toastMessage, Toast.LENGTH_SHORT).show()
    }

    private fun showSubmitRatingSnackBar(snackBarMessageVO: SnackBarMessageVO?) {
        // Without the snack bar container nothing is shown.
        val container = binding?.snackBarContainer ?: return

        // Window-inset padding is applied to the container only on API level 35 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            container.applyWindowInsetsPadding()
        }

        // A null message VO passes a null text to the snack bar, and the yellow star icon is set
        // either way.
        SnackBar.make(container)
            .setText(snackBarMessageVO?.message)
            .setIcon(
                R.drawable.rds_ic_star_filled,
                context.getCompatColor(R.color.rds_yellow_600)
            )
            .show()
    }

    //region 팝업
    private fun showBlockReviewPopup(message: String?) {
        // A null or empty message shows no popup at all.
        if (message.isNullOrEmpty()) return

        val title = getString(R.string.block_review_title)
        val head = getString(R.string.block_review_content_overall_desc)
        val mention = message
        val builder = SpannableStringBuilder()

        val one = getString(R.string.block_review_content_desc_one)
        val two = getString(R.string.block_review_content_desc_two)

        // Layout: the head text, then the message, a blank line, and two bullet lines separated by
        // a newline.
        builder.append(head).append(mention).append("\n\n")
            .append(createBulletText(one, 20)).append("\n")
            .append(createBulletText(two, 20))

        // Bolds only the message, which starts right after the head. A 10-character head and a
        // 5-character message give a bold range from 10 to 15.
        builder.setSpan(
            StyleSpan(Typeface.BOLD), head.length, head.length + mention.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Closing with X and pressing the positive button do the same thing: report the confirm to
        // the view model, then dismiss.
        val fixPopup: RdsPopup = RdsPopup.DefaultBuilder()
            .setTitle(title)
            .setContent(builder)
            .setCloseIconType(CloseIconType.BLACK) // X 버튼 색깔 정의
            .setPositiveButtonText(getString(R.string.review_confirm))
            .setPositiveButtonStyle(PositiveButtonStyle.FILL_BLUE)
            .setOnCloseClickListener { _, popup ->
                viewModel.onBlockReviewConfirmClick()
                popup.dismiss()
            }
            .setOnPositiveClickListener { _, popup ->
                viewModel.onBlockReviewConfirmClick()
                popup.dismiss()
            }
            .build()

        // Shown through RdsFixDialogFragment with the fragment's context.
        RdsFixDialogFragment.show(fixPopup, context)
    }

    private fun createBulletText(text: String, gapWidth: Int): CharSequence {
        val builder = SpannableStringBuilder(text)

        // The gap width is in pixels, and the bullet color is read from resources without a theme.
        val span = BulletSpan(
            gapWidth,
            resources.getColor(R.color.rds_bluegray_800)
        )
        // The bullet span covers the whole text, so each call yields one bulleted paragraph.
        builder.setSpan(span, 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return builder
    }

    // Tooltip 이미지 표시
    private fun showImageTooltip(url: String?) {
        // A null URL is still stored under imageUrl, and the dialog fragment receives it as is.
        val args = Bundle()
        args.putString("imageUrl", url)
        val dialog = ImageDialogFragment.newInstance(args)
        dialog.show(requireFragmentManager(), ImageDialogFragment::class.java.name)
    }

    // 작성 가이드 다이얼로그
    private fun showUserGuide(isRetail: Boolean, isNormalType: Boolean, feedbackLogger: FeedbackLogger) {
        // requireContext throws if the fragment is not attached.
        val context = requireContext()
        CustomerFeedbackGuideDialog.show(
            context,
            isRetail,
            isNormalType,
            feedbackLogger
        )
    }
    //endregion

    //region UI 빌더
    private fun showAttachmentMaxErrorSnackBar(isDuplicated: Boolean) {
        // Without the snack bar container no message is shown.
        val container = binding?.snackBarContainer ?: return
        // The duplicated case uses the both-media message with two fixed values in its
        // placeholders; the other case uses the image-only message with one.
        val attachMaxErrorMessage = if (isDuplicated) {
            String.format(
                requireContext().getString(R.string.attach_both_max_error_message),
                "10",
                "1"
            )
        } else {
            String.format(
                requireContext().getString(R.string.attach_image_max_error_message),
                "10"
            )
        }

        SnackBar.make(container)
            .setText(attachMaxErrorMessage)
            .show()
    }

    /**
     * The image count from the event fills the message's placeholder.
     */
    private fun showAttachmentLimitToast(imageCount: Int) {
        val context = requireContext()
        val string = String.format(
            getString(R.string.attached_max_image_intro),
            imageCount
        )
        Toast.makeText(context, string, Toast.LENGTH_SHORT).show()
    }

    private fun showAttachmentMenuDialog(isVideoAvailable: Boolean) {
        // The keyboard is hidden before the attach menu appears.
        SoftKeyboardUtil.hideSoftKeyboard(requireActivity())

        val dialogFragment = ReviewSmartImageDialogFragment()
        dialogFragment.setVideoMode(isVideoAvailable)
        // The attach tip needs no permission. General and smart attach first ask for the
        // image-read permission, and video attach asks for the video-read permission; each runs
        // only when granted.
        dialogFragment.setAttachMenuItemClickListener(object : OnAttachMenuItemClickListener {
            override fun onAttachTipClick() {
                viewModel.onAttachTipClicked()
            }

            override fun onGeneralAttachClick() {
                requestImagePermission {
                    viewModel.onGeneralAttach(FeedbackTemplateType.PRODUCT)
                }
            }

            override fun onSmartAttachClick() {
                requestImagePermission {
                    viewModel.onSmartAttach()
                }
            }

            override fun onVideoAttachClick() {
                requestVideoPermission {
                    viewModel.onVideoAttach()
                }
            }
        })
        dialogFragment.show(requireFragmentManager(), CustomerFeedbackWritingFragment::class.java.name)
    }

    private fun showMediaSelectBottomSheet(
        mediaCount: Int,
        videoCount: Int,
        disclaimerMessage: AttachmentDisclaimerVO?,
        productVO: ReviewProductVO?,
        templateVO: CommentTemplateVO?,
        isAttached: Boolean
    ) {
        // The result listener is registered on the child manager under the same key used as the
        // sheet's tag, before the sheet is shown. It is tied to the view lifecycle, so it is
        // removed with the view.
        childFragmentManager.setFragmentResultListener(
            "MediaAttachSelectBottomSheet",
            viewLifecycleOwner
        ) { _, bundle ->
            val mediaAttachType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getSerializable(
                    "mediaAttachType",
                    MediaAttachSelectBottomSheet.MediaAttachType::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                bundle.getSerializable("mediaAttachType") as? MediaAttachSelectBottomSheet.MediaAttachType
            }
            // The result always opens the product media gallery. isAttached becomes the
            // bottom-sheet flag, and camera mode is on only when CAMERA was picked, so a null type
            // means gallery mode.
            openMediaGallery(
                FeedbackTemplateType.PRODUCT,
                mediaCount,
                disclaimerMessage,
                productVO,
                templateVO,
                isAttached,
                mediaAttachType == MediaAttachSelectBottomSheet.MediaAttachType.CAMERA,
                videoCount
            )
        }
        // A missing product gives both ids as 0.
        MediaAttachSelectBottomSheet.newInstance(
            mediaCount,
            videoCount,
            productVO?.productId ?: 0L,
            productVO?.vendorItemId ?: 0L
        )
            .show(childFragmentManager, "MediaAttachSelectBottomSheet")
    }

    // Tooltip 이미지 목록 표시 (여러 장)
    private fun showImagesTooltip(imageUrlList: List<String>?) {
        // A null or empty list shows no dialog.
        if (imageUrlList.isNullOrEmpty()) return
        val args = Bundle()
        // Copied into an ArrayList because the Bundle needs one.
        args.putStringArrayList(
            "imageUrlList",
            ArrayList(imageUrlList)
        )
        val dialog = ImagePagerDialogFragment.newInstance(args)
        dialog.show(requireFragmentManager(), ImagePagerDialogFragment::class.java.name)
    }
    //endregion

    //region 입력폼 빌더
    private fun showProductCommentForm(
        templateVO: CommentAnswerVO,
        additionalTexts: List<PartData?>?,
        toolTips: List<PartData?>?,
        productDisclaimer: ReviewDropVO?,
        productSurveyAnswers: List<ReviewSurveyAnswerVO>?,
        productVO: ReviewProductVO?,
        feedbackType: String?,
        isThumbUp: Boolean,
        incentiveNudgeVO: IncentiveNudgeVO?,
        isExemptedFromSpacingCount: Boolean
    ) {
        // Uses the server's additional texts as the hint, or the default product hint when they
        // build to an empty string.
        val hint = SpannedUtil.buildText(additionalTexts).toString()
            .ifEmpty { getString(R.string.customer_product_feedback_hint) }
        val toolTipString = SpannedUtil.buildText(toolTips).toString()
        // The required value of the first condition whose id is text_length is used; with no
        // nudge, no items or no match it stays null.
        var hasSpacingCount: Int? = null
        if (incentiveNudgeVO != null) {
            val items = incentiveNudgeVO.conditionItems
            if (items != null) {
                val targetConditionItems = items.firstOrNull { it.conditionId == "text_length" }
                if (targetConditionItems != null) {
                    hasSpacingCount = targetConditionItems.requiredValue
                }
            }
        }
        // Request code 1 marks the product form, and onActivityResult maps its result to PRODUCT.
        // The rating comes from the template view, or 0 when the view is gone.
        openWritingFragment(
            1,
            CommentTemplateVO(
                getString(R.string.customer_product_feedback_input_title),
                getString(R.string.customer_product_feedback_title_hint),
                hint,
                templateVO.title,
                toolTipString,
                productDisclaimer,
                templateVO.text,
                feedbackType,
                true,
                isThumbUp,
                productSurveyAnswers,
                ReviewConstants.ReviewTarget.PRODUCT,
                binding?.viewFeedbackTemplate?.productRating ?: 0,
                hasSpacingCount,
                isExemptedFromSpacingCount
            ),
            productVO
        )
    }

    private fun showSellerCommentForm(
        templateVO: CommentAnswerVO,
        customHintTexts: List<PartData?>?,
        surveyAnswers: List<ReviewSurveyAnswerVO>?,
        productVO: ReviewProductVO?,
        feedbackType: String?,
        isThumbUp: Boolean
    ) {
        // With no custom hint, the default is the positive seller hint for thumbs up and the
        // general seller hint otherwise.
        val hint = SpannedUtil.buildText(customHintTexts).toString()
            .ifEmpty { if (isThumbUp) getString(R.string.customer_seller_feedback_hint_positive) else getString(R.string.customer_seller_feedback_hint) }
        // Request code 0 marks the seller form. The seller template has no tooltip or rating, and
        // the flag after feedbackType is false here and true for the product form.
        openWritingFragment(
            0,
            CommentTemplateVO(
                getString(R.string.customer_seller_feedback_input_title),
                getString(R.string.customer_seller_feedback_input_title),
                hint,
                templateVO.title,
                null,
                null, // 판매자 리뷰는 상단 Disclaimer가 없다.
                templateVO.text,
                feedbackType,
                false,
                isThumbUp,
                surveyAnswers,
                ReviewConstants.ReviewTarget.SELLER
            ),
            productVO
        )
    }

    private fun openWritingFragment(requestCode: Int, templateVO: CommentTemplateVO, productVO: ReviewProductVO?) {
        val bundle = Bundle()
        bundle.putParcelable("ARGUMENT_TEMPLATE", templateVO)
        bundle.putSerializable("ARGUMENT_PRODUCT", productVO)
        // Only the product form, code 1, gets the current rating from the view model, as a string.
        if (requestCode == 1) {
            bundle.putString("ARGUMENT_RATING", viewModel.getCurrentRating().toString())
        }

        val fragment = CustomerFeedbackWritingFragment.newInstance(bundle)
        // This fragment is set as target with the request code, which onActivityResult switches
        // on.
        fragment.setTargetFragment(this, requestCode)

        val fragmentManager = requireFragmentManager()
        // The writing fragment is added on top in layout_fragment, not replacing this one, and
        // goes on the back stack. Popping it drops the count to 0, which checkBackStackEmpty
        // reports to the view model.
        fragmentManager.beginTransaction()
            .setCustomAnimations(
                CommonUiR.anim.common_activity_left_open,
                CommonUiR.anim.common_activity_left_close,
                CommonUiR.anim.common_activity_right_open,
                CommonUiR.anim.common_activity_right_close
            )
            .add(
                R.id.layout_fragment, fragment,
                CustomerFeedbackWritingFragment::class.java.name
            )
            .addToBackStack(null)
            .commit()
    }
    //endregion

    //region Gallery 호출
    fun openImageGallery(
        type: FeedbackTemplateType,
        imageCount: Int,
        disclaimerMessage: AttachmentDisclaimerVO?,
        productVO: ReviewProductVO?,
        templateVO: CommentTemplateVO?
    ) {
        // Image-only gallery. Seller results return with code 2 and product results with code 3.
        val mediaType = MediaType.IMAGE
        val resultRequestCode = when (type) {
            FeedbackTemplateType.SELLER -> 2
            FeedbackTemplateType.PRODUCT -> 3
        }
        startGalleryActivity(mediaType, resultRequestCode, imageCount, disclaimerMessage, productVO, templateVO)
    }

    private fun openMediaGallery(
        type: FeedbackTemplateType,
        imageCount: Int,
        disclaimerMessage: AttachmentDisclaimerVO?,
        productVO: ReviewProductVO?,
        templateVO: CommentTemplateVO?,
        isBottomSheetOpen: Boolean,
        isCameraMode: Boolean,
        videoCount: Int
    ) {
        val resultRequestCode = when (type) {
            FeedbackTemplateType.SELLER -> 2
            FeedbackTemplateType.PRODUCT -> 3
        }
        // All media types are allowed only for the product template with the bottom sheet open;
        // any other combination is limited to images.
        val mediaType = if (type == FeedbackTemplateType.PRODUCT && isBottomSheetOpen) {
            MediaType.ALL
        } else {
            MediaType.IMAGE
        }
        // The gallery always gets true for the bottom-sheet flag here; the isBottomSheetOpen
        // parameter only chooses the media type above.
        startGalleryActivity(mediaType, resultRequestCode, imageCount, disclaimerMessage, productVO, templateVO, true, isCameraMode, videoCount)
    }

    private fun openSmartAttachGallery(
        attachedImageVOList: List<ReviewVO>,
        imageCount: Int,
        disclaimerMessage: AttachmentDisclaimerVO?
    ) {
        // Result code 4. Already attached images go as template only when there are some, and the
        // remaining count and disclaimer are always sent.
        val intent = Intent(activity, ReviewSmartAttachImageActivity::class.java)
        intent.putExtra("restImageCount", imageCount)
        if (attachedImageVOList.isNotEmpty()) {
            intent.putParcelableArrayListExtra("template", ArrayList(attachedImageVOList))
        }
        intent.putExtra("disclaimer", disclaimerMessage)
        startActivityForResult(intent, 4)
    }

    private fun openVideoGallery(imageCount: Int, disclaimerMessage: AttachmentDisclaimerVO?) {
        // Opens the video gallery at once on Wi-Fi or when the data alert is off. Otherwise it
        // shows the alert and turns the alert off, so the next call opens the gallery directly.
        // Both paths use request code 5 and a SELLER-type comment template.
        if ("wifi" == NetworkInfoUtil.getNetworkType(activity) || !ReviewSharedPref.isVideoDataAlertEnabled()) {
            startGalleryActivity(
                MediaType.VIDEO,
                5,
                imageCount,
                disclaimerMessage,
                null,
                buildCommentTemplate(false, FeedbackTemplateType.SELLER)
            )
            return
        }
        val dialogFragment = ReviewVideoAlertFragment()
        dialogFragment.setAlertItemClickListener(object :
            ReviewVideoAlertFragment.OnAlertItemClickListener {
            override fun onAttachVideoClick() {
                startGalleryActivity(
                    MediaType.VIDEO,
                    5,
                    imageCount,
                    disclaimerMessage,
                    null,
                    buildCommentTemplate(false, FeedbackTemplateType.SELLER)
                )
            }

            override fun onChangeSettingClick() {
                // Sends the user to the system Wi-Fi settings; the gallery does not open on this
                // path.
                startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
            }
        })
        dialogFragment.show(requireFragmentManager(), ReviewVideoAlertFragment::class.java.name)
        // The alert flag is cleared as soon as the alert is shown, before the user picks either
        // option.
        ReviewSharedPref.setVideoDataAlertEnabled(false)
    }

    private fun startGalleryActivity(
        mediaType: MediaType,
        resultRequestCode: Int,
        imageCount: Int,
        disclaimerMessage: AttachmentDisclaimerVO?,
        productVO: ReviewProductVO?,
        templateVO: CommentTemplateVO?,
        isBottomSheetOpen: Boolean = false,
        isCameraMode: Boolean = false,
        videoCount: Int = 0
    ) {
        // Every gallery launch includes the view model's current rating; the result returns to
        // this fragment with the given request code.
        ImageGalleryRemoteIntentBuilder.create()
            .mediaType(mediaType)
            .galleryMode(3)
            .restImageCount(imageCount)
            .disclaimer(disclaimerMessage)
            .product(productVO)
            .commentTemplate(templateVO)
            .rating(viewModel.getCurrentRating())
            .isBottomSheetOpen(isBottomSheetOpen)
            .isCameraMode(isCameraMode)
            .restVideoCount(videoCount)
            .startFromFragmentForResult(this, resultRequestCode)
    }

    private fun openCaptionEditor(captionImageList: ArrayList<ReviewCaptionImageVO>?) {
        // A null or empty list does not open the editor; otherwise the result returns with code 7.
        if (captionImageList.isNullOrEmpty()) return
        val intent = Intent(activity, ReviewCaptionImageListActivity::class.java)
        intent.putParcelableArrayListExtra(
            "captionImageList",
            captionImageList
        )
        startActivityForResult(intent, 7)
    }
    //endregion

    //region onActivityResult
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)

        // A result without data is ignored, even if it is RESULT_OK.
        if (intent == null) return

        // Only RESULT_OK results are handled; cancelled or failed results change nothing.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // Codes 0 and 1 come back from the seller and product writing fragments and carry
                // the edited title and text.
                0 -> {
                    val title = intent.getStringExtra("ARGUMENT_COMMENT_TITLE")
                    val text = intent.getStringExtra("ARGUMENT_COMMENT_TEXT")
                    viewModel.onCommentChanged(FeedbackTemplateType.SELLER, title, text)
                }

                1 -> {
                    val title = intent.getStringExtra("ARGUMENT_COMMENT_TITLE")
                    val text = intent.getStringExtra("ARGUMENT_COMMENT_TEXT")
                    viewModel.onCommentChanged(FeedbackTemplateType.PRODUCT, title, text)
                }

                2 -> {
                    val imageUriList = intent.getStringArrayListExtra("imageUriList")
                    // Each URI string is kept both as the image id and as a parsed Uri. A missing
                    // list gives null to the view model.
                    val attachedImageList = imageUriList?.map { ReviewImageVO(it, Uri.parse(it)) }
                    viewModel.onImageAttachmentResult(FeedbackTemplateType.SELLER, attachedImageList)
                }

                3 -> {
                    val imageUriList = intent.getStringArrayListExtra("imageUriList")
                    val attachedImageList = imageUriList?.map { ReviewImageVO(it, Uri.parse(it)) }
                    viewModel.onImageAttachmentResult(FeedbackTemplateType.PRODUCT, attachedImageList)
                    // 동영상 첨부 결과 처리
                    val videoUriList = intent.getStringArrayListExtra("videoUriList")
                    if (!videoUriList.isNullOrEmpty()) {
                        for (uri in videoUriList) {
                            val videoVO = ReviewVideoInfoVO()
                            videoVO.setId(uri)
                            videoVO.setStatus("NEW")
                            videoVO.setLocalFile(File(uri))
                            videoVO.setStartTimeUs(intent.getLongExtra("startTimeUs", -1L))
                            videoVO.setEndTimeUs(intent.getLongExtra("endTimeUs", -1L))
                            viewModel.onVideoAttachmentResult(videoVO)
                        }
                    }
                }

                // Smart-attach results arrive as caption images and are converted to plain review
                // images for the product list.
                4 -> {
                    val captionImageList = intent.getParcelableArrayListExtra<ReviewCaptionImageVO>(
                        "captionImageList"
                    )
                    val attachedImageList = captionImageList?.map { item -> item.toReviewImage() }
                    viewModel.onImageAttachmentResult(FeedbackTemplateType.PRODUCT, attachedImageList)
                }

                5 -> {
                    // Only the first entry of the list is used. Its Uri is resolved to a file
                    // path, which is URL-decoded, and the video editor opens with code 6 only if
                    // that file exists.
                    val videoUri = intent.getStringArrayListExtra("imageUriList")
                    if (videoUri.isNullOrEmpty()) return
                    val path = Uri.decode(ImageUtils.getPath(requireContext(), Uri.parse(videoUri[0])))
                    val videoFile = File(path)
                    if (videoFile.exists()) {
                        val intent = VideoEditorActivity
                            .intentBuilder()
                            .videoPath(path)
                        intent.startFromFragmentForResult(this, 6)
                    }
                }

                // Codes 6 and 51 are handled the same way: a result without originVideoPath adds
                // nothing, and otherwise one NEW video with its trim times goes to the view model.
                6, 51 -> {
                    val originVideoPath = intent.getStringExtra("originVideoPath")
                    if (originVideoPath != null) {
                        val videoVO = ReviewVideoInfoVO()
                        videoVO.setId(originVideoPath)
                        videoVO.setStatus("NEW")
                        videoVO.setLocalFile(File(originVideoPath))
                        videoVO.setStartTimeUs(intent.getLongExtra("startTimeUs", -1L))
                        videoVO.setEndTimeUs(intent.getLongExtra("endTimeUs", -1L))
                        viewModel.onVideoAttachmentResult(videoVO)
                    }
                }

                // Caption edits replace the product image captions through onCaptionEditResult,
                // not through the attachment result handler.
                7 -> {
                    val captionImageList = intent.getParcelableArrayListExtra<ReviewCaptionImageVO>(
                        "captionImageList"
                    )
                    val attachedImageList = captionImageList?.map { item -> item.toReviewImage() }
                    viewModel.onCaptionEditResult(FeedbackTemplateType.PRODUCT, attachedImageList)
                }
            }
        }
    }
    //endregion

    //region Permission
    private fun onSellerLegacyAttach() {
        viewModel.onGeneralAttach(FeedbackTemplateType.SELLER)
    }

    /**
     * API 33 and above ask for the image-only media permission, and older versions ask for broad
     * external storage read.
     */
    private fun requestImagePermission(function: () -> Unit) {
        val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            android.Manifest.permission.READ_MEDIA_IMAGES
        } else {
            android.Manifest.permission.READ_EXTERNAL_STORAGE
        }
        // The action runs only from onGranted. The request is stored so the result callback and
        // the dialogs can reach it, and permission code 0 is separate from the activity result
        // codes.
        runtimePermissions = RuntimePermissions.with(this)
            .permission(permission)
            .onGranted { function() }
            .onRationale { onPermissionRationaleCallback() }
            .onDenied { onPermissionDeniedCallback() }
            .onNeverAskAgain { onPermissionNeverAskCallback() }
            .request(0)
    }

    private fun requestVideoPermission(function: () -> Unit) {
        val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            android.Manifest.permission.READ_MEDIA_VIDEO
        } else {
            android.Manifest.permission.READ_EXTERNAL_STORAGE
        }
        // Same flow as the image request, except for the video permission and the video-specific
        // callbacks, which lead to the same dialogs.
        runtimePermissions = RuntimePermissions.with(this)
            .permission(permission)
            .onGranted { function() }
            .onRationale { onVideoPermissionRationaleCallback() }
            .onDenied { onVideoPermissionDeniedCallback() }
            .onNeverAskAgain { onVideoPermissionNeverAskCallback() }
            .request(0)
    }

    private fun onPermissionRationaleCallback() {
        showPermissionRationaleDialog()
    }

    private fun onPermissionDeniedCallback() {
        markPermissionDenied()
    }

    private fun onPermissionNeverAskCallback() {
        showPermissionDeniedDialog()
    }

    private fun onVideoPermissionRationaleCallback() {
        showPermissionRationaleDialog()
    }

    private fun onVideoPermissionDeniedCallback() {
        markPermissionDenied()
    }

    private fun onVideoPermissionNeverAskCallback() {
        showPermissionDeniedDialog()
    }

    private fun markPermissionDenied() {
        // A plain denial only records the state and shows no dialog.
        rationalState = RationalState.DENIED_STATE
    }

    private fun showPermissionDeniedDialog() {
        // Without a stored request there is nothing to build a dialog from.
        val permissions = runtimePermissions
            ?: return
        // If the rationale was the last step, no settings dialog is shown. The state still becomes
        // DENIED, so the next never-ask result does open the settings dialog.
        val isRequestPermission = RationalState.ASKING_STATE == rationalState
        rationalState = RationalState.DENIED_STATE
        if (!isRequestPermission) {
            val dialog = RuntimePermissionDialog.createSettingsDialog(requireActivity(), permissions)
            TouchHookDispatcher.showDialog(dialog)
            permissionDialog = dialog
        }
    }

    private fun showPermissionRationaleDialog() {
        val permissions = runtimePermissions
            ?: return
        // Records that the rationale was shown, which showPermissionDeniedDialog checks.
        rationalState = RationalState.ASKING_STATE
        val dialog = RuntimePermissionDialog.createRationaleDialog(requireActivity(), permissions)
        TouchHookDispatcher.showDialog(dialog)
        permissionDialog = dialog
    }
    //endregion

    //region 확인 다이얼로그
    private fun showConfirmDialog(closeButtonBehavior: ReviewConstants.CloseButtonBehavior?, backUrl: String?) {
        // The layout is inflated without a parent and used as the dialog's content.
        val view = layoutInflater.inflate(R.layout.dialog_customer_feedback_confirm, null, false)
        // If creation returns null, the buttons are still wired, and the OK dismiss does nothing.
        val dialog: Dialog? = CommonDialog.create(requireActivity(), view)
        if (dialog != null) {
            dialog.setCancelable(true)
            dialog.setCanceledOnTouchOutside(true)
            TouchHookDispatcher.showDialog(dialog)
        }

        val cancelBtn = view.findViewById<View>(R.id.button_cancel)
        // Cancel does not dismiss the dialog itself; every branch of onConfirmCancelClick finishes
        // the activity.
        ClickHookDispatcher.setOnClickListener(cancelBtn) {
            onConfirmCancelClick(closeButtonBehavior, backUrl)
        }

        val okBtn = view.findViewById<View>(R.id.button_ok)
        ClickHookDispatcher.setOnClickListener(okBtn) {
            // OK reports to the view model and closes the dialog, leaving the user on the screen.
            viewModel.onConfirmOkClick()
            dialog?.dismiss()
        }
    }

    private fun onConfirmCancelClick(closeButtonBehavior: ReviewConstants.CloseButtonBehavior?, backUrl: String?) {
        viewModel.onConfirmCancelClick()
        when (closeButtonBehavior) {
            // CLOSE returns RESULT_OK with the completion message, adds backUrl only when it is
            // non-empty, then finishes.
            ReviewConstants.CloseButtonBehavior.CLOSE -> {
                val activity = activity
                if (activity != null) {
                    val intent = Intent()
                    intent.putExtra(
                        "gainedScoreText",
                        resources.getString(R.string.review_complete_message)
                    )
                    if (!backUrl.isNullOrEmpty()) {
                        intent.putExtra("backUrl", backUrl)
                    }
                    activity.setResult(Activity.RESULT_OK, intent)
                }
                (getActivity())?.finish()
            }

            ReviewConstants.CloseButtonBehavior.MOVE_TO_REVIEW_HOME -> {
                // Opens the review home with the completion message as its score text and
                // finishes.
                moveToReviewHomeWithMessage(
                    resources.getString(R.string.review_complete_message)
                )
            }

            else -> {
                // A null or other behavior finishes without setting any result.
                requireActivity().finish()
            }
        }
    }
    //endregion

    // =========================================================================
    // 유틸 메서드
    // =========================================================================

    private fun getTitleText(
        isRetail: Boolean,
        isNormalType: Boolean,
        hasSellerScreen: Boolean,
        hasProductScreen: Boolean
    ): String {
        // Both screens use the combined title from getTitleResId. Seller only gives the service
        // title for retail and the seller title otherwise; product only gives the product title;
        // neither gives the seller-product title. For example, seller only with isRetail true
        // shows the service title.
        @StringRes val titleRes = if (hasSellerScreen && hasProductScreen) {
            getTitleResId(isRetail, isNormalType)
        } else if (hasSellerScreen) {
            if (isRetail) R.string.customer_feedback_service_title else R.string.customer_feedback_seller_title
        } else if (hasProductScreen) {
            R.string.customer_feedback_product_title
        } else {
            R.string.customer_feedback_seller_product_title
        }
        return getString(titleRes)
    }

    /**
     * isRetail chooses service versus seller wording, and isNormalType puts that part before the
     * product part; otherwise the product part comes first.
     */
    private fun getTitleResId(isRetail: Boolean, isNormalType: Boolean): Int {
        if (isRetail) {
            return if (isNormalType) R.string.customer_feedback_service_product_title
            else R.string.customer_feedback_product_service_title
        } else {
            return if (isNormalType) R.string.customer_feedback_seller_product_title
            else R.string.customer_feedback_product_seller_title
        }
    }

    private fun buildCommentTemplate(isPositive: Boolean, type: FeedbackTemplateType): CommentTemplateVO {
        // Uses the product title and hint strings for both targets, with an empty hint text; only
        // the target and the thumb flag depend on the arguments.
        val title = getString(R.string.customer_product_feedback_input_title)
        val hint = getString(R.string.customer_product_feedback_title_hint)
        // The feedback type is read from the view model at build time, so it matches the current
        // screen state.
        val feedbackType = viewModel.getCurrentFeedbackType()
        val target = if (type == FeedbackTemplateType.SELLER) {
            ReviewConstants.ReviewTarget.SELLER
        } else {
            ReviewConstants.ReviewTarget.PRODUCT
        }
        return CommentTemplateVO(
            title, hint, "", null, null, null, null, feedbackType, true, isPositive, null, target
        )
    }

    /**
     * Copies id, URL, URI, file name, uploaded path and caption into a new ReviewImageVO; no other
     * fields are copied.
     */
    private fun ReviewCaptionImageVO.toReviewImage(): ReviewImageVO {
        val reviewImageVO = ReviewImageVO()
        reviewImageVO.setId(this.getId())
        reviewImageVO.setImageUrl(this.getImageUrl())
        reviewImageVO.setImageUri(this.getImageUri())
        reviewImageVO.setFileName(this.getFileName())
        reviewImageVO.setUploadedFilePath(this.getUploadedFilePath())
        reviewImageVO.setCaption(this.getCaption())
        return reviewImageVO
    }

    companion object {
        /**
         * The bundle becomes the fragment's arguments; a null bundle leaves it with none.
         */
        fun newInstance(bundle: Bundle?): CustomerFeedbackFragment {
            val fragment = CustomerFeedbackFragment()
            fragment.setArguments(bundle)
            return fragment
        }
    }
}

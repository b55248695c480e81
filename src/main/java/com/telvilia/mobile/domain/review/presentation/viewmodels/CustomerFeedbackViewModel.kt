/*
 * Backs the combined seller-and-product review screen: it loads a write or modify template, holds
 * the user's ratings, survey picks, comments and attachments in CustomerFeedbackModel, and submits
 * them as a form built by ResultFormBuilder. The load, submit and image-upload use cases are
 * started from public handlers, but their results come back only through the four subscriptions
 * opened in init, which then update the model and the view. The screen is driven through two
 * outputs: uiState holds the rendered template state, and events carries one-off ViewEvent
 * commands such as navigation, dialogs and toasts. setProgressHandler must be called before any
 * call that loads, submits or uploads, because progressHandler is lateinit. model.isLoaded is set
 * before each submit to tell the shared submit subscription whether the response belongs to a full
 * review or a star-rating-only submit.
 */
package com.telvilia.mobile.domain.review.presentation.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import autodispose2.autoDispose
import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.logger.internal.schema.ReviewSubmission
import com.telvilia.mobile.common.network.NetworkProgressHandler
import com.telvilia.mobile.domain.review.abtest.ReviewABTest
import com.telvilia.mobile.domain.review.abtest.ReviewABTestMap
import com.telvilia.mobile.domain.review.common.ReviewConstants
import com.telvilia.mobile.domain.review.common.model.dto.AttachmentDisclaimerVO
import com.telvilia.mobile.domain.review.common.model.dto.AttachmentTemplateVO
import com.telvilia.mobile.domain.review.common.model.dto.JsonReviewErrorInfoVO
import com.telvilia.mobile.domain.review.common.model.dto.ReviewCaptionImageVO
import com.telvilia.mobile.domain.review.common.model.dto.ReviewDropVO
import com.telvilia.mobile.domain.review.common.model.dto.ReviewProductVO
import com.telvilia.mobile.domain.review.common.model.dto.ReviewVO
import com.telvilia.mobile.domain.review.common.model.dto.ReviewVideoVO
import com.telvilia.mobile.domain.review.common.model.dto.SnackBarMessageVO
import com.telvilia.mobile.domain.review.data.sharedpref.ReviewDataStore
import com.telvilia.mobile.domain.review.domain.usecase.customerfeedback.LoadFeedbackModifyTemplateUseCase
import com.telvilia.mobile.domain.review.domain.usecase.customerfeedback.LoadFeedbackWriteTemplateUseCase
import com.telvilia.mobile.domain.review.domain.usecase.customerfeedback.SubmitFeedbackFormUseCase
import com.telvilia.mobile.domain.review.domain.usecase.customerfeedback.SubscribeFeedbackModifyTemplateUseCase
import com.telvilia.mobile.domain.review.domain.usecase.customerfeedback.SubscribeFeedbackSubmitUseCase
import com.telvilia.mobile.domain.review.domain.usecase.customerfeedback.SubscribeFeedbackWriteTemplateUseCase
import com.telvilia.mobile.domain.review.domain.usecase.customerfeedback.SubscribeImageAttachmentUploadUseCase
import com.telvilia.mobile.domain.review.domain.usecase.customerfeedback.UploadImageAttachmentUseCase
import com.telvilia.mobile.domain.review.domain.usecase.customerfeedback.UploadVideoAttachmentUseCase
import com.telvilia.mobile.domain.review.dto.AttachmentSelectMode
import com.telvilia.mobile.domain.review.dto.CommentAnswerVO
import com.telvilia.mobile.domain.review.dto.CustomerFeedbackResponseVO
import com.telvilia.mobile.domain.review.dto.CustomerFeedbackSubmitResponseVO
import com.telvilia.mobile.domain.review.dto.CustomerFeedbackTemplateVO
import com.telvilia.mobile.domain.review.dto.FeedbackStatus
import com.telvilia.mobile.domain.review.dto.FeedbackTemplateType
import com.telvilia.mobile.domain.review.dto.IncentiveNudgeVO
import com.telvilia.mobile.domain.review.dto.ProductFeedbackSubmitResponseVO
import com.telvilia.mobile.domain.review.dto.QuestionVO
import com.telvilia.mobile.domain.review.dto.ReviewImageVO
import com.telvilia.mobile.domain.review.dto.ReviewVideoInfoVO
import com.telvilia.mobile.domain.review.dto.SelectedAnswerVO
import com.telvilia.mobile.domain.review.dto.SurveyAnswerVO
import com.telvilia.mobile.domain.review.monitoring.logger.FeedbackLogger
import com.telvilia.mobile.domain.review.monitoring.schema.ClickReviewWriteAddComment
import com.telvilia.mobile.domain.review.presentation.model.CustomerFeedbackModel
import com.telvilia.mobile.domain.review.presentation.model.IntentProductData
import com.telvilia.mobile.domain.review.presentation.model.ResultFormBuilder
import com.telvilia.mobile.domain.review.presentation.viewstate.CustomerFeedbackUiState
import com.telvilia.mobile.domain.review.util.PriceInformationDetector
import com.telvilia.mobile.domain.review.util.ReviewTextUtils
import com.telvilia.mobile.foundation.arch.AutoDisposeViewModel
import com.telvilia.mobile.foundation.arch.LiveEvent
import com.telvilia.mobile.foundation.arch.MutableLiveEvent
import com.telvilia.mobile.foundation.arch.VoidRequest
import com.telvilia.mobile.foundation.util.L
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Hilt injects every dependency. The Subscribe* use cases are plain constructor parameters, not
 * fields, because they are only used once, in init, to open result streams. The matching Load*,
 * Submit* and Upload* use cases are stored, because the public handlers call them later.
 */
@HiltViewModel
class CustomerFeedbackViewModel @Inject constructor(
    private val intentData: IntentProductData,
    private val model: CustomerFeedbackModel,
    private val resultFormBuilder: ResultFormBuilder,
    private val guideSharedPref: ReviewDataStore,
    private val logger: FeedbackLogger,
    private val loadFeedbackModifyTemplateUseCase: LoadFeedbackModifyTemplateUseCase,
    subscribeFeedbackModifyTemplateUseCase: SubscribeFeedbackModifyTemplateUseCase,
    private val loadFeedbackWriteTemplateUseCase: LoadFeedbackWriteTemplateUseCase,
    subscribeFeedbackWriteTemplateUseCase: SubscribeFeedbackWriteTemplateUseCase,
    private val submitFeedbackFormUseCase: SubmitFeedbackFormUseCase,
    subscribeFeedbackSubmitUseCase: SubscribeFeedbackSubmitUseCase,
    private val uploadImageAttachmentUseCase: UploadImageAttachmentUseCase,
    subscribeImageAttachmentUploadUseCase: SubscribeImageAttachmentUploadUseCase,
    private val uploadVideoAttachmentUseCase: UploadVideoAttachmentUseCase,
    private val priceInformationDetector: PriceInformationDetector,
) : AutoDisposeViewModel() {

    /**
     * Attachment limits apply to each feedback type separately. Remaining capacity is always
     * computed as the limit minus the current map size in
     * model.getFeedbackResult(type).attachment.
     */
    companion object {
        /**
         * With 7 images already attached, the galleries are offered 10 - 7 = 3 more. At 10, the
         * limit alert or snackbar is shown instead.
         */
        const val MAX_SIZE_IMAGE_ATTACHMENT: Int = 10
        /**
         * Videos are only counted for the product section and only when model.isVideoAvailable, so
         * the product side holds at most one video. uploadVideoAttachment sends only the first
         * video in the collection.
         */
        const val MAX_SIZE_VIDEO_ATTACHMENT: Int = 1
    }

    /**
     * Commands sent to the screen through events. Each subtype carries exactly the values the
     * screen needs, taken from the model and intentData when the event is built, so the screen
     * does not read the model itself.
     */
    sealed interface ViewEvent {
        /**
         * Built by onCommentInputClicked for the seller section. assistants is always null there,
         * and the hint comes from the model's sub-question guide text.
         */
        data class ShowSellerCommentInputForm(
            val answer: CommentAnswerVO,
            val hint: List<String>?,
            val assistants: List<*>?,
            val product: ReviewProductVO?,
            val serviceType: String?,
            val isPositive: Boolean,
        ) : ViewEvent

        /**
         * Product counterpart of the comment form. It adds tooltips, a disclaimer, assistants, an
         * incentive nudge and a flag telling the input whether spaces count toward the length. The
         * flag defaults to false when the template gives none.
         */
        data class ShowProductCommentInputForm(
            val answer: CommentAnswerVO,
            val hint: List<String>?,
            val toolTips: List<*>?,
            val disclaimer: ReviewDropVO?,
            val assistants: List<*>?,
            val product: ReviewProductVO?,
            val serviceType: String?,
            val isPositive: Boolean,
            val incentiveNudge: IncentiveNudgeVO?,
            val shouldExcludeSpacingCount: Boolean
        ) : ViewEvent

        /**
         * Sent by updateView before any template state. A null intentData.writeType falls back to
         * WRITE.
         */
        data class InflateTitleBar(val mode: ReviewConstants.OnePageReviewWriteType) : ViewEvent

        object ShowEmptyView : ViewEvent

        /**
         * Its fields are var rather than val, unlike the other events. No method in this view
         * model sends it.
         */
        data class ShowUserGuideDialog(
            var isRetail: Boolean,
            var isNormalTemplate: Boolean,
            var logger: FeedbackLogger
        ) : ViewEvent

        data class UpdateSellerSurveyQuestion(
            val question: QuestionVO?,
            val answer: SurveyAnswerVO
        ) : ViewEvent

        data class UpdateSellerComment(val answer: CommentAnswerVO) : ViewEvent

        data class FocusSecondSection(val isNormalTemplate: Boolean) : ViewEvent

        /**
         * Image-only gallery route used by onImageAttachClicked. size is the remaining image
         * capacity, not the number of images already attached.
         */
        data class MoveToGallery(
            val type: FeedbackTemplateType,
            val size: Int,
            val disclaimer: AttachmentDisclaimerVO?,
            val product: ReviewProductVO?,
            val isPositive: Boolean
        ) : ViewEvent

        /**
         * Direct media gallery route from onAttachmentSelected. maxVideoSize receives the
         * remaining video count, which is 0 unless this is the product section and video is
         * available.
         */
        data class MoveToMediaGallery(
            val type: FeedbackTemplateType,
            val size: Int,
            val disclaimer: AttachmentDisclaimerVO?,
            val product: ReviewProductVO?,
            val isPositive: Boolean,
            val isVideoAvailable: Boolean,
            val maxVideoSize: Int
        ) : ViewEvent

        data class MoveToCaptionEditor(
            val images: ArrayList<ReviewCaptionImageVO>
        ) : ViewEvent

        data class UpdateSellerAttachment(val attachment: List<ReviewImageVO>) : ViewEvent

        data class UpdateProductComment(val answer: CommentAnswerVO) : ViewEvent

        data class UpdateBottomButton(
            val enable: Boolean,
            val enabledText: String?,
            val disabledText: String?
        ) : ViewEvent

        /**
         * Sent instead of MoveToMediaGallery when the caller asks for
         * AttachmentSelectMode.BOTTOM_SHEET. It carries both remaining counts so the sheet can
         * offer images, videos or both.
         */
        data class ShowMediaSelectBottomSheet(
            val remainImageCount: Int,
            val remainVideoCount: Int,
            val type: FeedbackTemplateType,
            val disclaimer: AttachmentDisclaimerVO?,
            val product: ReviewProductVO?,
            val isPositive: Boolean,
            val isVideoAvailable: Boolean,
        ) : ViewEvent

        data class MoveToVideoGalley(
            val size: Int,
            val disclaimer: AttachmentDisclaimerVO?
        ) : ViewEvent

        data class ShowAttachmentMenuDialog(val isVideoAvailable: Boolean) : ViewEvent

        data class ShowAttachmentLimitAlert(val limit: Int) : ViewEvent

        data class ShowTooltipWithImages(val urls: List<String>) : ViewEvent

        data class ShowTooltipWithImage(val url: String) : ViewEvent

        data class MoveToSmartGallery(
            val template: List<AttachmentTemplateVO>,
            val size: Int,
            val disclaimer: AttachmentDisclaimerVO?
        ) : ViewEvent

        data class UpdateProductAttachment(val attachment: List<ReviewVO>) : ViewEvent

        /**
         * Shown by onCloseClicked only when model.hasFeedback() reports unsaved input. The close
         * button behavior is taken straight from intentData here; getCloseButtonBehavior is not
         * consulted.
         */
        data class ShowConfirmationDialog(
            val closeButtonBehavior: ReviewConstants.CloseButtonBehavior?,
            val backUrl: String?
        ) : ViewEvent

        data class ShowSubmitRatingSuccessSnackBar(
            val snackBarMessage: SnackBarMessageVO?
        ) : ViewEvent

        data class ShowRequestFailToast(val message: String? = null) : ViewEvent

        /**
         * Used after a full submit when there is no complete-page URL and intentData.closeBehavior
         * is CLOSE. It hands the raw write response back with the back URL.
         */
        data class CloseWithResultCode(
            val responseVO: ProductFeedbackSubmitResponseVO?,
            val backUrl: String?
        ) : ViewEvent

        /**
         * Sent after a full submit when the server returns a non-empty reviewCompletePageUrl
         * together with a write response. All ids are taken from that response, except orderId,
         * which prefers a numeric intentData.orderId.
         */
        data class ShowReviewCompletePage(
            val url: String,
            val closeBehavior: ReviewConstants.CloseBehavior,
            val closeButtonBehavior: ReviewConstants.CloseButtonBehavior?,
            val productId: Long?,
            val itemId: Long?,
            val vendorItemId: Long?,
            val reviewId: Long?,
            val orderId: Long?,
            val submitType: ReviewConstants.ReviewSubmitType?,
            val backUrl: String?
        ) : ViewEvent

        /**
         * Fallback after a full submit for every close behavior other than CLOSE, when no complete
         * page can be shown.
         */
        data class CloseAndMoveToReviewHome(val responseVO: ProductFeedbackSubmitResponseVO?) : ViewEvent

        data class ShowBlockReviewPopup(
            val message: String?
        ) : ViewEvent

        /**
         * Sent when a loaded template carries errorInfo. The template is then not applied at all,
         * so the screen is expected to leave rather than render.
         */
        data class CloseAndShowToast(
            val errorInfo: JsonReviewErrorInfoVO.ReviewErrorInfo
        ) : ViewEvent

        /**
         * isIncludeVideo is true only for the product section with video available, so the message
         * can mention both media limits.
         */
        data class ShowAttachmentLimitSnackBar(val isIncludeVideo: Boolean) : ViewEvent
    }

    /**
     * Holds the last template-derived screen state. Only updateView writes it, and only when a
     * template exists, so it stays unset until the first template arrives.
     */
    private val mutableUiState: MutableLiveData<CustomerFeedbackUiState> = MutableLiveData()
    val uiState: LiveData<CustomerFeedbackUiState>
        get() = mutableUiState

    /**
     * One-off commands for the screen. Events are pushed with setEvent from every handler and from
     * the result subscriptions.
     */
    private val mutableEvents: MutableLiveEvent<ViewEvent> = MutableLiveEvent()
    val events: LiveEvent<ViewEvent>
        get() = mutableEvents

    /**
     * Supplied by setProgressHandler. loadModifyTemplate, loadWriteTemplate, uploadImages (when
     * fileUploadInfo exists), onConfirmClicked and submitRatingForm all read it. Calling any of
     * them before the setter throws UninitializedPropertyAccessException.
     */
    private lateinit var progressHandler: NetworkProgressHandler

    /**
     * Opens four long-lived result streams, each bound to lifecycleScopeProvider through
     * autoDispose. Loading, submitting and uploading elsewhere only trigger requests; the
     * responses are handled here. The subscriptions therefore have to exist before any request is
     * made, which the init block ensures.
     */
    init {
        subscribeFeedbackWriteTemplateUseCase
            .invoke(VoidRequest)
            .autoDispose(lifecycleScopeProvider)
            .subscribe { response ->
                val errorInfo = response.template?.errorInfo
                // A template response with errorInfo is never applied. The same error-or-apply
                // rule is repeated for the modify-template stream below.
                if (errorInfo != null) {
                    mutableEvents.setEvent(ViewEvent.CloseAndShowToast(errorInfo))
                } else {
                    applyTemplate(response)
                }
            }

        subscribeFeedbackModifyTemplateUseCase
            .invoke(VoidRequest)
            .autoDispose(lifecycleScopeProvider)
            .subscribe { response ->
                val errorInfo = response.template?.errorInfo
                if (errorInfo != null) {
                    mutableEvents.setEvent(ViewEvent.CloseAndShowToast(errorInfo))
                } else {
                    applyTemplate(response)
                }
            }
        // One stream serves both submit kinds. A server error wins first. Otherwise
        // model.isLoaded, set true only by submitRatingForm and false by onConfirmClicked, picks
        // the rating-only path or the full-review path.
        subscribeFeedbackSubmitUseCase
            .invoke(VoidRequest)
            .autoDispose(lifecycleScopeProvider)
            .subscribe { response ->
                when {
                    // Comparing with == true treats a null errorInfo or a null isHasError as no
                    // error, so such responses fall through to the success branches.
                    response.errorInfo?.isHasError == true -> {
                        handleErrorInfo(response.errorInfo)
                    }

                    // Rating-only submit: the screen stays open and only shows a snackbar.
                    model.isLoaded -> {
                        handleModifySubmit(response)
                    }

                    else -> {
                        // Full submit: may upload the video, logs, then either opens the complete
                        // page or closes.
                        handleSubmit(
                            intentData.source,
                            intentData.entryPageName,
                            response
                        )
                    }
                }
            }

        // Upload results carry their section type. The uploaded images are merged into that
        // section's attachment map first, and only then is the attachment view refreshed from the
        // model, so the screen sees the merged set.
        subscribeImageAttachmentUploadUseCase
            .invoke(VoidRequest)
            .autoDispose(lifecycleScopeProvider)
            .subscribe { image ->
                applyUploadedImages(image.type, image.dataList)
                // Must follow applyUploadedImages, since updateAttachmentView reads the map that
                // call just changed.
                updateAttachmentView(image.type)
            }
    }

    /**
     * Get-or-create for a question's selected answers. A new empty map is stored back into
     * multiChoice before it is returned, so callers can put into the result and have it persist.
     * For example, the first selection for question 5 creates multiChoice[5]; later selections
     * reuse it.
     */
    private fun getMultiChoiceAnswers(questionId: Long): HashMap<String, SelectedAnswerVO> {
        val multiChoice = model.getFeedbackResult(FeedbackTemplateType.SELLER).survey.multiChoice
        val answers = multiChoice[questionId] ?: HashMap()
        multiChoice[questionId] = answers
        return answers
    }

    /**
     * True if either the product comment text or the seller comment text is flagged by
     * priceInformationDetector. It is used only for logging the confirm click.
     */
    private fun isPriceInfoContained(): Boolean {
        return priceInformationDetector.isContainPriceInfo(model.productFeedback.comment.text)
                || priceInformationDetector.isContainPriceInfo(model.sellerFeedback.feedbackResult.comment.text)
    }

    /**
     * Sends a ReviewSubmission event through FluentLogger. The page name defaults to
     * review_write_renewal_page when none is given. The from-page value is derived from source and
     * entryPageName.
     */
    private fun logSubmission(
        reviewId: Long?,
        source: String?,
        entryPageName: String?,
        pageName: String? = null,
        entryPoint: String? = null
    ) {
        // Only an id of exactly 0 is skipped. handleModifySubmit turns a missing id into 0, so it
        // logs nothing, while a null passed directly would still be logged.
        if (reviewId == 0L) {
            return
        }
        // Worked cases: source order_detail or my_order_list becomes review_detail_page. Any other
        // source, with entryPageName rlp_popup, becomes rdp_popup. With an unmatched
        // entryPageName, the source is kept unchanged, including null.
        var loggingPageName = source
        if (loggingPageName == "order_detail" || loggingPageName == "my_order_list") {
            loggingPageName = "review_detail_page"
        } else {
            // The entry page mapping only applies when the source was not one of the two order
            // pages, and only when entryPageName is non-null.
            entryPageName?.run {
                when (this) {
                    "rlp_nudge" -> loggingPageName = "rdp_nudge"
                    "rlp_popup" -> loggingPageName = "rdp_popup"
                    "rlp_button" -> loggingPageName = "rdp_bottom_banner"
                }
            }
        }
        // The builder result is sent immediately inside also. Nothing is returned or stored.
        ReviewSubmission.Builder(pageName ?: "review_write_renewal_page")
            .reviewId(reviewId)
            .fromPage(loggingPageName)
            .channel(intentData.channel)
            .entryPoint(entryPoint)
            .build()
            .also { FluentLogger.createEventBuilder().log(it).send() }
    }

    /**
     * Called with a server error from the submit stream, or with no argument when the submit
     * request itself fails. With no argument it always shows a failure toast with a null message.
     */
    private fun handleErrorInfo(errorInfo: JsonReviewErrorInfoVO.ReviewErrorInfo? = null) {
        // String?.equals accepts a null receiver, so a null errorInfo or errorCode simply compares
        // unequal and goes to the toast branch.
        if (errorInfo?.errorCode.equals("INVALID_FORM_WITH_SELLER_RELATED_WORD")) {
            intentData.product?.run {
                logger.logOnBlockReviewPopupImpression(vendorItemId, productId, itemId)
            }
            mutableEvents.setEvent(ViewEvent.ShowBlockReviewPopup(errorInfo?.errorMessage))
        } else {
            mutableEvents.setEvent(ViewEvent.ShowRequestFailToast(errorInfo?.errorMessage))
        }
    }

    /**
     * The full-review success path. The video can only be uploaded now because it needs the review
     * id issued by this response. After that, the screen either moves to the server's complete
     * page or closes.
     */
    private fun handleSubmit(
        source: String?,
        entryPageName: String?,
        response: CustomerFeedbackSubmitResponseVO
    ) {
        // The logging and video upload only happen when the response has a review id at all.
        response.productReviewWriteResponse?.reviewId?.let { reviewId ->
            if (reviewId > 0L) {
                // Ids of 0 or below are logged but trigger no video upload. Only product-section
                // videos are sent.
                uploadVideoAttachment(reviewId.toString(), model.productFeedback.attachment.videos.values)
            }
            // Called inside the let, so reviewId is never null here. Only a 0 id is filtered out
            // by logSubmission.
            logSubmission(reviewId, source, entryPageName)
        }
        val reviewCompletePageUrl = response.reviewCompletePageUrl
        val writeResponse = response.productReviewWriteResponse
        // Both a non-empty URL and a write response are required. For example, a URL with a null
        // write response goes to the close branch.
        if (!reviewCompletePageUrl.isNullOrEmpty() && writeResponse != null) {
            val closeButtonBehavior = getCloseButtonBehavior()
            mutableEvents.setEvent(
                ViewEvent.ShowReviewCompletePage(
                    reviewCompletePageUrl,
                    intentData.closeBehavior,
                    closeButtonBehavior,
                    writeResponse.productId,
                    writeResponse.itemId,
                    writeResponse.vendorItemId,
                    writeResponse.reviewId,
                    intentData.orderId?.toLongOrNull() ?: writeResponse.orderId,
                    writeResponse.submitType,
                    intentData.backUrl
                )
            )
        } else {
            // CLOSE returns the write response to the caller. Any other behavior, including the
            // default, routes to review home.
            when (intentData.closeBehavior) {
                ReviewConstants.CloseBehavior.CLOSE -> {
                    mutableEvents.setEvent(
                        ViewEvent.CloseWithResultCode(response.productReviewWriteResponse, intentData.backUrl)
                    )
                }

                else -> {
                    mutableEvents.setEvent(ViewEvent.CloseAndMoveToReviewHome(response.productReviewWriteResponse))
                }
            }
        }
    }

    /**
     * Rating-only success path. The screen stays open and the returned review id is written back
     * into intentData.product.
     */
    private fun handleModifySubmit(response: CustomerFeedbackSubmitResponseVO) {
        // A missing id becomes 0, which also makes logSubmission skip the event.
        val reviewId = response.productReviewWriteResponse?.reviewId ?: 0L
        // Storing the id means later submits, and onRatingChanged's isCreate check, treat the
        // review as existing. For example, after the first star submit returns id 42, the next
        // rating click logs isCreate false.
        intentData.product?.reviewId = reviewId
        logSubmission(
            reviewId,
            intentData.source,
            intentData.entryPageName,
            intentData.pageName,
            intentData.entryPoint
        )
        // The snackbar text comes from the server response and may be null.
        mutableEvents.setEvent(
            ViewEvent.ShowSubmitRatingSuccessSnackBar(response.productReviewWriteResponse?.snackBarMessage)
        )
    }

    /**
     * Runs only from the template subscriptions in init. The model fields are filled before
     * updateView, which reads model.template and model.reviewContent to build the UI state.
     */
    private fun applyTemplate(response: CustomerFeedbackResponseVO) {
        model.template = response.template
        model.fileUploadInfo = response.fileUploadInfo
        model.reviewContent = response.template?.productTemplate?.reviewContent
        model.attachmentDisclaimer = response.template?.disclaimer
        // Must follow the model assignments above, or the screen would render from the previous
        // template or show the empty view.
        updateView()
        logger.setupTemplate(model.template)
        // When ReviewABTest.isCustomerFeedbackPageDelayed is set, the page view is logged 500 ms
        // later in viewModelScope. Otherwise it is logged immediately, with the product ids taken
        // from the new template.
        if (ReviewABTest.isCustomerFeedbackPageDelayed) {
            logPageViewWithDelay(response.template)
        } else {
            val product = response.template?.productTemplate?.product
            logger.logFeedbackPageView(
                source = intentData.source,
                entryPageName = intentData.entryPageName,
                productId = product?.productId,
                itemId = product?.itemId,
                vendorItemId = product?.vendorItemId,
                reviewWriteType = intentData.writeType,
                channel = intentData.channel
            )
        }
        // Forwards the template's ghostLogging payload, which may be null, to ComponentLogFacade.
        ComponentLogFacade.sendLog(response.template?.ghostLogging)
    }

    /**
     * Pushes the current attachment map of one section to the screen. It is called after every
     * change to images or videos so the screen mirrors the model.
     */
    private fun updateAttachmentView(type: FeedbackTemplateType) {
        model.getFeedbackResult(type).attachment.run {
            val images = this.images
            val videos = this.videos
            when (type) {
                FeedbackTemplateType.SELLER -> {
                    mutableEvents.setEvent(ViewEvent.UpdateSellerAttachment(images.values.toList()))
                }

                // The product list puts all videos first, then all images, so a single video
                // always leads the list.
                FeedbackTemplateType.PRODUCT -> {
                    mutableEvents.setEvent(
                        ViewEvent.UpdateProductAttachment(
                            mutableListOf<ReviewVO>().apply {
                                addAll(videos.values.toList())
                                addAll(images.values.toList())
                            }
                        )
                    )
                }
            }
        }
    }

    /**
     * Re-sends the model's comment object for the section, so the screen shows what the model
     * holds after a change.
     */
    private fun updateComment(type: FeedbackTemplateType) {
        model.getFeedbackResult(type).comment.run {
            when (type) {
                FeedbackTemplateType.SELLER -> {
                    mutableEvents.setEvent(ViewEvent.UpdateSellerComment(this))
                }

                FeedbackTemplateType.PRODUCT -> {
                    mutableEvents.setEvent(ViewEvent.UpdateProductComment(this))
                }
            }
        }
    }

    /**
     * The button is enabled exactly when model.hasFeedback(). The template's own disable text
     * takes precedence over the caller's fallback text.
     */
    private fun updateBottomButton(disabledText: String?) {
        mutableEvents.setEvent(
            ViewEvent.UpdateBottomButton(
                model.hasFeedback(),
                model.template?.submitButton?.enableText,
                model.template?.submitButton?.disableText ?: disabledText
            )
        )
    }

    /**
     * Sends FocusSecondSection at most once per screen. model.isEnabled is flipped to false on the
     * first trigger, and nothing in this view model sets it back.
     */
    private fun focusSecondSectionIfNeeded(type: FeedbackTemplateType) {
        val isNormalTemplate = intentData.isNormalTemplate
        // Only the first section's input triggers the move. On a normal template that is a rating
        // (PRODUCT). On other templates it is a thumbs choice (SELLER). The other type returns
        // early.
        when (type) {
            FeedbackTemplateType.SELLER -> {
                if (isNormalTemplate) return
            }

            FeedbackTemplateType.PRODUCT -> {
                if (!isNormalTemplate) return
            }
        }
        if (model.isEnabled) {
            model.isEnabled = false
            mutableEvents.setEvent(ViewEvent.FocusSecondSection(isNormalTemplate))
        }
    }

    /**
     * Applies only when source is my_reviewer_page and either ReviewABTestMap flag is on; then the
     * close button goes to the review home write tab. Every other case uses
     * intentData.closeButtonBehavior unchanged, which may be null.
     */
    private fun getCloseButtonBehavior(): ReviewConstants.CloseButtonBehavior? {
        if (intentData.source == "my_reviewer_page") {
            if (ReviewABTestMap.isReviewHomeWriteTabEnabled || ReviewABTestMap.isReviewerPageCloseEnabled) {
                return ReviewConstants.CloseButtonBehavior.MOVE_TO_REVIEW_HOME_WRITE_TAB
            }
        }
        return intentData.closeButtonBehavior
    }

    /**
     * Requests the edit template for an existing review. The progressHandler is passed as the only
     * interceptor.
     */
    private fun loadModifyTemplate(
        url: String,
        reviewId: Long,
        writeType: String,
        entryPageName: String?,
    ) {
        // Reads the lateinit progressHandler, so setProgressHandler must already have been called.
        val interceptors: List<NetworkProgressHandler> = listOf(progressHandler)
        // The success callback is empty. The template is applied only by the modify-template
        // subscription in init, and a request error shows the empty view instead.
        loadFeedbackModifyTemplateUseCase.invoke(
            LoadFeedbackModifyTemplateUseCase.Params(
                url,
                reviewId,
                writeType,
                entryPageName,
                interceptors
            )
        ).autoDispose(lifecycleScopeProvider)
            .subscribe({
            }, {
                // A request error leaves the screen without a template, so the empty view is
                // shown.
                mutableEvents.setEvent(ViewEvent.ShowEmptyView)
            })
    }

    /**
     * Same pattern as loadModifyTemplate, but for a new review: only the URL is needed, and
     * results arrive through the write-template subscription.
     */
    private fun loadWriteTemplate(templateUrl: String) {
        val interceptors: List<NetworkProgressHandler> = listOf(progressHandler)
        loadFeedbackWriteTemplateUseCase.invoke(
            LoadFeedbackWriteTemplateUseCase.Params(
                templateUrl,
                interceptors
            )
        ).autoDispose(lifecycleScopeProvider)
            .subscribe({
            }, {
                mutableEvents.setEvent(ViewEvent.ShowEmptyView)
            })
    }

    /**
     * Uploads only images whose URL is not already attached to the section. The merged result
     * reaches the model through the upload subscription in init, not through this call.
     */
    fun uploadImages(type: FeedbackTemplateType, images: List<ReviewImageVO>?) {
        if (images == null || images.isEmpty()) {
            return
        }
        // For example, passing URLs a, b and c while a is already attached sends only b and c.
        val imageVOs: MutableList<ReviewImageVO> = mutableListOf()
        model.getFeedbackResult(type).attachment.also {
            images.forEach { image ->
                if (!it.images.containsKey(image.imageUrl)) {
                    imageVOs.add(image)
                }
            }
        }
        // Without upload info from the template, nothing is uploaded and no message is shown.
        model.fileUploadInfo?.let {
            uploadImageAttachmentUseCase
                .invoke(
                    UploadImageAttachmentUseCase.Params(
                        it.url,
                        it.parameterName,
                        type,
                        imageVOs,
                        progressHandler
                    )
                )
                .subscribe({ }, { throwable ->
                    if (throwable is UploadImageAttachmentUseCase.Fail.EmptyParamsError) {
                        // Only EmptyParamsError produces a user-facing toast. Every other failure
                        // is just logged.
                        mutableEvents.setEvent(
                            ViewEvent.ShowRequestFailToast()
                        )
                    }
                    // Logs with the exception's class name as the tag.
                    L.d(throwable.javaClass.simpleName, throwable)
                })
        }
    }

    /**
     * Called after a successful full submit, because the video upload must carry the new review
     * id.
     */
    private fun uploadVideoAttachment(
        reviewId: String?,
        videos: Collection<ReviewVideoInfoVO>?
    ) {
        // Empty or null id and empty or null video collections both return without any work.
        if (reviewId.isNullOrEmpty() || videos.isNullOrEmpty()) {
            return
        }
        model.fileUploadInfo?.run {
            // Only the first video is sent, which matches MAX_SIZE_VIDEO_ATTACHMENT of 1.
            val videoInfo = videos.iterator().next()
            val video = ReviewVideoVO().apply {
                id = videoInfo.id
                localFile = videoInfo.localFile
                startTimeUs = videoInfo.startTimeUs
                endTimeUs = videoInfo.endTimeUs
                this.reviewId = reviewId
            }
            // Inside run, this is the model's fileUploadInfo, passed with the video. The result of
            // invoke is not subscribed here.
            uploadVideoAttachmentUseCase.invoke(
                UploadVideoAttachmentUseCase.Params(video, this)
            )
        }
    }

    /**
     * Merges uploaded images into a section's image map, keyed by imageUrl. It is called from the
     * upload subscription and is public for direct use.
     */
    fun applyUploadedImages(type: FeedbackTemplateType, completed: List<ReviewImageVO>) {
        model.getFeedbackResult(type).attachment.run {
            // Uploaded images replace any earlier entries with the same URL
            val urlMapping = completed.map { it.imageUrl }.toSet()
            // Keys are collected first and removed afterwards, which avoids changing the map while
            // iterating its keys.
            val needForDeletion: MutableList<String> = mutableListOf()
            this.images.keys.forEach {
                if (urlMapping.contains(it)) {
                    needForDeletion.add(it)
                }
            }
            needForDeletion.forEach {
                this.images.remove(it)
            }
            // If completed holds the same URL twice, the first entry is kept. For example,
            // completed [x1, x2] with the same URL leaves only x1.
            completed.forEach { image ->
                if (!this.images.containsKey(image.imageUrl)) {
                    this.images[image.imageUrl] = image
                }
            }
        }
    }

    /**
     * Adds videos by id without replacing existing ones. Unlike addVideo, it does not refresh the
     * attachment view.
     */
    fun updateVideoAttachments(
        type: FeedbackTemplateType,
        completed: List<ReviewVideoInfoVO>
    ) {
        model.getFeedbackResult(type).attachment.let {
            // An id already present keeps its old entry, so a repeated id is ignored rather than
            // overwritten.
            completed.forEach { video ->
                if (!it.videos.containsKey(video.id)) {
                    it.videos[video.id] = video
                }
            }
        }
    }

    /**
     * The coroutine is tied to viewModelScope, so a screen cleared within 500 ms logs no page
     * view.
     */
    private fun logPageViewWithDelay(template: CustomerFeedbackTemplateVO?) {
        viewModelScope.launch {
            // Waits 500 ms before logging the page view.
            delay(500)
            val product = template?.productTemplate?.product
            logger.logFeedbackPageView(
                source = intentData.source,
                entryPageName = intentData.entryPageName,
                productId = product?.productId,
                itemId = product?.itemId,
                vendorItemId = product?.vendorItemId,
                reviewWriteType = intentData.writeType,
                channel = intentData.channel
            )
        }
    }

    /**
     * Full-review submit. It copies the latest text and flags into the model, builds the form,
     * sends it, and then logs the click with counts taken from the updated model.
     */
    fun onConfirmClicked(
        additionalAnswer: Map<Long, String>,
        sellerCommentText: String?,
        productCommentTitle: String?,
        productCommentText: String?,
        isTextLengthMet: Boolean,
        isImageCountMet: Boolean
    ) {
        // Null arguments leave the existing model values untouched, while non-null ones overwrite
        // them. Here and below, only non-null values are written.
        sellerCommentText?.let {
            model.sellerFeedback.feedbackResult.comment.text = it
        }
        productCommentTitle?.let { model.productFeedback.comment.title = it }
        productCommentText?.let { model.productFeedback.comment.text = it }
        model.productFeedback.apply {
            textLengthMet = isTextLengthMet
            imageCountMet = isImageCountMet
        }
        // Marks this as a full submit, so the shared submit subscription routes the response to
        // handleSubmit rather than handleModifySubmit.
        model.isLoaded = false
        // A missing upload token is sent as an empty string. A missing review id becomes 0, which
        // the form receives as the review id.
        val token = model.fileUploadInfo?.token ?: ""
        val reviewId = intentData.product?.reviewId ?: 0L
        resultFormBuilder.build(
            sellerFeedback = model.sellerFeedback,
            productFeedback = model.productFeedback,
            template = model.template,
            reviewPageName = ReviewConstants.ReviewPageName.REVIEW_WRITE_PAGE,
            fileToken = token,
            requiredAnswers = additionalAnswer,
            reviewId = reviewId,
            preview = intentData.skipReviewCompletionPage,
            reviewSubmitType = intentData.submitType
        ).run {
            // The submit button's own URL wins over the template-level one. With neither present,
            // no request is made and a failure toast is shown.
            val submitUrl = model.template?.submitButton?.submitUrl ?: model.template?.submitUrl
            if (submitUrl != null) {
                val interceptors: List<NetworkProgressHandler> = listOf(progressHandler)
                submitFeedbackFormUseCase.invoke(
                    SubmitFeedbackFormUseCase.Params(
                        submitUrl,
                        this,
                        interceptors
                    )
                ).subscribe({
                }, {
                    // A network-level failure carries no server error info, so the user sees a
                    // toast with no message.
                    handleErrorInfo()
                })
            } else {
                mutableEvents.setEvent(
                    ViewEvent.ShowRequestFailToast()
                )
            }
        }

        // Logging runs whether or not the submit was actually sent.
        val priceInfo = isPriceInfoContained()
        // commentTextLength measures the product comment title; the body is measured separately by
        // reviewTextLength.
        val commentTextLength = model.productFeedback.comment.title?.length ?: 0
        val reviewTextLength: Int =
            ReviewTextUtils.countNonWhitespace(model.productFeedback.comment.text)
        val imageCount = model.productFeedback.attachment.images.size
        val videoCount = model.productFeedback.attachment.videos.size
        // For example, {12: "yes"} serializes to [{"reviewSurveyQuestionId":12,"answer":"yes"}]
        // for the selectedLabel field.
        val selectedLabel = JsonArray().apply {
            additionalAnswer.forEach {
                add(
                    JsonObject().apply {
                        addProperty("reviewSurveyQuestionId", it.key)
                        addProperty("answer", it.value)
                    }
                )
            }
        }
        // A null writeType is logged as WRITE.
        logger.logConfirmButtonClick(
            isPriceInfoContained = priceInfo,
            commentTextLength = commentTextLength,
            reviewTextLength = reviewTextLength,
            imgCount = imageCount,
            videoCount = videoCount,
            reviewWriteType = (intentData.writeType ?: ReviewConstants.OnePageReviewWriteType.WRITE).name,
            selectedLabel = selectedLabel.toString(),
            channel = intentData.channel
        )
    }

    /**
     * Stores the rating, may move focus to the next section, and refreshes the submit button. Only
     * user-originated changes, signalled by shouldLogClick, may submit the rating on its own and
     * log the click.
     */
    fun onRatingChanged(rating: Int, shouldLogClick: Boolean) {
        model.productFeedback.rating = rating
        focusSecondSectionIfNeeded(FeedbackTemplateType.PRODUCT)
        updateBottomButton(model.template?.productTemplate?.writeTemplate?.disabledRegistText)
        if (shouldLogClick) {
            val reviewId = intentData.product?.reviewId ?: 0L
            // Any id of 0 or below, or a missing product, counts as creating a new review.
            val isCreate = reviewId <= 0L
            // When allowed, each logged rating click sends a rating-only submit through
            // submitRatingForm before the click is logged.
            if (intentData.allowSubmitRating) {
                submitRatingForm()
            }
            logger.logRatingBarClick(rating, isCreate)
        }
    }

    /**
     * Removes an image by URL or a video by id, then refreshes the section. Other ReviewVO kinds
     * are ignored, but the view is still refreshed.
     */
    fun onMediaRemoved(type: FeedbackTemplateType, media: ReviewVO) {
        val result = model.getFeedbackResult(type)
        when (media) {
            is ReviewImageVO -> result.attachment.images.remove(media.imageUrl)
            is ReviewVideoInfoVO -> result.attachment.videos.remove(media.id)
        }
        updateAttachmentView(type)
    }

    /**
     * Records a seller survey choice under its question. An answer with the same answerId replaces
     * the earlier one.
     */
    fun onSurveySelected(answer: SelectedAnswerVO, shouldLog: Boolean) {
        // getMultiChoiceAnswers creates the question's map on first use, so this put is always
        // kept.
        getMultiChoiceAnswers(answer.questionId).put(answer.answerId, answer)
        if (shouldLog) {
            val isPositive = model.sellerFeedback.status == FeedbackStatus.POSITIVE
            logger.logSurveyItemClick(
                isPositive = isPositive,
                questionText = answer.question,
                answerText = answer.answer,
                isSelected = true
            )
        }
    }

    /**
     * Unselects a seller survey answer and always logs, unlike onSurveySelected, which logs only
     * when asked.
     */
    fun onSurveyAnswerRemoved(answer: SelectedAnswerVO) {
        val multiChoice = model.getFeedbackResult(FeedbackTemplateType.SELLER).survey.multiChoice
        // If the question has no map yet, nothing is removed; the deselection is still logged.
        multiChoice[answer.questionId]?.remove(answer.answerId)
        val isPositive = model.sellerFeedback.status == FeedbackStatus.POSITIVE
        logger.logSurveyItemClick(
            isPositive = isPositive,
            questionText = answer.question,
            answerText = answer.answer,
            isSelected = false
        )
    }

    /**
     * Sends only the star rating, with no file token, no required answers and submit type
     * STAR_RATING.
     */
    private fun submitRatingForm() {
        // Set before sending so the shared submit subscription treats the response as rating-only
        // and keeps the screen open.
        model.isLoaded = true
        resultFormBuilder.build(
            sellerFeedback = model.sellerFeedback,
            productFeedback = model.productFeedback,
            template = model.template,
            reviewPageName = ReviewConstants.ReviewPageName.REVIEW_WRITE_PAGE,
            fileToken = "",
            requiredAnswers = hashMapOf(),
            reviewId = intentData.product?.reviewId ?: 0L,
            preview = intentData.skipReviewCompletionPage,
            reviewSubmitType = "STAR_RATING"
        ).let {
            // The same URL precedence as onConfirmClicked. A missing URL or a failed request both
            // end in a failure toast with no message.
            val submitUrl = model.template?.submitButton?.submitUrl ?: model.template?.submitUrl
            if (submitUrl != null) {
                val interceptors: List<NetworkProgressHandler> = listOf(progressHandler)
                submitFeedbackFormUseCase.invoke(
                    SubmitFeedbackFormUseCase.Params(
                        submitUrl,
                        it,
                        interceptors
                    )
                ).autoDispose(lifecycleScopeProvider)
                    .subscribe({
                    }, {
                        mutableEvents.setEvent(ViewEvent.ShowRequestFailToast())
                    })
            } else {
                mutableEvents.setEvent(ViewEvent.ShowRequestFailToast())
            }
        }
    }

    /**
     * Logs a product survey click. Question text, answer text and UI source fall back to empty
     * strings when the question set or the answer is not found in model.surveyQuestionSets.
     */
    fun onProductSurveyClicked(answer: SelectedAnswerVO) {
        model
            .surveyQuestionSets
            ?.get(answer.questionId.toString())
            .run {
                // run is called on a nullable receiver, so this can be null, and every field read
                // below is null-guarded.
                logger.logProductSurveyItemClick(
                    questionId = answer.questionId,
                    answerId = answer.answerId,
                    questionText = this?.text ?: "",
                    answerText = this?.answers?.get(answer.answerId)?.answerSet ?: "",
                    surveyUISource = this?.type ?: ""
                )
            }
    }

    /**
     * Stores a required answer and refreshes the submit button.
     */
    fun onAdditionalAnswerChanged(questionId: Long, answer: String) {
        // If model.requiredAnswers is null, the answer is dropped silently, but the button is
        // still refreshed.
        model.requiredAnswers?.put(questionId, answer)
        updateBottomButton(model.template?.productTemplate?.writeTemplate?.disabledRegistText)
    }

    /**
     * Sets the seller status from the thumbs choice, shows the positive or negative sub-question,
     * and re-renders the seller comment and attachments. It may also move focus and refreshes the
     * submit button.
     */
    fun onThumbsChanged(isPositive: Boolean, shouldLog: Boolean) {
        model.sellerFeedback.status =
            if (isPositive) FeedbackStatus.POSITIVE else FeedbackStatus.NEGATIVE
        model.template?.sellerTemplate?.run {
            mutableEvents.setEvent(
                ViewEvent.UpdateSellerSurveyQuestion(
                    question = if (isPositive) this.positiveSubQuestion?.question else this.negativeSubQuestion?.question,
                    answer = model.getFeedbackResult(FeedbackTemplateType.SELLER).survey
                )
            )
        }
        // The seller section is refreshed in this order: comment, attachments, focus, then button.
        FeedbackTemplateType.SELLER.run {
            updateComment(this)
            updateAttachmentView(this)
            focusSecondSectionIfNeeded(this)
            updateBottomButton(model.template?.productTemplate?.writeTemplate?.disabledRegistText)
        }

        if (shouldLog) {
            logger.logThumbsClick(isPositive = isPositive)
        }
    }

    fun onConfirmDialogContinue() {
        logger.logConfirmDialogContinueButtonClick()
    }

    /**
     * Returns true when a confirmation dialog was shown because unsaved feedback exists, and false
     * when there is nothing to lose.
     */
    fun onCloseClicked(
        shouldLogClose: Boolean
    ): Boolean {
        if (shouldLogClose) {
            logger.logCloseButtonClick()
        }
        // The dialog impression is logged only when the dialog is actually sent.
        return if (model.hasFeedback()) {
            mutableEvents.setEvent(
                ViewEvent.ShowConfirmationDialog(
                    closeButtonBehavior = intentData.closeButtonBehavior,
                    backUrl = intentData.backUrl
                )
            )
            logger.logConfirmDialogImpression()
            true
        } else {
            false
        }
    }

    fun onConfirmDialogNext() {
        logger.logConfirmDialogNextButtonClick()
    }

    /**
     * Opens the image gallery with the remaining capacity, or shows the limit alert when it is
     * full. The click is logged either way.
     */
    fun onImageAttachClicked(type: FeedbackTemplateType) {
        // Example: 10 - 4 attached = 6 remain, so the gallery allows 6 more picks.
        val remainImageCount = MAX_SIZE_IMAGE_ATTACHMENT - model.getFeedbackResult(type).attachment.images.size
        val isPositive = model.sellerFeedback.status == FeedbackStatus.POSITIVE
        if (remainImageCount > 0) {
            mutableEvents.setEvent(
                ViewEvent.MoveToGallery(
                    type,
                    remainImageCount,
                    model.attachmentDisclaimer,
                    intentData.product,
                    isPositive
                )
            )
        } else {
            mutableEvents.setEvent(ViewEvent.ShowAttachmentLimitAlert(MAX_SIZE_IMAGE_ATTACHMENT))
        }
        logger.logImageAttachmentClick(isPositive = isPositive, type = type)
    }

    /**
     * Copies each product image into a ReviewCaptionImageVO for the caption editor. The model's
     * images are not handed over directly.
     */
    fun onCaptionEditClicked() {
        val images = arrayListOf<ReviewCaptionImageVO>()
        val productImages = model
            .getFeedbackResult(FeedbackTemplateType.PRODUCT).attachment.images.values
        for (productImage in productImages) {
            images.add(
                ReviewCaptionImageVO().apply {
                    id = productImage.id
                    uploadedFilePath = productImage.uploadedFilePath
                    imageUrl = productImage.imageUrl
                    imageUri = productImage.imageUri
                    fileName = productImage.fileName
                    caption = productImage.caption
                }
            )
        }
        mutableEvents.setEvent(ViewEvent.MoveToCaptionEditor(images))
    }

    /**
     * Unified attachment entry point. It works out the remaining image and video slots, stops with
     * a snackbar when both are zero, and otherwise logs and opens a bottom sheet or the gallery,
     * depending on the mode.
     */
    fun onAttachmentSelected(
        type: FeedbackTemplateType,
        attachmentSelectMode: AttachmentSelectMode
    ) {
        // Computed for the given section; seller and product images have separate limits.
        val remainImageCount = MAX_SIZE_IMAGE_ATTACHMENT - model.getFeedbackResult(type).attachment.images.size
        // Seller sections and product sections without video always get 0 video slots. For
        // example, a product section with 1 video attached gets 1 - 1 = 0.
        val remainVideoCount: Int =
            if (type == FeedbackTemplateType.PRODUCT && model.isVideoAvailable) MAX_SIZE_VIDEO_ATTACHMENT - model.productFeedback.attachment.videos.values.size
            else 0
        // Both counts must be exactly zero. For example, a seller section with 10 images has 0 and
        // 0, so the snackbar is shown without video wording.
        if (remainImageCount == 0 && remainVideoCount == 0) {
            mutableEvents.setEvent(
                ViewEvent.ShowAttachmentLimitSnackBar(
                    isIncludeVideo = type == FeedbackTemplateType.PRODUCT && model.isVideoAvailable
                )
            )
            return
        }

        val isPositive = model.sellerFeedback.status == FeedbackStatus.POSITIVE
        val rating = getRating()
        val writeType = intentData.writeType ?: ReviewConstants.OnePageReviewWriteType.WRITE
        // Product clicks carry no direction. Seller clicks log UP for positive, DOWN for negative,
        // and null when no thumbs choice was made.
        val direction = when (type) {
            FeedbackTemplateType.PRODUCT -> null
            FeedbackTemplateType.SELLER -> when (model.sellerFeedback.status) {
                FeedbackStatus.POSITIVE -> "UP"
                FeedbackStatus.NEGATIVE -> "DOWN"
                else -> null
            }
        }
        logger.logAttachmentClick(
            type = type,
            rating = rating.toString(),
            writeType = writeType.name,
            direction = direction
        )
        // Modes other than BOTTOM_SHEET and DIRECT only log the click and send no event.
        when (attachmentSelectMode) {
            AttachmentSelectMode.BOTTOM_SHEET -> {
                mutableEvents.setEvent(
                    ViewEvent.ShowMediaSelectBottomSheet(
                        remainImageCount = remainImageCount,
                        remainVideoCount = remainVideoCount,
                        type = type,
                        disclaimer = model.attachmentDisclaimer,
                        product = intentData.product,
                        isPositive = isPositive,
                        isVideoAvailable = model.isVideoAvailable
                    )
                )
            }

            AttachmentSelectMode.DIRECT -> {
                // The remaining video count is passed as the gallery's maximum video size.
                mutableEvents.setEvent(
                    ViewEvent.MoveToMediaGallery(
                        type,
                        remainImageCount,
                        model.attachmentDisclaimer,
                        intentData.product,
                        isPositive,
                        model.isVideoAvailable,
                        remainVideoCount
                    )
                )
            }

            else -> {
            }
        }
    }

    /**
     * Product-only video picker. It shows the limit alert when the slot is taken or video is
     * unavailable, and logs the click in both cases.
     */
    fun onVideoAttachClicked() {
        // With 1 video attached, 1 - 1 = 0 remain, so the alert is shown.
        val remainCount = MAX_SIZE_VIDEO_ATTACHMENT - model.productFeedback.attachment.videos.values.toList().size
        // When video is unavailable, the alert with limit 1 is shown even if no video is attached.
        if (remainCount > 0 && model.isVideoAvailable) {
            mutableEvents.setEvent(
                ViewEvent.MoveToVideoGalley(
                    remainCount,
                    model.attachmentDisclaimer
                )
            )
        } else {
            mutableEvents.setEvent(ViewEvent.ShowAttachmentLimitAlert(MAX_SIZE_VIDEO_ATTACHMENT))
        }
        logger.logVideoAttachmentClick()
    }

    /**
     * Opens the attachment menu and logs a product attachment click with the current rating. No
     * direction is passed here.
     */
    fun onAttachmentMenuClicked() {
        val isVideoAvailable = model.isVideoAvailable
        mutableEvents.setEvent(ViewEvent.ShowAttachmentMenuDialog(isVideoAvailable))
        val writeType = intentData.writeType ?: ReviewConstants.OnePageReviewWriteType.WRITE
        logger.logAttachmentClick(
            FeedbackTemplateType.PRODUCT,
            getRating().toString(),
            writeType.name
        )
    }

    /**
     * Shows the video-review examples, a list, when video is available, otherwise the single photo
     * example. Nothing is shown if the chosen source is null, but the click is still logged.
     */
    fun onTooltipClicked() {
        if (model.isVideoAvailable) {
            model.getExampleUrlsHowToVideoReview()?.let {
                mutableEvents.setEvent(ViewEvent.ShowTooltipWithImages(it))
            }
        } else {
            model.getExampleUrlHowToAttachPhoto()?.let {
                mutableEvents.setEvent(ViewEvent.ShowTooltipWithImage(it))
            }
        }
        val rating = getRating()
        val writeType = intentData.writeType ?: ReviewConstants.OnePageReviewWriteType.WRITE
        logger.logTooltipClick(
            type = FeedbackTemplateType.PRODUCT,
            rating = rating.toString(),
            writeType = writeType.name
        )
    }

    /**
     * Opens the template-based gallery for product images, leaving out templates already used by
     * attached images.
     */
    fun onSmartGalleryClicked() {
        model.productFeedback.run {
            val images = attachment.images.values.toList()
            val remainCount = MAX_SIZE_IMAGE_ATTACHMENT - images.size
            if (remainCount > 0) {
                // Works on a mutable copy, so the model's template list is not changed.
                val templates = (model.getAttachmentTemplates() ?: ArrayList()).toMutableList()
                // Only images with a positive id are matched to templates. Removal depends on
                // AttachmentTemplateVO equality with an instance built from that id.
                images.forEach {
                    if (it.id > 0L) {
                        templates.remove(AttachmentTemplateVO(it.id))
                    }
                }
                mutableEvents.setEvent(
                    ViewEvent.MoveToSmartGallery(
                        templates,
                        remainCount,
                        model.attachmentDisclaimer
                    )
                )
            } else {
                mutableEvents.setEvent(ViewEvent.ShowAttachmentLimitAlert(MAX_SIZE_IMAGE_ATTACHMENT))
            }
        }
        val writeType = intentData.writeType ?: ReviewConstants.OnePageReviewWriteType.WRITE
        logger.logSmartImageAttachmentClick(
            type = FeedbackTemplateType.PRODUCT,
            rating = getRating().toString(),
            writeType = writeType.name
        )
    }

    /**
     * Opens the comment form for the section. The form always receives the model's current comment
     * object and the current thumbs state.
     */
    fun onCommentInputClicked(type: FeedbackTemplateType) {
        val isPositive = model.sellerFeedback.status == FeedbackStatus.POSITIVE
        when (type) {
            FeedbackTemplateType.SELLER -> {
                mutableEvents.setEvent(
                    ViewEvent.ShowSellerCommentInputForm(
                        answer = model.sellerFeedback.feedbackResult.comment,
                        hint = model.getSubQuestionGuideText(),
                        assistants = null,
                        product = intentData.product,
                        serviceType = model.serviceType,
                        isPositive = isPositive
                    )
                )
            }

            FeedbackTemplateType.PRODUCT -> {
                mutableEvents.setEvent(
                    ViewEvent.ShowProductCommentInputForm(
                        answer = model.productFeedback.comment,
                        hint = model.getDetailContentGuideText(),
                        toolTips = model.getFirstTooltip(),
                        disclaimer = model.getDisclaimer(),
                        assistants = model.getAssistants(),
                        product = intentData.product,
                        serviceType = model.serviceType,
                        isPositive = isPositive,
                        incentiveNudge = model.template?.productTemplate?.incentiveNudge,
                        shouldExcludeSpacingCount = model.template?.productTemplate?.shouldExcludeSpacingCount
                            ?: false
                    )
                )
            }
        }
    }

    /**
     * Replaces only images whose URL is already attached, such as after caption edits. Unknown
     * URLs are ignored, unlike applyUploadedImages, which adds them.
     */
    fun updateImages(type: FeedbackTemplateType, images: List<ReviewImageVO>?) {
        if(images.isNullOrEmpty()) {
            return
        }
        model.getFeedbackResult(type).attachment.apply {
            // Example: the map holds a and b, and images holds b' and c. Only b is replaced by b';
            // c is dropped.
            images.forEach {
                if (this.images.containsKey(it.imageUrl)) {
                    this.images[it.imageUrl] = it
                }
            }
        }
        updateAttachmentView(type)
    }

    /**
     * Stores the video by id, overwriting any same-id entry, and refreshes the product attachment
     * view.
     */
    fun addVideo(video: ReviewVideoInfoVO) {
        model.productFeedback.attachment.videos[video.id] = video
        updateAttachmentView(FeedbackTemplateType.PRODUCT)
    }

    /**
     * Chooses which template to request from intentData.product. The results come back through the
     * init subscriptions.
     */
    fun loadTemplates() {
        val reviewId = intentData.product?.reviewId
        val modifyUrl = intentData.product?.writeInfo?.modifyTemplateUrl
        val writeUrl = intentData.product?.writeInfo?.onePageTemplateUrl
        val entryPageName = intentData.entryPageName
        // The modify template needs both a review id and its URL. A product with only a write URL
        // loads the write template, and with neither the empty view is shown.
        when {
            // A missing writeType is sent as WRITE's name.
            reviewId != null && modifyUrl != null -> {
                loadModifyTemplate(
                    modifyUrl,
                    reviewId,
                    intentData.writeType?.name ?: ReviewConstants.OnePageReviewWriteType.WRITE.name,
                    entryPageName
                )
            }

            writeUrl != null -> {
                loadWriteTemplate(writeUrl)
            }

            else -> {
                mutableEvents.setEvent(ViewEvent.ShowEmptyView)
            }
        }
    }

    /**
     * Null title or text overwrite the stored values, unlike onConfirmClicked, which skips nulls.
     */
    fun onCommentChanged(type: FeedbackTemplateType, title: String?, text: String?) {
        model.getFeedbackResult(type).comment.run {
            this.title = title
            this.text = text
        }
        updateComment(type)
    }

    /**
     * Logs only when intentData.product exists.
     */
    fun logClickBlockReviewPopup() {
        intentData.product?.run {
            logger.logClickBlockReviewPopup(vendorItemId, productId, itemId)
        }
    }

    /**
     * Logs a comment-form click with product ids. A missing vendorId becomes an empty string, and
     * nothing is logged without a product.
     */
    fun logReviewInputFormClick(
        reviewType: ClickReviewWriteAddComment.ReviewType,
        thumbType: String,
        rating: String,
        clickArea: String
    ) {
        intentData.product?.run {
            logger.logReviewInputFormClickLog(
                productId = this.productId,
                vendorItemId = this.vendorItemId,
                vendorId = this.writeInfo?.vendorId ?: "",
                serviceType = model.serviceType,
                reviewType = reviewType,
                thumbType = thumbType,
                rating = rating,
                clickArea = clickArea
            )
        }
    }

    /**
     * Logs a page view again only once a template is loaded. It uses the same delayed-or-immediate
     * rule as applyTemplate.
     */
    fun logPageViewIfNeeded() {
        if (model.hasTemplate()) {
            if (ReviewABTest.isCustomerFeedbackPageDelayed) {
                logPageViewWithDelay(model.template)
            } else {
                val product = model.template?.productTemplate?.product
                logger.logFeedbackPageView(
                    source = intentData.source,
                    entryPageName = intentData.entryPageName,
                    productId = product?.productId,
                    itemId = product?.itemId,
                    vendorItemId = product?.vendorItemId,
                    reviewWriteType = intentData.writeType,
                    channel = intentData.channel
                )
            }
        }
    }

    /**
     * Must run before any load, submit or upload, because those calls read the lateinit
     * progressHandler.
     */
    fun setProgressHandler(networkProgressHandler: NetworkProgressHandler) {
        this.progressHandler = networkProgressHandler
    }

    /**
     * Rebuilds the whole screen from the model. It is called after a template is applied.
     */
    fun updateView() {
        mutableEvents.setEvent(
            ViewEvent.InflateTitleBar(
                intentData.writeType ?: ReviewConstants.OnePageReviewWriteType.WRITE
            )
        )
        // With a template, the UI state is replaced and the button refreshed. Without one, only
        // the empty view event follows the title bar.
        model.template?.run {
            mutableUiState.value = CustomerFeedbackUiState(
                titleBarState = CustomerFeedbackUiState.TitleBarState(
                    this.title,
                    intentData.isRetail,
                    intentData.isNormalTemplate,
                    model.hasSellerTemplate(),
                    model.hasProductTemplate()
                ),
                templateState = CustomerFeedbackUiState.TemplateState(
                    this,
                    intentData.isNormalTemplate
                ),
                productReviewState = CustomerFeedbackUiState.ProductReviewState(
                    model.reviewContent
                ),
                sellerReviewState = CustomerFeedbackUiState.SellerReviewState(
                    this.sellerTemplate
                )
            )
            // Runs after uiState is set, so the button text reflects the same template.
            updateBottomButton(this.productTemplate?.writeTemplate?.disabledRegistText)
        } ?: mutableEvents.setEvent(ViewEvent.ShowEmptyView)
    }

    /**
     * Exposes the model's service type, which may be null.
     */
    fun getServiceType(): String? = model.serviceType

    /**
     * Current product star rating from the model. The attachment and tooltip click logs send it as
     * a string.
     */
    fun getRating(): Int = model.productFeedback.rating

}

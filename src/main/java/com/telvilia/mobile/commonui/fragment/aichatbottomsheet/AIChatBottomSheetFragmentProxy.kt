/*
 * Routes callbacks from the chat UI to the bottom sheet fragment's view model and logging service.
 * It also exposes the view model's state flows and the fragment's scroll LiveData to whoever holds
 * the proxy. Actions such as follow-up submission and retry are logged first and then forwarded to
 * the view model. Negative feedback that carries popup data opens a feedback dialog. When a
 * submission target exists, a result listener passes the dialog's choices back to the view model.
 * The proxy keeps no state beyond its fragment reference.
 */
package com.telvilia.mobile.commonui.fragment.aichatbottomsheet

import android.os.Bundle
import androidx.lifecycle.LiveData
import com.telvilia.mobile.common.dto.aichat.AiChatError
import com.telvilia.mobile.common.dto.aichat.AiChatFeedbackEntity
import com.telvilia.mobile.common.dto.aichat.ChatHistoryState
import com.telvilia.mobile.common.dto.aichat.ChatInitializationState
import com.telvilia.mobile.common.dto.aichat.StatusOfActiveInteraction
import com.telvilia.mobile.common.dto.aichat.SubmitFeedbackInfo
import com.telvilia.mobile.common.dto.coupanggpt.FeedbackBottomSheet
import com.telvilia.mobile.common.dto.coupanggpt.SelectedUserFeedback
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel
import com.telvilia.mobile.commonui.widget.AiChatFeedbackDialogFragment
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import kotlinx.coroutines.flow.StateFlow

class AIChatBottomSheetFragmentProxy(
    private val fragment: AIChatBottomSheetFragment
) : AIChatBottomSheetProxy {

    /**
     * The share option is offered only when there is no submission target. The dialog is shown on
     * the parent fragment manager under a fixed tag.
     */
    private fun showFeedbackDialog(
        popupDataForNegativeFeedback: FeedbackBottomSheet?,
        submitFeedbackAt: SubmitFeedbackInfo?
    ) {
        // Returns early so that no dialog appears and no listener is registered when there is no
        // popup content.
        if (popupDataForNegativeFeedback == null) return
        AiChatFeedbackDialogFragment.newInstance(
            feed = popupDataForNegativeFeedback,
            isFirstView = fragment.viewModel.isFirstView(),
            showShareFeedback = submitFeedbackAt == null
        ).show(fragment.parentFragmentManager, "ai_feedback_dialog")

        // The listener is registered only when a submission target exists. Otherwise the dialog's
        // result is not handled here. It is bound to the view lifecycle, so it is dropped once the
        // view is destroyed. Registering again under the same key replaces the earlier listener,
        // so only the latest target receives the result.
        submitFeedbackAt?.let {
            fragment.parentFragmentManager.setFragmentResultListener(
                "AiChatFeedbackResult",
                fragment.viewLifecycleOwner
            ) { requestKey, bundle ->
                onFeedbackResult(fragment, it, requestKey, bundle)
            }
        }
    }

    /**
     * Handles the result from the feedback dialog and submits the feedback.
     *
     * - Extracts the selected feedback option and user-provided text from the [bundle].
     * - Submits the feedback for the [submitFeedback] entry.
     *
     * @param fragment The [AIChatBottomSheetFragment] on which the result listener was registered.
     *
     * @param submitFeedback The [SubmitFeedbackInfo] for which the feedback is being submitted.
     *
     * @param requestKey The request key associated with the feedback dialog result.
     *
     * @param bundle The [Bundle] containing the feedback result data.
     */
    private fun onFeedbackResult(
        fragment: AIChatBottomSheetFragment,
        submitFeedback: SubmitFeedbackInfo,
        requestKey: String,
        bundle: Bundle
    ) {
        // Either value may be null if the dialog did not put it in the bundle. Both are passed to
        // the view model unchanged.
        val optionValue = bundle.getString("selectionOption")
        val feedbackText =
            bundle.getString("feedbackTextInput")

        fragment.viewModel.submitFeedback(
            selectedOption = optionValue,
            feedbackText = feedbackText,
            submitFeedbackInfo = submitFeedback
        )
    }

    override fun addFollowupQuestionDurationLog(interactionId: String, loggingVO: LoggingVO) {
        fragment
            .aiChatLoggingService
            .markFollowUpQuestionImpressionForDuration(interactionId, loggingVO)
    }

    /**
     * Builds a new provider on every call. A lookup for the logging service resolves to the
     * fragment's chat logging service.
     */
    override fun getRdsExtensionServiceProvider(): com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider {
        return AIChatBottomSheetRdsServiceProvider(fragment)
    }

    override fun getScrollEventLiveData(): LiveData<Int> {
        return fragment.scrollDeltaLiveData
    }

    override fun getStatusFlowOfActiveInteraction(): StateFlow<StatusOfActiveInteraction?> {
        return fragment.viewModel.activeInteractionStatusFlow()
    }

    override fun getStatusFlowOfChatInitialization(): StateFlow<ChatInitializationState?> {
        return fragment.viewModel.chatInitializationStatusFlow()
    }

    override fun getStatusFlowOfHistory(): StateFlow<ChatHistoryState?> {
        return fragment.viewModel.historyStatusFlow()
    }

    /**
     * The dialog opens only when the feedback is DOWN and popup data is present. The icon click is
     * logged in every case, after any dialog is shown.
     */
    override fun onFeedbackProvided(aiChatFeedbackEntity: AiChatFeedbackEntity) {
        val isNegativeFeedback =
            aiChatFeedbackEntity.selectedFeedback == SelectedUserFeedback.DOWN
        val popupDataForNegativeFeedback =
            aiChatFeedbackEntity.popupDataForNegativeFeedback
        if (isNegativeFeedback && popupDataForNegativeFeedback != null) {
            showFeedbackDialog(
                popupDataForNegativeFeedback,
                aiChatFeedbackEntity.submitFeedbackAt
            )
        }
        fragment.aiChatLoggingService.reportFeedbackIconClick(aiChatFeedbackEntity)
    }

    /**
     * Logs the submission with the event model before the view model receives the question and
     * options.
     */
    override fun onFollowupQuestionSubmit(
        model: EventModel?,
        selectedQuestion: String,
        selectedOptions: List<String>
    ) {
        fragment
            .aiChatLoggingService
            .submitFollowupQuestion(model, selectedQuestion, selectedOptions)
        fragment
            .viewModel
            .submitFollowupQuestion(selectedQuestion, selectedOptions)
    }

    override fun onFollowupQuestionTimerEnded(interactionId: String, durationMillis: Long) {
        fragment
            .aiChatLoggingService
            .onFollowupQuestionTimerEnded(interactionId, durationMillis)
    }

    override fun onFollowupQuestionTimerStarted(interactionId: String, durationMillis: Long) {
        fragment
            .aiChatLoggingService
            .onFollowupQuestionTimerStarted(interactionId, durationMillis)
    }

    /**
     * Lets the fragment re-evaluate its scroll-down button whenever an interaction entity changes.
     */
    override fun onInteractionEntityUpdated() {
        fragment.updateScrollDownButton()
    }

    override fun reportErrorImpression(error: AiChatError) {
        fragment
            .aiChatLoggingService
            .reportErrorImpression(error)
    }

    /**
     * Logs the try-again tap before asking the view model to retry the same error.
     */
    override fun retryOnFailure(error: AiChatError) {
        fragment.aiChatLoggingService
            .reportTryAgainClick(error)
        fragment
            .viewModel
            .retryOnFailure(error)
    }

    /**
     * Does nothing if the adapter or its item list is null. With five items, lastIndex is 4, so
     * the call is scrollToBottom(4, 40f).
     */
    override fun scrollToBottom() {
        fragment
            .adapter
            ?.itemList
            ?.lastIndex
            ?.let { fragment.scrollToBottom(it, 40f) }
    }
}

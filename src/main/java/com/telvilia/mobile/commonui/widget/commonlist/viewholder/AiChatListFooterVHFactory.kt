/*
 * Renders the footer row of an AI chat list in one of three forms: a loading indicator with an
 * optional message and animated image, an error panel with a retry button, or nothing at all. The
 * factory inflates the layout and wraps it in VH. On bind, VH reads two status flows from the
 * injected bottom sheet proxy and combines them into an (indicator, error) pair, of which at most
 * one is set. It then renders the latest pair. Retry clicks and error impressions go back through
 * the same proxy.
 */
package com.telvilia.mobile.commonui.widget.commonlist.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.coroutineScope
import com.telvilia.front.datamodel.common.definition.rds.elements.ImageVO
import com.telvilia.front.datamodel.common.definition.rds.misc.ComponentVO
import com.telvilia.front.datamodel.common.definition.rds.parts.ButtonVO
import com.telvilia.mobile.common.dto.aichat.AIChatInteractionFooterEntity
import com.telvilia.mobile.common.dto.aichat.AiChatError
import com.telvilia.mobile.common.dto.aichat.ChatInitializationState
import com.telvilia.mobile.common.dto.aichat.ChatInteractionState
import com.telvilia.mobile.common.dto.aichat.ChatLoadingIndicator
import com.telvilia.mobile.common.module.di.lazyInject
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.databinding.LayoutAiChatInteractionStatusBinding
import com.telvilia.mobile.commonui.fragment.aichatbottomsheet.AIChatBottomSheetProxy
import com.telvilia.mobile.commonui.rds.mvvm.getOrCreateLifecycleOwner
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.handler.InjectedImageLoadRequesterProxy
import com.telvilia.mobile.foundation.util.view.itemContext
import com.telvilia.mobile.platform.rds.openplatform.component.buttonv2.ButtonState
import com.telvilia.mobile.rds.openplatform.adapter.ButtonUtil
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

/**
 * @see LayoutAiChatInteractionStatusBinding
 */
class AiChatListFooterVHFactory : CommonViewHolderFactory<AIChatInteractionFooterEntity> {
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<AIChatInteractionFooterEntity> {
        // attachToParent is false, so the root is returned unattached and the parent only supplies
        // layout params.
        val binding = LayoutAiChatInteractionStatusBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )
        return VH(binding)
    }

    class VH(private val binding: LayoutAiChatInteractionStatusBinding) :
        CommonViewHolder<AIChatInteractionFooterEntity>(binding.root) {
        /**
         * Resolved on first use; a null value makes onBindData return early and turns retry and
         * impression reporting into no-ops.
         */
        private val bottomSheetProxy by lazyInject<AIChatBottomSheetProxy>()
        private val imageLoadRequesterProxy by lazyInject<InjectedImageLoadRequesterProxy>()
        /**
         * Built once per holder, on the first error bind, and reused on every later one; it needs
         * itemContext for its label.
         */
        private val retryButton by lazy {
            createRetryButton()
        }

        /**
         * Hides the whole row along with both containers, so no stale indicator or error shows
         * when the row is made visible again.
         */
        private fun hideAll() {
            binding.root.isVisible = false
            binding.loadingIndicatorContainer.isVisible = false
            binding.errorContainer.isVisible = false
        }

        /**
         * Switches to the error container and fills it from error. A title or description whose
         * resource lookup gives null is hidden, not left with old text.
         */
        private fun bindError(error: AiChatError) {
            binding.errorContainer.isVisible = true
            binding.loadingIndicatorContainer.isVisible = false

            val errorTitleRes = getErrorTitleRes(error)
            binding.errorTitle.text = errorTitleRes?.let { itemContext.getString(it) }.orEmpty()
            binding.errorTitle.isVisible = errorTitleRes != null

            val errorDescriptionRes = getErrorDescriptionRes(error)
            binding.errorDescription.text = errorDescriptionRes?.let { itemContext.getString(it) }.orEmpty()
            binding.errorDescription.isVisible = errorDescriptionRes != null

            ButtonUtil.applyButtonConfig(binding.retryButton, retryButton)
            // Forces the button enabled on each bind; the nullable cast keeps a missing state null
            // instead of throwing.
            binding.retryButton.component.state =
                (binding.retryButton.component.state as ButtonState?)?.withEnabled(true)
            // The listener is set again on every bind so that it captures the current error rather
            // than one from an earlier emission.
            WidgetUtil.setThrottleClickListener(binding.retryButton) { retryOnError(error, it) }

            // Fires on each bindError call, so every error pair the combined flow emits reports
            // one impression.
            bottomSheetProxy.value?.reportErrorImpression(error)
            binding.root.isVisible = true
        }

        private fun retryOnError(error: AiChatError, view: View) {
            bottomSheetProxy.value?.retryOnFailure(error)
        }

        /**
         * Switches to the loading container, the mirror of bindError.
         */
        private fun bindLoadingIndicator(indicator: ChatLoadingIndicator) {
            binding.loadingIndicatorContainer.isVisible = true
            binding.errorContainer.isVisible = false

            binding.tvChatLoadingIndicatorMessage.text = indicator.loadingIndicatorMessage
            // The message view is hidden when the indicator carries no message.
            binding.tvChatLoadingIndicatorMessage.isVisible = indicator.loadingIndicatorMessage != null

            // If the proxy or its requester is null, nothing is loaded and the image view keeps
            // whatever it showed before.
            imageLoadRequesterProxy.value
                ?.imageLoadRequester
                ?.load(indicator.loadingIndicatorGifUrl)
                ?.doAnimate()
                ?.into(binding.chatLoadingIndicator)

            binding.root.isVisible = true
        }

        /**
         * Maps each error subtype to a description. All four NetworkError cases share the generic
         * network-failure text, while the OtherError cases get text specific to their phase.
         */
        private fun getErrorDescriptionRes(error: AiChatError): Int? {
            return when (error) {
                is AiChatError.ChatInitializationError.NetworkError -> R.string.ai_chat_error_network_failure_description

                is AiChatError.ChatInitializationError.OtherError -> R.string.ai_chat_error_failed_to_initiate_description

                is AiChatError.ChatHistoryError.NetworkError -> R.string.ai_chat_error_network_failure_description

                is AiChatError.ChatHistoryError.OtherError -> R.string.ai_chat_error_history_description

                is AiChatError.SendMessageError.NetworkError -> R.string.ai_chat_error_network_failure_description

                is AiChatError.SendMessageError.OtherError -> R.string.ai_chat_error_failed_to_send_description

                is AiChatError.InteractionPollingError.NetworkError -> R.string.ai_chat_error_network_failure_description

                is AiChatError.InteractionPollingError.OtherError -> R.string.ai_chat_failed_to_receive_response_description
            }
        }

        /**
         * Same mapping as getErrorDescriptionRes, but for titles; the two must be kept in step
         * when an error subtype is added.
         */
        private fun getErrorTitleRes(error: AiChatError): Int? {
            return when (error) {
                is AiChatError.ChatInitializationError.NetworkError -> R.string.ai_chat_error_network_failure_title

                is AiChatError.ChatInitializationError.OtherError -> R.string.ai_chat_error_failed_to_initiate_title

                is AiChatError.ChatHistoryError.NetworkError -> R.string.ai_chat_error_network_failure_title

                is AiChatError.ChatHistoryError.OtherError -> R.string.ai_chat_error_history_title

                is AiChatError.SendMessageError.NetworkError -> R.string.ai_chat_error_network_failure_title

                is AiChatError.SendMessageError.OtherError -> R.string.ai_chat_error_failed_to_send_title

                is AiChatError.InteractionPollingError.NetworkError -> R.string.ai_chat_error_network_failure_title

                is AiChatError.InteractionPollingError.OtherError -> R.string.ai_chat_failed_to_receive_response_title
            }
        }

        override fun onBindData(entity: AIChatInteractionFooterEntity?) {
            // A null entity hides the row at once, with no flow collection started.
            if (entity == null) {
                hideAll()
                return
            }

            // These early returns leave the row's current visibility untouched when the proxy is
            // unavailable.
            val statusFlowOfChatInitialization =
                bottomSheetProxy.value?.statusFlowOfChatInitialization ?: return
            val statusFlowOfActiveInteraction = bottomSheetProxy.value?.statusFlowOfActiveInteraction ?: return
            // Collection runs in the lifecycle scope of the item view's owner, so it lives as long
            // as that lifecycle and not just this bind.
            itemView.getOrCreateLifecycleOwner().lifecycle.coroutineScope.launch {
                statusFlowOfChatInitialization.combine(
                    statusFlowOfActiveInteraction,
                ) { chatInitializeState: ChatInitializationState?, chatInteractionState: ChatInteractionState? ->
                    var indicator: ChatLoadingIndicator? = null
                    var error: AiChatError? = null
                    // Nothing is chosen until an interaction state exists. For example, a Failed
                    // initialization paired with a null interaction state yields (null, null), and
                    // the row is hidden.
                    if (chatInteractionState != null) {
                        // Initialization state is checked first, so a Failed or Loading
                        // initialization hides whatever the interaction state says.
                        if (chatInitializeState is ChatInitializationState.Failed) {
                            error = chatInitializeState.error
                        } else if (chatInitializeState is ChatInitializationState.Loading) {
                            indicator = chatInitializeState.chatLoadingIndicator
                        }
                        // Only when initialization gave neither indicator nor error does the
                        // interaction state decide. Sending, Polling, ScheduleNextPoll and
                        // DraftMessagesAppended give an indicator, the two failure states give an
                        // error, and any other state gives neither.
                        if (indicator == null && error == null) {
                            when (chatInteractionState) {
                                is ChatInteractionState.DraftMessagesAppended -> indicator =
                                    chatInteractionState.chatLoadingIndicator

                                is ChatInteractionState.FailedToPoll -> error = chatInteractionState.error

                                is ChatInteractionState.FailedToSend -> error = chatInteractionState.error

                                is ChatInteractionState.Polling -> indicator = chatInteractionState.chatLoadingIndicator

                                is ChatInteractionState.ScheduleNextPoll -> indicator =
                                    chatInteractionState.chatLoadingIndicator

                                is ChatInteractionState.Sending -> indicator = chatInteractionState.chatLoadingIndicator

                                else -> {}
                            }
                        }
                    }
                    // Each branch above assigns at most one of the two, so the pair never holds
                    // both.
                    indicator to error
                }.collectLatest { (indicator, error) ->
                    when {
                        // The indicator is checked first; a pair with neither value falls through
                        // to hideAll.
                        indicator != null -> {
                            bindLoadingIndicator(indicator)
                        }

                        error != null -> {
                            bindError(error)
                        }

                        else -> {
                            hideAll()
                        }
                    }
                }
            }
        }

        /**
         * Describes the retry button as a blue, medium, filled button with a 12 by 12 start icon
         * and a localized "try again" label; ButtonUtil applies it to the view in bindError.
         */
        private fun createRetryButton() = ButtonVO().apply {
            component = ComponentVO().apply {
                color = "BLUE"
                size = "MEDIUM"
            }
            appearance = "FILLED"
            startImage = ImageVO().apply {
                url =
                    "https://cdn.example/image/rds/icon/xxhdpi/ic_refresh_outline.png"
                width = 12f
                height = 12f
            }
            text = itemContext.getString(R.string.ai_chat_try_again)
        }
    }
}

/*
 * Draws the AI chat history status row, which shows either an animated loading indicator or an
 * error panel with a retry button. bindItem picks the mode from the entity's error. The loading
 * path asks the injected image loader for an animated GIF. The error path goes through showError.
 * It maps the error subtype to a title and description, sets up a fixed retry button, and sends
 * retries and error impressions to the chat bottom-sheet proxy. All three holder dependencies are
 * created lazily on first use.
 */
package com.telvilia.mobile.commonui.widget.commonlist.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.telvilia.front.datamodel.common.definition.rds.elements.ImageVO
import com.telvilia.front.datamodel.common.definition.rds.misc.ComponentVO
import com.telvilia.front.datamodel.common.definition.rds.parts.ButtonVO
import com.telvilia.mobile.common.dto.aichat.AiChatError
import com.telvilia.mobile.common.dto.aichat.ChatHistoryLoadingPlaceholderEntity
import com.telvilia.mobile.common.module.di.createLazy
import com.telvilia.mobile.common.module.di.findModuleContainer
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.databinding.LayoutAiChatHistoryStatusBinding
import com.telvilia.mobile.commonui.fragment.aichatbottomsheet.AIChatBottomSheetProxy
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.handler.InjectedImageLoadRequesterProxy
import com.telvilia.mobile.foundation.util.view.itemContext
import com.telvilia.mobile.platform.rds.openplatform.component.buttonv2.ButtonState
import com.telvilia.mobile.rds.openplatform.adapter.ButtonUtil.applyButtonConfigDefaults

class ChatHistoryLoadingVHFactory : CommonViewHolderFactory<ChatHistoryLoadingPlaceholderEntity> {

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<ChatHistoryLoadingPlaceholderEntity> {
        val binding = LayoutAiChatHistoryStatusBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VH(binding = binding)
    }

    /**
     * Holder over the inflated status layout. It toggles visibility between errorContainer and
     * ivChatLoadingIndicator.
     */
    private class VH(private val binding: LayoutAiChatHistoryStatusBinding) : CommonViewHolder<ChatHistoryLoadingPlaceholderEntity>(binding.root) {
        // Resolved lazily from the view holder's module container
        private val bottomSheetProxy by lazy {
            createLazy(AIChatBottomSheetProxy::class, null, null, { findModuleContainer() }, null)
        }
        /**
         * Built on the first error bind, then reused by later binds of this holder.
         */
        private val retryButton by lazy { createRetryButton() }
        /**
         * If the proxy or its imageLoadRequester is null, the safe-call chain stops and the
         * indicator is made visible with no image loaded.
         */
        private val imageLoader by lazy {
            createLazy(InjectedImageLoadRequesterProxy::class, null, null, { findModuleContainer() }, null)
        }
        override fun bindItem(item: ChatHistoryLoadingPlaceholderEntity?) {
            // A null item gives a null error, so it is shown as the loading state.
            val error = item?.error
            if (error != null) {
                binding.errorContainer.visibility = View.VISIBLE
                binding.ivChatLoadingIndicator.visibility = View.GONE
                showError(error)
            } else {
                binding.errorContainer.visibility = View.GONE
                binding.ivChatLoadingIndicator.visibility = View.VISIBLE
                // FIT_START pins the animation to the start and top of the image view rather than
                // centring it.
                binding.ivChatLoadingIndicator.scaleType = ImageView.ScaleType.FIT_START
                imageLoader.value?.imageLoadRequester
                    ?.load("https://images.example/image/search/chat/ic_chat_history_loading_v2_xxxhdpi.gif")
                    ?.doAnimate()
                    ?.into(binding.ivChatLoadingIndicator)
            }
        }

        private fun showError(e: AiChatError) {
            // Nullable because error subtypes not matched below get no strings.
            val titleRes: Int?
            val descriptionRes: Int?

            if (e is AiChatError.ChatInitializationError.NetworkError || e is AiChatError.ChatHistoryError.NetworkError) {
                titleRes = R.string.ai_chat_error_network_failure_title
                descriptionRes = R.string.ai_chat_error_network_failure_description
            } else if (e is AiChatError.ChatHistoryError.OtherError) {
                titleRes = R.string.ai_chat_error_history_title
                descriptionRes = R.string.ai_chat_error_history_description
            } else if (e is AiChatError.ChatInitializationError.OtherError) {
                titleRes = R.string.ai_chat_error_failed_to_initiate_title
                descriptionRes = R.string.ai_chat_error_failed_to_initiate_description
            } else {
                titleRes = null
                descriptionRes = null
            }
            // Strings are resolved through itemContext.
            binding.errorTitle.text = titleRes?.let { itemContext.getString(it) }
            binding.errorDescription.text = descriptionRes?.let { itemContext.getString(it) }
            // Applies the button defaults from the shared ButtonVO described in createRetryButton.
            binding.retryButton.applyButtonConfigDefaults(buttonVO = retryButton)
            // Forces the enabled state on again. If the component has no state, it stays null.
            binding.retryButton.component.state = (binding.retryButton.component.state as ButtonState?)?.withEnabled(true)
            // The listener is replaced on every error bind. It captures this bind's error, so a
            // retry always refers to the error currently shown.
            WidgetUtil.setThrottledClickListener(binding.retryButton) {
                bottomSheetProxy.value?.retryOnFailure(e)
            }
            // Runs on every bind that carries an error, so rebinding the same row reports the
            // impression again.
            bottomSheetProxy.value?.reportErrorImpression(e)
        }

        companion object {

            /**
             * Builds a blue, medium, filled button with the fixed label and a 12 by 12 refresh
             * icon as its start image.
             */
            private fun createRetryButton(): ButtonVO {
                val buttonVO = ButtonVO()
                val component = ComponentVO()
                component.color = "BLUE"
                component.size = "MEDIUM"
                buttonVO.component = component
                buttonVO.appearance = "FILLED"
                val startImage = ImageVO()
                startImage.url = "https://images.example/image/rds/icon/xxhdpi/ic_refresh_outline.png"
                startImage.width = 12F
                startImage.height = 12F
                buttonVO.startImage = startImage
                buttonVO.text = "Try again"
                return buttonVO
            }
        }
    }
}

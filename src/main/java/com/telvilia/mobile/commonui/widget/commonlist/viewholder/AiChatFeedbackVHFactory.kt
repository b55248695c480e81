/*
 * Builds list rows that ask for AI chat feedback, with a request message, thumbs-up and
 * thumbs-down buttons and a thank-you message. The chosen feedback is stored on the entity itself,
 * so rebinding a recycled row restores the icons and the thank-you message. A tap counts only
 * while nothing is selected yet. It then records the choice, swaps the icons, shows the thanks,
 * tells the bottom sheet proxy and scrolls it to the bottom once layout is done. The bottom sheet
 * proxy is resolved lazily from the module container on first use.
 */
package com.telvilia.mobile.commonui.widget.commonlist.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.aichat.AiChatFeedbackEntity
import com.telvilia.mobile.common.dto.coupanggpt.SelectedUserFeedback
import com.telvilia.mobile.common.module.di.createLazy
import com.telvilia.mobile.common.module.di.findModuleContainer
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.databinding.LayoutAiChatFeedbackEntityBinding
import com.telvilia.mobile.commonui.fragment.aichatbottomsheet.AIChatBottomSheetProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.foundation.util.view.getItemContext
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag

class AiChatFeedbackVHFactory : CommonViewHolderFactory<AiChatFeedbackEntity> {

    class VH(
        private val binding: LayoutAiChatFeedbackEntityBinding
    ) : CommonViewHolder<AiChatFeedbackEntity>(binding.root) {

        /**
         * The outer lazy builds the inner lazy on first access; callers read the inner value,
         * which may be null, so every use goes through a safe call.
         */
        private val bottomSheetLazy = lazy {
            createLazy(
                AIChatBottomSheetProxy::class,
                qualifier = null,
                containerProvider = { findModuleContainer() },
                parameters = null
            )
        }

        private val trackingLogerLazy = lazy {
            createLazy(
                TrackingLogger::class,
                qualifier = null,
                containerProvider = { findModuleContainer() },
                parameters = null
            )
        }

        private fun getBottomSheetLazy() = bottomSheetLazy.value

        /**
         * The chosen thumb gets the filled icon and the other gets the outline; NONE shows both
         * outlined.
         */
        private fun updateThumbIcons(state: SelectedUserFeedback) {
            val context = getItemContext()
            when (state) {
                SelectedUserFeedback.UP -> {
                    binding.likeButton.setImageDrawable(ContextCompat.getDrawable(context,
                        R.drawable.thumbs_up_v2_fill
                    ))
                    binding.dislikeButton.setImageDrawable(ContextCompat.getDrawable(context,
                        R.drawable.thumbs_down_v2_outline
                    ))
                }
                SelectedUserFeedback.DOWN -> {
                    binding.likeButton.setImageDrawable(ContextCompat.getDrawable(context,
                        R.drawable.thumbs_up_v2_outline
                    ))
                    binding.dislikeButton.setImageDrawable(ContextCompat.getDrawable(context,
                        R.drawable.thumbs_down_v2_fill
                    ))
                }
                SelectedUserFeedback.NONE -> {
                    binding.dislikeButton.setImageDrawable(ContextCompat.getDrawable(context,
                        R.drawable.thumbs_down_v2_outline
                    ))
                    binding.likeButton.setImageDrawable(ContextCompat.getDrawable(context,
                        R.drawable.thumbs_up_v2_outline
                    ))
                }
            }
        }

        override fun bindItem(element: AiChatFeedbackEntity?) {
            binding.requestMessage.renderRichTextWithFlag(element?.feedbackRequestMessage)
            binding.feedbackThankyouMessage.renderRichTextWithFlag(element?.thankYouMessage)
            // The thanks show only for UP or DOWN; a null entity, a null selection or NONE hides
            // it.
            binding.feedbackThankyouMessage.isVisible = element?.selectedFeedback != null && element.selectedFeedback?.equals(SelectedUserFeedback.NONE) == false

            // Null selection is treated as NONE, which leaves both thumbs outlined.
            val selected = element?.selectedFeedback ?: SelectedUserFeedback.NONE
            updateThumbIcons(selected)

            // Listeners are set again on every bind and capture this entity. Once a choice is
            // stored, the guard makes further taps on either button do nothing, so feedback is
            // given once per entity.
            ClickHookDispatcher.setOnClickListener(binding.likeButton) {
                if (element?.selectedFeedback == null || element.selectedFeedback == SelectedUserFeedback.NONE) {
                    binding.feedbackThankyouMessage.isVisible = true
                    element?.selectedFeedback = SelectedUserFeedback.UP
                    updateThumbIcons(SelectedUserFeedback.UP)
                    // The proxy is notified only when there is an entity to pass; with a null
                    // element the icons and thanks still change.
                    element?.let { getBottomSheetLazy().value?.onFeedbackProvided(it) }
                    // Scroll after the thank-you message has been laid out
                    binding.feedbackThankyouMessage.post {
                        getBottomSheetLazy().value?.scrollToBottom()
                    }
                }
            }

            ClickHookDispatcher.setOnClickListener(binding.dislikeButton) {
                if (element?.selectedFeedback == null || element.selectedFeedback == SelectedUserFeedback.NONE) {
                    // Same steps as the like button, with DOWN as the stored value and icon state.
                    updateThumbIcons(SelectedUserFeedback.DOWN)
                    element?.selectedFeedback = SelectedUserFeedback.DOWN
                    binding.feedbackThankyouMessage.isVisible = true
                    element?.let { getBottomSheetLazy().value?.onFeedbackProvided(it) }
                    // Scroll after the thank-you message has been laid out
                    binding.feedbackThankyouMessage.post {
                        getBottomSheetLazy().value?.scrollToBottom()
                    }
                }
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<AiChatFeedbackEntity> {
        // Inflated with no parent; the list attaches the row's root view itself.
        val binding = LayoutAiChatFeedbackEntityBinding.inflate(LayoutInflater.from(parent.context))
        return VH(binding)
    }
}

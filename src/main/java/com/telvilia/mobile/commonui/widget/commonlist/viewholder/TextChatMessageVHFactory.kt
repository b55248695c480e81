/*
 * Builds and binds list rows that each show one text chat message: a padded bubble aligned to the
 * end for user messages, and a flush block with no background aligned to the start for any other
 * role or a null item. The factory inflates the layout and wraps it in a private view holder. On
 * bind, the holder sets line spacing on the item and applies text defaults through an extension
 * service provider from a lazily resolved proxy, then picks a layout by role. Both layout branches
 * set the same four properties, so a holder rebound to a different role keeps none of its earlier
 * styling.
 */
package com.telvilia.mobile.commonui.widget.commonlist.viewholder

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.telvilia.mobile.common.dto.aichat.TextChatMessageEntity
import com.telvilia.mobile.common.module.di.createLazy
import com.telvilia.mobile.common.module.di.findModuleContainer
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.databinding.LayoutTextChatMessageBinding
import com.telvilia.mobile.commonui.fragment.aichatbottomsheet.AIChatBottomSheetProxy
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.setBackgroundStyle
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.itemContext
import com.telvilia.mobile.rds.extension.bindTextViewDefaults
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider

class TextChatMessageVHFactory : CommonViewHolderFactory<TextChatMessageEntity> {
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<TextChatMessageEntity> {
        val view = LayoutTextChatMessageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VH(view)
    }

    private class VH(binding: LayoutTextChatMessageBinding) : CommonViewHolder<TextChatMessageEntity>(binding.root) {

        private val textMessage = binding.textMessage
        private val messageContainer = binding.messageContainer

        // Resolved from the module container scoped to this view holder
        private val proxy by lazy {
            // The lookup runs on first access, which is the first bind. A null value makes bind
            // fall back to the default provider.
            createLazy(
                AIChatBottomSheetProxy::class,
                qualifier = null,
                moduleContainer = { findModuleContainer() },
                parameters = null
            )
        }
        /**
         * Loaded once per holder and reused on every user bind.
         */
        private val userBubbleBackground = ContextCompat.getDrawable(itemContext, R.drawable.ai_chat_user_message_background)

        override fun bind(item: TextChatMessageEntity?) {
            // Mutates the item itself before it is bound. A null item skips this.
            item?.lineSpacing = 5F
            textMessage.bindTextViewDefaults(item, rdsExtensionServiceProvider = proxy.value?.rdsExtensionServiceProvider ?: RdsExtensionServiceProvider.defaultProvider())

            // A null item has a null role, so it also takes the assistant branch.
            if (item?.role == TextChatMessageEntity.Role.USER_MESSAGE) {
                bindUserLayout()
            } else {
                bindAssistantLayout()
            }
        }

        private fun bindAssistantLayout() {
            // Requires the container's parent to be a FrameLayout, otherwise the cast throws.
            val layoutParams = messageContainer.layoutParams as FrameLayout.LayoutParams
            layoutParams.gravity = Gravity.START

            messageContainer.setPadding(
                Dp.toPixels(0, itemContext),
                Dp.toPixels(0, itemContext),
                Dp.toPixels(0, itemContext),
                Dp.toPixels(0, itemContext)
            )
            messageContainer.setBackgroundStyle(null)

            val marginLayoutParams = messageContainer.layoutParams as ViewGroup.MarginLayoutParams
            marginLayoutParams.marginStart = Dp.toPixels(0, itemContext)
        }

        private fun bindUserLayout() {
            val layoutParams = messageContainer.layoutParams as FrameLayout.LayoutParams
            layoutParams.gravity = Gravity.END

            messageContainer.setPadding(
                Dp.toPixels(16, itemContext),
                Dp.toPixels(12, itemContext),
                Dp.toPixels(16, itemContext),
                Dp.toPixels(12, itemContext)
            )
            messageContainer.background = userBubbleBackground

            val marginLayoutParams = messageContainer.layoutParams as ViewGroup.MarginLayoutParams
            // Leaves at least 80 dp on the start side, so a user bubble never spans the full
            // width.
            marginLayoutParams.marginStart = Dp.toPixels(80, itemContext)
        }
    }
}

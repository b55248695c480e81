/*
 * Binds an interaction view in a common list to the active interaction's status flow, which comes
 * from the AI chat bottom sheet proxy. bindItem launches a coroutine in the view's lifecycle
 * scope. That coroutine hands the flow to the view and forwards the view's update callback to the
 * proxy. The job is kept so that recycle can cancel it. The element passed to bindItem is not
 * read.
 */
package com.telvilia.mobile.commonui.widget.commonlist.viewholder

import android.view.ViewGroup
import androidx.lifecycle.coroutineScope
import com.telvilia.mobile.common.dto.aichat.AiChatInteractionEntity
import com.telvilia.mobile.common.module.di.createLazy
import com.telvilia.mobile.common.module.di.findModuleContainer
import com.telvilia.mobile.commonui.fragment.aichatbottomsheet.AIChatBottomSheetProxy
import com.telvilia.mobile.commonui.rds.mvvm.getOrCreateLifecycleOwner
import com.telvilia.mobile.commonui.widget.AiChatInteractionView
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * AIChat Bottom Sheet 만 지원
 */
class AiChatInteractionVHFactory: CommonViewHolderFactory<AiChatInteractionEntity> {
    class VH(val view: AiChatInteractionView) : CommonViewHolder<AiChatInteractionEntity>(view) {
        /**
         * Holds the job from the most recent bindItem, and recycle cancels it.
         */
        private var bindJob: Job? = null

        private val bottomSheetLazy = lazy {
            createLazy(
                AIChatBottomSheetProxy::class,
                qualifier = null,
                containerProvider = { findModuleContainer() },
                parameters = null
            )
        }

        private fun getBottomSheetLazy() = bottomSheetLazy.value

        override fun recycle() {
            // Cancels collection before the base recycle runs, so the view stops reacting to the
            // flow once the holder is released.
            bindJob?.cancel()

            super.recycle()
        }

        override fun bindItem(element: AiChatInteractionEntity?) {
            bindJob = view.getOrCreateLifecycleOwner().lifecycle.coroutineScope.launch {
                // If the proxy or its flow is null, the coroutine ends without binding anything.
                getBottomSheetLazy().value?.statusFlowOfActiveInteraction?.let {
                        objectFlow -> view.bindStateFlow(objectFlow) {
                    // The view's callback forwards each update to the proxy.
                    getBottomSheetLazy().value?.onInteractionEntityUpdated()
                }
                }
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<AiChatInteractionEntity> {
        return VH(AiChatInteractionView(parent.context))
    }
}

/*
 * Shows a vertical chat message list driven by a StateFlow of ChatInteractionState, inside a
 * Hilt-injected view. The init block sets up the list: a layout manager, an adapter made by the
 * injected factory, a lifecycle-bound chronometer and a spacing decoration. bindStateFlow then
 * pushes each state's messages, plus one fixed footer, into the adapter, or hides the view when
 * the state is null. After every update, and on the first predraw after attach, the view raises
 * its minimum height to the parent RecyclerView's height minus 16dp, so it fills that list while
 * visible.
 */
package com.telvilia.mobile.commonui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.doOnPreDraw
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.dto.aichat.AIChatInteractionFooterEntity
import com.telvilia.mobile.common.dto.aichat.ChatInteractionState
import com.telvilia.mobile.common.event.time.LifeCycleChronometer
import com.telvilia.mobile.commonui.databinding.LayoutAiChatInteractionBinding
import com.telvilia.mobile.commonui.fragment.aichatbottomsheet.AiChatMessageSpacingDecoration
import com.telvilia.mobile.commonui.rds.mvvm.getOrCreateLifecycleOwner
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapterFactory
import com.telvilia.mobile.foundation.util.view.Dp
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest

@AndroidEntryPoint
class AiChatInteractionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : Hilt_AiChatInteractionView(context, attrs, defStyleAttr) {
    private val binding: LayoutAiChatInteractionBinding by lazy {
        LayoutAiChatInteractionBinding.inflate(
            LayoutInflater.from(context),
            this,
        )
    }

    @Inject
    lateinit var commonListAdapterFactory: CommonListAdapterFactory
    /**
     * Lazy, so the adapter is created on first access in init. The injected factory must already
     * be set by then.
     */
    private val commonListAdapter: CommonListAdapter by lazy {
        commonListAdapterFactory.create()
    }

    /**
     * A single footer instance is reused and appended after the messages on every update.
     */
    private val interactionFooterEntity by lazy { AIChatInteractionFooterEntity() }

    init {
        setupMessageList()
        commonListAdapter.setChronometer(LifeCycleChronometer(getOrCreateLifecycleOwner(this)))
        binding.messageList.addItemDecoration(AiChatMessageSpacingDecoration(context, 0, 0))
    }

    fun getMessageListView(): RecyclerView {
        return binding.messageList
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // AiChatInteractionView의 minHeight를 설정하기 위해 RecyclerView의 높이 설정 된 이후 까지 대기
        doOnPreDraw {
            adjustMinimumHeight()
        }
    }

    /**
     * Example: parent height 800px, with 16dp equal to 32px at density 2, gives 768. If
     * minimumHeight is below that, it becomes 768. A later, smaller parent keeps 768, because the
     * height only grows until the view is hidden, which resets it to 0. Nothing happens if the
     * parent is not a RecyclerView.
     */
    private fun adjustMinimumHeight() {
        // 보이는 동안 상위 RecyclerView 높이(16dp 제외)만큼 최소 높이를 유지
        val rv = (this.parent as? RecyclerView) ?: return
        val height = rv.height - Dp.toPixels(16, context)
        if (visibility == View.VISIBLE) {
            if (height > minimumHeight) minimumHeight = height
        } else {
            minimumHeight = 0
        }
    }

    private fun setupMessageList() {
        binding.messageList.layoutManager =
            LinearLayoutManager(
                context,
                LinearLayoutManager.VERTICAL,
                false,
            )
        binding.messageList.adapter = commonListAdapter
    }

    suspend fun bindStateFlow(
        chatInteractionStateFlow: StateFlow<ChatInteractionState?>,
        onUpdate: () -> Unit,
    ) {
        // Suspends for as long as the caller's scope lives, since a StateFlow never completes.
        // collectLatest drops an unfinished block when a newer state arrives.
        chatInteractionStateFlow.collectLatest { chatInteractionState ->
            if (chatInteractionState != null) {
                with(binding) {
                    root.visibility = View.VISIBLE
                    commonListAdapter.updateItemList(
                        chatInteractionState.interactionMessages.plus(interactionFooterEntity),
                    )
                }
            } else {
                // 데이터가 없을 때 UI를 가리는 로직
                binding.root.visibility = View.GONE
            }
            // 목록 갱신 후 호출자에게 알리고 최소 높이를 다시 계산
            binding.messageList.post {
                // Posting runs the callback and the height check on a later main-loop pass, after
                // the adapter update above has been handed off.
                onUpdate.invoke()
                adjustMinimumHeight()
            }
        }
    }
}

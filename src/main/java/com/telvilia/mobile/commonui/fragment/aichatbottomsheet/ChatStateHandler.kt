/*
 * Applies a new chat list state in two phases. The adapter gets the new items at once, and the
 * scroll step is posted to the list's queue so it runs later. The scroll behaviour in the state
 * picks one of four moves. It either only refreshes the scroll-down button, smooth-scrolls to the
 * latest item after a delay, jumps to the bottom, or jumps and then realigns after a delay. Work
 * that runs after a delay first checks that the coroutine scope is still active.
 */
package com.telvilia.mobile.commonui.fragment.aichatbottomsheet

import androidx.recyclerview.widget.LinearLayoutManager
import com.telvilia.mobile.common.presentation.viewmodel.AIChatBottomSheetViewModel.ChatMessageListState
import com.telvilia.mobile.common.presentation.viewmodel.AIChatBottomSheetViewModel.ChatMessageListState.ScrollBehavior
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

/** Handles a new chat message list state: updates the adapter and applies the scroll behaviour. */
internal fun AIChatBottomSheetFragment.handleChatState(
    state: ChatMessageListState,
    scope: CoroutineScope
) {
    adapter?.updateItemList(state.items)
    viewBinding.chatList.post { applyScrollBehavior(state, scope) }
}

private fun AIChatBottomSheetFragment.applyScrollBehavior(
    state: ChatMessageListState,
    scope: CoroutineScope
) {
    viewBinding.chatList.invalidateItemDecorations()

    when (state.scrollBehavior) {
        ScrollBehavior.DO_NOT_SCROLL -> updateScrollDownButton()
        ScrollBehavior.SMOOTH_SCROLL_TO_TOP_OF_LATEST_INTERACTION ->
            viewBinding.chatList.postDelayed({ smoothScrollToLatest(scope) }, 250L)
        ScrollBehavior.SCROLL_TO_BOTTOM_OF_CONVERSATION -> {
            // takeIf { it > 0 } skips scrolling for zero or one item: an empty list gives
            // lastIndex -1 and a single item gives 0, and both return early.
            val lastIndex = adapter?.itemList?.lastIndex?.takeIf { it > 0 } ?: return
            scrollToBottom(lastIndex, 1.0f)
        }
        ScrollBehavior.IMMEDIATE_SCROLL_TO_TOP_OF_LATEST_INTERACTION -> {
            val lastIndex = adapter?.itemList?.lastIndex?.takeIf { it > 0 } ?: return
            (viewBinding.chatList.layoutManager as? LinearLayoutManager)
                ?.scrollToPositionWithOffset(lastIndex, 0)
            // The latest item is put at the top at once, then realigned with scrollToTop 250 ms
            // later if the scope is still active.
            viewBinding.chatList.postDelayed({
                if (scope.isActive) scrollToTop(lastIndex, 1.0f)
            }, 250L)
        }
    }
}

private fun AIChatBottomSheetFragment.smoothScrollToLatest(scope: CoroutineScope) {
    if (!scope.isActive) return
    // lastIndex is read again here because the item list may have changed during the 250 ms delay.
    val lastIndex = adapter?.itemList?.lastIndex?.takeIf { it > 0 } ?: return
    scrollToTop(lastIndex, 30.0f)
}

package com.telvilia.mobile.commonui.fragment.aichatbottomsheet

import android.view.View
import com.telvilia.mobile.common.dto.aichat.ChatHistoryState
import com.telvilia.mobile.common.logger.aichat.dto.AiChatBottomSheetDismissType
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlin.jvm.internal.Ref

/** Callback that controls whether the sheet can be dragged and logs a dismissal by pan gesture */
class AIChatBottomSheetDragCallback(
    private val dismissType: Ref.ObjectRef<AiChatBottomSheetDismissType>,
    private val fragment: AIChatBottomSheetFragment,
    private val behavior: BottomSheetBehavior<*>,
    private val draggableFlag: Ref.BooleanRef
) : BottomSheetBehavior.BottomSheetCallback() {
    /**
     * Called when the [bottomSheet] slides; updates whether the sheet may be dragged.
     *
     * @param bottomSheet The view representing the bottom sheet.
     * @param slideOffset The offset of the sheet from its collapsed position.
     */
    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        // slideOffset runs from -1 (hidden) through 0 (collapsed) to 1 (expanded). These flags
        // read its sign, not the finger's motion.
        val isDraggingUpward = slideOffset < 0
        val isDraggingDownward = slideOffset > 0

        // Check conditions for whether the user can drag upward
        val canDragByScrollingUp =
            fragment.viewBinding.chatList.canScrollVertically(-1) // User can scroll up inside the list
        val hasReachedEndOfHistory =
            fragment.viewModel.historyStatusFlow().value is ChatHistoryState.ReachedEndOfChatHistory

        // Check whether the RecyclerView can still scroll down, i.e. is not at the bottom
        val canScrollDown =
            fragment.viewBinding.chatList.canScrollVertically(1)

        // Decide dragging permissions based on list state and slide direction
        behavior.isDraggable = when {
            // draggableFlag is a shared holder, so the owner can force dragging on in this range.
            isDraggingUpward -> draggableFlag.element || canDragByScrollingUp || hasReachedEndOfHistory // Allow dragging up based on specific conditions
            isDraggingDownward -> !canScrollDown // Allow dragging down only if at the bottom of the list
            else -> true // Default case, allow dragging
        }
    }

    /**
     * Records and logs a pan-gesture dismissal when the sheet becomes hidden.
     *
     * @param bottomSheet The bottom sheet view.
     * @param newState The new state of the bottom sheet.
     */
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        // Only STATE_HIDDEN counts as a pan dismissal. The type is stored in the shared holder so
        // the owner can read it after the sheet closes.
        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            dismissType.element = AiChatBottomSheetDismissType.PAN_GESTURE
            fragment.aiChatLoggingService.reportBottomSheetDismissed(dismissType.element)
        }
    }
}

/*
 * Shows a popover message in a ConstraintLayout-based view, filled from an AiVideoPopoverVO and
 * hidden by its close button. setData fills the text, sends exposure logs and sets up the click
 * handlers; show, dismiss and isShowing only set or read this view's own visibility. The close
 * listener is read when the button is tapped, so it may be set before or after setData.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.domain.sdp.databinding.AiVideoPopoverViewBinding
import com.telvilia.mobile.domain.sdp.dto.AiVideoPopoverVO

class AiVideoPopoverView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Attaching to this view makes the layout's views its children as soon as the view is
     * constructed.
     */
    private val binding: AiVideoPopoverViewBinding = AiVideoPopoverViewBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )
    
    private var onCloseListener: (() -> Unit)? = null

    /**
     * popover 데이터를 설정합니다.
     */
    fun setData(popoverVO: AiVideoPopoverVO) {
        // Null and empty messages are treated alike: the text is hidden and no exposure log is
        // sent.
        if (!popoverVO.message.isNullOrEmpty()) {
            binding.message.apply {
                text = popoverVO.message
                visibility = View.VISIBLE
            }
            ComponentLogFacade.sendExposureLogs(popoverVO.logging)
        } else {
            binding.message.visibility = View.GONE
        }

        // 닫기 버튼 설정
        ClickHookDispatcher.setOnClickListener(binding.closeButtonContainer) {
            // Runs the caller's listener first, then sends the close log, then hides the view.
            onCloseListener?.invoke()
            ComponentLogFacade.sendClickLogs(popoverVO.closeLogging)
            dismiss()
        }

        // popover 배경 클릭은 소비만 함
        ClickHookDispatcher.setOnClickListener(this) {
            // 아무 동작도 하지 않음
        }
    }

    /**
     * 닫기 버튼 클릭 시 호출될 리스너를 설정합니다.
     */
    fun setOnCloseListener(listener: () -> Unit) {
        this.onCloseListener = listener
    }

    /**
     * popover를 닫습니다.
     */
    fun dismiss() {
        visibility = View.GONE
    }

    /**
     * popover를 표시합니다.
     */
    fun show() {
        visibility = View.VISIBLE
    }

    /**
     * popover가 표시 중인지 확인합니다.
     */
    fun isShowing(): Boolean {
        return visibility == View.VISIBLE
    }
}

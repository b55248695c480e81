package com.telvilia.mobile.domain.cart.business.wish.presentation.view.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.cart.business.wish.presentation.view.util.CartWishTooltipManager
import com.telvilia.mobile.domain.cart.common.dto.CartToolTipVO
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.parts.TooltipV2
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

/**
 * 윙크 보관함 툴팁
 *
 * @param tooltip CartToolTipVO 형태의 데이터
 * @param tooltipManager 노출 상태를 관리하는 Manager
 *
 */
class CartWishTooltip(context: Context, private val tooltip: CartToolTipVO, private val tooltipManager: CartWishTooltipManager) : PopupWindow(context) {
    companion object {
        const val DISPLAY_DURATION : Long = 10000
    }

    init {
        // A background drawable is what lets outside touches dismiss the popup, and being
        // transparent it leaves only the tooltip visible.
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        isOutsideTouchable = true
    }

    /**
     * 팝업 윈도우에 표시할 툴팁 뷰. 처음에는 숨겨진 상태로 생성한다.
     */
    private val tooltipView = TooltipV2.createTooltip(context, TooltipV2.Style.MEDIUM).apply {
        arrowPosition = TooltipV2.ArrowPosition.TOP
        text = SpannedUtil.toSpannableList(context, tooltip.descriptions)
        setGone()
    }

    init {
        // Init blocks and property initializers run in declaration order, so this must stay below
        // tooltipView.
        contentView = tooltipView
    }

    private fun tryShowAtLocation(view: View, gravity: Int, x: Int, y: Int): Boolean {
        // Returns false instead of throwing when the anchor's window token is gone, for example
        // after the screen has closed.
        return try {
            TouchHookDispatcher.showPopupWindowAtLocation(this, view, gravity, x, y)
            true
        } catch (e: WindowManager.BadTokenException) {
            // window token is no longer valid; skip showing
            false
        }
    }

    /**
     * tooltipView를 숨기고, 팝업 윈도우를 제거한다.
     */
    fun dismissTooltip() {
        tooltipView.hide()
        dismiss()
    }

    /**
     * 노출 가능한 경우 anchor 뷰 아래에 툴팁을 표시한다.
     * popupWindow의 contentView가 measure된 후에 위치를 계산한다.
     *
     * @param anchor 툴팁의 위치 기준이 될 뷰
     */
    fun showAtAnchor(anchor: View) {
        // Availability is checked before posting, but the count is recorded only after a
        // successful show.
        if (!tooltipManager.isAvailable()) return
        anchor.post {
            tooltipView.setVisible()
            with(tooltipView) {
                // measure(0, 0) passes UNSPECIFIED specs and yields the natural size before
                // placement.
                measure(0, 0)

                // Centres the tooltip on the anchor. A width of 200 and an anchor of 100 give 50,
                // so x starts 50 px left of the anchor.
                val offsetX = (measuredWidth - anchor.width) / 2
                // 툴팁을 anchor 하단보다 11dp 위에 겹쳐 표시한다.
                val offsetY = dpToPixels(11, anchor.context)

                val location = IntArray(2)
                anchor.getLocationOnScreen(location)
                val windowTokenExceptionCatchResult = tryShowAtLocation(anchor, 0, location[0] - offsetX, location[1] + anchor.height - offsetY)
                // A failed show skips the state update and the display timer below.
                if (!windowTokenExceptionCatchResult) return@post
            }
            tooltipManager.setTooltipState()

            // A duration from metadata overrides the 10 s default.
            val delayedDuration = tooltip.metadata?.displayDuration ?: DISPLAY_DURATION
            tooltipView.show(delayedDuration)
        }
    }
}

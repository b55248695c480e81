/*
 * A checkbox row with an icon, a spannable title, an info icon and a tooltip that fades in and
 * later collapses on its own. bind fills the row and sets the listeners through
 * ClickHookDispatcher. showTooltip sets the tooltip text and queues a delayed SHOW message on a
 * Handler. When SHOW runs, the Handler expands the tooltip and queues a HIDE message that
 * collapses it. The Handler reaches back into the view's tooltip and cachedHeight fields, and
 * onDetachedFromWindow clears any queued messages.
 */
package com.telvilia.mobile.domain.livestream.widget.view.handlebar

import android.content.Context
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.widget.SpannedToolTipVO
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.EGiftInfoVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.SdpResourceVO
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.parts.CheckBox
import com.telvilia.mobile.rds.parts.Tooltip
import java.lang.ref.WeakReference

class LiveHandleBarEGiftView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val checkBox: com.telvilia.mobile.rds.parts.CheckBox
    private val iconView: ImageView
    private val textView: TextView
    private val tooltip: Tooltip

    private val infoIconView: ImageView
    private val animationHandler: ToolTipAnimationHandler
    /**
     * Zero until the first SHOW message runs. The handler then stores this whole view's height,
     * not the tooltip's, and showTooltip later uses it as a minimum height for the tooltip.
     */
    private var cachedHeight = 0

    init {
        inflate(context, R.layout.live_handlebar_egift_option_layout, this)

        checkBox = findViewById(R.id.e_gift_checkbox)
        iconView = findViewById(R.id.e_gift_icon)
        textView = findViewById(R.id.e_gift_text)
        tooltip = findViewById(R.id.e_gift_icontooltip)
        infoIconView = findViewById(R.id.e_gift_info_icon)
        // The handler holds only a weak reference, so a queued message whose view has been
        // collected is dropped.
        animationHandler = ToolTipAnimationHandler(this)
    }

    private fun setIcon(resourceIcon: SdpResourceVO?) {
        // Without an icon, the previous image and size are left as they were.
        if (resourceIcon == null) return

        WidgetUtil.setLayoutSize(
            iconView, Dp.toPixels(resourceIcon.width, context),
            Dp.toPixels(resourceIcon.height, context)
        )
        ImageLoader.newRequester().load(resourceIcon.url).into(iconView)

    }

    fun bind(
        eGiftInfoVO: EGiftInfoVO,
        checkedChangeListener: CompoundButton.OnCheckedChangeListener,
        infoIconClickListener: View.OnClickListener
    ) {
        setIcon(eGiftInfoVO.iconImage)
        textView.text = SpannedUtil.buildSpannableList(context, eGiftInfoVO.title)
        ClickHookDispatcher.setCompoundButtonOnCheckedChangeListener(checkBox, checkedChangeListener)
        ClickHookDispatcher.setOnClickListener(infoIconView, infoIconClickListener)
    }

    /**
     * Checks only this view's own visibility flag, not whether any ancestor is hidden.
     */
    val isCheckedAndVisible: Boolean
        get() = checkBox.isChecked && getVisibility() == VISIBLE

    fun showTooltip(spannedToolTipVO: SpannedToolTipVO?) {
        if (spannedToolTipVO != null) {
            // INVISIBLE rather than GONE keeps the tooltip's space in the layout while the delayed
            // expand is pending.
            tooltip.visibility = INVISIBLE

            if (tooltip.height < cachedHeight) {
                // Keep the tooltip at least as tall as the height measured when it was first shown
                val layoutParams = tooltip.layoutParams
                layoutParams.height = cachedHeight
                tooltip.setLayoutParams(layoutParams)
            }

            tooltip.text = SpannedUtil.buildSpannableList(tooltip.context, spannedToolTipVO.descriptions)

            val metadata = spannedToolTipVO.metadata
            // With no metadata the defaults apply: SHOW runs 200 ms later and expands over 200 ms,
            // then HIDE is queued 8000 ms after that and collapses over 200 ms. A duration of 0 or
            // less skips the handler and shows the tooltip at once, with no auto-hide.
            val fadingDuration = if (metadata != null) metadata.fadingDuration else 200L
            if (fadingDuration > 0) {
                // Clearing both message kinds first means a repeated call restarts the cycle
                // instead of stacking a second expand and collapse.
                animationHandler.removeMessages(ToolTipAnimationHandler.TOOL_TIP_SHOW)
                animationHandler.removeMessages(ToolTipAnimationHandler.TOOL_TIP_HIDE)

                animationHandler.sendMessageDelayed(
                    animationHandler.obtainMessage(
                        ToolTipAnimationHandler.TOOL_TIP_SHOW, fadingDuration.toInt(),
                        if (metadata != null) metadata.hidingTime.toInt() else 8000
                    ), 200
                )
            } else {
                tooltip.visibility = VISIBLE
            }
        } else {
            // A null tooltip hides it at once but leaves any queued SHOW or HIDE message in place.
            tooltip.visibility = GONE
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Dropping pending messages stops the tooltip from expanding or collapsing after the view
        // leaves the window.
        animationHandler.removeMessages(ToolTipAnimationHandler.TOOL_TIP_SHOW)
        animationHandler.removeMessages(ToolTipAnimationHandler.TOOL_TIP_HIDE)
    }

    fun setChecked(isChecked: Boolean) {
        checkBox.setChecked(isChecked)
    }

    private class ToolTipAnimationHandler(tooltip: LiveHandleBarEGiftView) : Handler() {
        private val viewRef = WeakReference(tooltip)

        companion object {
            // handle message
            const val TOOL_TIP_HIDE = 0
            const val TOOL_TIP_SHOW = 1
        }

        /**
         * arg1 carries the fade duration for both messages. arg2 is the hiding delay, which only
         * SHOW uses.
         */
        override fun handleMessage(msg: Message) {
            val tooltip = viewRef.get() ?: return

            val fadingDuration = msg.arg1.toLong()
            val hidingTime = msg.arg2.toLong()

            when (msg.what) {
                TOOL_TIP_HIDE -> tooltip.tooltip.collapse(fadingDuration)
                TOOL_TIP_SHOW -> {
                    if (tooltip.cachedHeight <= 0) {
                        tooltip.cachedHeight = tooltip.height
                    }
                    tooltip.tooltip.expand(fadingDuration)
                    // Each SHOW schedules its own HIDE, so a shown tooltip collapses hidingTime ms
                    // later without further calls.
                    sendMessageDelayed(obtainMessage(TOOL_TIP_HIDE, fadingDuration.toInt(), 0), hidingTime)
                }
            }
        }
    }
}

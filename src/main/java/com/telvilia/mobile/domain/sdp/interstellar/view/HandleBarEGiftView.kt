/*
 * Shows an e-gift option row with a checkbox, an icon, text, an info icon and a tooltip. A private
 * Handler holds the view weakly. On a show message it records the view's height once, shows the
 * tooltip, and then posts a delayed hide message. Detaching from the window removes any pending
 * show or hide messages.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view

import android.content.Context
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpResourceVO
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.parts.CheckBox
import com.telvilia.mobile.rds.parts.Tooltip
import java.lang.ref.WeakReference

class HandleBarEGiftView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val checkBox: CheckBox
    private val icon: ImageView
    private val text: TextView
    private val tooltip: Tooltip
    private val infoIcon: ImageView
    /**
     * Zero until the first tooltip show, when it takes the view's current height; after that it
     * stays the same while positive.
     */
    private var cachedHeight = 0
    private val animationHandler: ToolTipAnimationHandler

    init {
        inflate(context, R.layout.sdp_handlebar_egift_option_layout, this)
        checkBox = findViewById<CheckBox>(R.id.e_gift_checkbox)
        icon = findViewById<ImageView>(R.id.e_gift_icon)
        text = findViewById<TextView>(R.id.e_gift_text)
        tooltip = findViewById<Tooltip>(R.id.e_gift_icontooltip)
        infoIcon = findViewById<ImageView>(R.id.e_gift_info_icon)
        animationHandler = ToolTipAnimationHandler(this)
    }

    /**
     * Does nothing when iconImage is null. Otherwise it converts the dp width and height to
     * pixels, sizes the icon, and then loads the URL into it.
     */
    private fun setIcon(iconImage: SdpResourceVO?) {
        iconImage?.let {
            WidgetUtil.setViewSize(
                icon,
                Dp.toPx(
                    it.width,
                    getContext()
                ),
                Dp.toPx(
                    it.height,
                    getContext()
                )
            )
            ImageLoader.getInstance().load(it.url).into(icon)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clearing both message types stops a queued show, or a delayed hide, from running after
        // the view has left the window.
        animationHandler.removeMessages(ToolTipAnimationHandler.TOOL_TIP_SHOW)
        animationHandler.removeMessages(ToolTipAnimationHandler.TOOL_TIP_HIDE)
    }

    fun setChecked(isChecked: Boolean) {
        checkBox.setChecked(isChecked)
    }

    /**
     * Handler() with no Looper argument binds to the looper of the thread that creates it. The
     * weak reference stops queued messages from keeping the view alive.
     */
    private class ToolTipAnimationHandler(tooltip: HandleBarEGiftView) : Handler() {
        private val viewRef: WeakReference<HandleBarEGiftView>

        init {
            viewRef = WeakReference<HandleBarEGiftView>(tooltip)
        }

        override fun handleMessage(message: Message) {
            // If the view has already been garbage collected, the message is ignored.
            val handlerBarEGiftView = viewRef.get() ?: return
            // arg1 carries the duration passed to show or hide, and arg2 carries the delay in
            // milliseconds before hiding. For example, arg1=300 and arg2=3000 shows the tooltip
            // with duration 300 and posts a hide 3000 ms later.
            val duration = message.arg1.toLong()
            val endedAt = message.arg2.toLong()
            when (message.what) {
                TOOL_TIP_SHOW -> {
                    if (handlerBarEGiftView.cachedHeight <= 0) handlerBarEGiftView.cachedHeight =
                        handlerBarEGiftView.getHeight()
                    handlerBarEGiftView.tooltip.show(duration)
                    // Schedule hiding the tooltip after the given delay
                    val removeMessage = Message()
                    removeMessage.what = TOOL_TIP_HIDE
                    removeMessage.arg1 = duration.toInt()
                    // The hide message carries the same duration, and its arg2 stays 0; a hide
                    // schedules nothing further, so each show leads to one hide.
                    sendMessageDelayed(removeMessage, endedAt)
                }
                TOOL_TIP_HIDE -> handlerBarEGiftView.tooltip.hide(duration)
            }
        }

        companion object {
            const val TOOL_TIP_SHOW = 1
            const val TOOL_TIP_HIDE = 0
        }
    }
}

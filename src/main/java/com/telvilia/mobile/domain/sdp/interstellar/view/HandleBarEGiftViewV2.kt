/*
 * Shows a gift option row with a checkbox, icon, text, info icon, divider and a tooltip, and
 * animates the tooltip in and out. bind fills the icon and text and installs the caller's
 * listeners, while taps on the icon or text flip the checkbox. showToolTip prepares the tooltip
 * and posts a show message to a private Handler; handling that message fades the tooltip in and
 * queues a hide message that fades it out later. Pending messages are cleared before each new show
 * and when the view is detached. The handler also records minTipHeight on the first show, and
 * later calls use it.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view

import android.content.Context
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.common.dto.widget.SpannedToolTipVO
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.common.SdpABTest
import com.telvilia.mobile.domain.sdp.common.model.dto.EGiftInfoVO
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpResourceVO
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.parts.Tooltip
import java.lang.ref.WeakReference

class HandleBarEGiftViewV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener {
    init {
        // This init block must come before the findViewById property initializers below, because
        // Kotlin runs initializers and init blocks in textual order and the lookups need the
        // inflated children.
        inflate(context, R.layout.sdp_handlebar_egift_option_layout_v2, this)
    }

    private val checkBox: CheckBox = findViewById(R.id.e_gift_checkbox)
    private val icon: ImageView = findViewById(R.id.e_gift_icon)
    private val text: TextView = findViewById(R.id.e_gift_text)
    private val tooltip: Tooltip = findViewById(R.id.e_gift_icontooltip)
    private val infoIcon: ImageView = findViewById(R.id.e_gift_info_icon)
    private val divider: View = findViewById(R.id.e_gift_divider)

    /**
     * Handler() binds to the Looper of the constructing thread, so messages run on the thread that
     * builds the view.
     */
    private val animationHandler =
        ToolTipAnimationHandler(this)
    /**
     * Stays 0 until the first TOOL_TIP_SHOW message stores a height, so the height check in
     * showToolTip does nothing before then.
     */
    private var minTipHeight = 0

    /**
     * Only the icon and text get this listener; the checkbox handles its own taps, and the info
     * icon gets its listener in bind.
     */
    init {
        icon.setOnClickListener(this)
        text.setOnClickListener(this)
    }

    private fun setIcon(iconImage: SdpResourceVO?) {
        // A null icon leaves the previous size and image in place.
        if (iconImage == null) return
        WidgetUtil.setViewSize(icon, Dp.toPx(iconImage.width, context), Dp.toPx(iconImage.height, context))
        ImageLoader.getInstance().load(iconImage.url).into(icon)
    }

    fun bind(
        eGiftInfoVO: EGiftInfoVO,
        checkedChangeListener: CompoundButton.OnCheckedChangeListener,
        infoIconClickListener: OnClickListener
    ) {
        setIcon(eGiftInfoVO.iconImage)
        text.text = SpannedUtil.toSpanned(eGiftInfoVO.title)
        // The listener replaces any earlier one and also fires when setChecked changes the state.
        checkBox.setOnCheckedChangeListener(checkedChangeListener)
        infoIcon.setOnClickListener(infoIconClickListener)
    }

    /**
     * A checked box inside a view that is not VISIBLE (for example GONE) yields false.
     */
    val isCheckedAndVisible: Boolean
        get() = checkBox.isChecked && visibility == VISIBLE


    fun showToolTip(toolTipVO: SpannedToolTipVO?) {
        tooltip.run {
            if (toolTipVO == null) {
                visibility = View.GONE
            } else {
                // INVISIBLE keeps the tooltip's layout space while it waits for the delayed
                // fade-in.
                visibility = View.INVISIBLE
                // Grows a shorter tooltip to the recorded height, for example 90 px raised to a
                // minTipHeight of 120; with minTipHeight at 0 nothing changes.
                if (height < minTipHeight) {
                    val params = tooltip.layoutParams
                    params.height = minTipHeight
                    tooltip.layoutParams = params
                }
                setText(SpannedUtil.toSpanned(toolTipVO.descriptions))

                // The fade duration defaults to 200 when metadata or the field is missing; zero or
                // a negative value skips the animation and shows the tooltip at once.
                val fadingDuration = toolTipVO.metadata?.fadingDuration ?: 200L
                if (fadingDuration > 0) {
                    // Clears earlier show and hide messages so a repeated call restarts the cycle
                    // instead of letting an older hide cut the new tooltip short.
                    animationHandler.removeMessages(ToolTipAnimationHandler.TOOL_TIP_SHOW)
                    animationHandler.removeMessages(ToolTipAnimationHandler.TOOL_TIP_HIDE)
                    // Both branches post the show message after 200 ms and differ only in the
                    // default hiding time, 12000 versus 8000.
                    if (SdpABTest.isSdpEgift3TooltipShowTop()) {
                        Message().apply {
                            what = ToolTipAnimationHandler.TOOL_TIP_SHOW
                            arg1 = fadingDuration.toInt()
                            arg2 = (toolTipVO.metadata?.hidingTime ?: 12000L).toInt()
                        }.also { message ->
                            animationHandler.sendMessageDelayed(message, 200)
                        }
                    } else {
                        Message().apply {
                            what = ToolTipAnimationHandler.TOOL_TIP_SHOW
                            arg1 = fadingDuration.toInt()
                            arg2 = (toolTipVO.metadata?.hidingTime ?: 8000L).toInt()
                        }.also { message -> animationHandler.sendMessageDelayed(message, 200) }
                    }
                } else {
                    visibility = VISIBLE
                }
            }
        }
    }

    /**
     * Holds the owner through a WeakReference so a queued message does not keep the view
     * reachable; if the view is gone, handleMessage returns.
     */
    private class ToolTipAnimationHandler(tooltip: HandleBarEGiftViewV2) : Handler() {
        private val ownerRef: WeakReference<HandleBarEGiftViewV2> = WeakReference(tooltip)

        override fun handleMessage(msg: Message) {
            val tooltip = ownerRef.get() ?: return

            // arg1: fading duration, arg2: delay before hiding
            val fadingDuration = msg.arg1.toLong()
            val hidingTime = msg.arg2.toLong()
            when (msg.what) {
                TOOL_TIP_SHOW -> {
                    // Here tooltip is the owning HandleBarEGiftViewV2, so tooltip.height is the
                    // owner's height and tooltip.tooltip is the Tooltip child; it is stored only
                    // once.
                    if (tooltip.minTipHeight <= 0) {
                        tooltip.minTipHeight = tooltip.height
                    }
                    tooltip.tooltip.fadeIn(fadingDuration)
                    // The hide message carries the same fade duration in arg1 and is delayed by
                    // hidingTime; arg2 is left unused for hiding.
                    Message().apply {
                        what = TOOL_TIP_HIDE
                        arg1 = fadingDuration.toInt()
                    }.also { message -> sendMessageDelayed(message, hidingTime) }
                }
                TOOL_TIP_HIDE -> tooltip.tooltip.fadeOut(fadingDuration)
            }
        }

        companion object {
            /**
             * These what codes are also used by the removeMessages calls in showToolTip and
             * onDetachedFromWindow.
             */
            const val TOOL_TIP_SHOW = 1
            const val TOOL_TIP_HIDE = 0
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) { // 아이콘, 문구 영역 클릭 시 체크 상태 토글
            R.id.e_gift_icon, R.id.e_gift_text -> {
                checkBox.isChecked = !checkBox.isChecked
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Dropping queued messages stops fades from running on a detached view; nothing is
        // rescheduled, so the tooltip only reappears after showToolTip is called again.
        animationHandler.removeMessages(ToolTipAnimationHandler.TOOL_TIP_SHOW)
        animationHandler.removeMessages(ToolTipAnimationHandler.TOOL_TIP_HIDE)
    }

    fun setChecked(isChecked: Boolean) {
        checkBox.isChecked = isChecked
    }

    fun setDividerVisible(visible: Boolean) {
        setVisible(divider, visible)
    }
}

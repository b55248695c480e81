/*
 * Renders a floating message box with a start image, an end image that acts as a button, rich
 * text, a countdown timer and a colored background with rounded corners. bind is the single entry
 * point: it hands each part of the message box data to a private binder and then sends exposure
 * logs. Events go to the optional listener: a tap on the end image calls onClickEndButton and
 * sends click logs, and the timer's time-over callback calls onTimeOver. Any part of the data may
 * be null.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.telvilia.front.datamodel.common.definition.rds.elements.ImageVO
import com.telvilia.front.datamodel.common.definition.rds.elements.TextVO
import com.telvilia.mobile.common.dto.product.PromotionTimerInfoVO
import com.telvilia.mobile.common.event.time.Chronometer
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.cart.databinding.CartTimerMessageBoxBinding
import com.telvilia.mobile.domain.cart.dto.CartFloatingTimerMessageBoxVO
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.extension.loadImageWithDefaults
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag

class CartTimerMessageBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = CartTimerMessageBoxBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Optional; clicks and time-over events are simply dropped while it is null.
     */
    var listener: CartTimerMessageBoxEventListener? = null

    private fun notifyTimeOver() {
        listener?.onTimeOver()
    }

    private fun bindEndImage(image: ImageVO?, logs: Any?) {
        // The click handler notifies the listener first, then sends the click logs for the end
        // button, and returns true.
        binding.imageEnd.loadImageWithDefaults(image, { _, _ ->
            listener?.onClickEndButton()
            ComponentLogFacade.sendClickLogs(logs)
            true
        })
    }

    private fun bindStartImage(image: ImageVO?) {
        binding.imageStart.loadImageWithDefaults(image)
    }

    private fun bindText(texts: List<TextVO?>?) {
        binding.text.renderRichTextWithFlag(texts)
    }

    private fun bindTimer(timerInfo: PromotionTimerInfoVO?, chronometer: Chronometer?, action: () -> Unit) {
        binding.timer.bind(timerInfo, chronometer, false)
        // With no timer info the time-over action is set to null, so no onTimeOver callback is
        // registered when there is no timer.
        binding.timer.setOnTimeOver(if (timerInfo == null) null else action)
    }

    private fun applyBackground(
        view: View,
        color: String?,
        topLeftRadius: Int,
        topRightRadius: Int,
        bottomRightRadius: Int,
        bottomLeftRadius: Int
    ) {
        // A missing color leaves the current background unchanged, and the radii are not used.
        if (color == null) return
        val topLeftRadiusPx = topLeftRadius.dpToPixels(view.context)
        val topRightRadiusPx = topRightRadius.dpToPixels(view.context)
        val bottomRightRadiusPx = bottomRightRadius.dpToPixels(view.context)
        val bottomLeftRadiusPx = bottomLeftRadius.dpToPixels(view.context)

        val backgroundDrawable = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            // GradientDrawable takes eight values: an x and a y radius for each corner, clockwise
            // from top-left. Each corner repeats the same pixel value twice, so the corners are
            // circular.
            cornerRadii = floatArrayOf(topLeftRadiusPx, topLeftRadiusPx, topRightRadiusPx, topRightRadiusPx, bottomRightRadiusPx, bottomRightRadiusPx, bottomLeftRadiusPx, bottomLeftRadiusPx)
            setColor(WidgetUtil.parseColor(color))
        }
        WidgetUtil.applyBackground(view, backgroundDrawable)
    }

    fun bind(data: CartFloatingTimerMessageBoxVO, chronometer: Chronometer?) {
        val messageBox = data.messageBox
        bindStartImage(messageBox?.startImage)
        bindEndImage(messageBox?.endImage, messageBox?.endButtonLogging)
        bindText(messageBox?.textExpression)
        bindTimer(messageBox?.timer, chronometer) { notifyTimeOver() }
        // All four corners get a radius of 4 dp.
        applyBackground(this@CartTimerMessageBox, data.style?.background, 4, 4, 4, 4)
        ComponentLogFacade.sendExposureLogs(messageBox?.logging)
    }


    /**
     * Implemented by the host to react to a tap on the end image or to the end of the countdown.
     */
    interface CartTimerMessageBoxEventListener {
        fun onClickEndButton()
        fun onTimeOver()
    }
}
